/*
 * Holds the repository manager, Gson and Application for the profile screen but makes no requests
 * of its own. onDestroy runs the base cleanup and then releases both references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ProfileContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class ProfileModel extends BaseModel implements ProfileContract.Model {
    private Gson gson;
    private Application application;

    public ProfileModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
