/*
 * Binds a row of hot-comment search results. The constructor looks up the three views once and
 * takes the app-wide component. setData then fills the name, the description and the score tag
 * from the DataBean and has the component's image loader load the picture into the tagged image
 * view.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * 搜索热评结果: one game's hot-comment row, bound as on the hot-comment tab (picture tagged with the score, name, short
 * description).
 */
public class SearchHotCommnetHolder extends BaseHolder<SearchHotCommentResult.DataBean> {
    private final AppComponent appComponent;
    private final SimpleTagImageView mIcon;
    private final TextView mName;
    private final TextView mDescribe;

    public SearchHotCommnetHolder(View itemView) {
        super(itemView);
        // The application context must be a com.jess.arms.base.App, or this cast throws while the
        // row is being created.
        appComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mIcon = itemView.findViewById(R.id.rcv_hotcomment_game_icon);
        mName = itemView.findViewById(R.id.rcv_hotcomment_game_name);
        mDescribe = itemView.findViewById(R.id.rcv_hotcomment_game_describe);
    }

    @Override
    public void setData(SearchHotCommentResult.DataBean data, int position) {
        mName.setText(data.getGamename());
        mDescribe.setText(data.getShortdesc());
        // The score is followed by 分, so a score of 9 shows as 9分.
        mIcon.setTagText(data.getScore() + "分");
        // TextUtils.isEmpty is true for both null and empty, so either falls back to
        // AppConfig.defaultUrl and a load is always requested; the same drawable shows while
        // loading and when loading fails.
        String url = TextUtils.isEmpty(data.getPictures()) ? AppConfig.defaultUrl : data.getPictures();
        appComponent.imageLoader().loadImage(itemView.getContext(), GlideImageConfig.builder().url(url)
                .placeholder(R.drawable.ic_hotcomment_default_bg).errorPic(R.drawable.ic_hotcomment_default_bg)
                .cacheStrategy(3).imageView(mIcon).build());
    }
}
