package com.dalsalor.guardian.mvp.contract.order;

import com.jess.arms.mvp.IModel;

/** OrderPresenter's model: no requests. */
public interface OrderModel extends IModel {
}
