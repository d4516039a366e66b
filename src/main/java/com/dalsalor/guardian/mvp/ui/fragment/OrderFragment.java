/*
 * Shows one tab of the logged-in user's order history, with the tab type read from the arguments
 * that setType stores. initData first asks for customer-service data, then for page 1 of orders,
 * and then sets up a paged list whose row buttons can pay again, cancel, comment, continue
 * charging, contact service or copy the order id. The presenter answers through updateOrders,
 * showEmpty, onOrdersFailed, setServiceData, onCancelSuccess and payByAlipay. Payment runs on a
 * worker thread and posts its result to a handler on the thread that created the fragment, and a
 * successful payment reloads the first page.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.RechargeOrderComponent;
import com.dalsalor.guardian.di.module.RechargeOrderModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.DebugLog;
import com.dalsalor.guardian.app.utils.ServiceHelper;
import com.dalsalor.guardian.app.utils.ToastUtils;
import com.dalsalor.guardian.mvp.contract.RechargeOrderContract;
import com.dalsalor.guardian.mvp.presenter.ServicePresenter;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.PlatformDao;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.PayResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.RechargeOrderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Covers the unchecked cast of the payment result message to a Map.
 */
@SuppressWarnings("unchecked")
public class OrderFragment extends com.jess.arms.base.BaseFragment<ServicePresenter> implements SwipeRefreshLayout.OnRefreshListener, RechargeOrderContract.ServiceView {

    @BindView(R.id.rcv_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefrshLayout;
    RechargeOrderAdapter adapter;
    private UserServiceResult.DataBean serviceData;
    /**
     * Replaced only when a first page arrives. The row click handlers index this list by adapter
     * position.
     */
    List<OrderHistoryResult.DataBeanX.DataBean> orders = new ArrayList<>();
    /**
     * userId stays "" until initData(Bundle) reads the logged-in user, so requests before then go out
     * without an id.
     */
    private String userId = "", phone;
    /**
     * Used only by the continue-charging button to look up the row's platform by id.
     */
    PlatformManager platformManager = new PlatformManager();
    int page = 1;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the fragment. That lets handleMessage show toasts and trigger a refresh after the
     * payment thread posts to it.
     */
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj is the result map that payV2 returned on the payment thread.
            Map<String, String> map = (Map<String, String>) msg.obj;
            PayResult payResult = new PayResult(map);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Reloads page 1 so the paid order shows its new state.
                onRefresh();
                Toast.makeText(getActivity().getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity().getApplicationContext(), "支付失败",
                        Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * position is the row position from the click handler. It goes to adapter.remove only after the
     * cancel request is sent, and only if the user confirms.
     */
    private void showCancelDialog(final int position, final String orderId) {
        final android.app.Dialog dialog = new android.app.Dialog(getActivity(), R.style.MyDialog);
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete, null);
        TextView textView = (TextView) layout.findViewById(R.id.dialog_content_tv);
        Button cancel = (Button) layout.findViewById(R.id.btn_update_cancel);
        Button ok = (Button) layout.findViewById(R.id.btn_update_ok);
        textView.setText("是否取消订单");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cancelOrder(userId, orderId);
                // The row is removed at once, without waiting for the server, so onCancelSuccess
                // only has to redraw.
                adapter.remove(position);
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        dialog.show();
    }

    private void requestData(boolean showDialog) {
        // Sends the user id, the tab type and the page as a string. showDialog also marks a
        // first-page request, which updateOrders uses to replace rather than append.
        mPresenter.getOrderHistory(userId, getType(), "" + page, showDialog);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.public_refres_rcv, container, false);
        return view;
    }

    /**
     * Replaces any existing arguments with a bundle holding only the type, and returns this so it
     * can be chained, as in new OrderFragment().setType(2).
     */
    public OrderFragment setType(int type) {
        Bundle args = new Bundle();
        args.putInt("_type", type);
        setArguments(args);
        return this;
    }

    @Override
    public void onCancelSuccess() {
        adapter.notifyDataSetChanged();
        showMessage("取消成功");
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {
        //获取联系人信息
        mPresenter.getUserService(AppConfig.channel + "");
        // Requires a logged-in user; getUserData() is dereferenced directly.
        userId = GuardianApplication.getUserData().getId();
        phone = GuardianApplication.getUserData().getPhone();
        requestData(true);
        mRefrshLayout.setOnRefreshListener(this);

        //适配器初始化
        DebugLog.logInfo("", "appUserId===" + userId + ",,,,getReadingType==" + getType());
        // The adapter also receives the tab type and the user's phone number.
        adapter = new RechargeOrderAdapter(getActivity(), R.layout.user_recharge_item, orders, getType(), phone);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);

        //设置上拉加载的监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request; onOrdersFailed steps it back if
                // that page fails.
                page++;
                requestData(false);
                DebugLog.logDebug("", "page==" + page);
            }
        }, mRecyclerView);

        //设置无数据时的视图
        adapter.setEmptyView(R.layout.rcv_empty_view);
        //添加item的子popup点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.recharge_pay_tv:
                        //调用后台确定支付
                        DebugLog.logInfo("", "pid==" + orders.get(position).getPlatform() + ",Orderid==" + orders.get(position).getOrderid());
                        // Passes the row's platform and order id to the presenter.
                        mPresenter.payOrderAgain(orders.get(position).getPlatform(), orders.get(position).getOrderid());
                        break;

                    case R.id.recharge_cancel_tv:
                        // Cancelling sends the row's id, whereas paying sends the row's order id.
                        showCancelDialog(position, orders.get(position).getId());
                        break;

                    case R.id.recharge_comment_tv:
                        Intent commentIntent = new Intent(getActivity(), CommentActivity.class);
                        commentIntent.putExtra("gameName", orders.get(position).getPfgamename());
                        commentIntent.putExtra("gameId", orders.get(position).getPfgameid());
                        commentIntent.putExtra("status", "2");
                        commentIntent.putExtra("platformId", orders.get(position).getPlatform());
                        OrderFragment.this.launchActivity(commentIntent);
                        break;

                    case R.id.recharge_continue_tv:
                        // unique() yields null when no stored platform matches the row's platform
                        // id, and in that case the tap does nothing.
                        Platform platform = platformManager.getQueryBuilder().where(PlatformDao.Properties.Id.eq(orders.get(position).getPlatform())).build().unique();
                        if (platform != null) {
                            //带着参数去另一个界面
                            Intent intent = new Intent(getActivity(), ChargeDetailActivity.class);
                            intent.putExtra("gameId", orders.get(position).getPfgameid());
                            intent.putExtra("pid", orders.get(position).getPlatform());
                            intent.putExtra("platformName", platform.getName());
                            intent.putExtra("gameName", orders.get(position).getPfgamename());
                            intent.putExtra("account", orders.get(position).getInput_account());
                            com.jess.arms.utils.UiUtils.startActivity(intent);
                        }
                        break;

                    case R.id.recharge_service_tv:
                        // serviceData arrives later through setServiceData after the request in
                        // initData(Bundle). Until then a tap re-requests it and the user has to tap
                        // again.
                        if (serviceData != null) {
                            ServiceHelper.getInstance().openService(getActivity(), serviceData);
                        } else {
                            mPresenter.getUserService(AppConfig.channel + "");
                            Toast.makeText(getContext().getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.recharge_order_tv:
                        // Copies the trimmed order id to the clipboard. The SDK check only chooses
                        // which ClipboardManager type the clipboard service is cast to.
                        if (Build.VERSION.SDK_INT >= 11) {
                            android.text.ClipboardManager cmb = (android.text.ClipboardManager) getActivity().getSystemService("clipboard");
                            cmb.setText(orders.get(position).getOrderid().toString().trim());
                        } else {
                            android.content.ClipboardManager cmb1 = (android.content.ClipboardManager) getActivity().getSystemService("clipboard");
                            cmb1.setPrimaryClip(ClipData.newPlainText(null, orders.get(position).getOrderid().toString().trim()));
                        }
                        Toast.makeText(getActivity().getApplication(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });
    }

    @Override
    public void setServiceData(UserServiceResult.DataBean data) {
        // Stored for the service button. Until it arrives, that button requests it again and shows
        // a failure toast.
        serviceData = data;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        RechargeOrderComponent
                .builder()
                .appComponent(appComponent)
                .rechargeOrderModule(new RechargeOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void payByAlipay(final String payInfo) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread and hands its
        // result map to handler instead of touching the UI.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void updateOrders(List<OrderHistoryResult.DataBeanX.DataBean> orders, boolean showDialog) {
        if (showDialog) this.orders = orders;
        if (showDialog) {
            adapter.setNewData(orders);
            adapter.setEnableLoadMore(true);
            mRefrshLayout.setRefreshing(false);
        } else {
            adapter.addData(orders);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Errors are shown as a toast, while showMessage below uses a snackbar.
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.UiUtils.snackbarText(message);
    }

    /** A tab of the order history closes nothing. */
    @Override
    public void killMyself() {
    }

    public int getType() {
        // Falls back to 0 when "_type" is absent. getArguments() must not be null, so setType has
        // to be called before the fragment's data is loaded.
        return getArguments().getInt("_type", 0);
    }

    @Override
    public void showEmpty() {
        // With rows already present the spinner is stopped and paging ends. With none, the spinner
        // is stopped and the empty list is handed back so the empty view can show.
        if (orders.size() > 0) {
            mRefrshLayout.setRefreshing(false);
            adapter.loadMoreEnd();
            adapter.notifyDataSetChanged();
        } else {
            mRefrshLayout.setRefreshing(false);
            adapter.setNewData(orders);
            mRecyclerView.removeAllViews();
            adapter.loadMoreEnd();
        }
    }

    /** A failed first page stops the spinner; a failed next page is asked for again on retry. */
    @Override
    public void onOrdersFailed(boolean showDialog) {
        if (showDialog) {
            mRefrshLayout.setRefreshing(false);
        } else {
            // If the listener moved page from 2 to 3 and that request fails, page returns to 2, so
            // the next load-more asks for 3 again.
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging from the first page; updateOrders then replaces the list and re-enables
        // load-more.
        page = 1;
        requestData(true);
    }


}
