package app.core;

/**
 * Stand-in for ExoPlayer 2's track group array, named in the tracks-changed callback; MediaPlayer
 * picks the tracks itself, so StreamPlayer reports none.
 */
public class TrackGroupList {
}
