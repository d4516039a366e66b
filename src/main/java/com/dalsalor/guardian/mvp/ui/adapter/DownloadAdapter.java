/*
 * Binds a download-history list with two kinds of row. Type 0 rows wrap a record tracked by the
 * download service, and type 1 rows show a sub-package entry's name, time, channel and icon only.
 * For a type 0 row, convert parses the record's extra2 JSON into download info, rebuilds a
 * DownloadBean from the record, wires the row, open, comment and action-button clicks, and
 * subscribes to the service's status stream for the record's URL. The status consumer writes the
 * action button's label, and the click handler decides what to do by reading that same label, so
 * the label text is the state both sides share. Starts and stops are also announced on the
 * EventBus under the "listen_download_finish" and "stop_listen_download_finish" tags.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppInstallChecker;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.DateUtil;
import com.dalsalor.guardian.app.utils.SafeClickListener;
import com.dalsalor.guardian.mvp.model.api.db.AppMessageManager;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadItem;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import org.simple.eventbus.EventBus;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;
import zlc.season.rxdownload2.function.Utils;

public class DownloadAdapter extends BaseQuickAdapter<DownloadItem, BaseViewHolder> {

    /**
     * Loads game and platform icons into row image views, using the current activity as the
     * context when there is one.
     */
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    private AppMessageManager appMessageManager;
    /**
     * Decodes each record's extra2 string into a DownloadInfo on every bind of a type 0 row.
     */
    private Gson gson;
    /**
     * Formats record dates and sub-package dates as year-month-day, separated by dashes, in the
     * device's default locale.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Maps platform id to platform and is filled once in the constructor. Rows use it to find
     * platform icons, looking up the download info's platform id turned into a string.
     */
    private HashMap<String,Platform> platformMap;
    private final List<Platform> platformList;
    private final PlatformManager platformManager;

    public DownloadAdapter(Context context) {
        // A null list leaves the adapter starting with no items. No layout id is passed because
        // each row's layout comes from the multi-type delegate set below.
        super(null);
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();

        appMessageManager = new AppMessageManager();
        gson = new Gson();

        // The row type is read from the item itself, so each DownloadItem decides which layout it
        // gets.
        setMultiTypeDelegate(new MultiTypeDelegate<DownloadItem>() {
            @Override
            protected int getItemType(DownloadItem downloadItem) {
                return downloadItem.itemType();
            }
        });
        // Type 0 gets the download-record layout and type 1 gets the sub-package layout. convert
        // handles exactly these two types, and no other type has a layout.
        getMultiTypeDelegate().registerItemType(0, R.layout.user_mydownload_item).registerItemType(1,R.layout.user_download_subpackage_item);

        platformManager = new PlatformManager();
        // All platforms are read once here. A platform stored later is not in the map until a new
        // adapter is created.
        platformList = platformManager.loadAll();
        platformMap = new HashMap<>();
        // If two platforms share an id, the one read last stays in the map.
        for (Platform platform : platformList){
            platformMap.put(platform.getId(),platform);
        }
    }


    @Override
    protected void convert(final BaseViewHolder helper, final DownloadItem item) {
        // The holder's view type is the type the delegate returned for this item, so each branch
        // can rely on its own layout's view ids.
        switch (helper.getItemViewType()) {
            case 0:
                // The record's extra2 must hold a DownloadInfo JSON object, because every later
                // step of this row reads names and ids from the parsed result.
                final DownloadInfoResult.DownloadInfo downloadInfo = gson.fromJson(item.record.getExtra2(), DownloadInfoResult.DownloadInfo.class);

                        helper.setText(R.id.tv_download_time, DateUtil.format(item.record.getDate(),dateFormat))
                        .setText(R.id.tv_download_game_name, downloadInfo.getPfgamename());

                // extra4 holds the game icon URL; it is also passed as "gameIcon" when opening
                // game details. An empty value skips the load, and a failed load shows the
                // launcher icon.
                if (!TextUtils.isEmpty(item.record.getExtra4())) {
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity()
                                , GlideImageConfig.builder().url(item.record.getExtra4())
                                        .placeholder(R.mipmap.ic_launcher_round)
                                        .errorPic(R.mipmap.ic_launcher_round)
                                        .cacheStrategy(3)
                                        .imageView((ImageView) helper.getView(R.id.download_game_icon_img))
                                        .build());

                }

                // The bean copies the record's URL, save name and five extras so that a resume or
                // restart from the action button sends the same download and metadata to the
                // service. The pause, delete and status calls below pass only the URL.
                final DownloadBean mission = new DownloadBean();
                mission.setSaveName(item.record.getSaveName());
                mission.setUrl(item.record.getUrl());
                mission.setExtra1(item.record.getExtra1());
                mission.setExtra2(item.record.getExtra2());
                mission.setExtra3(item.record.getExtra3());
                mission.setExtra4(item.record.getExtra4());
                mission.setExtra5(item.record.getExtra5());

                // The channel text comes from the download info, not the platform map, so it still
                // shows when the platform is not stored locally.
                helper.setText(R.id.tv_download_channel, downloadInfo.getPlatformname());


                // The numeric platform id is prefixed with "" to build the String key, so an id of
                // 7 looks up "7". A missing platform or an empty icon URL leaves the platform
                // image unloaded.
                if (platformMap.get(""+downloadInfo.getPlatformid())!= null){
                    if (!TextUtils.isEmpty(platformMap.get(""+downloadInfo.getPlatformid()).getIcon())){
                            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity()
                                    , GlideImageConfig.builder().url(platformMap.get(""+downloadInfo.getPlatformid()).getIcon())
                                            .placeholder(R.mipmap.ic_launcher_round)
                                            .errorPic(R.mipmap.ic_launcher_round)
                                            .cacheStrategy(3)
                                            .imageView((ImageView) helper.getView(R.id.riv_platform))
                                            .build());
                    }
                }


                // These views are final so that the click listeners and the status consumer
                // created below write into this holder's views.
                final TextView payButton = helper.getView(R.id.recharge_pay_tv);
                final ProgressBar progressBar = helper.getView(R.id.download_item_progress_bar_id);
                final TextView speedText = helper.getView(R.id.down_load_item_speed_tv);
                final TextView statusText = helper.getView(R.id.tv_download_status);
                final TextView commentBtn = helper.getView(R.id.tv_to_comment);
                final TextView openApp  = helper.getView(R.id.tv_open_app);

                RelativeLayout dowload_lay = helper.getView(R.id.dowload_lay);
                // A tap anywhere on the row opens game details with extra3 as the game id. The
                // adapter's own context is used when no activity is current.
                dowload_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("xxx","todetail");
                        Intent intent = new Intent(appComponent.appManager().getCurrentActivity() == null ? mContext : appComponent.appManager().getCurrentActivity(), GameInfoActivity.class);
                        intent.putExtra("gameId",item.record.getExtra3());
                        intent.putExtra("gameIcon",item.record.getExtra4());
                        intent.putExtra("gameName",downloadInfo.getPfgamename());
                        intent.putExtra("platformid",downloadInfo.getPlatformid());
                        UiUtils.startActivity(intent);
                    }
                });

                openApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first file the downloader reports for the record's URL is treated as
                        // the APK. Its archive is read to get the package name, and the app is
                        // launched only when that package is installed.
                        File[] apkFiles = GuardianApplication.getDownloader().getRealFiles(item.record.getUrl());
                        File apkFile = apkFiles == null ? null : apkFiles[0];
                        if (apkFile != null){
                            PackageManager pm = appComponent.appManager().getCurrentActivity().getPackageManager();
                            PackageInfo pi = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                                    PackageManager.GET_ACTIVITIES);// 用于获取app的包名
                            if (pi != null) {
                                String packageName = pi.applicationInfo.packageName;
                                // 判断应用是否安装
                                if (AppUtils.isInstalled(packageName)) {
                                    if (!TextUtils.isEmpty(packageName)) {
                                        // openApp returning false shows a toast saying the app has
                                        // been uninstalled. If the archive cannot be parsed or the
                                        // package is not installed, the tap does nothing.
                                        if (!AppInstallChecker.openApp(appComponent.appManager().getCurrentActivity(), packageName)){
                                            Toast.makeText(mContext.getApplicationContext(),"该应用已被卸载",Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(mContext.getApplicationContext(),"包名为空",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        }else {
                            // With no file on disk, the download is removed from the service and
                            // the row is relabelled "重新下载", so the next action-button tap restarts
                            // the download.
                            GuardianApplication.getDownloader().deleteServiceDownload(item.record.getUrl(), true).subscribe();
                            payButton.setText("重新下载");
                            statusText.setVisibility(View.INVISIBLE);
                            commentBtn.setVisibility(View.GONE);
                        }

                    }
                });

                commentBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("xxx","comment");
                        // Opens the comment screen with the game id turned into a string, the
                        // status "2" and the platform id.
                        Intent intent = new Intent(appComponent.appManager().getCurrentActivity() == null ? mContext : appComponent.appManager().getCurrentActivity(), CommentActivity.class);
                        intent.putExtra("gameName",downloadInfo.getPfgamename());
                        intent.putExtra("gameId","" + downloadInfo.getPfgameid());
                        intent.putExtra("status","2");
                        intent.putExtra("platformId",downloadInfo.getPlatformid());
                        UiUtils.startActivity(intent);
                    }
                });

                // The button acts on its own current label. Labels are written by the status
                // consumer and by this handler, so a label that matches none of the literals below
                // makes the tap do nothing.
                payButton.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        String buttonMsg = payButton.getText().toString();

                        if (buttonMsg.equals("继续")){
                            // "继续", shown for a paused download, first asks for storage write
                            // permission. A denial throws inside doOnNext, which ends the chain in
                            // the error consumer; that consumer only prints the trace. Once
                            // permission is granted, transformService hands the bean to the
                            // service, and each emission shows a toast and posts the bean under
                            // "listen_download_finish".
                            new RxPermissions(appComponent.appManager().getCurrentActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .doOnNext(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean granted) throws Exception {
                                            if (!granted) {
                                                throw new RuntimeException("no permission");
                                            }
                                        }
                                    })
                                    .compose(GuardianApplication.getDownloader().transformService(mission))
                                    .subscribe(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            Toast.makeText(mContext.getApplicationContext(),"下载开始",Toast.LENGTH_SHORT).show();
                                            EventBus.getDefault().post(mission, "listen_download_finish");
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.printStackTrace();
                                        }
                                    });
                        } else if (buttonMsg.equals("充值")){
                            // "充值" is set only after the downloaded APK's package is found
                            // installed. It opens charge details with the game id as a string, the
                            // platform id and the names.
                            Intent intent = new Intent(appComponent.appManager().getCurrentActivity(), ChargeDetailActivity.class);
                            intent.putExtra("gameId", "" + downloadInfo.getPfgameid());
                            intent.putExtra("pid", downloadInfo.getPlatformid());
                            intent.putExtra("platformName", downloadInfo.getPlatformname());
                            intent.putExtra("gameName", downloadInfo.getPfgamename());
                            UiUtils.startActivity(intent);
                        } else if(buttonMsg.equals("下载中")){
                            Log.e("xxx","下载中");

                            // "下载中" pauses the service download and posts the URL so listeners
                            // stop waiting for it to finish. The label is not changed here; it
                            // changes when the status stream reports the pause.
                            GuardianApplication.getDownloader().pauseServiceDownload(item.record.getUrl()).subscribe();
                            EventBus.getDefault().post(mission.getUrl(), "stop_listen_download_finish");



                        } else if (buttonMsg.equals("安装")){
                            // Installing needs the downloaded file. From API 24 the installer is
                            // given a content URI from the FileProvider with a read grant, because
                            // a file URI handed to another app throws on those versions. Older
                            // versions pass a plain file URI and start the installer in a new
                            // task.
                            File[] files = GuardianApplication.getDownloader().getRealFiles(item.record.getUrl());
                            if (files != null){
                                Intent install = new Intent(Intent.ACTION_VIEW);
                                if (Build.VERSION.SDK_INT >= 24) {
                                    install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    install.setDataAndType(FileProvider.getUriForFile(appComponent.appManager().getCurrentActivity(),
                                            "com.dalsalor.guardian.fileProvider",files[0]),
                                            "application/vnd.android.package-archive");
                                } else {
                                    install.setDataAndType(Uri.fromFile(files[0]), "application/vnd.android.package-archive");
                                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                appComponent.appManager().getCurrentActivity().startActivity(install);
                            }else {
                                // If the file is missing, a toast is shown, the download is
                                // removed and the label is reset, so the next tap takes the
                                // re-download branch.
                                Toast.makeText(mContext.getApplicationContext(), "File not exists", Toast.LENGTH_SHORT).show();
                                GuardianApplication.getDownloader().deleteServiceDownload(item.record.getUrl(), true).subscribe();
                                payButton.setText("重新下载");
                            }
                        } else if (buttonMsg.equals("重新下载")){
                            // Runs the same permission-then-start chain as "继续". The label is set
                            // to "下载中" right away, before the permission answer arrives, and later
                            // status events overwrite it.
                            new RxPermissions(appComponent.appManager().getCurrentActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .doOnNext(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean granted) throws Exception {
                                            if (!granted) {
                                                throw new RuntimeException("no permission");
                                            }
                                        }
                                    })
                                    .compose(GuardianApplication.getDownloader().transformService(mission))
                                    .subscribe(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            EventBus.getDefault().post(mission, "listen_download_finish");
                                            Toast.makeText(mContext.getApplicationContext(),"下载开始",Toast.LENGTH_SHORT).show();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.printStackTrace();
                                        }
                                    });

                            payButton.setText("下载中");
                        } else if (buttonMsg.equals("下载失败")){
                            // Only removes the download from the service. The label is left as it
                            // is until the status stream reports a new flag.
                            GuardianApplication.getDownloader().deleteServiceDownload(mission.getUrl(), true).subscribe();
                        } else if (buttonMsg.equals("等待中")){
                            // A queued download is paused the same way as a running one, and
                            // listeners are told to stop waiting for it.
                            GuardianApplication.getDownloader().pauseServiceDownload(item.record.getUrl()).subscribe();
                            EventBus.getDefault().post(mission.getUrl(), "stop_listen_download_finish");
                        }

                    }
                });

                // update the row according to the download event codes of this record
                // (a row bound again, refreshed or reused for another record, first drops the updates it and the record had)
                Utils.dispose(item.disposable);
                Utils.dispose((Disposable) helper.itemView.getTag(R.id.dowload_lay));
                // Each status event resets the button label, colours and the shown views for its
                // flag, so the row always reflects the latest event. This subscription is disposed
                // on this holder's next bind.
                item.disposable = GuardianApplication.getDownloader().receiveDownloadStatus(item.record.getUrl()).subscribe(new Consumer<DownloadEvent>() {
                    @Override
                    public void accept(DownloadEvent event) throws Exception {
                        // FAILED sets "下载失败" and a zero size text, and stops finish listening.
                        // This is a separate if, so control still reaches the chain below, where
                        // no branch matches FAILED.
                        if (event.getFlag() == DownloadFlag.FAILED) {
                            Log.w("Error", event.getError());
                            payButton.setText("下载失败");
                            speedText.setText("0MB/0MB");
                            statusText.setVisibility(View.INVISIBLE);
                            commentBtn.setVisibility(View.GONE);
                            payButton.setTextColor(mContext.getResources().getColor(R.color.download_bg));
                            payButton.setBackgroundResource(R.drawable.download_tv_bg);
                            EventBus.getDefault().post(mission.getUrl(), "stop_listen_download_finish");

                        }
                        // On completion the progress bar and size text are hidden, and the
                        // downloaded APK decides between "充值" and "安装".
                        if (event.getFlag() == DownloadFlag.COMPLETED) {
                            statusText.setVisibility(View.VISIBLE);
                            event.getDownloadStatus().getFormatTotalSize();

                            if (progressBar.getVisibility() == View.VISIBLE){
                                progressBar.setVisibility(View.GONE);
                            }

                            if (speedText.getVisibility() == View.VISIBLE){
                                speedText.setVisibility(View.GONE);
                            }

                            File[] apkFiles = GuardianApplication.getDownloader().getRealFiles(item.record.getUrl());
                            File apkFile = apkFiles == null ? null : apkFiles[0];
                            if (apkFile != null){
                                PackageManager pm = appComponent.appManager().getCurrentActivity().getPackageManager();
                                PackageInfo pi = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                                        PackageManager.GET_ACTIVITIES);// 用于获取app的包名
                                // If the archive cannot be parsed, the button keeps whatever label
                                // it had before this event.
                                if (pi != null) {
                                    String packageName = pi.applicationInfo.packageName;
                                    // 判断应用是否安装
                                    if (AppUtils.isInstalled(packageName)) {
                                        // 应用已经安装到设备
                                        payButton.setText("充值");
                                        // Installed: the comment and open buttons are shown, and
                                        // the package name is kept as the button's tag.
                                        commentBtn.setVisibility(View.VISIBLE);
                                        payButton.setTag(packageName);
                                        payButton.setTextColor(mContext.getResources().getColor(R.color.recharge_type));
                                        payButton.setBackgroundResource(R.drawable.charge_tv_bg);
                                        openApp.setVisibility(View.VISIBLE);
                                    } else {
                                        // Downloaded but not installed: the button offers
                                        // installation and the comment button stays hidden.
                                        payButton.setText("安装");
                                        commentBtn.setVisibility(View.GONE);
                                        payButton.setTextColor(mContext.getResources().getColor(R.color.download_bg));
                                        payButton.setBackgroundResource(R.drawable.download_tv_bg);
                                    }
                                }

                            }else {
                                // Completed but the file is gone: the download is removed and the
                                // row offers a re-download, just as the open tap does.
                                GuardianApplication.getDownloader().deleteServiceDownload(item.record.getUrl(), true).subscribe();
                                payButton.setText("重新下载");
                                statusText.setVisibility(View.INVISIBLE);
                                commentBtn.setVisibility(View.GONE);
                                payButton.setTextColor(mContext.getResources().getColor(R.color.download_bg));
                                payButton.setBackgroundResource(R.drawable.download_tv_bg);
                            }


                        } else if (event.getFlag() == DownloadFlag.STARTED || event.getFlag() == DownloadFlag.PAUSED) {
                            // STARTED and PAUSED share the progress display and differ only in the
                            // label. The size text reads downloaded/total, and the percentage is
                            // cast to int, dropping the fraction (42.7 shows as 42).
                            payButton.setTextColor(mContext.getResources().getColor(R.color.recharge_type));
                            payButton.setBackgroundResource(R.drawable.charge_tv_bg);
                            commentBtn.setVisibility(View.GONE);
                            if (progressBar.getVisibility() == View.GONE){
                                progressBar.setVisibility(View.VISIBLE);
                            }

                            if (speedText.getVisibility() == View.GONE){
                                speedText.setVisibility(View.VISIBLE);
                            }

                            String str = event.getDownloadStatus().getFormatDownloadSize() + "/" + event.getDownloadStatus().getFormatTotalSize();
                            speedText.setText(str);
                            progressBar.setProgress((int) event.getDownloadStatus().getPercentNumber());
                            if (event.getFlag() == DownloadFlag.STARTED) {
                                payButton.setText("下载中");
                            }else {
                                payButton.setText("继续");
                            }
                            statusText.setVisibility(View.INVISIBLE);

                        } else {
                            // NORMAL offers a re-download and WAITING shows "等待中". Any other flag
                            // leaves the row as it was.
                            if (event.getFlag() == DownloadFlag.NORMAL) {
                                commentBtn.setVisibility(View.GONE);
                                payButton.setText("重新下载");
                                payButton.setTextColor(mContext.getResources().getColor(R.color.download_bg));
                                payButton.setBackgroundResource(R.drawable.download_tv_bg);

                            } else if (event.getFlag() == DownloadFlag.WAITING) {
                                commentBtn.setVisibility(View.GONE);
                                payButton.setTextColor(mContext.getResources().getColor(R.color.recharge_type));
                                payButton.setBackgroundResource(R.drawable.charge_tv_bg);
                                payButton.setText("等待中");

                            }
                        }
                    }
                });
                // The subscription is stored on the holder's view under the dowload_lay id, so the
                // next bind of this holder can dispose it even when it is bound to a different
                // item.
                helper.itemView.setTag(R.id.dowload_lay, item.disposable);

                break;
            case 1:
                // Sub-package rows show only static text and the icon. No click listener or status
                // subscription is attached to them.
                helper.setText(R.id.tv_download_game_name,item.subPackage.getPfgamename())
                  .setText(R.id.tv_download_time,DateUtil.format(item.subPackage.getDownload_time(),dateFormat))
                  .setText(R.id.tv_download_channel,item.subPackage.getPlatformname());

                if (!TextUtils.isEmpty(item.subPackage.getIcon())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity()
                            , GlideImageConfig.builder().url(item.subPackage.getIcon())
                                    .placeholder(R.mipmap.ic_launcher_round)
                                    .errorPic(R.mipmap.ic_launcher_round)
                                    .cacheStrategy(3)
                                    .imageView((ImageView) helper.getView(R.id.download_game_icon_img))
                                    .build());

                }
                break;
        }
    }
}
