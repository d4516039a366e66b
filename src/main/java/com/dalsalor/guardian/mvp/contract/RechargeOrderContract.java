/*
 * Adds nothing; implementing it satisfies ServiceContract.ServiceView, which RechargeOrderModule
 * provides.
 */
package com.dalsalor.guardian.mvp.contract;

/** ServiceContract's view under the name OrderFragment uses. */
public interface RechargeOrderContract {
    interface ServiceView extends ServiceContract.ServiceView {
    }
}
