/*
 * Adapts DownloadInfo rows for a download popup: every row, whatever its view type, uses the
 * popup_item_download layout, and each created view gets a new PlatformHolder built with the
 * values stored at construction. The holder does the per-row binding; this class only chooses
 * layout and holder. The two annotated view fields are filled and cleared by
 * PlatformAdapter_ViewBinding.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.ui.holder.PlatformHolder;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

import java.util.HashMap;
import java.util.List;

/**
 * Rows are DownloadInfo entries for one game; the game id, icon, platform id and platform map are fixed
 * at construction.
 */
public class PlatformAdapter extends com.jess.arms.base.DefaultAdapter<DownloadInfoResult.DownloadInfo> {

    /**
     * Assigned by the binding class's constructor from a source view and set back to null by its
     * unbind.
     */
    @BindView(R.id.iv_icon_platform)
    RoundImageView mIvIconPlatform;
    @BindView(R.id.btn_item_download)
    TextView mBtnItemDownload;
    private String gameId;
    private String gameIcon;
    private HashMap<String, Platform> platforms;
    private String platformId;

    public PlatformAdapter(List<DownloadInfoResult.DownloadInfo> infos, String gameId, HashMap<String,Platform> platforms, String gameIcon, String platformId) {
        super(infos);
        this.gameId = gameId;
        this.platforms = platforms;
        this.gameIcon = gameIcon;
        this.platformId = platformId;
    }

    @Override
    public int getLayoutId(int i) {
        // The view type i is ignored, so all rows share one layout.
        return R.layout.popup_item_download;
    }

    @Override
    public com.jess.arms.base.BaseHolder<DownloadInfoResult.DownloadInfo> getHolder(View view, int i) {
        // A new holder per view; all holders share the same platforms map reference passed in at
        // construction.
        return new PlatformHolder(view, gameId, platforms, gameIcon, platformId);
    }
}
