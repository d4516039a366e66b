/*
 * Requests one page of featured games on an IO thread, then decides on the main thread whether the
 * view gets rows, an emptied list or only a list refresh.
 */
package com.dalsalor.guardian.mvp.presenter;

import com.dalsalor.guardian.mvp.contract.HomeContract.HomeView;
import com.dalsalor.guardian.mvp.contract.home.HomeContract;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页: one page of featured games. An empty page ends the list; an empty refresh also clears it
 * and stops the spinner.
 */
public class HomePresenter extends BasePresenter<HomeContract, HomeView> {

    public HomePresenter(HomeContract model, HomeView view) {
        super(model, view);
    }

    public void loadGames(String cid, int page, String type, final boolean refresh) {
        // The int page is sent as its decimal text; for example, 2 becomes "2".
        mModel.getHomeData(cid, page + "", type, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-zero code, a missing data object and a null list all take the same
                    // path as an empty page.
                    HomeDataResult.Data data = result.getCode() == 0 ? result.getData() : null;
                    List<HomeDataResult.Data.Game> games = data != null ? data.getData() : null;
                    if (games != null && !games.isEmpty()) {
                        mRootView.showGames(games, refresh, data.getTotal());
                        return;
                    }
                    // Example: a refresh with no games shows an empty list with total 0 and then
                    // calls refreshList; page 3 with no games only calls refreshList and keeps the
                    // rows already shown.
                    if (refresh) {
                        mRootView.showGames(new ArrayList<>(), true, 0);
                    }
                    mRootView.refreshList();
                }, throwable -> {
                    throwable.printStackTrace();
                    mRootView.onNetworkError();
                });
    }
}
