package app.core;

/**
 * Stand-in for ExoPlayer 2's player event listener and its empty base listener.
 */
public interface PlayerEvents {
    void onTracksChanged(TrackGroupList trackGroups, TrackSelectionList selections);

    void onStateChanged(boolean playWhenReady, int playbackState);

    class BaseListener implements PlayerEvents {
        @Override
        public void onTracksChanged(TrackGroupList trackGroups, TrackSelectionList selections) {
        }

        @Override
        public void onStateChanged(boolean playWhenReady, int playbackState) {
        }
    }
}
