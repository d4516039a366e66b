package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ProfileContract;
import com.google.gson.d;
import com.jess.arms.c.f;
import com.jess.arms.d.a_2;

public class ProfileModel extends a_2 implements ProfileContract.Model {
    private d gson;
    private Application application;

    public ProfileModel(f repositoryManager, d gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
