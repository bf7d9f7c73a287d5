/*
 * Builds one lazily created SDK client whose app signature is computed once, at construction, with
 * an expiry EXPIRED_SECONDS past the current time in seconds. getSign can compute a fresh
 * signature on demand. Callers reach both through getInstance.
 */
package tech.ixnelin.taxi.user.face;

import com.qcloud.qcloudfr_android_sdk.QcloudFrSDK;
import com.qcloud.qcloudfr_android_sdk.sign.QcloudFrSign;

public class QcloudFrSDKUtils {
    /**
     * 2592000 seconds is 30 days, so a signature made at Unix time T expires at T + 2592000.
     */
    protected static int EXPIRED_SECONDS = 2592000;
    public final static String APP_ID = "YOUR_APP_ID";
    // 警告：请将secret保存在安全的地方，切勿把永久密钥下发到手机终端，会导致泄漏
    public final static String SECRET_ID = "YOUR_SECRET_ID";
    public final static String SECRET_KEY = "YOUR_SECRET_KEY";

    private static QcloudFrSDKUtils mQcloudFrUtil = null;
    private QcloudFrSDK mQcloudFrSDK = null;

    private QcloudFrSDKUtils() {
        // appSign writes the signature into this buffer instead of returning it.
        StringBuffer mySign = new StringBuffer("");
        QcloudFrSign.appSign(APP_ID, SECRET_ID, SECRET_KEY,
                System.currentTimeMillis() / 1000 + EXPIRED_SECONDS, "", mySign);

        mQcloudFrSDK = new QcloudFrSDK(APP_ID, mySign.toString());
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static QcloudFrSDKUtils getInstance() {
        if (mQcloudFrUtil == null) {
            mQcloudFrUtil = new QcloudFrSDKUtils();
        }
        return mQcloudFrUtil;
    }

    public QcloudFrSDK getSDK() {
        return mQcloudFrSDK;
    }

    /**
     * Unlike getSDK, whose client keeps the signature made at construction, each call signs again
     * with an expiry counted from now.
     */
    public String getSign() {
        StringBuffer mySign = new StringBuffer("");
        QcloudFrSign.appSign(APP_ID, SECRET_ID, SECRET_KEY,
                System.currentTimeMillis() / 1000 + EXPIRED_SECONDS, "", mySign);

        return mySign.toString();

    }
}
