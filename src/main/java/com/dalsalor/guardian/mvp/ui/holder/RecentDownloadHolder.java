/*
 * Shows the name of one recent download in a list row. The icon view is bound but setData never
 * sets it.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.jess.arms.base.BaseHolder;

public class RecentDownloadHolder extends BaseHolder<String> {


  @BindView(R.id.rcv_game_name)
  TextView mRcvGameName;
  @BindView(R.id.rcv_game_icon)
  ImageView mRcvGameIcon;

  @Override
  public void setData(String string, int pos) {

    // Only the text is set, so the icon keeps whatever the layout or an earlier row left there.
    mRcvGameName.setText(string);

  }

  protected RecentDownloadHolder() {
    super(null);
  }
}
