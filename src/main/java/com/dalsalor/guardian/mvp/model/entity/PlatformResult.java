/*
 * Carries the server's platform list: a code plus Platform rows, which are the same entity type
 * PlatformDao stores.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class PlatformResult {

    private int code;
    private List<Platform> data;

    public int getCode() {
        return code;
    }

    public List<Platform> getData() {
        return data;
    }
}
