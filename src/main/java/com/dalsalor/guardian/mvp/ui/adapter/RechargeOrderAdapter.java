/*
 * Binds recharge order records to rows, showing game name, order id, status, account, amounts,
 * payment type and time, plus game, platform and platform-coin icons. The type given at
 * construction decides which action buttons show, and every row shares that choice. Platform-coin
 * orders then override the name, account and visibility item by item. The platform icon comes from
 * a local database query by the item's platform id, run on each bind. All binding runs in one try
 * block, so an error part way through is logged and leaves the row partly bound.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConfig;
import com.dalsalor.guardian.app.utils.DebugLog;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.PlatformDao;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

public class RechargeOrderAdapter extends BaseQuickAdapter<OrderHistoryResult.DataBeanX.DataBean,BaseViewHolder> {

 private  Context context;
 private com.jess.arms.di.component.AppComponent appComponent;
 private ImageLoader imageLoader;
 /**
  * Fixed for each adapter instance. Values 1 to 4 select a button layout in convert, and any other
  * value changes no button visibility.
  */
 int type=1;
 /**
  * The order type code for a platform-coin recharge; convert treats "6" and "7" the same way.
  */
 private String gameRechargeType = "5";
 /**
  * Shown as the recharge account on platform-coin rows, in place of the item's own account.
  */
 private String account;
 /**
  * Reassigned on every bind, so it only ever holds the platform looked up for the most recently
  * bound row.
  */
 Platform  platform;
    public RechargeOrderAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<OrderHistoryResult.DataBeanX.DataBean> data,int type,String account) {
        super(layoutResId, data);
    this.context = context;
     appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
     imageLoader = appComponent.imageLoader();
     this.type=type;
      this.account = account;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHistoryResult.DataBeanX.DataBean item) {

           try {
               RoundImageView recharge_platform_icon_img = helper.getView(R.id.recharge_platform_icon_img); //平台图标
                ImageView recharge_ptb_icon_img = helper.getView(R.id.recharge_ptb_icon_img); //平台币图标
                ImageView recharge_game_icon_img = helper.getView(R.id.recharge_game_icon_img); //游戏图标
               TextView recharge_amount_tv = helper.getView(R.id.recharge_amount_tv);
               recharge_amount_tv.setText(item.getAmount());
               // Draws the original amount crossed out.
               recharge_amount_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

               TextView recharge_continue_tv = helper.getView(R.id.recharge_continue_tv); //继续充值
                TextView recharge_pay_tv = helper.getView(R.id.recharge_pay_tv); //立即支付
                TextView recharge_comment_tv = helper.getView(R.id.recharge_comment_tv); //评论

               
              helper.setText(R.id.recharge_game_name_tv,item.getPfgamename())   //游戏名称
                       .setText(R.id.recharge_code_value_tv,item.getOrderid())  //订单号
                       .setText(R.id.recharge_status_tv,item.getStatus())   //状态
                       .setText(R.id.recharge_account_value_tv,item.getAccount()) //充值账号
                       .setText(R.id.recharge_money_tv,"¥"+item.getMoney())  //金额

                       .setText(R.id.recharge_discount_tv,"¥"+item.getMoney()) //折后金额

                       .setText(R.id.recharge_type_tv,"("+item.getPay_type()+")") //支付类型
                       .setText(R.id.recharge_time_tv,item.getCreate_time());     //交易时间


               // Every row in one adapter takes the same branch. Case 2 also hides the service
               // button. Case 4 shows cancel and does not touch the pay button's visibility.
               switch (type){
                   case 1:
                       helper.setVisible(R.id.recharge_pay_tv,false);//立即支付
                       helper.setVisible(R.id.recharge_continue_tv,false);//继续充值
                       helper.setVisible(R.id.recharge_comment_tv,true); //评论
                       break;

                   case 2:
                       helper.setVisible(R.id.recharge_pay_tv,false);//立即支付
                       helper.setVisible(R.id.recharge_service_tv,false);//客服
                       helper.setVisible(R.id.recharge_continue_tv,true); //继续充值
                       helper.setVisible(R.id.recharge_comment_tv,true); //评论
                       break;

                   case 3:
                       helper.setVisible(R.id.recharge_pay_tv,false);//立即支付
                       helper.setVisible(R.id.recharge_continue_tv,true);//继续充值

                       helper.setVisible(R.id.recharge_comment_tv,false); //评论
                       break;

                   case 4:
                       helper.setVisible(R.id.recharge_continue_tv,false); //继续充值
                       helper.setVisible(R.id.recharge_comment_tv,false); //评论
                       helper.setVisible(R.id.recharge_cancel_tv,true); //取消
                       break;
               }
               // The constant is the receiver of each equals call, so a null item type goes to the
               // else branch without throwing. Types 5, 6 and 7 show a fixed title, the adapter's
               // account and the coin icon, and hide the comment, continue and pay buttons.
               if(gameRechargeType.equals(item.getType())||"6".equals(item.getType())||"7".equals(item.getType())){
                   helper.setText(R.id.recharge_game_name_tv,"充值平台币");
                   helper.setText(R.id.recharge_account_value_tv,account);
                   recharge_platform_icon_img.setVisibility(View.GONE);
                   // The game icon is made INVISIBLE so it keeps its layout space, while the
                   // platform icon is removed with GONE.
                   recharge_game_icon_img.setVisibility(View.INVISIBLE);
                   recharge_ptb_icon_img.setVisibility(View.VISIBLE);
                   recharge_ptb_icon_img.setBackgroundResource(R.drawable.ptb);
                   recharge_comment_tv.setVisibility(View.GONE);
                   recharge_continue_tv.setVisibility(View.GONE);
                   recharge_pay_tv.setVisibility(View.INVISIBLE);
               }else {

                   // Other orders show the game and platform icons, which a recycled platform-coin
                   // row had hidden.
                   recharge_game_icon_img.setVisibility(View.VISIBLE);
                   recharge_platform_icon_img.setVisibility(View.VISIBLE);

                   recharge_ptb_icon_img.setVisibility(View.GONE);
               }
               //游戏图标
               if (!TextUtils.isEmpty(item.getGameicon())) {
                   imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(), GlideImageConfig
                           .builder()
                           .url(item.getGameicon())
                           .placeholder(R.mipmap.icon_game_default)
                           .errorPic(R.mipmap.icon_game_default)
                           .cacheStrategy(3)
                           .imageView(recharge_game_icon_img)
                           .build());
               }else {
                   // With no icon URL, the load goes to AppConfig.defaultUrl, with the default
                   // game icon as both placeholder and error picture.
                   imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(), GlideImageConfig
                           .builder()
                           .url(AppConfig.defaultUrl)
                           .placeholder(R.mipmap.icon_game_default)
                           .errorPic(R.mipmap.icon_game_default)
                           .cacheStrategy(3)
                           .imageView(recharge_game_icon_img)
                           .build());

               }

               //平台图标

                platform = new PlatformManager().getQueryBuilder().where(PlatformDao.Properties.Id.eq(item.getPlatform())).build().unique();
               // The query matches on platform id and takes a single result. When no platform
               // matches, no load is issued for this row.
               if (platform != null) {
                   imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(), GlideImageConfig
                           .builder()
                           .url(platform.getIcon())
                           .placeholder(R.mipmap.ic_launcher_round)
                           .errorPic(R.mipmap.ic_launcher_round)
                           .cacheStrategy(3)
                           .imageView(recharge_platform_icon_img)
                           .build());
               }

               // These ids are registered on every bind, including buttons hidden above. The
               // adapter's item-child click listener tells them apart by view id.
               helper.addOnClickListener(R.id.recharge_cancel_tv);//取消
               helper.addOnClickListener(R.id.recharge_service_tv);//客服
               helper.addOnClickListener(R.id.recharge_order_tv);

               helper.addOnClickListener(R.id.recharge_comment_tv);//评论
               helper.addOnClickListener(R.id.recharge_continue_tv);//继续充值
               helper.addOnClickListener(R.id.recharge_pay_tv);//立即支付

           } catch (Exception e) {
               // A failure anywhere in the block stops binding for this row at that point, and
               // later fields keep their earlier values.
               e.printStackTrace();

               DebugLog.log("", "设置出错！！！！！");
           }

    }

 }
