/*
 * Mutable holder that pairs a city name's pinyin string with an integer position. The constructor
 * sets both values, and each value has a plain getter and setter.
 */
package tech.ixnelin.taxi.user.widget.carspecial.newroute.bean;

public class CityPinyinBean {
    private String cityNamePinyin;
    private int cityPosition;
    public CityPinyinBean(String cityNamePinyin, int cityPosition) {
        this.cityNamePinyin = cityNamePinyin;
        this.cityPosition = cityPosition;
    }
    public String getCityNamePinyin() {
        return cityNamePinyin;
    }
    public void setCityNamePinyin(String cityNamePinyin) {
        this.cityNamePinyin = cityNamePinyin;
    }
    public int getCityPosition() {
        return cityPosition;
    }
    public void setCityPosition(int cityPosition) {
        this.cityPosition = cityPosition;
    }
}
