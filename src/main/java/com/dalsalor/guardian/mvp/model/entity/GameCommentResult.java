/*
 * Holds a game's comment summary from a response: code, then a Result with the average score, a
 * count and a list of Comment rows. Unlike AllGameCommentResult it has no paging fields, and its
 * Comment has no icon; otherwise the rows carry the same fields. Values are stored and returned as
 * set, and any field absent from the response stays null or 0.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class GameCommentResult {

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

    public static class Result {

        /**
         * avgscore is a double while each Comment's score is a String, so an average computed on
         * the client must parse each score first.
         */
        private double avgscore;
        /**
         * count is stored apart from data and nothing here keeps the two in step, so count 12 with
         * three rows in data is possible; do not assume it equals data.size().
         */
        private int count;
        /**
         * This is null when the response has no data key, so check it before iterating.
         */
        private List<Comment> data;

        public double getAvgscore() {
            return avgscore;
        }

        public int getCount() {
            return count;
        }

        public List<Comment> getData() {
            return data;
        }

        public void setAvgscore(double avgscore) {
            this.avgscore = avgscore;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setData(List<Comment> data) {
            this.data = data;
        }

        /**
         * Every field is a String except thumb_status, so a thumbs value of "10" must be parsed
         * before one can be added to it.
         */
        public static class Comment {

            private String appuserid;
            private String content;
            private String create_time;
            private String id;
            private String nickname;
            private String parentid;
            private String review;
            private String score;
            private String status;
            private int thumb_status;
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

            public int getThumb_status() {
                return thumb_status;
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

            public void setThumb_status(int thumb_status) {
                this.thumb_status = thumb_status;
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
