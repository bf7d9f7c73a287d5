/*
 * Wraps a caller's view in a themed AlertDialog whose window has a transparent background, is
 * centred and wraps its content's height. The dialog is returned unshown, so the caller must call
 * show().
 */
package tech.ixnelin.taxi.user.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import ltd.delite.chaotong.user.R;

public class DialogHelp {

    public static AlertDialog bottomDialog(Context context, View view) {
        AlertDialog mAlertDialog = new AlertDialog.Builder(context, R.style.MyDialogTheme).create();
        mAlertDialog.setView(view);
        Window win = mAlertDialog.getWindow();
        // Transparent, so only the view's own background is drawn.
        win.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        return mAlertDialog;
    }

}
