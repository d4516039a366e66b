/*
 * ButterKnife binding for PlatformAdapter: the constructor looks up the platform icon and download
 * button in the source view by id and stores them in the target's fields, and unbind clears them
 * again. findRequiredViewAsType throws if a view is missing or has the wrong type, so binding
 * fails at once on a mismatched layout. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

public class PlatformAdapter_ViewBinding implements Unbinder {
  private PlatformAdapter target;

  @UiThread
  public PlatformAdapter_ViewBinding(PlatformAdapter target, View source) {
    // Kept so unbind can reach the same target later.
    this.target = target;

    target.mIvIconPlatform = Utils.findRequiredViewAsType(source, R.id.iv_icon_platform, "field 'mIvIconPlatform'", RoundImageView.class);
    target.mBtnItemDownload = Utils.findRequiredViewAsType(source, R.id.btn_item_download, "field 'mBtnItemDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformAdapter target = this.target;
    // target is nulled right after, so this check makes a repeated unbind fail instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIconPlatform = null;
    target.mBtnItemDownload = null;
  }
}
