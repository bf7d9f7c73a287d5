/*
 * Stand-in for AMap's AMapLocationClient: there is no device to locate, so each startLocation reports
 * one fix, on the main looper, taken from the system property amap.location =
 * "lat,lng[,address[,city[,cityCode[,adCode]]]]" (fields left out come from the nearest place of the
 * stand-in place list, see Place); without the property the fix is the first place of that list.
 * Error code 0. A restart before the fix is delivered replaces it; stopLocation drops it.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Place;

public class AMapLocationClient {
    private static final String LOCATION_PROPERTY = "amap.location";
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(fix());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The option's mode and interval do not change a fix read from the setting; one fix per start. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stopLocation() {
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation fix() {
        String setting = System.getProperty(LOCATION_PROPERTY, "").trim();
        String[] f = setting.isEmpty() ? new String[0] : setting.split(",", 6);
        Place first = Place.all().get(0);
        double lat = f.length >= 2 ? Double.parseDouble(f[0].trim()) : first.lat;
        double lng = f.length >= 2 ? Double.parseDouble(f[1].trim()) : first.lng;
        Place near = Place.nearest(lat, lng);
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.errorCode = 0;
        location.address = f.length > 2 ? f[2].trim() : near.formatAddress();
        location.city = f.length > 3 ? f[3].trim() : near.city;
        location.cityCode = f.length > 4 ? f[4].trim() : near.cityCode;
        location.adCode = f.length > 5 ? f[5].trim() : near.adCode;
        return location;
    }
}
