// Stand-in for RxDownload2's DownloadBean: what to download (url, save name) and five free extra strings kept in its record.
package zlc.season.rxdownload2.entity;

public class DownloadBean {
    private String url;
    private String saveName;
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    private String extra5;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getSaveName() { return saveName; }
    public void setSaveName(String saveName) { this.saveName = saveName; }
    public String getExtra1() { return extra1; }
    public void setExtra1(String extra1) { this.extra1 = extra1; }
    public String getExtra2() { return extra2; }
    public void setExtra2(String extra2) { this.extra2 = extra2; }
    public String getExtra3() { return extra3; }
    public void setExtra3(String extra3) { this.extra3 = extra3; }
    public String getExtra4() { return extra4; }
    public void setExtra4(String extra4) { this.extra4 = extra4; }
    public String getExtra5() { return extra5; }
    public void setExtra5(String extra5) { this.extra5 = extra5; }
}
