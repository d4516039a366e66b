package com.dalsalor.guardian.mvp.contract;

import android.content.Intent;

import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.jess.arms.mvp.IView;

/**
 * 主界面: the version check's view (VersionPresenter).
 */
public interface MainContract {
    interface MainView extends IView {
        void showUpdateDialog(VersionResult result);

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
}
