/*
 * Shows one platform's name in a popup row and uses the platform's id as the view id, so a click
 * can tell which platform was chosen.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.jess.arms.base.BaseHolder;

public class PlatformPopHolder extends BaseHolder<Platform> {

  @BindView(R.id.game_tab_type_tv)
  TextView gameType;

  protected PlatformPopHolder() {
    super(null);
  }

  @Override
  public void setData(Platform data, int position) {
    gameType.setText(data.getName());
    // The id must be a decimal integer string. Any other value throws NumberFormatException from
    // setData.
    gameType.setId(Integer.parseInt(data.getId()));
  }

}
