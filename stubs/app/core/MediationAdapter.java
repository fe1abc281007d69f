package app.core;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the ad SDK's mediation adapter: the calls it takes from the ad SDK.
 */
public interface MediationAdapter {

    void resume();

    void pause();

    void destroy();

    void onContextChanged(WrappedObject<Context> context);

    void showInterstitial();

    void applyOption(boolean option);

    void requestAd(String adString, String serverData, Bundle adRequest, ObjectWrapper<Context> context, InterstitialLoadListener listener, AdCallback callback);

    VideoControllerBinder getVideoController();
}
