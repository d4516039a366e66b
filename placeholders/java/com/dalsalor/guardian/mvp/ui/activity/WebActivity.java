package com.dalsalor.guardian.mvp.ui.activity;

/** placeholder: stands for another area's screen until its branch is merged. */
public class WebActivity extends android.app.Activity {
}
