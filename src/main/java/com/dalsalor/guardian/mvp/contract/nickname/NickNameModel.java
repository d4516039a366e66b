/*
 * Declares the nickname-change request. updateNickName is a default alias that forwards to
 * editNickname, so an implementation supplies only editNickname.
 */
package com.dalsalor.guardian.mvp.contract.nickname;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface NickNameModel extends IModel {
    Observable<BaseResult> editNickname(String appUserId, String nickname);

    default Observable<BaseResult> updateNickName(String appUserId, String nickname) {
        return editNickname(appUserId, nickname);
    }
}
