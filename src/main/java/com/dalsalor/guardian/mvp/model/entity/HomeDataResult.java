/*
 * Holds one page of the home screen's featured games as the server sends it: a code, then Data
 * with the paging counts and the list of Game rows. last_page and total are the counts the server
 * reports, and nothing here checks them against the list's size. Each Game carries the ids and
 * texts for one row, with pictures and discount as raw strings.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/** One page of the home screen's featured games. */
public class HomeDataResult {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int last_page;
        private int total;
        /**
         * The inner list is also named data, so the games sit at getData().getData().
         */
        private List<Game> data;

        public int getLast_page() {
            return last_page;
        }

        public int getTotal() {
            return total;
        }

        public List<Game> getData() {
            return data;
        }

        public static class Game {
            private String gameid;
            private String gamename;
            private String gameicon;
            private String pictures;
            private String shortdesc;
            /** A fraction as text, e.g. "0.85"; "1" = no discount. */
            private String discount;
            private String platformid;

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getPictures() {
                return pictures;
            }

            public String getShortdesc() {
                return shortdesc;
            }

            public String getDiscount() {
                return discount;
            }

            public String getPlatformid() {
                return platformid;
            }
        }
    }
}
