/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. Pages are
 * requested from the presenter by a 1-based index passed as a string, with a flag that says
 * whether the result replaces the list or is appended. Results come back through showMessages, and
 * onDataRefreshed ends the loading state when no more data arrives. Whichever of these callbacks
 * runs first creates the adapter, which also wires paging and the item buttons that open the reply
 * and rules screens.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.MessageCenterComponent;
import com.dalsalor.guardian.di.module.MessageCenterModule;
import com.dalsalor.guardian.mvp.contract.MessageCenterContract.MessageCenterView;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.dalsalor.guardian.mvp.presenter.MessagePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.MessageAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

public class MessageCenterActivity extends BaseActivity<MessagePresenter> implements SwipeRefreshLayout.OnRefreshListener, MessageCenterView {
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.rcv_message)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private MessageAdapter adapter;

    /**
     * Page last requested. It starts at 1, onRefresh resets it, and it is incremented before each
     * load-more request.
     */
    private int pageIndex = 1;

    // 界面布局
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_center;
    }

    // 初始化数据
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        mTitle.setText("消息中心");

        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first page is requested as a refresh, so its result goes through the branch that
        // creates the adapter.
        mPresenter.getMessageList("" + pageIndex, true);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void navigateTo(@android.support.annotation.NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    // 注入依赖
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        MessageCenterComponent.builder().appComponent(appComponent)
                .messageCenterModule(new MessageCenterModule(this)).build().inject(this);
    }

    @Override
    public void showError(String message) {
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void showMessage(@android.support.annotation.NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void showMessages(List<MessageResult.MessageData.Message> messages, boolean isRefresh) {
        // A refresh replaces the data and enables load more again, which loadMoreEnd may have
        // turned off. An append assumes the adapter exists, since only refresh results and
        // onDataRefreshed create it.
        if (isRefresh) {
            if (adapter == null) {
                initAdapter();
            }
            adapter.setNewData(messages);
            adapter.setEnableLoadMore(true);
            mSwipeLayout.setRefreshing(false);
        } else {
            adapter.addData(messages);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDataRefreshed() {
        // Ends any loading in progress. The swipe spinner is stopped, and the load-more footer is
        // put in its end state so no further pages are requested until the next refresh.
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        // This can be the first callback after the initial request, so the adapter may have to be
        // created here too.
        if (null == adapter) {
            initAdapter();
        }
        adapter.loadMoreEnd();
    }

    void initAdapter() {
        // The list starts empty; showMessages fills it with setNewData or addData.
        adapter = new MessageAdapter(R.layout.rcv_message_item, new ArrayList<MessageResult.MessageData.Message>());
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        // Reaching the end of the list requests the next page as an append. After a refresh
        // pageIndex is 1, so the first load more asks for "2", the next for "3".
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                adapter.setEnableLoadMore(true);
                pageIndex++;
                mPresenter.getMessageList(pageIndex + "", false);
            }
        }, mRecyclerView);
        // Shown while the list has no items, including after a refresh that returned no messages.
        adapter.setEmptyView(R.layout.rcv_empty_view);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_to_comment:
                        // The clicked message supplies the id, parent id, game id and game name
                        // that ReplyCommentActivity receives as extras.
                        MessageResult.MessageData.Message message = adapter.getData().get(position);
                        Intent intent = new Intent(MessageCenterActivity.this, ReplyCommentActivity.class);
                        intent.putExtra("id", message.getId());
                        intent.putExtra("parentid", message.getParentid());
                        intent.putExtra("gameid", message.getGameid());
                        intent.putExtra("gamename", message.getGamename());
                        navigateTo(intent);
                        break;
                    case R.id.tv_message_tips:
                        // The tips link opens a fixed rules page in WebActivity.
                        Intent intent1 = new Intent(MessageCenterActivity.this, WebActivity.class);
                        intent1.putExtra("url", "http://rules.example/public/reviewRules.html");
                        navigateTo(intent1);
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Paging restarts from page 1, so the next load more continues with page 2.
        pageIndex = 1;
        mPresenter.getMessageList(pageIndex + "", true);
    }

    @OnClick(R.id.top_back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }
}
