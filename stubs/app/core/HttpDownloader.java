package app.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the download library's OkHttp downloader: opens a request's URL with a GET through
 * the given OkHttpClient, using the request's connect and read timeouts.
 */
public class HttpDownloader {
    public final OkHttpClient client;

    public HttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    public Response open(DownloadRequest request) throws IOException {
        OkHttpClient timed = client.newBuilder()
                .connectTimeout(request.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(request.readTimeoutMillis, TimeUnit.MILLISECONDS)
                .build();
        return timed.newCall(new Request.Builder().url(request.url).get().build()).execute();
    }
}
