/*
 * Builds the MessagePresenter for MessageCenterActivity from an AppComponent and a
 * MessageCenterModule. CommentMessageModelFactory makes a CommentMessageModel over
 * repositoryManager, gson and application, and it goes through the module's provideMessageModel.
 * MessagePresenterFactory then combines it with the module's view and the app's error handler,
 * application, image loader and app manager. The builder needs both inputs before build(), and the
 * outer DoubleCheck keeps the presenter to one instance per component.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.MessageCenterModule;
import com.dalsalor.guardian.mvp.model.CommentMessageModel;
import com.dalsalor.guardian.mvp.model.CommentMessageModelFactory;
import com.dalsalor.guardian.mvp.presenter.MessagePresenter;
import com.dalsalor.guardian.mvp.presenter.MessagePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of MessageCenterActivity (AppComponent + MessageCenterModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class MessageCenterComponent {
    private final Provider<MessagePresenter> presenterProvider;

    private MessageCenterComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final MessageCenterModule module = builder.messageCenterModule;
        // Neither the model lambda nor module::provideMessageCenterView is cached. Every get on
        // them builds a new factory and model or asks the module again; only the presenter
        // provider caches.
        this.presenterProvider = DoubleCheck.provider(MessagePresenterFactory.create(MembersInjectors.<MessagePresenter>noOp(),
                () -> module.provideMessageModel(CommentMessageModelFactory.create(MembersInjectors.<CommentMessageModel>noOp(),
                        app::repositoryManager, app::gson, app::application).get()),
                module::provideMessageCenterView, app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MessageCenterActivity target) {
        MessageCenterActivity_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MessageCenterModule messageCenterModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder messageCenterModule(MessageCenterModule messageCenterModule) {
            this.messageCenterModule = Preconditions.checkNotNull(messageCenterModule);
            return this;
        }

        public MessageCenterComponent build() {
            // Reached only if a setter was skipped, since the setters throw NullPointerException
            // on null. A null receiver in the bound method references would otherwise fail inside
            // the constructor.
            if (appComponent == null || messageCenterModule == null) {
                throw new IllegalStateException("appComponent and messageCenterModule must be set");
            }
            return new MessageCenterComponent(this);
        }
    }
}
