/*
 * View interface with no methods beyond IView, for screens with no presenter callbacks of their
 * own.
 */
package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IView;

public interface EmptyContract {
    interface EmptyView extends IView {
    }
}
