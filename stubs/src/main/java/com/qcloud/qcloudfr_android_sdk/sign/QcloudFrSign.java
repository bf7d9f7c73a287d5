// Stand-in for Tencent Qcloud's face-recognition SDK signer (com.qcloud.qcloudfr_android_sdk.sign.QcloudFrSign):
// builds the app sign of Tencent Cloud's published scheme, base64(HMAC-SHA1(secretKey, plain) + plain) with
// plain = "a=<appId>&k=<secretId>&e=<expired>&t=<now>&r=<random>&u=<userId>". Returns 0, or -1 for missing input.
package com.qcloud.qcloudfr_android_sdk.sign;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class QcloudFrSign {

    private QcloudFrSign() {
    }

    public static int appSign(String appId, String secretId, String secretKey, long expired, String userId, StringBuffer mySign) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(secretId) || TextUtils.isEmpty(secretKey)) {
            return -1;
        }
        String plain = "a=" + appId + "&k=" + secretId + "&e=" + expired + "&t=" + System.currentTimeMillis() / 1000
                + "&r=" + Math.abs(new Random().nextInt()) + "&u=" + (userId == null ? "" : userId);
        Charset utf8 = Charset.forName("UTF-8");
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(utf8), "HmacSHA1"));
            byte[] hmac = mac.doFinal(plain.getBytes(utf8));
            byte[] plainBytes = plain.getBytes(utf8);
            byte[] all = new byte[hmac.length + plainBytes.length];
            System.arraycopy(hmac, 0, all, 0, hmac.length);
            System.arraycopy(plainBytes, 0, all, hmac.length, plainBytes.length);
            mySign.append(Base64.encodeToString(all, Base64.NO_WRAP));
            return 0;
        } catch (GeneralSecurityException e) {
            return -1;
        }
    }
}
