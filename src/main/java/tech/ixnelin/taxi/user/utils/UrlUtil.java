package tech.ixnelin.taxi.user.utils;

import android.text.TextUtils;

public class UrlUtil {
    /**
     * Prefixes a protocol-relative URL like "//host/a.png" with "http:". Null or empty input gives
     * "".
     */
    public static String setProtocal(String url) {
        String str = "";
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("//")) {
                str = "http:" + url;
            } else {
                str = url;
            }
        }
        return str;
    }
}
