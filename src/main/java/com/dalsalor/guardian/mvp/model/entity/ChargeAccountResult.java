/*
 * Holds the server's reply listing game accounts found for the recharge screen, each with its
 * account name and its channel's id and name. There are no setters, so the fields are filled only
 * by whatever builds the object from the reply.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/** Game accounts matching what the user typed on the recharge screen. */
public class ChargeAccountResult {

    private int code;
    private List<Account> data;

    public int getCode() {
        return code;
    }

    public List<Account> getData() {
        return data;
    }

    /**
     * One matching account, with the channel it belongs to given both by id and by name.
     */
    public static class Account {
        private String account;
        private String channel;
        private String channelname;

        public String getAccount() {
            return account;
        }

        public String getChannel() {
            return channel;
        }

        public String getChannelname() {
            return channelname;
        }
    }
}
