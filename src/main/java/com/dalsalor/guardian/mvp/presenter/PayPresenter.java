/*
 * Drives a game top-up screen: it looks up a game account, fetches its discount, places an order
 * or pays, refreshes the balance and lists games. Each public method that takes inputs checks them
 * on the device and sends nothing if a required one is empty. All subscriptions go into one
 * CompositeDisposable that onDestroy disposes. Account validity on the view is set false by lookup
 * or discount failures and true only by a successful discount. A successful payment leads to a
 * balance refresh and the order history screen, and recent games fall back to downloaded games.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.mvp.contract.pay.ChargeDetailView;
import com.dalsalor.guardian.mvp.contract.pay.PayModel;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.UserDataBeanDao;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.activity.OrderHistoryActivity;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import zlc.season.rxdownload2.entity.DownloadRecord;

public class PayPresenter extends com.jess.arms.mvp.BasePresenter<PayModel, ChargeDetailView> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;
    private Application application;

    /**
     * The base presenter keeps the model and view as mModel and mRootView, which every method
     * below uses; the other four arguments are stored here.
     */
    public PayPresenter(PayModel model, ChargeDetailView rootView
            , me.jessyan.rxerrorhandler.core.RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Every request's subscription is kept here and disposed with the presenter, so no callback,
     * such as the payment success path, reaches the view or appManager after they are dropped.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        // Disposing first stops every pending request before the base teardown runs. A disposed
        // CompositeDisposable disposes anything added to it later at once, so a request started
        // after this is cancelled right away and its callbacks do not run.
        disposables.dispose();
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    //查询充值 账号
    public void queryChargeAccount(final String account, final String platformId, final String gameId) {
        // The checks run in order, so only the first empty field is reported and no request is
        // sent. The request passes the channel as a string and a fixed "1".
        if (TextUtils.isEmpty(account)) {
            mRootView.showMessage("账号不能为空");
        } else if (TextUtils.isEmpty(platformId)) {
            mRootView.showMessage("平台id不能为空");
        } else if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("游戏id不能为空");
        } else {
            disposables.add(mModel.queryChargeAccount(AppConfig.channel + "", "1", account, platformId, gameId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ChargeAccountResult>() {
                        @Override
                        public void accept(ChargeAccountResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // A found account is passed on but not marked valid here;
                                // setAccountValid(true) is called only on getDiscount's success
                                // path.
                                mRootView.onAccountsLoaded(result.getData());
                            } else {
                                // A non-zero code and a failed request both mark the account
                                // invalid and show the same not-found message, so the view cannot
                                // tell them apart.
                                mRootView.setAccountValid(false);
                                mRootView.showMessage("没有查询到该账号");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mRootView.setAccountValid(false);
                            mRootView.showMessage("没有查询到该账号");
                        }
                    }));
        }
    }

    //获取折扣
    public void getDiscount(String gameId, String platformId, String account, String channel) {
        // channel is not checked, so it may reach the request empty or null.
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("游戏id不能为空");
        } else if (TextUtils.isEmpty(platformId)) {
            mRootView.showMessage("平台id不能为空");
        } else if (TextUtils.isEmpty(account)) {
            mRootView.showMessage("绑定账号不能为空");
        } else {
            // Two channel values are sent: the app's AppConfig.channel as a string first, and the
            // caller's channel argument last.
            disposables.add(mModel.getDiscount(AppConfig.channel + "", gameId, platformId, account, channel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            if (result.getCode() == 0) {
                                mRootView.setAccountValid(true);
                                mRootView.showDiscount(result.getData());
                            } else {
                                // On any non-zero code, or a failed request below, the account is
                                // marked invalid and the same discount-failure message is shown.
                                mRootView.setAccountValid(false);
                                mRootView.showMessage("获取折扣失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mRootView.setAccountValid(false);
                            mRootView.showMessage("获取折扣失败");
                        }
                    }));
        }
    }

    //下单
    public void submitOrder(String platformId
            , String account
            , String amount
            , String gameId, String channel
            , String channelName
            , String gameName
            , String password
            , String server
            , String roleName
            , String remark
            , String inputAccount) {
        // The checks stop at the first empty field. channel, channelName, password, server,
        // roleName and remark are sent without any check.
        if (TextUtils.isEmpty(platformId)) {
            // An empty gameId and an empty gameName both show the same choose-a-game message, so
            // the user cannot tell which one was missing.
            mRootView.showMessage("平台id不能为空");
        } else if (TextUtils.isEmpty(account)) {
            mRootView.showMessage("请输入正确的账号");
        } else if (TextUtils.isEmpty(amount)) {
            mRootView.showMessage("请输入正确的金额");
        } else if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("请选择游戏");
        } else if (TextUtils.isEmpty(gameName)) {
            mRootView.showMessage("请选择游戏");
        } else if (TextUtils.isEmpty(inputAccount)) {
            mRootView.showMessage("请输入账号");
        } else {
            // The user id comes from the application's stored user data rather than from a
            // parameter.
            String userId = GuardianApplication.getUserData().getId();
            // The model expects the app channel, platformId, a fixed "1" and userId first; the
            // caller's fields then follow in this method's parameter order, with inputAccount
            // last.
            disposables.add(mModel.submitOrder(AppConfig.channel + "",
                    platformId,
                    "1",
                    userId,
                    account,
                    amount,
                    gameId,
                    channel,
                    channelName,
                    gameName,
                    password,
                    server,
                    roleName,
                    remark,
                    inputAccount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // On success the returned data goes to payByAlipay. On failure the
                                // same getData() field, not a separate message field, is shown as
                                // the message.
                                mRootView.payByAlipay(result.getData());
                            } else {
                                mRootView.showMessage(result.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request is printed and shown as a network error.
                            throwable.printStackTrace();
                            mRootView.showMessage("网络异常");
                        }
                    }));
        }
    }

    //充值
    public void submitPayment(String platformId
            , String account
            , String amount
            , String gameId
            , String channel
            , String channelName
            , String gameName
            , String password
            , String payPassword
            , String server
            , String roleName
            , String remark
            , String inputAccount) {
        // Like submitOrder, this sends nothing if a checked field is empty. channel,
        // channelName, password, server, roleName and remark are not checked.
        if (TextUtils.isEmpty(platformId)) {
            // payPassword is checked after gameName and before inputAccount, so if both are empty
            // only the security-password message appears.
            mRootView.showMessage("平台id不能为空");
        } else if (TextUtils.isEmpty(account)) {
            mRootView.showMessage("请输入正确的账号");
        } else if (TextUtils.isEmpty(amount)) {
            mRootView.showMessage("请输入正确的金额");
        } else if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("请选择游戏");
        } else if (TextUtils.isEmpty(gameName)) {
            mRootView.showMessage("请选择游戏");
        } else if (TextUtils.isEmpty(payPassword)) {
            mRootView.showMessage("请输入安全密码");
        } else if (TextUtils.isEmpty(inputAccount)) {
            mRootView.showMessage("请输入账号");
        } else {
            String userId = GuardianApplication.getUserData().getId();
            // The order matches submitOrder's request, with payPassword inserted between password
            // and server.
            disposables.add(mModel.submitPayment(AppConfig.channel + ""
                    , platformId
                    , "1"
                    , userId
                    , account
                    , amount
                    , gameId
                    , channel
                    , channelName
                    , gameName
                    , password
                    , payPassword
                    , server
                    , roleName
                    , remark
                    , inputAccount
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // Success reports the data, starts a separate balance request
                                // through refreshBalance and opens the order history screen, in
                                // that order. The history screen opens without waiting for the
                                // balance reply.
                                mRootView.onPayResult(result.getData());
                                refreshBalance();

                                // The Intent's context comes from appManager, which is null once
                                // onDestroy() has run.
                                Intent intent = new Intent(appManager.getCurrentActivity(), OrderHistoryActivity.class);
                                mRootView.launchActivity(intent);

                            } else {
                                // A non-zero code also goes to onPayResult, so the view receives
                                // both outcomes through the same method. Only the success path
                                // refreshes the balance and navigates.
                                mRootView.onPayResult(result.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request shows a payment-failure message without calling
                            // onPayResult.
                            mRootView.showMessage("支付失败");
                        }
                    }));
        }
    }

    //刷新余额
    public void refreshBalance() {
        // The id is read once and kept final so the callback below can use it to find the stored
        // user row.
        final String userId = GuardianApplication.getUserData().getId();
        disposables.add(mModel.getBalance(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // On success the balance is written into the locally stored user whose
                            // id matches. If no such row exists, the store is left unchanged, but
                            // the view still gets the balance.
                            UserManager userManager = new UserManager();
                            UserDataBean unique = userManager.getQueryBuilder().where(UserDataBeanDao.Properties.Id.eq(userId)).build().unique();
                            if (unique != null) {
                                unique.setBalance(result.getData());
                                userManager.update(unique);
                            }
                            mRootView.showBalance(result.getData());
                        } else {
                            // A non-zero code shows getData() as the message, as submitOrder does.
                            mRootView.showMessage(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed; the view is not told and keeps whatever
                        // balance it showed.
                        throwable.printStackTrace();
                    }
                }));
    }

    //载入最近游戏
    public void loadRecentGames() {
        String userId = GuardianApplication.getUserData().getId();
        // Like refreshBalance, this takes no input and reads the user id from the application's
        // stored user data.
        disposables.add(mModel.getRecentPayGames(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RecentPayGame>() {
                    @Override
                    public void accept(RecentPayGame game) throws Exception {
                        if (game.getCode() == 0) {
                            //存在最近充值游戏
                            List<GamesItem> items = new ArrayList<GamesItem>();
                            List<RecentPayGame.Order> orders = game.getData();
                            GamesItem gamesItem;
                            for (RecentPayGame.Order order : orders) {
                                gamesItem = new GamesItem();
                                gamesItem.order = order;
                                gamesItem.setType(1);
                                items.add(gamesItem);
                            }
                            mRootView.showGames(items, true);
                        } else {
                            loadDownloadedGames();
                            //不存在最近充值游戏 载入已下载游戏
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failed request falls back to downloaded games, just as a non-zero code
                        // does.
                        loadDownloadedGames();
                    }
                }));
    }

    //载入已下载游戏
    public void loadDownloadedGames() {
        // Unlike the other requests, no schedulers are set here, so the mapping and showGames run
        // on whatever thread the downloader's observable emits on.
        disposables.add(GuardianApplication.getDownloader().getTotalDownloadRecords()
                .map(new Function<List<DownloadRecord>, List<GamesItem>>() {
                    @Override
                    public List<GamesItem> apply(List<DownloadRecord> records) throws Exception {
                        // A new list is built on each emission, so each showGames call gets its
                        // own list.
                        List<GamesItem> gamesItems = new ArrayList<GamesItem>();
                        GamesItem gamesItem;
                        // Downloaded records become type 0 items. For example, records whose
                        // getExtra1() values are "1", "0" and "1" give two items, in record order.
                        for (DownloadRecord record : records) {
                            // Only records whose getExtra1() equals "1" are kept. It must not return
                            // null, or equals throws inside the mapping.
                            if (record.getExtra1().equals("1")) {
                                gamesItem = new GamesItem();
                                gamesItem.record = record;
                                gamesItem.setType(0);
                                gamesItems.add(gamesItem);
                            }
                        }
                        return gamesItems;
                    }
                }).subscribe(new Consumer<List<GamesItem>>() {
            @Override
            public void accept(List<GamesItem> gamesItems) throws Exception {
                // An empty list is still passed to the view when no record qualifies.
                mRootView.showGames(gamesItems, false);
            }
        }));
    }


}
