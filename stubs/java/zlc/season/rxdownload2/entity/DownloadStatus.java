// Stand-in for RxDownload2's DownloadStatus: bytes done and total of one download.
package zlc.season.rxdownload2.entity;

import java.util.Locale;

public class DownloadStatus {
    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus() {
        this(0, 0);
    }

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }


    /** 0..100 */
    public long getPercentNumber() {
        return totalSize > 0 ? downloadSize * 100 / totalSize : 0;
    }

    public String getFormatDownloadSize() { return format(downloadSize); }
    public String getFormatTotalSize() { return format(totalSize); }

    private static String format(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
        if (bytes < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", bytes / 1048576.0);
        return String.format(Locale.US, "%.2fGB", bytes / 1073741824.0);
    }
}
