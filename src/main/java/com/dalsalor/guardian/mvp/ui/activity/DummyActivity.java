/*
 * Calls finish right after super.onCreate, so the activity is created and closed without setting
 * any layout.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started when MainActivity is destroyed; shows nothing and finishes at once.
 */
public class DummyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
