package app.core;

/**
 * The download client's error listener for the adapter: passes failures on to a
 * DownloadErrorHandler and ignores the other events.
 */
public class ErrorHandlerAdapter implements DownloadListener {
    public final DownloadErrorHandler handler;

    public ErrorHandlerAdapter(DownloadErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onStart(int id, long totalBytes) {
    }

    @Override
    public void onProgress(int id, long downloadedBytes, long totalBytes) {
    }

    @Override
    public void onComplete(int id, String filePath) {
    }

    @Override
    public void onError(int id, int code, String message) {
        handler.handle(id, code, message);
    }

    @Override
    public void onCancel(int id) {
    }
}
