/*
 * Binds each discount entry to a row that shows its first-recharge and refill discounts as "折"
 * values, the platform's name and icon, and one game name and icon. The platform map, game icon
 * and game name are fixed at construction, so every row shows the same game and only the discounts
 * and platform differ. Taps on the charge button are reported through the adapter's child-click
 * listener, not handled here.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AmountFormatter;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.HashMap;
import java.util.List;

public class DiscountAdapter extends BaseQuickAdapter<DiscountResult.Discount, BaseViewHolder>{
    private ImageLoader imageLoader; //用于加载图片
    /**
     * Supplies the image loader, the app manager that reports the current activity, and the
     * application, which is used as the load context when no activity is current.
     */
    private AppComponent appComponent;
    /**
     * Keys are platform ids as strings and are matched against each entry's platform id.
     */
    private HashMap<String , Platform> platformMap;
    private String gameIcon;
    private String gameName;

    public DiscountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<DiscountResult.Discount> data
            , HashMap<String,Platform> platformMap,String gameIcon,String gameName) {
        super(layoutResId, data);
        // The context's application must be an App, otherwise this cast throws and the adapter
        // cannot be built.
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.platformMap = platformMap;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountResult.Discount item) {
        // Each discount string is parsed as a float and multiplied by ten before formatting, so
        // "0.85" becomes 8.5 and then has "折" appended. A null or non-numeric string throws here
        // and stops the binding of this row.
        helper.setText(R.id.tv_first, AmountFormatter.format(Float.valueOf(item.getFrist_discount())*10)+"折")
        .setText(R.id.tv_second,AmountFormatter.format(Float.valueOf(item.getRefill_discount())*10)+"折")
        .setText(R.id.tv_game_name,gameName);
        // When gameIcon is empty, no load is started for any row.
        if (!TextUtils.isEmpty(gameIcon)){
            // Loads into the current activity when one exists and falls back to the application
            // context otherwise.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity()
                    , GlideImageConfig.builder().url(gameIcon)
                            .cacheStrategy(3)
                            .imageView((ImageView) helper.getView(R.id.iv_game_icon))
                            .build());
        }
        helper.addOnClickListener(R.id.btn_charge);
        // If the entry's platform id is not in the map, neither the platform name nor its icon is
        // set for this row.
        if (platformMap.get(item.getPlatformid()) != null){
            helper.setText(R.id.tv_platform,platformMap.get(item.getPlatformid()).getName());
            if (!TextUtils.isEmpty(platformMap.get(item.getPlatformid()).getIcon())){
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity()
                        , GlideImageConfig.builder().url(platformMap.get(item.getPlatformid()).getIcon())
                                .cacheStrategy(3)
                                .imageView((ImageView) helper.getView(R.id.riv_platform))
                                .build());
            }
        }
    }
}
