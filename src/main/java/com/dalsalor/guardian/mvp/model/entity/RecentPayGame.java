/*
 * Holds an int code and a flat List of Order records. Unlike the paged holders, it has no paging
 * fields. Order keeps ten String fields with getters and setters and no logic.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class RecentPayGame {
    private int code;

    /**
     * Returns 0 if setCode has never been called.
     */
    public int getCode() {

        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list reference, not a copy, and null until setData runs. The field is
     * declared below its accessors, which Java allows, since field order does not matter to
     * methods.
     */
    public List<Order> getData() {
        return data;
    }

    public void setData(List<Order> data) {
        this.data = data;
    }

    private List<Order> data;


    /**
     * One entry in the list. All fields are Strings, null until set, and no setter trims, checks
     * or converts its input.
     */
    public static class Order {
        private String id;
        private String channelname;
        private String channel;
        private String pfgamename;
        private String gameid;
        /**
         * gameid and platformid are separate Strings with no link enforced between them, so a
         * caller must set both.
         */
        private String platformid;
        private String gameicon;
        private String account;
        private String password;
        private String input_account;


        public String getChannelname() {
            return channelname;
        }

        public void setChannelname(String channelname) {
            this.channelname = channelname;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public void setPfgamename(String pfgamename) {
            this.pfgamename = pfgamename;
        }

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public String getPlatformid() {
            return platformid;
        }


        public void setPlatformid(String platformid) {
            this.platformid = platformid;
        }

        public String getGameicon() {
            return gameicon;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getInput_account() {
            return input_account;
        }

        public void setInput_account(String input_account) {
            this.input_account = input_account;
        }

        /**
         * Pairs with the first-declared field id; its place at the end of the class has no effect
         * on behaviour.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


    }
}
