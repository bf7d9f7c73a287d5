// Stand-in for the Sina Weibo SDK 3.x TextObject (com.sina.weibo.sdk.api): the text part of a Weibo message.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
