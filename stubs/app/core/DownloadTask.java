package app.core;

/**
 * Stand-in for the download library's task record: one row of the task_info table that
 * DownloadTaskStore reads and writes.
 */
public class DownloadTask {
    public String baseUrl;
    public String realUrl;
    public String filePath;
    public String fileName;
    public String mimeType;
    public String eTag;
    public String disposition;
    public String location;
    public long currentBytes;
    public long totalBytes;
}
