// Stand-in for the Sina Weibo SDK 3.x WeiboShareSDK (com.sina.weibo.sdk.api.share): plain share stand-in. The message
// text goes to the Weibo client (package com.sina.weibo) as an ordinary ACTION_SEND; without that client, or without
// an app key or a text, sendRequest answers false.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return !TextUtils.isEmpty(appKey);
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
                if (TextUtils.isEmpty(appKey) || request.multiMessage == null || request.multiMessage.textObject == null) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.sina.weibo")
                        .putExtra(Intent.EXTRA_TEXT, request.multiMessage.textObject.text);
                if (intent.resolveActivity(activity.getPackageManager()) == null) {
                    return false;
                }
                activity.startActivity(intent);
                return true;
            }
        };
    }
}
