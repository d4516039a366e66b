/*
 * Fills its tab with the shared empty-list layout and nothing else: no data is loaded and no
 * component is set up.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.guardian.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * The game page's 礼包 (gift packs) tab: nothing is served for it, so it shows the empty view.
 */
public class GameDetailFourthTabFragment extends BaseFragment<IPresenter> {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the returned view is added to the container by the fragment
        // framework.
        return inflater.inflate(R.layout.rcv_empty_view, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * No component is built, so nothing is injected into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }
}
