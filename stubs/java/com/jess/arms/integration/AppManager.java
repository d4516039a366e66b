package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;

/**
 * Stand-in for MVPArms' AppManager: tracks the current Activity through the ActivityLifecycleCallbacks, and
 * starts activities and shows snackbars for UiUtils.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static AppManager sAppManager;

    private final Application mApplication;
    private Activity mCurrentActivity;

    public AppManager(Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
        sAppManager = this;
    }

    /** The AppManager of the running application (the one made last). */
    public static AppManager getAppManager() {
        return sAppManager;
    }

    /** The Activity created or resumed last and not yet destroyed, or null. */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** Starts from the current Activity, or from the Application in a new task when there is none. */
    public void startActivity(Intent intent) {
        if (mCurrentActivity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } else {
            mCurrentActivity.startActivity(intent);
        }
    }

    public void showSnackbar(String text) {
        if (mCurrentActivity != null) {
            Snackbar.make(mCurrentActivity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
