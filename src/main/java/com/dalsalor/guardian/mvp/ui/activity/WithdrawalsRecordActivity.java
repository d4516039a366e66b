/*
 * Lists the user's withdrawal records one page at a time. A first load, a swipe and reaching the
 * end of the list all call the presenter's getWithdrawals, with true for starting over and false
 * for the next page. The presenter answers with showRecords or, on failure, with showMessage. The
 * refresh and end flags of showRecords decide whether rows replace or extend the adapter's data
 * and whether more may be loaded.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.di.component.DaggerWithdrawalsRecordComponent;
import com.dalsalor.guardian.di.module.WithdrawalsRecordModule;
import com.dalsalor.guardian.mvp.contract.WithdrawalsContract;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;
import com.dalsalor.guardian.mvp.presenter.WithdrawalsRecordPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.WithdrawalsAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/** 提现记录: pull to refresh, more pages as the list is scrolled to its end. */
public class WithdrawalsRecordActivity extends BaseActivity<WithdrawalsRecordPresenter> implements WithdrawalsContract.RecordView {
    private SwipeRefreshLayout mSwipeLayout;
    private WithdrawalsAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWithdrawalsRecordComponent.builder().appComponent(appComponent)
                .withdrawalsRecordModule(new WithdrawalsRecordModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.withdrawals_record);
        findViewById(R.id.top_back_btn).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rcv_withdrawals);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; rows only arrive through showRecords.
        adapter = new WithdrawalsAdapter(this, R.layout.rcv_withdrawals_item, new ArrayList<>());
        // Bound to the list before the load-more listener is set on that same list.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(() -> mPresenter.getWithdrawals(false), recyclerView);
        mSwipeLayout = findViewById(R.id.swipeLayout);
        mSwipeLayout.setOnRefreshListener(() -> mPresenter.getWithdrawals(true));
        // The first load counts as a refresh, so its page replaces the empty data instead of being
        // appended.
        mPresenter.getWithdrawals(true);
    }

    @Override
    public void showRecords(List<WithdrawalsListResult.DataBeanX.DataBean> records, boolean refresh, boolean end) {
        // Any answer stops the swipe spinner, whether a swipe or the load-more footer asked for
        // it.
        mSwipeLayout.setRefreshing(false);
        // With refresh the page replaces all rows, otherwise it is appended: after two pages of
        // ten, a swipe leaves only the ten rows of the new first page.
        if (refresh) {
            adapter.setNewData(records);
        } else {
            adapter.addData(records);
        }
        // loadMoreEnd stops further requests from the footer; loadMoreComplete lets the next
        // scroll to the end ask for another page.
        if (end) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showMessage(String message) {
        mSwipeLayout.setRefreshing(false);
        // The message does not say which request failed, so the footer is marked as failed after a
        // failed refresh as well.
        adapter.loadMoreFail();
        ToastUtils.show(getApplicationContext(), message);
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
