/*
 * Drop-down order menu with complaint, cancel-order and customer-service rows, shown below an
 * anchor view. Type 1 hides the cancel row and type 2 shows it. tag chooses between the regular
 * and bus cancel dialogs, with null meaning regular, and tel is the number the service row dials.
 * The short constructor passes a null tag and the default number; for that number the service row
 * shows a toast instead of calling. Dialing goes through PermissionUtil's CALL_PHONE check.
 */
package tech.ixnelin.taxi.user.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.ui.activity.ComplainActivity;
import tech.ixnelin.taxi.user.utils.PermissionUtil;
import tech.ixnelin.taxi.user.utils.DialogUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class OrderDialog extends PopupWindow {

    private View mView;
    private int xpos    = 0;


    public OrderDialog(final Activity context, int type, final String order_id) {
        // Delegates with a null tag, which selects the regular cancel dialog, and the default
        // number, which disables calling.
        this(context,type,order_id,null,"4000000000");
    }

    public OrderDialog(final Activity context, int type, final String order_id, final String tag, final String tel) {
        mView = LayoutInflater.from(context).inflate(R.layout.popwindow_order, null);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(mView);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // At this point getWidth() returns the WRAP_CONTENT value -2 set above. For a 1080 px
        // display, xpos = 540 - (-2 / 2) = 541.
        xpos = manager.getDefaultDisplay().getWidth() / 2 - this.getWidth() / 2;
        this.setAnimationStyle(R.style.popupAnimation);
        switch (type) {
            case 1:
                mView.findViewById(R.id.rl_cancel_order).setVisibility(View.GONE);
                break;
            case 2:
                mView.findViewById(R.id.rl_cancel_order).setVisibility(View.VISIBLE);
                break;
        }
        mView.findViewById(R.id.rl_complain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplainActivity.startActivity(context, order_id);
                dismiss();
            }
        });
        mView.findViewById(R.id.rl_cancel_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag opens the regular cancel dialog, which takes only the activity. Any
                // non-null tag opens the bus variant, which also receives the order id.
                if (tag==null){
                    DialogUtils.showCancelOrderDialog(context);
                }else {
                    DialogUtils.showBusCancelOrderDialog(context, order_id);
                }
                dismiss();
            }
        });
        mView.findViewById(R.id.rl_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tel must be non-null, or equals throws. Matching the default number from the
                // short constructor shows the toast instead of dialing.
                if (tel.equals("4000000000")){
                    ToastUtils.showLongToast("客服电话暂停使用");
                }else {
                    // The request code is 0. dismiss runs only inside the has-permission callback,
                    // so the popup stays open until that callback fires.
                    PermissionUtil.checkAndRequestPermission(context, Manifest.permission.CALL_PHONE, 0, new PermissionUtil.PermissionRequestSuccessCallBack() {
                        @Override
                        public void onHasPermission() {
                            DialogUtils.takePhone(context, tel);
                            dismiss();
                        }
                    });
                }

            }
        });
    }


    public void show(View parent) {
        // A y offset of -10 pulls the popup 10 px up over the anchor's bottom edge.
        showAsDropDown(parent, xpos, -10);
    }
}
