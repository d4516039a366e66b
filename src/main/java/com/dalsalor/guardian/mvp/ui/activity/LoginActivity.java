/*
 * Runs the login screen: it collects a phone number and password, hands them to the injected
 * LoginPresenter, and reacts to the presenter through the LoginContract.View callbacks. initView
 * supplies the layout, setupActivityComponent builds the Dagger component that fills mPresenter,
 * and initData sets the title and status bar colour. Clicks from the back, login, register and
 * forgot-password views all meet in onViewClicked. On success a hash of the password is saved to
 * preferences and the screen closes.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerLoginComponent;
import com.dalsalor.guardian.di.module.LoginModule;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.presenter.LoginPresenter;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;

import es.dmoral.toasty.Toasty;

/**
 * 功能：登录
 */
public class LoginActivity extends com.jess.arms.base.BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.login_tel_et)
    EditText mTel;
    @BindView(R.id.login_pwd_et)
    EditText mPwd;
    @BindView(R.id.login_forgetpwd_tv)
    TextView mForgetPwd;
    @BindView(R.id.login_btn)
    Button mLogin;
    @BindView(R.id.login_register_tv)
    TextView mRegister;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource for the base activity to use as this screen's content.
        return R.layout.fragment_login;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // LoginModule is given this activity as its constructor argument, which is how the built
        // graph can reach the view for callbacks.
        DaggerLoginComponent
            .builder()
            .appComponent(appComponent)
            .loginModule(new LoginModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void onLoginSuccess(LoginResult result) {
        // The password is read from the field again at success time rather than from the result,
        // so the field must still hold what was submitted. It is trimmed first, so "  abc " is
        // stored as the hash of "abc".
        String password = mPwd.getText().toString().trim();
        // Only the value returned by PreferenceUtils.hash is written, under the key "password".
        // The phone number is not stored here.
        PreferenceUtils.putString(this, "password", PreferenceUtils.hash(password));
        showSuccessMessage("登录成功");
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText(R.string.login);

        StatusBarUtils.setColor(this, Color.parseColor("#434343"));
    }

    @OnClick({R.id.top_back_btn, R.id.login_btn, R.id.login_register_tv, R.id.login_forgetpwd_tv})
    public void onViewClicked(View view) {
        // One handler serves all four bound views. Ids not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.top_back_btn://关闭
                finish();
                break;
            case R.id.login_btn://登录
                // Both inputs are sent exactly as typed; this class does no checking of them.
                mPresenter.login(mTel.getText().toString(),mPwd.getText().toString());
                break;
            case R.id.login_register_tv://注册
                Intent registerIntent = new Intent(this, RegisterActivity.class);
                startActivity(registerIntent);
                // Login is finished after opening registration, so leaving registration does not
                // return here. The forgot-password path below keeps this screen on the stack.
                finish();

                break;
            case R.id.login_forgetpwd_tv://忘记密码
                Intent forgetPwdIntent = new Intent(this, ForgetPwdActivity.class);
                startActivity(forgetPwdIntent);
                break;
            default:
                break;
        }
    }
    /**
     * 显示信息
     */
    @Override
    public void showMessage(String message) {
        // Messages from the presenter are shown as error toasts using the application context, so
        // the toast does not hold this activity.
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 显示信息
     */
    @Override
    public void showSuccessMessage(@NonNull String message) {
        // Rejects a null message before building the success toast.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.success(this,message).show();
    }
}
