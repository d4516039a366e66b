/*
 * Read-only reply holder: code and data have getters but no setters, so only parsing of the reply
 * fills them.
 */
package com.dalsalor.guardian.mvp.model.entity;

/** Reply of the channel-package requests: data is the package URL, or a message while none is ready. */
public class SubPackageResult {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
