/*
 * Screen for setting the pay password. The button sends the user id and both entries, trimmed, to
 * PayPasswordPresenter, which reports back through onResetSuccess or showResetFailure. Success
 * shows a message and closes the screen, while failure shows the presenter's message and leaves
 * the inputs as they are.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.di.component.SetPayPwdComponent;
import com.dalsalor.guardian.di.module.SetPayPwdModule;
import com.dalsalor.guardian.mvp.contract.PayPasswordContract;
import com.dalsalor.guardian.mvp.presenter.PayPasswordPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.UiUtils;

/** 设置支付密码: the pay password, twice. */
public class SetPayPwdActivity extends BaseActivity<PayPasswordPresenter> implements PayPasswordContract.PayPasswordView {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SetPayPwdComponent.builder().appComponent(appComponent).setPayPwdModule(new SetPayPwdModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.set_pay_pwd);
        findViewById(R.id.top_back_btn).setOnClickListener(v -> finish());
        EditText pwd = findViewById(R.id.set_pay_pwd_ed);
        EditText pwd2 = findViewById(R.id.set_pay_pwd2_ed);
        // Both texts are read at click time, not when the listener is set, and trimmed, so "1234 "
        // is sent as "1234". No check on the two values happens here.
        findViewById(R.id.set_pay_btn).setOnClickListener(v -> mPresenter.resetPayPassword(GuardianApplication.getUserData().getId(),
                pwd.getText().toString().trim(), pwd2.getText().toString().trim()));
    }

    @Override
    public void onResetSuccess() {
        // The toast is shown before finish and on the application context, so it stays up after
        // the screen closes.
        showMessage(getString(R.string.set_pay_pwd_success));
        finish();
    }

    @Override
    public void showResetFailure(String message) {
        // Failure only shows the message, and the screen stays open for another try.
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(getApplicationContext(), message);
    }

    @Override
    public void launchActivity(Intent intent) {
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
