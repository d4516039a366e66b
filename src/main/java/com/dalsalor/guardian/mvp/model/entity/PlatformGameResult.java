/*
 * Holds a paged list of game entries. An int code sits beside a PlatformData, which has the same
 * four paging fields as the order history holder plus a List of GameMessage records. Every class
 * is a bare field holder with getters and setters and no logic, so nothing checks that the
 * counters match the list. String and list fields stay null and ints stay zero until they are set.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class PlatformGameResult {

    /**
     * Starts at 0, and nothing here interprets its value.
     */
    private int code;
    private PlatformData data;

    public int getCode() {
        return code;
    }

    public PlatformData getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(PlatformData data) {
        this.data = data;
    }

    public static class PlatformData {
        /**
         * As in the order page, current_page is a String while per_page, last_page and total are
         * ints, so mixing them needs a parse first.
         */
        private String current_page;
        private int per_page;
        private int last_page;
        private int total;
        private List<GameMessage> data;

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

        /**
         * Returns the stored list itself, not a copy; it is null if setData was never called.
         */
        public List<GameMessage> getData() {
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

        public void setData(List<GameMessage> data) {
            this.data = data;
        }

        /**
         * One game entry. All eight fields are Strings, including version and file_size, so
         * sorting by them compares text; for example, "10" sorts before "9".
         */
        public static class GameMessage {
            /**
             * The spelling frist_discount is shared by the field, getFrist_discount and
             * setFrist_discount, so renaming one without the others breaks callers that use the
             * current names.
             */
            private String frist_discount;
            private String gameid;
            private String gamename;
            private String gameicon;
            private String type;
            private String version;
            private String platformid;
            private String file_size;

            public String getFrist_discount() {
                return frist_discount;
            }

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getType() {
                return type;
            }

            public String getVersion() {
                return version;
            }

            public String getPlatformid() {
                return platformid;
            }

            public String getFile_size() {
                return file_size;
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

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setPlatformid(String platformid) {
                this.platformid = platformid;
            }

            public void setFile_size(String file_size) {
                this.file_size = file_size;
            }
        }
    }
}
