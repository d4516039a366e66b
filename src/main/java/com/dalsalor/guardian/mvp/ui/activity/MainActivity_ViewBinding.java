/*
 * Connects MainActivity's fields to the views under a layout root. Each required view is found by
 * id and cast to its field's type, and the five bottom bar items also get a click listener that
 * forwards to onViewClicked. The bar views are also kept in fields of this binding, so unbind can
 * remove their listeners after clearing the activity's fields. unbind may run once; a second call
 * finds target null and throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as released.
     */
    private MainActivity target;

    /**
     * Held here because unbind nulls the activity's fields first and still needs these views to
     * remove their listeners.
     */
    private View viewLlHome;
    private View viewLlGame;
    private View viewLlComments;
    private View viewLlCharge;
    private View viewLlUser;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here, at bind time, with the quoted field
        // description in the error.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
        target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
        target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
        View view;
        // Bar items are fetched untyped first, so one view can be cast into the field and also
        // receive the listener. The description names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
        target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", RelativeLayout.class);
        viewLlHome = view;
        // The debouncing listener suppresses a rapid repeat click, so a double tap on a bar item
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvGame = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'mIvGame'", ImageView.class);
        target.mTvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mTvGame'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_game, "field 'mLlGame' and method 'onViewClicked'");
        target.mLlGame = Utils.castView(view, R.id.ll_game, "field 'mLlGame'", RelativeLayout.class);
        viewLlGame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvComments = Utils.findRequiredViewAsType(source, R.id.iv_comments, "field 'mIvComments'", ImageView.class);
        target.mTvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'mTvComments'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_comments, "field 'mLlComments' and method 'onViewClicked'");
        target.mLlComments = Utils.castView(view, R.id.ll_comments, "field 'mLlComments'", RelativeLayout.class);
        viewLlComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'mIvCharge'", ImageView.class);
        target.mTvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mTvCharge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_charge, "field 'mLlCharge' and method 'onViewClicked'");
        target.mLlCharge = Utils.castView(view, R.id.ll_charge, "field 'mLlCharge'", RelativeLayout.class);
        viewLlCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", ImageView.class);
        target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user, "field 'mLlUser' and method 'onViewClicked'");
        target.mLlUser = Utils.castView(view, R.id.ll_user, "field 'mLlUser'", RelativeLayout.class);
        viewLlUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The root layout is bound last; it has no listener, so unbind only clears its field.
        target.mActivityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'mActivityMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local before the field is nulled, so the activity's fields can
        // still be cleared after the binding marks itself released.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mIvHome = null;
        target.mTvHome = null;
        target.mLlHome = null;
        target.mIvGame = null;
        target.mTvGame = null;
        target.mLlGame = null;
        target.mIvComments = null;
        target.mTvComments = null;
        target.mLlComments = null;
        target.mIvCharge = null;
        target.mTvCharge = null;
        target.mLlCharge = null;
        target.mIvUser = null;
        target.mTvUser = null;
        target.mLlUser = null;
        target.mActivityMain = null;

        // Removing the listeners lets the views stop referring to the activity through them. The
        // local view fields make this possible after the activity's fields are gone.
        viewLlHome.setOnClickListener(null);
        viewLlHome = null;
        viewLlGame.setOnClickListener(null);
        viewLlGame = null;
        viewLlComments.setOnClickListener(null);
        viewLlComments = null;
        viewLlCharge.setOnClickListener(null);
        viewLlCharge = null;
        viewLlUser.setOnClickListener(null);
        viewLlUser = null;
    }
}
