package app.core;

import android.net.Uri;
import android.os.Handler;

/**
 * Stand-in for ExoPlayer 2's extractor media source: the URI StreamPlayer hands to MediaPlayer,
 * read through the data source factory's user agent.
 */
public class StreamMediaSource {
    public final Uri uri;
    public final StreamDataSourceFactory dataSourceFactory;
    public final ExtractorProvider extractorProvider;

    public StreamMediaSource(Uri uri, StreamDataSourceFactory dataSourceFactory, ExtractorProvider extractorProvider,
                             Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorProvider = extractorProvider;
    }
}
