/*
 * Shows the order-confirmation layout, with no views bound and no user actions of its own.
 * initView gives the base class the layout id, and setupActivityComponent builds the Dagger
 * component that injects the presenter. initData only styles the status bar. Messages appear as a
 * snackbar rather than a toast.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerEnsureOrderComponent;
import com.dalsalor.guardian.di.module.EnsureOrderModule;
import com.dalsalor.guardian.mvp.contract.EnsureOrderContract.EnsureOrderView;
import com.dalsalor.guardian.mvp.presenter.EnsureOrderPresenter;

/**
 * 确认下单
 */
public class EnsureOrderActivity extends com.jess.arms.base.BaseActivity<EnsureOrderPresenter>
        implements EnsureOrderView {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ensure_order;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here before UiUtils starts the screen.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Supplies this activity as the view to EnsureOrderModule and injects the presenter field.
        DaggerEnsureOrderComponent
                .builder()
                .appComponent(appComponent)
                .ensureOrderModule(new EnsureOrderModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before the snackbar is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.UiUtils.snackbarText(message);
    }
}
