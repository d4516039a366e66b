/*
 * Connects PtbPayActivity's annotated fields and its click method to the inflated layout. The
 * constructor looks up each required view by id and casts it into the matching activity field. For
 * each tappable view it installs a listener that forwards to onViewClicked. It keeps its own
 * references to those clickable views so unbind can detach their listeners after clearing the
 * activity fields. Construction happens on the UI thread once the layout exists, and unbind may
 * run only once.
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

public class PtbPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private PtbPayActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields first and still needs
   * these views to remove their listeners.
   */
  private View viewTopBackBtn;

  private View viewMoney30;

  private View viewMoney50;

  private View viewMoney100;

  private View viewMoney300;

  private View viewMoney500;

  private View viewMoney1000;

  private View viewMoney5000;

  private View viewMoney10000;

  private View viewBtnPay;

  @UiThread
  public PtbPayActivity_ViewBinding(final PtbPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The quoted description is used to name the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // Done in two steps, find and then cast, because the same view object also gets the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewTopBackBtn = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread. So two very fast taps on a tile or the back button call onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // The tile setups below repeat the same find, cast, remember and listen steps, one for each
    // amount id handled in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_money_30, "field 'mTvMoney30' and method 'onViewClicked'");
    target.mTvMoney30 = Utils.castView(view, R.id.tv_money_30, "field 'mTvMoney30'", TextView.class);
    viewMoney30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_50, "field 'mTvMoney50' and method 'onViewClicked'");
    target.mTvMoney50 = Utils.castView(view, R.id.tv_money_50, "field 'mTvMoney50'", TextView.class);
    viewMoney50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_100, "field 'mTvMoney100' and method 'onViewClicked'");
    target.mTvMoney100 = Utils.castView(view, R.id.tv_money_100, "field 'mTvMoney100'", TextView.class);
    viewMoney100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_300, "field 'mTvMoney300' and method 'onViewClicked'");
    target.mTvMoney300 = Utils.castView(view, R.id.tv_money_300, "field 'mTvMoney300'", TextView.class);
    viewMoney300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_500, "field 'mTvMoney500' and method 'onViewClicked'");
    target.mTvMoney500 = Utils.castView(view, R.id.tv_money_500, "field 'mTvMoney500'", TextView.class);
    viewMoney500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_1000, "field 'mTvMoney1000' and method 'onViewClicked'");
    target.mTvMoney1000 = Utils.castView(view, R.id.tv_money_1000, "field 'mTvMoney1000'", TextView.class);
    viewMoney1000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_5000, "field 'mTvMoney5000' and method 'onViewClicked'");
    target.mTvMoney5000 = Utils.castView(view, R.id.tv_money_5000, "field 'mTvMoney5000'", TextView.class);
    viewMoney5000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_10000, "field 'mTvMoney10000' and method 'onViewClicked'");
    target.mTvMoney10000 = Utils.castView(view, R.id.tv_money_10000, "field 'mTvMoney10000'", TextView.class);
    viewMoney10000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The amount field gets no listener; it is only read when pay is tapped.
    target.mEditTextMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEditTextMoney'", EditText.class);
    // The pay button has no field in the activity, so only its click listener is bound, and the
    // view is kept in viewBtnPay so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    viewBtnPay = view;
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
    PtbPayActivity target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so activity code that reads them must not
    // run after unbind.
    target.mTitle = null;
    target.mBack = null;
    target.mTvMoney = null;
    target.mTvAccount = null;
    target.mTvMoney30 = null;
    target.mTvMoney50 = null;
    target.mTvMoney100 = null;
    target.mTvMoney300 = null;
    target.mTvMoney500 = null;
    target.mTvMoney1000 = null;
    target.mTvMoney5000 = null;
    target.mTvMoney10000 = null;
    target.mEditTextMoney = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity through target.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewMoney30.setOnClickListener(null);
    viewMoney30 = null;
    viewMoney50.setOnClickListener(null);
    viewMoney50 = null;
    viewMoney100.setOnClickListener(null);
    viewMoney100 = null;
    viewMoney300.setOnClickListener(null);
    viewMoney300 = null;
    viewMoney500.setOnClickListener(null);
    viewMoney500 = null;
    viewMoney1000.setOnClickListener(null);
    viewMoney1000 = null;
    viewMoney5000.setOnClickListener(null);
    viewMoney5000 = null;
    viewMoney10000.setOnClickListener(null);
    viewMoney10000 = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
