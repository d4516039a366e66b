/*
 * Dagger module for the message center: it exposes the MessageCenterView given at construction and
 * binds MessageModel to the injected CommentMessageModel, so a presenter asking for MessageModel
 * receives that implementation.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.message.MessageCenterView;
import com.dalsalor.guardian.mvp.contract.message.MessageModel;
import com.dalsalor.guardian.mvp.model.CommentMessageModel;
import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class MessageCenterModule {
    private final MessageCenterView view;

    public MessageCenterModule(MessageCenterView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MessageCenterView provideMessageCenterView() {
        return view;
    }

    /**
     * Activity-scoped, so every injection point in one component shares the same
     * CommentMessageModel.
     */
    @ActivityScope
    @Provides
    public MessageModel provideMessageModel(CommentMessageModel model) {
        return model;
    }
}
