package tech.ixnelin.taxi.user.ui;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteSearch;
import com.bumptech.glide.Glide;
import com.yuyh.easyadapter.glide.GlideCircleTransform;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.MALiPay;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.bean.AddBookOrderBean;
import tech.ixnelin.taxi.user.bean.AddOrderBean;
import tech.ixnelin.taxi.user.bean.CosEstimateBean;
import tech.ixnelin.taxi.user.bean.CurrentOrderBean;
import tech.ixnelin.taxi.user.bean.DriverPositionBean;
import tech.ixnelin.taxi.user.bean.DriverWalkingPositionBean;
import tech.ixnelin.taxi.user.bean.MapEntity;
import tech.ixnelin.taxi.user.bean.NearDriverPositionBean;
import tech.ixnelin.taxi.user.bean.OrderDetailsBean;
import tech.ixnelin.taxi.user.bean.OrderTrackBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.bean.support.AddCommonAddressEvent;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.manager.CityManager;
import tech.ixnelin.taxi.user.manager.StarManager;
import tech.ixnelin.taxi.user.ui.bus.adapter.AddLocationRecyclerViewAdapter;
import tech.ixnelin.taxi.user.ui.contract.AboutContract;
import tech.ixnelin.taxi.user.ui.contract.BusPostContract;
import tech.ixnelin.taxi.user.ui.contract.BusVipPostContract;
import tech.ixnelin.taxi.user.ui.contract.CommonAddressContract;
import tech.ixnelin.taxi.user.ui.contract.CurrentOrderContract;
import tech.ixnelin.taxi.user.ui.contract.EvaluateContract;
import tech.ixnelin.taxi.user.ui.contract.GetCodeContract;
import tech.ixnelin.taxi.user.ui.contract.MainContract;
import tech.ixnelin.taxi.user.ui.contract.MainRemarkContract;
import tech.ixnelin.taxi.user.ui.contract.OrderDetailsContract;
import tech.ixnelin.taxi.user.ui.contract.PayContract;
import tech.ixnelin.taxi.user.ui.contract.RegisterContract;
import tech.ixnelin.taxi.user.ui.contract.ScheduleContract;
import tech.ixnelin.taxi.user.ui.contract.SignInContract;
import tech.ixnelin.taxi.user.ui.contract.SpecialCarContract;
import tech.ixnelin.taxi.user.ui.contract.UpdatePasswordContract;
import tech.ixnelin.taxi.user.ui.presenter.MainPresenter;
import tech.ixnelin.taxi.user.utils.AccessoryCar;
import tech.ixnelin.taxi.user.utils.DriverCar;
import tech.ixnelin.taxi.user.utils.LogUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.dialog.AddTipsDialog;
import tech.ixnelin.taxi.user.widget.dialog.MainMenuDialog;
import tech.ixnelin.taxi.user.widget.dialog.SelectTimeDialog;

public class MainActivity extends BaseMapActivity implements View.OnClickListener, CityManager.OnSelectCityListener,
        RegisterContract.View, GetCodeContract.View, SignInContract.View, CurrentOrderContract.View,
        MainContract.View, OnSocketCallBack, UpdatePasswordContract.View,
        CommonAddressContract.View, PayContract.View, MALiPay.PayCallback, OrderDetailsContract.View,
        EvaluateContract.View, Inputtips.InputtipsListener, AboutContract.View, ScheduleContract.View,
        BusPostContract.View, SpecialCarContract.View, BusVipPostContract.View, MainRemarkContract.View {

    @Bind(R.id.activity_main)
    RelativeLayout parent;
    @Bind(R.id.ll_order_up)
    LinearLayout ll_order_up;
    @Bind(R.id.tv_depature_up)
    TextView tvDepatureUp;
    @Bind(R.id.tv_estimate)
    TextView tvEstimate;
    @Bind(R.id.tv_estimate_coupon)
    TextView tvEstimateCoupon;
    @Bind(R.id.tv_destination_up)
    TextView tvDestinationUp;
    @Bind(R.id.tv_depature)
    TextView tv_depature;
    @Bind(R.id.tv_destination)
    TextView tv_destination;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.ll_driver_msg)
    LinearLayout llDriverMsg;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_star)
    TextView tvStar;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.ll_pay_complete)
    LinearLayout llPayComplete;
    @Bind(R.id.rl_pay)
    RelativeLayout rlPay;
    @Bind(R.id.ll_layout_select_address)
    LinearLayout layoutSelectAddress;

    @Bind(R.id.tv_bus_starting)
    TextView mBusStarting;
    @Bind(R.id.tv_bus_destination)
    TextView mBusDestination;
    @Bind(R.id.rg_car_type)
    RadioGroup rgCarType;
    @Bind(R.id.rl_remind)
    RelativeLayout rlRemind;
    @Bind(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;

    @Inject
    MainPresenter mainPresenter;
    TextView tvOverDistance;
    TextView tvOverTime;
    TextView tvCurrentMoney;
    TextView tvOverDistance2;
    TextView tvOverTime2;
    private boolean isFirstMove = true;
    private AddTipsDialog addTipsDialog;
    private SelectTimeDialog selectTimeDialog;
    private MainMenuDialog mainMenuDialog;
    private CityManager cityManager;
    private float time, distance;
    private String mStartCity, mEndCity;
    private boolean isBus = false;
    private MapEntity mMapEntity;
    private boolean isSearch = false;
    private String currentOrder;
    private boolean isThirdMove = true;
    private double orderStartLat, orderStartLng, orderEndLat, orderEndLng;
    private String tel;
    private double mEndLng = -1;
    private int currentStatus = 0;
    private StarManager starManager = new StarManager();
    private String mCarType = "1";
    private AddLocationRecyclerViewAdapter mAddLocationRecyclerViewAdapter;
    private ArrayList<String> addLocationList = new ArrayList<>();
    private int addLocationPosition = -1;
    private boolean isAddLocation = false;
    private float amount = 0;
    private float coupon = 0;

    private OrderDetailsBean orderDetailsBean;

    /**
     * Switches the screen to the paid state. With no current order given, a driver card is rebuilt
     * from orderDetailsBean; if that is null too, only the layout changes below are applied.
     */
    private void payComplete(CurrentOrderBean currentOrderBean) {
        if (currentOrderBean != null) {
            journeyArrival(currentOrderBean);
        } else {
            //初始化信息
            if (orderDetailsBean != null) {
                // Float.parseFloat throws on a null or non-numeric order_amount, so the server
                // must send a number string here, e.g. "23.5".
                amount = Float.parseFloat(orderDetailsBean.getData().getOrder().getOrder_amount());
                coupon = 0;
                currentOrder = orderDetailsBean.getData().getOrder().getId();

                // This local variable hides the String field currentOrder, which keeps the order
                // id assigned just above.
                CurrentOrderBean currentOrder = new CurrentOrderBean();
                CurrentOrderBean.DataBean dataBean = new CurrentOrderBean.DataBean();
                dataBean.setTel(orderDetailsBean.getData().getOrder().getTel());
                dataBean.setAvatar(orderDetailsBean.getData().getOrder().getAvatar());
                dataBean.setRealname(orderDetailsBean.getData().getOrder().getNickname());
                dataBean.setNumber(orderDetailsBean.getData().getOrder().getNumber());
                dataBean.setCar_model(orderDetailsBean.getData().getOrder().getCar_model());
                // Double.parseDouble throws on a missing or non-numeric level_star, before any of
                // the card is shown.
                dataBean.setLevel_star(Double.parseDouble(orderDetailsBean.getData().getOrder().getLevel_star()));
                dataBean.setCount_finish(orderDetailsBean.getData().getOrder().getCount_finish());
                dataBean.setOrder_amount(orderDetailsBean.getData().getOrder().getOrder_amount());
                currentOrder.setData(dataBean);
                journeyArrival(currentOrder);
                // Only this path opens the evaluation panel at once; when a current order is
                // passed in, it opens only from the evaluate button.
                showToTopView(rlEvaluate);
            }
        }
        // These visibility changes run in both branches, including when both order sources are
        // null.
        visible(llPayComplete);
        gone(rlRemind, iv_more, rlPay);
        // setOnClickListener replaces any earlier listener, so calling payComplete again does not
        // stack click handlers.
        findViewById(R.id.tv_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示评论
                showToTopView(rlEvaluate);
            }
        });
        findViewById(R.id.iv_evaluate_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏评论
                hideToBottomView(rlEvaluate);
            }
        });

        // The rule is added to the card's existing layout params, so rules set before stay in
        // effect and the card is also pinned to the parent's bottom.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) llDriverMsg.getLayoutParams();
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.activity_main);
        llDriverMsg.setLayoutParams(rlp);

        setEvaluate();
        stopAddOrderAnimation();
    }

    /**
     * Fills the driver card. A null bean leaves the card as it was.
     */
    private void setDriverMessage(CurrentOrderBean currentOrderBean) {
        if (currentOrderBean != null) {
            // A literal "null" string from the server becomes an empty phone number; an actual
            // null from getTel() throws here.
            tel = currentOrderBean.getData().getTel().equals("null") ? "" : currentOrderBean.getData().getTel();
            // "http:" is prefixed, so the avatar value is expected to start with "//".
            Glide.with(mContext).load("http:" + currentOrderBean.getData().getAvatar())
                    .placeholder(R.drawable.user_head_def).transform(new
                    GlideCircleTransform(mContext)).into(ivHead);
            tvName.setText(currentOrderBean.getData().getRealname());
            tvDescribe.setText(currentOrderBean.getData().getCar_model());
            tvNumber.setText(currentOrderBean.getData().getNumber());
            // The star row uses the rating cut to an int, so 4.7 draws 4 stars while the text
            // below shows "4.7".
            starManager.addStar(this, (LinearLayout) findViewById(R.id.star_layout), (int) currentOrderBean.getData().getLevel_star(), new ArrayList<Integer>(), null, false);
            tvStar.setText(currentOrderBean.getData().getLevel_star() + "");
            tvOrderNum.setText(currentOrderBean.getData().getCount_finish() + getResources().getString(R.string.travel_dan));
        }
    }

    @Override
    public void showCosEstimateResult(CosEstimateBean cosEstimateBean) {
        dissmissDialog();
        // Code 0 marks success in these responses; anything else shows the server message.
        if (cosEstimateBean.code == 0) {
            tvEstimate.setText(cosEstimateBean.getData().getTotal_amount().getTotal_cost() + "");
            tvEstimateCoupon.setText(cosEstimateBean.getData().getTotal_amount().getCoupon_amount());
        } else {
            ToastUtils.showSingleToast(cosEstimateBean.msg);
        }
    }

    @Override
    public void showAddOrderResult(AddOrderBean addOrderBean) {
        dissmissDialog();
        ToastUtils.showSingleToast(addOrderBean.msg);
        if (addOrderBean.code == 0) {
            // A placed order is followed by a refresh of the current order state.
            currentOrderTask();
        }
    }

    @Override
    public void showAddOrderBookResult(AddBookOrderBean mStartNow) {

    }

    @Override
    public void showAddTipsResult(BaseBean noticeBean) {
        dissmissDialog();
        ToastUtils.showSingleToast(noticeBean.msg);
    }

    @Override
    public void showCancelOrderResult(BaseBean cancelOrderBean) {
        dissmissDialog();
        ToastUtils.showSingleToast(cancelOrderBean.msg);
        // After a cancel succeeds, the current order state is reloaded.
        if (cancelOrderBean.code == 0) {
            currentOrderTask();
        }
    }

    @Override
    public void showNearDriverPosResult(NearDriverPositionBean nearDriverPositionBean) {
        if (nearDriverPositionBean.code == 0) {
            if (aMap != null) {
                // clear() drops every marker and polyline, including any drawn route, before each
                // driver is redrawn with its own AccessoryCar.
                aMap.clear();
                for (int i = 0; i < nearDriverPositionBean.getData().size(); i++) {
                    AccessoryCar action = new AccessoryCar(this, aMap, rgCarType);
                    action.ShowMrak(nearDriverPositionBean.getData().get(i).getLine());
                }
            }
        }
    }

    @Override
    public void showOrderTrackResult(OrderTrackBean orderTrackBean) {
        if (orderTrackBean.code == 0) {
            tvCurrentMoney.setText(orderTrackBean.getData().getTotal_amount());
            tvOverDistance2.setText(orderTrackBean.getData().getTotal_distance());
        }
    }

    @Override
    public void showDriverPosition(DriverPositionBean driverPositionBean) {

    }

    @Override
    public void showDriverWalkingPosition(DriverWalkingPositionBean driverWalkingPositionBean) {
        if (driverWalkingPositionBean.code == 0) {
            if (aMap != null) {
                // The map is wiped on every update, so the route and markers are redrawn from the
                // new position each time.
                aMap.clear();
                // At least two points are needed. The first point is used as the driver's current
                // position.
                if (driverWalkingPositionBean.getData().size() >= 2) {
                    DriverCar action = new DriverCar(this, aMap, rgCarType);
                    action.ShowMrak(driverWalkingPositionBean.getData());
                    action.getMarks().showInfoWindow();
                    // Status 11 also calls startRoute, but startRoute searches a route only for 2
                    // and 3, so for 11 the camera is just recentred.
                    switch (currentStatus) {
                        case 2:
                            startRoute(driverWalkingPositionBean.getData().get(0).getLatitude(), driverWalkingPositionBean.getData().get(0).getLongitude());
                            break;
                        case 3:
                            startRoute(driverWalkingPositionBean.getData().get(0).getLatitude(), driverWalkingPositionBean.getData().get(0).getLongitude());
                            break;
                        case 11:
                            startRoute(driverWalkingPositionBean.getData().get(0).getLatitude(), driverWalkingPositionBean.getData().get(0).getLongitude());
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void showStartNow(BaseBean baseBean) {
    }

    private Timer timer1;
    private TimerTask task1;

    /**
     * Only one timer is ever created; later calls do nothing. The first tick comes after 1 ms,
     * then every 10 000 ms (10 s). The work is posted to handler as what = 1 instead of running on
     * the Timer's own thread.
     */
    private void startTimer() {
        if (timer1 == null) {
            timer1 = new Timer();
            task1 = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            timer1.schedule(task1, 1, 1000 * 10);
        }
    }


    /**
     * Status 2 plans from the driver to the pickup point, status 3 from the driver to the
     * drop-off. Any other status only moves the camera. The route result arrives in
     * onDriveRouteSearchedResult.
     */
    private void startRoute(double latitude, double longitude) {
        switch (currentStatus) {
            case 2:
                getDistance(new LatLonPoint(latitude, longitude), new LatLonPoint(orderStartLat, orderStartLng));
                break;
            case 3:
                getDistance(new LatLonPoint(latitude, longitude), new LatLonPoint(orderEndLat, orderEndLng));
                break;
        }
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        aMap.moveCamera(mCameraUpdate);
    }

    /**
     * 选择的地址
     */
    private void setSelectAddress(String name, String city) {
        // Order of checks: editing an added stop comes first, then car type "2", then the bus and
        // default cases. With isAddLocation set, addLocationPosition must be a valid index; -1
        // throws.
        if (isAddLocation) {
            addLocationList.set(addLocationPosition, name);
            mAddLocationRecyclerViewAdapter.notifyDataSetChanged();
        } else if (mCarType.equals("2")) {
            // For car type "2", isThirdMove chooses departure or destination. Setting the
            // destination also requests a price estimate and shows the order panel.
            if (isThirdMove) {
                tvDepatureUp.setText(name);
                tvDepatureUp.setTextColor(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_forbidden_red_line));
            } else {
                tvDestinationUp.setText(name);
                tvDestinationUp.setTextColor(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_forbidden_red_line));
                cosEstimateStatus();
                ll_order_up.setVisibility(View.VISIBLE);
            }
        } else if (isBus) {
            if (isFirstMove) {
                mBusStarting.setText(name);
                tv_depature.setText(name);
                mStartCity = city;
            } else {
                mBusDestination.setText(name);
                tv_destination.setText(name);
                mEndCity = city;
            }
        } else {
            if (isFirstMove) {
                mBusStarting.setText(name);
                tv_depature.setText(name);
                mStartCity = city;
            } else {
                mBusDestination.setText(name);
                tv_destination.setText(name);
                mEndCity = city;
            }
        }
    }

    private double mStartLat, mStartLng, mEndLat;

    /**
     * isFirstMove decides whether the point becomes the start or the end. mEndLng starts at -1 and
     * the other coordinates at 0.
     */
    private void setLatLng(double latitude, double longitude) {
        LogUtils.i("MainActivity", "setLatLng=" + latitude + "," + longitude + ",isFirstMove=" + isFirstMove);
        if (isFirstMove) {
            mStartLat = latitude;
            mStartLng = longitude;
        } else {
            mEndLat = latitude;
            mEndLng = longitude;
        }
    }

    private void getDistance(LatLonPoint start, LatLonPoint end) {
        LogUtils.i("MainActivity", "getDistance");
        RouteSearch.FromAndTo ft = new RouteSearch.FromAndTo(start, end);
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(ft, RouteSearch
                .DrivingDefault, null, null, "");
        // The search is asynchronous, uses the default driving mode and has no waypoints or avoid
        // areas.
        mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }

    private void showSelectTimeDialog() {
        // Each dialog is created once and reused on later calls.
        if (selectTimeDialog == null) {
            selectTimeDialog = new SelectTimeDialog(this);
            selectTimeDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            selectTimeDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    private void showAddTipsDialog() {
        if (addTipsDialog == null) {
            addTipsDialog = new AddTipsDialog(this);
            addTipsDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            addTipsDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    private void showMenuDialog(View view) {
        if (mainMenuDialog != null) {
            mainMenuDialog.show(view);
        }
    }

    private void initSelectCityLayout() {
        cityManager = new CityManager(this);
        cityManager.startSelectCity();
        cityManager.setOnSelectCityListener(this);
    }

    /**
     * 移动地图
     */
    @Override
    protected void onCameraChangedResult() {
        // Status -1 skips the placeholder. Otherwise a drag not caused by a search shows the
        // "posting" text in the field being edited until the reverse-geocode result arrives.
        if (currentStatus != -1) {
            LogUtils.i("MainActivity", "onCameraChanged,isSearch=" + isSearch);
            if (!isSearch) {
                if (isFirstMove) {
                    tv_depature.setText(getResources().getString(R.string.posting_in));
                } else {
                    tv_destination.setText(getResources().getString(R.string.posting_in));
                }
            }
        }
    }

    /**
     * 自己定位
     */
    @Override
    protected void onLocationChangedResult(AMapLocation aMapLocation) {
        cityManager.onLocationChanged(aMapLocation);
    }

    private String mFormatAddress;

    /**
     * 地址解析结果
     */
    @Override
    protected void onRegeocodeSearchedResult(RegeocodeResult regeocodeResult) {
        mFormatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        mMapEntity = new MapEntity();
        mMapEntity.name = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        mMapEntity.address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        // The coordinates come from the query point, i.e. the map centre that was looked up, not
        // from the returned address.
        mMapEntity.lat = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
        mMapEntity.lng = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();
        mMapEntity.hint = isFirstMove ? getResources().getString(R.string.main_departure) : getResources().getString(R.string.main_destinaton);
        mMapEntity.adCode = regeocodeResult.getRegeocodeAddress().getAdCode();
        mMapEntity.city = regeocodeResult.getRegeocodeAddress().getCity();
        // While the address picker is open, the resolved address also starts a keyword search.
        if (layoutSelectAddress.getVisibility() == View.VISIBLE) {
            search(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
        LogUtils.i("dali", "onRegeocodeSearched=" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
        // Only in status 0 does the chosen address follow the map. A camera move caused by a
        // search skips one overwrite, and the flag is then reset for the next move.
        if (currentStatus == 0) {
            startPositionAnim(ivPosition);
            if (!isSearch) {
                setLatLng(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(), regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
                setSelectAddress(regeocodeResult.getRegeocodeAddress().getFormatAddress(), regeocodeResult.getRegeocodeAddress().getCity());
            }
            isSearch = false;
        }

    }

    /**
     * 路线规划
     */
    @Override
    protected void onDriveRouteSearchedResult(DriveRouteResult driveRouteResult) {
        // get(0) needs at least one path; an empty result throws here.
        DrivePath drivePath = driveRouteResult.getPaths().get(0);
        List<DriveStep> list = drivePath.getSteps();
        List<LatLng> mLatLngsOfPath = new ArrayList<>();
        for (DriveStep driveStep : list) {
            List<LatLonPoint> list1 = driveStep.getPolyline();
            for (LatLonPoint latLonPoint : list1) {
                mLatLngsOfPath.add(convertToLatLng(latLonPoint));
            }
        }
        PolylineOptions mPolylineOptions = new PolylineOptions().addAll(mLatLngsOfPath).useGradient(true).width(25f).color(getResources().getColor(R.color.common_text_yellow));
        MarkerOptions markerOptions = null;
        switch (currentStatus) {
            // Before an order, the route is used only for a price estimate, and only when logged
            // in with the address panel visible.
            case -1:
            case 0:
                time = AppManager.calculateDuration(driveRouteResult);
                distance = AppManager.calculateDistance(driveRouteResult);
                if (CacheManager.getInstance().isLogin()) {
                    if (llAddress.getVisibility() == View.VISIBLE) {
                        showDialog();
                        mainPresenter.cosEstimate("1", mEndLat + "", mEndLng + "",
                                mStartLng + "", mStartLat + "", time + "", distance + "");
                    }
                }
                break;
            // During status 2 and 3, the route is drawn with a marker at the pickup or drop-off
            // point.
            case 2:
                aMap.addPolyline(mPolylineOptions);
                markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(orderStartLat, orderStartLng));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_start));
                aMap.addMarker(markerOptions);
                tvOverDistance.setText(AppManager.calculateDuration(driveRouteResult) + "");
                tvOverTime.setText(AppManager.calculateDistance(driveRouteResult) + "");
                break;
            case 3:
                aMap.addPolyline(mPolylineOptions);
                markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(orderEndLat, orderEndLng));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_end));
                aMap.addMarker(markerOptions);
                tvOverDistance2.setText("0");
                tvOverTime2.setText(AppManager.calculateDistance(driveRouteResult) + "");
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread, so the common address list can be reloaded
     * straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCommonAddressEvent(AddCommonAddressEvent addCommonAddressEvent) {
        initCommonAddress();
    }

}
