/*
 * Binds home-page games to list rows, showing a discount label, name, short description, a banner
 * picture and an icon. The discount string is multiplied by ten and formatted to one decimal
 * place, and a full 10.0 becomes a 热评 label. Images go through the app component's image loader.
 * It uses the current activity as the load context when one exists and the application otherwise.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 游戏列表
 *
 */

public class GameListAdapter extends BaseQuickAdapter<HomeDataResult.Data.Game, BaseViewHolder> {
    /**
     * Pattern 0.0 always gives exactly one decimal digit, so 8 is formatted as "8.0".
     */
    DecimalFormat formatter = new DecimalFormat("0.0");
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;

    public GameListAdapter(Context context,@LayoutRes int layoutResId, @Nullable List<HomeDataResult.Data.Game> data) {
        super(layoutResId, data);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeDataResult.Data.Game item) {
        //折扣单位 页面显示x.0
        if (!TextUtils.isEmpty(item.getDiscount())) {
            // The discount is a fraction of the full price. "0.85" becomes 8.5 and shows "8.5折",
            // while "1" becomes 10.0, matches the check below and shows 热评. Text that is not a
            // number makes parseDouble throw NumberFormatException, which this method does not
            // catch.
            Double x= Double.parseDouble(item.getDiscount())*10;
            String result = formatter.format(x);
            helper.setText(R.id.tv_game_profit, "10.0".equals(result)?"热评":result+"折");
        } else {
            // An empty discount clears the label, so a recycled row does not keep an earlier
            // game's value.
            helper.setText(R.id.tv_game_profit, "");
        }
        helper.setText(R.id.rcv_game_name,item.getGamename())
                .setText(R.id.rcv_game_desc,item.getShortdesc());

        if (!TextUtils.isEmpty(item.getPictures())) {
            // The Glide load context is the current activity if there is one, and the application
            // otherwise.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(item.getPictures())
                    .cacheStrategy(3)
                    .imageView((ImageView) helper.getView(R.id.rcv_game_image))
                    .build());
        }else {
            ((ImageView) helper.getView(R.id.rcv_game_image)).setImageDrawable(new BitmapDrawable());
        }
        //游戏图标
        if (!TextUtils.isEmpty(item.getGameicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(item.getGameicon())
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView((ImageView) helper.getView(R.id.rcv_game_icon))
                    .build());
        }else {
            // With no icon URL, the load still runs against AppConfig.defaultUrl. If that load
            // fails, the row shows the default game icon set as the error picture.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(AppConfig.defaultUrl)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView((ImageView) helper.getView(R.id.rcv_game_icon))
                    .build());
        }
    }
}
