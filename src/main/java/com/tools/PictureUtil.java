/*
 * Turns a drawable resource id into a Bitmap. Real bitmaps are decoded directly, and anything else
 * is rendered from its Drawable onto a new canvas.
 */
package com.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * 图片工具
 */
public class PictureUtil {

    /**
     * 以省内存的方式读取本地资源的图片（RGB_565）。不是位图的资源（如 shape）按其固有大小画成位图，
     * 没有固有大小时画成 48×48。
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel and has no alpha channel, so decoded images lose any
        // transparency.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, opt);
        if (bitmap != null) {
            return bitmap;
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
        // ARGB_8888 keeps transparency, which drawn shapes and icons need.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A Drawable paints only inside its bounds, so without this call nothing would appear on
        // the bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
