/*
 * Shows order records as tabbed pages. initData(Bundle) builds a three-entry title list, passes it
 * with the support fragment manager to OrderPagerAdapter, and links the TabLayout to the
 * ViewPager. The back button closes the screen, and messages appear as a snackbar.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ActivityUtils;
import com.dalsalor.guardian.di.component.OrderHistoryActivityComponent;
import com.dalsalor.guardian.di.module.OrderHistoryActivityModule;
import com.dalsalor.guardian.mvp.contract.OrderHistoryContract;
import com.dalsalor.guardian.mvp.presenter.SettingsPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.OrderPagerAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryActivity extends BaseActivity<SettingsPresenter> implements OrderHistoryContract.View {
    private static final String[] tabTitles = new String[]{
            "充值中", "已完成", "异常订单", "待支付"
    };
    private int tabIndex = 0;
    @BindView(R.id.top_back_btn)
    ImageView mBackImg;
    @BindView(R.id.top_title_tv)
    TextView mTitleTv;
    @BindView(R.id.order_history_tv)
    TextView mOrderHistoryTv;
    @BindView(R.id.order_history_tv2)
    TextView mOrderHistoryTv2;
    @BindView(R.id.order_history_tv3)
    TextView mOrderHistoryTv3;
    @BindView(R.id.order_history_tv4)
    TextView mOrderHistoryTv4;
    @BindView(R.id.order_history_cursor)
    ImageView mCursoImg;
    @BindView(R.id.order_history_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.order_history_tag)
    TabLayout mTabLayout;
    private int selectedTab = 0;
    private int scrollOffset = 0;
    /**
     * Filled by initTitles() and read through getTabTitles(); its order is the tab order passed to
     * the pager adapter.
     */
    private List<String> titles;
    private OrderPagerAdapter pagerAdapter;

    /**
     * Always builds a new list of three titles, replacing any earlier one.
     */
    private void initTitles() {
        titles = new ArrayList<>();
        titles.add("充值中");
        titles.add("已完成");
        titles.add("异常订单");
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_history;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        OrderHistoryActivityComponent.builder().appComponent(appComponent)
                .orderHistoryActivityModule(new OrderHistoryActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActivityUtils.init(OrderHistoryActivity.this);
        // The title is a literal string, not a resource.
        mTitleTv.setText("订单记录");
        //init titles
        initTitles();
        // The adapter gets the fragment manager plus the three titles from initTitles().
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), getTabTitles());
        mViewpager.setAdapter(pagerAdapter);
        // Called after setAdapter, so the TabLayout links to a pager that already has its adapter.
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Messages appear as a snackbar, not a toast.
        com.jess.arms.utils.UiUtils.snackbarText(message);
    }

    /**
     * Never returns null: if initTitles() has not run it creates an empty list. A caller that gets
     * that list keeps it even after initTitles() assigns a new one.
     */
    public List<String> getTabTitles() {
        if (titles == null) titles = new ArrayList<>();
        return titles;
    }

    @OnClick(R.id.top_back_btn)
    public void onViewClicked(View view) {
        // Only the back button is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }
}
