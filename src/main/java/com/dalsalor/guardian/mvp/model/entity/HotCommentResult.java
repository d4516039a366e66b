/*
 * Holds one page of games with hot comments from a response: code, then DataBeanX with paging
 * counts and the list of DataBean rows. Each row names a game and a platform and carries its
 * pictures string, short description, and counts for thumbs, reviews and score. Values are set and
 * read through plain accessors with no derived state, and absent keys leave fields null or 0.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class HotCommentResult {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * current_page is a String while last_page is an int, so a check for more pages parses
         * first: "2" against last_page 5 means more pages follow.
         */
        private String current_page;
        private int last_page;
        private int per_page;
        private int total;
        private List<DataBean> data;

        public String getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class DataBean {

            private String gameid;
            private String gamename;
            /**
             * gamethumbs and thumbs are separate ints that nothing here relates, and both read 0
             * when absent.
             */
            private int gamethumbs;
            /**
             * pictures is a single String, not a list.
             */
            private String pictures;
            private String platformid;
            /**
             * review and score are ints here, whereas the comment classes keep review and score as
             * Strings, so values taken from one kind of result need conversion before use with the
             * other.
             */
            private int review;
            private int score;
            private String shortdesc;
            private int thumbs;

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public int getGamethumbs() {
                return gamethumbs;
            }

            public String getPictures() {
                return pictures;
            }

            public String getPlatformid() {
                return platformid;
            }

            public int getReview() {
                return review;
            }

            public int getScore() {
                return score;
            }

            public String getShortdesc() {
                return shortdesc;
            }

            public int getThumbs() {
                return thumbs;
            }

            public void setGameid(String gameid) {
                this.gameid = gameid;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setGamethumbs(int gamethumbs) {
                this.gamethumbs = gamethumbs;
            }

            public void setPictures(String pictures) {
                this.pictures = pictures;
            }

            public void setPlatformid(String platformid) {
                this.platformid = platformid;
            }

            public void setReview(int review) {
                this.review = review;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setShortdesc(String shortdesc) {
                this.shortdesc = shortdesc;
            }

            public void setThumbs(int thumbs) {
                this.thumbs = thumbs;
            }
        }
    }
}
