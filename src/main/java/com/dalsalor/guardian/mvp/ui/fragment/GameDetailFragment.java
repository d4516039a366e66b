/*
 * Shows a game's description and a horizontal strip of screenshots, both read in initData from the
 * "desc" and "img" arguments. img is a comma-separated list of image URLs. It feeds a
 * ScreenshotAdapter and is copied into imageUris, and a tap sends that list and the tapped
 * position to ViewBigImageActivity. The strip claims touches from its parent so an enclosing
 * scrolling container does not take over its gestures.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.GameDetailComponent;
import com.dalsalor.guardian.di.module.GameDetailModule;
import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.presenter.GameDetailPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.dalsalor.guardian.mvp.ui.adapter.ScreenshotAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CollapsibleView;
import com.dalsalor.guardian.mvp.ui.widget.HorizontalListView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;

import java.util.ArrayList;

public class GameDetailFragment extends BaseFragment<GameDetailPresenter> implements GameDetailContract.GameDetailView {

    @BindView(R.id.horizontal_layout)
    HorizontalListView mHorizontalLayout;

    @BindView(R.id.expandable_text)
    CollapsibleView mTvGameDescShow;
    /**
     * Holds the same URLs as the adapter's array as an ArrayList, which putStringArrayList
     * requires; it stays null when img is empty.
     */
    private ArrayList<String> imageUris;

    public static GameDetailFragment newInstance() {
        GameDetailFragment fragment = new GameDetailFragment();
        return fragment;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages here appear as a snackbar rather than a toast.
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_detail, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置数据
        Bundle bundle = getArguments();
        String desc = bundle.getString("desc");
        String img = bundle.getString("img");
        // A missing or empty description leaves the collapsible view as the layout set it.
        if (!TextUtils.isEmpty(desc)) {
            mTvGameDescShow.setText(desc);
        }
        if (!TextUtils.isEmpty(img)) {
            // For example, "a.png,b.png" gives two cells, while "a.png," gives one, because split
            // drops trailing empty strings.
            String[] data = img.split(",");
            imageUris = new ArrayList<>();
            for (int i = 0; i < data.length; i++) {
                imageUris.add(data[i]);
            }
            mHorizontalLayout.setAdapter(new ScreenshotAdapter(getActivity(), data));
            mHorizontalLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // This bundle shadows the outer one. "code" carries the tapped index,
                    // "imageuri" the whole list, and "selet" the fixed value 2.
                    Bundle bundle = new Bundle();
                    bundle.putInt("selet", 2);
                    bundle.putInt("code", i);
                    bundle.putStringArrayList("imageuri", imageUris);
                    Intent intent = new Intent(getActivity(), ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
        // The listener is set even when there are no images. Asking the direct parent to stop
        // intercepting keeps ancestors from taking the rest of the gesture. Returning true marks
        // each event as handled by this listener, so the view's own onTouchEvent is not called for
        // it.
        mHorizontalLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mHorizontalLayout.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        GameDetailComponent.builder().appComponent(appComponent).gameDetailModule(new GameDetailModule(this)).build().inject(this);
    }

    @Override
    public void killMyself() {
    }
}
