// Stand-in for the Sina Weibo SDK 3.x IWeiboShareAPI (com.sina.weibo.sdk.api.share): the share entry point.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {
    boolean registerApp();

    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);
}
