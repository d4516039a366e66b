/*
 * Asks the server for version information for a cid, OS and installed version code, as one
 * uncached CommonService request.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.version.VersionContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class VersionModel extends BaseModel implements VersionContract {
    private Gson gson;
    private Application application;

    public VersionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<VersionResult> getVersionInfo(String cid, String os, int versionCode) {

        // The int version code is sent as text by concatenating it with an empty string, so 27
        // becomes "27". A new request is made on every call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getVersionInfo(cid, os, versionCode + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        // The base class tears down first, then both references are cleared.
        this.application = null;
    }
}
