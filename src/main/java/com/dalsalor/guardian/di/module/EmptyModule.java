/*
 * Provides only a fragment-scoped view, since no model binding is declared in this module.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class EmptyModule {
    private final EmptyContract.EmptyView view;

    public EmptyModule(EmptyContract.EmptyView view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public EmptyContract.EmptyView provideEmptyView() {
        return view;
    }
}
