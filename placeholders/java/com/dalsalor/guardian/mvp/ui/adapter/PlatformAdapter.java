package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalsalor.guardian.mvp.model.entity.Platform;

import java.util.HashMap;
import java.util.List;

/** placeholder: stands for another area's list (the download popup's) until its branch is merged. */
public class PlatformAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PlatformAdapter(List<?> infos, String gameId, HashMap<String, Platform> platformMap, String gameName, String gameIcon) {
    }

    public static void release(RecyclerView recyclerView) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
