/*
 * Declares the games tab's two requests: the platform list for a channel, then one platform's
 * games page by page, with the refresh flag passed on to the implementation.
 */
package com.dalsalor.guardian.mvp.contract.platform;

import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the games tab (PlatformModel).
 */
public interface PlatformContract extends IModel {
    Observable<PlatformResult> getPlatforms(String cid);

    /** (pid, page, cid, refresh) */
    Observable<PlatformGameResult> getPlatformGames(String pid, String page, String cid, boolean refresh);
}
