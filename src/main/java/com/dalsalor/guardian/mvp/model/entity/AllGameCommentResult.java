/*
 * Holds one page of a game's comments as parsed from a response: code at the top, then a Result
 * carrying paging counts, the average score and the list of Comment rows. Objects are filled
 * through the setters or by a reflective mapper such as Gson and read back through the getters,
 * with nothing computed here. A key missing from the response leaves its field at the Java
 * default, null for objects and lists and 0 for numbers, so callers must check getData() and the
 * comment list for null.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class AllGameCommentResult {

    private int code;
    private Result data;

    public int getCode() {
        return code;
    }

    public Result getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Result data) {
        this.data = data;
    }

    /**
     * current_page is a String while last_page, per_page and total are ints, so a last-page test
     * parses current_page first: "3" parsed to 3 equals last_page 3.
     */
    public static class Result {

        private String current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * avgscore is a double while each Comment's score is a String, so an average of 4.5 sits
         * beside row scores such as "4" and "5".
         */
        private double avgscore;
        private List<Comment> data;

        public double getAvgscore() {
            return avgscore;
        }

        public String getCurrent_page() {
            return current_page;
        }

        public List<Comment> getData() {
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

        public void setAvgscore(double avgscore) {
            this.avgscore = avgscore;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setData(List<Comment> data) {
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

        /**
         * Every field here is a String except thumb_status, so numeric values such as thumbs and
         * score need parsing before arithmetic. thumb_status reads 0 when the response omits it.
         */
        public static class Comment {

            private String appuserid;
            private String content;
            private String create_time;
            private String icon;
            private String id;
            private String nickname;
            private String parentid;
            private int thumb_status;


            public int getThumb_status() {
                return thumb_status;
            }

            public void setThumb_status(int thumb_status) {
                this.thumb_status = thumb_status;
            }

            private String review;
            private String score;
            private String status;
            private String thumbs;
            private String type;

            public String getAppuserid() {
                return appuserid;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            /**
             * Returns Object although icon is stored and set as a String, so callers must cast or
             * call toString() before using it as text.
             */
            public Object getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getParentid() {
                return parentid;
            }

            public String getReview() {
                return review;
            }

            public String getScore() {
                return score;
            }

            public String getStatus() {
                return status;
            }

            public String getThumbs() {
                return thumbs;
            }

            public String getType() {
                return type;
            }

            public void setAppuserid(String appuserid) {
                this.appuserid = appuserid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public void setReview(String review) {
                this.review = review;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setThumbs(String thumbs) {
                this.thumbs = thumbs;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
