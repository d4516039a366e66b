/*
 * Binds ChangeLoginPwdActivity's back button, title, submit button and the three password inputs
 * (old, new, new again) to its fields and sends back and submit clicks to onViewClicked. unbind
 * clears everything and throws if called a second time.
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

public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
  private ChangeLoginPwdActivity target;

  private View viewTopBackBtn;

  /**
   * Kept so unbind can remove the submit button's listener. The inputs have no listener and need
   * no such field.
   */
  private View viewChangeLoginBtn;

  @UiThread
  public ChangeLoginPwdActivity_ViewBinding(final ChangeLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewTopBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // This is a required lookup: a layout without change_login_btn makes the constructor throw
    // rather than leave mChangeLoginBtn null.
    view = Utils.findRequiredView(source, R.id.change_login_btn, "field 'mChangeLoginBtn' and method 'onViewClicked'");
    target.mChangeLoginBtn = Utils.castView(view, R.id.change_login_btn, "field 'mChangeLoginBtn'", Button.class);
    viewChangeLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOldPwdEd = Utils.findRequiredViewAsType(source, R.id.change_old_login_pwd_ed, "field 'mOldPwdEd'", EditText.class);
    target.mNewPwdEd = Utils.findRequiredViewAsType(source, R.id.change_new_login_pwd_ed, "field 'mNewPwdEd'", EditText.class);
    target.mNewPwd2Ed = Utils.findRequiredViewAsType(source, R.id.change_new_login_pwd2_ed, "field 'mNewPwd2Ed'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLoginPwdActivity target = this.target;
    // Because target also acts as the bound flag, this check and the nulling on the next line make
    // a repeated unbind fail loudly instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mChangeLoginBtn = null;
    target.mOldPwdEd = null;
    target.mNewPwdEd = null;
    target.mNewPwd2Ed = null;

    // Each listener is removed before its view field is dropped; nulling first would leave nothing
    // to call setOnClickListener(null) on.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewChangeLoginBtn.setOnClickListener(null);
    viewChangeLoginBtn = null;
  }
}
