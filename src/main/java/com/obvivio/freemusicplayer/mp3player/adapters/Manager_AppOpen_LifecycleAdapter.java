/*
 * Passes process lifecycle events to Manager_AppOpen without reflection, mapping ON_START,
 * ON_RESUME and ON_PAUSE to onStart, onResume and onPause. Other events, such as ON_STOP, call
 * nothing.
 */
package com.obvivio.freemusicplayer.mp3player.adapters;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Manager_AppOpen_LifecycleAdapter implements GeneratedAdapter {
    public final Manager_AppOpen mReceiver;

    public Manager_AppOpen_LifecycleAdapter(Manager_AppOpen receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no ON_ANY handler, so calls for any-event dispatch return at once.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            // With no logger every call goes through. With a logger, approveCall decides whether
            // this handler may run for the event.
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                mReceiver.onPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
