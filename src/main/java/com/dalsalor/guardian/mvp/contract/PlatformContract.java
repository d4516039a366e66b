package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface PlatformContract {
    interface Model extends IModel {
        Observable<PlatformResult> getPlatform2(String cid);

        /** (pid, page, cid, refresh) */
        Observable<PlatformGameResult> getPlatformGame2(String pid, String page, String cid, boolean refresh);
    }
}
