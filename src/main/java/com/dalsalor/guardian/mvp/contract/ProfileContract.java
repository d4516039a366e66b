/*
 * Model interface for the profile screen with no requests beyond IModel.
 */
package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface ProfileContract {
    interface Model extends IModel {
    }
}
