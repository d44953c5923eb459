/*
 * Shows a short toast through the application instance, cancelling the previous one first so that
 * toasts replace each other instead of queueing; synchronized guards the shared field. Offsets are
 * converted from dp to pixels by display density, so 10 dp at density 2.0 becomes 20 px.
 */
package lib.toast;

import android.widget.Toast;

import com.ixvoro.reslibrary.BaseApplication;

/**
 * Short toasts placed with a gravity and an offset in dp.
 */
public class ToastUtils {

    private static Toast toast;

    public static synchronized void show(CharSequence text, int gravity, int xOffsetDp, int yOffsetDp) {
        if (toast != null) {
            toast.cancel();
        }
        float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        toast = Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, (int) (xOffsetDp * density), (int) (yOffsetDp * density));
        toast.show();
    }
}
