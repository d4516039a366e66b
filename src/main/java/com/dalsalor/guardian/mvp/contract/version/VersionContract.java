/*
 * Declares the version-check request; versionCode is the only int argument, and the others are
 * strings.
 */
package com.dalsalor.guardian.mvp.contract.version;

import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface VersionContract extends IModel {
    Observable<VersionResult> getVersionInfo(String cid, String os, int versionCode);
}
