package tech.ixnelin.taxi.user.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class ChangeStatusBarTextColorUtil {

    /**
     * Turns the status bar icons and text back to light (white), for screens with a dark bar.
     * Android 6.0 is the first version with dark status bar icons, so earlier ones are left alone.
     */
    public static void clearBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
