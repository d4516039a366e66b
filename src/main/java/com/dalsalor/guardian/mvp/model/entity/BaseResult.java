/*
 * Carries the server's common reply: code and msg beside a text payload that getData returns cast
 * to T. Because T erases to String, the unchecked cast is a cast to String and cannot fail at run
 * time.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * Common reply {code, msg, data}. data is always text (a message, balance, discount or order string): callers use the
 * class raw and as BaseResult&lt;String&gt;, so T is bounded by String and getData() stays a String either way.
 */
public class BaseResult<T extends String> {

    private int code;
    private String msg;
    /** Declared String, not T: Gson then reads a number here as text even where the reply type is raw. */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @SuppressWarnings("unchecked")
    public T getData() {
        return (T) data;
    }
}
