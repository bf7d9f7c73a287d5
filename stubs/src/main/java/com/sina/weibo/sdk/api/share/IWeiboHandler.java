// Stand-in for the Sina Weibo SDK 3.x IWeiboHandler (com.sina.weibo.sdk.api.share): receivers of Weibo's answers.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResp);
    }
}
