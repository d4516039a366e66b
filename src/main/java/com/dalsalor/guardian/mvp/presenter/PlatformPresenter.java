/*
 * Loads one page of a platform's games and the list of platforms through the model, and forwards
 * the results to a GameView. A game page with items goes to showGames along with the refresh flag.
 * An empty page or a non-zero code goes to showGameList, and a failed request goes to
 * onNetworkError. The platform list is shown and also written to a local store through
 * PlatformManager, replacing what was stored. The injected helpers are kept only so onDestroy can
 * clear them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.DebugLog;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.contract.platform.PlatformContract;
import com.dalsalor.guardian.mvp.contract.GameContract.GameView;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PlatformPresenter extends BasePresenter<PlatformContract, GameView> {
    /**
     * The constructor sets these and onDestroy nulls them; neither load method uses them.
     */
    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public PlatformPresenter(PlatformContract model, GameView view, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler,
                             Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    // Drops the injected references on teardown
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * refresh is final so the callback can forward it to the view along with the games.
     */
    public void loadPlatformGames(String pid, String page, String cid, final boolean refresh){
        // pid, page, cid and refresh are all passed to the model unchanged, and page stays a
        // String.
        mModel.getPlatformGames(pid,page,cid,refresh).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlatformGameResult>() {
                    @Override
                    public void accept(PlatformGameResult platformGameResult) throws Exception {
                        if(platformGameResult.getCode() == 0){
                            // The games sit two levels deep in the reply, so getData() is called
                            // twice. This line logs the size of that inner list.
                            DebugLog.log("zhibo","数据：====="+platformGameResult.getData().getData().size());
                            // A non-empty list is shown together with the refresh flag. An empty list
                            // shows the empty state, as does a non-zero code.
                            if(platformGameResult.getData().getData().size()>0){
                                mRootView.showGames(platformGameResult.getData().getData(),refresh);
                            }else{
                                mRootView.showGameList();
                            }
                        }else{
                            mRootView.showGameList();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view learns only that the network failed; the message goes to the
                        // debug log.
                        mRootView.onNetworkError();
                        DebugLog.log("xxxx",throwable.getMessage());
                    }
                });
    }


    public void loadPlatforms(){
        // A new store helper is created on each call and captured by the callback, which is why it
        // is final.
        final PlatformManager platformManager = new PlatformManager();
        mModel.getPlatforms(AppConfig.channel+"").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlatformResult>() {
                    @Override
                    public void accept(PlatformResult platformResult) throws Exception {
                        // The reply's code is not checked. The view gets the list first, then the
                        // same list replaces the stored one, both on the main thread; a failed
                        // request leaves the stored platforms as they were.
                        mRootView.addPlatforms(platformResult.getData());
                        // The clear must come before the insert. In the reverse order, the new
                        // rows would be wiped right after being written.
                        platformManager.deleteAll();
                        platformManager.insertList(platformResult.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is only logged. The view gets no call and the stored platforms
                        // stay untouched.
                        throwable.printStackTrace();
                        DebugLog.log("xxxx",throwable.getMessage());
                    }
                });
    }

}
