package tech.ixnelin.taxi.user.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.bean.support.CancelBusOrderEvent;
import tech.ixnelin.taxi.user.bean.support.CancelOrderEvent;

public class DialogUtils {

    /** Asks before cancelling a trip; confirming posts CancelOrderEvent for the main screen. */
    public static void showCancelOrderDialog(Activity activity) {
        confirm(activity, new CancelOrderEvent());
    }

    /** Asks before cancelling a bus order; confirming posts CancelBusOrderEvent for its detail screen. */
    public static void showBusCancelOrderDialog(Activity activity, String order_id) {
        confirm(activity, new CancelBusOrderEvent(order_id));
    }

    private static void confirm(Activity activity, final Object event) {
        new AlertDialog.Builder(activity)
                .setTitle("取消订单")
                .setMessage("确定要取消订单吗？")
                .setNegativeButton("再想想", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(event);
                    }
                })
                .show();
    }

    /** A notice with one button. */
    public static void showTintDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /** Calls the number straight away; callers hold CALL_PHONE before calling this. */
    public static void takePhone(Activity activity, String tel) {
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
    }
}
