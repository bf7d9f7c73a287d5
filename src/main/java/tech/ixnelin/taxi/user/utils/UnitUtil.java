package tech.ixnelin.taxi.user.utils;

import java.util.Random;

public class UnitUtil {

    private static final Random RANDOM = new Random();

    /** A fresh jpg file name from the time and a random number. */
    public static String randName() {
        return "IMG_" + System.currentTimeMillis() + "_" + RANDOM.nextInt(10000) + ".jpg";
    }
}
