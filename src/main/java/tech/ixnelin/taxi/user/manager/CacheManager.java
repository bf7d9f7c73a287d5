/*
 * Keeps the user's profile, language, city, home and company addresses and VIP reminder values in
 * SharedPreferencesUtil. Each call reads or writes the stored value, with no copy held in memory.
 * Login state is derived from the stored user id, which clearUserInfo blanks along with the rest
 * of the profile and both address texts. Each address is split across four keys, with coordinates
 * held as text and parsed back into a MapEntity.
 */
package tech.ixnelin.taxi.user.manager;

import tech.ixnelin.taxi.user.bean.MapEntity;
import tech.ixnelin.taxi.user.utils.SharedPreferencesUtil;

public class CacheManager {
    /**
     * volatile makes the double-checked lock in getInstance see a fully built instance from any
     * thread.
     */
    private volatile static CacheManager singleton;

    private CacheManager() {
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both passed the outer check from making two instances.
     */
    public static CacheManager getInstance() {
        if (singleton == null) {
            synchronized (CacheManager.class) {
                if (singleton == null) {
                    singleton = new CacheManager();
                }
            }
        }
        return singleton;
    }

    /**
     * These strings are the stored preference keys; changing one makes values saved under the old
     * key unreadable.
     */
    public static final String USERID = "USERID";
    public static final String USERNAME = "USERNAME";
    public static final String REALNAME = "REALNAME";
    public static final String NICKNAME = "NICKNAME";
    public static final String AVATER = "AVATER";

    /**
     * Keys for the VIP reminder count, message and text.
     */
    public static final String BUS_NUM = "bus_num";
    public static final String BUS_MSG = "bus_msg";
    public static final String BUS_TEXT = "bus_text";

    public String getUserId() {
        return SharedPreferencesUtil.getInstance().getString(USERID, "");
    }

    public void saveUserId(String userId) {
        SharedPreferencesUtil.getInstance().putString(USERID, userId);
    }

    /**
     * An empty stored id means not logged in; empty is also the default when no id was ever saved.
     */
    public boolean isLogin() {
        return !getUserId().equals("");
    }

    public String getUsername() {
        return SharedPreferencesUtil.getInstance().getString(USERNAME, "");
    }

    public void saveUsername(String username) {
        SharedPreferencesUtil.getInstance().putString(USERNAME, username);
    }

    public String getRealName() {
        return SharedPreferencesUtil.getInstance().getString(REALNAME, "");
    }

    public void saveRealName(String realname) {
        SharedPreferencesUtil.getInstance().putString(REALNAME, realname);
    }

    public String getNickName() {
        return SharedPreferencesUtil.getInstance().getString(NICKNAME, "");
    }

    public void saveNickName(String nickname) {
        SharedPreferencesUtil.getInstance().putString(NICKNAME, nickname);
    }

    public String getAvater() {
        return SharedPreferencesUtil.getInstance().getString(AVATER, "");
    }

    public void saveAvater(String avater) {
        SharedPreferencesUtil.getInstance().putString(AVATER, avater);
    }

    /**
     * Returns TW when no language has been saved.
     */
    public String getLanguage() {
        return SharedPreferencesUtil.getInstance().getString("language", "TW");
    }

    public void saveLanguage(String language) {
        SharedPreferencesUtil.getInstance().putString("language", language);
    }

    /**
     * The city is kept under its own literal key, not one of the constants above.
     */
    public String getCity() {
        return SharedPreferencesUtil.getInstance().getString("data7", "");
    }

    public void saveCity(String city) {
        SharedPreferencesUtil.getInstance().putString("data7", city);
    }

    /**
     * Note the parameter order: the avatar comes before the nickname.
     */
    public void saveUserInfo(String user_id, String username, String realname, String avater, String nickame) {
        saveUserId(user_id);
        saveUsername(username);
        saveRealName(realname);
        saveAvater(avater);
        saveNickName(nickame);
    }

    /**
     * The five user fields and the home and company addresses are blanked; language, city and VIP
     * values stay.
     */
    public void clearUserInfo() {
        saveUserId("");
        saveUsername("");
        saveRealName("");
        saveAvater("");
        saveNickName("");
        SharedPreferencesUtil.getInstance().putString("HOME_ADDRESS", "");
        SharedPreferencesUtil.getInstance().putString("COMPANY_ADDRESS", "");
    }

    /**
     * 保存家的地址
     */
    public void saveHomeAddress(MapEntity entity) {
        // Coordinates are stored as decimal text so getHomeAddress can parse them back with
        // Double.parseDouble.
        SharedPreferencesUtil.getInstance().putString("HOME_LAT", "" + entity.lat);
        SharedPreferencesUtil.getInstance().putString("HOME_LNG", "" + entity.lng);
        SharedPreferencesUtil.getInstance().putString("HOME_ADDRESS", "" + entity.address);
        SharedPreferencesUtil.getInstance().putString("HOME_NAME", "" + entity.name);
    }

    public MapEntity getHomeAddress() {
        MapEntity entity = new MapEntity();

        // Unset coordinates default to 0.0, so a home that was never saved comes back at 0.0, 0.0
        // with an empty address and name.
        String home_lat = SharedPreferencesUtil.getInstance().getString("HOME_LAT", "0.0");
        String home_lng = SharedPreferencesUtil.getInstance().getString("HOME_LNG", "0.0");
        String home_address = SharedPreferencesUtil.getInstance().getString("HOME_ADDRESS", "");
        String home_name = SharedPreferencesUtil.getInstance().getString("HOME_NAME", "");

        // parseDouble throws NumberFormatException if a stored value is not numeric text.
        entity.lat = Double.parseDouble(home_lat);
        entity.lng = Double.parseDouble(home_lng);
        entity.address = home_address;
        entity.name = home_name;
        return entity;
    }

    /**
     * 是否存在家的地址
     */
    public boolean isHomeAddress() {
        // Only the address text is checked. After clearUserInfo this returns false, even though
        // the coordinate and name keys still hold their old values.
        String home_address = SharedPreferencesUtil.getInstance().getString("HOME_ADDRESS", "");
        return !home_address.equals("") ? true : false;
    }

    /**
     * 保存公司的地址
     */
    public void saveCompanyAddress(MapEntity entity) {
        // Uses the same four-key layout as the home address, under keys prefixed with COMPANY_.
        SharedPreferencesUtil.getInstance().putString("COMPANY_LAT", "" + entity.lat);
        SharedPreferencesUtil.getInstance().putString("COMPANY_LNG", "" + entity.lng);
        SharedPreferencesUtil.getInstance().putString("COMPANY_ADDRESS", "" + entity.address);
        SharedPreferencesUtil.getInstance().putString("COMPANY_NAME", "" + entity.name);
    }

    public MapEntity getCompanyAddress() {
        MapEntity entity = new MapEntity();

        // Defaults mirror getHomeAddress: 0.0 coordinates and empty texts when nothing was saved.
        String company_lat = SharedPreferencesUtil.getInstance().getString("COMPANY_LAT", "0.0");
        String company_lng = SharedPreferencesUtil.getInstance().getString("COMPANY_LNG", "0.0");
        String company_address = SharedPreferencesUtil.getInstance().getString("COMPANY_ADDRESS", "");
        String company_name = SharedPreferencesUtil.getInstance().getString("COMPANY_NAME", "");

        entity.lat = Double.parseDouble(company_lat);
        entity.lng = Double.parseDouble(company_lng);
        entity.address = company_address;
        entity.name = company_name;
        return entity;
    }

    /**
     * 是否存在公司的地址
     */
    public boolean isCompanyAddress() {
        // As with isHomeAddress, only the address key decides, so clearUserInfo makes this false.
        String company_address = SharedPreferencesUtil.getInstance().getString("COMPANY_ADDRESS", "");
        return !company_address.equals("") ? true : false;
    }

    /**
     * VIP乘车专车提醒
     */
    public void saveVipOrderNum(String content) {
        // The count arrives as text and is stored as an int. Text "3" stores 3, while non-numeric
        // text throws NumberFormatException and stores nothing.
        SharedPreferencesUtil.getInstance().putInt(BUS_NUM, Integer.parseInt(content));
    }

    public void saveVipOrderMsg(String content) {
        SharedPreferencesUtil.getInstance().putString(BUS_MSG, content);
    }

    public void saveVipOrderText(String content) {
        SharedPreferencesUtil.getInstance().putString(BUS_TEXT, content);
    }

    public int getVipOrderNum() {
        // Returns 5 until a count has been saved.
        return SharedPreferencesUtil.getInstance().getInt(BUS_NUM, 5);
    }

    public String getVipOrderMsg() {
        return SharedPreferencesUtil.getInstance().getString(BUS_MSG, "");
    }

    public String getVipOrderText() {
        return SharedPreferencesUtil.getInstance().getString(BUS_TEXT, "");
    }
}
