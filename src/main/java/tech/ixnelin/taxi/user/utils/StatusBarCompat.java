package tech.ixnelin.taxi.user.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class StatusBarCompat {

    /**
     * Paints the status bar in statusColor. From Android 5.0 the window paints the bar itself, so
     * no extra view is made and null is returned; earlier versions are left alone.
     */
    public static View compat(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(statusColor);
        }
        return null;
    }
}
