/* Stand-in for AMap's AMapUtils: straight-line (great-circle) distance between two points. */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.Place;

public final class AMapUtils {
    private AMapUtils() {
    }

    /** Metres, by the haversine formula. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        return (float) Place.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}
