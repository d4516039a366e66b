/*
 * Shows a paged list of all comments for one game, with pull-to-refresh and load-more. initData
 * reads the game name and id from the intent, sets the title and asks the presenter for page 1.
 * The presenter answers through showComments, showNetworkError or onLoadComplete, and the first of
 * these to run creates the adapter. The page counter is shared: onRefresh resets it and the
 * load-more listener advances it. Taps on a comment open either the login screen or a reply
 * screen, and an upvote tap flips the like state on screen before telling the presenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerAllGameCommentComponent;
import com.dalsalor.guardian.di.module.GameCommentModule;
import com.dalsalor.guardian.mvp.contract.AllGameCommentContract;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.presenter.AllGameCommentPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.GameCommentAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomNoMoreWhiteView;
import com.jess.arms.base.BaseActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/*
    游戏的全部评论
 */
public class GameCommentActivity extends BaseActivity<AllGameCommentPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, AllGameCommentContract.AllGameCommentView {
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.rcv_all_comment)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Created lazily by initAdapter from the first presenter callback, so it is null until then;
     * every callback except the append branch of showComments checks for null first.
     */
    private GameCommentAdapter adapter;
    /**
     * One-based page number, sent to the presenter as a string. Example: after a refresh and two
     * load-more requests it is 3, so "3" is sent.
     */
    private int page = 1;
    private String gameName;
    private String gameId;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_game_comment;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerAllGameCommentComponent
                .builder()
                .appComponent(appComponent)
                .gameCommentModule(new GameCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void startNextActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        gameName = getIntent().getStringExtra("gameName");
        // A game name "X" gives the title "X的全部评论"; a null or empty name gives the generic title.
        if (!TextUtils.isEmpty(gameName)) {
            mTitle.setText(gameName + "的全部评论");
        } else {
            mTitle.setText("全部评论");
        }
        gameId = getIntent().getStringExtra("gameId");

        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(GameCommentActivity.this));

        // The first load is a refresh (isRefresh true), so showComments replaces the list instead
        // of appending to it.
        mPresenter.loadComments(gameId, page + "", true);
    }

    @Override
    public void showComments(List<AllGameCommentResult.Result.Comment> comments, boolean isRefresh) {
        // A refresh replaces the data and turns load-more back on, since an error or loadMoreEnd
        // may have turned it off. An append adds the page and calls loadMoreComplete so the next
        // scroll to the bottom can trigger another request.
        if (isRefresh) {
            if (adapter == null) {
                initAdapter();
            }
            adapter.setNewData(comments);
            adapter.setEnableLoadMore(true);
            mSwipeLayout.setRefreshing(false);
        } else {
            adapter.addData(comments);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showNetworkError() {
        if (adapter == null) {
            initAdapter();
        }
        // Load-more is switched off only if a page request was in progress, so a failed page stops
        // further automatic requests until a refresh turns it back on.
        if (adapter.isLoading())
            adapter.setEnableLoadMore(false);
        showMessage("网络异常");
    }

    @Override
    public void onLoadComplete() {
        if (adapter == null) {
            initAdapter();
        }
        // The list has no more pages: stop any refresh spinner and let loadMoreEnd show the
        // no-more footer.
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        adapter.loadMoreEnd();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void showErrorMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    void initAdapter() {
        // Starts with an empty list; the rows arrive later through setNewData in showComments.
        adapter = new GameCommentAdapter(GameCommentActivity.this, R.layout.rcv_game_comment_item, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        //加载更多和没有更多的View
        adapter.setLoadMoreView(new CustomNoMoreWhiteView());
        adapter.bindToRecyclerView(mRecyclerView);

        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting, and passes isRefresh false so showComments
                // appends the result.
                adapter.setEnableLoadMore(true);
                page++;
                mPresenter.loadComments(gameId, page + "", false);
            }
        }, mRecyclerView);

        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The ll_comment and rl cases behave the same. A logged-out user goes to login.
                // Otherwise the reply screen gets the comment's id and parent id, plus the game
                // name and id under the lowercase keys "gamename" and "gameid".
                switch (view.getId()) {
                    case R.id.ll_comment:
                        if (!GuardianApplication.isLogin()) {
                            Intent intent1 = new Intent(GameCommentActivity.this, LoginActivity.class);
                            startNextActivity(intent1);
                        } else {
                            Intent intent = new Intent(GameCommentActivity.this, ReplyCommentActivity.class);
                            // The callback parameter hides the adapter field, so the field is
                            // reached through GameCommentActivity.this, and position indexes its
                            // data list.
                            intent.putExtra("id", GameCommentActivity.this.adapter.getData().get(position).getId());
                            intent.putExtra("parentid", GameCommentActivity.this.adapter.getData().get(position).getParentid());
                            intent.putExtra("gamename", gameName);
                            intent.putExtra("gameid", gameId);
                            startNextActivity(intent);
                        }

                        break;

                    case R.id.rl:
                        if (!GuardianApplication.isLogin()) {
                            Intent intent1 = new Intent(GameCommentActivity.this, LoginActivity.class);
                            startNextActivity(intent1);
                        } else {
                            Intent intent = new Intent(GameCommentActivity.this, ReplyCommentActivity.class);
                            intent.putExtra("id", GameCommentActivity.this.adapter.getData().get(position).getId());
                            intent.putExtra("parentid", GameCommentActivity.this.adapter.getData().get(position).getParentid());
                            intent.putExtra("gamename", gameName);
                            intent.putExtra("gameid", gameId);
                            startNextActivity(intent);
                        }

                        break;

                    case R.id.ll_upvpote:

                        if (!GuardianApplication.isLogin()) {
                            Intent intent = new Intent(GameCommentActivity.this, LoginActivity.class);
                            startNextActivity(intent);
                        } else {
                            // Both views are looked up inside the tapped ll_upvpote view, so they
                            // belong to that row.
                            ImageView upvote = view.findViewById(R.id.iv_upvote);
                            TextView voteCount = view.findViewById(R.id.tv_upvote_count);


                            // A thumb status of 1 means liked, so it becomes 2 and the shown count
                            // drops by one. Any other value becomes 1 and the count rises by one.
                            // Example: "5" with status 1 becomes "4" with status 2.
                            if (GameCommentActivity.this.adapter.getData().get(position).getThumb_status() == 1) {
                                //满足条件，证明用户点了赞，现在取消
                                upvote.setSelected(false);
                                GameCommentActivity.this.adapter.getData().get(position).setThumb_status(2);
                                // The count comes from the TextView's text, not from the entity,
                                // so the displayed number is the source of truth here. Non-numeric
                                // text makes Integer.valueOf throw.
                                int i = Integer.valueOf(voteCount.getText().toString());
                                i = i - 1;
                                voteCount.setText(i + "");

                            } else {
                                upvote.setSelected(true);
                                GameCommentActivity.this.adapter.getData().get(position).setThumb_status(1);
                                int i = Integer.valueOf(voteCount.getText().toString());
                                i = i + 1;
                                voteCount.setText(i + "");
                            }


                            // The screen is updated before the request. The same call with the
                            // comment id is made whether the tap liked or unliked it.
                            mPresenter.upvoteComment(GameCommentActivity.this.adapter.getData().get(position).getId());
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets paging so the next load-more asks for page 2.
        page = 1;
        mPresenter.loadComments(gameId, page + "", true);
    }

    @OnClick({R.id.top_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }
}
