// Stand-in for the Sina Weibo SDK 3.x BaseResponse (com.sina.weibo.sdk.api.share): Weibo's answer to a share request.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
}
