/*
 * Shows a game's comments with their average score and total count, and routes taps to the full
 * comment screen, replying, upvoting or logging in. initData reads gameId and gameName from the
 * arguments and attaches an empty GameCommentAdapter2. The presenter loads comments whenever the
 * fragment becomes visible or a "comment_update" event arrives, and returns them through
 * showComments. Upvotes change the row on screen at once and are then sent through upvoteComment.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.di.component.DetailCommentComponent;
import com.dalsalor.guardian.di.module.DetailCommentModule;
import com.dalsalor.guardian.mvp.contract.DetailCommentContract;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.presenter.DetailCommentPresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.adapter.GameCommentAdapter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DetailCommentFragment extends BaseFragment<DetailCommentPresenter> implements DetailCommentContract.DetailCommentView {

    @BindView(R.id.rcv_comment_list)
    RecyclerView mCommentRecyclerView;
    @BindView(R.id.tv_to_comment)
    TextView mCommentCount;
    @BindView(R.id.mrb_comment_rating_bar)
    MaterialRatingBar mMaterialRatingBar;
    @BindView(R.id.tv_score)
    TextView mScore;

    /**
     * Starts empty in initData and is filled by showComments; the click handlers read each row's
     * bean from its data by position.
     */
    private GameCommentAdapter2 commentAdapter;
    //游戏id
    private String gameId;
    /**
     * Read from the "gameName" argument and passed on to the comment and reply screens.
     */
    private String gameName;

    @Override
    public void showMessage(@NonNull String message) {
        // Success messages use a success-styled toast on the application context; errors go
        // through showToast instead.
        Preconditions.checkNotNull(message);
        Toasty.success(getActivity().getApplicationContext(),message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    public static DetailCommentFragment newInstance() {
        DetailCommentFragment fragment = new DetailCommentFragment();
        return fragment;
    }

    //当评论发布的时候刷新评论列表
    @Subscriber(mode = ThreadMode.MAIN, tag = "comment_update")
    private void commentUpdate(String time) {
        // The event's time string is ignored; a reload happens only once initData has set a game
        // id and a presenter exists.
        if (!TextUtils.isEmpty(gameId) && mPresenter != null) {
            mPresenter.loadComments(gameId);
        }

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_comment, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取数据
        gameId = getArguments().getString("gameId");
        gameName = getArguments().getString("gameName");
        //设置数据
        mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list so the RecyclerView can be attached before any
        // data arrives.
        commentAdapter = new GameCommentAdapter2(getActivity(), R.layout.rcv_game_comment_item, new ArrayList<>());
        mCommentRecyclerView.setAdapter(commentAdapter);

        // The count label also opens the full comment screen, passing the name and id under the
        // keys "gameName" and "gameId".
        mCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GameCommentActivity.class);
                intent.putExtra("gameName", gameName);
                intent.putExtra("gameId", gameId);
                launchActivity(intent);
            }
        });

        //评论回复，评论点赞
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The R.id.rl and R.id.ll_comment children lead to the same flow. A logged-in
                    // user gets ReplyCommentActivity with the comment's id and parent id and the
                    // game's name and id, under the lowercase keys "gamename" and "gameid".
                    // Otherwise LoginActivity opens.
                    case R.id.rl:
                        if(GuardianApplication.isLogin()){
                            Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
                            intent.putExtra("id", commentAdapter.getData().get(position).getId());
                            intent.putExtra("parentid", commentAdapter.getData().get(position).getParentid());
                            intent.putExtra("gamename", gameName);
                            intent.putExtra("gameid", gameId);
                            launchActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }

                        break;
                    case R.id.ll_comment:
                        if(GuardianApplication.isLogin()){
                            Intent intent = new Intent(getActivity(), ReplyCommentActivity.class);
                            intent.putExtra("id", commentAdapter.getData().get(position).getId());
                            intent.putExtra("parentid", commentAdapter.getData().get(position).getParentid());
                            intent.putExtra("gamename", gameName);
                            intent.putExtra("gameid", gameId);
                            launchActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);
                        }
                        break;
                    // Login for an upvote is judged by stored user data that has a non-empty user
                    // id, not by isLogin.
                    case R.id.ll_upvpote:
                        UserDataBean userDataBean = GuardianApplication.getUserData();
                        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getUserid())) {//用户已登录
                            // The view passed in is the tapped child, so the icon and the counter
                            // are looked up inside it.
                            ImageView imageView = view.findViewById(R.id.iv_upvote);
                            TextView textView = view.findViewById(R.id.tv_upvote_count);
                            // A status of 1 becomes 2 and the count drops; any other status
                            // becomes 1 and the count rises. For example, a shown "5" with status
                            // 1 turns into "4"; with status 2 it turns into "6". The count is
                            // parsed from the label text.
                            if (commentAdapter.getData().get(position).getThumb_status() == 1) {//已点赞
                                imageView.setSelected(false);
                                commentAdapter.getData().get(position).setThumb_status(2);
                                int updateCount = Integer.valueOf(textView.getText().toString()) - 1;
                                textView.setText(updateCount + "");
                            } else {//没有点赞
                                imageView.setSelected(true);
                                commentAdapter.getData().get(position).setThumb_status(1);
                                int updateCount = Integer.valueOf(textView.getText().toString()) + 1;
                                textView.setText(updateCount + "");
                            }
                            // The same call is made whether the row was just liked or unliked,
                            // after the row on screen has already changed.
                            mPresenter.upvoteComment(commentAdapter.getData().get(position).getId());
                        } else {
                            //没有登录
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            launchActivity(intent);

                        }
                        break;
                }
            }
        });
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DetailCommentComponent.builder().appComponent(appComponent).detailCommentModule(new DetailCommentModule(this)).build().inject(this);
    }

    @Override
    public void showComments(GameCommentResult gameCommentResult) {
        // The score is shown with one decimal and the bar gets half of it, so an average of 7.6
        // displays "7.6" and sets the rating to 3.8.
        mScore.setText(String.format("%.1f", gameCommentResult.getData().getAvgscore()));
        mMaterialRatingBar.setRating((float) (gameCommentResult.getData().getAvgscore() / 2.0));
        // Consuming every touch keeps the rating bar display-only; the listener is set again on
        // each load.
        mMaterialRatingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // setNewData replaces the rows rather than appending, so each reload shows only the latest
        // response.
        commentAdapter.setNewData(gameCommentResult.getData().getData());
        // The response's count fills the label, for example a count of 12 reads 用户评论(12).
        mCommentCount.setText("用户评论(" + gameCommentResult.getData().getCount() + ")");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("xxx", isVisibleToUser + "");
        // The first hint can come before initData, when gameId is still empty, so no load is
        // attempted then; later each change to visible reloads.
        if (isVisibleToUser && !TextUtils.isEmpty(gameId)) {
            mPresenter.loadComments(gameId);
        }
    }

    /**
     * Presenter errors show as an error-styled toast, in contrast to showMessage.
     */
    @Override
    public void showToast(String message) {
        Toasty.error(getActivity().getApplicationContext(),message).show();
    }

    @Override
    public void killMyself() {
//无实现
    }

}
