/*
 * Connects OrderHistoryActivity's nine view fields to views found under a source view; only the
 * back button gets a click listener, which calls onViewClicked(View). Each lookup throws with the
 * quoted field description if the view is missing or has the wrong type. unbind() clears every
 * field and the back listener once, and a second call throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
    private OrderHistoryActivity target;
    /**
     * The only clickable view, kept so unbind() can remove its listener.
     */
    private View backView;

    @UiThread
    public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
        this.target = target;

        // One lookup serves both the mBackImg field and the click method, so the description names
        // both.
        View view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.top_back_btn, "field 'mBackImg'", ImageView.class);
        backView = view;
        // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks
        // before they reach onViewClicked(View).
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The remaining views are bound as fields only, with no listeners.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitleTv'", TextView.class);
        target.mOrderHistoryTv = Utils.findRequiredViewAsType(source, R.id.order_history_tv, "field 'mOrderHistoryTv'", TextView.class);
        target.mOrderHistoryTv2 = Utils.findRequiredViewAsType(source, R.id.order_history_tv2, "field 'mOrderHistoryTv2'", TextView.class);
        target.mOrderHistoryTv3 = Utils.findRequiredViewAsType(source, R.id.order_history_tv3, "field 'mOrderHistoryTv3'", TextView.class);
        target.mOrderHistoryTv4 = Utils.findRequiredViewAsType(source, R.id.order_history_tv4, "field 'mOrderHistoryTv4'", TextView.class);
        target.mCursoImg = Utils.findRequiredViewAsType(source, R.id.order_history_cursor, "field 'mCursoImg'", ImageView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.order_history_viewpager, "field 'mViewpager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.order_history_tag, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderHistoryActivity target = this.target;
        // target is cleared first, so a second unbind() call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mTitleTv = null;
        target.mOrderHistoryTv = null;
        target.mOrderHistoryTv2 = null;
        target.mOrderHistoryTv3 = null;
        target.mOrderHistoryTv4 = null;
        target.mCursoImg = null;
        target.mViewpager = null;
        target.mTabLayout = null;

        // Detaching the listener stops the back button from calling into the activity after
        // unbinding.
        backView.setOnClickListener(null);
        backView = null;

    }
}
