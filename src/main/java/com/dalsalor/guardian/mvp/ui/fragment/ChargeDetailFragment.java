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

/**
 * This fragment shows the charge detail layout and consumes touches on its root.
 */
public class ChargeDetailFragment extends com.jess.arms.base.e<OrderPresenter> implements OrderView, View.OnTouchListener {

    public static ChargeDetailFragment newInstance() {
        ChargeDetailFragment fragment = new ChargeDetailFragment();
        return fragment;
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_charge_detail, container, false);
        // The root's touches go to onTouch below, which consumes them all.
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    public void a(com.jess.arms.a.a.a_2 appComponent) {
        ChargeDetailComponent
                .builder()
                .appComponent(appComponent)
                .chargeDetailModule(new ChargeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void a(Bundle savedInstanceState) {

    }

    @Override
    public void b_(@NonNull String message) {
        com.jess.arms.e.d.a(message);
        es.dmoral.toasty.Toasty.b(getActivity().getApplicationContext(),message).show();
    }

    @Override
    public void a(@NonNull Intent intent) {
        com.jess.arms.e.d.a(intent);
        com.jess.arms.e.e.a(intent);
    }

    @Override
    public void b() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar is made transparent again each time the fragment is shown; other screens
        // may have changed it in the meantime.
        if (!hidden) {
            // It is called only from API 21 up; below that the status bar is left unchanged.
            if (Build.VERSION.SDK_INT >= 21)
                StatusBarUtils.setTransparentStatusBar(getActivity());
        }
    }

}
