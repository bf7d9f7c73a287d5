/* Stand-in for AMap's RegeocodeAddress: the address found for a point (that of the nearest known place). */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.Place;

public class RegeocodeAddress {
    private final Place place;

    RegeocodeAddress(Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.formatAddress();
    }

    public String getCity() {
        return place.city;
    }

    public String getAdCode() {
        return place.adCode;
    }
}
