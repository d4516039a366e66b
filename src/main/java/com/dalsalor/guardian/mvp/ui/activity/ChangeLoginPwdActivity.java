/*
 * Changes the login password. On a tap it sends the user id, the stored "password" preference and
 * the three trimmed inputs to the presenter. When the presenter calls onPasswordChanged, the
 * stored preference is replaced with PreferenceUtils.hash of the new password and the screen
 * closes.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.ChangeLoginPwdComponentFactory;
import com.dalsalor.guardian.di.module.ChangeLoginPwdModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.mvp.contract.ChangeLoginPwdContract.ChangeLoginPwdContractView;
import com.dalsalor.guardian.mvp.presenter.ChangeLoginPwdPresenter;
import com.jess.arms.base.BaseActivity;

import es.dmoral.toasty.Toasty;

/**
 * 修改登录密码页面
 */
public class ChangeLoginPwdActivity extends BaseActivity<ChangeLoginPwdPresenter> implements ChangeLoginPwdContractView {

    @BindView(R.id.top_back_btn) ImageView mBack;          //回退
    @BindView(R.id.top_title_tv) TextView mTitle;          //标题

    @BindView(R.id.change_login_btn) Button mChangeLoginBtn;      //修改登录密码

    @BindView(R.id.change_old_login_pwd_ed) EditText mOldPwdEd;   //旧密码
    @BindView(R.id.change_new_login_pwd_ed) EditText mNewPwdEd;   //新密码
    @BindView(R.id.change_new_login_pwd2_ed) EditText mNewPwd2Ed; //重新输入新密码

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_login_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText(R.string.charge_pwd);
    }

    /**
     * The back and submit buttons share this handler, which dispatches on the view id.
     */
    @OnClick({R.id.top_back_btn,R.id.change_login_btn})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.change_login_btn:            //修改登录密码
                String appUserId = GuardianApplication.getUserData().getId();
                // If the "password" preference is empty or missing, an error is shown and the
                // presenter is never called.
                String oldPwd = PreferenceUtils.getString(ChangeLoginPwdActivity.this,"password");
                if(TextUtils.isEmpty(oldPwd)){
                    showError("获取数据出错");
                }else{
                    // All three inputs are trimmed before they are passed on. This activity does
                    // no checking of its own beyond the stored value.
                    mPresenter.changeLoginPwd(appUserId,oldPwd,mOldPwdEd.getText().toString().trim(),mNewPwdEd.getText().toString().trim(),mNewPwd2Ed.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        ChangeLoginPwdComponentFactory
                .builder()
                .appComponent(appComponent)
                .changeLoginPwdModule(new ChangeLoginPwdModule(this))
                .build().inject(this);
    }

    @Override
    public void showError(String message) {
        Toasty.error(getApplicationContext(),message).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Uses the info style, unlike the success style in AccountActivity.
        Toasty.info(getApplicationContext(),message).show();
    }

    @Override
    public void onPasswordChanged() {
        showMessage("修改登录密码成功");
        // The new password is read again from the field when this callback runs, so the stored
        // hash reflects the field's contents at that moment. It is trimmed the same way as on
        // submit.
        PreferenceUtils.putString(this,"password",PreferenceUtils.hash(mNewPwdEd.getText().toString().trim()));
        finish();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }
}
