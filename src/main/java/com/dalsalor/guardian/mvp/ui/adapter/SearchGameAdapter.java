/*
 * Binds a list of SearchGameResult.GameInfo to a RecyclerView through DefaultAdapter, which asks
 * getLayoutId and getHolder for each view type; every type gets the same row layout and a
 * SearchGameHolder, so the type argument is ignored.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.ui.holder.SearchGameHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class SearchGameAdapter extends DefaultAdapter<SearchGameResult.GameInfo> {
    public SearchGameAdapter(List<SearchGameResult.GameInfo> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.rcv_game_item;
    }

    @Override
    public BaseHolder<SearchGameResult.GameInfo> getHolder(View view, int i) {
        return new SearchGameHolder(view);
    }
}
