/*
 * Shows one comment with its paged list of replies, and lets the user like a reply or post a new
 * reply. initData reads the comment ids and game fields from the Intent, requests page 1 through
 * the presenter, and sets up the reply adapter with a load-more footer. Results come back through
 * the CommentView callbacks: showReplies fills the header and replaces the list when isLoadMore is
 * false, and appends when it is true. showParentComment redraws only the header, and refresh
 * starts again from page 1. mPage is shared by the load-more listener and refresh, and likes
 * change the row and its data before the presenter call.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ActivityUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerCommentComponent;
import com.dalsalor.guardian.di.module.CommentModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.adapter.ReplyCommentAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomNoMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

/**
 * 回复评论
 */

public class ReplyCommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.CommentView {
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.tv_parent_content)
    TextView mTvParentContent;
    @BindView(R.id.tv_parent_time)
    TextView mTvParentTime;
    @BindView(R.id.tv_upvote_count)
    TextView mTvParentUpvoteCount;
    @BindView(R.id.tv_comment_count)
    TextView mTvParentCommentCount;
    @BindView(R.id.tv_list_comment_count)
    TextView mTvChildCommentCount;
    @BindView(R.id.et_comment_content)
    EditText mSendContent;
    @BindView(R.id.btn_send_comment)
    TextView mSendComment;
    @BindView(R.id.tv_parent_name)
    TextView mCommentName;
    @BindView(R.id.tv_tag)
    TextView mCommentTag;
    @BindView(R.id.iv_tag)
    ImageView mCommentIvTag;
    @BindView(R.id.rcv_comment)
    RecyclerView mRecyclerView;
    /**
     * Sent as the first argument of every replyComment request and as the sixth argument of
     * publishComment, so new replies go to this comment.
     */
    private String mCommentId;
    private String mParentId;
    private ReplyCommentAdapter mAdapter;
    private ReplyCommentResult mReplyResult = null;

    /**
     * Overwritten in initData from the Intent; getStringExtra returns null for an absent extra, so these
     * empty defaults do not survive a launch without "gamename" or "gameid".
     */
    private String mGameName = "";
    private String mGameId = "";

    /**
     * 分页
     */
    private int mPage = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reply_comment;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with CommentModule bound to this view, then injects this
        // activity's dependencies.
        DaggerCommentComponent.builder()
                .appComponent(appComponent)
                .commentModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        // Placeholder title; showReplies and showParentComment replace it with the game name plus
        // "的评论".
        mTitle.setText("某游戏用户的评论");
        Intent intent = getIntent();
        mCommentId = intent.getStringExtra("id");
        mParentId = intent.getStringExtra("parentid");
        // Either extra may be absent, in which case these fields become null and are passed as
        // null to publishComment.
        mGameName = intent.getStringExtra("gamename");
        mGameId = intent.getStringExtra("gameid");

        // The first request uses isLoadMore false, so its result fills the header and replaces the
        // reply list rather than appending.
        mPresenter.replyComment(mCommentId, mParentId, mPage + "", false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReplyCommentAdapter(this, R.layout.rcv_reply_comment_item, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setLoadMoreView(new CustomNoMoreView());
        mAdapter.bindToRecyclerView(mRecyclerView);

        // Tells the adapter to turn load-more off when the loaded rows do not fill the screen, so
        // a short first page does not at once ask for page 2.
        mAdapter.disableLoadMoreIfNotFullPage();



        //滑动加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener(){
            @Override
            public void onLoadMoreRequested() {
                // mPage moves forward before the request; if the request fails, showNetError only
                // turns load-more off and does not move the page back.
                mAdapter.setEnableLoadMore(true);
                mPage++;
                mPresenter.replyComment(mCommentId, mParentId, mPage + "", true);
            }
        }, mRecyclerView);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like area of a row is handled; clicks on any other child view fall
                // through to the empty default.
                switch (view.getId()){

                    case R.id.ll_upvpote://点赞
                        // A signed-out user is sent to LoginActivity, and neither the row nor the
                        // server is changed.
                        if (!GuardianApplication.isLogin()) {
                            //没有登录先登录
                            launchActivity(new Intent(ReplyCommentActivity.this, LoginActivity.class));
                            return;
                        }

                        // Both views are looked up inside the clicked like area, not the whole
                        // row.
                        ImageView upvote = view.findViewById(R.id.iv_upvote);
                        TextView textView = view.findViewById(R.id.tv_upvote_count);

                        //已经点赞了
                        if (mAdapter.getData().get(position).getThumb_status() == 1) {
                            upvote.setSelected(false);
                            mAdapter.getData().get(position).setThumb_status(2);
                            textView.setText((Integer.valueOf(textView.getText().toString()) - 1) + "");
                            //没有点赞
                        } else {
                            upvote.setSelected(true);
                            mAdapter.getData().get(position).setThumb_status(1);
                            textView.setText((Integer.valueOf(textView.getText().toString()) + 1) + "");
                        }
                        // The same likeComment call is made for liking and for unliking, with the
                        // reply's id; the row has already changed and is not changed back here if
                        // the call fails.
                        mPresenter.likeComment(mAdapter.getData().get(position).getId());
                        break;
                        default:break;
                }
            }
        });

        //回复评论
        mSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is sent as it is, even when empty, and this activity's comment id
                // is passed as the parent of the new reply.
                mPresenter.publishComment(mGameName,mGameId,"8.0",mSendContent.getText().toString(),"1",mCommentId,"","","1","");
                // The input is cleared and the keyboard hidden right after the request, without
                // waiting for its result.
                mSendContent.setText("");
                ActivityUtils.hideSoftInput(ReplyCommentActivity.this);
            }
        });

    }

    /**
     * 跳转
     *
     * @param intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here before UiUtils is asked to start anything.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }


    @Override
    public void showNetError() {
        // Turns load-more off when the failure ended a load-more request, so the footer stops
        // waiting; the toast shows in every case.
        if (mAdapter.isLoading()) {
            mAdapter.setEnableLoadMore(false);
        }
        showToast("网络异常");
    }

    @Override
    public void showToast(String data) {
        Toasty.error(getApplicationContext(), data).show();
    }

    /**
     * 评论结果
     *
     * @param data
     * @param isLoadMore
     */
    @Override
    public void showReplies(ReplyCommentResult data, boolean isLoadMore) {
        Log.e("isloadmore", isLoadMore + "");
        // First-page path: the header is drawn from the parent comment and the reply list is
        // replaced; the else branch only appends.
        if (isLoadMore == false) {
            mReplyResult = data;
            mTvParentContent.setText(data.getData().getParent().getContent());
            mTvParentTime.setText(data.getData().getParent().getCreate_time());
            mTvParentUpvoteCount.setText(data.getData().getParent().getThumbs());
            mTvParentCommentCount.setText(data.getData().getParent().getReview());
            mTitle.setText(data.getData().getParent().getGamename() + "的评论");
            UserDataBean userDataBean = GuardianApplication.getUserData();
            // Shows "我" when the signed-in user's id equals the parent's appuserid, "某用户" when the
            // nickname is empty, and the nickname otherwise; getAppuserid() must not be null
            // because equals is called on it.
            if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getId()) && data.getData().getParent().getAppuserid().equals(userDataBean.getId())) {
                mCommentName.setText("我");
            } else if (TextUtils.isEmpty(data.getData().getParent().getNickname())) {
                mCommentName.setText("某用户");
            } else {
                mCommentName.setText(data.getData().getParent().getNickname());
            }
            mCommentTag.setVisibility(View.VISIBLE);
            // The status string must parse as an integer: 3 shows the original tag, 4 shows the
            // essence tag, and any other value hides the tag but keeps its space. Only mCommentTag
            // is changed here; mCommentIvTag is changed only in showParentComment.
            switch (Integer.valueOf(data.getData().getParent().getStatus())) {
                case 3: {
                    mCommentTag.setText("原创");
                    mCommentTag.setBackgroundResource(R.drawable.yuanchuang);
                    break;
                }
                case 4: {
                    mCommentTag.setText("精华!");
                    mCommentTag.setBackgroundResource(R.drawable.jinghua);
                    break;
                }
                default: {
                    mCommentTag.setVisibility(View.INVISIBLE);
                    break;
                }
            }
            // For example, a total of 12 shows "12条回复".
            mTvChildCommentCount.setText(data.getData().getChild().getTotal() + "条回复");
            mAdapter.setNewData(data.getData().getChild().getData());
        } else {
            mAdapter.addData(data.getData().getChild().getData());
            // Ends the current load-more round so the adapter can ask for the next page when the
            // user scrolls to the end again.
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 评论
     *
     * @param data
     */
    @Override
    public void showParentComment(ReplyCommentResult data) {
        UserDataBean userDataBean = GuardianApplication.getUserData();
        // Same name rule as in showReplies: "我" for the signed-in author, "某用户" for an empty
        // nickname, and the nickname otherwise.
        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getId()) && data.getData().getParent().getAppuserid().equals(userDataBean.getId())){
            mCommentName.setText("我");
        }else if (TextUtils.isEmpty(data.getData().getParent().getNickname())){
            mCommentName.setText("某用户");
        }else {
            mCommentName.setText(data.getData().getParent().getNickname());
        }
        mReplyResult = data;
        mTvParentContent.setText(data.getData().getParent().getContent());
        mTvParentTime.setText(data.getData().getParent().getCreate_time());
        mTvParentUpvoteCount.setText(data.getData().getParent().getThumbs());
        mTvParentCommentCount.setText(data.getData().getParent().getReview());
        mTitle.setText(data.getData().getParent().getGamename() + "的评论");
        // Status 3 or 4 shows both the icon and the text tag with their own image and colour; any
        // other value hides both and keeps their space.
        switch (Integer.valueOf(data.getData().getParent().getStatus())){
            case 3:{mCommentIvTag.setVisibility(View.VISIBLE);
                mCommentTag.setVisibility(View.VISIBLE);
                mCommentIvTag.setImageResource(R.drawable.comments_original);
                mCommentTag.setText("原创");
                mCommentTag.setTextColor(getResources().getColor(R.color.comment_original));
                break;
            }
            //精华
            case 4:{
                mCommentIvTag.setVisibility(View.VISIBLE);
                mCommentTag.setVisibility(View.VISIBLE);
                mCommentIvTag.setImageResource(R.drawable.comments_essence);
                mCommentTag.setText("精华");
                mCommentTag.setTextColor(getResources().getColor(R.color.comment_essens));
                break;
            }
            default:{
                mCommentIvTag.setVisibility(View.INVISIBLE);
                mCommentTag.setVisibility(View.INVISIBLE);
                break;

            }
        }
        mTvChildCommentCount.setText(data.getData().getChild().getTotal() + "条回复");
        // Marks the list as having no more pages; the reply rows themselves are not changed by
        // this method.
        mAdapter.loadMoreEnd();

    }

    @Override
    public void refresh() {
        // Page 1 is requested with isLoadMore false so the list is replaced, and load-more is
        // turned back on after showNetError or loadMoreEnd turned it off.
        mPage = 1;
        mPresenter.replyComment(mCommentId, mParentId, mPage + "", false);
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Bound to the back button by ReplyCommentActivity_ViewBinding; only that id is handled.
     */
    @OnClick(R.id.top_back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            default:break;
        }
    }
}
