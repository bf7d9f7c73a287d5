// Stand-in for the Sina Weibo SDK 3.x SsoHandler (com.sina.weibo.sdk.auth.sso): plain sign-in stand-in. There is no
// Weibo account to sign in with here, so authorize reports (on the main looper) an exception when the app key is
// missing and otherwise that the user cancelled.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

    private final String appKey;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        appKey = authInfo.getAppKey();
    }

    public void authorize(final WeiboAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appKey)) {
                    listener.onWeiboException(new WeiboException("app key is empty"));
                } else {
                    listener.onCancel();
                }
            }
        });
    }

    /** authorize answers at once here, so no result of the client app is waiting to be handed on. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
