package app.core;

/**
 * Stand-in for the download library's callback; DownloadClient calls it on the main thread.
 */
public interface DownloadListener {
    void onStart(int id, long totalBytes);

    void onProgress(int id, long downloadedBytes, long totalBytes);

    void onComplete(int id, String filePath);

    void onError(int id, int code, String message);

    void onCancel(int id);
}
