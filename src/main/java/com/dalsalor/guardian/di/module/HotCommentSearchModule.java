/*
 * Provides the hot-comment search view and binds HotCommentSearchModel to the search contract's
 * model interface, both activity-scoped.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HotCommentSearchContract;
import com.dalsalor.guardian.mvp.model.HotCommentSearchModel;
import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class HotCommentSearchModule {
    private final HotCommentSearchContract.HotCommentSearchView view;

    public HotCommentSearchModule(HotCommentSearchContract.HotCommentSearchView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public HotCommentSearchContract.HotCommentSearchView provideHotCommentSearchView() {
        return view;
    }

    @ActivityScope
    @Provides
    public HotCommentSearchContract.HotCommentSearchModel provideHotCommentSearchModel(HotCommentSearchModel model) {
        return model;
    }
}
