package app.core;

/**
 * Stand-in for ExoPlayer 2's track selection array, named in the tracks-changed callback.
 */
public class TrackSelectionList {
}
