/*
 * Empty subinterface, so implementing it also satisfies the order-package OrderView.
 */
package com.dalsalor.guardian.mvp.contract;

/** contract.order.OrderView under the name ChargeDetailFragment uses. */
public interface OrderContract {
    interface OrderView extends com.dalsalor.guardian.mvp.contract.order.OrderView {
    }
}
