/*
 * Fills HomeFragment's annotated view fields from the inflated layout and routes clicks on the
 * search bar and the search icon to HomeFragment.onClick. A required lookup throws if the id is
 * missing or the view's type does not match, naming the quoted field. unbind clears the fields and
 * listeners, and it may run only once.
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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as a binding that is already cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewSearchLayout;
  private View viewSearchImg;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mHomeRcv = Utils.findRequiredViewAsType(source, R.id.home_rcv, "field 'mHomeRcv'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // The view is found once and then cast, so the same instance fills the field and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.public_topbar_search_layout, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.public_topbar_search_layout, "field 'searchLayout'", RelativeLayout.class);
    viewSearchLayout = view;
    // Butterknife's debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_public_edit_search, "field 'mSearchImg' and method 'onClick'");
    target.mSearchImg = Utils.castView(view, R.id.btn_public_edit_search, "field 'mSearchImg'", ImageView.class);
    viewSearchImg = view;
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
    HomeFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's hold on views of a destroyed layout.
    target.mHomeRcv = null;
    target.mSwipeLayout = null;
    target.searchLayout = null;
    target.mSearchImg = null;
    target.mSearchTv = null;

    // Removing the listeners stops the views from referencing the fragment.
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
    viewSearchImg.setOnClickListener(null);
    viewSearchImg = null;
  }
}
