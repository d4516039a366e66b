/*
 * Plain greenDAO entity: the @Entity annotation makes greenDAO generate the table mapping and DAO
 * for these fields, and the class itself only holds state, with a getter and setter per field.
 * Nothing here checks or derives a value, so every field is exactly what the caller set, and the
 * strings stay null until set.
 */
package com.dalsalor.guardian.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A channel package asked for but not built yet (SUB_PACKAGE table), shown under my downloads. */
@Entity
public class SubPackage {

    /**
     * Local row key, separate from every server id; being a Long, it can be left null on insert so
     * greenDAO assigns the next row id.
     */
    @Id
    private Long dbId;
    private String channel;
    /**
     * Stored exactly as given; nothing here checks that it is a well-formed address.
     */
    private String download_url;
    private String pfgameid;
    private String platformid;
    private String pfgamename;
    private String platformname;
    private String extra;
    private String userid;
    /**
     * A primitive long, so a row that was never given a time reads back as 0 rather than null.
     */
    private long download_time;
    private String icon;
    private String gameId;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getPfgameid() {
        return pfgameid;
    }

    public void setPfgameid(String pfgameid) {
        this.pfgameid = pfgameid;
    }

    public String getPlatformid() {
        return platformid;
    }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String getPfgamename() {
        return pfgamename;
    }

    public void setPfgamename(String pfgamename) {
        this.pfgamename = pfgamename;
    }

    public String getPlatformname() {
        return platformname;
    }

    public void setPlatformname(String platformname) {
        this.platformname = platformname;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public long getDownload_time() {
        return download_time;
    }

    public void setDownload_time(long download_time) {
        this.download_time = download_time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
