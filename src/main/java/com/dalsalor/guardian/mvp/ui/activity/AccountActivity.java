/*
 * Shows the signed-in user's phone and nickname and routes taps to the nickname, login-password
 * and payment-password screens, to logout, or to an avatar change. The phone and nickname are read
 * once from the application's cached user data. An avatar change opens a bottom popup. Picking
 * from the album or the camera goes through PhotoPicker. Results come back in onActivityResult,
 * are cropped, and the cropped file goes to the presenter for upload, which reports back through
 * onUploadSuccess. On Android 6 and later the camera needs a runtime permission, requested with
 * code 16 and checked again in onRequestPermissionsResult. Nickname changes made elsewhere arrive
 * through an event-bus subscriber.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.AccountComponentFactory;
import com.dalsalor.guardian.di.module.AccountModule;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppContextHolder;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.DebugLog;
import com.dalsalor.guardian.app.utils.PhotoPicker;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.mvp.contract.AccountContract.AccountContractView;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.jess.arms.base.BaseActivity;

import es.dmoral.toasty.Toasty;

import java.io.File;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 账户管理页面：显示手机号与昵称，进入昵称、登录密码、支付密码设置，以及头像设置
 */
public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountContractView {

    @BindView(R.id.top_back_btn) ImageView mBack;                //返回
    @BindView(R.id.top_title_tv) TextView mTitle;                //标题

    @BindView(R.id.account_icon_img) RoundImageView mRoundImg;  //头像设置提取图片
    @BindView(R.id.account_username_tv) TextView mUserNameTv;   //显示用户账号名
    @BindView(R.id.account_nickname_tv) TextView mNickNameTv;   //显示用户昵称

    @BindView(R.id.account_nickname_layout) RelativeLayout mNikeNameLayout;  //昵称设置
    @BindView(R.id.account_login_layout) RelativeLayout mLoginLayout;        //登录密码设置
    @BindView(R.id.account_pay_layout) RelativeLayout mPayLayout;            //支付密码设置

    /**
     * These stay null until the first showPhotoPopup call finds them in the inflated popup layout.
     */
    Button photoButton;
    Button cameraButton;
    Button cancelButton;

    /**
     * The popup is created lazily on the first avatar tap and reused on later taps, so its view is
     * inflated only once.
     */
    PopupWindow popupWindow = null;
    /**
     * Cached in initData and passed later to the presenter when the cropped avatar is uploaded.
     */
    private String userId;
    private String phone;
    private String nickName;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        mTitle.setText(R.string.string_account);

        // The three values are read once per creation. Only the nickname label is refreshed
        // afterwards, by the event subscriber, and the nickName field itself is never updated.
        userId = GuardianApplication.getUserData().getId();
        phone = GuardianApplication.getUserData().getPhone();
        nickName = GuardianApplication.getUserData().getNickname();

        DebugLog.log("","appUserPhone:"+phone+",appUserNickName:"+nickName);

        mUserNameTv.setText(phone);
        mNickNameTv.setText(nickName);
    }

    /**
     * ButterKnife routes clicks from all six ids into this method, and the switch on the view id
     * picks the action.
     */
    @OnClick({R.id.top_back_btn, R.id.account_nickname_layout, R.id.btn_quit, R.id.account_icon_img, R.id.account_login_layout, R.id.account_pay_layout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.top_back_btn:
                this.finish();
                break;
            case R.id.account_nickname_layout:            //修改昵称
                intent = new Intent(this,NickNameActivity.class);
                launchActivity(intent);
                break;
            case R.id.account_icon_img:                   //修改头像
                showPhotoPopup(view);
                break;
            case R.id.account_login_layout:               //修改登录密码
                intent = new Intent(this,ChangeLoginPwdActivity.class);
                launchActivity(intent);
                break;
            case R.id.account_pay_layout:                 //修改/设置支付密码
                intent = new Intent(this,PasswordManageActivity.class);
                launchActivity(intent);
                break;
            case R.id.btn_quit:                           //退出当前账号
                // Logout clears the stored users through deleteAll. The screen closes only when
                // that returns true; on false it stays open and shows no message.
                UserManager userManager = new UserManager();
                boolean quitFlag = userManager.deleteAll();
                if(quitFlag)
                    finish();
                break;
            default:
                break;
        }
    }

    /**
     * 显示更改头像信息的弹框
     *
     * @param v 弹框依附的View
     */
    private void showPhotoPopup(View v) {
        // The null check keeps inflation and button lookup to the first call. The settings and
        // listeners below are applied again on every call to the same window.
        if (popupWindow == null) {
            View popupView = LayoutInflater.from(AppContextHolder.getContext()).inflate(R.layout.dialog_photo, null);
            photoButton = popupView.findViewById(R.id.dialog_photo_btn);
            cameraButton = popupView.findViewById(R.id.dialog_camera_btn);
            cancelButton = popupView.findViewById(R.id.dialog_cancel_btn);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so the window can receive touches outside its bounds and be
        // dismissed by them.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //弹出窗口打开时,屏幕透明度
        AppUtils.setBackgroundAlpha(this, 0.5f);
        // ACTION_OUTSIDE is consumed and closes the popup. Every other event returns false, so the
        // buttons inside still receive their clicks.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        //当弹出prompt窗口关闭时，屏幕透明度还原
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setBackgroundAlpha(AccountActivity.this, 1f);
            }
        });
        // The popup is anchored to the bottom centre of the window that holds v, with no offset.
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The listeners are attached on every show. setOnClickListener keeps only one listener per
        // view, so each new one replaces the previous one instead of stacking.
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用相册的逻辑
                PhotoPicker.getInstance().openAlbum(AccountActivity.this);
                popupWindow.dismiss();
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用相机的逻辑
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(AccountActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        //有相机的权限
                        PhotoPicker.getInstance().openCamera(AccountActivity.this);
                        popupWindow.dismiss();
                    } else {
                        //动态申请权限
                        popupWindow.dismiss();
                        ActivityCompat.requestPermissions(AccountActivity.this, new String[]{Manifest.permission.CAMERA}, 16);
                    }
                } else {
                    // Below API 23 permissions are granted at install, so the camera opens
                    // directly.
                    PhotoPicker.getInstance().openCamera(AccountActivity.this);
                    popupWindow.dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消按钮的逻辑
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the injection component from the app component and a module that wraps this view,
     * then injects. This sets mPresenter, which onCropResult uses.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        AccountComponentFactory
                .builder()
                .appComponent(appComponent)
                .accountModule(new AccountModule(this))
                .build().inject(this);
    }

    @Override
    public void showError(String message) {
        Toasty.error(getApplicationContext(),message).show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any toast is shown; the success style separates it
        // from showError.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.success(getApplicationContext(), message).show();
    }

    @Override
    public void onUploadSuccess() {
        // Called by the presenter once the avatar upload finishes.
        showMessage("头像上传成功");
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to PhotoPicker, which dispatches to this callback. Album
        // and camera results both go on to cropping, and the crop result triggers the upload. A
        // new avatar therefore takes two activity results: pick or capture, then crop.
        PhotoPicker.getInstance().onActivityResult(this, requestCode, resultCode, data, new PhotoPicker.PhotoPickCallback() {
            @Override
            public void onAlbumResult(String photoPath) {
                PhotoPicker.getInstance().startCrop(AccountActivity.this,photoPath);
            }

            @Override
            public void onCameraResult(String cameraPath) {
                PhotoPicker.getInstance().startCrop(AccountActivity.this,cameraPath);
            }

            @Override
            public void onCropResult(String clipPath) {
                File file = new File(clipPath);
                // The upload starts only if the crop path names an existing regular file;
                // otherwise nothing happens and no message is shown.
                if(file.isFile()){
                    mPresenter.uploadHeadImage(userId, file);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLog.log("","requestCode:======"+requestCode);
        switch (requestCode) {
            // Code 16 matches the camera request in showPhotoPopup. The permission is checked
            // again rather than read from grantResults, and only a denial is reported.
            case 16:
                //相机请求码
                if (ActivityCompat.checkSelfPermission(AccountActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //没有相机的权限
                    showError("照相权限未打开");
                }
                break;
        }
    }

    /**
     * Runs on the main thread when an event tagged "update_nick_name" is posted, and updates only
     * the on-screen label.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_nick_name")
    private void getUpdateNickName(String nickName) {
        mNickNameTv.setText(nickName);
    }
}
