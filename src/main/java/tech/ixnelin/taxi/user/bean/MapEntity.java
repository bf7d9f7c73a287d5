/*
 * Serializable place record with name, address, coordinates, search hint, region code and city,
 * all public fields.
 */
package tech.ixnelin.taxi.user.bean;

import java.io.Serializable;

public class MapEntity implements Serializable {
    public String name;
    public String address;
    public double lat;
    public double lng;
    public String hint;//搜索提示
    public String adCode;
    public String city;

    public MapEntity() {

    }

    public MapEntity(String name, String address, double lat, double lng, String hint) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.hint = hint;
    }
    /**
     * Parameter order puts adCode before hint: new MapEntity("A","B",1.0,2.0,"x","y") stores
     * adCode "x" and hint "y". Fields a constructor skips stay null, or 0.0 for lat and lng.
     */
    public MapEntity(String name, String address, double lat, double lng,String adCode, String hint) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.hint = hint;
        this.adCode = adCode;
    }
    public MapEntity(String name, String address, double lat, double lng,String adCode, String hint,String city) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.hint = hint;
        this.adCode = adCode;
        this.city = city;
    }
}
