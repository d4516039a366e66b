/*
 * Shows one list that merges two kinds of downloads: sub-package entries loaded from
 * SubPackageManager (type 1) and downloader records whose getExtra1() is "1" (type 0).
 * initData(Bundle) creates the shared downloadItems list and the adapter, then fills the list with
 * sub-packages first and appends the downloader records when the records stream emits. Each
 * "get_subpackage" event repeats that fill after disposing every type 0 item's disposable and
 * clearing the list. onPause disposes the same disposables, onResume redraws the rows, and a long
 * press opens a dialog that deletes one item from its backing store and from the list.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.ActivityUtils;
import com.dalsalor.guardian.di.component.DownloadActivityComponent;
import com.dalsalor.guardian.di.module.DownloadActivityModule;
import com.dalsalor.guardian.mvp.contract.MyDownloadContract;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadItem;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.presenter.ProfilePresenter;
import com.dalsalor.guardian.mvp.ui.adapter.DownloadAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import es.dmoral.toasty.Toasty;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.function.Utils;

public class MyDownloadActivity extends BaseActivity<ProfilePresenter> implements MyDownloadContract.View {
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.rcv_get_download_url)
    RecyclerView mRcvGetDownloadUrl;

    /**
     * Created and bound to the RecyclerView in initData(Bundle); the event handler, onResume and
     * the delete dialog all redraw through it, so they rely on initData(Bundle) having run first.
     */
    private DownloadAdapter adapter;
    /**
     * Shared by the event handler, the long-click dialog and onPause. It is created in initData(Bundle),
     * so those paths assume initData(Bundle) has already run.
     */
    private List<DownloadItem> downloadItems;
    /**
     * Source of the type 1 items: loadAll() is read on every fill and delete(SubPackage) is called
     * from the delete dialog.
     */
    private SubPackageManager subPackageManager;
    /**
     * Turns a record's getExtra2() JSON into a DownloadInfoResult.DownloadInfo so the delete
     * dialog can show its game name.
     */
    private Gson gson = new Gson();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.download_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module that wraps this view,
        // then injects this activity's dependencies.
        DownloadActivityComponent.builder().appComponent(appComponent).downloadActivityModule(new DownloadActivityModule(this)).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick back handler to views in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * Runs on the main thread for each event tagged "get_subpackage"; the event string is only
     * logged, and the list is rebuilt from SubPackageManager and the downloader.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "get_subpackage")
    public void onReceiveSub(String event) {
        Log.e("轮询到分包地址", event + " ");
        // The disposables of type 0 items are released before clear() drops those items, so none
        // of them is left behind in a discarded item.
        for (DownloadItem item : downloadItems) {
            if (item.itemType() == 0) {
                Utils.dispose(item.disposable);
            }
        }
        downloadItems.clear();
        // Type 1 items are added right away, while type 0 items are appended later in the
        // subscribe callback, so sub-packages come first. Example: 2 sub-packages and 3 matching
        // records give sub-packages at positions 0 and 1 and records at positions 2 to 4.
        for (SubPackage subPackage : subPackageManager.loadAll()) {
            DownloadItem subPackageDownloadItem = new DownloadItem();
            subPackageDownloadItem.subPackage = subPackage;
            subPackageDownloadItem.setType(1);
            downloadItems.add(subPackageDownloadItem);
        }
        // Maps the full record list to type 0 items, keeping only those marked "1", and the
        // subscriber appends them and hands the combined list to the adapter.
        GuardianApplication.getDownloader().getTotalDownloadRecords().map(new Function<List<DownloadRecord>, List<DownloadItem>>() {
            @Override
            public List<DownloadItem> apply(List<DownloadRecord> records) throws Exception {
                List<DownloadItem> list = new ArrayList<>();
                for (final DownloadRecord record : records) {
                    // Only records whose getExtra1() equals "1" are listed, so getExtra1() must not return null
                    // here.
                    if(record.getExtra1().equals("1")){
                        DownloadItem item = new DownloadItem();
                        item.record = record;
                        item.setType(0);
                        list.add(item);
                    }
                }
                return list;
            }
        }).subscribe(new Consumer<List<DownloadItem>>() {
            @Override
            public void accept(List<DownloadItem> list) throws Exception {
                // Appends after the type 1 items already in the list, then passes the whole list
                // to the adapter in one call.
                downloadItems.addAll(list);
                adapter.setNewData(downloadItems);
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only the disposables are released here; the items stay in the list, and onResume just
        // redraws them.
        for (DownloadItem item : downloadItems) {
            if (item.itemType() == 0) {
                Utils.dispose(item.disposable);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every row so each one reflects the current list when the screen returns.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before handing it to UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActivityUtils.init(MyDownloadActivity.this);
        subPackageManager = new SubPackageManager();
        mTitle.setText("我的下载");
        // Must exist before the fill below, and before any "get_subpackage" event or onPause reads
        // it.
        downloadItems = new ArrayList<>();
        adapter = new DownloadAdapter(MyDownloadActivity.this);
        mRcvGetDownloadUrl.setLayoutManager(new LinearLayoutManager(MyDownloadActivity.this));
        mRcvGetDownloadUrl.setAdapter(adapter);
        // The adapter is bound to this RecyclerView before setEmptyView(int), which inflates the
        // empty layout into that RecyclerView.
        adapter.bindToRecyclerView(mRcvGetDownloadUrl);
        adapter.setEmptyView(R.layout.rcv_empty_view);

        // Long-pressing an item opens a confirmation dialog showing the game name. Confirming
        // deletes the item that was pressed.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter quickAdapter, View view, final int position) {
                Log.e("xxx", "onItemLongClick");
                // The pressed item is captured as a final reference, so the OK handler deletes
                // this object even if positions shift while the dialog is open.
                final DownloadItem selectedItem = (DownloadItem) quickAdapter.getItem(position);
                final Dialog dialog = new Dialog(MyDownloadActivity.this, R.style.MyDialog);
                View dialogView = LayoutInflater.from(MyDownloadActivity.this).inflate(R.layout.dialog_delete, null);
                TextView dialogContent = (TextView) dialogView.findViewById(R.id.dialog_content_tv);
                Button buttonCancel = (Button) dialogView.findViewById(R.id.btn_update_cancel);
                Button buttonOk = (Button) dialogView.findViewById(R.id.btn_update_ok);
                // A type 0 item's name comes from its record's getExtra2() JSON; a type 1 item's
                // name comes straight from its SubPackage.
                if (selectedItem.itemType() == 0) {
                    dialogContent.setText(gson.fromJson(selectedItem.record.getExtra2(), DownloadInfoResult.DownloadInfo.class).getPfgamename());
                } else {
                    dialogContent.setText(selectedItem.subPackage.getPfgamename());
                }
                // Cancel only closes the dialog; nothing is deleted.
                buttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                buttonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Type 0 items are disposed before the downloader call on record.getUrl(); type
                        // 1 items are removed from SubPackageManager.
                        if (selectedItem.itemType() == 0) {
                            Utils.dispose(selectedItem.disposable);
                            GuardianApplication.getDownloader().deleteServiceDownload(selectedItem.record.getUrl(), true).subscribe();
                        } else {
                            subPackageManager.delete(selectedItem.subPackage);
                        }
                        // Removes the item from the shared list with List.remove(Object), which
                        // matches by equals(), then redraws every row.
                        downloadItems.remove(selectedItem);
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(dialogView);
                dialog.show();
                return false;
            }
        });
        // The same fill as the event handler, but with no dispose or clear because the list was
        // just created empty.
        for (SubPackage subPackage : subPackageManager.loadAll()) {
            DownloadItem subPackageDownloadItem = new DownloadItem();
            subPackageDownloadItem.subPackage = subPackage;
            subPackageDownloadItem.setType(1);
            downloadItems.add(subPackageDownloadItem);
        }
        GuardianApplication.getDownloader().getTotalDownloadRecords().map(new Function<List<DownloadRecord>, List<DownloadItem>>() {
            @Override
            public List<DownloadItem> apply(List<DownloadRecord> records) throws Exception {
                List<DownloadItem> list = new ArrayList<>();
                for (final DownloadRecord record : records) {
                    if(record.getExtra1().equals("1")){
                        DownloadItem item = new DownloadItem();
                        item.record = record;
                        item.setType(0);
                        list.add(item);
                    }
                }
                return list;
            }
        }).subscribe(new Consumer<List<DownloadItem>>() {
            @Override
            public void accept(List<DownloadItem> list) throws Exception {
                downloadItems.addAll(list);
                adapter.setNewData(downloadItems);
            }
        });
    }

    @OnClick(R.id.top_back_btn)
    public void onViewClicked(View view) {
        // The back button is the only id handled; it closes the screen.
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Shows the message as an info toast on the application context.
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void killMyself() {
        // Closes the screen when asked to by the presenter side of the contract.
        finish();
    }
}
