/* Stand-in for AMap's Projection: screen pixels <-> LatLng, linear around the camera target (map centre). */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Tilt and bearing are ignored in this stub, unlike AMap, whose projection follows a rotated or
 * tilted camera.
 */
public final class Projection {
    /** A 256-pixel world tile spans 360 degrees of longitude at zoom 0. */
    static final double PX_PER_DEGREE_AT_ZOOM_0 = 256 / 360.0;
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    private double pxPerDegreeLng(CameraPosition c) {
        return Math.pow(2, c.zoom) * PX_PER_DEGREE_AT_ZOOM_0;
    }

    public Point toScreenLocation(LatLng p) {
        CameraPosition c = map.getCameraPosition();
        double k = pxPerDegreeLng(c);
        double x = map.width() / 2.0 + (p.longitude - c.target.longitude) * k;
        double y = map.height() / 2.0 - (p.latitude - c.target.latitude) * k / Math.cos(Math.toRadians(c.target.latitude));
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point p) {
        CameraPosition c = map.getCameraPosition();
        double k = pxPerDegreeLng(c);
        double lng = c.target.longitude + (p.x - map.width() / 2.0) / k;
        double lat = c.target.latitude - (p.y - map.height() / 2.0) * Math.cos(Math.toRadians(c.target.latitude)) / k;
        return new LatLng(lat, lng);
    }
}
