/*
 * Binds ChangePayPwdActivity's views. The constructor finds each required view in source, casts it
 * and assigns it to the activity's fields. The back and submit buttons get debounced listeners
 * that forward to onViewClicked. unbind nulls those fields, detaches the listeners and can succeed
 * only once.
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

public class ChangePayPwdActivity_ViewBinding implements Unbinder {
  private ChangePayPwdActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewTopBack;

  private View viewChangePay;

  @UiThread
  public ChangePayPwdActivity_ViewBinding(final ChangePayPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // field name appears in the error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewTopBack = view;
    // A debouncing listener keeps rapid repeat taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pay_btn, "field 'mChangePayBtn' and method 'onViewClicked'");
    target.mChangePayBtn = Utils.castView(view, R.id.change_pay_btn, "field 'mChangePayBtn'", Button.class);
    viewChangePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOldPwdEd = Utils.findRequiredViewAsType(source, R.id.change_old_pay_pwd_ed, "field 'mOldPwdEd'", EditText.class);
    target.mNewPwdEd = Utils.findRequiredViewAsType(source, R.id.change_new_pay_pwd_ed, "field 'mNewPwdEd'", EditText.class);
    target.mNewPwd2Ed = Utils.findRequiredViewAsType(source, R.id.change_new_pay_pwd2_ed, "field 'mNewPwd2Ed'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePayPwdActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mChangePayBtn = null;
    target.mOldPwdEd = null;
    target.mNewPwdEd = null;
    target.mNewPwd2Ed = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // classes.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewChangePay.setOnClickListener(null);
    viewChangePay = null;
  }
}
