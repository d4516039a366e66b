/*
 * Shows the charge-detail layout as a fragment that acts as the OrderView for an OrderPresenter,
 * which a Dagger component built from the app component and a module holding this fragment
 * injects. Its root view swallows touches, messages appear as info toasts, activities start
 * through UiUtils, and the status bar is made transparent each time the fragment is shown again
 * after being hidden.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.ChargeDetailComponent;
import com.dalsalor.guardian.di.module.ChargeDetailModule;
import com.dalsalor.guardian.mvp.contract.OrderContract.OrderView;
import com.dalsalor.guardian.mvp.presenter.OrderPresenter;

public class ChargeDetailFragment extends com.jess.arms.base.BaseFragment<OrderPresenter> implements OrderView, View.OnTouchListener {

    /**
     * No arguments are put on the fragment, so this has the same effect as calling the
     * constructor.
     */
    public static ChargeDetailFragment newInstance() {
        ChargeDetailFragment fragment = new ChargeDetailFragment();
        return fragment;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_charge_detail, container, false);
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        ChargeDetailComponent
                .builder()
                .appComponent(appComponent)
                .chargeDetailModule(new ChargeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Needs the fragment to be attached, since getActivity() is null otherwise; the
        // application context keeps the toast from holding on to the activity.
        es.dmoral.toasty.Toasty.info(getActivity().getApplicationContext(),message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch that reaches the root, so taps on empty areas do not
        // fall through to views behind this fragment.
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the hidden state flips, not on the first add, and then only on API 21 or
        // higher.
        if (!hidden) {
            if (Build.VERSION.SDK_INT >= 21)
                StatusBarUtils.setTransparentStatusBar(getActivity());
        }
    }

}
