package tech.ixnelin.taxi.user.widget.carspecial.sidebar;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese text by GB2312 code: the 3755 level-1 characters of GB2312 (rows 16
 * to 55) are ordered by pinyin, so the first character of each initial marks where its range
 * starts. Characters outside that set (Latin, digits, level-2 characters) are kept as they are.
 */
public class CharacterParser {

    /** The first level-1 character of each initial, in code order (no words start with i, u, v). */
    private static final String FIRSTS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";
    /** One past the last level-1 code (座, row 55 cell 89). */
    private static final int LEVEL1_END = 5590;
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static final CharacterParser INSTANCE = new CharacterParser();

    private final int[] starts = new int[FIRSTS.length()];

    private CharacterParser() {
        for (int i = 0; i < starts.length; i++) {
            starts[i] = code(FIRSTS.charAt(i));
        }
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /** Row * 100 + cell of a GB2312 character, -1 for one-byte or unmapped characters. */
    private static int code(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length < 2) {
            return -1;
        }
        return ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
    }

    /** Each Chinese character replaced by its lower-case initial: "北京" gives "bj". */
    public String getSelling(String chs) {
        StringBuilder result = new StringBuilder();
        for (char c : chs.toCharArray()) {
            int code = code(c);
            int i = starts.length - 1;
            while (i >= 0 && code < starts[i]) {
                i--;
            }
            result.append(i >= 0 && code < LEVEL1_END ? INITIALS.charAt(i) : c);
        }
        return result.toString();
    }
}
