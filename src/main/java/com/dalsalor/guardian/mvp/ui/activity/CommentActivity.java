/*
 * Collects a review of a game and hands it to CommentPresenter. initData reads gameName, gameId,
 * status and platformId from the launching intent, preselects the first comment type and keeps
 * rating in step with the rating bar, doubled to a ten-point value. Taps on the three type labels
 * update commentType, the rules label opens WebActivity and the back arrow finishes. The submit
 * label builds the request from the stored fields and the two text boxes, choosing a no-platform
 * request when status is "1" and otherwise requiring platformId. Errors show as error toasts and
 * successes as success toasts.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ActivityUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerCommentComponent;
import com.dalsalor.guardian.di.module.CommentModule;
import com.dalsalor.guardian.mvp.contract.CommentContract.CommentView;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter;

import es.dmoral.toasty.Toasty;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 点评
 */
public class CommentActivity extends com.jess.arms.base.BaseActivity<CommentPresenter>
        implements CommentView {

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.tv_type_1)
    TextView mType1;
    @BindView(R.id.tv_type_2)
    TextView mType2;
    @BindView(R.id.tv_type_3)
    TextView mType3;
    @BindView(R.id.tv_right_title)
    TextView mTvCommit;
    @BindView(R.id.tv_my_star)
    TextView mTvMyStar;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.et_comment_account)
    EditText mEtAccount;
    @BindView(R.id.mrb_comment_rating_bar)
    MaterialRatingBar mMaterialRatingBar;
    @BindView(R.id.tv_regulation)
    TextView mRegulation;


    private String gameName;
    private String gameId,status,platformId;
    /**
     * Ten-point score sent with the comment; the rating listener sets it to the bar value times
     * two, and 8.0 is sent as is if the bar is never moved.
     */
    private float rating = 8.0f;
    /**
     * Holds 1, 2 or 3 to match the selected label; initData sets it to 1 through selectType(0).
     */
    private int commentType = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    @OnClick({R.id.tv_type_1,R.id.tv_type_2,R.id.tv_type_3,R.id.top_back_btn,R.id.tv_right_title,
                    R.id.tv_regulation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_1:
                selectType(0);
                break;
            case R.id.tv_type_2:
                selectType(1);
                break;
            case R.id.tv_type_3:
                selectType(2);
                break;
            case R.id.tv_regulation:
                // WebActivity reads the page to show from the "url" extra.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url","http://sitapi.example/public/reviewRules.html");
                startActivity(intent);
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_right_title:

                // Ends as the typed account text, or the empty string when the box is empty; text
                // made only of spaces is kept as typed.
                String account = "";
                if(TextUtils.isEmpty(mEtAccount.getText().toString())){
                    account = "";
                }else {
                    account =  mEtAccount.getText().toString() ;
                }
                // status "1" submits without a platform, otherwise a platform id is required
                if(!TextUtils.isEmpty(status)&&status.equals("1")){
                    // The rating and the type are turned into strings, so a bar at 4.5 with the
                    // second label selected sends "9.0" and "2". The comment text is sent even
                    // when empty.
                    mPresenter.submitComment(
                            gameName,
                            gameId,
                            rating+"",
                            mEtComment.getText().toString(),
                            commentType+"",
                            "",
                            "",
                            account,
                            "1","") ;
                }else {
                    // A null or empty platformId stops the submit with an error toast and sends
                    // nothing.
                    if(TextUtils.isEmpty(platformId)){
                         showMessage("游戏平台不能为空");
                    }else {
                        mPresenter.submitComment(
                                gameName,
                                gameId,
                                rating+"",
                                mEtComment.getText().toString(),
                                commentType+"",
                                "",
                                "",
                                account,
                                "2",platformId) ;
                    }

                }
                break;
        }
    }

    /**
     * Clears all three labels first so only one stays selected; an index other than 0, 1 or 2
     * leaves none selected and commentType unchanged.
     */
    public void selectType(int index) {
        mType1.setSelected(false);
        mType2.setSelected(false);
        mType3.setSelected(false);


        switch (index) {
            case 0:
                mType1.setSelected(true);
                commentType = 1;
                break;
            case 1:
                commentType = 2;
                mType2.setSelected(true);
                break;
            case 2:
                commentType = 3;
                mType3.setSelected(true);
                break;
        }
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails at once on a null intent, then starts the screen through UiUtils.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.UiUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view for CommentModule and injects
        // it, which fills the mPresenter used by the submit branch.
        DaggerCommentComponent
                .builder()
                .appComponent(appComponent)
                .commentModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        // Also shows the missing-platform error, so every message through this method uses the
        // error style.
        Toasty.error(getApplicationContext(), message).show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Any of these extras may be absent and so null; a null status falls to the platform
        // branch on submit, where a null platformId blocks it.
        gameName = getIntent().getStringExtra("gameName");
        gameId = getIntent().getStringExtra("gameId");
        status = getIntent().getStringExtra("status");
        platformId = getIntent().getStringExtra("platformId");


        mTitle.setText(R.string.comment);
        StatusBarUtils.setStatusBar(this);

        mTvCommit.setVisibility(View.VISIBLE);
        ActivityUtils.attach(this);
        // Keeps the label and the field in step: a bar value of 3.5 shows 7.0 in mTvMyStar and
        // stores 7.0 in rating.
        mMaterialRatingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                mTvMyStar.setText("我的评分:"+rating*2+"分");
                CommentActivity.this.rating = (rating*2);
            }
        });


        // Sets the starting type so commentType and the label selection agree before any tap.
        selectType(0);

    }


    @Override
    public void showSuccessMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        Toasty.success(getApplicationContext(), message).show();
    }
}
