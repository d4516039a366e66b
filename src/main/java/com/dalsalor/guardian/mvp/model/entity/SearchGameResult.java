/*
 * Holds the reply of a game-name search: a code and a list of GameInfo rows, each with id, name,
 * icon, platform, file size, version and a discount, all as text. Each getter returns its field
 * exactly as sent; no value is parsed or checked here.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/** Games whose name matches a search. */
public class SearchGameResult {

    private int code;
    private List<GameInfo> data;

    public int getCode() {
        return code;
    }

    public List<GameInfo> getData() {
        return data;
    }

    /**
     * One matched game, carrying enough to show it in a result row, and its platform's id as text.
     */
    public static class GameInfo {
        private String gameid;
        private String gamename;
        private String gameicon;
        private String platformid;
        private String file_size;
        private String version;
        private String frist_discount;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getPlatformid() {
            return platformid;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getVersion() {
            return version;
        }

        public String getFrist_discount() {
            return frist_discount;
        }
    }
}
