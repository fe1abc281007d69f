package app.core;

/**
 * Stand-in for the download library's running-download sizes: DownloadClient keeps the sizes of
 * the download it started last in ActiveDownload.info.
 */
public class ActiveDownload {
    public static ActiveDownload info = new ActiveDownload();
    public long totalBytes;
    public long currentBytes;
}
