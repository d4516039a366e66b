/*
 * Shows a combined list of games that are either download records or orders, each row with a game
 * name, game icon, platform name and platform icon. Download records keep their details as JSON in
 * the record's extra2 string, parsed with a shared Gson, while orders expose fields directly.
 * Platform names and icons come from platformMap, keyed by platform id, which the caller supplies
 * and must fill before rows bind. Images load through the app component's image loader using the
 * current activity, or the application when no activity is current.
 */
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.HashMap;
import java.util.List;

public class GameOrderAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<GamesItem, BaseViewHolder> {
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * One instance is reused for every row instead of being created on each bind.
     */
    private Gson gson;
    private Context context;

    /**
     * Caller-owned map of platform id string to Platform; the adapter reads it on each bind, so
     * entries added later show up on the next refresh.
     */
    private HashMap<String, Platform> platformMap;

    public GameOrderAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GamesItem> data, HashMap<String, Platform> platformMap) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.platformMap = platformMap;
        gson = new Gson();
    }

    @Override
    protected void convert(BaseViewHolder helper, GamesItem item) {
        // item type 0: download record; otherwise: order
        if(item.itemType() == 0){
            // extra2 must hold a JSON DownloadInfo object; a malformed string makes Gson throw,
            // and a missing one leaves result null for the lines below.
            DownloadInfoResult.DownloadInfo result = gson.fromJson(item.record.getExtra2(), DownloadInfoResult.DownloadInfo.class);
            helper.setText(R.id.tv_game_name, result.getPfgamename());
            // extra4 is the game icon URL; when it is empty no load starts, so the ImageView keeps
            // whatever it showed before.
            if(!TextUtils.isEmpty(item.record.getExtra4())){
                // Uses the current activity as the load context when there is one, else the
                // application; the placeholder and error image are both the launcher icon.
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() != null ? appComponent.appManager().getCurrentActivity() : appComponent.application(), GlideImageConfig.builder().url(item.record.getExtra4()).placeholder(R.mipmap.ic_launcher_round)
                        .errorPic(R.mipmap.ic_launcher_round).cacheStrategy(3).imageView((ImageView) helper.getView(R.id.ic_game_icon)).build());
            }
            helper.setText(R.id.tv_platform_name, result.getPlatformname());
            // The outer lookup uses getPlatformid() as returned and the inner one its string form,
            // so the icon loads only when both find an entry whose icon is non-empty.
            if(platformMap.get(result.getPlatformid()) != null){
                if(platformMap.get("" + result.getPlatformid()) != null && !TextUtils.isEmpty(platformMap.get("" + result.getPlatformid()).getIcon())){
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() != null ? appComponent.appManager().getCurrentActivity() : appComponent.application(), GlideImageConfig.builder().url(platformMap.get("" + result.getPlatformid()).getIcon()).placeholder(R.mipmap.ic_launcher_round)
                            .errorPic(R.mipmap.ic_launcher_round).cacheStrategy(3).imageView((ImageView) helper.getView(R.id.iv_icon_platform)).build());
                }
            }else{
                // Reached when no Platform matches this record's id; the platform icon is then
                // left unchanged.
                Log.e("sss", "null");
            }
        }else {
            helper.setText(R.id.tv_game_name, item.order.getPfgamename());
            if(!TextUtils.isEmpty(item.order.getGameicon())){
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() != null ? appComponent.appManager().getCurrentActivity() : appComponent.application(), GlideImageConfig.builder().url(item.order.getGameicon()).placeholder(R.mipmap.ic_launcher_round)
                        .errorPic(R.mipmap.ic_launcher_round).cacheStrategy(3).imageView((ImageView) helper.getView(R.id.ic_game_icon)).build());
            }
            // Unlike the download branch, this assumes platformMap has an entry for the order's
            // platform id; a missing one throws NullPointerException here.
            helper.setText(R.id.tv_platform_name, platformMap.get(item.order.getPlatformid()).getName());
            // A blank icon URL skips loading, leaving the platform ImageView with its previous
            // image.
            if(!TextUtils.isEmpty(platformMap.get(item.order.getPlatformid()).getIcon())){
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() != null ? appComponent.appManager().getCurrentActivity() : appComponent.application(), GlideImageConfig.builder().url(platformMap.get(item.order.getPlatformid()).getIcon()).placeholder(R.mipmap.ic_launcher_round)
                        .errorPic(R.mipmap.ic_launcher_round).cacheStrategy(3).imageView((ImageView) helper.getView(R.id.iv_icon_platform)).build());
            }
        }

    }
}
