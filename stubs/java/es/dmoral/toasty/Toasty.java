package es.dmoral.toasty;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Toast;

/** Stand-in for Toasty: normal, info, success and error, each a short android.widget.Toast, tinted by its kind. */
public final class Toasty {
    private Toasty() {
    }

    public static Toast normal(Context context, CharSequence message) {
        return make(context, message, 0);
    }

    public static Toast info(Context context, CharSequence message) {
        return make(context, message, 0xFF3F51B5);
    }

    public static Toast success(Context context, CharSequence message) {
        return make(context, message, 0xFF388E3C);
    }

    public static Toast error(Context context, CharSequence message) {
        return make(context, message, 0xFFD50000);
    }

    /**
     * Tints the platform toast's own view, while Toasty inflates its own layout with an icon.
     */
    private static Toast make(Context context, CharSequence message, int tint) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (tint != 0 && view != null && view.getBackground() != null) {
            view.getBackground().mutate().setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        }
        return toast;
    }
}
