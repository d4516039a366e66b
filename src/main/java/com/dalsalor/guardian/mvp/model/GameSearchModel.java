/*
 * Answers a game search by forwarding cid and the typed key to CommonService.getGameInfoByName and
 * returning its Observable unchanged; the service is fetched from the repository manager on every
 * call.
 */
package com.dalsalor.guardian.mvp.model;

import com.dalsalor.guardian.mvp.contract.GameSearchContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GameSearchModel extends BaseModel implements GameSearchContract.GameSearchModel {
    public GameSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SearchGameResult> searchGames(String cid, String key) {
        // The key gets no trimming or empty check here and goes out exactly as the caller passed
        // it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameInfoByName(cid, key);
    }
}
