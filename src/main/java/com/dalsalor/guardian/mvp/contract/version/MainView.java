/*
 * Adapts the framework's IView to the version check. launchActivity and killMyself default to
 * navigateTo and close, so an implementation writes only showVersion, close and navigateTo.
 */
package com.dalsalor.guardian.mvp.contract.version;

import android.content.Intent;

import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.jess.arms.mvp.IView;

/**
 * The main screen as the version check (VersionPresenter) sees it.
 */
public interface MainView extends IView {
    void showVersion(VersionResult result);

    void close();

    void navigateTo(Intent intent);

    @Override
    default void launchActivity(Intent intent) {
        navigateTo(intent);
    }

    @Override
    default void killMyself() {
        close();
    }
}
