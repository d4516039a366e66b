/*
 * Binds the fragment's horizontal screenshot list and collapsible description view by id from the
 * inflated root, and throws if either is missing or has another type. unbind nulls both fields and
 * drops the target, and a call after the bindings are cleared throws IllegalStateException.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.CollapsibleView;
import com.dalsalor.guardian.mvp.ui.widget.HorizontalListView;

public class GameDetailFragment_ViewBinding implements Unbinder {
  private GameDetailFragment target;

  @UiThread
  public GameDetailFragment_ViewBinding(GameDetailFragment target, View source) {
    this.target = target;

    target.mHorizontalLayout = Utils.findRequiredViewAsType(source, R.id.horizontal_layout, "field 'mHorizontalLayout'", HorizontalListView.class);
    target.mTvGameDescShow = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'mTvGameDescShow'", CollapsibleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHorizontalLayout = null;
    target.mTvGameDescShow = null;
  }
}
