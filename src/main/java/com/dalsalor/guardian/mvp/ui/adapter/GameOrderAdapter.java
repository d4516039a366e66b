package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.chad.library.a.a.b_2;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.HashMap;
import java.util.List;

/**
 * Rows are either download records (itemType 0, parsed from JSON) or orders; both fill game name
 * and icon plus platform name and icon.
 */
public class GameOrderAdapter extends com.chad.library.a.a.a_2<GamesItem, b_2> {
    private ImageLoader imageLoader;
    private com.jess.arms.a.a.a_2 appComponent;
    private Gson gson;
    private Context context;

    private HashMap<String, Platform> platformMap;

    public GameOrderAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GamesItem> data, HashMap<String, Platform> platformMap) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ((com.jess.arms.base.a_2) context.getApplicationContext()).d();
        imageLoader = appComponent.e();
        this.platformMap = platformMap;
        gson = new Gson();
    }

    @Override
    protected void a(b_2 helper, GamesItem item) {
        // item type 0: download record; otherwise: order
        if(item.itemType() == 0){
            // The record string is parsed as DownloadInfo JSON with Gson.
            DownloadInfoResult.DownloadInfo result = gson.fromJson(item.record.h(), DownloadInfoResult.DownloadInfo.class);
            helper.a(R.id.tv_game_name, result.getPfgamename());
            if(!TextUtils.isEmpty(item.record.j())){
                // Every image load here uses the launcher icon as placeholder and error image,
                // with cacheStrategy 3.
                imageLoader.loadImage(appComponent.h().a() != null ? appComponent.h().a() : appComponent.a(), GlideImageConfig.builder().url(item.record.j()).placeholder(R.mipmap.ic_launcher_round)
                        .errorPic(R.mipmap.ic_launcher_round).cacheStrategy(3).imageView((ImageView) helper.b(R.id.ic_game_icon)).build());
            }
            helper.a(R.id.tv_platform_name, result.getPlatformname());
            // The outer lookup uses the raw id and the inner one its string form; the icon loads
            // only when both find an entry.
            if(platformMap.get(result.getPlatformid()) != null){
                if(platformMap.get("" + result.getPlatformid()) != null && !TextUtils.isEmpty(platformMap.get("" + result.getPlatformid()).getIcon())){
                    imageLoader.loadImage(appComponent.h().a() != null ? appComponent.h().a() : appComponent.a(), GlideImageConfig.builder().url(platformMap.get("" + result.getPlatformid()).getIcon()).placeholder(R.mipmap.ic_launcher_round)
                            .errorPic(R.mipmap.ic_launcher_round).cacheStrategy(3).imageView((ImageView) helper.b(R.id.iv_icon_platform)).build());
                }
            }else{
                Log.e("sss", "null");
            }
        }else {
            helper.a(R.id.tv_game_name, item.order.getPfgamename());
            // An empty icon URL skips the load, so the ImageView keeps whatever it showed before.
            if(!TextUtils.isEmpty(item.order.getGameicon())){
                imageLoader.loadImage(appComponent.h().a() != null ? appComponent.h().a() : appComponent.a(), GlideImageConfig.builder().url(item.order.getGameicon()).placeholder(R.mipmap.ic_launcher_round)
                        .errorPic(R.mipmap.ic_launcher_round).cacheStrategy(3).imageView((ImageView) helper.b(R.id.ic_game_icon)).build());
            }
            // Order rows require the platform id to be in platformMap; a missing entry makes get
            // return null and this line throw.
            helper.a(R.id.tv_platform_name, platformMap.get(item.order.getPlatformid()).getName());
            if(!TextUtils.isEmpty(platformMap.get(item.order.getPlatformid()).getIcon())){
                imageLoader.loadImage(appComponent.h().a() != null ? appComponent.h().a() : appComponent.a(), GlideImageConfig.builder().url(platformMap.get(item.order.getPlatformid()).getIcon()).placeholder(R.mipmap.ic_launcher_round)
                        .errorPic(R.mipmap.ic_launcher_round).cacheStrategy(3).imageView((ImageView) helper.b(R.id.iv_icon_platform)).build());
            }
        }

    }
}
