/*
 * Runs the main tabbed screen. It reads the distribution channel from the manifest meta-data,
 * replaces the stored platform list with the server's list for that channel, and asks the
 * presenter to check the version for that channel. Tabs are fragments from FragmentFactory that
 * share one container and are shown or hidden rather than replaced, so each keeps its state
 * between switches. showVersion builds the update dialog: a forced update downloads inside the
 * dialog with a progress bar and then opens the package installer, while an optional one hands the
 * URL to UpdateService. onDestroy releases the factory and the two subscriptions created by
 * initData and the dialog.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.SubPackageService;
import com.dalsalor.guardian.app.UpdateService;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.FileUtils;
import com.dalsalor.guardian.app.utils.FragmentFactory;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.MainComponent;
import com.dalsalor.guardian.di.module.MainActivityModule;
import com.dalsalor.guardian.mvp.contract.version.MainView;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.dalsalor.guardian.mvp.presenter.VersionPresenter;
import com.jess.arms.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import es.dmoral.toasty.Toasty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class MainActivity extends BaseActivity<VersionPresenter> implements MainView {

    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.ll_home)
    RelativeLayout mLlHome;
    @BindView(R.id.iv_game)
    ImageView mIvGame;
    @BindView(R.id.tv_game)
    TextView mTvGame;
    @BindView(R.id.ll_game)
    RelativeLayout mLlGame;
    @BindView(R.id.iv_comments)
    ImageView mIvComments;
    @BindView(R.id.tv_comments)
    TextView mTvComments;
    @BindView(R.id.ll_comments)
    RelativeLayout mLlComments;
    @BindView(R.id.iv_charge)
    ImageView mIvCharge;
    @BindView(R.id.tv_charge)
    TextView mTvCharge;
    @BindView(R.id.ll_charge)
    RelativeLayout mLlCharge;
    @BindView(R.id.iv_user)
    ImageView mIvUser;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.ll_user)
    RelativeLayout mLlUser;
    @BindView(R.id.activity_main)
    LinearLayout mActivityMain;

    private FragmentManager manager;
    private FragmentFactory factory;
    /**
     * Subscription of the in-dialog download. It stays null until a forced update is granted
     * storage permission, which is why onDestroy checks it before disposing.
     */
    private Disposable disposable;
    /**
     * Subscription of the platform request. initData assigns it before any early return, and
     * onDestroy disposes it without a null check.
     */
    private Disposable platformDisposable;
    /**
     * 是否强制更新
     */
    private boolean forceUpdate = false;

    @Override
    public void close() {
        finish();
    }

    // 界面布局
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    // 注入依赖
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component with this activity as the view of MainActivityModule and injects
        // it. mPresenter, used at the end of initData, is set only through this injection.
        MainComponent.builder().appComponent(appComponent)
                .mainActivityModule(new MainActivityModule(this)).build().inject(this);
    }

    // 初始化数据
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The channel is read once per process: -1 means not read yet. If the DALSALOR_CHANNEL key
        // is missing it stays -1, and the check further down then rejects the package.
        if (AppConfig.channel == -1) {
            try {
                PackageManager packageManager = getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                // getInt returns -1 when the key is absent. The round trip through a string and
                // parseInt keeps the value, e.g. 12 becomes "12" and then 12 again.
                AppConfig.channel = Integer.parseInt(applicationInfo.metaData.getInt("DALSALOR_CHANNEL", -1) + "");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Created before the request so the success callback can capture it.
        PlatformManager platformManager = new PlatformManager();

        // The request uses the channel as a string, runs on the io scheduler and is handled on the
        // main thread. Errors are only printed, so a failed request leaves the stored list as it
        // was.
        platformDisposable = ((com.jess.arms.base.App) getApplicationContext()).getAppComponent()
                .repositoryManager().obtainRetrofitService(CommonService.class)
                .getPlatform("" + AppConfig.channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlatformResult>() {
                    @Override
                    public void accept(PlatformResult platformResult) throws Exception {
                        // 获取平台信息，并保存
                        if (platformResult.getCode() == 0) {
                            //清空表中数据
                            platformManager.deleteAll();
                            // The insert follows the delete, so the table holds exactly this
                            // response's rows. Any code other than 0 keeps the previous rows.
                            platformManager.insertList(platformResult.getData());
                        }
                    }
                }, Throwable::printStackTrace);

        // The home tab is set up before the channel check, so an invalid package still builds
        // fragment 0 before it finishes.
        this.manager = getSupportFragmentManager();
        factory = FragmentFactory.getInstance();
        switchTab(0);

        StatusBarUtils.setTransparent(this);

        // By this point the platform request has already gone out, even with channel -1. An
        // invalid channel shows an error and finishes, skipping the version check and
        // SubPackageService.
        if (AppConfig.channel == -1) {
            Toasty.error(getApplicationContext(), "非法包体").show();
            finish();
            return;
        }

        // The channel is sent as a string together with the installed version code from AppUtils.
        mPresenter.checkVersion("" + AppConfig.channel, AppUtils.getVersionCode());

        startService(new Intent(this, SubPackageService.class));
    }


    /**
     * Tab indices don't follow bar order: comments uses 4 and user uses 3, which match the keys in
     * switchTab. Charge opens an activity instead of a tab, and goes to LoginActivity when nobody
     * is logged in.
     */
    @OnClick({R.id.ll_home, R.id.ll_game, R.id.ll_comments, R.id.ll_charge, R.id.ll_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                switchTab(0);
                break;
            case R.id.ll_game:
                switchTab(1);
                break;
            case R.id.ll_comments:
                switchTab(4);
                break;
            case R.id.ll_charge:
                if (GuardianApplication.isLogin()) {
                    navigateTo(new Intent(MainActivity.this, ChargeDetailActivity.class));
                } else {
                    navigateTo(new Intent(MainActivity.this, LoginActivity.class));
                }
                break;
            case R.id.ll_user:
                switchTab(3);
                break;
            default:
                break;
        }
    }

    /**
     * Adds the fragment, tagged with its index, only if it is not added yet. It then clears all
     * four bar items and marks the chosen one, with setSelected on the text and setEnabled on the
     * icon. Any index besides 0, 1, 3 and 4 only clears the bar.
     */
    public void switchTab(int index) {
        if (!factory.getFragment(index).isAdded()) {
            manager.beginTransaction()
                    .add(R.id.container, factory.getFragment(index), "" + index).commit();
        }

        mTvHome.setSelected(false);
        mIvHome.setEnabled(false);

        mTvComments.setSelected(false);
        mIvComments.setEnabled(false);

        mTvGame.setSelected(false);
        mIvGame.setEnabled(false);

        mTvUser.setSelected(false);
        mIvUser.setEnabled(false);

        switch (index) {
            case 0:
                mTvHome.setSelected(true);
                mIvHome.setEnabled(true);

                // Each case hides the other three of fragments 0, 1, 3 and 4 and shows its own in
                // one transaction. This depends on getFragment returning the same instance per
                // index, because isAdded above is checked on that instance.
                manager.beginTransaction()
                        .hide(factory.getFragment(1))
                        .hide(factory.getFragment(4))
                        .hide(factory.getFragment(3))
                        .show(factory.getFragment(0))
                        .commit();
                break;
            case 1:
                mTvGame.setSelected(true);
                mIvGame.setEnabled(true);

                manager.beginTransaction()
                        .hide(factory.getFragment(0))
                        .hide(factory.getFragment(4))
                        .hide(factory.getFragment(3))
                        .show(factory.getFragment(1))
                        .commit();
                break;
            case 4:
                mTvComments.setSelected(true);
                mIvComments.setEnabled(true);

                manager.beginTransaction()
                        .hide(factory.getFragment(0))
                        .show(factory.getFragment(4))
                        .hide(factory.getFragment(3))
                        .hide(factory.getFragment(1))
                        .commit();
                break;
            case 3:
                mTvUser.setSelected(true);
                mIvUser.setEnabled(true);

                manager.beginTransaction()
                        .hide(factory.getFragment(1))
                        .hide(factory.getFragment(4))
                        .hide(factory.getFragment(0))
                        .show(factory.getFragment(3))
                        .commit();
                break;
            default:
                break;
        }

    }

    @Override
    public void navigateTo(Intent intent) {
        // A null intent is rejected before UiUtils starts the activity.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // factory is null after this, so switchTab must not run once the activity is destroyed.
        factory.release();
        factory = null;

        // The download subscription exists only if a forced update was started.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        platformDisposable.dispose();

        // Starts DummyActivity each time this activity is destroyed.
        startActivity(new Intent(this, DummyActivity.class));
    }

    /**
     * Time of the last back press that showed the exit hint. At 0, the first press always shows
     * the hint.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses less than 2000 ms apart exit. A press at t=10000 shows the hint and
            // records the time. A second press at t=11500 (1500 ms later) finishes the activity
            // and ends the process. One at t=12500 (2500 ms later) only shows the hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toasty.normal(getApplicationContext(), "再按一次退出程序").show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                // The whole process is terminated rather than just this activity.
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // The back key is consumed in both branches, so the default back handling never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showVersion(final VersionResult result) {
        // All listeners below capture the dialog's views, so the progress and state of a forced
        // update live only in this dialog.
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        final TextView contentTv = view.findViewById(R.id.dialog_content_tv);
        final Button cancelBtn = view.findViewById(R.id.btn_update_cancel);
        final Button updateBtn = view.findViewById(R.id.btn_update_ok);
        final ProgressBar progressBar = view.findViewById(R.id.pb_update_bar);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label tells the modes apart: showVersion sets the exit label only for a
                // forced update. In that mode cancelling also finishes the activity; otherwise it
                // just closes the dialog.
                if (cancelBtn.getText().toString().equals("退出")) {
                    dialog.cancel();
                    MainActivity.this.finish();
                } else {
                    dialog.cancel();
                }
            }
        });
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String downurl = result.getData().getDownurl();
                // forceUpdate is set further down, before the dialog is shown, so every click sees
                // its final value.
                if (forceUpdate) {
                    // While downloading, cancel is hidden and update is not clickable. The dialog
                    // cannot be left until the download fails or completes.
                    cancelBtn.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    updateBtn.setBackgroundResource(R.drawable.btn_update_bg_selector);
                    updateBtn.setText("正在更新");
                    updateBtn.setClickable(false);

                    // 申请存储权限
                    new RxPermissions(MainActivity.this).request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        zlc.season.rxdownload2.entity.DownloadBean request = new zlc.season.rxdownload2.entity.DownloadBean();
                                        request.setUrl(downurl);
                                        request.setExtra1("0");
                                        // Kept in the field so onDestroy can dispose of a running
                                        // download. Each retry overwrites it with the newest
                                        // subscription.
                                        disposable = GuardianApplication.getDownloader().download(request)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<DownloadStatus>() {
                                                    @Override
                                                    public void accept(DownloadStatus downloadStatus) throws Exception {
                                                        // The status's percent is cast to int for the
                                                        // progress bar.
                                                        progressBar.setProgress((int) downloadStatus.getPercentNumber());
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        // The download failed: the update and the exit are offered again.
                                                        cancelBtn.setVisibility(View.VISIBLE);
                                                        progressBar.setVisibility(View.GONE);
                                                        updateBtn.setText(R.string.update_ok);
                                                        updateBtn.setClickable(true);
                                                    }
                                                }, new Action() {
                                                    @Override
                                                    public void run() throws Exception {
                                                        // Download complete.
                                                        updateBtn.setText("安装");
                                                        updateBtn.setClickable(true);

                                                        // And then install it.
                                                        File[] files = GuardianApplication.getDownloader().getRealFiles(downurl);
                                                        if (files != null) {
                                                            Intent i = new Intent(Intent.ACTION_VIEW);
                                                            // From Android N a file URI cannot be shared with
                                                            // another app, so the APK is exposed through the
                                                            // FileProvider authority with a read grant. Older
                                                            // versions pass the file URI directly.
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                                Uri apkUri = FileProvider.getUriForFile(MainActivity.this,
                                                                        "com.dalsalor.guardian.fileProvider", files[0]);
                                                                i.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                                            } else {
                                                                i.setDataAndType(Uri.fromFile(files[0]), "application/vnd.android.package-archive");
                                                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            }
                                                            navigateTo(i);
                                                        } else {
                                                            Toast.makeText(getApplicationContext(), "File not exists", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                    } else {
                                        Toast.makeText(getApplicationContext(), "请前往设置界面开启权限", Toast.LENGTH_SHORT).show();
                                        cancelBtn.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.GONE);
                                        updateBtn.setText(R.string.update_ok);
                                        updateBtn.setClickable(true);
                                    }
                                }
                            });
                } else {
                    // Optional update: the URL goes to UpdateService and the dialog closes at
                    // once, so the app stays usable during the download.
                    Intent intent = new Intent(MainActivity.this, UpdateService.class);
                    intent.putExtra("url", downurl);
                    startService(intent);
                    dialog.dismiss();
                }

            }
        });
        contentTv.setText(result.getData().getDesc());
        // Every must value except "2" is treated as forced. The app's databases directory is
        // deleted, cancel becomes the exit button, and neither back nor an outside touch can
        // dismiss the dialog.
        if (!result.getData().getMust().equals("2")) {
            FileUtils.deleteDirectory(new File("/data/data/" + getPackageName() + "/databases"));
            forceUpdate = true;
            cancelBtn.setText("退出");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
