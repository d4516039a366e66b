// Stand-in for RxDownload2's DownloadRecord: one stored download (bean, where it is saved, state, sizes, date).
package zlc.season.rxdownload2.entity;

public class DownloadRecord {
    private String url;
    private String saveName;
    private String savePath;
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    private String extra5;
    private int flag;
    private long date;
    private long downloadSize;
    private long totalSize;

    public DownloadRecord(DownloadBean bean, String saveName, String savePath) {
        set(bean, saveName);
        this.savePath = savePath;
        this.date = System.currentTimeMillis();
    }

    public void set(DownloadBean bean, String saveName) {
        url = bean.getUrl();
        this.saveName = saveName;
        extra1 = bean.getExtra1();
        extra2 = bean.getExtra2();
        extra3 = bean.getExtra3();
        extra4 = bean.getExtra4();
        extra5 = bean.getExtra5();
    }

    public String getUrl() { return url; }
    public String getSaveName() { return saveName; }
    public String getSavePath() { return savePath; }
    public int getFlag() { return flag; }
    public void setFlag(int flag) { this.flag = flag; }
    public long getDate() { return date; }
    public String getExtra1() { return extra1; }
    public String getExtra2() { return extra2; }
    public String getExtra3() { return extra3; }
    public String getExtra4() { return extra4; }
    public String getExtra5() { return extra5; }
    public DownloadStatus getStatus() { return new DownloadStatus(downloadSize, totalSize); }
    public void setSizes(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }
}
