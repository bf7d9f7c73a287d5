// Stand-in for the Sina Weibo SDK 3.x AuthInfo (com.sina.weibo.sdk.auth): what a sign-in is for; the stand-in only
// needs the app key.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    private final String appKey;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
