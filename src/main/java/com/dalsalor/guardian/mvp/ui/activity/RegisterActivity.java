/*
 * Registration screen. The user enters a phone number, requests an SMS code, then enters the code
 * and a password, and must have the clause box ticked before the register request goes to the
 * presenter. The view contract callbacks start the resend countdown on the code button and show
 * error or success messages. On success they store a hash of the entered password in preferences
 * and close the screen. Both the top back button and the hardware back key open LoginActivity
 * rather than just leaving this screen.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.DebugLog;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.app.utils.SmsCountDownTimer;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerRegisterComponent;
import com.dalsalor.guardian.di.module.RegisterModule;
import com.dalsalor.guardian.mvp.contract.RegisterContract.LoginView;
import com.dalsalor.guardian.mvp.presenter.LoginPresenter2;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;

import es.dmoral.toasty.Toasty;

public class RegisterActivity extends com.jess.arms.base.BaseActivity<LoginPresenter2> implements LoginView {


    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.vertify_tel_et)
    EditText mVertifyTelEt;
    @BindView(R.id.vertify_code_et)
    EditText mVertifyCodeEt;
    @BindView(R.id.vertify_input_tv)
    TextView mVertifyInputTv;
    @BindView(R.id.password_verify_et)
    EditText mPasswordVerifyEt;
    @BindView(R.id.vertify_register_btn)
    Button mVertifyRegisterBtn;
    @BindView(R.id.vertify_clause_chb)
    CheckBox mClauseBox;
    @BindView(R.id.vertify_clause_tv)
    TextView mClauseTv;

    /**
     * Created in initData and cancelled and nulled in onDestroy, so startCountDown works only
     * between those two points.
     */
    private SmsCountDownTimer countDownTimer;
    private boolean clauseAgreed = true;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_vertify;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText(R.string.register_tv);
        StatusBarUtils.setStatusBar(this);
        // Gives the timer the code button to drive, a total of 120000 ms and a 1000 ms interval,
        // which means 120 ticks over two minutes.
        countDownTimer = new SmsCountDownTimer(mVertifyInputTv, 120000, 1000);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Every message passed here uses the error style, including the clause reminder in
        // onViewClicked.
        Toasty.error(getApplicationContext(), message).show();

    }

    @Override
    public void showSuccessMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.success(getApplicationContext(), message).show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void startCountDown() {
        countDownTimer.start();
    }

    @Override
    public void onRegisterSuccess(LoginResult result) {
        // The password field is read again at success time and trimmed. Its hash from
        // PreferenceUtils.hash is stored under "password" before the success toast, and then the
        // screen finishes.
        PreferenceUtils.put(RegisterActivity.this, "password", PreferenceUtils.hash(mPasswordVerifyEt.getText().toString().trim()));
        showSuccessMessage("注册成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled after the base teardown, and the field is nulled so it is not
        // reused.
        countDownTimer.cancelTimer();
        countDownTimer = null;
    }


    @OnClick({R.id.top_back_btn,
            R.id.vertify_input_tv,
            R.id.vertify_register_btn,
            R.id.vertify_clause_chb,
            R.id.vertify_clause_tv,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                // Opens LoginActivity explicitly and finishes this screen, so going back never
                // returns here.
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.vertify_input_tv:
                // The phone text is sent exactly as typed, with no local check before the request.
                mPresenter.sendVerifyCode(mVertifyTelEt.getText().toString());
                break;
            case R.id.vertify_register_btn:
                // The check reads the checkbox itself at click time. The arguments are phone, the
                // channel converted to a string with + "", password and code, all untrimmed.
                if (mClauseBox.isChecked())
                    mPresenter.register(mVertifyTelEt.getText().toString(), AppConfig.channel + "", mPasswordVerifyEt.getText().toString(), mVertifyCodeEt.getText().toString());
                else
                    showMessage("请先勾选条款");
                break;
            case R.id.vertify_clause_chb:
                clauseAgreed = mClauseBox.isChecked();
                DebugLog.log("isChecked==", clauseAgreed + "");
                break;
            // Tapping the clause text does nothing.
            case R.id.vertify_clause_tv:
                break;
            default:
                break;
        }
    }


    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the DI component with this activity as the view and injects mPresenter, which the
        // click handlers rely on.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run as well;
        // every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
