/*
 * Binds the fragment's four view fields to views in an inflated layout and releases them again.
 * The constructor finds each view by id and throws if it is missing or of another type, naming the
 * field in the message. unbind sets the fields to null and clears target, so a second call throws
 * IllegalStateException.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DetailCommentFragment_ViewBinding implements Unbinder {
  private DetailCommentFragment target;

  @UiThread
  public DetailCommentFragment_ViewBinding(DetailCommentFragment target, View source) {
    this.target = target;

    target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_comment_list, "field 'mCommentRecyclerView'", RecyclerView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_to_comment, "field 'mCommentCount'", TextView.class);
    target.mMaterialRatingBar = Utils.findRequiredViewAsType(source, R.id.mrb_comment_rating_bar, "field 'mMaterialRatingBar'", MaterialRatingBar.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds views from the released layout, and any code that
    // still reads these fields gets null.
    target.mCommentRecyclerView = null;
    target.mCommentCount = null;
    target.mMaterialRatingBar = null;
    target.mScore = null;
  }
}
