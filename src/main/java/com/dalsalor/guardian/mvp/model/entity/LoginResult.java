/*
 * Carries the reply of login and register: code and msg, with data holding the UserDataBean that
 * UserDataBeanDao stores in the USER_DATA_BEAN table.
 */
package com.dalsalor.guardian.mvp.model.entity;

/** Reply of login and register: the signed-in user, or msg on failure. */
public class LoginResult {

    private int code;
    private String msg;
    private UserDataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserDataBean getData() {
        return data;
    }
}
