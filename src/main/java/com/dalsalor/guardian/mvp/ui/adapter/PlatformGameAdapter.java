/*
 * Binds platform game entries to rows that show the name, size, game type, a discount badge and an
 * icon. Size and type get their labels only when present. The first-recharge discount becomes a
 * one-decimal "折" value, or "热评" when it works out to no discount. Icons load from the game's own
 * URL, or from AppConfig.defaultUrl when it has none.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.DebugLog;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

public class PlatformGameAdapter extends BaseQuickAdapter<PlatformGameResult.PlatformData.GameMessage, BaseViewHolder> {

    private AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Always gives exactly one decimal place, so 8.5 becomes "8.5" and 10 becomes "10.0".
     * DecimalFormat's default half-even rounding applies.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    public PlatformGameAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<PlatformGameResult.PlatformData.GameMessage> data) {
        super(layoutResId, data);
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformGameResult.PlatformData.GameMessage item) {
        String filesize = TextUtils.isEmpty(item.getFile_size())?"":"大小："+item.getFile_size();
        String gameType = TextUtils.isEmpty(item.getType())?"":"游戏类型："+item.getType();
        // An empty discount defaults to "1", which becomes 10.0 below and so shows "热评".
        String discounts = TextUtils.isEmpty(item.getFrist_discount())?"1":item.getFrist_discount();

        DebugLog.log("","discounts:"+discounts);
        try {
            // For example, "0.85" gives 8.5, shown as "8.5折", and "1" gives "10.0", shown as "热评".
            // "0.998" gives 9.98, which also formats to "10.0" and shows "热评".
            Double dou = Double.parseDouble(discounts)*10;
            String str = decimalFormat.format(dou);
            String profit = "10.0".equals(str)?"热评":str+"折";
            helper.setText(R.id.rcv_essence_name,item.getGamename())
                    .setText(R.id.rcv_essence_size,filesize)
                    .setText(R.id.tv_game_profit,profit)
                    .setText(R.id.rcv_essence_vcode,gameType)
            ;

        }catch (Exception e){
            // A discount that cannot be parsed is only logged, and none of the four texts is set
            // for this row.
            e.printStackTrace();
            DebugLog.log("","设置出错！！！！！");

        }
        // Loads the game's icon, showing the default game icon while it loads and if the load
        // fails.
        if(!TextUtils.isEmpty(item.getGameicon())){
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity()
                    ,GlideImageConfig.builder().url(item.getGameicon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView((ImageView) helper.getView(R.id.rcv_essence_icon))
                            .build());
        }else {
            // With no icon URL, AppConfig.defaultUrl is loaded with a different error drawable and
            // no placeholder.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity()
                    ,GlideImageConfig.builder().url(AppConfig.defaultUrl)
                            .errorPic(R.drawable.ic_hotcomment_default_bg)
                            .cacheStrategy(3)
                            .imageView((ImageView) helper.getView(R.id.rcv_essence_icon))
                            .build());
        }
    }
}
