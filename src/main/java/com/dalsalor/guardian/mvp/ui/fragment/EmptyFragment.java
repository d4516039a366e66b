/*
 * Shows the rcv_empty_view layout as a fragment acting as the EmptyView for an EmptyPresenter,
 * which the EmptyComponent injects through a module that holds this fragment. Messages go out as
 * snackbars through UiUtils rather than toasts, activities start through UiUtils, and no data is
 * loaded in initData.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.EmptyComponent;
import com.dalsalor.guardian.di.module.EmptyModule;
import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.dalsalor.guardian.mvp.presenter.EmptyPresenter;

public class EmptyFragment extends com.jess.arms.base.BaseFragment<EmptyPresenter> implements EmptyContract.EmptyView {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rcv_empty_view, container, false);

    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // The module receives this fragment as the view and inject fills the presenter, so the
        // presenter is only available after this call.
        EmptyComponent
                .builder()
                .appComponent(appComponent)
                .emptyModule(new EmptyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here instead of inside the snackbar call.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

}
