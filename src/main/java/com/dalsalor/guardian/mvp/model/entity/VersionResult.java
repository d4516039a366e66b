/*
 * Status reply of the version check, with getters only; its nested DataBean carries the download
 * link, the description text and the must flag, all as unparsed strings.
 */
package com.dalsalor.guardian.mvp.model.entity;

/** Reply of the version check: data is null when there is no newer version. */
public class VersionResult {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String downurl;
        private String desc;
        /** "2" = the update may be skipped; anything else forces it. */
        private String must;

        public String getDownurl() {
            return downurl;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Returns the raw text, so callers compare it as a string.
         */
        public String getMust() {
            return must;
        }
    }
}
