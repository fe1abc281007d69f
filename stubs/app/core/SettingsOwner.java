package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the settings library's reader: its cached values (null when stale), the lock that
 * guards them and the actions run after a change.
 */
public class SettingsOwner {
    public final Object lock = new Object();
    public Map<String, String> cache;
    public final List<Action> listeners = new ArrayList<>();
}
