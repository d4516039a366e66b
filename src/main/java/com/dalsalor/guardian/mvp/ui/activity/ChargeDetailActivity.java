/*
 * Runs the game top-up screen, where the user picks a game, enters a charge account and an amount,
 * and pays either through the Alipay SDK or from the platform-coin balance. Edits to the account
 * field schedule a delayed lookup through the presenter. The returned accounts either pick the
 * only one or open a popup, and each pick asks the presenter for a discount rate that feeds the
 * discounted-total label. Fields such as gameId, platformId, selectedAccount, selectedChannel,
 * discountRate and balance are written by these callbacks and read by the pay handler. Recent
 * games reload on start and restart, and the balance reloads on every resume.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ActivityUtils;
import com.dalsalor.guardian.app.utils.AmountFormatter;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.ChargeDetailComponent;
import com.dalsalor.guardian.di.module.ChargeDetailModule;
import com.dalsalor.guardian.mvp.contract.ChargeDetailContract;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GamesItem;
import com.dalsalor.guardian.mvp.model.entity.PayResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.presenter.PayPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.ChargeAccountAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.GameOrderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值界面
 */

public class ChargeDetailActivity extends BaseActivity<PayPresenter> implements ChargeDetailContract.ChargeDetailView {


    @BindView(R.id.btn_ptb_charge)
    TextView mBtnPtbCharge;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.layout_right_title)
    LinearLayout mRightLayout;
    @BindView(R.id.et_game_name)
    EditText mEtGameName;
    @BindView(R.id.et_game_platform)
    EditText mEtGamePlatform;
    @BindView(R.id.et_pay_account)
    EditText mEtPayAccount;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.et_pay_td_password)
    EditText mEtPayTDPassword;
    @BindView(R.id.et_secret_password)
    EditText mEtSecretPassword;
    @BindView(R.id.et_td_userremark)
    EditText mEtTdUserremark;
    @BindView(R.id.et_td_server)
    EditText mEtTdServer;
    @BindView(R.id.et_td_rolename)
    EditText mEtTdRolename;
    @BindView(R.id.iv_zfb)
    ImageView mIvZfb;
    @BindView(R.id.iv_ptb)
    ImageView mIvPtb;
    @BindView(R.id.btn_pay)
    TextView mBtnPay;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.rl_ptb)
    RelativeLayout mRlPtb;
    @BindView(R.id.iv_zfb_check)
    ImageView mIvZfbCheck;
    @BindView(R.id.iv_ptb_check)
    ImageView mIvPtbCheck;
    @BindView(R.id.rl_discount)
    RelativeLayout mRlDiscount;
    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.rcv_recent_game)
    RecyclerView mRecyclerView;

    /**
     * Payment method: 1 selects Alipay and 2 selects platform coins, switched by the two radio
     * rows in onViewClicked.
     */
    private int payType = 1;
    /**
     * Last balance string from showBalance. The platform-coin check parses it as a float, so it
     * must hold a number.
     */
    private String balance = "0.00";
    private ChargeAccountAdapter chargeAccountAdapter;
    private View chargePopupView;
    private RecyclerView accountRecyclerView;
    private GameOrderAdapter recentGameAdapter;
    private String platformId;
    private String gameId;
    private String gameName;
    private String platformName;
    private List<Platform> platforms;
    /**
     * Set by a single-account result, a popup pick or a recent-order click. Cleared by
     * accountWatcher on every account edit.
     */
    private String selectedAccount;
    private String selectedChannel;
    private String selectedChannelName; //充值渠道名称
    private String tdServer;
    private String tdRoleName;
    private String tdUserRemark;
    private String tdPassword;

    private PopupWindow accountPopup;
    /**
     * Holds the lookup result only when more than one account came back, so the pay button can
     * reopen the popup while no account is chosen.
     */
    private List<ChargeAccountResult.Account> accounts;
    private PlatformManager platformManager;
    /**
     * Multiplier on the typed amount; 1.0 means no discount until showDiscount replaces it.
     */
    private float discountRate = 1.0f;
    /**
     * Platforms from local storage keyed by id. Recent orders use it to resolve a platform name,
     * and it is passed to the recent-game adapter.
     */
    private HashMap<String, Platform> platformMap;
    /**
     * True when the launching intent lacked a game id, platform id or game name. An empty recent
     * strip then disables pay instead of hiding the empty-view tips.
     */
    private boolean noRecentGames = false;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_charge_detail;
    }

    // 显示选择游戏账号弹出框
    private void showAccountPopup(List<ChargeAccountResult.Account> accountList) {
        // A new popup view and adapter are built on every call, so the list always reflects
        // accountList.
        chargePopupView = LayoutInflater.from(this).inflate(R.layout.charge_account_popup, null);
        accountRecyclerView = chargePopupView.findViewById(R.id.rcv_account_popup);
        chargeAccountAdapter = new ChargeAccountAdapter(this, R.layout.rcv_account_item, accountList);
        accountRecyclerView.setAdapter(chargeAccountAdapter);
        accountRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //弹出多账号框 监听有账号点击
        chargeAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's data, the same list that was passed in.
                selectedAccount = ((ChargeAccountResult.Account) adapter.getData().get(position)).getAccount();
                selectedChannel = ((ChargeAccountResult.Account) adapter.getData().get(position)).getChannel();
                selectedChannelName = ((ChargeAccountResult.Account) adapter.getData().get(position)).getChannelname();
                // Each pick requests the discount for that account and channel; the answer arrives
                // through showDiscount.
                mPresenter.getDiscount(gameId, platformId, selectedAccount, selectedChannel);
                accountPopup.dismiss();
            }
        });
        // The last argument makes the popup focusable, so it takes touches and the back key while
        // shown.
        accountPopup = new PopupWindow(chargePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        accountPopup.setAnimationStyle(R.style.Animation);
        accountPopup.setTouchable(true);
        accountPopup.setOutsideTouchable(false);
        accountPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Only the anchor view's window is used here; Gravity.BOTTOM with zero offsets pins the
        // popup to the bottom edge of the screen.
        accountPopup.showAtLocation(mBtnPtbCharge, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clears only the secret fields and the amount; game, platform and account stay filled so the
     * next payment needs less typing.
     */
    public void resetPayForm() {
        mEtSecretPassword.setText("");
        mEtAmount.setText("");
        mEtPayTDPassword.setText("");
        ActivityUtils.hideKeyboard(this);
    }

    /**
     * 跳转页面
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ChargeDetailComponent.builder().appComponent(appComponent)
                .chargeDetailModule(new ChargeDetailModule(this)).build().inject(this);
    }

    @Override
    public void showToast(String message) {
        Toasty.error(getApplicationContext(), message).show();
    }

    //多账号返回
    @Override
    public void onAccountsLoaded(List<ChargeAccountResult.Account> list) {
        // Empty list means an error toast. Exactly one account is chosen without asking. More than
        // one opens the popup and is kept in accounts for later.
        if (list.size() > 0) {
            if (list.size() == 1) {
                selectedAccount = list.get(0).getAccount();
                selectedChannel = list.get(0).getChannel();
                selectedChannelName = list.get(0).getChannelname();
                mPresenter.getDiscount(gameId, platformId, selectedAccount, selectedChannel);
            } else {
                showAccountPopup(list);
                accounts = list;
            }
        } else {
            showToast("该账号不存在");
        }

    }

    //最近充值游戏
    @Override
    public void showGames(List<GamesItem> gamesItems, boolean orders) {
        Log.e("xx", "showRecentGames");
        // The adapter, layout manager and click listener are created once; later calls only change
        // the adapter's data.
        if (recentGameAdapter == null) {
            recentGameAdapter = new GameOrderAdapter(this, R.layout.rcv_charge_recent_game_item, new ArrayList<GamesItem>(), platformMap);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.setAdapter(recentGameAdapter);
            recentGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GamesItem gamesItem = (GamesItem) adapter.getData().get(position);
                    // Type 0 items are downloaded-game records whose extra2 field holds
                    // DownloadInfo JSON; other items carry an order.
                    if (gamesItem.itemType() == 0) {
                        // 自动填写
                        DownloadInfoResult.DownloadInfo downloadInfo = gson.fromJson(gamesItem.record.getExtra2(), DownloadInfoResult.DownloadInfo.class);
                        mEtGameName.setText(downloadInfo.getPfgamename());
                        gameName = downloadInfo.getPfgamename();
                        gameId = downloadInfo.getPfgameid() + "";
                        platformId = downloadInfo.getPlatformid() + "";
                        platformName = downloadInfo.getPlatformname();
                        mEtGamePlatform.setText(downloadInfo.getPlatformname());
                        Log.e("gameName", gameName);
                        Log.e("pid", platformId);
                        Log.e("platformName", platformName);
                        // Clearing the account text fires accountWatcher, which drops the previous
                        // selection and disables pay until a new account is entered.
                        mEtPayAccount.setText("");
                    } else {
                        // An order item fills every field and requests the discount at once,
                        // without waiting for an account lookup.
                        mEtGameName.setText(gamesItem.order.getPfgamename()); // 游戏名称
                        gameName = gamesItem.order.getPfgamename();
                        gameId = gamesItem.order.getGameid();  //游戏id
                        // setText fires accountWatcher synchronously, clearing selectedChannel and
                        // selectedAccount and scheduling a lookup 2 s later. That is why both
                        // fields are assigned after this line; assigning them earlier would lose
                        // them.
                        mEtPayAccount.setText(gamesItem.order.getInput_account());  //充值账号
                        selectedChannel = gamesItem.order.getChannel();
                        platformId = gamesItem.order.getPlatformid();
                        // The platform name comes from platformMap by the order's platform id.
                        // Setting it on mEtGamePlatform also fires platformNameWatcher.
                        platformName = platformMap.get(gamesItem.order.getPlatformid()).getName();
                        mEtGamePlatform.setText(platformName);
                        selectedAccount = gamesItem.order.getAccount();
                        selectedChannelName = gamesItem.order.getChannelname();
                        mPresenter.getDiscount(gameId, platformId, selectedAccount, selectedChannel);
                    }
                }
            });
            // Binding to the RecyclerView is needed before setEmptyView can use the layout
            // resource.
            recentGameAdapter.bindToRecyclerView(mRecyclerView);
            recentGameAdapter.setEmptyView(R.layout.rcv_recent_pay_empty_view);
        }
        if (!orders) {
            // Entries already shown are orders, whose game id must parse as an integer, or
            // downloaded records shown before. A downloaded record is skipped when its pfgameid
            // equals any shown entry's game id. Example: orders for 12 and 30 are shown, so record
            // 12 is dropped and record 45 is added.
            if (recentGameAdapter.getData().size() > 0) {
                List<GamesItem> originRecord = recentGameAdapter.getData();
                List<GamesItem> addRecord = new ArrayList<>();
                for (int i = 0; i < gamesItems.size(); i++) {
                    boolean isNew = true;
                    for (int j = 0; j < originRecord.size(); j++) {
                        DownloadInfoResult.DownloadInfo downloadInfo = gson.fromJson(gamesItems.get(i).record.getExtra2(), DownloadInfoResult.DownloadInfo.class);
                        GamesItem shown = originRecord.get(j);
                        if (downloadInfo.getPfgameid() == (shown.order != null ? Integer.valueOf(shown.order.getGameid())
                                : gson.fromJson(shown.record.getExtra2(), DownloadInfoResult.DownloadInfo.class).getPfgameid())) {
                            isNew = false;
                        }
                    }
                    if (isNew) {
                        addRecord.add(gamesItems.get(i));
                    }
                }
                // Only records whose game ids are not already shown are appended, keeping the
                // order entries first.
                recentGameAdapter.addData(addRecord);
            } else {
                recentGameAdapter.addData(gamesItems);
            }
            // An empty strip after merging either disables pay or just hides the tips text in the
            // empty view, depending on noRecentGames.
            if (recentGameAdapter.getData().size() == 0) {
                if (noRecentGames) {
                    mBtnPay.setEnabled(false);
                } else {
                    TextView tips = recentGameAdapter.getEmptyView().findViewById(R.id.tv_show_tips);
                    tips.setVisibility(View.GONE);
                }
            }

        } else {
            // An order list replaces the whole strip. Downloaded games are then requested, and
            // their result comes back here with orders false and is merged in.
            recentGameAdapter.setNewData(gamesItems);
            mPresenter.loadDownloadedGames();
        }
    }

    @Override
    public void setAccountValid(boolean valid) {
        // accountWatcher disables pay on every account edit, and this callback is how it becomes
        // enabled again.
        mBtnPay.setEnabled(valid);
    }

    @Override
    public void payByAlipay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its second
        // argument asks the SDK to show its loading indicator.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChargeDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result map travels as msg.obj; the Handler does not look at what.
                Message msg = new Message();
                msg.obj = result;
                payResultHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void killMyself() {
        finish();
    }

    /** The server's answer to a platform-coin payment ("支付成功" or why it was refused). */
    @Override
    public void onPayResult(String result) {
        showToast(result);
    }

    /**
     * Created during construction on the main thread, so handleMessage runs on the main looper and
     * may touch views and start activities.
     */
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();

            // Only status "9000" is treated as success. Any other status, including a missing one,
            // shows the failure toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                // The form is cleared before the order-history screen opens, so the amount and
                // passwords are gone when the user returns.
                resetPayForm();
                Intent intent = new Intent(ChargeDetailActivity.this, OrderHistoryActivity.class);
                launchActivity(intent);
                Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * Main-thread handler used only to delay and cancel queryAccountTask.
     */
    private Handler handler = new Handler();
    private Gson gson = new Gson();

    private long lastInputTime;

    /**
     * Shows or hides the four extra platform fields by exact match of the whole platform name
     * against five names. initData does the same by platform id.
     */
    private TextWatcher platformNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().equals("小米") || s.toString().equals("九游") || s.toString().equals("百度") || s.toString().equals("爱游戏") || s.toString().equals("360")) {
                mEtPayTDPassword.setVisibility(View.VISIBLE);
                mEtTdRolename.setVisibility(View.VISIBLE);
                mEtTdServer.setVisibility(View.VISIBLE);
                mEtTdUserremark.setVisibility(View.VISIBLE);
            } else {
                mEtPayTDPassword.setVisibility(View.GONE);
                mEtTdRolename.setVisibility(View.GONE);
                mEtTdServer.setVisibility(View.GONE);
                mEtTdUserremark.setVisibility(View.GONE);
            }
        }
    };

    private TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Time of the latest account edit in milliseconds.
            lastInputTime = System.currentTimeMillis();
            // Pay stays disabled while the account text is changing, until a later lookup result
            // enables it again. The account, channel and list picked for the old text are dropped.
            setAccountValid(false);
            selectedAccount = null;
            selectedChannel = null;
            accounts = null;
            // Cancelling the pending task means only the last edit in a burst triggers a lookup.
            // Example: typing six characters quickly cancels five tasks, and one lookup runs 2000
            // ms after the sixth.
            if (queryAccountTask != null) {
                handler.removeCallbacks(queryAccountTask);
            }
            // Empty text schedules nothing, so pay stays disabled.
            if (!TextUtils.isEmpty(mEtPayAccount.getText())) {
                handler.postDelayed(queryAccountTask, 2000);
            }

        }
    };

    private Runnable queryAccountTask = new Runnable() {
        @Override
        public void run() {
            // The text is read when the task runs, not when it was posted. Fewer than 6 characters
            // means no lookup, so pay stays disabled. platformId and gameId are also read at run
            // time.
            if (mEtPayAccount != null && mEtPayAccount.getText().toString().length() >= 6) {
                accounts = null;
                mPresenter.queryChargeAccount(mEtPayAccount.getText().toString(), platformId, gameId);
            }
        }
    };

    /**
     * Recomputes the discounted total on every amount edit. Example: "100" with rate 0.9 passes
     * 90.0 to formatAmount and shows it followed by "元".
     */
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty or unparsable text such as "." leaves the label as it was.
            if (!TextUtils.isEmpty(s.toString())) {
                try {
                    float amount = Float.valueOf(s.toString());
                    mTvAmount.setText(AmountFormatter.formatAmount(amount * discountRate) + "元");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    };

    /**
     * discount is a fraction string. The label shows it times ten, so "0.8" passes 8.0 to
     * formatDiscount.
     */
    @Override
    public void showDiscount(String discount) {
        mRlDiscount.setVisibility(View.VISIBLE);
        mTvFirst.setText(AmountFormatter.formatDiscount(Float.valueOf(discount) * 10));
        try {
            // The stored rate is updated first and the current amount is recalculated at once, so
            // the total does not wait for the next amount edit.
            discountRate = Float.valueOf(discount);
            if (!TextUtils.isEmpty(mEtAmount.getText().toString())) {
                float amount = Float.valueOf(mEtAmount.getText().toString());
                mTvAmount.setText(AmountFormatter.formatAmount(amount * discountRate) + "元");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showBalance(String balance) {
        // Stored for the platform-coin balance check in onViewClicked. Every balance update also
        // clears the amount and password fields.
        this.balance = balance;
        resetPayForm();
        mTvAccount.setText(balance);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);

        // The platform map must exist before recent games load, because the adapter and order
        // clicks read it.
        platformManager = new PlatformManager();
        platforms = platformManager.loadAll();
        platformMap = new HashMap<>();
        for (Platform platform : platforms) {
            platformMap.put(platform.getId(), platform);
        }

        mTitle.setText("游戏充值");
        mRightLayout.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        gameId = intent.getStringExtra("gameId");
        platformId = intent.getStringExtra("pid");
        gameName = intent.getStringExtra("gameName");
        platformName = intent.getStringExtra("platformName");

        if (!TextUtils.isEmpty(platformId)) {
            // These platform ids show the four extra fields. The pay handler repeats the same id
            // list to make them required.
            if (platformId.equals("1") || platformId.equals("8") || platformId.equals("12") || platformId.equals("10") || platformId.equals("13")) {
                mEtPayTDPassword.setVisibility(View.VISIBLE);
                mEtTdRolename.setVisibility(View.VISIBLE);
                mEtTdServer.setVisibility(View.VISIBLE);
                mEtTdUserremark.setVisibility(View.VISIBLE);
            } else {
                mEtPayTDPassword.setVisibility(View.GONE);
                mEtTdRolename.setVisibility(View.GONE);
                mEtTdServer.setVisibility(View.GONE);
                mEtTdUserremark.setVisibility(View.GONE);
            }
        }

        // All three extras present prefill the game and platform. Otherwise the user must choose
        // from the recent-games strip, and noRecentGames is set.
        if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(platformId) && !TextUtils.isEmpty(gameName)) {
            mEtGameName.setText(gameName);
            mEtGamePlatform.setText(platformName);
        } else {
            noRecentGames = true;
        }
        // Game and platform are never typed; only code fills them, from extras or from strip
        // clicks.
        mEtGameName.setEnabled(false);
        mEtGamePlatform.setEnabled(false);

        mEtPayAccount.addTextChangedListener(accountWatcher);
        mEtAmount.addTextChangedListener(amountWatcher);
        // The platform watcher is attached after the platform text was set above, so only later
        // changes, such as strip clicks, toggle the extra fields.
        mEtGamePlatform.addTextChangedListener(platformNameWatcher);
        //充值账号从界面传入
        String account = intent.getStringExtra("account");
        // The account extra is set after accountWatcher is attached, so it starts the usual
        // delayed lookup.
        if (account != null) {
            mEtPayAccount.setText(account);
        }

        mPresenter.loadRecentGames();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (accountWatcher != null && mEtPayAccount != null) {
            mEtPayAccount.removeTextChangedListener(accountWatcher);
        }
        if (amountWatcher != null && mEtAmount != null) {
            mEtAmount.removeTextChangedListener(amountWatcher);
        }
        if (platformNameWatcher != null && mEtGamePlatform != null) {
            mEtGamePlatform.removeTextChangedListener(platformNameWatcher);
        }
    }

    /**
     * Coming back to this screen, for example from order history, reloads the strip so new orders
     * appear.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.loadRecentGames();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a balance topped up in PtbPayActivity shows on return.
        mPresenter.refreshBalance();
    }

    @OnClick({R.id.btn_ptb_charge, R.id.rl_zfb, R.id.rl_ptb, R.id.btn_pay, R.id.top_back_btn, R.id.layout_right_title, R.id.iv_chooese_platform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ptb_charge:  //平台币充值
                Intent intent1 = new Intent(this, PtbPayActivity.class);
                launchActivity(intent1);
                break;
            case R.id.rl_zfb:   //选择支付宝
                payType = 1;
                mIvPtbCheck.setVisibility(View.INVISIBLE);
                mIvZfbCheck.setVisibility(View.VISIBLE);
                mEtSecretPassword.setVisibility(View.GONE);
                break;
            case R.id.rl_ptb:  //选择平台币
                payType = 2;
                mIvPtbCheck.setVisibility(View.VISIBLE);
                mIvZfbCheck.setVisibility(View.INVISIBLE);
                mEtSecretPassword.setVisibility(View.VISIBLE);
                break;
            // The pay handler checks, in order: an account must be chosen when several exist; the
            // extra fields for the listed platform ids; the amount must be present and at least 1.
            // Then it submits an Alipay order or checks the balance and submits a coin payment.
            case R.id.btn_pay:   //充值
                //选择账号
                if (TextUtils.isEmpty(selectedAccount) && accounts != null && accounts.size() > 0) {
                    //未选择账号则需要选择账号 然后在进行其他判断
                    showAccountPopup(accounts);
                    break;
                }

                // When platformId is empty, none of the four extra values is assigned here, so
                // they keep whatever they held before.
                if (!TextUtils.isEmpty(platformId)) {
                    if (platformId.equals("1") || platformId.equals("8") || platformId.equals("12") || platformId
                            .equals("10") || platformId.equals("13")) {
                        tdPassword = mEtPayTDPassword.getText().toString();
                        if (TextUtils.isEmpty(tdPassword)) {
                            showToast("请输入充值账号的密码");
                            break;
                        }
                        tdServer = mEtTdServer.getText().toString();
                        if (TextUtils.isEmpty(tdServer)) {
                            showToast("请输入区服");
                            break;
                        }
                        tdRoleName = mEtTdRolename.getText().toString();
                        if (TextUtils.isEmpty(tdRoleName)) {
                            showToast("请输入角色名");
                            break;
                        }
                        tdUserRemark = mEtTdUserremark.getText().toString();
                        if (TextUtils.isEmpty(tdUserRemark)) {
                            // The remark is the only optional extra field; an empty value is sent
                            // as "".
                            tdUserRemark = "";
                        }
                    } else {
                        tdPassword = "";
                        tdServer = "";
                        tdRoleName = "";
                        tdUserRemark = "";
                    }
                }
                if (TextUtils.isEmpty(mEtAmount.getText().toString())) {
                    showToast("请输入金额");
                    break;
                } else {
                    try {
                        float amount = Float.valueOf(mEtAmount.getText().toString());
                        // Values below 1 are refused, while exactly 1 passes.
                        if (amount < 1) {
                            showToast("充值的金额必须大于1");
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (payType == 1) {//支付宝支付
                    mPresenter.submitOrder(platformId, selectedAccount, mEtAmount.getText().toString(), gameId, selectedChannel, selectedChannelName, gameName, tdPassword, tdServer, tdRoleName, tdUserRemark, mEtPayAccount.getText().toString());
                } else {//平台币支付
                    //已存在账号，验证最终的余额是否够支付
                    try {
                        // The balance is compared with the discounted amount. Example: amount 100
                        // at rate 0.9 costs 90, so a balance of "80.00" is refused and "95"
                        // passes. A parse failure on either value shows the invalid-amount toast
                        // instead.
                        if (Float.valueOf(mEtAmount.getText().toString()) * discountRate > Float.valueOf(balance)) {
                            showToast("平台币余额不足");
                            break;
                        } else {
                            mPresenter.submitPayment(platformId, selectedAccount, mEtAmount.getText().toString(), gameId, selectedChannel, selectedChannelName, gameName, tdPassword, mEtSecretPassword.getText().toString(), tdServer, tdRoleName, tdUserRemark, mEtPayAccount.getText().toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("请输入正确的金额");
                    }
                }
                break;
            case R.id.top_back_btn:
                finish();
                break;
            // The title bar's right area opens the order history.
            case R.id.layout_right_title:
                Intent intent = new Intent(this, OrderHistoryActivity.class);
                launchActivity(intent);
                break;
        }
    }
}
