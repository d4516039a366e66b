/*
 * Uploads a new user icon by wrapping a local file as a multipart form part and sending it,
 * together with the user id, in one uncached CommonService request.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.account.AccountModel;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserIconModel extends BaseModel implements AccountModel {
    private Gson gson;
    private Application application;

    public UserIconModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> uploadIcon(String userId, File file) {
        // The file's contents are read when the request body is written, not here, so a file that
        // is missing or unreadable at that time fails the request rather than this call.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is always named "icon_file" and carries only the file's name, not its
        // directory. For example, /sdcard/pics/me.jpg is sent as "me.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("icon_file", file.getName(), requestFile);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appUsericonEdit(userId, body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        // References are dropped after the base class's teardown.
        this.application = null;
    }
}
