/*
 * Shared constants: an app ID, a success code of 0, an API base URL and a socket host derived from
 * it, and a cache directory path.
 */
package tech.ixnelin.taxi.user.base;

import tech.ixnelin.taxi.user.utils.AppUtils;
import tech.ixnelin.taxi.user.utils.FileUtils;

public class Constant {
    // 通用应用ID
    public static final String wx_appid = "YOUR_WX_APP_ID";
    public static final String PIC_URL = "http:";
    public static final int SUCCESS_CODE = 0;
    public static final String API_BASE_URL = "http://taxi-api.example";
    public static final String GET_SOCKET_HOST = API_BASE_URL+":6017";
    /**
     * This path is not final and is computed once when the class loads, so the app context from
     * AppUtils must be available at that point.
     */
    public static String PATH_DATA = FileUtils.createRootPath(AppUtils.getAppContext()) + "/demo_cache";

}
