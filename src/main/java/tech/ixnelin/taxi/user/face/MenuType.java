/*
 * Holds three int codes from 101 to 103 and two group-name strings as shared constants.
 */
package tech.ixnelin.taxi.user.face;

public class MenuType {
    public static final int MENU_FACE_DETECT = 101;
    public static final int MENU_FACE_VERIFY = 102;
    public static final int MENU_FACE_IDENTIFY = 103;

    public static final String USER_GROUP = "userGroup";
    public static final String SAMPLE_GROUP = "allstarGroup";
}
