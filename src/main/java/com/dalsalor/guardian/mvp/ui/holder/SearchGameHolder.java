/*
 * Fills one search result row with the game name, a discount or "hot" label, the version and size
 * texts, and the icon. Empty fields become empty labels, and a missing discount counts as "1" so
 * it shows the hot label. The texts are all set inside one try block, so a discount that fails to
 * parse leaves all four texts as they were. The icon falls back to AppConfig.defaultUrl when the
 * game has none.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.DebugLog;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;

/**
 * 搜索结果部分holder
 */
public class SearchGameHolder extends BaseHolder<SearchGameResult.GameInfo> {


  private com.jess.arms.di.component.AppComponent appComponent;
  @BindView(R.id.rcv_essence_name)
  TextView mRcvEssenceName;
  @BindView(R.id.tv_game_profit)
  TextView mSearchProfit;
  @BindView(R.id.rcv_essence_vcode)
  TextView mRcvCode;

  @BindView(R.id.rcv_essence_size)
  TextView mRcvSize;
  @BindView(R.id.rcv_essence_icon)
  ImageView mRcvEssenceIcon;
  private ImageLoader imageLoader;
  /**
   * Formats with exactly one digit after the point, so 6.5 gives "6.5" and 10 gives "10.0".
   */
  DecimalFormat decimalFormat = new DecimalFormat("0.0");

  public SearchGameHolder(View itemView) {
    super(itemView);
    appComponent = ((com.jess.arms.base.App) itemView.getContext().getApplicationContext()).getAppComponent();
    imageLoader = appComponent.imageLoader();

  }

  @Override
  protected void onRelease() {
    super.onRelease();
  }

  @Override
  public void setData(SearchGameResult.GameInfo data, int pos) {
    // An empty size or version gives an empty string, so that label shows nothing instead of a
    // bare prefix.
    String file_size = TextUtils.isEmpty(data.getFile_size()) ? "" : "大小：" + data.getFile_size();
    String version = TextUtils.isEmpty(data.getVersion()) ? "" : "游戏版本：" + data.getVersion();
    // A missing discount defaults to "1", which scales to 10.0 below and so shows the hot label.
    String discount = TextUtils.isEmpty(data.getFrist_discount()) ? "1" : data.getFrist_discount();
    DebugLog.log("", "discounts:" + discount);
    try {
      // The discount is scaled by ten, so "0.65" gives 6.5 and is shown as "6.5" with the suffix.
      double discounts = Double.parseDouble(discount) * 10;
      String formatted = decimalFormat.format(discounts);
      // Only a value that formats to exactly "10.0" is replaced by the hot label. Every other
      // value keeps the discount suffix.
      String profit = "10.0".equals(formatted) ? "热评" : formatted + "折";

      mRcvEssenceName.setText(data.getGamename());
      mSearchProfit.setText(profit);
      mRcvCode.setText(version);
      mRcvSize.setText(file_size);
    } catch (Exception e) {
      e.printStackTrace();
      DebugLog.log("", "设置出错！！！！！");
    }


    // Icons load into the current activity when there is one, and the application otherwise.
    if (!TextUtils.isEmpty(data.getGameicon())) {
      imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder().url(data.getGameicon()).placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default).cacheStrategy(3).imageView(mRcvEssenceIcon).build());

    } else {
      // With no game icon, AppConfig.defaultUrl is loaded with an error drawable and no
      // placeholder.
      imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder().url(AppConfig.defaultUrl).errorPic(R.drawable.ic_hotcomment_default_bg).cacheStrategy(3).imageView(mRcvEssenceIcon).build());

    }
  }
}
