package app.core;

/**
 * Stand-in for the download library's request priority; DownloadClient runs waiting requests of
 * a higher priority first.
 */
public enum DownloadPriority {
    HIGH
}
