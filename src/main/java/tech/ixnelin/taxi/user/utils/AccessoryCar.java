/*
 * Moves one car marker along a list of route points on an AMap, taking one second per segment.
 * ShowMrak resets the walk and calls CarFor, which creates the marker at the first point if needed
 * and starts animateMarker. At the end of each segment the animation calls CarFor again for the
 * next point. animationGeneration rises on each ShowMrak so runnables of an older route stop, and
 * the static bearing helpers turn each segment into the marker's rotation.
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
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.NearDriverPositionBean;

/**
 * 标记车  线从提供乘客到打车点
 */
public class AccessoryCar {
    private Marker mark;
    public int carNumber = 0; // 车子移动到哪里点
    private Context context;
    private AMap aMap;
    private RadioGroup rg;
    private LatLng mLatLng;
    private LatLng mLatLng2 = null;

    public AccessoryCar(Context c, AMap aMap, RadioGroup rg) {
        this.context = c;
        this.aMap = aMap;
        this.rg = rg;
    }

    public Marker getMarks() {
        return mark;

    }

    public List<NearDriverPositionBean.DataBean.LineBean> polyline_list;


    public void ShowMrak(List<NearDriverPositionBean.DataBean.LineBean> polyline_list) {
        // Raising the generation makes any runnable still posted for the previous list return on
        // its next run.
        animationGeneration++;
        carNumber = 0;
        this.polyline_list = polyline_list;
        CarFor();
    }

    public void CarFor() {
        if (mark == null) {
            // Only runs when no marker exists yet, so polyline_list must hold at least one point
            // then; later calls keep the marker where it is.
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
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final Interpolator interpolator = new LinearInterpolator();//动画效果
        // Captured so the loop can tell whether ShowMrak replaced the route. The runnable reads
        // carNumber when it runs, not here, so the carNumber++ after CarFor is seen by the new
        // loop. With three points: the marker starts at p0, carNumber becomes 1, and it moves from
        // p0 to p1 over 1 s. CarFor then posts the next loop and carNumber becomes 2, moving it
        // from p1 to p2. After that 2 < 2 fails and it stops.
        final int generation = animationGeneration;
        if (carNumber == 0) {
            carNumber++;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (generation != animationGeneration) {
                    return;
                }
                if (polyline_list.size() >= 2) {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    // LinearInterpolator returns its input, so t is the elapsed seconds: 0.5 after
                    // 500 ms puts the marker halfway from startLatLng to the target.
                    float t = interpolator.getInterpolation((float) elapsed / 1000);
                    double lng = t * polyline_list.get(carNumber).getLongitude() + (1 - t) * startLatLng.longitude;
                    double lat = t * polyline_list.get(carNumber).getLatitude() + (1 - t) * startLatLng.latitude;
                    // Rotation follows the bearing of the current segment, from point carNumber-1
                    // to carNumber, not the marker's momentary motion.
                    mark.setRotateAngle((float) initialBearing(polyline_list.get(carNumber - 1).getLatitude(), polyline_list.get(carNumber - 1).getLongitude(), polyline_list.get(carNumber).getLatitude(), polyline_list.get(carNumber).getLongitude()));//点的旋转
                    if (lngs != lng || lat != lats) {
                        mLatLng = new LatLng(lat, lng);// 实时距离数据
                        if (mLatLng2 != null) {
                            float s =   AMapUtils.calculateLineDistance(mLatLng, mLatLng2);
                            // AMapUtils gives the distance in metres; only a gap above 30 keeps
                            // the interpolated point, otherwise the marker goes to mLatLng2.
                            if (s > 30) { //判断实时数据距离是否大于网络请求的距离 30
                                mark.setPosition(mLatLng);
                            } else {
                                //网络请求 没有延迟
                                mark.setPosition(mLatLng2);
                            }
                        } else {
                            mLatLng = new LatLng(lat, lng);
                            mark.setPosition(mLatLng);
                        }
                    }
                    lngs = lng;
                    lats = lat;
                    if (t < 1.0) {
                        handler.postDelayed(this, 2);///延迟
                    } else {
                        if (carNumber < (polyline_list.size() - 1)) {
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
        // atan2 yields -180..180 degrees; adding 360 and taking the remainder maps it into 0..360,
        // so -90 becomes 270.
        return (_bearing(lat1, long1, lat2, long2) + 360) % 360;
    }


    public static double finalBearing(double lat1, double long1, double lat2,
                                      double long2) {
        return (_bearing(lat2, long2, lat1, long1) + 180) % 360;
    }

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
    private int animationGeneration = 0;
}
