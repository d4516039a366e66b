/*
 * Connects NickNameActivity's four view fields to views found under a source view and sends clicks
 * on the back and confirm buttons to the same onViewClicked(View), which tells them apart by view
 * id. Each lookup throws with the quoted field description if the view is missing or has the wrong
 * type. The two clickable views are kept so unbind() can detach their listeners; unbind() clears
 * everything once, and a second call throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class NickNameActivity_ViewBinding implements Unbinder {
    private NickNameActivity target;
    /**
     * Back button, kept so unbind() can remove its click listener.
     */
    private View backView;
    /**
     * Confirm button, kept for the same reason as backView.
     */
    private View confirmView;

    @UiThread
    public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
        // One lookup serves both the mBack field and the click method, so the description names
        // both.
        View view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
        backView = view;
        // Back clicks go through ButterKnife's debouncing listener, which drops rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mNickNameEd = Utils.findRequiredViewAsType(source, R.id.nickename_et, "field 'mNickNameEd'", EditText.class);
        // Same pattern for the confirm button: one lookup, then a cast to Button for the field.
        View view1 = Utils.findRequiredView(source, R.id.nickename_btn, "field 'mNickNameBtn' and method 'onViewClicked'");
        target.mNickNameBtn = Utils.castView(view1, R.id.nickename_btn, "field 'mNickNameBtn'", Button.class);
        confirmView = view1;
        // Debouncing also keeps a quick double tap on confirm from sending two nickname updates.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NickNameActivity target = this.target;
        // target is cleared first, so a second unbind() call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBack = null;
        target.mNickNameEd = null;
        target.mNickNameBtn = null;

        // Both listeners are removed, so neither button calls into the activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

    }
}
