package tech.ixnelin.taxi.user.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    private static NetworkInfo active(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    /** True when a network is connected now. */
    public static boolean checkNet(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /** True when a network is there to use, connected or about to be. */
    public static boolean isAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isAvailable();
    }
}
