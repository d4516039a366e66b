/*
 * Connects RegisterActivity's annotated fields and its click method to the inflated layout. The
 * constructor finds each required view by id and assigns it to the matching activity field. For
 * the five clickable views it adds a listener that forwards to onViewClicked and remembers the
 * view. unbind clears the activity fields first, then uses the remembered views to remove their
 * listeners. It must be constructed on the UI thread after the layout is set, and unbind may run
 * only once.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to refuse a second call.
   */
  private RegisterActivity target;

  /**
   * These references let unbind remove listeners even after the activity's own fields have been
   * nulled.
   */
  private View viewTopBackBtn;

  private View viewVertifyInputTv;

  private View viewVertifyRegisterBtn;

  private View viewVertifyClauseChb;

  private View viewVertifyClauseTv;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at once, and the quoted text names the field in the
    // error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewTopBackBtn = view;
    // Debounced, so a second quick tap is dropped until the first click's reset has run, which
    // keeps a double tap from sending two code requests or two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone and code fields take no listener; onViewClicked reads them only when a button is
    // tapped.
    target.mVertifyTelEt = Utils.findRequiredViewAsType(source, R.id.vertify_tel_et, "field 'mVertifyTelEt'", EditText.class);
    target.mVertifyCodeEt = Utils.findRequiredViewAsType(source, R.id.vertify_code_et, "field 'mVertifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vertify_input_tv, "field 'mVertifyInputTv' and method 'onViewClicked'");
    target.mVertifyInputTv = Utils.castView(view, R.id.vertify_input_tv, "field 'mVertifyInputTv'", TextView.class);
    viewVertifyInputTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPasswordVerifyEt = Utils.findRequiredViewAsType(source, R.id.password_verify_et, "field 'mPasswordVerifyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vertify_register_btn, "field 'mVertifyRegisterBtn' and method 'onViewClicked'");
    target.mVertifyRegisterBtn = Utils.castView(view, R.id.vertify_register_btn, "field 'mVertifyRegisterBtn'", Button.class);
    viewVertifyRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A CheckBox toggles before its click listener runs, so onViewClicked sees the box's new
    // checked state.
    view = Utils.findRequiredView(source, R.id.vertify_clause_chb, "field 'mClauseBox' and method 'onViewClicked'");
    target.mClauseBox = Utils.castView(view, R.id.vertify_clause_chb, "field 'mClauseBox'", CheckBox.class);
    viewVertifyClauseChb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vertify_clause_tv, "field 'mClauseTv' and method 'onViewClicked'");
    target.mClauseTv = Utils.castView(view, R.id.vertify_clause_tv, "field 'mClauseTv'", TextView.class);
    viewVertifyClauseTv = view;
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
    RegisterActivity target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; any activity code that reads them must not
    // run after unbind.
    target.mTitle = null;
    target.mBack = null;
    target.mVertifyTelEt = null;
    target.mVertifyCodeEt = null;
    target.mVertifyInputTv = null;
    target.mPasswordVerifyEt = null;
    target.mVertifyRegisterBtn = null;
    target.mClauseBox = null;
    target.mClauseTv = null;

    // Each listener is detached before the reference is dropped, so the views no longer hold the
    // activity through the listeners.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewVertifyInputTv.setOnClickListener(null);
    viewVertifyInputTv = null;
    viewVertifyRegisterBtn.setOnClickListener(null);
    viewVertifyRegisterBtn = null;
    viewVertifyClauseChb.setOnClickListener(null);
    viewVertifyClauseChb = null;
    viewVertifyClauseTv.setOnClickListener(null);
    viewVertifyClauseTv = null;
  }
}
