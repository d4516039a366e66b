/*
 * Runs the user-center screen: on each resume it asks the presenter for customer-service info and,
 * if logged in, the balance, and the presenter answers through showServiceData, showBalance and
 * showToast. A login event on the event bus updates the name and balance directly. View fields are
 * bound in onCreateView and cleared in onDestroyView, so they are usable only between the two. One
 * click handler routes every row, sending logged-out users to LoginActivity for account-bound
 * entries.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.UserCenterComponent;
import com.dalsalor.guardian.di.module.UserCenterModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.DebugLog;
import com.dalsalor.guardian.app.utils.ServiceHelper;
import com.dalsalor.guardian.mvp.contract.UserCenterContract;
import com.dalsalor.guardian.mvp.presenter.UserCenterPresenter;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 用户中心
 */

public class UserCenterFragment extends com.jess.arms.base.BaseFragment<UserCenterPresenter> implements View.OnTouchListener, UserCenterContract.UserCenterView {

    private boolean initialized = false;
    /**
     * Filled by the ButterKnife binding made in onCreateView and set back to null by unbind in
     * onDestroyView.
     */
    @BindView(R.id.user_username_tv)
    TextView mUserTvLoginTitle;
    @BindView(R.id.user_icon_img)
    RoundImageView mUserIconImg;
    @BindView(R.id.user_message_lay)
    RelativeLayout mMessagelayout;
    @BindView(R.id.user_recharge_lay)
    RelativeLayout mRechargelayout;
    @BindView(R.id.user_download_lay)
    RelativeLayout mDownloadlay;
    @BindView(R.id.user_service_lay)
    RelativeLayout mServicelayout;
    @BindView(R.id.withdrawals_balance_tv)
    TextView mBalanceTv;

    @BindView(R.id.withdrawals_btn)
    TextView mWithdrawalsTv;

    @BindView(R.id.user_withdrawals_lay)
    RelativeLayout mWithdrawalsLayout;

    @BindView(R.id.user_comment_lay)
    RelativeLayout mCommentLayout;

    @BindView(R.id.user_question_lay)
    RelativeLayout mQuestionLayout;

    /**
     * Start empty and are replaced from each service-data reply.
     */
    private String phone = "";
    private String qq = "";
    /**
     * Holds the binding from onCreateView; onDestroyView unbinds through it, and a second unbind
     * would throw.
     */
    Unbinder unbinder;


    /**
     * Null until the presenter delivers service info; the service row checks it before opening the
     * service.
     */
    private UserServiceResult.DataBean serviceData;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are not bound yet here; onCreateView binds them after the base class returns this
        // view.
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // The module gets this fragment as the UserCenterView, and inject fills the presenter that
        // refreshUserInfo and the click handler call.
        UserCenterComponent
                .builder()
                .appComponent(appComponent)
                .userCenterModule(new UserCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch reaching the root so it does not pass to views behind this
        // fragment.
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Informational toast on the application context; showToast below uses the error style
        // instead.
        es.dmoral.toasty.Toasty.info(getActivity().getApplicationContext(),message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showToast(String message) {
        es.dmoral.toasty.Toasty.error(getActivity().getApplicationContext(),message).show();
    }

    @Override
    public void showServiceData(UserServiceResult.DataBean entity) {
        // Keeps the whole entity for the service row; the entity and its phone and qq values must
        // be non-null, since toString is called on each.
        serviceData = entity;
        this.phone = entity.getPhone().toString();
        this.qq = entity.getQq().toString();
    }

    @Override
    public void showBalance(String balance) {
        // The passed balance is shown, but when stored user data exists its own balance overwrites
        // it, so the presenter's value stays on screen only when no user data is stored.
        mBalanceTv.setText("" + balance);
        UserDataBean userData = GuardianApplication.getUserData();
        if (userData != null) {
            // The title falls back to the phone when the nickname is null or empty; for example, a
            // nickname of "" shows the phone.
            if (TextUtils.isEmpty(userData.getNickname()))
                mUserTvLoginTitle.setText(userData.getPhone());
            else
                mUserTvLoginTitle.setText(userData.getNickname());

            mBalanceTv.setText(userData.getBalance());
        }
    }

    /**
     * Runs on the main thread for events posted with the tag login_result_data, so it may set
     * views directly.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void getLoginResult(UserDataBean userDataBean) {
        DebugLog.log("Phone:", userDataBean.getPhone());
        // TextUtils.isEmpty covers null, so a missing phone shows as empty text.
        String name = TextUtils.isEmpty(userDataBean.getPhone()) ? "" : userDataBean.getPhone();
        mUserTvLoginTitle.setText(name);
        mBalanceTv.setText(userDataBean.getBalance());
        // A login event reveals the withdrawals row, matching the logged-in branch of
        // refreshUserInfo.
        mWithdrawalsLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the base class's view creation, since the @BindView fields are
        // looked up inside the returned root.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field and click listener; views must not be touched after this.
        unbinder.unbind();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume re-queries after returning from the login, payment or account
        // screens opened here.
        refreshUserInfo();
    }

    /**
     * Needs the presenter injected and the views bound, which holds when called from onResume.
     */
    void refreshUserInfo() {
        // The service info is requested whether or not the user is logged in. Concatenating with
        // "" makes a String of the channel id.
        mPresenter.getServiceInfo("" + AppConfig.channel);
        // Logged-out users see the login prompt as the title and lose the withdrawals row; tapping
        // the title then opens LoginActivity.
        if (GuardianApplication.isLogin()) {
            //如果处于已经登陆状态那么获取余额数据
            mPresenter.getBalance();
            mWithdrawalsLayout.setVisibility(View.VISIBLE);
        } else {
            //未登录状态的昵称
            mUserTvLoginTitle.setText("点击登录");
            mWithdrawalsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * All ten ids route to this one method through the view binding's debounced listeners.
     */
    @OnClick({R.id.user_icon_img, R.id.user_username_tv, R.id.user_message_lay, R.id.user_download_lay, R.id.user_withdrawals_lay,
            R.id.withdrawals_btn, R.id.user_recharge_lay, R.id.user_service_lay, R.id.user_comment_lay,R.id.user_question_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The icon and the name fall through to the same branch.
            case R.id.user_icon_img:
            case R.id.user_username_tv:
                if (!GuardianApplication.isLogin()) {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), AccountActivity.class));
                }
                break;
            case R.id.user_message_lay:
                if (!GuardianApplication.isLogin()) {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), MessageCenterActivity.class));
                }
                break;
            // The only activity opened here without a login check.
            case R.id.user_download_lay:
                launchActivity(new Intent(getActivity(), MyDownloadActivity.class));
                break;
            case R.id.user_withdrawals_lay:
                if (!GuardianApplication.isLogin()) {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), WithdrawalsActivity.class));
                }
                break;
            // The withdrawals button opens PtbPayActivity, while the withdrawals row opens
            // WithdrawalsActivity.
            case R.id.withdrawals_btn:
                if (!GuardianApplication.isLogin()) {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), PtbPayActivity.class));
                }
                break;
            case R.id.user_recharge_lay:
                if (!GuardianApplication.isLogin()) {
                    launchActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    launchActivity(new Intent(getActivity(), OrderHistoryActivity.class));
                }
                break;
            case R.id.user_service_lay:
                // With no service data yet, the info is requested again and a failure toast is
                // shown; a later tap succeeds once showServiceData has stored the reply.
                if (serviceData != null)
                    ServiceHelper.getInstance().openService(getActivity(), serviceData);
                else {
                    // service data not loaded yet: request it again
                    mPresenter.getServiceInfo("" + AppConfig.channel);
                    Toast.makeText(getContext().getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }
                break;
            // The comment and question rows only show a fixed not-available message through
            // showMessage.
            case R.id.user_comment_lay:
                showMessage("功能未开放");
                break;
            case R.id.user_question_lay:
                showMessage("功能未开放");
                break;
        }
    }
}
