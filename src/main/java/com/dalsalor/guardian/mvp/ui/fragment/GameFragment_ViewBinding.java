/*
 * Fills GameFragment's annotated view fields from the inflated layout and routes clicks on the
 * search bar and the search icon to GameFragment.onClick. Each required lookup throws if the id is
 * missing or the view has the wrong type, and names the quoted field in the message. unbind
 * reverses the binding, and it may run only once.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class GameFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as already cleared.
   */
  private GameFragment target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View viewSearchLayout;
  private View viewSearchImg;

  @UiThread
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    target.tag_layout_cont = Utils.findRequiredViewAsType(source, R.id.tag_layout_cont, "field 'tag_layout_cont'", HorizontalScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.game_list, "field 'viewPager'", ViewPager.class);
    // The view is looked up once and then cast, so the same instance fills the field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.public_topbar_search_layout, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.public_topbar_search_layout, "field 'searchLayout'", RelativeLayout.class);
    viewSearchLayout = view;
    // Butterknife's debouncing listener suppresses rapid repeat clicks before forwarding one to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.game_rcvlist, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_public_edit_search, "field 'mSearchImg' and method 'onClick'");
    target.mSearchImg = Utils.castView(view, R.id.btn_public_edit_search, "field 'mSearchImg'", ImageView.class);
    viewSearchImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.game_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.public_topbar_search_textview, "field 'mSearchTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of a layout that is being torn
    // down.
    target.tag_layout_cont = null;
    target.radioGroup = null;
    target.viewPager = null;
    target.searchLayout = null;
    target.recyclerView = null;
    target.mSearchImg = null;
    target.refreshLayout = null;
    target.mSearchTv = null;

    // Removing the listeners drops the views' references back to the fragment.
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
    viewSearchImg.setOnClickListener(null);
    viewSearchImg = null;
  }
}
