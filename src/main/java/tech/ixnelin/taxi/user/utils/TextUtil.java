/*
 * Null-or-empty check and one-decimal formatting; Locale.US keeps a dot as the decimal separator
 * on every device.
 */
package tech.ixnelin.taxi.user.utils;

import java.util.Locale;

public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** One decimal place, rounded: 4.75 gives "4.8". */
    public static String formatNumber(float number) {
        return String.format(Locale.US, "%.1f", number);
    }
}
