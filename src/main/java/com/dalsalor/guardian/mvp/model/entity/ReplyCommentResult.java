/*
 * Holds one parent comment together with a paged list of child comments. An int code sits beside a
 * Result, whose parent is a single ParentResult and whose child is a ChildResult with paging
 * fields and a List of Comment records. Each class is a plain holder of private fields with
 * getters and setters and no logic. Nothing links the parent to its children or checks the paging
 * counters against the list. Reading the children means calling getData().getChild().getData(),
 * and each step is null until its setter has run.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * 回复评论
 */
public class ReplyCommentResult {

    /**
     * Plain int, 0 until setCode runs; no values are interpreted here.
     */
    private int code;
    /**
     * Null until setData runs. Inside it, getParent and getChild can each return null on their
     * own, since neither requires the other.
     */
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
     * Pairs the two parts without relating them. For example, parent may be set while child is
     * still null, and no code here fills one from the other.
     */
    public static class Result {
        private ParentResult parent;
        private ChildResult child;

        public ParentResult getParent() {
            return parent;
        }

        public ChildResult getChild() {
            return child;
        }

        public void setParent(ParentResult parent) {
            this.parent = parent;
        }

        public void setChild(ChildResult child) {
            this.child = child;
        }

        /**
         * The single top-level comment. Its fields match Comment's one for one except for the
         * extra gameid, so code that copies between the two types must handle that field
         * separately.
         */
        public static class ParentResult {
            private String id;
            /**
             * score, like rebate_money, is a String, so numeric use needs a parse. For example,
             * Double.parseDouble("4.5") gives 4.5 and throws on null or non-numeric text.
             */
            private String score;
            private String review;
            private String thumbs;
            /**
             * thumb_status is an int while thumbs is a String, so the two are read with different
             * types. When unset, thumb_status is 0 and thumbs is null.
             */
            private int thumb_status;
            private String remark;
            private String content;
            private String nickname;
            private String gamename;
            private String gameaccount;
            private String type;
            private String status;
            private String rebate_money;
            /**
             * gameid exists only on ParentResult; Comment has no matching field or accessors.
             */
            private String gameid;
            private String parentid;
            private String appuserid;
            private String create_time;

            public String getId() {
                return id;
            }

            public String getScore() {
                return score;
            }

            public String getReview() {
                return review;
            }

            public String getThumbs() {
                return thumbs;
            }

            public int getThumb_status() {
                return thumb_status;
            }

            public String getRemark() {
                return remark;
            }

            public String getContent() {
                return content;
            }

            public String getNickname() {
                return nickname;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameaccount() {
                return gameaccount;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getRebate_money() {
                return rebate_money;
            }

            public String getGameid() {
                return gameid;
            }

            public String getParentid() {
                return parentid;
            }

            public String getAppuserid() {
                return appuserid;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setReview(String review) {
                this.review = review;
            }

            public void setThumbs(String thumbs) {
                this.thumbs = thumbs;
            }

            public void setThumb_status(int thumb_status) {
                this.thumb_status = thumb_status;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setGameaccount(String gameaccount) {
                this.gameaccount = gameaccount;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setRebate_money(String rebate_money) {
                this.rebate_money = rebate_money;
            }

            public void setGameid(String gameid) {
                this.gameid = gameid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public void setAppuserid(String appuserid) {
                this.appuserid = appuserid;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * Uses the same paging layout as the other paged holders: current_page is a String, while
         * per_page, last_page and total are ints, and none of them is derived from the size of
         * data.
         */
        public static class ChildResult {
            private String current_page;
            private int per_page;
            private int last_page;
            private int total;
            /**
             * getData returns this list by reference, so edits through the getter change the
             * holder; it is null until setData runs.
             */
            private List<Comment> data;

            public String getCurrent_page() {
                return current_page;
            }

            public int getPer_page() {
                return per_page;
            }

            public int getLast_page() {
                return last_page;
            }

            public int getTotal() {
                return total;
            }

            public List<Comment> getData() {
                return data;
            }

            public void setCurrent_page(String current_page) {
                this.current_page = current_page;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setData(List<Comment> data) {
                this.data = data;
            }

            /**
             * One child entry with sixteen fields, the same names and types as ParentResult minus
             * gameid.
             */
            public static class Comment {
                private String id;
                private String score;
                private String review;
                private String thumbs;
                /**
                 * As in ParentResult, thumb_status is a primitive int and reads 0 when unset,
                 * while every other field here is a String and reads null.
                 */
                private int thumb_status;
                private String remark;
                private String content;
                private String nickname;
                private String gamename;
                private String gameaccount;
                private String type;
                private String status;
                private String rebate_money;
                /**
                 * Ids here are Strings, so matching one against another must use equals rather
                 * than ==, which compares references.
                 */
                private String parentid;
                private String appuserid;
                /**
                 * create_time is kept as a String, so ordering comments by it compares text, not a
                 * parsed time.
                 */
                private String create_time;

                public String getId() {
                    return id;
                }

                public String getScore() {
                    return score;
                }

                public String getReview() {
                    return review;
                }

                public String getThumbs() {
                    return thumbs;
                }

                public int getThumb_status() {
                    return thumb_status;
                }

                public String getRemark() {
                    return remark;
                }

                public String getContent() {
                    return content;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getGamename() {
                    return gamename;
                }

                public String getGameaccount() {
                    return gameaccount;
                }

                public String getType() {
                    return type;
                }

                public String getStatus() {
                    return status;
                }

                public String getRebate_money() {
                    return rebate_money;
                }

                public String getParentid() {
                    return parentid;
                }

                public String getAppuserid() {
                    return appuserid;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setReview(String review) {
                    this.review = review;
                }

                public void setThumbs(String thumbs) {
                    this.thumbs = thumbs;
                }

                public void setThumb_status(int thumb_status) {
                    this.thumb_status = thumb_status;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setGamename(String gamename) {
                    this.gamename = gamename;
                }

                public void setGameaccount(String gameaccount) {
                    this.gameaccount = gameaccount;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setRebate_money(String rebate_money) {
                    this.rebate_money = rebate_money;
                }

                public void setParentid(String parentid) {
                    this.parentid = parentid;
                }

                public void setAppuserid(String appuserid) {
                    this.appuserid = appuserid;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }
            }
        }
    }
}
