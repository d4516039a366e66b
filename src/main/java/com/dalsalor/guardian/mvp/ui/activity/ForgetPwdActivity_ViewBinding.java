/*
 * Binds ForgetPwdActivity's reset-password form to its fields: the back button and title, the
 * phone and code inputs, the reset_input_tv and reset_forgetpwd_tv text views, and the
 * new-password input. Clicks on back and on the two text views go to onViewClicked. unbind clears
 * the fields and listeners and throws on a second call.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View viewTopBackBtn;

  /**
   * Listener holders for the two clickable text views are kept apart from target's fields, so
   * unbind can detach them after those fields are nulled.
   */
  private View viewResetInputTv;

  private View viewResetForgetpwdTv;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", ImageView.class);
    viewTopBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTopTitleTv'", TextView.class);
    target.mResetTelEt = Utils.findRequiredViewAsType(source, R.id.reset_tel_et, "field 'mResetTelEt'", EditText.class);
    target.mResetCodeEt = Utils.findRequiredViewAsType(source, R.id.reset_code_et, "field 'mResetCodeEt'", EditText.class);
    // This TextView is bound both as a field and as a click source. The debounce drops a second
    // tap until the first has been handled.
    view = Utils.findRequiredView(source, R.id.reset_input_tv, "field 'mResetInputTv' and method 'onViewClicked'");
    target.mResetInputTv = Utils.castView(view, R.id.reset_input_tv, "field 'mResetInputTv'", TextView.class);
    viewResetInputTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Inputs are bound as fields only, with no listener, so unbind just nulls them.
    target.mPasswordResetEt = Utils.findRequiredViewAsType(source, R.id.password_reset_et, "field 'mPasswordResetEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_forgetpwd_tv, "field 'mResetForgetpwdTv' and method 'onViewClicked'");
    target.mResetForgetpwdTv = Utils.castView(view, R.id.reset_forgetpwd_tv, "field 'mResetForgetpwdTv'", TextView.class);
    viewResetForgetpwdTv = view;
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
    ForgetPwdActivity target = this.target;
    // A second unbind call fails here, because the binding is single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackBtn = null;
    target.mTopTitleTv = null;
    target.mResetTelEt = null;
    target.mResetCodeEt = null;
    target.mResetInputTv = null;
    target.mPasswordResetEt = null;
    target.mResetForgetpwdTv = null;

    // Only the three views with listeners are kept and detached here. This works after the field
    // nulling because these are separate references.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewResetInputTv.setOnClickListener(null);
    viewResetInputTv = null;
    viewResetForgetpwdTv.setOnClickListener(null);
    viewResetForgetpwdTv = null;
  }
}
