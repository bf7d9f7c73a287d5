/*
 * Each public method wraps its toast in a Runnable, and onMain either runs it at once or posts it
 * to the main thread. The single-toast path keeps its last Toast in a static field so that the
 * next call can cancel it first.
 */
package tech.ixnelin.taxi.user.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts over the application context (AppUtils). Calls from other threads are passed to the main
 * thread.
 */
public class ToastUtils {

    /**
     * Read and written only inside runnables that onMain runs on the main thread, so calls from
     * different threads never touch it at the same time.
     */
    private static Toast single;

    /** Reuses one toast, so a new message replaces the one showing. */
    public static void showSingleToast(final String msg) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (single != null) {
                    single.cancel();
                }
                single = Toast.makeText(AppUtils.getAppContext(), msg, Toast.LENGTH_SHORT);
                single.show();
            }
        });
    }

    public static void showSingleToast(int resId) {
        showSingleToast(AppUtils.getAppContext().getString(resId));
    }

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        onMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppUtils.getAppContext(), msg, duration).show();
            }
        });
    }

    private static void onMain(Runnable runnable) {
        // Equal loopers mean the caller is already on the main thread; otherwise the posted
        // runnable runs later, and the toast appears after this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
