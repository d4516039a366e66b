package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/** Stand-in for MVPArms' BaseHolder: a ViewHolder with its views bound, filled by setData. */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);

    /** Lets go of what the holder holds; called by DefaultAdapter.release. */
    protected void onRelease() {
    }
}
