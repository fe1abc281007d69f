package app.core;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the download library's request: what DownloadClient fetches (url), where it
 * writes it (filePath, the target file), its timeouts, retries, priority and listener.
 */
public class DownloadRequest {
    public final String url;
    public final String filePath;
    public final int connectionCount;
    public final long connectTimeoutMillis;
    public final long readTimeoutMillis;
    public final DownloadPriority priority;
    public final int retryCount;
    public final DownloadListener listener;

    public DownloadRequest(Builder builder) {
        url = builder.url;
        filePath = builder.filePath;
        connectionCount = builder.connectionCount;
        connectTimeoutMillis = builder.connectTimeoutMillis;
        readTimeoutMillis = builder.readTimeoutMillis;
        priority = builder.priority;
        retryCount = builder.retryCount;
        listener = builder.listener;
    }

    public static class Builder {
        public String url;
        public String filePath;
        /** Kept with the request; DownloadClient fetches each file over one connection. */
        public int connectionCount = 1;
        public long connectTimeoutMillis = 10000;
        public long readTimeoutMillis = 10000;
        public DownloadPriority priority = DownloadPriority.HIGH;
        public int retryCount;
        public DownloadListener listener;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setConnectionCount(int connectionCount) {
            this.connectionCount = connectionCount;
        }

        public void setConnectTimeout(long timeout, TimeUnit unit) {
            connectTimeoutMillis = unit.toMillis(timeout);
        }

        public void setReadTimeout(long timeout, TimeUnit unit) {
            readTimeoutMillis = unit.toMillis(timeout);
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
