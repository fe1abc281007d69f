package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's mediation adapter: the calls it takes from the ad SDK. It is a binder
 * interface, so the load and video controller calls may throw RemoteException.
 */
public interface MediationAdapter {

    void resume();

    void pause();

    void destroy();

    void onContextChanged(WrappedObject<Context> context);

    void showInterstitial();

    void applyOption(boolean option) throws RemoteException;

    void requestAd(String adString, String serverData, Bundle adRequest, ObjectWrapper<Context> context, InterstitialLoadListener listener, AdCallback callback) throws RemoteException;

    VideoControllerBinder getVideoController() throws RemoteException;
}
