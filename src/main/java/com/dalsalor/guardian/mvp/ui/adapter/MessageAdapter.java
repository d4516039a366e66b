package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageResult.MessageData.Message,BaseViewHolder> {


    public MessageAdapter(@LayoutRes int layoutResId, @Nullable List<MessageResult.MessageData.Message> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MessageResult.MessageData.Message item) {
        // Status codes "1" to "5" map to review outcomes, and any other code sets no type text. A
        // null status throws here.
        if (item.getStatus().equals("1")) {
            helper.setText(R.id.tv_message_type, "评论【待审核】");
        }else if(item.getStatus().equals("2")){
            helper.setText(R.id.tv_message_type, "评论【审核通过】");
        }else if(item.getStatus().equals("3")){
            helper.setText(R.id.tv_message_type, "评论被评为【原创评论】");
        }else if(item.getStatus().equals("4")){
            helper.setText(R.id.tv_message_type, "评论【精彩评论】");
        }else if(item.getStatus().equals("5")){
            helper.setText(R.id.tv_message_type, "评论【审核不通过】");
            // Only rejected messages (status "5") show the rules hint. The red and black colouring
            // comes from the font tags parsed by Html.fromHtml.
            TextView tv_message_tips = helper.getView(R.id.tv_message_tips);
            tv_message_tips.setVisibility(View.VISIBLE);
           tv_message_tips.setText(Html.fromHtml("<font color='red'>点击此处</font><font color= 'black'>查看应用评论规则</font>"));
            helper.addOnClickListener(R.id.tv_message_tips);
        }
          helper.addOnClickListener(R.id.tv_to_comment);

        helper.setText(R.id.tv_message_times, item.getCreate_time())
                .setText(R.id.tv_message_content,item.getRemark());
    }

}
