/*
 * Binds the views of the game details screen into a GameInfoActivity's fields and sends clicks on
 * seven of them to that activity's single onViewClicked handler. The constructor finds each view
 * in the source hierarchy by resource id and casts it to the field's type. For every clickable
 * view it also keeps a private reference, so that its listener can be removed later. Because all
 * click paths share one handler, the activity must tell them apart by view id. unbind must follow
 * the constructor exactly once. It nulls the activity's view fields and detaches the listeners,
 * and a second call throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class GameInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private GameInfoActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them to clear their listeners after those fields are nulled.
   */
  private View viewBack;

  private View viewComment;

  private View viewTypeDetail;

  private View viewTypeComment;

  private View viewTypeKaifu;

  private View viewTypeGift;

  private View viewCharge;

  /**
   * Every lookup is required. A missing id or a view of the wrong class makes Utils throw here,
   * with the quoted field description in the message, instead of leaving a null field behind.
   */
  @UiThread
  public GameInfoActivity_ViewBinding(final GameInfoActivity target, View source) {
    this.target = target;

    // Reused temporary for each clickable view. The view is found untyped first so the same
    // instance can be cast into the field, kept for unbind and given a listener.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on back
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBtnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'mBtnDownload'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
    target.mTvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'mTvGameSize'", TextView.class);
    target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
    // The version field is bound to the tv_game_material id, so layout edits must keep that id.
    target.mTvGameVersion = Utils.findRequiredViewAsType(source, R.id.tv_game_material, "field 'mTvGameVersion'", TextView.class);
    target.mProfit = Utils.findRequiredViewAsType(source, R.id.tv_game_profit, "field 'mProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'mrlComment' and method 'onViewClicked'");
    target.mrlComment = Utils.castView(view, R.id.btn_comment, "field 'mrlComment'", RelativeLayout.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager is bound without a listener. The four tab labels below each route to onViewClicked
    // instead.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_type_detail, "field 'mTvTypeDetail' and method 'onViewClicked'");
    target.mTvTypeDetail = Utils.castView(view, R.id.tv_type_detail, "field 'mTvTypeDetail'", TextView.class);
    viewTypeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_comment, "field 'mTvTypeComment' and method 'onViewClicked'");
    target.mTvTypeComment = Utils.castView(view, R.id.tv_type_comment, "field 'mTvTypeComment'", TextView.class);
    viewTypeComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_kaifu, "field 'mTvTypeKaifu' and method 'onViewClicked'");
    target.mTvTypeKaifu = Utils.castView(view, R.id.tv_type_kaifu, "field 'mTvTypeKaifu'", TextView.class);
    viewTypeKaifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_gift, "field 'mTvTypeGift' and method 'onViewClicked'");
    target.mTvTypeGift = Utils.castView(view, R.id.tv_type_gift, "field 'mTvTypeGift'", TextView.class);
    viewTypeGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_charge, "field 'mTvCharge' and method 'onViewClicked'");
    target.mTvCharge = Utils.castView(view, R.id.tv_game_charge, "field 'mTvCharge'", TextView.class);
    viewCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the rest of the method use it,
    // while any later call sees null and throws.
    GameInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mBtnDownload = null;
    target.mTvGameName = null;
    target.mTvGameType = null;
    target.mTvGameSize = null;
    target.mIvGameIcon = null;
    target.mTvGameVersion = null;
    target.mProfit = null;
    target.mrlComment = null;
    target.mViewPager = null;
    target.mTvTypeDetail = null;
    target.mTvTypeComment = null;
    target.mTvTypeKaifu = null;
    target.mTvTypeGift = null;
    target.mTvCharge = null;

    // Listeners are removed through the retained references, which stay set even though the
    // matching activity fields were nulled above. This drops the anonymous listeners that capture
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewTypeDetail.setOnClickListener(null);
    viewTypeDetail = null;
    viewTypeComment.setOnClickListener(null);
    viewTypeComment = null;
    viewTypeKaifu.setOnClickListener(null);
    viewTypeKaifu = null;
    viewTypeGift.setOnClickListener(null);
    viewTypeGift = null;
    viewCharge.setOnClickListener(null);
    viewCharge = null;
  }
}
