/*
 * Assigns SearchGameHolder's five row views from the row's view when constructed and clears them
 * on unbind; it writes the holder's fields directly, so they cannot be private.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class SearchGameHolder_ViewBinding implements Unbinder {
  private SearchGameHolder target;

  @UiThread
  public SearchGameHolder_ViewBinding(SearchGameHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds another view type there, so this
    // binding only fits layouts that have all five ids.
    target.mRcvEssenceName = Utils.findRequiredViewAsType(source, R.id.rcv_essence_name, "field 'mRcvEssenceName'", TextView.class);
    target.mSearchProfit = Utils.findRequiredViewAsType(source, R.id.tv_game_profit, "field 'mSearchProfit'", TextView.class);
    target.mRcvCode = Utils.findRequiredViewAsType(source, R.id.rcv_essence_vcode, "field 'mRcvCode'", TextView.class);
    target.mRcvSize = Utils.findRequiredViewAsType(source, R.id.rcv_essence_size, "field 'mRcvSize'", TextView.class);
    target.mRcvEssenceIcon = Utils.findRequiredViewAsType(source, R.id.rcv_essence_icon, "field 'mRcvEssenceIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGameHolder target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled so it no longer points at this row's views.
    target.mRcvEssenceName = null;
    target.mSearchProfit = null;
    target.mRcvCode = null;
    target.mRcvSize = null;
    target.mRcvEssenceIcon = null;
  }
}
