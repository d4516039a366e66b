/*
 * Renders game comments into list rows: content, time, an author label, upvote state, upvote and
 * reply counts, and a tag. The author label depends on the signed-in user captured at
 * construction, so the user's own comments read as "我" while others show their nickname or the
 * fallback "某用户". Taps on the comment, upvote and outer row areas are registered as child clicks
 * for the host screen to handle through BaseQuickAdapter's child-click callback.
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
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class GameCommentAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AllGameCommentResult.Result.Comment, BaseViewHolder> {
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    private UserDataBean currentUser;

    public GameCommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AllGameCommentResult.Result.Comment> data) {
        super(layoutResId, data);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        // Read once here; convert compares against this stored reference rather than asking
        // GuardianApplication again.
        currentUser = GuardianApplication.getUserData();
    }

    @Override
    protected void convert(BaseViewHolder helper, AllGameCommentResult.Result.Comment item) {
        helper.setText(R.id.tv_game_comment_content, item.getContent())
                .setText(R.id.tv_game_comment_time, item.getCreate_time());
        // Only a signed-in user with a non-empty id can match comment authors; without one, every
        // row falls back to nickname or "某用户".
        if(currentUser != null && !TextUtils.isEmpty(currentUser.getId())){
            // getAppuserid() must be non-null here, since equals is called on it.
            if(item.getAppuserid().equals(currentUser.getId())){
                helper.setText(R.id.tv_game_comment_name, "我");
            }else if(TextUtils.isEmpty(item.getNickname())){
                helper.setText(R.id.tv_game_comment_name, "某用户");
            }else {
                helper.setText(R.id.tv_game_comment_name, item.getNickname());
            }
        }else {
            if(TextUtils.isEmpty(item.getNickname())){
                helper.setText(R.id.tv_game_comment_name, "某用户");
            }else {
                helper.setText(R.id.tv_game_comment_name, item.getNickname());
            }
        }
        ImageView imageView = helper.getView(R.id.iv_upvote);
        // Status 1 marks the icon selected and 2 unselected; any other value leaves the view as it
        // was, which for a reused row is the previous item's state.
        if(item.getThumb_status() == 1){
            imageView.setSelected(true);
        }else if(item.getThumb_status() == 2){
            imageView.setSelected(false);
        }
        // Registering these ids lets the adapter's item-child click listener receive taps on each
        // area separately from the whole-item click.
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_upvpote);
        helper.addOnClickListener(R.id.rl);
        helper.setText(R.id.tv_upvote_count, item.getThumbs());
        // A review count of exactly "0" shows the label "评论" instead of a number; for example "12"
        // shows 12. getReview() must be non-null.
        if(item.getReview().equals("0")){
            helper.setText(R.id.tv_comment_count, "评论");
        }else {
            helper.setText(R.id.tv_comment_count, item.getReview());
        }
        // Reset to visible first because a reused row may have been hidden by the last branch for
        // an earlier item.
        helper.getView(R.id.tv_game_comment_tag).setVisibility(View.VISIBLE);
        if(item.getStatus().equals("精华")){
            helper.setText(R.id.tv_game_comment_tag, "精华!");
        }else if(item.getStatus().equals("原创")){
            helper.setText(R.id.tv_game_comment_tag, "原创!");
        }else {
            // INVISIBLE rather than GONE keeps the tag's space, so row layout does not shift
            // between tagged and untagged comments.
            helper.getView(R.id.tv_game_comment_tag).setVisibility(View.INVISIBLE);
        }
    }
}
