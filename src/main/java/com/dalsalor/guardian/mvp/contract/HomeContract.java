/*
 * View contract for the home tab: featured games arrive with an isRefresh flag and the total
 * count; refreshList and onNetworkError are the other callbacks.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 首页: featured games (HomePresenter).
 */
public interface HomeContract {
    interface HomeView extends IView {
        void refreshList();

        void showGames(List<HomeDataResult.Data.Game> games, boolean isRefresh, int totalCount);

        void onNetworkError();
    }
}
