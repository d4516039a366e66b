/*
 * Shows a paged, pull-to-refresh list of games and opens a detail screen when a game is tapped.
 * initData asks the presenter for the platform list and the first page, then builds the adapter
 * and its listeners. The presenter answers through addPlatforms, showGames, showGameList and
 * onNetworkError. Refresh and load-more share the page counter and tagId: a swipe resets page to 1
 * and replaces the list, while each load-more request raises page first and then appends.
 * showGames and onNetworkError use gameAdapter, which initData builds after it issues those first
 * requests.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.GameComponentBuilder;
import com.dalsalor.guardian.di.module.GameFragmentModule;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.DebugLog;
import com.dalsalor.guardian.mvp.contract.GameContract;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.presenter.PlatformPresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.adapter.PlatformGameAdapter;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameFragment extends com.jess.arms.base.BaseFragment<PlatformPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener, GameContract.GameView{
    @BindView(R.id.tag_layout_cont)
    HorizontalScrollView tag_layout_cont;
    @BindView(R.id.tag_layout)
    RadioGroup radioGroup;
    @BindView(R.id.game_list)
    ViewPager viewPager;
    @BindView(R.id.game_rcvlist)
    RecyclerView recyclerView;
    @BindView(R.id.public_topbar_search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.public_topbar_search_textview)
    TextView mSearchTv;
    @BindView(R.id.game_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.btn_public_edit_search)
    ImageView mSearchImg; //搜索按钮



    private PlatformGameAdapter gameAdapter;
    /**
     * One-based page number sent with every request. onRefresh resets it to 1 and each load-more
     * adds 1 before asking, so two load-mores in a row request pages 2 and 3.
     */
    private int page = 1;
    /**
     * Platform filter sent with every request. "0" is also the id of the entry that addPlatforms
     * puts first, and a tap sends the analytics event only while the filter is "0".
     */
    private String tagId = "0";



    /**
     * Filled by addPlatforms with the synthetic entry first, then the presenter's list. A second
     * call appends again rather than replacing.
     */
    List<Platform> platforms = new ArrayList<>();
    PopupWindow popupWindow = null;

    /**
     * Starts as the list handed to the adapter. showGames then points it at the latest page, and
     * showGameList decides from its size.
     */
    private List<PlatformGameResult.PlatformData.GameMessage> gameList = new ArrayList<>();
    private boolean loaded = false;



    public static GameFragment newInstance() {
        GameFragment fragment = new GameFragment();
                return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        // Routes touches that reach the root view to onTouch, which consumes them.
        view.setOnTouchListener(this);
        return view;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Both requests go out before the adapter below exists.
        mPresenter.loadPlatforms();

        // true tells showGames to replace the adapter data instead of appending to it.
        this.loadGames(true);

        refreshLayout.setOnRefreshListener(this);
        gameAdapter = new PlatformGameAdapter(getActivity(),R.layout.rcv_game_item, gameList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Building the intent is wrapped in try, so a failure for an item is logged
                    // and the tap does nothing instead of crashing.
                    PlatformGameResult.PlatformData.GameMessage gm = (PlatformGameResult.PlatformData.GameMessage) adapter.getData().get(position);
                    String gameId = gm.getGameid();
                    final Intent intent = new Intent(getActivity(),GameInfoActivity.class);
                    intent.putExtra("gameId",gameId);
                    intent.putExtra("gameIcon",gm.getGameicon());
                    intent.putExtra("gameName",gm.getGamename());
                    intent.putExtra("platformid",gm.getPlatformid());
                    // Analytics is reported only under the "all" filter. platformid is sent as "0"
                    // and the user fields are empty or "false".
                    if(tagId.equals("0")) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("gameId", gameId);
                        map.put("gameName", gm.getGamename());
                        map.put("platformid", "0");
                        map.put("cid", AppConfig.channel + "");
                        map.put("uid", "");
                        map.put("account", "");
                        map.put("isLogin", "false");
                        MobclickAgent.onEvent(getActivity(), "allgame", map);
                    }
                    // Starts the screen through launchActivity, which checks for null and uses
                    // UiUtils.
                    GameFragment.this.launchActivity(intent);
                }catch(Exception e){
                    DebugLog.log("","获取gameID 失败！"+e.toString());
                }


            }

        });

        // Ties the adapter to the RecyclerView it already serves before the load-more listener is
        // set on that same view.
        gameAdapter.bindToRecyclerView(recyclerView);
        gameAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, so the first load-more after a refresh
                // asks for page 2.
                page++;
                loadGames(false);
                DebugLog.log("","page=="+page);
            }
        },recyclerView);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the injection component from the app component and a module holding this fragment
        // as the view, then injects mPresenter.
        GameComponentBuilder.builder()
                .appComponent(appComponent)
                .gameFragmentModule(new GameFragmentModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void killMyself() {

    }




    /**
     * 刷新游戏列表
     */
    private void loadGames(boolean isRefresh){
        DebugLog.log("","refreshGame:==========page=="+page+",tagid=="+tagId+",isRefresh=="+isRefresh);
        // page and channel are sent as strings. isRefresh is passed through so the answer comes
        // back to showGames with the same flag.
        mPresenter.loadPlatformGames(tagId,page+"",AppConfig.channel+"",isRefresh);


    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Uses the application context, so the toast does not depend on the activity staying
        // alive.
        Toasty.info(getActivity().getApplicationContext(),message).show();
    }

    @Override
    public void onNetworkError() {
        // Stops the pull spinner. If a page was loading, load-more is turned off until a refreshed
        // showGames turns it back on.
        if(refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        if(gameAdapter.isLoading()) gameAdapter.setEnableLoadMore(false);
        showMessage("网络异常");
    }


    /**
     * The search bar and the search icon both open SearchActivity through the fragment's own
     * startActivity.
     */
    @OnClick({R.id.public_topbar_search_layout, R.id.btn_public_edit_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_topbar_search_layout:
            case R.id.btn_public_edit_search:
                Intent mIntent = new Intent(getActivity(),SearchActivity.class);
                startActivity(mIntent);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Resets the counter before reloading, so the refresh always asks for page 1.
        page = 1;
        loadGames(true);

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning true consumes every touch that reaches the root, so it is not passed on.
        return true;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
    }



    @Override
    public void addPlatforms(List<Platform> platforms) {
        DebugLog.log("","平台数量：========"+platforms.size());
        // Puts a synthetic entry with id "0" first, so 3 platforms from the presenter make a list
        // of 4 entries.
        Platform platform = new Platform();
        platform.setIcon("");
        platform.setId("0");
        platform.setName("全部");
        this.platforms.add(platform);
        this.platforms.addAll(platforms);

    }

    @Override
    public void showGames(List<PlatformGameResult.PlatformData.GameMessage> gameMessageList,boolean isRefresh) {
        // Keeps the latest page for showGameList to inspect.
        this.gameList = gameMessageList;
        DebugLog.log("","第一条数据："+gameMessageList.get(0).getGamename());
        // A refresh replaces the data, turns load-more back on in case onNetworkError turned it
        // off, and stops the spinner. Otherwise the page is appended and the footer is told this
        // load finished.
        if(isRefresh) {
            gameAdapter.setNewData(gameMessageList);
            gameAdapter.setEnableLoadMore(true);
            refreshLayout.setRefreshing(false);
        }else{
            gameAdapter.addData(gameMessageList);
            gameAdapter.loadMoreComplete();
        }


    }

    @Override
    public void showGameList() {
        if (refreshLayout.isRefreshing()) gameList = new ArrayList<>(); // a refresh that found nothing empties the list
        DebugLog.log("","platformList:==="+gameList.size());
        // If items remain, the footer is set to no-more-data and the list is redrawn. Otherwise
        // the adapter is reset to an empty list, its views are cleared, the spinner stops and the
        // footer also ends.
        if(gameList.size()>0){
            gameAdapter.loadMoreEnd();
            gameAdapter.notifyDataSetChanged();
        }else{
            DebugLog.log("","showNoMore======mGameAdapter");
            gameAdapter.setNewData(gameList);
            recyclerView.removeAllViews();
            refreshLayout.setRefreshing(false);
            gameAdapter.loadMoreEnd();

        }

    }
}
