/*
 * Lets the user search hot comments by keyword. The search button or the keyboard's search action
 * sends the keyword to HotCommentSearchPresenter, which answers through showHotComments or
 * showNoHotComments, and a tapped result opens GameInfoActivity. The screen reuses
 * activity_search, looks its views up with findViewById in initData and sets its own title. The
 * result list mHotComments is handed to the adapter once and afterwards only changed in place,
 * with each change followed by notifyDataSetChanged.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.KeyboardUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerHotCommentSearchComponent;
import com.dalsalor.guardian.di.module.HotCommentSearchModule;
import com.dalsalor.guardian.mvp.contract.HotCommentSearchContract;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.presenter.HotCommentSearchPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.SearchHotCommentAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.UiUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索热评: the hot-comment rows of the games whose name holds the keyword (the same screen shape as SearchActivity).
 */
public class SearchHotCommentActivity extends BaseActivity<HotCommentSearchPresenter> implements HotCommentSearchContract.HotCommentSearchView {
    private EditText mEtSearch;
    private TextView mSearchErr;
    /**
     * Final and never replaced: clear and addAll keep the same list object the adapter was built
     * with.
     */
    private final List<SearchHotCommentResult.DataBean> mHotComments = new ArrayList<>();
    private SearchHotCommentAdapter mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection fills mPresenter, which search uses; HotCommentSearchModule is given this
        // activity as the view.
        DaggerHotCommentSearchComponent.builder()
                .appComponent(appComponent)
                .hotCommentSearchModule(new HotCommentSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.search_hot_comment_title);
        mEtSearch = findViewById(R.id.et_search);
        mSearchErr = findViewById(R.id.search_err_tv);
        RecyclerView recyclerView = findViewById(R.id.rcv_search);
        // Results are laid out in two columns, so five results fill three rows and the last row
        // has one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new SearchHotCommentAdapter(mHotComments);
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.top_back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.btn_public_edit_search).setOnClickListener(v -> search());
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the EditText handles them as usual. Only the
            // search action starts a search, hides the keyboard and consumes the event.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search();
            KeyboardUtils.hideKeyboard(mEtSearch);
            return true;
        });
        // A row opens the game's info screen with the extras the hot-comment tab sends.
        mAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            Intent intent = new Intent(this, GameInfoActivity.class);
            intent.putExtra("gameId", data.getGameid());
            intent.putExtra("gameIcon", data.getPictures());
            intent.putExtra("gameName", data.getGamename());
            intent.putExtra("platformid", data.getPlatformid());
            launchActivity(intent);
        });
    }

    /** As on the game search screen, an empty keyword searches for 阴阳师. */
    private void search() {
        String keyword = mEtSearch.getText().toString();
        mPresenter.searchHotComments(TextUtils.isEmpty(keyword) ? "阴阳师" : keyword);
    }

    /**
     * Replaces the shown rows with the new results and hides the no-result text. An empty list
     * here clears the rows but leaves the text hidden.
     */
    @Override
    public void showHotComments(List<SearchHotCommentResult.DataBean> hotComments) {
        mHotComments.clear();
        mHotComments.addAll(hotComments);
        mAdapter.notifyDataSetChanged();
        mSearchErr.setVisibility(View.GONE);
    }

    /**
     * Shows the no-result text and empties the rows, so old results never sit under that text.
     */
    @Override
    public void showNoHotComments() {
        mSearchErr.setVisibility(View.VISIBLE);
        mHotComments.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Toasts on the application context, so the message does not depend on this activity staying
     * alive.
     */
    @Override
    public void showMessage(String message) {
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
