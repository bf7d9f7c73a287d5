/*
 * Static helpers for logging, short toasts and turning a numeric timestamp string into formatted
 * local time.
 */
package com.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具：日志、吐司、时间戳格式化
 */
public class UsualTools {

    private static final String TAG = "UsualTools";

    public static void showPrintMsg(String msg) {
        // String.valueOf turns a null message into the text "null", which Log would otherwise
        // reject.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 时间戳转日期，如 ("1512345678", "yyyy-MM-dd HH:mm") 得到 "2017-12-04 08:01"（本机时区）。
     * 10 位及以下按秒，更长的按毫秒；空串返回 ""，不是数字的原样返回。
     */
    public static String TimestampToDate(String timestamp, String format) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        long time;
        try {
            // The text is trimmed before parsing, so surrounding spaces are accepted; decimals or
            // values outside long range go to the catch below.
            time = Long.parseLong(timestamp.trim());
        } catch (NumberFormatException e) {
            return timestamp;
        }
        // The length of the trimmed text decides the unit: "1512345678000" has 13 digits and is
        // used unchanged as milliseconds.
        if (timestamp.trim().length() <= 10) {
            time *= 1000;
        }
        // A new formatter on each call means no SimpleDateFormat is shared across threads; an
        // invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }
}
