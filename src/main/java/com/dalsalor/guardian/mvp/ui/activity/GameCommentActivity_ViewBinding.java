/*
 * Binds GameCommentActivity's back button, title, comment list and pull-to-refresh layout to its
 * fields and sends back clicks to onViewClicked. unbind nulls them and detaches the listener,
 * throwing if the binding was already cleared.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class GameCommentActivity_ViewBinding implements Unbinder {
  private GameCommentActivity target;

  /**
   * Holds the back button view only so that unbind can take its listener off.
   */
  private View viewTopBack;

  @UiThread
  public GameCommentActivity_ViewBinding(final GameCommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewTopBack = view;
    // The listener is debounced, so a double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // The RecyclerView and SwipeRefreshLayout are bound as fields only, with no listener attached
    // here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_all_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCommentActivity target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mSwipeLayout = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
