/*
 * Serves the login screen's account requests: password login, requesting an SMS verification code
 * and registration. Each one is a single direct CommonService call with no cache in between. The
 * Gson and Application references are released on destroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.login.LoginContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements LoginContract {
    private Gson gson;
    private Application application;

    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<LoginResult> login(String account, String password) {
        // Account and password are forwarded unchanged, with no local validation, so empty or null
        // values reach the request as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userLogin(account, password);
    }

    /** Register's SMS code (type 1). */
    @Override
    @SuppressWarnings("unchecked")
    public Observable<BaseResult<String>> sendVerifyCode(String phone) {
        // The raw Observable cast lets the service's observable be returned as
        // Observable<BaseResult<String>> without the compiler checking the element type. A
        // mismatch would only show up when a subscriber reads the items.
        return (Observable) mRepositoryManager.obtainRetrofitService(CommonService.class).getVerifyCode(phone, "1");
    }

    /** Registers the user. */
    @Override
    public Observable<LoginResult> register(String phone, String cid, String password, String code) {
        // The four values are passed in the same order the method receives them, so changing the
        // method's parameter order requires changing this call to match.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).register(phone, cid, password, code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are cleared only after the base class has torn down.
        this.gson = null;
        this.application = null;
    }
}
