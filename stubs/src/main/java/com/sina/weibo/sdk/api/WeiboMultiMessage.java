// Stand-in for the Sina Weibo SDK 3.x WeiboMultiMessage (com.sina.weibo.sdk.api): a message of text and image.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
