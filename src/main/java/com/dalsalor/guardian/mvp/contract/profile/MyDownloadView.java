package com.dalsalor.guardian.mvp.contract.profile;

import com.jess.arms.mvp.IView;

/** The my-downloads screen as ProfilePresenter sees it: IView only. */
public interface MyDownloadView extends IView {
}
