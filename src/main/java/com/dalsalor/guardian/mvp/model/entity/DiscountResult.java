/*
 * Holds a list of per-game discount rows under code. Each row names a game and a platform and
 * gives its first and refill discounts as strings, and the class only stores and returns what it
 * is given.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class DiscountResult {

    private int code;
    private List<Discount> data;

    public int getCode() {
        return code;
    }

    public List<Discount> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<Discount> data) {
        this.data = data;
    }

    public static class Discount {

        /**
         * The key is spelled frist_discount here and in DownloadInfoResult. A reflective mapper
         * binds by field name, so renaming the field would stop it binding and leave it null.
         */
        private String frist_discount;
        private String gameid;
        private String gamename;
        private String platformid;
        private String refill_discount;

        public String getFrist_discount() {
            return frist_discount;
        }

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPlatformid() {
            return platformid;
        }

        public String getRefill_discount() {
            return refill_discount;
        }

        public void setFrist_discount(String frist_discount) {
            this.frist_discount = frist_discount;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public void setPlatformid(String platformid) {
            this.platformid = platformid;
        }

        public void setRefill_discount(String refill_discount) {
            this.refill_discount = refill_discount;
        }
    }
}
