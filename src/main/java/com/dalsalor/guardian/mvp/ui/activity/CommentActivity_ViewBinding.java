/*
 * Attaches the views of the comment screen to CommentActivity's fields and routes clicks on six of
 * them to its onViewClicked(View), which tells them apart by id. The constructor finds each view
 * by id under source and casts it to the field's type. For each clickable view it also stores the
 * view privately and sets a debouncing listener that forwards to the handler. unbind() nulls the
 * eleven fields set on target and removes the six listeners. It may be called only once; a second
 * call throws because target is already null.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), and the check in unbind() relies on that.
   */
  private CommentActivity target;

  /**
   * These six views are kept only so unbind() can remove their click listeners.
   */
  private View viewType1;

  private View viewType2;

  private View viewType3;

  private View viewTopBack;

  private View viewRightTitle;

  private View viewRegulation;

  /**
   * Every lookup is required: a missing id, or a view of another type, fails here with an
   * exception that quotes the description string, rather than leaving a null field.
   */
  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // The type labels are both fields and click sources, so the raw view is kept for the listener
    // and the cast view goes to the field.
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'mType1' and method 'onViewClicked'");
    target.mType1 = Utils.castView(view, R.id.tv_type_1, "field 'mType1'", TextView.class);
    viewType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_2, "field 'mType2' and method 'onViewClicked'");
    target.mType2 = Utils.castView(view, R.id.tv_type_2, "field 'mType2'", TextView.class);
    viewType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_3, "field 'mType3' and method 'onViewClicked'");
    target.mType3 = Utils.castView(view, R.id.tv_type_3, "field 'mType3'", TextView.class);
    viewType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit action is tied to tv_right_title, whose field in the activity is named mTvCommit.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_right_title, "field 'mTvCommit'", TextView.class);
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMyStar = Utils.findRequiredViewAsType(source, R.id.tv_my_star, "field 'mTvMyStar'", TextView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_comment_account, "field 'mEtAccount'", EditText.class);
    // The rating bar gets no click listener here; the activity sets its own rating listener in
    // initData.
    target.mMaterialRatingBar = Utils.findRequiredViewAsType(source, R.id.mrb_comment_rating_bar, "field 'mMaterialRatingBar'", MaterialRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_regulation, "field 'mRegulation' and method 'onViewClicked'");
    target.mRegulation = Utils.castView(view, R.id.tv_regulation, "field 'mRegulation'", TextView.class);
    viewRegulation = view;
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
    CommentActivity target = this.target;
    // Throws IllegalStateException on a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mType1 = null;
    target.mType2 = null;
    target.mType3 = null;
    target.mBack = null;
    target.mTvCommit = null;
    target.mTvMyStar = null;
    target.mEtComment = null;
    target.mEtAccount = null;
    target.mMaterialRatingBar = null;
    target.mRegulation = null;

    // Removing each listener drops the view's link to the listener, which holds the activity; the
    // view field is then cleared.
    viewType1.setOnClickListener(null);
    viewType1 = null;
    viewType2.setOnClickListener(null);
    viewType2 = null;
    viewType3.setOnClickListener(null);
    viewType3 = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewRegulation.setOnClickListener(null);
    viewRegulation = null;
  }
}
