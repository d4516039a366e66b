/*
 * Model interface with no requests beyond IModel.
 */
package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface FeedbackContract {
    interface Model extends IModel {
    }
}
