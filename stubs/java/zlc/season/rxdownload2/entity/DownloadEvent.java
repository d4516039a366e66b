// Stand-in for RxDownload2's DownloadEvent: a DownloadFlag code, the sizes, and the error of a failed download.
package zlc.season.rxdownload2.entity;

public class DownloadEvent {
    private int flag = DownloadFlag.NORMAL;
    private DownloadStatus downloadStatus = new DownloadStatus();
    private Throwable error;

    public DownloadEvent() {
    }

    public DownloadEvent(int flag, DownloadStatus status, Throwable error) {
        this.flag = flag;
        this.downloadStatus = status;
        this.error = error;
    }

    public int getFlag() { return flag; }
    public void setFlag(int flag) { this.flag = flag; }
    public DownloadStatus getDownloadStatus() { return downloadStatus; }
    public Throwable getError() { return error; }
}
