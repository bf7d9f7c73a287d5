/* Stand-in for AMap's CameraUpdateFactory: camera moves to a point, a zoom level, a position or a bounding box. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                return new CameraPosition(c.target, zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                return position;
            }
        };
    }

    /** Centres the box and takes the largest zoom at which it fits inside the map less padding on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                double lat = (bounds.southwest.latitude + bounds.northeast.latitude) / 2;
                double lng = (bounds.southwest.longitude + bounds.northeast.longitude) / 2;
                double dLat = (bounds.northeast.latitude - bounds.southwest.latitude) / Math.cos(Math.toRadians(lat));
                double dLng = bounds.northeast.longitude - bounds.southwest.longitude;
                double w = Math.max(1, width - 2 * padding), h = Math.max(1, height - 2 * padding);
                // Pixels per degree at zoom z are 2^z * Projection.PX_PER_DEGREE_AT_ZOOM_0.
                double scale = Math.min(dLng > 0 ? w / dLng : Double.MAX_VALUE, dLat > 0 ? h / dLat : Double.MAX_VALUE);
                float zoom = (float) (Math.log(scale / Projection.PX_PER_DEGREE_AT_ZOOM_0) / Math.log(2));
                return new CameraPosition(new LatLng(lat, lng), zoom, c.tilt, c.bearing);
            }
        };
    }
}
