/*
 * Declares the one home-list request; page and type pass as strings, and update is the caller's
 * refresh flag.
 */
package com.dalsalor.guardian.mvp.contract.home;

import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the home list: (cid, page, type, refresh), see HomeDataModel.
 */
public interface HomeContract extends IModel {
    Observable<HomeDataResult> getHomeData(String cid, String page, String type, boolean update);
}
