/*
 * Binds withdrawal records to rows, showing the account, time, amount as a negative figure, and
 * status text colored according to the status. All binding runs inside one try block that logs any
 * failure.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.DebugLog;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 提现
 */

public class WithdrawalsAdapter extends BaseQuickAdapter<WithdrawalsListResult.DataBeanX.DataBean,BaseViewHolder> {
    DecimalFormat formatter = new DecimalFormat("0.0");
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;
    private Context context;
    public WithdrawalsAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<WithdrawalsListResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }
    @Override
    protected void convert(BaseViewHolder helper, WithdrawalsListResult.DataBeanX.DataBean item) {
try{

  helper.setText(R.id.withdrawals_account_item_tv,item.getAlipay_username())  //提现账户
          .setText(R.id.withdrawals_time_item_tv,item.getCreate_time())  //提现时间
          .setText(R.id.withdrawals_balance_item_tv,"-"+item.getMoney()) //提现金额
          .setText(R.id.withdrawals_status_item_tv,item.getStatus()); //状态
      TextView withdrawals_status_item_tv = helper.getView(R.id.withdrawals_status_item_tv);
      // The status is checked for pending, completed and rejected substrings in that order. A
      // status matching none of them keeps the text color the view already had.
      if(item.getStatus().contains("待审核")){
          withdrawals_status_item_tv.setTextColor(context.getResources().getColor(R.color.text_withdrawals_ing));
      }else if(item.getStatus().contains("已完成")){
          withdrawals_status_item_tv.setTextColor(context.getResources().getColor(R.color.text_withdrawals_pass));
      }else if(item.getStatus().contains("不通过")){
          withdrawals_status_item_tv.setTextColor(context.getResources().getColor(R.color.text_withdrawals_error));
      }

    }catch (Exception e){
    // After a failure the row keeps whatever was set before the exception, plus the logged stack
    // trace.
    e.printStackTrace();
    DebugLog.log("", "设置出错！！！！！");
}


    }
}
