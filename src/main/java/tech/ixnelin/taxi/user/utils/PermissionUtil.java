/*
 * Wraps Android runtime permission checks and requests. Each request method first calls
 * isAccessPermission, which compares ContextCompat.checkSelfPermission with PERMISSION_GRANTED,
 * and calls ActivityCompat.requestPermissions only when something is missing. The grant or refusal
 * is not returned here. It arrives later in the Activity's onRequestPermissionsResult under the
 * request code passed, which the fixed-permission helpers take from RequestCode. The callback
 * variants run PermissionRequestSuccessCallBack.onHasPermission at once only when everything is
 * already granted, so a caller must also handle the result callback to carry on after a prompt.
 */
package tech.ixnelin.taxi.user.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * 判断某个权限的授予情况
     *
     * @param context    上下文
     * @param permission 权限
     * @return 是否已经授权
     */
    public static boolean isAccessPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求权限
     *
     * @param activity    activity
     * @param permission  权限
     * @param requestCode 请求码
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // When the permission is already granted no dialog is shown, so no
        // onRequestPermissionsResult call follows.
        if (!isAccessPermission(activity, permission)) {
            String[] permissions = new String[]{permission};
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * 请求定位
     *
     * @param activity activity
     */
    public static void requestLocationPermission(Activity activity) {
        // Only the coarse permission is checked. When it is missing, coarse and fine are asked for
        // together in one dialog under RequestCode.LOCATION.
        if (!isAccessPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            ActivityCompat.requestPermissions(activity, permissions, RequestCode.LOCATION);
        }
    }

    /**
     * 请求定位权限（与 requestLocationPermission 相同）
     *
     * @param activity activity
     */
    public static void requestFilePermission(Activity activity) {
        // Checks and requests exactly as requestLocationPermission does: coarse and fine location
        // under RequestCode.LOCATION.
        if (!isAccessPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            ActivityCompat.requestPermissions(activity, permissions, RequestCode.LOCATION);
        }
    }

    /**
     * 请求拨打电话
     *
     * @param activity activity
     */
    public static void requestPhonePermission(Activity activity) {
        if (!isAccessPermission(activity, Manifest.permission.CALL_PHONE)) {
            String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
            // The CALL_PHONE result is reported under RequestCode.LOCATION, so a handler has to
            // tell it apart by the permissions array rather than by the code alone.
            ActivityCompat.requestPermissions(activity, permissions, RequestCode.LOCATION);
        }
    }


    /**
     * 请求修改音频设置
     *
     * @param activity activity
     */
    public static void requestVoicePermission(Activity activity) {
        if (!isAccessPermission(activity, Manifest.permission.MODIFY_AUDIO_SETTINGS)) {
            String[] permissions = new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS};
            // This result is also reported under RequestCode.LOCATION.
            ActivityCompat.requestPermissions(activity, permissions, RequestCode.LOCATION);
        }
    }

    /**
     * 请求照相
     *
     * @param activity activity
     */
    public static void requstPhotoPermission(Activity activity) {
        // Collects only the permissions not yet granted, so the dialog lists just those. For
        // example, with CAMERA already granted the request holds only the two storage permissions.
        List<String> missing = new ArrayList<>();
        if (!isAccessPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!isAccessPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            missing.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!isAccessPermission(activity, Manifest.permission.CAMERA)) {
            missing.add(Manifest.permission.CAMERA);
        }
        // Nothing is requested when all three are granted.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), RequestCode.PHOTO);
        }
    }

    /**
     * 请求照片权限
     *
     * @param activity activity
     */
    public static boolean requstPhotoPermission2(Activity activity) {
        // Returns true only when all three are granted. Otherwise it requests all three, including
        // any already granted, and returns false so the caller waits for the result.
        if (!isAccessPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || !isAccessPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                || !isAccessPermission(activity, Manifest.permission.CAMERA)) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(activity, permissions, RequestCode.PHOTO);
            return false;
        }
        return true;
    }

    /**
     * Same as requestPermission: asks only when the permission is not granted yet.
     */
    public static void checkAndRequestPermission(Activity activity, String permission, int requestCode) {
        requestPermission(activity, permission, requestCode);
    }

    /**
     * Runs callBack at once when the permission is granted. Otherwise asks for it (context must be
     * an Activity) and the answer arrives in onRequestPermissionsResult under requestCode.
     */
    public static void checkAndRequestPermission(Context context, String permission, int requestCode, PermissionRequestSuccessCallBack callBack) {
        // callBack runs only on the granted path. After a request, nothing fires here.
        if (isAccessPermission(context, permission)) {
            callBack.onHasPermission();
        } else {
            // The cast throws ClassCastException when context is not an Activity.
            requestPermission((Activity) context, permission, requestCode);
        }
    }

    /**
     * Runs callBack at once when every permission is granted. Otherwise asks for the missing ones
     * together under requestCode (context must be an Activity).
     */
    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode, PermissionRequestSuccessCallBack callBack) {
        // An empty permissions array leaves missing empty, so callBack runs at once.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isAccessPermission(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onHasPermission();
        } else {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), requestCode);
        }
    }

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    /**
     * Codes that come back in onRequestPermissionsResult. LOCATION is shared by the location,
     * phone and audio helpers.
     */
    public static class RequestCode {
        /**
         * 定位请求码
         */
        public static final int LOCATION = 0x01;
        /**
         * Used by both photo helpers for the storage and camera request.
         */
        public static final int PHOTO = 0x02;
    }
}
