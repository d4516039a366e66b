/*
 * Binds each game comment to a list row, showing its content, time, author name, thumbs-up state
 * and count, reply count and a highlight tag. The signed-in user is fetched once in the
 * constructor and compared with each comment's author id. This is how the viewer's own comments
 * read "我" and get a distinct background. Clicks on the comment, thumbs-up and outer container
 * views are registered on every row, and the adapter's item-child click listener tells them apart
 * by view id.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class GameCommentAdapter2 extends BaseQuickAdapter<GameCommentResult.Result.Comment,BaseViewHolder> {

    private ImageLoader imageLoader;
    /**
     * Fetched once in the constructor and reused for every row. If it is null, no row is marked as
     * the viewer's own.
     */
    private UserDataBean user;
    private com.jess.arms.di.component.AppComponent appComponent;

    public GameCommentAdapter2(Context context,@LayoutRes int layoutResId, @Nullable List<GameCommentResult.Result.Comment> data) {
        super(layoutResId, data);
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        user = GuardianApplication.getUserData();
    }

    @Override
    protected void convert(BaseViewHolder helper, GameCommentResult.Result.Comment item) {
            helper.setText(R.id.tv_game_comment_content, item.getContent())
                    .setText(R.id.tv_game_comment_time, item.getCreate_time());
            /**我的评论*/
            helper.getView(R.id.ll_bg).setBackgroundResource(0);
            // The null and empty checks on the user come first, so a missing user or id never
            // reaches the equals call. Only then is the comment's author id compared.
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

              /**点赞还是赞褒*/
            ImageView iv_upvote = helper.getView(R.id.iv_upvote);
            // Status 1 selects the thumb icon and status 2 deselects it. Any other value leaves
            // the view's selected state as it was.
            if (item.getThumb_status()==1) {
                iv_upvote.setSelected(true);
            }else if(item.getThumb_status()==2){
                iv_upvote.setSelected(false);
            }
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_upvpote);
        helper.addOnClickListener(R.id.rl);
            helper.setText(R.id.tv_upvote_count, item.getThumbs());
            // A review count of "0" shows the word 评论 in place of a number. For example, "3" shows
            // "3", while "0" shows 评论.
            if (item.getReview().equals("0")) {
                helper.setText(R.id.tv_comment_count, "评论");
            }else {
                helper.setText(R.id.tv_comment_count, item.getReview());
            }

               /**评论标签*/
        TextView tv_tag = helper.getView(R.id.tv_tag);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        //原创|精华
        if (item.getStatus().contains("精华")) {
            tv_tag.setText("精华");
            tv_tag.setTextColor(mContext.getResources().getColor(R.color.comment_essens));
            iv_tag.setImageResource(R.drawable.comments_essence);
            tv_tag.setVisibility(View.VISIBLE);
            iv_tag.setVisibility(View.VISIBLE);
        }else if(item.getStatus().contains("原创")){
            tv_tag.setText("原创");
            tv_tag.setTextColor(mContext.getResources().getColor(R.color.comment_original));
            iv_tag.setImageResource(R.drawable.comments_original);
            tv_tag.setVisibility(View.VISIBLE);
            iv_tag.setVisibility(View.VISIBLE);
        }else {
            tv_tag.setVisibility(View.INVISIBLE);
            iv_tag.setVisibility(View.INVISIBLE);
        }
    }
}
