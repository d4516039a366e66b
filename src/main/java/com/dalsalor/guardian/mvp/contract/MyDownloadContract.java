/*
 * Names the profile-package MyDownloadView as MyDownloadContract.View, adding no methods.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.contract.profile.MyDownloadView;

public interface MyDownloadContract {
    interface View extends MyDownloadView {
    }
}
