/*
 * Searches games by keyword and opens the detail page of the game the user picks. A search starts
 * from the keyboard's search action or from the search button, and an empty keyword is replaced by
 * a fixed default in both paths. The presenter answers through showGames or showNoResult, which
 * rewrite the same mGames list that backs the adapter and show or hide the error text. A row click
 * sends four fields of the chosen game to GameInfoActivity.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.KeyboardUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerGameSearchComponent;
import com.dalsalor.guardian.di.module.GameSearchModule;
import com.dalsalor.guardian.mvp.contract.GameSearchContract;
import com.dalsalor.guardian.mvp.presenter.GameSearchPresenter;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.ui.adapter.SearchGameAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索后的游戏列表
 */

public class SearchActivity extends BaseActivity<GameSearchPresenter> implements GameSearchContract.GameSearchView {
    @BindView(R.id.top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.btn_public_edit_search)
    ImageView mBtnPublicEditSearch;
    @BindView(R.id.rcv_search)
    RecyclerView mRcvSearch;
    @BindView(R.id.search_err_tv)
    TextView mSearchErr;

    /**
     * The same list instance is handed to the adapter, so results are applied in place with clear
     * and addAll; giving this field a new list would leave the adapter showing the old one.
     */
    private List<SearchGameResult.GameInfo> mGames;  //游戏列表
    private SearchGameAdapter mAdapter;//列表适配器
    /**
     * The last keyword sent to the presenter, after the empty-text default has been applied.
     */
    private String mKeyword;//搜索关键字

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with GameSearchModule bound to this view, then injects this
        // activity's dependencies.
        DaggerGameSearchComponent.builder()
                .appComponent(appComponent)
                .gameSearchModule(new GameSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText("搜索游戏");
        mGames = new ArrayList<>();
        // The adapter shares mGames, so it must be created after the list it shows.
        mAdapter = new SearchGameAdapter(mGames);
        mRcvSearch.setLayoutManager(new LinearLayoutManager(this));
        mRcvSearch.setAdapter(mAdapter);

        //监听软键盘回车键 搜索
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // any other action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.e("搜索内容", mEtSearch.getText().toString());
                    mKeyword = mEtSearch.getText().toString();
                    // Empty text becomes the default keyword, but text made only of spaces is not
                    // empty and is sent as typed.
                    if (TextUtils.isEmpty(mKeyword)) {
                        mKeyword = "阴阳师";
                    }
                    mPresenter.searchGames(mKeyword);
                    //搜索后隐藏键盘
                    KeyboardUtils.hideKeyboard(mEtSearch);
                    return true;
                }
                return false;
            }
        });

        //点击条目携带参数跳转到游戏详情页
        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The item is cast to GameInfo, so every item the adapter passes here must be of
                // that type.
                Intent intent = new Intent(SearchActivity.this, GameInfoActivity.class);
                intent.putExtra("gameId", ((SearchGameResult.GameInfo)data).getGameid());
                intent.putExtra("gameIcon",((SearchGameResult.GameInfo)data).getGameicon());
                intent.putExtra("gameName",((SearchGameResult.GameInfo)data).getGamename());
                intent.putExtra("platformid",((SearchGameResult.GameInfo)data).getPlatformid());
                launchActivity(intent);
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
    public void showGames(List<SearchGameResult.GameInfo> games) {
        // Replaces the list contents in place; a null games list would throw in addAll.
        mGames.clear();
        mGames.addAll(games);
        mAdapter.notifyDataSetChanged();
        // Hides the no-result text left over from an earlier empty search.
        if (mSearchErr.getVisibility() == View.VISIBLE) {
            mSearchErr.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoResult() {
        // Shows the error text and empties the list, so stale rows from an earlier search
        // disappear.
        mSearchErr.setVisibility(View.VISIBLE);
        mGames.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.top_back_btn, R.id.btn_public_edit_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.btn_public_edit_search:  //搜索游戏，关键字为空时使用阴阳师
                // Same keyword rule as the keyboard action: empty text becomes the default, for
                // example "" is sent as "阴阳师".
                mKeyword = mEtSearch.getText().toString();
                if (TextUtils.isEmpty(mKeyword)) {
                    mKeyword = "阴阳师";
                }

                mPresenter.searchGames(mKeyword);
                break;
            // Any other clicked id is ignored.
            default:
        }
    }
}
