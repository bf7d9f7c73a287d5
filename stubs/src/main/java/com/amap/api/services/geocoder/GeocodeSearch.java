/*
 * Stand-in for AMap's GeocodeSearch: reverse geocoding answers with the address of the nearest place of
 * the stand-in place list (see Place), on the main looper with 1000 (success).
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.Place;

public class GeocodeSearch {
    /** Coordinates in AMap's own (GCJ-02) system. */
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Place p = Place.nearest(query.getPoint().getLatitude(), query.getPoint().getLongitude());
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(p));
        final OnGeocodeSearchListener l = listener;
        Place.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }
}
