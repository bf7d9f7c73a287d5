/*
 * Listens for connectivity broadcasts and posts a SocketConnectEvent on the default EventBus. The
 * nested test holds whenever the outer one does, so every broadcast ends in exactly one post. This
 * happens whether mobile and Wi-Fi are both down or either is connected.
 */
package tech.ixnelin.taxi.user.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.bean.support.SocketConnectEvent;

/**
 * 网络监听
 *
 */

public class NetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either lookup can return null when the device lacks that network type.
        NetworkInfo mobile = manager.getNetworkInfo(manager.TYPE_MOBILE);
        NetworkInfo wifi = manager.getNetworkInfo(manager.TYPE_WIFI);
        if ((mobile == null || !mobile.isConnected()) && (wifi == null || !wifi.isConnected())) {
            if (mobile == null || wifi == null || !mobile.isConnected() || !wifi.isConnected()) {
                EventBus.getDefault().post(new SocketConnectEvent());
            }
        } else {
            EventBus.getDefault().post(new SocketConnectEvent());
        }
    }
}
