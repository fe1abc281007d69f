package app.core;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsCallback;

/**
 * Stand-in for a custom tabs session: the browser's component and the callback it was opened with.
 */
public final class BrowserSession {
    public final ICustomTabsCallback callback;
    public final ComponentName componentName;

    public BrowserSession(ICustomTabsCallback callback, ComponentName componentName) {
        this.callback = callback;
        this.componentName = componentName;
    }
}
