/*
 * Shows one game's details and offers download and discount choices in bottom popups. initData
 * starts a request that fills platformMap with the platform list, reads the game id, icon, name
 * and platform id from the intent, and asks the presenter for the details. The presenter answers
 * through showGameDetail, showDownloadPopup, showDiscountPopup and showNoData. selectTab keeps the
 * four tab labels in step with the ViewPager. platformMap, gameIcon and platformId are shared with
 * the popup adapters and with the screens opened from here. Each popup dims the window to half
 * alpha, and its dismiss listener restores full alpha.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AmountFormatter;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.SafeClickListener;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerGameDetailComponent;
import com.dalsalor.guardian.di.module.GameDetailModule;
import com.dalsalor.guardian.mvp.contract.GameDetailContract.GameDetailView;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.presenter.GameDetailPresenter2;
import com.dalsalor.guardian.mvp.ui.adapter.DiscountAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.GameDetailPagerAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.PlatformAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class GameInfoActivity extends BaseActivity<GameDetailPresenter2>
        implements GameDetailView {
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_game_icon)
    ImageView mIvGameIcon;
    @BindView(R.id.tv_game_profit)
    TextView mProfit;
    @BindView(R.id.tv_game_name)
    TextView mTvGameName;
    @BindView(R.id.tv_game_type)
    TextView mTvGameType;
    @BindView(R.id.tv_game_charge)
    TextView mTvCharge;
    @BindView(R.id.tv_game_size)
    TextView mTvGameSize;
    @BindView(R.id.tv_game_material)
    TextView mTvGameVersion;
    @BindView(R.id.btn_download)
    TextView mBtnDownload;

    @BindView(R.id.tv_type_detail)
    TextView mTvTypeDetail;
    @BindView(R.id.tv_type_comment)
    TextView mTvTypeComment;
    @BindView(R.id.tv_type_kaifu)
    TextView mTvTypeKaifu;
    @BindView(R.id.tv_type_gift)
    TextView mTvTypeGift;
    @BindView(R.id.btn_comment)
    RelativeLayout mrlComment;
    @BindView(R.id.top_title_tv)
    TextView mTitle;

    /**
     * Rebuilt on every showGameDetail call.
     */
    private GameDetailPagerAdapter pagerAdapter;
    /**
     * Each popup is built anew whenever its list arrives. The fields hold the latest one so
     * onResume and onReceive can reach it.
     */
    private PopupWindow discountPopup;
    private PopupWindow platformPopup;

    /**
     * Maps platform id to Platform. It is filled asynchronously in initData and read by both popup
     * adapters and by the discount click handler.
     */
    private HashMap<String, Platform> platformMap = new HashMap<>();
    /**
     * gameIcon starts from the intent and is replaced by the server icon when showGameDetail
     * receives a non-empty one.
     */
    private String gameId, gameIcon, gameName;
    /**
     * Sent with the detail, download and discount requests and to the comment screen. It becomes
     * "0" when the intent has none.
     */
    private String platformId = "";


    private View platformView, discountView;
    private RecyclerView platformList, discountList;
    private PlatformAdapter platformAdapter;
    private DiscountAdapter discountAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_game_info;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerGameDetailComponent
                .builder()
                .appComponent(appComponent)
                .gameDetailModule(new GameDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void startNextActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        // The map is a field, so it is emptied before this request refills it.
        platformMap.clear();
        //动态获取平台
        ((com.jess.arms.base.App) getApplicationContext()).getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .getPlatform(AppConfig.channel + "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<PlatformResult>() {
                    @Override
                    public void accept(PlatformResult platformResult) throws Exception {
                        // Only code 0 fills the map. Other codes, and errors (whose stack traces
                        // are printed), leave it empty, so anything that reads it must cope with
                        // missing ids.
                        if (platformResult.getCode() == 0) {
                            for (Platform platform : platformResult.getData()) {
                                // If two platforms share an id, the later one replaces the
                                // earlier.
                                platformMap.put(platform.getId(), platform);
                            }
                        }
                    }
                }, Throwable::printStackTrace);


        Intent intent = getIntent();
        gameId = intent.getStringExtra("gameId");
        gameIcon = intent.getStringExtra("gameIcon");
        gameName = intent.getStringExtra("gameName");
        platformId = intent.getStringExtra("platformid");
        // Covers both a missing and an empty extra.
        if (TextUtils.isEmpty(platformId))
            platformId = "0";

        //自己获取详情
        mPresenter.loadGameDetail(gameId, platformId);

        // The intent's name is shown at once. showGameDetail replaces it with the server's name
        // when that is non-empty.
        if (!TextUtils.isEmpty(gameName)) {
            mTvGameName.setText(gameName);
        }
        mTitle.setText(R.string.game_info);

        //点击下载按钮，触发获取所有分包信息
        mBtnDownload.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Each click asks mPresenter for download info by channel, game and platform id.
                mPresenter.loadDownloadInfo(AppConfig.channel + "", gameId, platformId);

            }
        });
    }

    @Override
    public void showGameDetail(final GameDetailResult.GameMessage gameMessage) {
        // A new pager adapter is built from each detail result, and selectTab(0) below highlights
        // the first tab to match the first page.
        pagerAdapter = new GameDetailPagerAdapter(getSupportFragmentManager(), gameMessage);
        mViewPager.setAdapter(pagerAdapter);
        // Swipes update the tab highlight here; tab taps go through onViewClicked, which calls
        // selectTab and setCurrentItem.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectTab(0);

        //设置游戏图标
        if (!TextUtils.isEmpty(gameMessage.getGameicon())) {
            // The server icon replaces the intent's gameIcon, so popups opened later use it. An
            // empty icon falls back to AppConfig.defaultUrl.
            gameIcon = gameMessage.getGameicon();
            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this,
                    GlideImageConfig.builder()
                            .url(gameMessage.getGameicon())
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(mIvGameIcon)
                            .build());
        } else {
            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this,
                    GlideImageConfig.builder()
                            .url(AppConfig.defaultUrl)
                            .placeholder(R.mipmap.icon_game_default)
                            .errorPic(R.mipmap.icon_game_default)
                            .cacheStrategy(3)
                            .imageView(mIvGameIcon)
                            .build());
        }

        //设置利润
        if (!TextUtils.isEmpty(gameMessage.getDiscount())) {
            // The discount string is parsed as a float, multiplied by 10 and formatted. When the
            // result formats as "10.0" (a discount of "1"), the fixed label "热评" replaces the
            // number and the charge button is hidden. Otherwise the label is the formatted value
            // followed by "折". A non-numeric discount makes Float.valueOf throw.
            if (AmountFormatter.format(Float.valueOf(gameMessage.getDiscount()) * 10).equals("10.0")) {
                mProfit.setText("热评");
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                mTvCharge.setVisibility(View.INVISIBLE);
            } else {
                mProfit.setText(AmountFormatter.format(Float.valueOf(gameMessage.getDiscount()) * 10) + "折");
            }
            mProfit.setVisibility(View.VISIBLE);
        } else {
            // With no discount the label is removed; the charge button keeps its current
            // visibility.
            mProfit.setVisibility(View.GONE);
        }


        //设置游戏名称
        if (!TextUtils.isEmpty(gameMessage.getName())) {
            mTvGameName.setText(gameMessage.getName());
        }

        //设置游戏类型
        mTvGameType.setText(gameMessage.getType());

        //游戏大小
        mTvGameSize.setText(gameMessage.getSize());

        //游戏版本
        if (!TextUtils.isEmpty(gameMessage.getVersion())) {
            // Shows the version with a "v " prefix, for example "v 1.2".
            mTvGameVersion.setText("v " + gameMessage.getVersion());
        }
    }

    @Override
    public void showDownloadPopup(List<DownloadInfoResult.DownloadInfo> downloadInfos) {
        //统计：显示分包弹窗
        HashMap<String, String> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("gameName", gameName);
        map.put("platformid", platformId);
        map.put("cid", AppConfig.channel + "");
        map.put("uid", "");
        map.put("account", "");
        map.put("isLogin", "false");
        map.put("type", "显示分包弹窗");
        MobclickAgent.onEvent(this, "showPop", map);


        // An empty list shows an error toast and builds no popup.
        if (downloadInfos.size() > 0) {
            platformView = LayoutInflater.from(GameInfoActivity.this).inflate(R.layout.channel_game_popup, null);
            platformList = platformView.findViewById(R.id.rcv_popup);
            // Each row gets the platform map, the current icon and the current platformId.
            platformAdapter = new PlatformAdapter(downloadInfos, gameId, platformMap, gameIcon, platformId);
            platformList.setAdapter(platformAdapter);
            platformList.setLayoutManager(new LinearLayoutManager(GameInfoActivity.this));

            // A focusable popup as wide as the screen. The background drawable together with
            // outside-touchable lets a touch outside the popup dismiss it.
            platformPopup = new PopupWindow(
                    platformView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );
            platformPopup.setAnimationStyle(R.style.Animation);
            platformPopup.setTouchable(true);
            platformPopup.setOutsideTouchable(true);

            platformPopup.setBackgroundDrawable(new BitmapDrawable());
            platformPopup.showAtLocation(mBtnDownload, Gravity.BOTTOM, 0, 0);

            // Dimming happens after the popup is shown. The dismiss listener undoes it, and that
            // listener also runs when onReceive dismisses the popup.
            setWindowAlpha(0.5f);

            platformPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Calls PlatformAdapter.release on the list when the popup closes, then
                    // restores full alpha.
                    if (platformAdapter != null && platformList != null)
                        PlatformAdapter.release(platformList);

                    setWindowAlpha(1.0f);
                }
            });

        } else {
            showErrorMessage("暂无下载，请联系客服");
        }


    }

    @Override
    public void showDiscountPopup(List<DiscountResult.Discount> discounts) {
        // An empty list shows a toast and no popup.
        if (discounts.size() > 0) {
            discountView = LayoutInflater.from(GameInfoActivity.this).inflate(R.layout.channel_game_popup, null);
            discountList = discountView.findViewById(R.id.rcv_popup);
            discountAdapter = new DiscountAdapter(GameInfoActivity.this,
                    R.layout.popup_item_discount, discounts, platformMap, gameIcon, gameName);
            discountAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                    // This path checks login through isLogin, while the comment button checks for
                    // a stored user id.
                    if (!GuardianApplication.isLogin()) {
                        Intent intent = new Intent(GameInfoActivity.this, LoginActivity.class);
                        startNextActivity(intent);
                    } else {
                        Intent intent = new Intent(GameInfoActivity.this, ChargeDetailActivity.class);
                        // The item comes from the adapter passed to the callback, cast to
                        // Discount.
                        DiscountResult.Discount discount = (DiscountResult.Discount) adapter.getData().get(position);
                        //游戏Id，渠道id，渠道名，游戏名
                        intent.putExtra("gameId", discount.getGameid());
                        intent.putExtra("pid", discount.getPlatformid());
                        // Without the platform request's answer the name is left out.
                        Platform platform = platformMap.get(discount.getPlatformid());
                        intent.putExtra("platformName", platform == null ? null : platform.getName());
                        intent.putExtra("gameName", discount.getGamename());
                        startNextActivity(intent);
                    }
                }
            });
            discountList.setAdapter(discountAdapter);
            discountList.setLayoutManager(new LinearLayoutManager(GameInfoActivity.this));

            discountPopup = new PopupWindow(
                    discountView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );
            discountPopup.setAnimationStyle(R.style.Animation);
            discountPopup.setTouchable(true);
            discountPopup.setOutsideTouchable(true);
            discountPopup.setBackgroundDrawable(new BitmapDrawable());
            discountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
            // This popup dims the window before it is shown, while the download popup dims after.
            setWindowAlpha(0.5f);
            discountPopup.showAtLocation(mBtnDownload, Gravity.BOTTOM, 0, 0);
        } else {
            showMessage("没有折扣信息");
        }


    }

    @Override
    public void showErrorMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void showNoData() {
        showErrorMessage("暂无资料");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume posts the string "onResume" to subscribers of the "comment_update" tag.
        EventBus.getDefault().post("onResume", "comment_update");
        // Redraws the rows of a platform popup that is still open when the activity comes back to
        // the front.
        if (platformPopup != null && platformPopup.isShowing())
            platformAdapter.notifyDataSetChanged();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @OnClick({R.id.top_back_btn, R.id.tv_game_charge, R.id.tv_type_detail,
            R.id.tv_type_comment, R.id.tv_type_kaifu, R.id.tv_type_gift, R.id.btn_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            // Asks mPresenter for the discounts of this game and platform.
            case R.id.tv_game_charge:
                mPresenter.loadDiscount(gameId, platformId);
                break;
            // Each tab tap sets the highlight and the page. onPageSelected then calls selectTab
            // again for the same position.
            case R.id.tv_type_detail:
                selectTab(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_type_comment:
                selectTab(1);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_type_kaifu:
                selectTab(2);
                mViewPager.setCurrentItem(2);
                break;
            case R.id.tv_type_gift:
                selectTab(3);
                mViewPager.setCurrentItem(3);
                break;
            case R.id.btn_comment:
                UserDataBean userDataBean = GuardianApplication.getUserData();
                // A null user or an empty user id counts as logged out and leads to the login
                // screen.
                if (userDataBean == null || TextUtils.isEmpty(userDataBean.getId())) {
                    startNextActivity(new Intent(GameInfoActivity.this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(GameInfoActivity.this, CommentActivity.class);
                    intent.putExtra("gameName", gameName);
                    intent.putExtra("gameId", gameId);
                    // Passes the fixed status "1" and the current platformId to the comment
                    // screen.
                    intent.putExtra("status", "1");
                    intent.putExtra("platformId", platformId);
                    startNextActivity(intent);
                }
                break;
        }
    }

    /**
     * Changes the alpha of the whole activity window: 0.5f dims it behind a popup and 1.0f
     * restores it.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Clears all four tabs, then selects one. Positions 0 to 3 map to the detail, comment, kaifu
     * and gift tabs, matching the pages chosen in onViewClicked. Any other position leaves no tab
     * selected.
     */
    public void selectTab(int position) {
        mTvTypeDetail.setSelected(false);
        mTvTypeComment.setSelected(false);
        mTvTypeGift.setSelected(false);
        mTvTypeKaifu.setSelected(false);
        switch (position) {
            case 0:
                mTvTypeDetail.setSelected(true);
                break;
            case 1:
                mTvTypeComment.setSelected(true);
                break;
            case 2:
                mTvTypeKaifu.setSelected(true);
                break;
            case 3:
                mTvTypeGift.setSelected(true);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //订阅事件
    @Subscriber(tag = "to_download_activity", mode = ThreadMode.MAIN)
    public void onReceive(String string) {
        // Runs on the main thread. Dismissing first runs the popup's dismiss listener (release and
        // alpha restore), then the downloads screen opens.
        platformPopup.dismiss();
        Intent intent = new Intent(GameInfoActivity.this, MyDownloadActivity.class);
        startNextActivity(intent);
    }
}
