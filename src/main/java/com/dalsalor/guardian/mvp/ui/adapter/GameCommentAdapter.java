package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.chad.library.a.a.b_2;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class GameCommentAdapter extends com.chad.library.a.a.a_2<AllGameCommentResult.Result.Comment, b_2> {
    private ImageLoader imageLoader;
    private com.jess.arms.a.a.a_2 appComponent;
    private UserDataBean currentUser;

    public GameCommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AllGameCommentResult.Result.Comment> data) {
        super(layoutResId, data);
        appComponent = ((com.jess.arms.base.a_2) context.getApplicationContext()).d();
        imageLoader = appComponent.e();
        // Read once, so a login or logout after construction is not reflected until a new adapter
        // is built.
        currentUser = GuardianApplication.getUserData();
    }

    @Override
    protected void a(b_2 helper, AllGameCommentResult.Result.Comment item) {
        helper.a(R.id.tv_game_comment_content, item.getContent())
                .a(R.id.tv_game_comment_time, item.getCreate_time());
        // A logged-in user sees their own comments as "我"; elsewhere an empty nickname falls back
        // to "某用户".
        if(currentUser != null && !TextUtils.isEmpty(currentUser.getId())){
            if(item.getAppuserid().equals(currentUser.getId())){
                helper.a(R.id.tv_game_comment_name, "我");
            }else if(TextUtils.isEmpty(item.getNickname())){
                helper.a(R.id.tv_game_comment_name, "某用户");
            }else {
                helper.a(R.id.tv_game_comment_name, item.getNickname());
            }
        }else {
            if(TextUtils.isEmpty(item.getNickname())){
                helper.a(R.id.tv_game_comment_name, "某用户");
            }else {
                helper.a(R.id.tv_game_comment_name, item.getNickname());
            }
        }
        ImageView imageView = (ImageView) helper.b(R.id.iv_upvote);
        // Status 1 selects the upvote icon and 2 clears it; any other value leaves the view's
        // selection unchanged.
        if(item.getThumb_status() == 1){
            imageView.setSelected(true);
        }else if(item.getThumb_status() == 2){
            imageView.setSelected(false);
        }
        helper.a(R.id.ll_comment);
        helper.a(R.id.ll_upvpote);
        helper.a(R.id.rl);
        helper.a(R.id.tv_upvote_count, item.getThumbs());
        // A review count of "0" shows the label "评论" instead of the number.
        if(item.getReview().equals("0")){
            helper.a(R.id.tv_comment_count, "评论");
        }else {
            helper.a(R.id.tv_comment_count, item.getReview());
        }
        // Only the 精华 and 原创 statuses show a tag; any other hides it with INVISIBLE, which keeps
        // its space.
        if(item.getStatus().equals("精华")){
            helper.a(R.id.tv_game_comment_tag, "精华!");
        }else if(item.getStatus().equals("原创")){
            helper.a(R.id.tv_game_comment_tag, "原创!");
        }else {
            helper.b(R.id.tv_game_comment_tag).setVisibility(View.INVISIBLE);
        }
    }
}
