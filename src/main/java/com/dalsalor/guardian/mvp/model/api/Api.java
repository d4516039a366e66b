/*
 * Shared constants: the server base address, endpoint paths and the success code string.
 */
package com.dalsalor.guardian.mvp.model.api;

public interface Api {

    String APP_DOMAIN = "https://app.mobile.example/";

    String INDEX = "Index/index/";
    String RequestSuccess = "0";

    String GET_PLATFORM = "Index/index/getplatform";
}
