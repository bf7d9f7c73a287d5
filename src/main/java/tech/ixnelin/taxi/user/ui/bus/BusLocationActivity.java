/*
 * Shows where the bus for an order is now on the map. initDatas attaches the presenter and asks
 * for the position of the order ID passed under "order_id". result parses the returned latitude
 * and longitude strings, puts a car marker there and fits the camera around every position
 * received so far. The map, geocoding and route callbacks from BaseMapActivity are left empty, and
 * aMap itself comes from that base class.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Context;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DriveRouteResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerSettingsComponent;
import tech.ixnelin.taxi.user.ui.bus.bean.BusLocationBean;
import tech.ixnelin.taxi.user.ui.contract.BusLocationContract;
import tech.ixnelin.taxi.user.ui.presenter.BusLocationPresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class BusLocationActivity extends BaseMapActivity implements BusLocationContract.View {


    /**
     * The most recent position that result parsed.
     */
    private LatLng mStartFromLatLng;
    @Inject
    BusLocationPresenter mBusLocationPresenter;
    /**
     * Collects every position received while the screen is open, so the camera fit covers earlier
     * markers as well as the newest one.
     */
    private List<LatLng> mLatLngs = new ArrayList<>();

    /**
     * 跳转界面
     */
    public static void startActivity(Context context,String order_id) {
        // The order ID is stored under "order_id", which is the key initDatas reads.
        Intent startIntent = new Intent(context, BusLocationActivity.class);
        startIntent.putExtra("order_id",order_id);
        context.startActivity(startIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_location;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("位置");
    }

    @Override
    protected void initDatas() {
        mBusLocationPresenter.attachView(this);
        // Without an order ID no request is made, and the map shows no marker.
        if(getIntent().getStringExtra("order_id")!=null) {
            mBusLocationPresenter.update(getIntent().getStringExtra("order_id"));
        }
    }

    @Override
    protected void configViews() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingsComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void onCameraChangedResult() {

    }

    @Override
    protected void onLocationChangedResult(AMapLocation aMapLocation) {

    }

    @Override
    protected void onRegeocodeSearchedResult(RegeocodeResult regeocodeResult) {

    }

    @Override
    protected void onDriveRouteSearchedResult(DriveRouteResult driveRouteResult) {

    }

    @Override
    protected void getDefaultRegion(String city) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void result(BusLocationBean busLocationBean) {
        if(busLocationBean.code==Constant.SUCCESS_CODE){
            // Latitude comes first and longitude second, the order LatLng expects. Both arrive as
            // strings and are parsed to doubles.
            mStartFromLatLng = new LatLng(Double.parseDouble(busLocationBean.getData().getCur_latitude()), Double.parseDouble(busLocationBean.getData().getCur_longitude()));
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(mStartFromLatLng);
            markerOption.icon(BitmapDescriptorFactory.
                    fromResource(R.drawable.car_00));
            aMap.addMarker(markerOption);
            // The point is appended rather than replacing the old ones, so each new result widens
            // the fitted area to include every earlier marker.
            mLatLngs.add(mStartFromLatLng);
            suitableSize(mLatLngs);
        }else {
            ToastUtils.showLongToast(busLocationBean.msg);
        }
    }

    /**
     * Moves the camera to a box that contains every given point, with 100 pixels of padding. A
     * null or empty list returns before any camera move. With a single point the box shrinks to
     * that point.
     */
    public void suitableSize(List<LatLng> points) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        if(points == null || points.size() == 0) {
            return;
        }
        for (LatLng point : points) {
            b.include(point);
        }
        // Any Throwable from building the bounds or moving the camera is printed, and the camera
        // stays where it was.
        try {
            LatLngBounds bounds = b.build();

            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
