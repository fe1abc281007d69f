package app.core;

/**
 * Stand-in for ExoPlayer 2's default extractors factory; MediaPlayer chooses the container
 * extractor itself.
 */
public class ExtractorProvider {
}
