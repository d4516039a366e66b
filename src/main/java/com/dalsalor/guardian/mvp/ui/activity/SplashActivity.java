/*
 * Waits SPLASH_MILLIS on a main-thread Handler, then opens MainActivity if the guided flag in the
 * guardian_start preferences is set, or WelcomeActivity if not, and finishes. WelcomeActivity
 * writes that flag, which is why PREFS and KEY_GUIDED are package-visible.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.SplashComponent;
import com.dalsalor.guardian.di.module.SplashModule;
import com.dalsalor.guardian.mvp.presenter.SplashPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;

/**
 * Launcher: shows the splash picture for a moment, then the guide on the first start
 * (WelcomeActivity) or the main screen.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements IView {
    static final long SPLASH_MILLIS = 1500;
    static final String PREFS = "guardian_start";
    static final String KEY_GUIDED = "guided";

    /**
     * Bound to the main looper, since the activity is created on the main thread; onDestroy clears
     * it.
     */
    private final Handler handler = new Handler();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SplashComponent.builder().appComponent(appComponent).splashModule(new SplashModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        handler.postDelayed(() -> {
            // The flag is read when the delay ends, not at creation. A missing key reads as false,
            // so a first start goes to the guide.
            boolean guided = getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_GUIDED, false);
            launchActivity(new Intent(this, guided ? MainActivity.class : WelcomeActivity.class));
            killMyself();
        }, SPLASH_MILLIS);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // If the user leaves within 1500 ms, the activity is destroyed first, and dropping the
        // pending callback stops it from opening the next screen anyway.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
