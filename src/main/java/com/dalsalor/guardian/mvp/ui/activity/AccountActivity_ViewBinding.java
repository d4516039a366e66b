/*
 * Binds the views of AccountActivity's layout to its fields and routes clicks on the back button,
 * avatar, nickname, login, pay and quit rows to its onViewClicked; unbind undoes all of it. The
 * constructor needs the layout already present in source, because every lookup is required. unbind
 * may run only once, since a second call finds target null and throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so it also serves as the already-unbound marker.
   */
  private AccountActivity target;

  /**
   * The clickable views are kept here, apart from target's fields, because btn_quit has no field
   * on target and its listener must still be detached.
   */
  private View viewTopBackBtn;

  private View viewAccountIconImg;

  private View viewAccountNicknameLayout;

  private View viewAccountLoginLayout;

  private View viewAccountPayLayout;

  private View viewBtnQuit;

  /**
   * Each findRequiredView throws, with the description string in its message, when the id is
   * missing, and castView throws when the view is not of the stated class.
   */
  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewTopBackBtn = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until the main
    // thread moves on, so a double tap reaches onViewClicked once. All six views share that one
    // handler, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_icon_img, "field 'mRoundImg' and method 'onViewClicked'");
    target.mRoundImg = Utils.castView(view, R.id.account_icon_img, "field 'mRoundImg'", RoundImageView.class);
    viewAccountIconImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.account_username_tv, "field 'mUserNameTv'", TextView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.account_nickname_tv, "field 'mNickNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_nickname_layout, "field 'mNikeNameLayout' and method 'onViewClicked'");
    target.mNikeNameLayout = Utils.castView(view, R.id.account_nickname_layout, "field 'mNikeNameLayout'", RelativeLayout.class);
    viewAccountNicknameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_login_layout, "field 'mLoginLayout' and method 'onViewClicked'");
    target.mLoginLayout = Utils.castView(view, R.id.account_login_layout, "field 'mLoginLayout'", RelativeLayout.class);
    viewAccountLoginLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_pay_layout, "field 'mPayLayout' and method 'onViewClicked'");
    target.mPayLayout = Utils.castView(view, R.id.account_pay_layout, "field 'mPayLayout'", RelativeLayout.class);
    viewAccountPayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quit button only gets a click handler, because target has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onViewClicked'");
    viewBtnQuit = view;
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
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRoundImg = null;
    target.mUserNameTv = null;
    target.mNickNameTv = null;
    target.mNikeNameLayout = null;
    target.mLoginLayout = null;
    target.mPayLayout = null;

    // Listeners come off after the fields are nulled. The views may outlive this binding, and a
    // listener left on them would still call into the activity.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewAccountIconImg.setOnClickListener(null);
    viewAccountIconImg = null;
    viewAccountNicknameLayout.setOnClickListener(null);
    viewAccountNicknameLayout = null;
    viewAccountLoginLayout.setOnClickListener(null);
    viewAccountLoginLayout = null;
    viewAccountPayLayout.setOnClickListener(null);
    viewAccountPayLayout = null;
    viewBtnQuit.setOnClickListener(null);
    viewBtnQuit = null;
  }
}
