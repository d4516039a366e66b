/*
 * Two nested levels: DataBeanX is the page wrapper holding last_page and the rows, and DataBean is
 * one row whose fields are all strings used as display text. Every field has a getter only.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/** One page of the user's withdrawals. */
public class WithdrawalsListResult {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Number of the last page; once a caller's requested page has reached it, there is no
         * further page to load.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String alipay_username;
            private String create_time;
            /**
             * Text, not a number, so nothing here rounds or formats the amount.
             */
            private String money;
            /** Display text; the adapter picks the colour from its wording. */
            private String status;

            public String getAlipay_username() {
                return alipay_username;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
