/*
 * Lets the signed-in user ask for a withdrawal and shows their balance. initData binds the views
 * and shows the balance kept in GuardianApplication's user data at once. It then asks the
 * presenter for a fresh balance, which comes back through showBalance. The withdraw button hands
 * the four fields to the presenter, whose outcome returns as showMessage toasts, and the record
 * link opens WithdrawalsRecordActivity through launchActivity.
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
import com.dalsalor.guardian.di.component.DaggerWithdrawalsComponent;
import com.dalsalor.guardian.di.module.WithdrawalsModule;
import com.dalsalor.guardian.mvp.contract.WithdrawalsContract;
import com.dalsalor.guardian.mvp.presenter.WithdrawalsPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.UiUtils;

/** 提现: amount, Alipay account, account holder's name and pay password; 提现记录 at the top right. */
public class WithdrawalsActivity extends BaseActivity<WithdrawalsPresenter> implements WithdrawalsContract.View {
    private TextView mBalance;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity passed to WithdrawalsModule as the view,
        // then injects this activity.
        DaggerWithdrawalsComponent.builder().appComponent(appComponent).withdrawalsModule(new WithdrawalsModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdrawals;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.withdrawals_title);
        findViewById(R.id.top_back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.tv_withdrawals_record).setOnClickListener(v -> launchActivity(new Intent(this, WithdrawalsRecordActivity.class)));
        mBalance = findViewById(R.id.tv_withdrawals_balance);
        // The stored value fills the field at once; the answer to getBalance below overwrites it
        // later through showBalance.
        mBalance.setText(GuardianApplication.getUserData().getBalance());
        EditText money = findViewById(R.id.et_withdrawals_money);
        EditText alipay = findViewById(R.id.et_withdrawals_alipay);
        EditText name = findViewById(R.id.et_withdrawals_name);
        EditText payPwd = findViewById(R.id.et_withdrawals_paypwd);
        // The amount, account and name are trimmed, but the pay password goes as typed, so leading
        // or trailing spaces stay part of it; every check on the values is left to the presenter.
        findViewById(R.id.btn_withdrawals).setOnClickListener(v -> mPresenter.withdraw(money.getText().toString().trim(),
                alipay.getText().toString().trim(), name.getText().toString().trim(), payPwd.getText().toString()));
        // Requested last, after mBalance is assigned, because showBalance writes into that field.
        mPresenter.getBalance();
    }

    @Override
    public void showBalance(String balance) {
        mBalance.setText(balance);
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
