/*
 * Fills a list row layout with ChargeAccountResult.Account items by writing each account string
 * into the row's tv_account view. The constructor also stores the context, the app component and
 * that component's image loader in fields; convert uses none of them.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class ChargeAccountAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ChargeAccountResult.Account, BaseViewHolder> {

    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    private Context context;

    /**
     * The layout id is passed straight to BaseQuickAdapter, so it must contain a view with id
     * tv_account.
     */
    public ChargeAccountAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ChargeAccountResult.Account> data) {
        super(layoutResId, data);
        this.context = context;
        // The application context must be a com.jess.arms.base.App, or this cast throws
        // ClassCastException.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeAccountResult.Account item) {
        // Called by BaseQuickAdapter for each row it binds; only the text is set, so nothing else
        // in a reused row changes.
        helper.setText(R.id.tv_account, item.getAccount());
    }
}
