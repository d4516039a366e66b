/*
 * Binds replies to a comment, showing content, time, author, thumbs-up state and count, and a
 * short text tag. Each author id is compared with the user fetched once in the constructor. This
 * labels the viewer's own replies "我" and gives them a highlight background. Only the thumbs-up
 * area registers a child click.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class ReplyCommentAdapter extends BaseQuickAdapter<ReplyCommentResult.Result.ChildResult.Comment,BaseViewHolder> {

    private ImageLoader imageLoader;
    /**
     * Fetched once in the constructor and reused for every row. If it is null, no reply is treated
     * as the viewer's own.
     */
    private UserDataBean user;
    private com.jess.arms.di.component.AppComponent appComponent;

    public ReplyCommentAdapter(Context context,@LayoutRes int layoutResId, @Nullable List<ReplyCommentResult.Result.ChildResult.Comment> data) {
        super(layoutResId, data);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
       user = GuardianApplication.getUserData();
    }
    @Override
    protected void convert(BaseViewHolder helper, ReplyCommentResult.Result.ChildResult.Comment item) {

            helper.setText(R.id.tv_game_comment_content, item.getContent())
                    .setText(R.id.tv_game_comment_time, item.getCreate_time());
            // Cleared before the ownership check, so a recycled row loses a highlight left from an
            // earlier reply.
            helper.getView(R.id.ll_bg).setBackgroundResource(0);
            // The user and id checks come first, so equals on the author id runs only when there
            // is a signed-in user with an id.
            if (user!=null&&!TextUtils.isEmpty(user.getId())&&item.getAppuserid().equals(user.getId())) {
                helper.setText(R.id.tv_game_comment_name, "我");
                helper.getView(R.id.ll_bg).setBackgroundResource(R.drawable.comments_image);
            }else {
                if (TextUtils.isEmpty(item.getNickname())) {
                    helper.setText(R.id.tv_game_comment_name, "某用户");
                }else {
                    helper.setText(R.id.tv_game_comment_name, item.getNickname());
                }
            }
            //点赞还是赞褒
            ImageView iv_upvote = helper.getView(R.id.iv_upvote);
            // Status 1 selects the thumb icon and status 2 deselects it. Other values leave the
            // selection as the recycled view had it.
            if (item.getThumb_status()==1) {
                iv_upvote.setSelected(true);
            }else if(item.getThumb_status()==2){
                iv_upvote.setSelected(false);
            }

        helper.addOnClickListener(R.id.ll_upvpote);
            helper.setText(R.id.tv_upvote_count, item.getThumbs());
            //原创|精华
        helper.getView(R.id.tv_game_comment_tag).setVisibility(View.VISIBLE);
        // The tag is made visible first and hidden again only when neither status matches. The
        // match is exact, so "精华" shows "精华!" while a longer status such as "精华 原创" hides the tag.
        if (item.getStatus().equals("精华")) {
            helper.setText(R.id.tv_game_comment_tag, "精华!");
        }else if(item.getStatus().equals("原创")){
            helper.setText(R.id.tv_game_comment_tag, "原创!");
        }
        else {
            helper.getView(R.id.tv_game_comment_tag).setVisibility(View.INVISIBLE);
        }
    }
}
