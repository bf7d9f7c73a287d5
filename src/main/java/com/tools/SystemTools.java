/*
 * Derives a stable device id by hashing build properties into a UUID.
 */
package com.tools;

import android.os.Build;

import java.util.UUID;

/**
 * 系统信息工具
 */
public class SystemTools {

    /**
     * 设备标识：由设备的出厂信息算出的 UUID，同一台设备每次相同，无需任何权限。
     */
    public static String getPhoneId() {
        String device = Build.BRAND + "/" + Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.DEVICE + "/"
                + Build.BOARD + "/" + Build.HARDWARE + "/" + Build.FINGERPRINT;
        // This is an MD5-based version-3 UUID, so devices with identical values for all seven
        // build properties get the same id.
        return UUID.nameUUIDFromBytes(device.getBytes()).toString();
    }
}
