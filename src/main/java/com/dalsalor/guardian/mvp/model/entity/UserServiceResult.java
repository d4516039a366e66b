/*
 * UserCenterPresenter shows data only when code is 0 and data is not null; any other reply ends in
 * a toast.
 */
package com.dalsalor.guardian.mvp.model.entity;

/** Customer-service contact of a channel. */
public class UserServiceResult {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;
        private String qq;

        public String getPhone() {
            return phone;
        }

        public String getQq() {
            return qq;
        }
    }
}
