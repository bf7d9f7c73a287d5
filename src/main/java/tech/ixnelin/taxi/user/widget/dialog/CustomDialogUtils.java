/*
 * Static helper that shows an arbitrary View in a Dialog and sizes the dialog window. Each
 * dimension is set in dp, as a fraction of the screen, or to wrap its content. The single static
 * mDialog is shared, so each show replaces it and hideDialog dismisses only the most recent
 * dialog. Sizing is applied right after show().
 */
package tech.ixnelin.taxi.user.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.utils.DensityUtils;
import tech.ixnelin.taxi.user.utils.ScreenUtils;

public class CustomDialogUtils {

    /**
     * Holds only the last dialog shown; earlier dialogs are no longer reachable through this
     * class.
     */
    private static Dialog mDialog;

    /**
     * Any other type value, such as -1, makes that dimension WRAP_CONTENT.
     */
    public static final int TYPE_PERCENT = 2;
    public static final int TYPE_DP = 1;

    public static void showCustomViewDialog(Context context, View view, int widthType,
                                            float width, int heightType, float height, boolean isClickOutside) {
        mDialog = new Dialog(context, R.style.bottom_list_dialog);
        mDialog.setCanceledOnTouchOutside(isClickOutside);
        mDialog.setContentView(view);
        // Cancelable and cancel-on-outside share one flag. A dialog that ignores outside taps
        // therefore also ignores the back key.
        mDialog.setCancelable(isClickOutside);
        mDialog.show();
        setWindow(context, widthType, width, heightType, height);

    }

    public static void showCustomViewDialog(Context context, View view, boolean isClickOutside) {
        // Default sizing: the width is 80% of the screen, so a 1080 px screen gives 864. The
        // height wraps its content because -1 matches neither type.
        CustomDialogUtils.showCustomViewDialog(context, view, TYPE_PERCENT, 0.8f, -1, -1, isClickOutside);

    }

    private static void setWindow(Context context, int widthType, float width, int heightType,
                                  float height) {
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // 设置宽高
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        if (widthType == TYPE_DP) {
            p.width = DensityUtils.dp2px(context, width);
        } else if (widthType == TYPE_PERCENT) {
            // Here width is a fraction, where 0.8f means 80%. The int cast truncates.
            p.width = (int) (screenWidth * width);
        } else {
            p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (heightType == TYPE_DP) {
            p.height = DensityUtils.dp2px(context, height);
        } else if (heightType == TYPE_PERCENT) {
            p.height = (int) (screenHeight * height);
        } else {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialogWindow.setAttributes(p);
    }

    public static void hideDialog() {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
