/*
 * Binds UserCenterFragment's view fields to views found inside a given root and connects ten of
 * them to the fragment's onViewClicked through debounced click listeners. Each lookup fails at
 * once if the id is missing or the view has the wrong type, so a layout change shows up at bind
 * time. unbind reverses everything: it nulls the fragment's fields, detaches each listener and
 * clears its own references, and a second call throws.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

public class UserCenterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as the marker that bindings were
     * already cleared.
     */
    private UserCenterFragment target;

    /**
     * These ten fields keep each clickable view so unbind can remove its listener; the balance
     * text has no listener and no field here.
     */
    private View view2131624374;
    private View view2131624373;
    private View view2131624377;
    private View view2131624385;
    private View view2131624375;
    private View view2131624384;
    private View view2131624383;
    private View view2131624379;
    private View view2131624389;
    private View view2131624387;

    /**
     * Must run on the main thread because it reads and changes views; source is the root that is
     * searched.
     */
    @UiThread
    public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is not found in source.
        view = Utils.findRequiredView(source, R.id.user_username_tv, "field 'mUserTvLoginTitle' and method 'onViewClicked'");
        // castView checks that the view is a TextView and fails with the field name otherwise.
        target.mUserTvLoginTitle = Utils.castView(view, R.id.user_username_tv, "field 'mUserTvLoginTitle'", TextView.class);
        view2131624373 = view;
        // ButterKnife's debouncing listener ignores further clicks, on any view using it, until a
        // re-enable posted to the view has run, so a quick double tap does not launch two
        // activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view; onViewClicked chooses its branch by that view's id.
                target.onViewClicked(p0);
            }
        });
        // The icon image shares the name's branch in onViewClicked.
        view = Utils.findRequiredView(source, R.id.user_icon_img, "field 'mUserIconImg' and method 'onViewClicked'");
        target.mUserIconImg = Utils.castView(view, R.id.user_icon_img, "field 'mUserIconImg'", RoundImageView.class);
        view2131624374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_message_lay, "field 'mMessagelayout' and method 'onViewClicked'");
        target.mMessagelayout = Utils.castView(view, R.id.user_message_lay, "field 'mMessagelayout'", RelativeLayout.class);
        view2131624377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_recharge_lay, "field 'mRechargelayout' and method 'onViewClicked'");
        target.mRechargelayout = Utils.castView(view, R.id.user_recharge_lay, "field 'mRechargelayout'", RelativeLayout.class);
        view2131624385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_download_lay, "field 'mDownloadlay' and method 'onViewClicked'");
        target.mDownloadlay = Utils.castView(view, R.id.user_download_lay, "field 'mDownloadlay'", RelativeLayout.class);
        view2131624375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The service row's listener reaches onViewClicked even before service data arrives; the
        // fragment handles that case itself.
        view = Utils.findRequiredView(source, R.id.user_service_lay, "field 'mServicelayout' and method 'onViewClicked'");
        target.mServicelayout = Utils.castView(view, R.id.user_service_lay, "field 'mServicelayout'", RelativeLayout.class);
        view2131624384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found and type-checked in one call; it gets no listener, so no view field is kept for
        // it.
        target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.withdrawals_balance_tv, "field 'mBalanceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.withdrawals_btn, "field 'mWithdrawalsTv' and method 'onViewClicked'");
        target.mWithdrawalsTv = Utils.castView(view, R.id.withdrawals_btn, "field 'mWithdrawalsTv'", TextView.class);
        view2131624379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The row and the view at withdrawals_btn get separate listeners and lead to different
        // screens.
        view = Utils.findRequiredView(source, R.id.user_withdrawals_lay, "field 'mWithdrawalsLayout' and method 'onViewClicked'");
        target.mWithdrawalsLayout = Utils.castView(view, R.id.user_withdrawals_lay, "field 'mWithdrawalsLayout'", RelativeLayout.class);
        view2131624383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_comment_lay, "field 'mCommentLayout' and method 'onViewClicked'");
        target.mCommentLayout = Utils.castView(view, R.id.user_comment_lay, "field 'mCommentLayout'", RelativeLayout.class);
        view2131624389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the ten clickable views; each new clickable view needs a field here and a
        // matching release in unbind.
        view = Utils.findRequiredView(source, R.id.user_question_lay, "field 'mQuestionLayout' and method 'onViewClicked'");
        target.mQuestionLayout = Utils.castView(view, R.id.user_question_lay, "field 'mQuestionLayout'", RelativeLayout.class);
        view2131624387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCenterFragment target = this.target;
        // Calling unbind twice throws here before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call hits the check above.
        this.target = null;

        // After these, the fragment's bound fields are null, so its callbacks must not use them
        // once its view is destroyed.
        target.mUserTvLoginTitle = null;
        target.mUserIconImg = null;
        target.mMessagelayout = null;
        target.mRechargelayout = null;
        target.mDownloadlay = null;
        target.mServicelayout = null;
        target.mBalanceTv = null;
        target.mWithdrawalsTv = null;
        target.mWithdrawalsLayout = null;
        target.mCommentLayout = null;
        target.mQuestionLayout = null;

        // Removing each listener drops the anonymous class that holds target, so the views no
        // longer keep the fragment reachable.
        view2131624373.setOnClickListener(null);
        view2131624373 = null;
        view2131624374.setOnClickListener(null);
        view2131624374 = null;
        view2131624377.setOnClickListener(null);
        view2131624377 = null;
        view2131624385.setOnClickListener(null);
        view2131624385 = null;
        view2131624375.setOnClickListener(null);
        view2131624375 = null;
        view2131624384.setOnClickListener(null);
        view2131624384 = null;
        view2131624379.setOnClickListener(null);
        view2131624379 = null;
        view2131624383.setOnClickListener(null);
        view2131624383 = null;
        view2131624389.setOnClickListener(null);
        view2131624389 = null;
        view2131624387.setOnClickListener(null);
        view2131624387 = null;
    }
}
