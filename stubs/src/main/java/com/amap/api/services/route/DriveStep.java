/* Stand-in for AMap's DriveStep: one leg of a planned drive, with its line, length (metres) and time (seconds). */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Place;

import java.util.Arrays;
import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;

    DriveStep(LatLonPoint from, LatLonPoint to) {
        polyline = Arrays.asList(from, to);
        distance = (float) (Place.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude())
                * RouteSearch.ROAD_FACTOR);
        duration = distance / (RouteSearch.DRIVE_SPEED_KMH / 3.6f);
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }
}
