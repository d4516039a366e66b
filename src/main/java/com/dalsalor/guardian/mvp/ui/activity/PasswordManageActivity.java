/*
 * Menu screen for the pay password that opens the set-password or change-password screen. It
 * extends the plain Activity with no injection or view binding: onCreate sets the layout, then
 * initViews() finds the views by id and registers this activity as their shared click listener.
 * onClick(View) dispatches by view id.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ActivityUtils;

public class PasswordManageActivity extends Activity implements View.OnClickListener {

    TextView titleView;
    ImageView backButton;
    RelativeLayout changePasswordLayout;
    RelativeLayout setPasswordLayout;


    /**
     * Requires the layout to be set already; otherwise findViewById returns null and setText
     * throws.
     */
    private void initViews() {
        titleView = findViewById(R.id.top_title_tv);
        backButton = findViewById(R.id.top_back_btn);
        changePasswordLayout = findViewById(R.id.manage_change_password_layout);
        setPasswordLayout = findViewById(R.id.manage_set_password_layout);
        titleView.setText(R.string.string_account_pay_pwd);

        //event
        backButton.setOnClickListener(this);
        // All three views share this activity's onClick(View), which switches on the view id.
        changePasswordLayout.setOnClickListener(this);
        setPasswordLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.manage_set_password_layout:
                // The new screen opens on top, and this menu stays on the back stack underneath
                // it.
                startActivity(new Intent(this, SetPayPwdActivity.class));
                break;
            case R.id.manage_change_password_layout:
                startActivity(new Intent(this, ChangePayPwdActivity.class));
                break;
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews(), whose lookups depend on it.
        setContentView(R.layout.activity_password_mange);
        ActivityUtils.init(this);
        initViews();
    }
}
