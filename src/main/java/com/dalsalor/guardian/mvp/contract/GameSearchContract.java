/*
 * Search contract: the model queries games by cid and keyword, and the view gets either the
 * matching games or showNoResult.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/** Game search: games whose name holds the keyword. */
public interface GameSearchContract {
    interface GameSearchView extends IView {
        void showGames(List<SearchGameResult.GameInfo> games);

        void showNoResult();
    }

    interface GameSearchModel extends IModel {
        Observable<SearchGameResult> searchGames(String cid, String key);
    }
}
