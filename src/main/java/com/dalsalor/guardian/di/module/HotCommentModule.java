/*
 * Provides only the hot-comment fragment's view, fragment-scoped; no model binding is declared in
 * this module.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HotCommentContract;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HotCommentModule {
    private final HotCommentContract.HotCommentView view;

    public HotCommentModule(HotCommentContract.HotCommentView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public HotCommentContract.HotCommentView provideHotCommentView() {
        return view;
    }
}
