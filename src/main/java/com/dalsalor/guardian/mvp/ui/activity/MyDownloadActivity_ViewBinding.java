/*
 * Connects MyDownloadActivity's three view fields to views found under a source view and sends
 * clicks on the back button to onViewClicked(View). The constructor looks up each view by id, and
 * Utils throws with the quoted field description if a view is missing or has the wrong type.
 * unbind() undoes this once: it clears the fields and the click listener, and a second call
 * throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class MyDownloadActivity_ViewBinding implements Unbinder{
    private MyDownloadActivity target;
    /**
     * Kept so unbind() can detach the click listener from the back button.
     */
    private View backView;
    @UiThread
    public MyDownloadActivity_ViewBinding(final MyDownloadActivity target,View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
        // One lookup serves both the mBack field and the click method, so the description names
        // both.
        View view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
        backView = view;
        // Sends back-button clicks to onViewClicked(View) through ButterKnife's debouncing
        // listener, which drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mRcvGetDownloadUrl = Utils.findRequiredViewAsType(source, R.id.rcv_get_download_url, "field 'mRcvGetDownloadUrl'", RecyclerView.class);


    }


    @Override
    @CallSuper
    public void unbind() {
        MyDownloadActivity target = this.target;
        // target is cleared before the fields, so any later unbind() call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBack = null;
        target.mRcvGetDownloadUrl = null;

        // Removing the listener stops the back button from calling into the activity after
        // unbinding.
        backView.setOnClickListener(null);
        backView = null;

    }
}
