/*
 * Static helpers that turn a string into an int, long, float or double. Each returns zero instead
 * of throwing when the input is null, empty or rejected by the matching JDK parse method.
 */
package tech.ixnelin.taxi.user.widget.carspecial.sidebar;

import android.text.TextUtils;

public class NumberParseTool {
    public static int parseInt(String value) {
        int num = 0;
        // TextUtils.isEmpty covers both null and "", so neither reaches the parser. Out-of-range
        // text such as "99999999999" for an int also throws NumberFormatException and so yields 0.
        if (!TextUtils.isEmpty(value)) {
            try {
                num = Integer.parseInt(value);
            } catch (NumberFormatException e) {
            }
        }
        return num;
    }

    public static long parseLong(String value) {
        long num = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                num = Long.parseLong(value);
            } catch (NumberFormatException e) {
            }
        }
        return num;
    }

    public static float parseFloat(String value) {
        float num = 0f;
        // Unlike the integer parsers, Float.parseFloat and Double.parseDouble trim surrounding
        // whitespace and accept exponent forms such as "1e3".
        if (!TextUtils.isEmpty(value)) {
            try {
                num = Float.parseFloat(value);
            } catch (NumberFormatException e) {

            }
        }
        return num;
    }

    public static double parseDouble(String value) {
        double num = 0.0;
        if (!TextUtils.isEmpty(value)) {
            try {
                num = Double.parseDouble(value);
            } catch (NumberFormatException e) {

            }
        }
        return num;
    }
}
