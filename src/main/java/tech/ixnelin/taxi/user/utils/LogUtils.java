package tech.ixnelin.taxi.user.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    /** Any object is logged through its toString. */
    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
