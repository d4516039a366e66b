/*
 * Wires one cached HotCommentSearchPresenter from an AppComponent and a HotCommentSearchModule and
 * hands it to SearchHotCommentActivity. Callers must go through builder(), set both dependencies,
 * then call build(). The constructor only assembles provider chains, so no model, view or
 * presenter exists until the presenter provider is first asked for a value. After that, every
 * inject call on the same component instance gets the same presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.di.module.HotCommentSearchModule;
import com.dalsalor.guardian.mvp.model.HotCommentSearchModel;
import com.dalsalor.guardian.mvp.presenter.HotCommentSearchPresenter;
import com.dalsalor.guardian.mvp.presenter.HotCommentSearchPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchHotCommentActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of SearchHotCommentActivity (AppComponent + HotCommentSearchModule), written in the shape Dagger 2.11 generates.
 */
@ActivityScope
public final class DaggerHotCommentSearchComponent {
    /**
     * Cached by DoubleCheck, so the factory runs at most once per component, and a new component
     * yields a new presenter.
     */
    private final Provider<HotCommentSearchPresenter> presenterProvider;

    private DaggerHotCommentSearchComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        final HotCommentSearchModule module = builder.hotCommentSearchModule;
        // The model and view providers are also DoubleCheck-wrapped, so a HotCommentSearchModel
        // over the app's repositoryManager is built only once, while the remaining app method
        // references are read again on each get. The noOp injector means the presenter gets no
        // field injection.
        this.presenterProvider = DoubleCheck.provider(HotCommentSearchPresenterFactory.create(MembersInjectors.<HotCommentSearchPresenter>noOp(),
                DoubleCheck.provider(() -> module.provideHotCommentSearchModel(new HotCommentSearchModel(app.repositoryManager()))),
                DoubleCheck.provider(module::provideHotCommentSearchView), app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Can be called repeatedly, and each call injects the same cached presenter provider into the
     * given activity.
     */
    public void inject(SearchHotCommentActivity target) {
        SearchHotCommentActivity_MembersInjector.create(presenterProvider).injectMembers(target);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private HotCommentSearchModule hotCommentSearchModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder hotCommentSearchModule(HotCommentSearchModule hotCommentSearchModule) {
            this.hotCommentSearchModule = Preconditions.checkNotNull(hotCommentSearchModule);
            return this;
        }

        public DaggerHotCommentSearchComponent build() {
            // Each setter already rejects null with a NullPointerException, so this only catches a
            // setter that was never called.
            if (appComponent == null || hotCommentSearchModule == null) {
                throw new IllegalStateException("appComponent and hotCommentSearchModule must be set");
            }
            return new DaggerHotCommentSearchComponent(this);
        }
    }
}
