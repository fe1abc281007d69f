/*
 * Forwards resume, pause and destroy events to the mediation adapter held by the interstitial
 * service. Each callback converts any Throwable from the adapter into AdapterInvocationException
 * and catches it at once, logging it, so adapter failures do not reach the caller. onResume also
 * hands the adapter the new context, wrapped, when one is given.
 */
package app.core;

import android.content.Context;

public final class AdapterLifecycle implements AdLifecycleListener {
    public final InterstitialService service;

    public AdapterLifecycle(InterstitialService service) {
        this.service = service;
    }

    @Override
    public final void onResume(Context context) {
        try {
            try {
                // Resume runs first. If it throws, the wrapped exception jumps to the outer
                // handler, so the context update below is skipped.
                service.adapter.resume();
            } catch (Throwable e) {
                throw new AdapterInvocationException(e);
            }
            // A null context skips onContextChanged entirely and only resume is attempted.
            if (context != null) {
                try {
                    service.adapter.onContextChanged(new WrappedObject<>(context));
                } catch (Throwable e) {
                    throw new AdapterInvocationException(e);
                }
            }
        } catch (AdapterInvocationException e) {
            AdLog.logError("Cannot invoke onResume for the mediation adapter.", e);
        }
    }

    @Override
    public final void onPause(Context context) {
        try {
            try {
                service.adapter.pause();
            } catch (Throwable e) {
                throw new AdapterInvocationException(e);
            }
        } catch (AdapterInvocationException e) {
            AdLog.logError("Cannot invoke onPause for the mediation adapter.", e);
        }
    }

    @Override
    public final void onDestroy(Context context) {
        try {
            try {
                service.adapter.destroy();
            } catch (Throwable e) {
                throw new AdapterInvocationException(e);
            }
        } catch (AdapterInvocationException e) {
            AdLog.logError("Cannot invoke onDestroy for the mediation adapter.", e);
        }
    }
}
