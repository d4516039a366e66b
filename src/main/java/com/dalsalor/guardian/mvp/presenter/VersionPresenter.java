/*
 * Requests version information for a channel and version code and passes a usable reply to the
 * main view. Unlike the other presenters here, it takes no RxErrorHandler, so its constructor and
 * its factory each have one argument fewer. The request runs on an io thread and its reply is
 * handled on the main thread. Its three references are released in onDestroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.version.MainView;
import com.dalsalor.guardian.mvp.model.VersionModel;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VersionPresenter extends BasePresenter<VersionModel, MainView> {
    private ImageLoader imageLoader;
    private Application application;
    private AppManager appManager;

    public VersionPresenter(VersionModel model, MainView rootView
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager
    ) {
        super(model, rootView);
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Only a reply with code 0 and non-null data reaches showVersion, and the whole result object
     * is passed on, not just its data. Any other code, null data or an error leaves the view
     * untouched.
     */
    public void checkVersion(String channel, int versionCode) {

        // The second argument is always the literal "1"; only channel and versionCode vary between calls.
        mModel.getVersionInfo(channel, "1", versionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VersionResult>() {
                    @Override
                    public void accept(VersionResult result) throws Exception {
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                mRootView.showVersion(result);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed. Unlike the other presenters' error paths, no
                        // message is shown to the user, so a failed check stays silent.
                        throwable.printStackTrace();

                    }
                });
    }
}
