/*
 * Binds the home page's hot comments to rows that show the game's name, description, a score tag
 * drawn on the image, and a picture. The text binding sits in a try block, so a failure there is
 * logged and the picture still loads afterwards. The picture load uses the current activity as
 * context when one exists, and the application otherwise.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.DebugLog;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * 首页热门评论
 */

public class HotCommentAdapter extends BaseQuickAdapter<HotCommentResult.DataBeanX.DataBean,BaseViewHolder> {

    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;

    public HotCommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HotCommentResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }
    @Override
    protected void convert(BaseViewHolder helper, HotCommentResult.DataBeanX.DataBean item) {
        // One tagged image view carries both the score text and the loaded picture.
        SimpleTagImageView iv = helper.getView(R.id.rcv_hotcomment_game_icon);
        // If any call here throws, the rest of the text in the block is skipped for this row. The
        // stack trace and a log line are written instead.
        try {
            helper.setText(R.id.rcv_hotcomment_game_name,item.getGamename())
            .setText(R.id.rcv_hotcomment_game_describe,item.getShortdesc());
            // The score gets a 分 suffix, e.g. a score of 8 reads "8分".
            iv.setTagText(item.getScore()+"分");
        }catch (Exception e){
            e.printStackTrace();
            DebugLog.log("", "设置出错！！！！！");
        }
        //游戏图标
        if (!TextUtils.isEmpty(item.getPictures())) {
            // The default background is shown as the placeholder while the picture loads and as
            // the error image if the load fails.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(item.getPictures())
                    .placeholder(R.drawable.ic_hotcomment_default_bg)
                    .errorPic(R.drawable.ic_hotcomment_default_bg)
                    .cacheStrategy(3)
                    .imageView(iv)
                    .build());
        }else {
            // With no picture URL, the load goes to AppConfig.defaultUrl. If that URL cannot be
            // loaded, the row still ends on the default background.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(AppConfig.defaultUrl)
                    .errorPic(R.drawable.ic_hotcomment_default_bg)
                    .cacheStrategy(3)
                    .imageView(iv)
                    .build());
        }
    }
}
