/*
 * Holds the server's reply for one game's details: a code and one GameMessage whose fields are all
 * text. getDiscount and getImglist return the raw strings, so the caller has to turn them into a
 * number or a list.
 */
package com.dalsalor.guardian.mvp.model.entity;

/** One game's details for its info screen. */
public class GameDetailResult {

    private int code;
    private GameMessage data;

    public int getCode() {
        return code;
    }

    public GameMessage getData() {
        return data;
    }

    public static class GameMessage {
        private String gameid;
        private String name;
        private String gameicon;
        /** A fraction as text, e.g. "0.85"; "1" = no discount. */
        private String discount;
        private String type;
        /**
         * size and version are kept as sent; no unit or format is checked here.
         */
        private String size;
        private String version;
        /** Picture URLs, comma separated. */
        private String imglist;
        private String desc;

        public String getGameid() {
            return gameid;
        }

        public String getName() {
            return name;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getDiscount() {
            return discount;
        }

        public String getType() {
            return type;
        }

        public String getSize() {
            return size;
        }

        public String getVersion() {
            return version;
        }

        public String getImglist() {
            return imglist;
        }

        public String getDesc() {
            return desc;
        }
    }
}
