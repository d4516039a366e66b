/*
 * Settings model that makes no requests of its own. It only holds the injected Gson and
 * Application until destroyed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.settings.SettingsContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class SettingsModel extends BaseModel implements SettingsContract {
    private Gson gson;
    private Application application;

    public SettingsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), so the base class tears down before both references are
        // nulled.
        this.gson = null;
        this.application = null;
    }
}
