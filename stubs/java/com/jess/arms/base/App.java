package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/** Stand-in for MVPArms' App: the Application that holds the AppComponent. */
public interface App {
    AppComponent getAppComponent();
}
