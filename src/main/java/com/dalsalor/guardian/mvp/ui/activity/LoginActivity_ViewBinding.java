/*
 * Binds the login screen's views into a LoginActivity's fields and forwards clicks on the back
 * button, forgot-password link, login button and register link to its onViewClicked. The
 * constructor must find every listed id in the source hierarchy. unbind then clears the fields and
 * detaches the listeners once, and throws if it is called again.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * References to the four clickable views, kept so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewBack;

  private View viewForgetPwd;

  private View viewRegister;

  private View viewLogin;

  /**
   * Each lookup is required, so a missing id or a mismatched view class throws here instead of
   * leaving a field null.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two input fields are bound without listeners. Their text is read later by the activity
    // when login is clicked.
    target.mTel = Utils.findRequiredViewAsType(source, R.id.login_tel_et, "field 'mTel'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'mPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_forgetpwd_tv, "field 'mForgetPwd' and method 'onViewClicked'");
    target.mForgetPwd = Utils.castView(view, R.id.login_forgetpwd_tv, "field 'mForgetPwd'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The login button is bound before the register link even though the fields are declared the
    // other way round, and unbind follows this binding order.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login_btn, "field 'mLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tv, "field 'mRegister' and method 'onViewClicked'");
    target.mRegister = Utils.castView(view, R.id.login_register_tv, "field 'mRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Holding the target in a local lets the fields be cleared after this.target is set to null,
    // so any second call throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mTel = null;
    target.mPwd = null;
    target.mForgetPwd = null;
    target.mLogin = null;
    target.mRegister = null;

    // Detaching each listener releases the anonymous listener and, with it, its reference to the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
