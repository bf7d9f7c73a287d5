/*
 * Stateless static helpers for map and order screens. They post a timeout event, total the first
 * driving route's distance and duration, and map order status codes to a label and color. They
 * also pick a map zoom from the straight-line distance between two points, render a view to a
 * bitmap for a marker icon, place that marker, and check whether a service class is running.
 */
package tech.ixnelin.taxi.user.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;

import java.util.List;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.bean.support.TimeOutEvent;
import tech.ixnelin.taxi.user.utils.LogUtils;

public class AppManager {

    /**
     * Only state 2 posts TimeOutEvent(1) on the default EventBus; every other state does nothing.
     */
    public static void timeOut(int state) {
        switch (state) {
            case 2:
                // 超时
                EventBus.getDefault().post(new TimeOutEvent(1));
                break;

            default:
                break;
        }
    }

    /**
     * 规划线路的距离（公里）
     */
    public static float calculateDistance(DriveRouteResult result) {
        float distance = 0.0f;
        // Only the first route path is summed, so the result must hold at least one path.
        DrivePath drivePath = result.getPaths().get(0);

        List<DriveStep> steps = drivePath.getSteps();

        for (DriveStep step : steps) {
            distance += step.getDistance();
        }

        // Step distances are summed and divided by 1000; steps of 1200 and 800 give 2.0.
        return distance / 1000;
    }

    /**
     * 规划线路的时长
     */
    public static float calculateDuration(DriveRouteResult result) {
        float duration = 0.0f;
        DrivePath drivePath = result.getPaths().get(0);

        List<DriveStep> steps = drivePath.getSteps();

        for (DriveStep step : steps) {
            duration += step.getDuration();
        }

        // Unlike calculateDistance, the sum is returned unscaled, in the units the steps report.
        return duration;
    }

    /**
     * Each known status sets both label and color. Statuses 7 and 10 share the same label and
     * gray. Any code without a case, such as 9, leaves the view unchanged.
     */
    public static void setStatusText(Context mContext, int status, TextView tvStatus) {
        switch (status) {
            case 0:
                tvStatus.setText(mContext.getResources().getString(R.string.travel_yiquxiao));
                tvStatus.setTextColor(Color.GRAY);
                break;

            case 1:
                tvStatus.setText(mContext.getResources().getString(R.string.travel_dengdaijiedan));
                tvStatus.setTextColor(Color.GRAY);
                break;

            case 2:
                tvStatus.setText(mContext.getResources().getString(R.string.travel_dengdaijiejia));
                tvStatus.setTextColor(Color.parseColor("#ffba27"));
                break;

            case 3:
                tvStatus.setText(mContext.getResources().getString(R.string.travel_yijingjieke));
                tvStatus.setTextColor(Color.GREEN);
                break;

            case 4:
                tvStatus.setText(mContext.getResources().getString(R.string.travel_daodaqidian));
                tvStatus.setTextColor(Color.rgb(255, 97, 0));
                break;

            case 5:
                tvStatus.setText(mContext.getResources().getString(R.string.travel_daizhifu));
                tvStatus.setTextColor(Color.rgb(255, 97, 0));
                break;

            case 6:
                tvStatus.setText(mContext.getResources().getString(R.string.travel_daipingjia));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.common_text_yellow));
                break;

            case 7:
                tvStatus.setText(mContext.getResources().getString(R.string.travel_yiwancheng));
                tvStatus.setTextColor(Color.rgb(169, 169, 169));
                break;

            case 8:
                tvStatus.setText(mContext.getResources().getString(R.string.travel_sijiquxiaodingdan));
                tvStatus.setTextColor(Color.rgb(169, 169, 169));
                break;

            case 10:
                tvStatus.setText(mContext.getResources().getString(R.string.travel_yiwancheng));
                tvStatus.setTextColor(Color.rgb(169, 169, 169));
                break;
            case 11:
                tvStatus.setText(mContext.getResources().getString(R.string.travel_daodazhongdian));
                tvStatus.setTextColor(Color.rgb(255, 97, 0));
                break;
            case 12:
                tvStatus.setText(mContext.getResources().getString(R.string.travel_dengdaiyuyue));
                tvStatus.setTextColor(Color.RED);
                break;
        }
    }

    /**
     * 设置地图缩放level
     */
    public static void setZoomLevel(AMap aMap, LatLng start_latlng, LatLng end_latlng) {
        // If either point is null, the camera is left where it was.
        if (start_latlng != null && end_latlng != null) {
            //起点、终点距离
            float distance = AMapUtils.calculateLineDistance(start_latlng, end_latlng) / 1000;
            //地图缩放level
            int zoom_level = 8;

            // Each pass raises the level by one before the test, so levels run from 9 to 13. A
            // distance of 25 km stops at i=20 with level 9, 12 km stops at i=10 with level 11, and
            // 0 km runs all five passes to reach 13.
            for (int i = 20; i >= 0; i -= 5) {
                zoom_level += 1;
                if (distance > i) {
                    break;
                }
            }
            LogUtils.i("oklog", "distance=" + distance + "," + "level=" + zoom_level);

            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom_level));
        }
    }

    /**
     * view转bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view measure at its own wanted size, with no limits from a
        // parent.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        // Layout must follow measure so the view has bounds before its drawing cache is built.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 画标记
     */
    public static Marker drawMarkerOnMap(AMap aMap, LatLng latLng, Bitmap bitmap) {
        if (aMap != null && latLng != null) {
            // Anchor (0.5, 1) puts the icon's bottom center on the position, so the icon sits
            // above the point.
            MarkerOptions markerOptions = new MarkerOptions()
                    .anchor(0.5f, 1f)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));

            return aMap.addMarker(markerOptions);
        }
        // A null map or position adds nothing and returns null, so callers must check the result.
        return null;
    }

    /**
     * Compares the fully qualified class name with every running service. Integer.MAX_VALUE asks
     * for the whole list, and the loop does not stop at the first match.
     */
    public static boolean isServiceRunning(Context mContext, Class mClass) {
        boolean ret = false;
        String className = mClass.getName();
        ActivityManager am = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = am
                .getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : services) {
            if (className.equals(service.service.getClassName())) {
                ret = true;
            }
        }
        return ret;
    }
}
