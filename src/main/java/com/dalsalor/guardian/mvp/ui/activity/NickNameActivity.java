/*
 * Screen for changing the current user's nickname. Pressing the confirm button reads the user id
 * from GuardianApplication.getUserData() and the trimmed text of the edit field, then passes both
 * to the presenter's updateNickName. showError(String) and onNicknameChanged() are the view
 * callbacks: the first shows an error toast, the second shows a success toast and closes the
 * screen. The back button just closes it.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.ActivityUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.di.component.NickNameActivityComponent;
import com.dalsalor.guardian.di.module.NickNameActivityModule;
import com.dalsalor.guardian.mvp.contract.NickNameContract;
import com.dalsalor.guardian.mvp.presenter.NickNamePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

public class NickNameActivity extends BaseActivity<NickNamePresenter> implements NickNameContract.View {
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.nickename_et)
    EditText mNickNameEd;
    @BindView(R.id.nickename_btn)
    Button mNickNameBtn;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_nickname;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module that wraps this view,
        // then injects this activity.
        NickNameActivityComponent.builder().appComponent(appComponent)
                .nickNameActivityModule(new NickNameActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActivityUtils.init(NickNameActivity.this);
        // The title comes from a string resource, not a literal.
        mTitle.setText(R.string.charge_nickname);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.top_back_btn, R.id.nickename_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.nickename_btn:
                // The user id is read when the button is pressed, so getUserData() must return a
                // non-null user by then.
                String appUserId = GuardianApplication.getUserData().getId();
                LogUtils.log("appUserId:", appUserId);
                // trim() drops leading and trailing whitespace, so "  abc " is sent as "abc" and a
                // field holding only spaces is sent as "".
                mPresenter.updateNickName(appUserId, mNickNameEd.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Every message, not only success ones, is shown as a success-styled toast.
        Toasty.success(getApplicationContext(), message).show();
    }

    @Override
    public void showError(String message) {
        // Error-styled toast for failures reported through the contract.
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void onNicknameChanged() {
        // The toast uses the application context, so it stays visible after finish() closes this
        // screen.
        showMessage("修改昵称成功");
        finish();
    }
}
