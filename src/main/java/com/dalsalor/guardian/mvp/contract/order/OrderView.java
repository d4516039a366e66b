package com.dalsalor.guardian.mvp.contract.order;

import com.jess.arms.mvp.IView;

/** ChargeDetailFragment: no requests. */
public interface OrderView extends IView {
}
