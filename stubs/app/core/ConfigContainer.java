package app.core;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;

import java.util.Collections;

/**
 * Stand-in for the Firebase app that holds the remote config component (firebase-config is not
 * served). One instance; its component runtime hands out the remote config registry.
 */
public class ConfigContainer {
    public static ConfigContainer instance;
    public final ComponentRuntime components = new ComponentRuntime(Runnable::run,
            Collections.<ComponentRegistrar>emptyList(),
            Component.of(new RemoteConfigRegistry(), RemoteConfigRegistry.class));

    public static synchronized ConfigContainer getInstance() {
        if (instance == null) {
            instance = new ConfigContainer();
        }
        return instance;
    }

    /**
     * The stand-in app is never deleted, so there is nothing to check.
     */
    public void checkState() {
    }
}
