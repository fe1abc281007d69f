package app.core;

import android.content.Context;

/**
 * Stand-in for ExoPlayer 2's player factory.
 */
public class PlayerFactory {
    public static StreamPlayer newPlayer(Context context, StreamTrackSelector trackSelector) {
        return new StreamPlayer(context, trackSelector);
    }
}
