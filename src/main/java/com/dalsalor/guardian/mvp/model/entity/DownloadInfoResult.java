/*
 * Holds a list of download rows for a game under code. Each row gives channel and platform names,
 * a download URL, the two discount strings, a status and ids. Values are set and read through
 * plain accessors, and DownloadInfo alone overrides toString to print itself as JSON.
 */
package com.dalsalor.guardian.mvp.model.entity;

import com.google.gson.Gson;

import java.util.List;

public class DownloadInfoResult {

    private int code;
    private List<DownloadInfo> data;

    public int getCode() {
        return code;
    }

    public List<DownloadInfo> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DownloadInfo> data) {
        this.data = data;
    }

    public static class DownloadInfo {

        private String channel;
        private String channelname;
        private String download_url;
        private String frist_discount;
        /**
         * pfgameid is an int while platformid and userid are Strings, so comparing ids across
         * these fields needs a conversion; a missing pfgameid reads as 0, not null.
         */
        private int pfgameid;
        private String pfgamename;
        private String platformid;
        private String platformname;
        private String refill_discount;
        /**
         * An absent status also reads as 0, so it cannot be told apart from a status that was
         * actually sent as 0.
         */
        private int status;
        private String userid;

        public String getChannel() {
            return channel;
        }

        public String getChannelname() {
            return channelname;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getFrist_discount() {
            return frist_discount;
        }

        public int getPfgameid() {
            return pfgameid;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public String getPlatformid() {
            return platformid;
        }

        public String getPlatformname() {
            return platformname;
        }

        public String getRefill_discount() {
            return refill_discount;
        }

        public int getStatus() {
            return status;
        }

        public String getUserid() {
            return userid;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setChannelname(String channelname) {
            this.channelname = channelname;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setFrist_discount(String frist_discount) {
            this.frist_discount = frist_discount;
        }

        public void setPfgameid(int pfgameid) {
            this.pfgameid = pfgameid;
        }

        public void setPfgamename(String pfgamename) {
            this.pfgamename = pfgamename;
        }

        public void setPlatformid(String platformid) {
            this.platformid = platformid;
        }

        public void setPlatformname(String platformname) {
            this.platformname = platformname;
        }

        public void setRefill_discount(String refill_discount) {
            this.refill_discount = refill_discount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
        /**
         * Builds a new Gson on every call and serializes this row's fields in declaration order.
         * Gson skips null fields by default, so a row with only pfgameid 7 set prints
         * {"pfgameid":7,"status":0}.
         */
        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
