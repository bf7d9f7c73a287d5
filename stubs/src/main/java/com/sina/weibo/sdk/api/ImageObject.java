// Stand-in for the Sina Weibo SDK 3.x ImageObject (com.sina.weibo.sdk.api): the image part of a Weibo message, kept as
// JPEG bytes.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject {

    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        }
        imageData = out.toByteArray();
    }
}
