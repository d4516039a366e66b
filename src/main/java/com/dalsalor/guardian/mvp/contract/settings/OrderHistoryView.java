package com.dalsalor.guardian.mvp.contract.settings;

import com.jess.arms.mvp.IView;

/** The order-history screen: tabs only, no requests of its own. */
public interface OrderHistoryView extends IView {
}
