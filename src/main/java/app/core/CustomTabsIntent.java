/*
 * Builds a VIEW intent for opening a link in a custom tab. The Builder creates the intent, pins it
 * to the session's browser package when a session is given, and always stores the session callback
 * binder as an extra. On API 18 and later it uses Bundle.putBinder, and before that it uses a
 * reflectively fetched putIBinder. build adds the instant-apps flag and wraps the intent. The
 * bundle passed to the CustomTabsIntent constructor is not stored.
 */
package app.core;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CustomTabsIntent {
    public final Intent intent;

    public CustomTabsIntent(Intent intent, Bundle bundle) {
        this.intent = intent;
    }

    /**
     * Builder class for {@link CustomTabsIntent} objects.
     */
    public static final class Builder {
        public final Intent intent = new Intent("android.intent.action.VIEW");
        public boolean enableInstantApps = true;

        /**
         * Creates a {@link CustomTabsIntent.Builder} object associated with the given session,
         * or with no session when it is null.
         */
        public Builder(BrowserSession session) {
            if (session != null) {
                intent.setPackage(session.componentName.getPackageName());
            }
            Bundle bundle = new Bundle();
            IBinder binder;
            // With no session the extra is still written, holding a null binder.
            if (session == null) {
                binder = null;
            } else {
                binder = (ICustomTabsCallback.Stub) session.callback;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                bundle.putBinder("android.support.customtabs.extra.SESSION", binder);
            } else {
                // The reflective lookup runs at most once. The fetched flag is set even when the
                // method is absent, so later builders go straight to the null check.
                if (!BundleBinderHelper.putBinderMethodFetched) {
                    try {
                        BundleBinderHelper.putBinderMethod = Bundle.class.getMethod("putIBinder", new Class[]{String.class, IBinder.class});
                        BundleBinderHelper.putBinderMethod.setAccessible(true);
                    } catch (NoSuchMethodException unused) {
                    }
                    BundleBinderHelper.putBinderMethodFetched = true;
                }
                Method method = BundleBinderHelper.putBinderMethod;
                if (method != null) {
                    try {
                        method.invoke(bundle, new Object[]{"android.support.customtabs.extra.SESSION", binder});
                    } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException unused2) {
                        // A failed invoke clears the shared method, so later builders skip the
                        // session extra instead of retrying reflection.
                        BundleBinderHelper.putBinderMethod = null;
                    }
                }
            }
            this.intent.putExtras(bundle);
        }

        /**
         * Combines all the options that have been set and returns a new {@link
         * CustomTabsIntent} object.
         */
        public CustomTabsIntent build() {
            // The flag is read at build time, so changes to enableInstantApps after construction
            // still apply. It defaults to true.
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", enableInstantApps);
            return new CustomTabsIntent(intent, null);
        }
    }
}
