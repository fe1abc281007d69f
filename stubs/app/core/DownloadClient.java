package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the download library's client. Each enqueued request runs on a pool of at most
 * concurrentLimit threads: an HTTP GET of its URL (through HttpDownloader, so OkHttp), written to
 * its file path, retried after I/O failures up to its retry count. The request's listener (and
 * the error listener, on failure) is called on the main thread; the finished task is saved to
 * DownloadTracker's store.
 */
public class DownloadClient {
    private static final AtomicInteger nextId = new AtomicInteger(1);
    public final Context context;
    public final HttpDownloader httpDownloader;
    public final DownloadListener errorListener;
    public final ThreadPoolExecutor executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadClient(Builder builder) {
        context = builder.context;
        httpDownloader = builder.httpDownloader != null ? builder.httpDownloader : new HttpDownloader(new OkHttpClient());
        errorListener = builder.errorListener;
        int threads = Math.max(1, builder.concurrentLimit);
        executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }

    public int enqueue(DownloadRequest request) {
        Job job = new Job(nextId.getAndIncrement(), request);
        executor.execute(job);
        return job.id;
    }

    public static class Builder {
        public Context context;
        public HttpDownloader httpDownloader;
        public int concurrentLimit = 1;
        public DownloadListener errorListener;

        public DownloadClient build() {
            return new DownloadClient(this);
        }
    }

    class Job implements Runnable, Comparable<Job> {
        final int id;
        final DownloadRequest request;
        final ActiveDownload sizes = new ActiveDownload();

        Job(int id, DownloadRequest request) {
            this.id = id;
            this.request = request;
        }

        @Override
        public int compareTo(Job other) {
            int byPriority = other.request.priority.compareTo(request.priority);
            return byPriority != 0 ? byPriority : Integer.compare(id, other.id);
        }

        @Override
        public void run() {
            DownloadTask task = new DownloadTask();
            task.baseUrl = request.url;
            task.filePath = request.filePath;
            task.fileName = new File(request.filePath).getName();
            String message = "";
            for (int attempt = 0; attempt <= request.retryCount; attempt++) {
                try (Response response = httpDownloader.open(request)) {
                    if (!response.isSuccessful()) {
                        fail(response.code(), response.message());
                        return;
                    }
                    write(response, task);
                    DownloadTracker.getInstance(context).save(task);
                    mainHandler.post(() -> request.listener.onComplete(id, request.filePath));
                    return;
                } catch (IOException e) {
                    message = String.valueOf(e.getMessage());
                }
            }
            fail(-1, message);
        }

        void write(Response response, DownloadTask task) throws IOException {
            ResponseBody body = response.body();
            long total = Math.max(body.contentLength(), 0);
            task.realUrl = response.request().url().toString();
            task.mimeType = response.header("Content-Type");
            task.eTag = response.header("ETag");
            task.disposition = response.header("Content-Disposition");
            if (response.priorResponse() != null) {
                task.location = response.priorResponse().header("Location");
            }
            task.totalBytes = total;
            sizes.totalBytes = total;
            sizes.currentBytes = 0;
            ActiveDownload.info = sizes;
            mainHandler.post(() -> request.listener.onStart(id, total));
            File part = new File(request.filePath + ".part");
            // The callers hand a path in a folder that may not exist yet (the song folder): it is made here.
            part.getParentFile().mkdirs();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    sizes.currentBytes = done;
                    long downloaded = done;
                    mainHandler.post(() -> request.listener.onProgress(id, downloaded, total));
                }
            } catch (IOException e) {
                part.delete();
                throw e;
            }
            if (!part.renameTo(new File(request.filePath))) {
                part.delete();
                throw new IOException("Cannot write " + request.filePath);
            }
            task.currentBytes = done;
        }

        void fail(int code, String message) {
            mainHandler.post(() -> {
                request.listener.onError(id, code, message);
                if (errorListener != null) {
                    errorListener.onError(id, code, message);
                }
            });
        }
    }
}
