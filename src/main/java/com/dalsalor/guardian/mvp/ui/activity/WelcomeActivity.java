/*
 * Builds one plain ImageView page per entry of PAGE_COLORS and shows them in the welcome pager.
 * Only the last page reacts to a tap: it records the guided flag in SplashActivity's preferences
 * so later starts skip this guide, then opens MainActivity and finishes.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.WelcomeComponent;
import com.dalsalor.guardian.di.module.WelcomeModule;
import com.dalsalor.guardian.mvp.presenter.WelcomePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.ViewPagerAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;

import java.util.ArrayList;
import java.util.List;

/**
 * First-start guide: pages to swipe through; a tap on the last one opens the main screen for good.
 */
public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements IView {
    /**
     * Colour ints for setBackgroundColor, one page each. The array must not be empty, because the
     * last page is taken by index.
     */
    private static final int[] PAGE_COLORS = {0xFFFF6600, 0xFF3F51B5, 0xFF4CAF50};

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WelcomeComponent.builder().appComponent(appComponent).welcomeModule(new WelcomeModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        List<View> pages = new ArrayList<>();
        for (int color : PAGE_COLORS) {
            ImageView page = new ImageView(this);
            page.setBackgroundColor(color);
            pages.add(page);
        }
        // With three entries the click handler goes on pages.get(2); the earlier pages can only be
        // swiped.
        pages.get(pages.size() - 1).setOnClickListener(v -> {
            // apply writes the flag in the background, but the value is already visible to the
            // next getSharedPreferences read in this process, so SplashActivity sees it on its
            // next run.
            getSharedPreferences(SplashActivity.PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean(SplashActivity.KEY_GUIDED, true).apply();
            launchActivity(new Intent(this, MainActivity.class));
            killMyself();
        });
        ((ViewPager) findViewById(R.id.welcome_pager)).setAdapter(new ViewPagerAdapter(pages));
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
}
