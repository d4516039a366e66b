/*
 * Shows a paged, pull-to-refresh list of games of type "2". A tap opens the detail screen, and the
 * top bar opens search. initData requests page 1 and wires the adapter. The presenter answers
 * through showGames, refreshList and onNetworkError. onRefresh resets page to 1 and replaces the
 * list, while each load-more raises page and appends.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.HomeComponentBuilder;
import com.dalsalor.guardian.di.module.HomeFragmentModule;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.presenter.HomePresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GameListAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends com.jess.arms.base.BaseFragment<HomePresenter>
        implements SwipeRefreshLayout.OnRefreshListener,HomeContract.HomeView {
    @BindView(R.id.public_topbar_search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.public_topbar_search_textview)
    TextView mSearchTv;
    @BindView(R.id.btn_public_edit_search)
    ImageView mSearchImg; //搜索按钮
    @BindView(R.id.home_rcv)
    RecyclerView mHomeRcv;//首页数据
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * One-based page number. onRefresh sets it to 1 and each load-more adds 1 before requesting.
     */
    private int page = 1;

    GameListAdapter homeAdapter;//首页游戏列表适配器
    DecimalFormat decimalFormat=new DecimalFormat("0.0");






    public static HomeFragment newInstance() {
       return  new HomeFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home,container,false);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        HomeComponentBuilder.builder().
                appComponent(appComponent).
                homeFragmentModule(new HomeFragmentModule(this)).
                build().
                inject(this);
    }

    @Override
    public void refreshList() {
        // Sets the footer to no-more-data, so load-more stops asking for further pages.
        homeAdapter.loadMoreEnd();
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }



    @Override
    public void initData(Bundle savedInstanceState) {

        //获取精品游戏
        mPresenter.loadGames(AppConfig.channel+"",1,"2",true);


        // The first request above asks for page 1 with isRefresh true, which matches the starting
        // value of page.
        mSwipeLayout.setOnRefreshListener(this);
        // The adapter starts empty; the first refreshed showGames replaces this list.
        homeAdapter = new GameListAdapter(getActivity(),R.layout.rcv_essence_item,new ArrayList<HomeDataResult.Data.Game>());

        mHomeRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHomeRcv.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data, so the item is the game shown in that
                // row.
                HomeDataResult.Data.Game game = (HomeDataResult.Data.Game) adapter.getData().get(position);
                final Intent intent = new Intent(getActivity(),GameInfoActivity.class);
                intent.putExtra("gameId",game.getGameid());
                intent.putExtra("gameIcon",game.getGameicon());
                intent.putExtra("gameName",game.getGamename());
                intent.putExtra("platformid",game.getPlatformid());
                HomeFragment.this.launchActivity(intent);
            }
        });

        homeAdapter.bindToRecyclerView(mHomeRcv);


        // Swaps in a custom layout for the load-more footer.
        homeAdapter.setLoadMoreView(new CustomLoadMoreView());// 自定义加载更多layout

        homeAdapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is switched on before each request because onNetworkError switches it
                // off.
                homeAdapter.setEnableLoadMore(true);
                // Raised before the request, so the first load-more asks for page 2.
                page++;
                mPresenter.loadGames(AppConfig.channel+"",page,"2",false);

            }
        },mHomeRcv);


    }

    /**
     * Uses the error style, whereas showMessage uses the info style.
     */
    public void showToast(String msg){
        Toasty.error(getActivity().getApplicationContext(),msg).show();
    }

    /**
     * 显示游戏
     * @param games
     */
    @Override
    public void showGames(List<HomeDataResult.Data.Game> games,boolean isRefresh,int totalCount) {
        // A refresh replaces the data, turns load-more back on and stops the spinner. A later page
        // is appended and the footer is told that load finished.
        if(isRefresh) {
            homeAdapter.setNewData(games);
            homeAdapter.setEnableLoadMore(true);
            mSwipeLayout.setRefreshing(false);
        }else{
            homeAdapter.addData(games);
            homeAdapter.loadMoreComplete();
        }
    }


    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getActivity().getApplicationContext(),message).show();
    }

    @Override
    public void onNetworkError() {
        if(mSwipeLayout.isRefreshing()) mSwipeLayout.setRefreshing(false);
        // Turns load-more off only if a page was in flight, so the footer stops retrying.
        if(homeAdapter.isLoading()) homeAdapter.setEnableLoadMore(false);
        // Uses showToast, so unlike showMessage the message is not passed to Preconditions.checkNotNull.
        showToast("网络异常");
    }

    @OnClick ({R.id.public_topbar_search_layout,R.id.btn_public_edit_search})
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
    public void onDestroy() {

        super.onDestroy();
        // Checks for null because unbind sets mHomeRcv to null, and clears scroll listeners only
        // while the view is still bound.
        if (mHomeRcv != null) mHomeRcv.clearOnScrollListeners();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
    }


    @Override
    public void onRefresh() {

        // Resets page before asking, and passes true so showGames replaces the list.
        page=1;
        mPresenter.loadGames(AppConfig.channel+"",page,"2",true);


    }
}
