package tech.ixnelin.taxi.user.utils;

import android.content.Context;

/**
 * Holds the application context. MyApplication calls init before anything reads it (Constant
 * reads it when it first loads).
 */
public class AppUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sContext;
    }
}
