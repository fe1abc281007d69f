/*
 * Returns the video controller of the controller's mediation adapter, casting its adapter field
 * and rethrowing a RemoteException as InterstitialException.
 */
package app.core;

import android.os.RemoteException;

public final class VideoControllerWrapper implements VideoControllerSource {
    public final AdController delegate;

    public VideoControllerWrapper(AdController delegate) {
        this.delegate = delegate;
    }

    @Override
    public final VideoControllerBinder getVideoController() throws InterstitialException {
        try {
            return ((MediationAdapter) this.delegate.adapter).getVideoController();
        } catch (RemoteException e) {
            throw new InterstitialException(e);
        }
    }
}
