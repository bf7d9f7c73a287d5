package tech.ixnelin.taxi.user.utils;

public class NumberUtils {

    /** Drops trailing zeros of a decimal and then a trailing dot: "12.50" gives "12.5", "12.00" gives "12". */
    public static String subZeroAndDot(String number) {
        if (number != null && number.indexOf('.') > 0) {
            number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return number;
    }
}
