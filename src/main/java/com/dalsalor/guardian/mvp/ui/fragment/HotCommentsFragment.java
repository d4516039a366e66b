/*
 * Shows hot comments in a two-column grid that pages in more rows as the user scrolls. initData
 * asks the presenter for page 1 and builds the adapter. The presenter answers through three
 * callbacks: updateComments when rows arrive, refreshView when a request yields nothing, and
 * onNetError on failure. The shared page counter is reset to 1 by pull-to-refresh and advanced by
 * the load-more listener, and the refresh flag passed with each request decides whether rows
 * replace the list or are appended. Tapping a row opens the game screen and logs an analytics
 * event, and the search bar opens the search screen.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.HotCommentComponent;
import com.dalsalor.guardian.di.module.HotCommentModule;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.DebugLog;
import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.dalsalor.guardian.mvp.presenter.HotCommentsPresenter;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.HotCommentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotCommentsFragment extends com.jess.arms.base.BaseFragment<HotCommentsPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener, HotCommentContract.HotCommentView {
    @BindView(R.id.game_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.game_rcvlist)
    RecyclerView recyclerView;
    @BindView(R.id.public_topbar_search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.btn_public_edit_search)
    ImageView mSearchImg;
    @BindView(R.id.public_topbar_search_textview)
    TextView mSearchTv;

    /**
     * Handles a request that returned no rows. If the list still holds rows, as after a load-more
     * that came back empty, paging is ended and the grid redrawn. Otherwise the adapter gets the
     * empty list, the spinner stops and paging ends.
     */
    @Override
    public void refreshView() {
        if (refreshLayout.isRefreshing()) comments = new ArrayList<>(); // a refresh that found nothing empties the list
        DebugLog.logDebug("", "platformList:===" + comments.size());
        if (comments.size() > 0) {
            // Ends paging, so the load-more listener stops asking for further pages until
            // updateComments re-enables it on a refresh.
            adapter.loadMoreEnd();
            adapter.notifyDataSetChanged();
        } else {
            DebugLog.logDebug("", "showNoMore======mGameAdapter");
            adapter.setNewData(comments);
            recyclerView.removeAllViews();
            refreshLayout.setRefreshing(false);
            adapter.loadMoreEnd();
        }
    }

    public static HotCommentsFragment newInstance() {
        HotCommentsFragment fragment = new HotCommentsFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        //处理底层事件
        view.setOnTouchListener(this);
        return view;
    }

    HotCommentAdapter adapter;
    private int page = 1;
    /**
     * The list handed to the adapter at construction. Afterwards updateComments overwrites it with
     * each delivered page, so after a load-more it holds only that page.
     */
    private List<HotCommentResult.DataBeanX.DataBean> comments = new ArrayList<>();

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {
        // Because this request goes out before the adapter below is assigned, the presenter's
        // callbacks, which all use adapter, must arrive after initData returns.
        requestData(true);
        refreshLayout.setOnRefreshListener(this);
        adapter = new HotCommentAdapter(getActivity(), R.layout.rcv_hotcomment_item, comments);
        // Two columns, so each grid row shows two comment items.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //添加item的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    //打开游戏详情
                    HotCommentResult.DataBeanX.DataBean dataBean = (HotCommentResult.DataBeanX.DataBean) adapter.getData().get(position);
                    String gameId = dataBean.getGameid();
                    Intent intent = new Intent(getActivity(), GameInfoActivity.class);
                    intent.putExtra("gameId", gameId);
                    intent.putExtra("gameIcon", dataBean.getPictures());
                    intent.putExtra("gameName", dataBean.getGamename());
                    intent.putExtra("platformid", dataBean.getPlatformid());

                    //统计游戏点击
                    Map<String, String> gameParams = new HashMap<>();
                    gameParams.put("gameId", gameId);
                    gameParams.put("gameName", dataBean.getGamename());
                    gameParams.put("platformid", "0");
                    gameParams.put("cid", "" + AppConfig.channel);
                    gameParams.put("uid", "");
                    gameParams.put("account", "");
                    gameParams.put("isLogin", "false");
                    MobclickAgent.onEvent(getActivity(), "hotcomment", gameParams);
                    HotCommentsFragment.this.launchActivity(intent);
                } catch (Exception e) {
                    DebugLog.logDebug("", "获取gameID 失败！" + e.toString());
                }
            }
        });

        adapter.bindToRecyclerView(recyclerView);
        //设置加载的监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request, so the first load-more asks for
                // page 2.
                page++;
                requestData(false);
                DebugLog.logDebug("", "page==" + page);
            }
        }, recyclerView);
    }


    @Override
    public void showMessage(String message) {
        Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    /**
     * Sends the page and channel as strings. The refresh flag travels with the request so the
     * reply tells updateComments whether to replace or append.
     */
    private void requestData(boolean refresh) {
        mPresenter.getHotComments(page + "", AppConfig.channel + "", refresh);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        HotCommentComponent
                .builder()
                .appComponent(appComponent)
                .hotCommentModule(new HotCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showErrorMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getActivity().getApplicationContext(), message).show();
    }


    @Override
    public void hideLoading() {
    }

    /**
     * The list must hold at least one item, because its first entry is read for the log line. On a
     * refresh, 10 rows replace the grid, paging is re-enabled after a possible onNetError and the
     * spinner stops. On a load-more, 10 rows are appended and loadMoreComplete lets the next page
     * be requested.
     */
    @Override
    public void updateComments(List<HotCommentResult.DataBeanX.DataBean> comments, boolean refresh) {
        this.comments = comments;
        DebugLog.logDebug("", "第一条数据：" + comments.get(0).getGamename());
        if (refresh) {
            adapter.setNewData(this.comments);
            adapter.setEnableLoadMore(true);
            refreshLayout.setRefreshing(false);
        } else {
            adapter.addData(this.comments);
            adapter.loadMoreComplete();
        }
    }


    /**
     * Stops whichever indicator is active and then shows the message as an error toast.
     */
    @Override
    public void onNetError() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Calls setEnableLoadMore(false) only when isLoading() holds, so a network error that arrives with
        // nothing pending leaves that state alone.
        if (adapter.isLoading()) {
            adapter.setEnableLoadMore(false);
        }
        showMessage("网络异常");
    }


    @Override
    public void onRefresh() {
        // Restarts paging from the first page; updateComments then replaces the whole list.
        page = 1;
        requestData(true);
    }

    //这儿是监听Touch点击事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the root view set in initView, so touches do not
        // pass through to views beneath the fragment.
        return true;
    }

    @OnClick({R.id.public_topbar_search_layout, R.id.btn_public_edit_search})
    public void onClick(View view) {
        // Both the search bar and its icon lead to the same search screen.
        switch (view.getId()) {
            case R.id.public_topbar_search_layout:
            case R.id.btn_public_edit_search:
                Intent intent = new Intent(getActivity(), SearchHotCommentActivity.class);
                startActivity(intent);
                break;
        }
    }
}
