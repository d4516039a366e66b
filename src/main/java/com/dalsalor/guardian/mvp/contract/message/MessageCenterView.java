/*
 * Declares the message screen's two callbacks: a page of messages, flagged as a refresh or not,
 * and an empty state.
 */
package com.dalsalor.guardian.mvp.contract.message;

import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface MessageCenterView extends IView {
    void showMessages(List<MessageResult.MessageData.Message> messages, boolean isRefresh);

    void showEmpty();
}
