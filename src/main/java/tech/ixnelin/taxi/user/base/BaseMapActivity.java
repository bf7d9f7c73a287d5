/*
 * Base map screen: it sets up the map, keeps a location client running, reverse geocodes the map
 * center whenever the camera stops, and hands the results to abstract hooks that subclasses
 * implement. onCreate creates the MapView, requests permissions and calls initMap, which registers
 * this class as the camera, location-source and info-window handler and then starts location. The
 * first successful fix centers the camera, fills the city fields and triggers getDefaultRegion,
 * while every fix with positive coordinates is copied into MyApplication and posted on EventBus.
 * MapView lifecycle calls are forwarded from the activity's own lifecycle methods.
 */
package tech.ixnelin.taxi.user.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.HashMap;
import java.util.Map;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.app.MyApplication;
import tech.ixnelin.taxi.user.event.CurLocationEvent;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.utils.PermissionUtil;
import tech.ixnelin.taxi.user.utils.LogUtils;

public abstract class BaseMapActivity extends BaseActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnCameraChangeListener, RouteSearch.OnRouteSearchListener, LocationSource, AMap.InfoWindowAdapter {
    public static final String TAG = "BaseMapActivity";
    /**
     * Used for both permission requests in onCreate and matched as the first case in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    protected static final int PHONE_PERMISSION_REQUEST_CODE = 10001;
    protected static final int PHONE_PERMISSION_REQUEST_READ_CONTACTS = 10002;
    protected MapView mapView;
    protected AMap aMap;
    @Bind(R.id.iv_position)
    protected ImageView ivPosition;
    /**
     * Stays true until the first successful fix; only that fix moves the camera and fills the city
     * fields, and it is protected so subclasses can read or reset it.
     */
    protected boolean isFirstLocation = true;
    /**
     * Set by activate and cleared by deactivate.
     */
    private LocationSource.OnLocationChangedListener listener;
    protected AMapLocationClient mlocationClient;
    protected AMapLocationClientOption mLocationOption;
    protected RouteSearch mRouteSearch;
    /**
     * cityCode, city, address and adCode stay empty strings until the first successful fix fills
     * them.
     */
    protected String cityCode = "";
    protected String city = "";
    protected String address = "";
    protected String adCode = "";
    private GeocodeSearch geocodeSearch;
    /**
     * Holds only the first successful fix; later fixes never replace it.
     */
    protected Location mLocation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById runs right after super.onCreate, so the content view that holds R.id.map
        // must already be in place by then.
        mapView = (MapView) findViewById(R.id.map);
        // The MapView receives the saved state here, before initMap asks it for the map.
        mapView.onCreate(savedInstanceState);
        // Both requests use REQUEST_CODE_ASK_PERMISSIONS, so their results reach the first case of
        // onRequestPermissionsResult.
        PermissionUtil.checkAndRequestPermission(this, "android.permission.ACCESS_COARSE_LOCATION", REQUEST_CODE_ASK_PERMISSIONS);
        PermissionUtil.checkAndRequestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", REQUEST_CODE_ASK_PERMISSIONS);
        initMap();
    }


    /**
     * Runs from onCreate and again after location permission is granted; aMap is fetched only
     * once, but the geocode and route searchers are rebuilt and registered again on every call.
     */
    protected void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        // Animated zoom to level 18, the same level used when a fix centers the camera.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(18));

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

        // After this, camera moves reach onCameraChange and onCameraChangeFinish, and the map can
        // call activate and deactivate on this class.
        aMap.setOnCameraChangeListener(this);
        aMap.setLocationSource(this);
        aMap.setInfoWindowAdapter(this);

        // startLocation also runs from activate; it builds a client only when none exists, so a
        // later call just restarts the existing one.
        startLocation();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Fires repeatedly while the camera moves; the address lookup waits for
        // onCameraChangeFinish.
        onCameraChangedResult();
    }

    protected abstract void onCameraChangedResult();

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LogUtils.i("dali", "onCameraChangeFinish" + "=" + cameraPosition.target.latitude + "," + cameraPosition.target.longitude);
        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // Asks for the address within 50 meters of the new map center; the answer arrives later in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }


    /**
     * 地图自适应，显示两个点
     */
    public void zoomToSpan(double slat, double slng, double elat, double elng) {
        LatLng slatLng = new LatLng(slat, slng);
        LatLng elatLng = new LatLng(elat, elng);
        if (slatLng != null && elatLng != null) {
            // Before initMap has run, aMap is null and the call does nothing.
            if (aMap != null) {
                LatLngBounds bounds = getLatLngBounds(slatLng, elatLng);
                // The 150 pixel padding keeps both points away from the screen edges.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
                AppManager.setZoomLevel(aMap, slatLng, elatLng);
            }
        }
    }

    /**
     * The builder returns the smallest box holding both points, so their order does not matter;
     * for example, (30, 120) and (31, 121) give southwest (30, 120) and northeast (31, 121).
     */
    protected LatLngBounds getLatLngBounds(LatLng latLng1, LatLng latLng2) {
        LatLngBounds.Builder b;
        b = LatLngBounds.builder();
        b.include(new LatLng(latLng1.latitude, latLng1.longitude));
        b.include(new LatLng(latLng2.latitude, latLng2.longitude));
        return b.build();
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only result code 1000 reaches the subclass; any other code is dropped without notice.
        if (rCode == 1000) {
            onRegeocodeSearchedResult(regeocodeResult);
        }
    }

    protected abstract void onRegeocodeSearchedResult(RegeocodeResult result);

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        LogUtils.i("dali", "activate");
        // The listener is kept until deactivate clears it.
        listener = onLocationChangedListener;
        startLocation();
    }

    /**
     * A client is created and configured only when none exists; once deactivate has destroyed and
     * cleared it, the next call builds a fresh one.
     */
    protected void startLocation() {
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The interval is in milliseconds, so repeated fixes arrive about every 100 seconds.
            mLocationOption.setInterval(100000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//启动定位
        } else {
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        LogUtils.i("dali", "deactivate");
        // The client is stopped, destroyed and set to null, so a later activate starts from
        // scratch.
        listener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        // Uses the same rule as reverse geocoding: only result code 1000 is passed on.
        if (rCode == 1000) {
            onDriveRouteSearchedResult(driveRouteResult);
        }
    }

    /**
     * 驾车路线搜索回调
     */
    protected abstract void onDriveRouteSearchedResult(DriveRouteResult result);

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Both adapter methods return null, so the map does not get a custom info window from this
        // class.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The subclass hook runs first, for every callback, including null results and results
        // with an error code.
        onLocationChangedResult(aMapLocation);
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {


            // Only the first fix with error code 0 gets here; the flag is cleared inside, so later
            // fixes skip the camera move and the field updates.
            if (isFirstLocation) {
                mLocation = aMapLocation;
                updateToNewLocation(aMapLocation);
                isFirstLocation = false;
                setCenterCity(aMapLocation.getCity());
                cityCode = aMapLocation.getCityCode();
                adCode = aMapLocation.getAdCode();
                city = aMapLocation.getCity();
                address = aMapLocation.getAddress();

                // The city is also stored through CacheManager, so it is kept beyond this
                // activity's own fields.
                CacheManager.getInstance().saveCity(city);

                //获取 默认 区域 开通的 城市
                getDefaultRegion(city);
            }

            Log.i("dali",aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
            // Only fixes whose latitude and longitude are both above 0.01 are published; for
            // example, a fix at (0, 0) or at a negative longitude is logged but never stored in
            // MyApplication or posted.
            if (aMapLocation.getLatitude() > 0.01 && aMapLocation.getLongitude() > 0.01) {
                MyApplication.startLat = aMapLocation.getLatitude();
                MyApplication.startlng = aMapLocation.getLongitude();
                MyApplication.LOCATION_ADDRESS = aMapLocation.getAddress();
                // Subscribers receive the address, the coordinates and the city of this fix.
                EventBus.getDefault().post(new CurLocationEvent(MyApplication.LOCATION_ADDRESS, aMapLocation.getAddress(),aMapLocation.getLatitude(), aMapLocation.getLongitude(),aMapLocation.getCity()));
            }
        }
    }


    /**
     * 在地图上显示当前经纬度
     */
    protected void updateToNewLocation(Location location) {
        // Jumps without animation to zoom 18 with tilt 0 and bearing 0; a null location leaves the
        // camera as it is.
        if (location != null) {
            LogUtils.i("dali", "updateToNewLocation-Location");
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(location.getLatitude(),
                            location.getLongitude()), 18, 0, 0)));
        }
    }

    /**
     * Same camera jump as the Location version, but it takes a map coordinate.
     */
    protected void updateToNewLocation(LatLng latlng) {
        if (latlng != null) {
            LogUtils.i("dali", "updateToNewLocation-latlng");
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    latlng, 18, 0, 0)));
        }
    }

    public LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * Moves the view 50 pixels up over 200 ms, then plays the move once in reverse, so the view
     * comes back down after 400 ms in total.
     */
    protected void startPositionAnim(ImageView v) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -50);
        translateAnimation.setDuration(200);
        translateAnimation.setRepeatCount(1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        v.setAnimation(translateAnimation);
        v.startAnimation(translateAnimation);
    }


    /**
     * 定位回调方法
     */
    protected abstract void onLocationChangedResult(AMapLocation location);

    /**
     * 初始化后才会调用
     *
     * @param city 默认城市
     */
    protected abstract void getDefaultRegion(String city);

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView's state is saved into the same bundle that onCreate later passes back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The null checks guard the lifecycle methods in case onCreate did not get as far as
        // assigning mapView.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }

        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Both entries start as granted, so a permission missing from the result keeps its
                // default.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                // Each result not matched to the fine-location constant overwrites the coarse
                // entry, so when several such results arrive, the last one is kept.
                for (int i = 0; i < permissions.length; i++)
                    if (permissions[i] == Manifest.permission.ACCESS_FINE_LOCATION) {
                        perms.put(Manifest.permission.ACCESS_FINE_LOCATION, grantResults[i]);
                    } else {
                        perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, grantResults[i]);
                    }
                // The coarse-location entry, the one onCreate asks for, decides the outcome.
                // PERMISSION_GRANTED is 0.
                if (perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Log.e(TAG, "onRequestPermissionsResult: ");
                    // The old client is destroyed and cleared, so startLocation inside initMap
                    // builds a new one.
                    if (mlocationClient != null) {
                        mlocationClient.onDestroy();
                    }
                    mlocationClient=null;
                    initMap();
                }
                break;
            default:
                break;
        }
    }
}
