package app.core;

import android.content.Context;

/**
 * Stand-in for ExoPlayer 2's default data source factory: the context and user agent that
 * StreamPlayer opens the media with.
 */
public class StreamDataSourceFactory {
    public final Context context;
    public final String userAgent;

    public StreamDataSourceFactory(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
