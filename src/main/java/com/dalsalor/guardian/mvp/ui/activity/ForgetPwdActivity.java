/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a new password. A
 * tap on the send-code label asks the presenter to send a code to the typed number. A tap on the
 * reset label passes the number, the new password and the code to the presenter. startCountDown
 * runs a two-minute SmsCountDownTimer on the send-code label; initData creates that timer and
 * onDestroy stops it. Errors show as error toasts and successes as success toasts.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.SmsCountDownTimer;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerForgetPwdComponent;
import com.dalsalor.guardian.di.module.ForgetPwdModule;
import com.dalsalor.guardian.mvp.contract.ForgetPwdContract.ForgetPwdView;
import com.dalsalor.guardian.mvp.presenter.ForgetPwdPresenter;

import es.dmoral.toasty.Toasty;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends com.jess.arms.base.BaseActivity<ForgetPwdPresenter>
        implements ForgetPwdView {
    @BindView(R.id.top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.top_title_tv)
    TextView mTopTitleTv;
    @BindView(R.id.reset_tel_et)
    EditText mResetTelEt;
    @BindView(R.id.reset_code_et)
    EditText mResetCodeEt;
    @BindView(R.id.reset_input_tv)
    TextView mResetInputTv;
    @BindView(R.id.password_reset_et)
    EditText mPasswordResetEt;
    @BindView(R.id.reset_forgetpwd_tv)
    TextView mResetForgetpwdTv;

    /**
     * Lives from initData until onDestroy, which sets it to null.
     */
    private SmsCountDownTimer countDownTimer;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.user_forget_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity once super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void startCountDown() {
        // Requires the timer created in initData(Bundle). It counts down on the send-code text view.
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Depends on initData(Bundle) having created the timer. The timer is stopped and dropped so it
        // stops updating, and no longer refers to, the view of this destroyed screen.
        countDownTimer.stop();
        countDownTimer = null;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerForgetPwdComponent
                .builder()
                .appComponent(appComponent)
                .forgetPwdModule(new ForgetPwdModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(String message) {
        // Every message passed to this method appears in the error style.
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTopTitleTv.setText((R.string.forget_password));
        StatusBarUtils.setStatusBar(this);

        // A total of 120000 ms with a 1000 ms tick gives 120 ticks, that is two minutes, shown on
        // mResetInputTv.
        countDownTimer = new SmsCountDownTimer(mResetInputTv, 120000L, 1000L);

    }


    @Override
    public void showSuccessMessage(@NonNull String message) {
        // A null message fails here before the success toast is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.success(getApplicationContext(), message).show();
    }

    @OnClick({R.id.top_back_btn, R.id.reset_input_tv, R.id.reset_forgetpwd_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.reset_input_tv:
                // The number is passed as typed, with no check here; an empty box sends an empty
                // string.
                mPresenter.sendVerifyCode(mResetTelEt.getText().toString());
                break;
            case R.id.reset_forgetpwd_tv:
                // The order is phone, new password, then code, which differs from the order of the
                // boxes among the fields above; any change must keep it matching resetPassword's
                // parameters.
                mPresenter.resetPassword(mResetTelEt.getText().toString(), mPasswordResetEt.getText().toString(), mResetCodeEt.getText().toString());
                break;
        }
    }
}
