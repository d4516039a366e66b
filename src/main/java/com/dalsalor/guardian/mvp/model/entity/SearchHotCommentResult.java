/*
 * Holds the reply of a hot-comment search: a code and a list of DataBean rows, each with id, name,
 * pictures, platform id and short description. score is the only value held as an int; everything
 * else is text.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/** Hot-comment games whose name matches a search; rows as on the hot-comment tab. */
public class SearchHotCommentResult {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gameid;
        private String gamename;
        private String pictures;
        private String platformid;
        private String shortdesc;
        /**
         * A primitive int, so a score never set stays 0 rather than null.
         */
        private int score;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPictures() {
            return pictures;
        }

        public String getPlatformid() {
            return platformid;
        }

        public String getShortdesc() {
            return shortdesc;
        }

        public int getScore() {
            return score;
        }
    }
}
