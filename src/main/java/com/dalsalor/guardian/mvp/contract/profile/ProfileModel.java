package com.dalsalor.guardian.mvp.contract.profile;

import com.jess.arms.mvp.IModel;

/** The my-downloads model: no requests of its own (the list comes from the database and the downloader). */
public interface ProfileModel extends IModel {
}
