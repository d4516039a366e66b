/*
 * No methods of its own; a screen implementing View is accepted wherever OrderHistoryView is
 * injected, as OrderHistoryActivityModule does.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.contract.settings.OrderHistoryView;

/** OrderHistoryView under the name the screen uses. */
public interface OrderHistoryContract {
    interface View extends OrderHistoryView {
    }
}
