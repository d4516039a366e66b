/*
 * Binds the fragment's annotated view fields to views found under a root view, and routes clicks
 * on the search bar and its icon to the fragment's onClick through a debouncing listener. The two
 * clickable views are kept in fields so that unbind can detach their listeners. unbind then nulls
 * every bound field and can run only once per binding.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class HotCommentsFragment_ViewBinding implements Unbinder {
  private HotCommentsFragment target;

  private View searchLayoutView;

  private View searchImgView;

  /**
   * Each lookup throws if the id is missing from the layout; the quoted text names the field or
   * method in that error.
   */
  @UiThread
  public HotCommentsFragment_ViewBinding(final HotCommentsFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.game_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.game_rcvlist, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.public_topbar_search_layout, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.public_topbar_search_layout, "field 'searchLayout'", RelativeLayout.class);
    searchLayoutView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_public_edit_search, "field 'mSearchImg' and method 'onClick'");
    target.mSearchImg = Utils.castView(view, R.id.btn_public_edit_search, "field 'mSearchImg'", ImageView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.public_topbar_search_textview, "field 'mSearchTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCommentsFragment target = this.target;
    // Clearing target first makes any second call to unbind fail here rather than touch
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.searchLayout = null;
    target.mSearchImg = null;
    target.mSearchTv = null;

    // The listeners are removed so the views no longer reference the fragment after unbinding.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
  }
}
