/*
 * Declares the request for the user's comment messages and gives it a second name, getMessageList.
 */
package com.dalsalor.guardian.mvp.contract.message;

import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MessageModel extends IModel {
    /** The review results of the user's comments: appuserid, channel id, page. */
    Observable<MessageResult> getCommentMessage(String appUserId, String userId, String page);

    /**
     * This default method forwards its arguments unchanged, so an implementation writes only
     * getCommentMessage unless it overrides this one.
     */
    default Observable<MessageResult> getMessageList(String appUserId, String userId, String page) {
        return getCommentMessage(appUserId, userId, page);
    }
}
