/* Stand-in for AMap's Tip: one input suggestion, a place with its id, point, district and address. */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Place;

public class Tip {
    private final Place place;

    Tip(Place place) {
        this.place = place;
    }

    public String getPoiID() {
        return place.id;
    }

    public LatLonPoint getPoint() {
        return new LatLonPoint(place.lat, place.lng);
    }

    public String getName() {
        return place.name;
    }

    /** Province (if any), city and district, e.g. 广东省深圳市南山区. */
    public String getDistrict() {
        return place.district;
    }

    public String getAddress() {
        return place.address;
    }
}
