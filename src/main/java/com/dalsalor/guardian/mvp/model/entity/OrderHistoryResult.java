/*
 * Holds a paged list of order records. An int code sits beside a DataBeanX, which carries paging
 * counters and a List of DataBean entries, one per order. Each nested class is a plain holder:
 * private fields reached only through matching getters and setters, with no logic, checks or
 * copying. Callers reach the records through two calls in a row, getData() then getData() again.
 * Until a setter runs, every String and list field is null and every number is zero.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class OrderHistoryResult {

    /**
     * Plain int with no named constants, so the meaning of any value rests with whoever sets and
     * reads it; it is 0 until setCode runs.
     */
    private int code;
    /**
     * Null until setData is called, so chaining getData().getData() on a fresh object throws a
     * NullPointerException.
     */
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

    /**
     * Groups paging counters with one page of records. None of the counters is computed or
     * cross-checked here, so per_page, last_page and total hold whatever was set, even if they
     * disagree with the size of the list.
     */
    public static class DataBeanX {
        /**
         * current_page is a String while the other three counters are ints, so comparing it with
         * last_page needs a parse. For example, Integer.parseInt("2") < 3 gives true, and the
         * parse throws NumberFormatException on null or non-numeric text.
         */
        private String current_page;
        private int per_page;
        private int last_page;
        private int total;
        private List<DataBean> data;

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
         * Returns the same List reference that setData stored, not a copy, so adding or removing
         * entries through it changes this holder too.
         */
        public List<DataBean> getData() {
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

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One order record. Every field is a String except money, a double, and nothing here keeps
         * amount and money in step.
         */
        public static class DataBean {
            private String id;
            private String channelname;
            private String channel;
            private String orderid;
            private String create_time;
            private String type;
            private String status;
            /**
             * amount stays as text; arithmetic needs a parse, for example new
             * java.math.BigDecimal("12.50"), while money is already numeric.
             */
            private String amount;
            /**
             * As a primitive double, money reads 0.0 when unset, which cannot be told apart from a
             * real zero, unlike the String fields, which read null.
             */
            private double money;
            private String pay_type;
            private String platform;
            private String appuserid;
            private String account;
            private String gameicon;
            private String input_account;
            private String discount;
            /**
             * isfirst is a String, not a boolean, so callers compare text rather than test it
             * directly.
             */
            private String isfirst;
            private String pfgamename;
            private String pfgameid;
            private String update_time;

            public String getId() {
                return id;
            }

            public String getChannelname() {
                return channelname;
            }

            public String getChannel() {
                return channel;
            }

            public String getOrderid() {
                return orderid;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getAmount() {
                return amount;
            }

            public double getMoney() {
                return money;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getPlatform() {
                return platform;
            }

            public String getAppuserid() {
                return appuserid;
            }

            public String getAccount() {
                return account;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getInput_account() {
                return input_account;
            }

            public String getDiscount() {
                return discount;
            }

            public String getIsfirst() {
                return isfirst;
            }

            public String getPfgamename() {
                return pfgamename;
            }

            public String getPfgameid() {
                return pfgameid;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setChannelname(String channelname) {
                this.channelname = channelname;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public void setAppuserid(String appuserid) {
                this.appuserid = appuserid;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public void setInput_account(String input_account) {
                this.input_account = input_account;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setIsfirst(String isfirst) {
                this.isfirst = isfirst;
            }

            public void setPfgamename(String pfgamename) {
                this.pfgamename = pfgamename;
            }

            public void setPfgameid(String pfgameid) {
                this.pfgameid = pfgameid;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
        }
    }
}
