/*
 * Turns a caller-supplied Dialog into a full-width bottom sheet. initView inflates the layout into
 * the dialog and positions its window. show and cancle wrap the dialog's own calls with null and
 * visibility checks. mDialogView keeps the inflated root so callers can find child views after
 * initView runs.
 */
package tech.ixnelin.taxi.user.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BaseBottomDialog {

    public  View mDialogView;
    public void initView(Context context, Dialog dialog, int layoutId, int styleId) {
        mDialogView = View.inflate(context, layoutId, null);
        dialog.setContentView(mDialogView);
        Window window = dialog.getWindow();
        window.setWindowAnimations(styleId);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;
        // Offsets the window downward by the full display height so it sits at the bottom edge.
        // The context must be an Activity, or this cast throws ClassCastException.
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Applies the edited layout parameters to the dialog window.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
    }


    public void cancle(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    public void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
