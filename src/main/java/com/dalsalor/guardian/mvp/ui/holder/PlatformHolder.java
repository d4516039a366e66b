/*
 * Binds one row of a game's download list for one platform. It fills the name, platform and
 * discount texts and the icons, then wires the download button in one of two ways. With no
 * download URL, it fires a logged-only sub-package request, and a click stores a SubPackage row
 * once per user, channel, platform and game before posting an EventBus event. With a URL, it
 * subscribes to RxDownload status for that URL and hands every event to a DownloadController that
 * drives the button. Clicks route through handleClick callbacks that start, pause, install or
 * open, and they read the filePath and packageName that completion events fill in.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AmountFormatter;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.AppInstallChecker;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.model.api.DownloadController;
import com.dalsalor.guardian.mvp.model.api.db.AppMessageManager;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.AppMessageDao;
import com.dalsalor.guardian.mvp.model.api.db.dao.SubPackageDao;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AppMessage;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.model.entity.SubPackageResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;
import zlc.season.rxdownload2.function.Utils;

/**
 * One holder per row. The game id, platform map, icon URL and platform id come from the
 * constructor and are the same for every row it binds, while the per-row state below is
 * overwritten on each setData.
 */
public class PlatformHolder extends BaseHolder<DownloadInfoResult.DownloadInfo> {


    private AppComponent appComponent;
    private ImageLoader imageLoader;
    @BindView(R.id.btn_item_download)
    TextView mBtnItemDownload;
    @BindView(R.id.tv_download_name)
    TextView mTvDownloadName;
    @BindView(R.id.tv_platform_name)
    TextView mTvDownloadPlatform;
    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.iv_icon_platform)
    RoundImageView mIvIconPlatform;
    @BindView(R.id.iv_game_icon)
    ImageView mImageView;
    /**
     * Starts at 0 and is compared with each event's flag only to log when the flag changes.
     */
    private int lastStatus;
    /**
     * Created again on every bind that has a URL. The status consumer and all click callbacks of
     * that bind share it, so they always update the same button.
     */
    private DownloadController downloadController;
    private RxDownload rxDownload;
    Context context;
    private Map<String, Platform> platformMap;
    /**
     * Holds the status subscription for the URL of the current row. It is disposed on the next
     * bind and in onRelease.
     */
    private Disposable disposable;
    /**
     * Set only when a COMPLETED or INSTALLED event yields a readable APK. open() depends on it and
     * resets the button to NORMAL while it is still empty.
     */
    private String packageName;
    /**
     * Absolute path of the first real file of the completed download. It is stored in the
     * AppMessage row and logged by install().
     */
    private String filePath;
    private AppMessageManager appMessageManager;
    private String gameId;
    private String platformId;
    private SubPackageManager subPackageManager;
    private String iconUrl;
    /**
     * Rebuilt on every URL bind. The start callback posts the whole bean, and pause posts only its
     * URL.
     */
    private DownloadBean downloadRequest;

    /**
     * The icon URL and platform map are kept as given, the map by reference, and are read again on
     * every bind.
     */
    public PlatformHolder(View itemView, String gameId, Map<String, Platform> platforms, String icon, String platformId) {
        super(itemView);
        this.iconUrl = icon;
        // The application context is what every Toast and startActivity here uses. Starting an
        // activity from it needs FLAG_ACTIVITY_NEW_TASK, which install() sets on both API
        // branches.
        context = itemView.getContext().getApplicationContext();
        this.gameId = gameId;
        this.platformId = platformId;
        // Requires the Application to be the arms App. Any other Application class fails this cast
        // with a ClassCastException.
        appComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        platformMap = platforms;
        rxDownload = RxDownload.getInstance(context);
        appMessageManager = new AppMessageManager();
        subPackageManager = new SubPackageManager();
    }

    /**
     * Ends the status subscription so a released holder stops pushing events into its controller
     * and button.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        if (disposable != null && !disposable.isDisposed()) {
            Log.e("disposable != null", "取消监听");
            disposable.dispose();
        }

    }

    @Override
    public void setData(final DownloadInfoResult.DownloadInfo info, int position) {
        Log.e("setdata", info.toString());
        mTvDownloadName.setText(info.getPfgamename());
        mTvDownloadPlatform.setText(info.getPlatformname());
        if (!TextUtils.isEmpty(iconUrl)) {
            // Glide is given the current activity when one exists and the application otherwise,
            // so loading still works with no foreground activity.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder().url(iconUrl).placeholder(R.mipmap.ic_launcher_round).errorPic(R.mipmap.ic_launcher_round).cacheStrategy(3).imageView(mImageView).build());
        }
        // The discount is scaled by ten before formatting, so "0.8" becomes 8.0. An empty value
        // leaves the view's current text unchanged.
        if (!TextUtils.isEmpty(info.getFrist_discount())) {
            mTvFirst.setText(AmountFormatter.format(Float.valueOf(info.getFrist_discount()) * 10) + "折");
        }

        if (!TextUtils.isEmpty(info.getRefill_discount())) {
            mTvSecond.setText(AmountFormatter.format(Float.valueOf(info.getRefill_discount()) * 10) + "折");
        }
        // Only status 2 disables the button. Every other value re-enables it, which matters when a
        // recycled holder was disabled by an earlier row.
        if (info.getStatus() == 2) {
            mBtnItemDownload.setEnabled(false);
        } else {
            mBtnItemDownload.setEnabled(true);
        }
        if (!TextUtils.isEmpty(info.getPlatformid() + "")) {
            // Platforms are keyed by the id's string form, so an int id 7 is looked up as "7". A
            // missing entry or a blank icon skips the load.
            Platform platform = platformMap.get(info.getPlatformid() + "");
            if (platform != null && !TextUtils.isEmpty(platform.getIcon())) {
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder().url(platformMap.get(info.getPlatformid() + "").getIcon()).placeholder(R.mipmap.ic_launcher_round).errorPic(R.mipmap.ic_launcher_round).cacheStrategy(3).imageView(mIvIconPlatform).build());
            }
        }
        // No URL yet: the row cannot be downloaded directly and goes through the sub-package
        // record instead.
        if (TextUtils.isEmpty(info.getDownload_url())) {
            // The response is only logged and the error only printed. Neither changes the row or
            // the button.
            appComponent.repositoryManager().obtainRetrofitService(CommonService.class)
                    .getSubPackage(info.getUserid(), info.getPfgameid() + "", info.getPlatformid() + "", info.getChannel(), info.getPfgamename())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SubPackageResult>() {
                        @Override
                        public void accept(SubPackageResult subPackageResult) throws Exception {
                            Log.e("请求分包", subPackageResult.getData());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });


            mBtnItemDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A matching record is looked up by user, channel, platform and game, the same
                    // four values the insert below stores.
                    List<SubPackage> list = subPackageManager.getQueryBuilder().where(SubPackageDao.Properties.Userid.eq(info.getUserid()),
                            SubPackageDao.Properties.Channel.eq(info.getChannel()),
                            SubPackageDao.Properties.Platformid.eq(info.getPlatformid()),
                            SubPackageDao.Properties.Pfgameid.eq(info.getPfgameid())).list();
                    // Only the first click inserts a record and changes the button text. Later
                    // clicks find the row and show a toast instead, so duplicates are never
                    // inserted.
                    if (list.size() == 0) {
                        SubPackage subPackage = new SubPackage();
                        subPackage.setChannel(info.getChannel());
                        // In this branch the URL is empty, so the stored record carries no URL.
                        subPackage.setDownload_url(info.getDownload_url());
                        subPackage.setPfgameid(info.getPfgameid() + "");
                        subPackage.setPlatformid(info.getPlatformid() + "");
                        subPackage.setPfgamename(info.getPfgamename());
                        subPackage.setPlatformname(info.getPlatformname());
                        // The whole row is kept as its toString text.
                        subPackage.setExtra(info.toString());
                        subPackage.setUserid(info.getUserid());
                        subPackage.setDownload_time(System.currentTimeMillis());
                        subPackage.setIcon(iconUrl);
                        subPackage.setGameId(gameId);
                        subPackageManager.insert(subPackage);
                        mBtnItemDownload.setText("下载中");
                    } else {
                        Toast.makeText(context.getApplicationContext(), "正在下载，请前往我的下载查看", Toast.LENGTH_SHORT).show();
                    }

                    // Posted on every click, whether or not a record was inserted.
                    EventBus.getDefault().post("", "to_download_activity");


                }
            });
        } else {
            // The controller wraps the button. Each setEvent below is how status reaches the UI.
            downloadController = new DownloadController(mBtnItemDownload);
            Log.e("mGameId", gameId);
            final String download_url = info.getDownload_url();
            // The name joins the game name and platform id, so "Demo" on platform 7 is saved as
            // "Demo_7.apk".
            final String fileName = info.getPfgamename() + "_" + info.getPlatformid() + ".apk";
            downloadRequest = new DownloadBean();
            downloadRequest.setSaveName(fileName);
            downloadRequest.setUrl(download_url);
            downloadRequest.setExtra1("1");
            // The extras carry the row text, the game id and the icon URL along with the download
            // record.
            downloadRequest.setExtra2(info.toString());
            downloadRequest.setExtra3(gameId);
            downloadRequest.setExtra4(iconUrl);
            Utils.dispose(disposable); // a holder bound again drops the updates of its earlier row
            // Each status event is mapped before reaching the controller. COMPLETED and INSTALLED
            // are checked against the file and installed apps, FAILED removes the record, and
            // anything else passes through unchanged.
            disposable = rxDownload.receiveDownloadStatus(download_url).subscribe(new Consumer<DownloadEvent>() {
                @Override
                public void accept(DownloadEvent event) throws Exception {
                    if (lastStatus != event.getFlag()) {
                        lastStatus = event.getFlag();
                        Utils.log("" + lastStatus);
                    }

                    if (event.getFlag() == DownloadFlag.FAILED) {
                        Log.w("TAG", event.getError());
                    }

                    if (event.getFlag() == DownloadFlag.COMPLETED || event.getFlag() == DownloadFlag.INSTALLED) {

                        // A null result means the completed file is gone. The else branch then
                        // deletes the download record and shows DELETED.
                        File file[] = rxDownload.getRealFiles(download_url);
                        if (file != null) {
                            // Only the first real file is used.
                            filePath = file[0].getAbsolutePath();
                            PackageManager packageManager = context.getPackageManager();
                            // The APK's manifest is read to get its package name. A file that
                            // cannot be parsed gives null, and then the controller is not updated
                            // for this event.
                            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(file[0].getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                            if (packageInfo != null) {
                                ApplicationInfo appInfo = packageInfo.applicationInfo;
                                packageName = appInfo.packageName;
                                // An app that is already installed upgrades even a COMPLETED event
                                // to INSTALLED before the controller sees it. Otherwise the
                                // event's own flag is kept.
                                if (AppUtils.isInstalled(packageName)) {
                                    Log.e("xxxx", "已安装");
                                    event.setFlag(DownloadFlag.INSTALLED);
                                    downloadController.setEvent(event);
                                } else {
                                    Log.e("xxxx", "未安装");
                                    downloadController.setEvent(event);
                                }
                                // At most one AppMessage is kept per URL, so repeated completion
                                // events do not add rows.
                                if (appMessageManager.getQueryBuilder().where(AppMessageDao.Properties.Url.eq(download_url)).list().size() == 0) {
                                    //进行插入
                                    AppMessage appMessage = new AppMessage();
                                    appMessage.setUrl(download_url);
                                    appMessage.setPlatformId(info.getPlatformid() + "");
                                    // The platform name is taken from platformMap when the id is
                                    // known, and falls back to the row's own platform name.
                                    appMessage.setPlatfromName(platformMap.get(info.getPlatformid() + "") == null ? info.getPlatformname() : platformMap.get(info.getPlatformid() + "").getName());
                                    appMessage.setName(fileName);
                                    appMessage.setPackageName(packageName);
                                    appMessage.setGameId(gameId);
                                    appMessage.setFilePath(filePath);
                                    appMessageManager.insert(appMessage);
                                }
                            }
                        } else {
                            Log.e("xxxx", "文件不存在");
                            // The download record for this URL is removed, and the button then
                            // shows DELETED.
                            rxDownload.deleteServiceDownload(download_url, true).subscribe();
                            event.setFlag(DownloadFlag.DELETED);
                            downloadController.setEvent(event);
                        }
                    } else if (event.getFlag() == DownloadFlag.FAILED) {

                        // A failure shows a toast, removes the service download and still passes
                        // the FAILED event to the controller.
                        Toast.makeText(context.getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        rxDownload.deleteServiceDownload(download_url, true).subscribe();
                        downloadController.setEvent(event);
                    } else {
                        downloadController.setEvent(event);
                    }
                }
            });

            mBtnItemDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The controller chooses which callback runs from the state it last received
                    // through setEvent.
                    downloadController.handleClick(new DownloadController.Callback() {
                        @Override
                        public void startDownload() {
                            // RxPermissions is built on the current activity. A denied storage
                            // permission throws inside doOnNext, which lands in the error consumer
                            // so the download never starts.
                            new RxPermissions(appComponent.appManager().getCurrentActivity())
                                    .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                    .doOnNext(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean granted) throws Exception {
                                            if (!granted) {
                                                throw new RuntimeException("no permission");
                                            }
                                        }
                                    })
                                    .compose(rxDownload.transformService(downloadRequest))
                                    .subscribe(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            Toast.makeText(context.getApplicationContext(), "下载开始", Toast.LENGTH_SHORT).show();
                                            // The request is posted for the download-finish
                                            // listener, and a second event follows with the same
                                            // tag as in the no-URL branch.
                                            EventBus.getDefault().post(downloadRequest, "listen_download_finish");
                                            EventBus.getDefault().post("", "to_download_activity");

                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.printStackTrace();
                                        }
                                    });

                            // Each callback builds the same analytics map and differs only in the
                            // type value. The user fields are sent empty, with isLogin "false".
                            HashMap<String, String> map = new HashMap<>();
                            map.put("gameId", gameId);
                            map.put("gameName", info.getPfgamename());
                            map.put("platformid", info.getPlatformid() + "");
                            map.put("cid", AppConfig.channel + "");
                            //用户
                            map.put("uid", "");
                            map.put("account", "");
                            map.put("isLogin", "false");
                            map.put("type", "下载");
                            MobclickAgent.onEvent(context, "download", map);
                        }

                        @Override
                        public void pauseDownload() {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("gameId", gameId);
                            map.put("gameName", info.getPfgamename());
                            map.put("platformid", info.getPlatformid() + "");
                            map.put("cid", AppConfig.channel + "");
                            //用户
                            map.put("uid", "");
                            map.put("account", "");
                            map.put("isLogin", "false");
                            map.put("type", "暂停");
                            MobclickAgent.onEvent(context, "download", map);
                            // The download is paused by the row's URL, and the stop event posts
                            // the same URL taken from downloadRequest.
                            RxDownload.getInstance(context).pauseServiceDownload(info.getDownload_url()).subscribe();
                            EventBus.getDefault().post(downloadRequest.getUrl(), "stop_listen_download_finish");
                        }

                        @Override
                        public void install() {

                            HashMap<String, String> map = new HashMap<>();
                            map.put("gameId", gameId);
                            map.put("gameName", info.getPfgamename());
                            map.put("platformid", info.getPlatformid() + "");
                            map.put("cid", AppConfig.channel + "");
                            //用户
                            map.put("uid", "");
                            map.put("account", "");
                            map.put("isLogin", "false");
                            map.put("type", "安装");
                            MobclickAgent.onEvent(context, "download", map);
                            Log.e("xxxx", filePath);
                            // The files are looked up again instead of trusting filePath, so a
                            // file deleted after completion is caught here.
                            File files[] = rxDownload.getRealFiles(info.getDownload_url());
                            if (files != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // From API 24 a file Uri cannot be handed to another app. A
                                // FileProvider content Uri with a read grant is used instead, and
                                // its authority must match the provider the app declares or
                                // getUriForFile throws.
                                if (Build.VERSION.SDK_INT >= 24) {
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setDataAndType(FileProvider.getUriForFile(context, "com.dalsalor.guardian" + ".fileProvider", files[0]), "application/vnd.android.package-archive");
                                } else {
                                    intent.setDataAndType(Uri.fromFile(files[0]), "application/vnd.android.package-archive");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context.getApplicationContext(), "File not exists", Toast.LENGTH_SHORT).show();
                                // A missing file resets the button to NORMAL and deletes the
                                // service record, so the next click starts a fresh download.
                                DownloadEvent event = new DownloadEvent();
                                event.setFlag(DownloadFlag.NORMAL);
                                downloadController.setEvent(event);
                                rxDownload.deleteServiceDownload(info.getDownload_url(), true).subscribe();
                            }
                        }

                        @Override
                        public void open() {


                            HashMap<String, String> map = new HashMap<>();
                            map.put("gameId", gameId);
                            map.put("gameName", info.getPfgamename());
                            map.put("platformid", info.getPlatformid() + "");
                            map.put("cid", AppConfig.channel + "");
                            //用户
                            map.put("uid", "");
                            map.put("account", "");
                            map.put("isLogin", "false");
                            map.put("type", "打开");
                            MobclickAgent.onEvent(context, "download", map);
                            // packageName is set only by completion handling for this holder. If
                            // no readable APK was seen, open() resets the button to NORMAL.
                            if (!TextUtils.isEmpty(packageName)) {
                                // A failed open sets INSTALL, so the next click reinstalls from
                                // the downloaded file.
                                if (!AppInstallChecker.openApp(appComponent.appManager().getCurrentActivity(), packageName)) {
                                    Toast.makeText(context.getApplicationContext(), "该应用已被卸载", Toast.LENGTH_SHORT).show();
                                    //未安装
                                    DownloadEvent event = new DownloadEvent();
                                    event.setFlag(DownloadFlag.INSTALL);
                                    downloadController.setEvent(event);
                                }
                            } else {
                                Toast.makeText(context.getApplicationContext(), "包名为空", Toast.LENGTH_SHORT).show();
                                DownloadEvent event = new DownloadEvent();
                                event.setFlag(DownloadFlag.NORMAL);
                                downloadController.setEvent(event);
                            }
                        }
                    });
                }
            });
        }
    }
}
