/*
 * Lets the user top up an account balance. It shows the balance and phone number from the
 * application's user data and lets a preset amount tile or typed text fill the amount field. On
 * pay it checks that field and passes the text to the presenter's recharge call. The contract
 * method payWithAlipay takes an order string and runs the Alipay SDK on a worker thread.
 * payHandler gets the result map back on the main thread; on success it refreshes the balance and
 * opens the order history, and showBalance updates the balance text whenever the presenter
 * supplies one.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerPtbPayComponent;
import com.dalsalor.guardian.di.module.PtbPayModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.mvp.contract.BalanceContract.BalanceView;
import com.dalsalor.guardian.mvp.presenter.BalancePresenter;
import com.dalsalor.guardian.mvp.model.entity.PayResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;

import es.dmoral.toasty.Toasty;

import java.util.Map;

/**
 * mPresenter, used by the click and payment paths, is the BalancePresenter injected in
 * setupActivityComponent, so those paths need injection to have run first.
 */
public class PtbPayActivity extends com.jess.arms.base.BaseActivity<BalancePresenter> implements BalanceView {


    /**
     * Bound fields are package-visible because the binding class assigns them directly; they
     * become null again after unbind.
     */
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_money_30)
    TextView mTvMoney30;
    @BindView(R.id.tv_money_50)
    TextView mTvMoney50;
    @BindView(R.id.tv_money_100)
    TextView mTvMoney100;
    @BindView(R.id.tv_money_300)
    TextView mTvMoney300;
    @BindView(R.id.tv_money_500)
    TextView mTvMoney500;
    @BindView(R.id.tv_money_1000)
    TextView mTvMoney1000;
    /**
     * The only source of the amount sent on pay: tiles just write text into it. A typed value
     * therefore wins over the last tile, even though that tile still shows as selected.
     */
    @BindView(R.id.et_money)
    EditText mEditTextMoney;
    @BindView(R.id.tv_money_5000)
    TextView mTvMoney5000;
    @BindView(R.id.tv_money_10000)
    TextView mTvMoney10000;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_charge_ptb_detail;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText("平台币充值");
        // The user data is used without a null check, so it must already be set before this screen
        // opens. Balance and phone are read once here; afterwards the balance changes only through
        // showBalance.
        UserDataBean userData = GuardianApplication.getUserData();
        mTvMoney.setText(userData.getBalance());
        mTvAccount.setText(userData.getPhone());
        // Only the highlight is set on entry; the amount field keeps whatever the layout gives it,
        // because only a tile click writes text into it.
        mTvMoney100.setSelected(true);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before anything is started.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    /**
     * Success messages use a snackbar, while showMessage always uses the error-styled toast.
     */
    public void showSuccessMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.UiUtils.snackbarText(message);
    }

    @Override
    public void showMessage(String message) {
        // Every message routed here, including the amount validation prompts in onViewClicked,
        // appears in the error style.
        Toasty.error(this, message).show();
    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick({R.id.btn_pay,
            R.id.tv_money_30,
            R.id.tv_money_50,
            R.id.tv_money_100,
            R.id.tv_money_300,
            R.id.tv_money_500,
            R.id.tv_money_1000,
            R.id.tv_money_5000,
            R.id.tv_money_10000,
            R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            // Every tile case clears all tiles first, so only one stays highlighted, then writes
            // its amount. For example, tapping 500 after 100 leaves only the 500 tile selected and
            // the field reading "500".
            case R.id.tv_money_30:
                clearSelection();
                mTvMoney30.setSelected(true);
                mEditTextMoney.setText("30");
                break;
            case R.id.tv_money_50:
                clearSelection();
                mTvMoney50.setSelected(true);
                mEditTextMoney.setText("50");
                break;
            case R.id.tv_money_100:
                clearSelection();
                mTvMoney100.setSelected(true);
                mEditTextMoney.setText("100");
                break;
            case R.id.tv_money_300:
                clearSelection();
                mTvMoney300.setSelected(true);
                mEditTextMoney.setText("300");
                break;
            case R.id.tv_money_500:
                clearSelection();
                mTvMoney500.setSelected(true);
                mEditTextMoney.setText("500");
                break;
            case R.id.tv_money_1000:
                clearSelection();
                mTvMoney1000.setSelected(true);
                mEditTextMoney.setText("1000");
                break;
            case R.id.tv_money_5000:
                clearSelection();
                mTvMoney5000.setSelected(true);
                mEditTextMoney.setText("5000");
                break;
            case R.id.tv_money_10000:
                clearSelection();
                mTvMoney10000.setSelected(true);
                mEditTextMoney.setText("10000");
                break;
            case R.id.btn_pay:
                // Empty text gets its own message. Text that does not parse as an int, such as
                // "12.5" or a number above Integer.MAX_VALUE, lands in the catch. "0" or "-3"
                // parse but fail the value < 1 check. The original string, not the parsed int, is
                // what reaches recharge, so "007" is sent as typed.
                String amount = mEditTextMoney.getText().toString();
                if (!TextUtils.isEmpty(amount)) {
                    try {
                        int value = Integer.valueOf(amount);
                        if (value < 1) {
                            showMessage("金额必须大于1");
                        } else {
                            mPresenter.recharge(amount);
                        }
                    } catch (Exception e) {
                        showMessage("请输入正确的金额");
                    }
                } else {
                    showMessage("充值金额不能为空");
                }


                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // TextUtils.equals returns false for a missing status, so a null status, like any
                // status other than "9000", only shows the failure toast. On success the balance
                // refresh is requested before the order history opens.
                mPresenter.refreshBalance();
                Intent intent = new Intent(PtbPayActivity.this, OrderHistoryActivity.class);
                PtbPayActivity.this.launchActivity(intent);
                Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Must list every tile: a tile left out here would stay highlighted next to the newly chosen
     * one.
     */
    public void clearSelection() {
        mTvMoney30.setSelected(false);
        mTvMoney50.setSelected(false);
        mTvMoney100.setSelected(false);
        mTvMoney300.setSelected(false);
        mTvMoney500.setSelected(false);
        mTvMoney1000.setSelected(false);
        mTvMoney5000.setSelected(false);
        mTvMoney10000.setSelected(false);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the DI component with this activity as the view and injects mPresenter into it.
        DaggerPtbPayComponent
                .builder()
                .appComponent(appComponent)
                .ptbPayModule(new PtbPayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showBalance(String yuan) {
        // The text is shown exactly as received, with no formatting.
        mTvMoney.setText(yuan);
    }


    @Override
    public void payWithAlipay(final String payInfo) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread instead of the
        // main thread. The true argument asks the SDK to show its loading UI.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() { // 构造PayTask 对象
                PayTask alipay = new PayTask(PtbPayActivity.this); // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                Log.i("msp", result.toString());

                // The result map travels in msg.obj to payHandler, which reads it on the main
                // thread.
                Message msg = new Message();
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // The thread is neither kept nor joined; its only output is the message sent to
        // payHandler.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
