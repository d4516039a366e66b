/*
 * Declares the single callback that tells the nickname screen the change succeeded.
 */
package com.dalsalor.guardian.mvp.contract.nickname;

import com.jess.arms.mvp.IView;

public interface NickNameView extends IView {
    void showSuccess();
}
