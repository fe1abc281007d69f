package app.core;

/**
 * Stand-in for ExoPlayer 2's default track selector.
 */
public class StreamTrackSelector {
    public final AdaptiveSelection.Factory selectionFactory;

    public StreamTrackSelector(AdaptiveSelection.Factory selectionFactory) {
        this.selectionFactory = selectionFactory;
    }
}
