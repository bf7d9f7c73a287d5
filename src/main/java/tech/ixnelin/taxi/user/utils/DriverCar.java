/*
 * Animates a car marker along driver position points on an AMap, taking one second per segment.
 * ShowMrak resets the index and calls CarFor, which creates the marker once at the first point,
 * sets its icon and starts animateMarker. Each finished segment calls CarFor again for the next
 * point. animGeneration counts route changes so loops for an older list stop, and the bearing
 * helpers supply the rotation.
 */
package tech.ixnelin.taxi.user.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RadioGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.DriverWalkingPositionBean;

/**
 * @describe 小车动画
 */
public class DriverCar {
    private Marker mark;
    public int carNumber = 0; // 车子移动到哪里点
    private Context context;
    private AMap aMap;
    private RadioGroup rg;

    public DriverCar(Context c, AMap aMap, RadioGroup rg) {
        this.context = c;
        this.aMap = aMap;
        this.rg = rg;
    }

    public Marker getMarks() {
        return mark;

    }

    public List<DriverWalkingPositionBean.DataBean> polyline_list;


    public void ShowMrak(List<DriverWalkingPositionBean.DataBean> polyline_list) {
        // Any runnable still posted for the earlier list sees a different generation and returns.
        animGeneration++;
        carNumber = 0;
        this.polyline_list = polyline_list;
        CarFor();
    }

    public void CarFor() {
        if (mark == null) {
            mark = aMap.addMarker(new MarkerOptions().position(setLatLng(polyline_list.get(carNumber).getLatitude(), polyline_list.get(carNumber).getLongitude())));//;通过一组经纬度  绘制出点
        }
        mark.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_car));//车子图标
        animateMarker();
    }

    /*
    移动线
     */
    public void animateMarker() {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final Projection proj = aMap.getProjection();
        Point startPoint = proj.toScreenLocation(mark.getPosition());
        // The start point is the marker's position taken to integer screen pixels and back, so it
        // can be rounded to the pixel grid.
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final Interpolator interpolator = new LinearInterpolator();//动画效果
        final int generation = animGeneration;
        // The first segment runs from point 0 to point 1; later calls arrive with carNumber
        // already advanced by the finished loop.
        if (carNumber == 0) {
            carNumber++;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (generation != animGeneration) {
                    return;
                }
                // With fewer than two points nothing moves and the loop ends at once.
                if (polyline_list.size() >= 2) {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed / 1000);
                    double lng = t * polyline_list.get(carNumber).getLongitude() + (1 - t) * startLatLng.longitude;
                    double lat = t * polyline_list.get(carNumber).getLatitude() + (1 - t) * startLatLng.latitude;
                    mark.setRotateAngle((float) initialBearing(polyline_list.get(carNumber - 1).getLatitude(), polyline_list.get(carNumber - 1).getLongitude(), polyline_list.get(carNumber).getLatitude(), polyline_list.get(carNumber).getLongitude()));//点的旋转
                    if (lngs != lng || lat != lats) { // 过滤相同得点
                        LatLng mLatLng = new LatLng(lat, lng);
                        mark.setPosition(mLatLng);
                    }
                    lngs = lng;
                    lats = lat;
                    // Reposts every 2 ms until a full second has passed. Once t reaches 1, the
                    // next point is taken only if carNumber is below the last index, so with 4
                    // points the walk stops after carNumber 3.
                    if (t < 1.0) {
                        handler.postDelayed(this, 2);///延迟
                    } else {
                        if (carNumber < (polyline_list.size() - 1)) {
                            // CarFor posts the next loop before carNumber++ runs, but that loop
                            // reads carNumber only when it runs, so it targets the new index.
                            CarFor();
                            mark.setVisible(true);
                            carNumber++;
                        }
                    }
                }
            }
        });
    }

    // 设置点的参数
    public LatLng setLatLng(double lat, double log) {//参数为当前的纬度 经度
        return new LatLng(lat, log);
    }


    public static double initialBearing(double lat1, double long1, double lat2,
                                        double long2) {
        return (_bearing(lat1, long1, lat2, long2) + 360) % 360;
    }


    public static double finalBearing(double lat1, double long1, double lat2,
                                      double long2) {
        // The bearing back from point 2 to point 1, turned 180 degrees: from (0,0) to (0,1) the
        // reverse is -90, giving 90.
        return (_bearing(lat2, long2, lat1, long1) + 180) % 360;
    }

    /**
     * Great-circle initial bearing in degrees, clockwise from north, in -180..180. For (0,0) to
     * (0,1), y is sin 1° and x is 0, so atan2 gives 90, due east.
     */
    private static double _bearing(double lat1, double long1, double lat2, double long2) {
        double degToRad = Math.PI / 180.0;
        lat1 *= degToRad;
        lat2 *= degToRad;
        long1 *= degToRad;
        long2 *= degToRad;

        double y = Math.sin(long2 - long1) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(long2 - long1);

        return Math.atan2(y, x) * 180 / Math.PI;
    }


    private double lngs;
    private double lats;
    private int animGeneration;
}
