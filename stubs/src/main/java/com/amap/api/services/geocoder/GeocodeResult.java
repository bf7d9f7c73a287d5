/* Stand-in for AMap's GeocodeResult: named by OnGeocodeSearchListener only; forward geocoding is not called. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
    GeocodeResult() {
    }
}
