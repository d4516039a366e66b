/*
 * Attaches the views of a charge screen to ChargeDetailActivity and sends clicks on seven of them
 * to its single onViewClicked(View) handler. The constructor looks each view up by id under
 * source, casts it to the field's type and stores it on target. For each clickable view it also
 * keeps the view in a private field and sets a DebouncingOnClickListener that forwards to the
 * handler. unbind() is the matching teardown: it nulls every field it set on target and removes
 * the seven listeners. The constructor runs first, and unbind() may run only once, since a second
 * call finds target null and throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class ChargeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null, which is how a repeated
   * unbind() is detected.
   */
  private ChargeDetailActivity target;

  /**
   * Each of the seven View fields below holds one clicked view only so unbind() can remove its
   * listener; no other code here reads them.
   */
  private View viewTopBack;

  private View viewZfb;

  private View viewPtb;

  private View viewPay;

  private View viewPtbCharge;

  private View viewRightTitle;

  private View viewChoosePlatform;

  /**
   * Runs on the UI thread. Every lookup is required: if an id is missing under source, or a view
   * has another type than its field, Utils fails with an exception whose message carries the
   * quoted description. A layout change therefore surfaces when the screen is created rather than
   * as a null field later.
   */
  @UiThread
  public ChargeDetailActivity_ViewBinding(final ChargeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // For clickable views the lookup and the cast are split: the raw View is kept for the listener
    // and the later cleanup, while the cast result goes to the typed field.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewTopBack = view;
    // The debouncing listener drops a click that comes right after one still being handled, so a
    // quick double tap is handled once; the shared handler tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtGameName = Utils.findRequiredViewAsType(source, R.id.et_game_name, "field 'mEtGameName'", EditText.class);
    target.mEtGamePlatform = Utils.findRequiredViewAsType(source, R.id.et_game_platform, "field 'mEtGamePlatform'", EditText.class);
    target.mIvZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'mIvZfb'", ImageView.class);
    target.mIvZfbCheck = Utils.findRequiredViewAsType(source, R.id.iv_zfb_check, "field 'mIvZfbCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'mRlZfb' and method 'onViewClicked'");
    target.mRlZfb = Utils.castView(view, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
    viewZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvPtb = Utils.findRequiredViewAsType(source, R.id.iv_ptb, "field 'mIvPtb'", ImageView.class);
    target.mIvPtbCheck = Utils.findRequiredViewAsType(source, R.id.iv_ptb_check, "field 'mIvPtbCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ptb, "field 'mRlPtb' and method 'onViewClicked'");
    target.mRlPtb = Utils.castView(view, R.id.rl_ptb, "field 'mRlPtb'", RelativeLayout.class);
    viewPtb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pay button's field is a TextView, so the layout item behind btn_pay must be a TextView
    // or a subclass for the cast to pass.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPayAccount = Utils.findRequiredViewAsType(source, R.id.et_pay_account, "field 'mEtPayAccount'", EditText.class);
    target.mRlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'mRlDiscount'", RelativeLayout.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mEtSecretPassword = Utils.findRequiredViewAsType(source, R.id.et_secret_password, "field 'mEtSecretPassword'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_recent_game, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtPayTDPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_td_password, "field 'mEtPayTDPassword'", EditText.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ptb_charge, "field 'mBtnPtbCharge' and method 'onViewClicked'");
    target.mBtnPtbCharge = Utils.castView(view, R.id.btn_ptb_charge, "field 'mBtnPtbCharge'", TextView.class);
    viewPtbCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtTdServer = Utils.findRequiredViewAsType(source, R.id.et_td_server, "field 'mEtTdServer'", EditText.class);
    target.mEtTdRolename = Utils.findRequiredViewAsType(source, R.id.et_td_rolename, "field 'mEtTdRolename'", EditText.class);
    target.mEtTdUserremark = Utils.findRequiredViewAsType(source, R.id.et_td_userremark, "field 'mEtTdUserremark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_right_title, "field 'mRightLayout' and method 'onViewClicked'");
    target.mRightLayout = Utils.castView(view, R.id.layout_right_title, "field 'mRightLayout'", LinearLayout.class);
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets a click listener but no field on target, so unbind() only removes its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_chooese_platform, "method 'onViewClicked'");
    viewChoosePlatform = view;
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
    ChargeDetailActivity target = this.target;
    // A second unbind() stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; after this, any activity
    // code that reads them gets null.
    target.mTitle = null;
    target.mBack = null;
    target.mEtGameName = null;
    target.mEtGamePlatform = null;
    target.mIvZfb = null;
    target.mIvZfbCheck = null;
    target.mRlZfb = null;
    target.mIvPtb = null;
    target.mIvPtbCheck = null;
    target.mRlPtb = null;
    target.mBtnPay = null;
    target.mEtPayAccount = null;
    target.mRlDiscount = null;
    target.mTvFirst = null;
    target.mTvAmount = null;
    target.mEtAmount = null;
    target.mEtSecretPassword = null;
    target.mRecyclerView = null;
    target.mEtPayTDPassword = null;
    target.mTvAccount = null;
    target.mBtnPtbCharge = null;
    target.mEtTdServer = null;
    target.mEtTdRolename = null;
    target.mEtTdUserremark = null;
    target.mRightLayout = null;

    // Removing each listener breaks the link from the view to the listener, which holds target;
    // each view field is then nulled too.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewZfb.setOnClickListener(null);
    viewZfb = null;
    viewPtb.setOnClickListener(null);
    viewPtb = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewPtbCharge.setOnClickListener(null);
    viewPtbCharge = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewChoosePlatform.setOnClickListener(null);
    viewChoosePlatform = null;
  }
}
