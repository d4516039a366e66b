/*
 * The nested interface adds nothing, so any screen implementing it is accepted wherever the
 * pay-package ChargeDetailView is expected.
 */
package com.dalsalor.guardian.mvp.contract;

/** The charge screen's contract under the name the screen uses; the one view interface is in contract.pay. */
public interface ChargeDetailContract {
    interface ChargeDetailView extends com.dalsalor.guardian.mvp.contract.pay.ChargeDetailView {
    }
}
