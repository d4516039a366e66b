/*
 * Connects ReplyCommentActivity's @BindView fields to the views found under a source view, and
 * sends back-button clicks to onViewClicked. The constructor looks up every view and fails at once
 * if one is missing or has the wrong type. unbind reverses this: it clears the fields and the
 * click listener, and it may run only once.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class ReplyCommentActivity_ViewBinding implements Unbinder {
    /**
     * Not null from construction until unbind; unbind sets it to null, which is how a second call
     * is detected.
     */
    private ReplyCommentActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backButtonView;

    @UiThread
    public ReplyCommentActivity_ViewBinding(final ReplyCommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
        // One lookup serves both the mBack field and the click listener, so the error text names
        // both.
        view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
        backButtonView = view;
        // ButterKnife's debouncing listener drops a repeated click that comes too soon after the
        // one before it, then passes the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvParentContent = Utils.findRequiredViewAsType(source, R.id.tv_parent_content, "field 'mTvParentContent'", TextView.class);
        target.mTvParentTime = Utils.findRequiredViewAsType(source, R.id.tv_parent_time, "field 'mTvParentTime'", TextView.class);
        target.mTvParentUpvoteCount = Utils.findRequiredViewAsType(source, R.id.tv_upvote_count, "field 'mTvParentUpvoteCount'", TextView.class);
        target.mTvParentCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvParentCommentCount'", TextView.class);
        target.mTvChildCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_list_comment_count, "field 'mTvChildCommentCount'", TextView.class);
        target.mSendContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'mSendContent'", EditText.class);
        target.mSendComment = Utils.findRequiredViewAsType(source, R.id.btn_send_comment, "field 'mSendComment'", TextView.class);
        target.mCommentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'mCommentName'", TextView.class);
        target.mCommentTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mCommentTag'", TextView.class);
        target.mCommentIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mCommentIvTag'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyCommentActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set back to null, so the activity must not use these views after
        // unbinding.
        target.mTitle = null;
        target.mBack = null;
        target.mTvParentContent = null;
        target.mTvParentTime = null;
        target.mTvParentUpvoteCount = null;
        target.mTvParentCommentCount = null;
        target.mTvChildCommentCount = null;
        target.mSendContent = null;
        target.mSendComment = null;
        target.mCommentName = null;
        target.mCommentTag = null;
        target.mCommentIvTag = null;
        target.mRecyclerView = null;

        // Removing the listener stops the button from holding on to the activity through the
        // anonymous class.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
