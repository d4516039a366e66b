/*
 * Runs a game search for the search screen. It first logs a search analytics event, then asks the
 * model for games matching the key within the app's channel and hands the outcome to the view on
 * the main thread. A list with entries goes to showGames, an error code or empty list to
 * showNoResult, and a thrown error to a network-error message. The collaborators kept by the
 * constructor are cleared in onDestroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.mvp.contract.GameSearchContract;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GameSearchPresenter extends BasePresenter<GameSearchContract.GameSearchModel, GameSearchContract.GameSearchView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public GameSearchPresenter(GameSearchContract.GameSearchModel model, GameSearchContract.GameSearchView view, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the kept references are set to null, so searchGames, which
        // needs application for analytics, must not run afterwards.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 搜索游戏
     */
    public void searchGames(final String searchKey) {
        // The analytics event is built before the request, so it counts searches attempted, not
        // searches that returned data; for key lol the map is key=lol, cid=channel text, uid and
        // account empty, isLogin the string false.
        HashMap<String,String> map = new HashMap<>();
        map.put("key",searchKey);
        map.put("cid", AppConfig.channel+"");
        map.put("uid", "");
        map.put("account", "");
        map.put("isLogin", "false");
        // application serves as the context for MobclickAgent, and the event name is search,
        // separate from the hot-comment search event.
        MobclickAgent.onEvent(application, "search", map);
        // searchKey is sent as given, so an empty key still logs an event and sends a request.
        mModel.searchGames(AppConfig.channel + "", searchKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchGameResult>() {
                    @Override
                    public void accept(SearchGameResult searchGame) throws Exception {
                        // An error code and an empty list both lead to showNoResult.
                        if (searchGame.getCode() == 0 && searchGame.getData().size() > 0) {
                            // The view receives the list object from the result directly.
                            mRootView.showGames(searchGame.getData());
                        } else {
                            mRootView.showNoResult();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are printed and the view shows 网络异常; its list is left as it was.
                        throwable.printStackTrace();
                        mRootView.showMessage("网络异常");
                    }
                });
    }
}
