package tech.ixnelin.taxi.user.utils;

public class TimeUtil {

    /** True when the first timestamp is not earlier than the second. */
    public static boolean TimeStampCompare(long time, long limit) {
        return time >= limit;
    }
}
