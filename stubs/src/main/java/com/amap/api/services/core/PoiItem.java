/* Stand-in for AMap's PoiItem: one place found by a POI search. */
package com.amap.api.services.core;

public class PoiItem {
    private final Place place;

    public PoiItem(Place place) {
        this.place = place;
    }

    public String getTitle() {
        return place.name;
    }

    /** The street address, without city or district. */
    public String getSnippet() {
        return place.address;
    }

    public String getCityName() {
        return place.city;
    }

    public String getAdCode() {
        return place.adCode;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.lat, place.lng);
    }
}
