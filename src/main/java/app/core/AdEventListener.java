package app.core;

import com.obvivio.freemusicplayer.mp3player.activities.AudioPlayActivity;

/**
 * The ad listener of AudioPlayActivity's native ad.
 */
public class AdEventListener extends MainNativeAdListener {

    public AdEventListener(AudioPlayActivity activity) {
        super(activity);
    }

    public void reportImpression() {
    }
}
