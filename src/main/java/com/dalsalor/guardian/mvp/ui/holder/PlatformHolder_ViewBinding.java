/*
 * Connects PlatformHolder's bound fields to the views of one item. The constructor looks up each
 * id in the source view and fails when a view is missing or has the wrong type. unbind later nulls
 * the same fields so the views are no longer referenced.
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
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

public class PlatformHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That is how a second unbind is detected.
   */
  private PlatformHolder holder;

  @UiThread
  public PlatformHolder_ViewBinding(PlatformHolder holder, View source) {
    this.holder = holder;

    // Each lookup names the field, so a missing or mistyped view fails with that field in the
    // message.
    holder.mBtnItemDownload = Utils.findRequiredViewAsType(source, R.id.btn_item_download, "field 'mBtnItemDownload'", TextView.class);
    holder.mTvDownloadName = Utils.findRequiredViewAsType(source, R.id.tv_download_name, "field 'mTvDownloadName'", TextView.class);
    holder.mTvDownloadPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'mTvDownloadPlatform'", TextView.class);
    holder.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    holder.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    holder.mIvIconPlatform = Utils.findRequiredViewAsType(source, R.id.iv_icon_platform, "field 'mIvIconPlatform'", RoundImageView.class);
    holder.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformHolder holder = this.holder;
    // A second unbind throws instead of passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a later call sees null even though it reuses
    // the local copy.
    this.holder = null;

    holder.mBtnItemDownload = null;
    holder.mTvDownloadName = null;
    holder.mTvDownloadPlatform = null;
    holder.mTvFirst = null;
    holder.mTvSecond = null;
    holder.mIvIconPlatform = null;
    holder.mImageView = null;
  }
}
