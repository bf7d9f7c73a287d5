package tech.ixnelin.taxi.user.utils;

public class RegexUtil {

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isPhoneNumber(CharSequence number) {
        return number != null && number.toString().matches("1[3-9]\\d{9}");
    }
}
