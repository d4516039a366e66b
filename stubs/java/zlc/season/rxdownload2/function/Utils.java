// Stand-in for RxDownload2's function.Utils: the two helpers the app calls.
package zlc.season.rxdownload2.function;

import android.util.Log;

import io.reactivex.disposables.Disposable;

public final class Utils {
    private Utils() {
    }

    public static void log(String message) {
        Log.i("RxDownload", message);
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
