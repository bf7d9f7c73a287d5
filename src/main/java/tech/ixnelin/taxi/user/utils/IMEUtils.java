/*
 * Static helpers around InputMethodManager for showing, hiding, toggling and querying the soft
 * keyboard. Each call looks the manager up from the given context or view, and the Activity
 * variants act on the currently focused view.
 */
package tech.ixnelin.taxi.user.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 操作键盘辅助工具类
 *
 */
@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class IMEUtils {

    /**
     * 强制切换键盘的显示状态
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The first argument 0 adds no show flag; HIDE_NOT_ALWAYS is the hide flag used when the
        // toggle closes the keyboard.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 打开输入法
     *
     */
    public static boolean showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is closed explicitly. The result is the
        // manager's answer, false when the request is not accepted.
        return imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 打开输入法
     *
     */
    public static boolean showSoftInput(Activity activity) {
        View localView = activity.getCurrentFocus();
        if (localView != null) {
            InputMethodManager imm = (InputMethodManager) localView
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.showSoftInput(localView, InputMethodManager.SHOW_FORCED);
        }
        // With no focused view there is nothing to show the keyboard for, so false is returned
        // without calling the manager.
        return false;
    }

    /**
     * 关闭输入法
     *
     */
    public static boolean hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the view's window token, so any view in that window works; flags 0 add no
        // condition.
        return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 关闭输入法
     *
     */
    public static boolean hideSoftInput(Activity activity) {
        boolean result = false;
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            result = imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        }
        return result;
    }

    /**
     * 根据上下文判断输入法是否处于激活状态
     *
     */
    public static boolean isActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

}
