package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

/** Stand-in for MVPArms' BaseModel: a model reaching the network and cache through the repository manager. */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
