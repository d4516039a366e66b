/*
 * Dagger module for the nickname screen: the view given at construction is bound as NickNameView,
 * and the injected NicknameModel class, a different type from the NickNameModel interface despite
 * the near-identical name, is bound as that interface.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.nickname.NickNameModel;
import com.dalsalor.guardian.mvp.contract.nickname.NickNameView;
import com.dalsalor.guardian.mvp.model.NicknameModel;
import com.jess.arms.di.scope.ActivityScope;
import dagger.Module;
import dagger.Provides;

@Module
public class NickNameActivityModule {
    private final NickNameView view;

    public NickNameActivityModule(NickNameView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public NickNameView provideNickNameView() {
        return view;
    }

    /**
     * Activity-scoped, so one model instance is reused for the component's lifetime.
     */
    @ActivityScope
    @Provides
    public NickNameModel provideNickNameModel(NicknameModel model) {
        return model;
    }
}
