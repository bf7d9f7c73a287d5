package tech.ixnelin.taxi.user.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.help.Inputtips;
import com.bumptech.glide.Glide;
import com.tools.SystemTools;
import com.yuyh.easyadapter.glide.GlideCircleTransform;
import java.util.ArrayList;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pay.MALiPay;

import tech.ixnelin.taxi.user.app.MyApplication;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.bean.CurrentOrderBean;
import tech.ixnelin.taxi.user.bean.DriverList;
import tech.ixnelin.taxi.user.bean.LineBean;
import tech.ixnelin.taxi.user.bean.PayStatus;
import tech.ixnelin.taxi.user.bean.support.TimeOutEvent;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.manager.CityManager;
import tech.ixnelin.taxi.user.manager.StarManager;
import tech.ixnelin.taxi.user.ui.bus.BusPayActivity;
import tech.ixnelin.taxi.user.ui.bus.OrderDetailActivity;
import tech.ixnelin.taxi.user.ui.bus.bean.event.Socket201Event;
import tech.ixnelin.taxi.user.ui.bus.bean.event.Socket202Event;
import tech.ixnelin.taxi.user.ui.bus.util.AppActionManager;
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
import tech.ixnelin.taxi.user.ui.presenter.SpecialCarPresenter;
import tech.ixnelin.taxi.user.utils.LogUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.WaveButton;
import tech.ixnelin.taxi.user.widget.dialog.MainMenuDialog;

public class MainActivity extends BaseMapActivity implements View.OnClickListener, CityManager.OnSelectCityListener,
        RegisterContract.View, GetCodeContract.View, SignInContract.View, CurrentOrderContract.View,
        MainContract.View, OnSocketCallBack, UpdatePasswordContract.View, CommonAddressContract.View,
        PayContract.View, MALiPay.PayCallback, OrderDetailsContract.View, EvaluateContract.View,
    Inputtips.InputtipsListener, AboutContract.View, ScheduleContract.View, BusPostContract.View, SpecialCarContract.View, BusVipPostContract.View, MainRemarkContract.View {
    @Bind(R.id.btn_main)
    Button btn_main;//预约
    @Bind(R.id.btn_main_up)
    Button btn_main_up;//预约
    @Bind(R.id.btn_detail_up)
    Button btn_detail_up;//详情
    @Bind(R.id.btn_cancel)
    Button btnCancel;//取消订单
    @Bind(R.id.btn_local)
    Button btnLocal;
    @Bind(R.id.btn_submit)
    TextView mBtnSubmit;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.ll_common_address_up)
    LinearLayout ll_common_address_up;
    @Bind(R.id.tv_destination_up)
    TextView tvDestinationUp;//详情
    @Bind(R.id.tv_depature_up)
    TextView tvDepatureUp;//详情
    @Bind(R.id.list_common_address_up)
    RecyclerView list_common_address_up;
    @Bind(R.id.tv_destination)
    TextView tv_destination;
    @Bind(R.id.tv_depature)
    TextView tv_depature;
    @Bind(R.id.ll_address_select)
    LinearLayout llAddressSelect;
    @Bind(R.id.ll_order_up)
    LinearLayout ll_order_up;//详情
    @Bind(R.id.ll_estimate)
    LinearLayout llEstimate;
    @Bind(R.id.ll_main_notify)
    LinearLayout llMainNotify;
    @Bind(R.id.ll_driver_msg)
    LinearLayout llDriverMsg;
    @Bind(R.id.ll_pay_complete)
    LinearLayout llPayComplete;
    @Bind(R.id.rl_remind)
    RelativeLayout rlRemind;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_star)
    TextView tvStar;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.tv_remind)
    TextView tvRemind;
    TextView tvCurrentMoney;
    @Bind(R.id.rl_pay)
    RelativeLayout rlPay;
    @Bind(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @Bind(R.id.rl_journey)
    RelativeLayout rlJourney;
    @Bind(R.id.ll_layout_car_type)
    LinearLayout layoutCarType;
    @Bind(R.id.tv_estimate)
    TextView tvEstimate;
    @Inject
    SpecialCarPresenter specialCarPresenter;
    private MainMenuDialog mainMenuDialog;
    private boolean isFirstMove = true;//是否是定位以后第一次移动地图
    private double mStartLat, mStartLng;//出发地纬度，经度
    private double mEndLat, mEndLng = -1;//目的地纬度，经度
    private double orderStartLat, orderStartLng;//出发地纬度，经度
    private double orderEndLat, orderEndLng;//目的地纬度，经度
    private int currentStatus = 0;//当前订单状态
    private StarManager starManager = new StarManager();
    private String tel;//司机电话
    private String currentOrder;//当前订单
    String labelsText = null;
    String remark = null;
    private boolean isAddLocation = false;//地址选择开关
    private int seat_type = 1;
    private String payStatus = "-1";
    WaveButton waveButton;
    private TextView tv_start;
    private TextView tv_end;
    private LineBean lineBean;

    private DriverList.DataBean driverBean;

    @Override
    public void newMessageCallBack(String message) {
        LogUtils.i("oklog", "收到socket推送消息-->" + message);
        try {
            final JSONObject object = new JSONObject(message);
            // Every push carries a numeric "code". A missing "code", or a missing key read with
            // getString below, throws JSONException, so the whole message is dropped.
            switch (object.getInt("code")) {
                case 100:
                    // Only a logged-in user with no driver_id in the push gets the timeout event.
                    if(CacheManager.getInstance().isLogin() && object.isNull("driver_id")){
                        timeOutEvent(new TimeOutEvent(0));
                    }
                    break;
                case 103:
                case 105:
                case 106:
                case 110:
                case 157:
                case 1002:
                    // All of these codes refetch the current order instead of reading the push
                    // body, so the screen follows the server state.
                    currentOrderTask();
                    break;
                case 201:
                    // If the bus payment or order detail screen is in front, it gets the order id
                    // by event and refreshes itself. Otherwise the order detail screen is opened.
                    if (AppActionManager.getInstance().currentActivity() instanceof BusPayActivity) {
                        EventBus.getDefault().post(new Socket201Event(object.getString("order_id")));
                    } else if (AppActionManager.getInstance().currentActivity() instanceof OrderDetailActivity) {
                        EventBus.getDefault().post(new Socket201Event(object.getString("order_id")));
                    } else {
                        OrderDetailActivity.startActivity(this, object.getString("order_id"));
                    }
                    break;
                case 202:
                    EventBus.getDefault().post(new Socket202Event(object.getString("order_id"), object.getString("driver_order_id"), object.getString("status")));
                    break;
                case 203:
                    if (AppActionManager.getInstance().currentActivity() instanceof BusPayActivity) {
                        EventBus.getDefault().post(new Socket201Event(object.getString("order_id")));
                    } else if (AppActionManager.getInstance().currentActivity() instanceof OrderDetailActivity) {
                        EventBus.getDefault().post(new Socket201Event(object.getString("order_id")));
                    } else {
                        OrderDetailActivity.startActivity(this, object.getString("order_id"));
                    }
                    break;
                case 2000:
                    ToastUtils.showSingleToast(object.getString("msg"));
                    resetStatus();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private String startTime;
    private int number_passenger = 1;
    private String mCarType = "1";

    private void getCreateOrder() {
        if (lineBean != null) {
            String region_id = lineBean.getData().getRegion_id();
            // With no chosen driver the order is sent without a driver id.
            String driver_id = driverBean == null ? null : driverBean.getDriver_id();
            String line_type = lineBean.getData().getLine_type();
            String car_type_id = null;
            String device_id = SystemTools.getPhoneId();
            String tv_start = tvDepatureUp.getText().toString().trim();
            String tv_end = tvDestinationUp.getText().toString().trim();
            // A field still holding the placeholder counts as not chosen, the same as empty text.
            if (!tv_start.equalsIgnoreCase("") && !tv_start.equalsIgnoreCase(getResources().getString(R.string.main_departure))) {
                if (!tv_end.equalsIgnoreCase("") && !tv_end.equalsIgnoreCase(getResources().getString(R.string.main_destinaton))) {
                    showDialog();
                    // Coordinates go out as decimal text by string concatenation; for example 30.5
                    // becomes "30.5".
                    specialCarPresenter.getCreateOrder(region_id, driver_id, String.valueOf(number_passenger), mCarType, String.valueOf(seat_type), line_type, startTime, adCode, car_type_id, labelsText, device_id, tv_start, tv_end, mStartLng + "", mStartLat + "", mEndLng + "", mEndLat + "",remark);
                } else {
                    ToastUtils.showToast("未选择终点");
                }

            } else {
                ToastUtils.showToast("未选择起点");
            }
        } else {
            ToastUtils.showToast("999");
        }

    }

    @Override
    public void showCurrentOrderResult(CurrentOrderBean bean) {
        dissmissDialog();
        if(bean.code==0){
            // The map is cleared first so markers from an earlier state do not stay beside the new
            // one.
            if (aMap != null) {
                aMap.clear();
            }
            orderStartLat = bean.getData().getDep_latitude();
            orderStartLng = bean.getData().getDep_longitude();
            orderEndLat = bean.getData().getDes_latitude();
            orderEndLng = bean.getData().getDes_longitude();
            // The status arrives as text. A value that is not a number throws
            // NumberFormatException, which is not caught here.
            currentStatus =Integer.parseInt(bean.getData().getStatus());
            currentOrder = bean.getData().getId() + "";
            LogUtils.i("MainActivity", "当前订单状态=" + currentStatus);
            // Statuses 1, 2/4, 3, 5/9 and 11 each pick a screen layout. Any other status still
            // updates the stored coordinates, status and order id, but leaves the screen as it
            // was.
            switch (currentStatus) {
                case 1://待接单
                    addOrderSuccess();
                    break;
                case 2://已接单
                case 4:
                    receiveOrder(bean);
                    break;
                case 3:
                    journeyStart(bean);
                    break;
                case 5:
                case 9:
                    payStatus(bean);
                    break;
                case 11://行程到达
                    journeyArrival(bean);
                    break;
            }
        }else{
            // When there is no current order, the screen is reset only if it was out of the idle
            // state (0). The confirm-call stage (-1) counts as non-idle, so it is reset too.
            if(currentStatus!=0){
                resetStatus();
            }
        }

    }

    /**
     * 确定叫车
     */
    private void cosEstimateStatus() {
        // -1 marks the confirm-call stage. 0 means idle, and other values are order statuses from
        // the server.
        currentStatus = -1;
        setCenterTitle("确认呼叫");
        // Car type "2" shows only the back button here. The estimate panel and the call button are
        // used by the other car types.
        if(mCarType.equals("2")){
            visible(rl_back);
            gone(btn_userinfo, ll_city);
        }else{
            visible(rl_back, llEstimate, btn_main);
            gone(btn_userinfo, mBtnSubmit,llAddressSelect, ll_city, ivPosition, llMainNotify, btnLocal);
        }

        tvEstimate.setText(getResources().getString(R.string.estimate_dot));
        //添加地点
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(mStartLat, mStartLng));
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_start));
        // Both markers are placed before zooming so the camera frames the start and the end
        // together.
        aMap.addMarker(options);
        MarkerOptions options3 = new MarkerOptions();
        options3.position(new LatLng(mEndLat, mEndLng));
        options3.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_end));
        aMap.addMarker(options3);
        zoomToSpan(mStartLat, mStartLng, mEndLat, mEndLng);
    }

    /**
     * 重置主页面状态
     */
    private void resetStatus() {
        LogUtils.i("MainActivity","initStatus");
        if (aMap != null) {
            aMap.clear();
        }
        currentStatus = 0;
        setCenterTitle("");
        isAddLocation = false;
        // The next map move is treated as the first one after locating again.
        isFirstMove = true;
        mStartLng=0.0;
        mStartLng=0.0;
        mEndLat=0.0;
        mEndLng=0.0;
        LogUtils.i("MainActivity", "resetStatus="+mEndLat+mEndLat);
        visible(llAddress, mBtnSubmit, iv_right, btn_userinfo, ll_city, llAddressSelect, ivPosition,  llMainNotify, btnLocal,layoutCarType);
        gone(rl_back, llEstimate, btn_main, btnCancel, llDriverMsg, rlRemind, rlPay, llPayComplete, iv_more, rlEvaluate, rlJourney);
        tv_depature.setText(getResources().getString(R.string.main_departure));
        tv_destination.setHint(getResources().getString(R.string.main_destinaton));
        // The call button label depends on the car type: "4" and "3" each have their own text, and
        // every other type uses the default.
        if (mCarType.equals("4")) {
            btn_main.setText(getResources().getString(R.string.main_request_bus));
        } else if (mCarType.equals("3")) {
            btn_main.setText(getResources().getString(R.string.main_request_super_car));
        } else {
            btn_main.setText(getResources().getString(R.string.main_request_car));
        }
        if(mCarType.equals("2")){
            if(currentStatus ==0||currentStatus==4||currentStatus ==-1){
                visible(ll_common_address_up);
                gone(btn_detail_up,ll_order_up,btn_main_up,ll_order_up);
                tvDestinationUp.setText("");
            }else{
                gone(list_common_address_up,ll_common_address_up,ll_order_up,btn_main_up);
                visible(btn_detail_up);
            }
        }
        // The located address is written after the placeholder set above, so it is the one shown.
        tv_depature.setText(MyApplication.LOCATION_ADDRESS);
        // The start point goes back to the last located position held by MyApplication.
        mStartLat = MyApplication.startLat;
        mStartLng = MyApplication.startlng;
        updateToNewLocation(mLocation);
        // Stopping comes last and does nothing if no waiting animation is running.
        stopAddOrderAnimation();
    }

    /**
     * 添加订单成功，等待司机接单
     */
    private void addOrderSuccess() {
        setRightMore();
        setCenterTitle(getResources().getString(R.string.main_requesting));
        // The menu dialog is rebuilt for each state, with mode 1 while waiting for a driver and 2
        // once one is assigned.
        mainMenuDialog = new MainMenuDialog(this, 1, currentOrder);
        gone(btn_main, rl_back, llAddress, mBtnSubmit, iv_right, btnLocal, btn_userinfo, llEstimate,ll_city, layoutCarType, rlJourney, llMainNotify);
        visible(iv_more, btnCancel);
        updateToNewLocation(mLocation);
        // The wave animation runs only while the order waits for a driver. Every later state stops
        // it.
        startAddOrderAnimation();
    }

    private void startAddOrderAnimation() {
        // The view is looked up again on each start because stopAddOrderAnimation clears the
        // field.
        waveButton = (WaveButton) findViewById(R.id.wave_button);
        waveButton.setVisibility(View.VISIBLE);
        waveButton.startAnimation();
    }

    private void stopAddOrderAnimation() {
        // With the field null this does nothing, so repeated calls are harmless. Clearing the
        // field makes the next start look the view up again.
        if(waveButton!=null){
            waveButton.setVisibility(View.GONE);
            waveButton.stopAnimation();
            waveButton=null;
        }
    }

    /**
     * This overload and the CurrentOrderBean one build the same screen. One is fed by the
     * current-order query, the other by a PayStatus result.
     */
    private void receiveOrder(PayStatus bean) {//已接单过程中
        setRightMore();
        setCenterTitle(getResources().getString(R.string.main_wait_receive));
        mainMenuDialog = new MainMenuDialog(this, 2, currentOrder);
        gone(btn_main, llAddress, iv_right, btnLocal, btn_userinfo, llEstimate, ll_city,layoutCarType, rlJourney, btnCancel, ivPosition, llMainNotify);
        visible(rl_back, llDriverMsg, rlRemind);
        tvRemind.setText(getResources().getString(R.string.main_wait_receive_remind));
        setDriverMessage(bean);
        stopAddOrderAnimation();
    }

    private void setDriverMessage(PayStatus bean){
        // A null result leaves the driver panel as it was.
        if(bean!=null){
            // A telephone field holding the literal text "null" is shown as an empty number rather
            // than the word "null".
            tel = bean.getData().getTel().equals("null") ? "" : bean.getData().getTel() ;
            Glide.with(mContext).load("http:" + bean.getData().getAvatar()).placeholder(R.drawable.user_head_def).
                    transform(new GlideCircleTransform(mContext)).into(ivHead);
            tvName.setText(bean.getData().getRealname());
            tvDescribe.setText(bean.getData().getCar_model());
            tvNumber.setText(bean.getData().getNumber());
            // The star level is truncated, not rounded: "4.8" gives 4 and is shown as "4.0". Text
            // that is not a number throws NumberFormatException, which is not caught here.
            int level = (int) Double.parseDouble(bean.getData().getLevel_star());
            // A level of 0 is shown as five stars.
            if(level==0) level=5;
            starManager.addStar(this, (LinearLayout) findViewById(R.id.star_layout), level, new ArrayList<>(), null, false);
            tvStar.setText(level+".0");
            tvOrderNum.setText(bean.getData().getCount_finish() + getResources().getString(R.string.travel_dan));
        }
    }

    private void receiveOrder(CurrentOrderBean bean) {//已接单过程中
        setRightMore();
        setCenterTitle(getResources().getString(R.string.main_wait_receive));
        mainMenuDialog = new MainMenuDialog(this, 2, currentOrder);
        gone(btn_main, llAddress, iv_right, btnLocal, btn_userinfo, llEstimate, ll_city,layoutCarType, rlJourney, btnCancel, ivPosition, llMainNotify);
        visible(rl_back, llDriverMsg, rlRemind);
        tvRemind.setText(getResources().getString(R.string.main_wait_receive_remind));
        setDriverMessage(bean);
        stopAddOrderAnimation();
    }

    private void journeyStart(CurrentOrderBean bean) {//开始行程
        setRightMore();
        setCenterTitle(getResources().getString(R.string.main_start_journey));
        mainMenuDialog = new MainMenuDialog(this, 2, currentOrder);
        gone(btn_main, llAddress, mBtnSubmit, iv_right, btnLocal, btn_userinfo, llEstimate, ll_city,layoutCarType, rlJourney, btnCancel, ivPosition, rlRemind, llMainNotify);
        visible(rl_back, llDriverMsg);
        // The driver panel is pinned to the top of the parent while the trip is running. Arrival
        // pins it to the bottom.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llDriverMsg.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.activity_main);
        llDriverMsg.setLayoutParams(params);
        setDriverMessage(bean);
        stopAddOrderAnimation();
    }

    private void journeyStart(PayStatus bean) {//开始行程
        setRightMore();
        setCenterTitle(getResources().getString(R.string.main_start_journey));
        mainMenuDialog = new MainMenuDialog(this, 2, currentOrder);
        gone(btn_main, llAddress, iv_right, btnLocal, btn_userinfo, llEstimate, ll_city,layoutCarType, rlJourney, btnCancel, ivPosition, rlRemind, llMainNotify);
        visible(rl_back, llDriverMsg);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llDriverMsg.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.activity_main);
        llDriverMsg.setLayoutParams(params);
        setDriverMessage(bean);
        stopAddOrderAnimation();
    }


    private void journeyArrival(CurrentOrderBean bean) {//行程到达
        setRightMore();
        setCenterTitle(getResources().getString(R.string.main_end_journey));
        mainMenuDialog = new MainMenuDialog(this, 2, currentOrder);
        gone(btn_main, llAddress,mBtnSubmit, iv_right, btnLocal, btn_userinfo, llEstimate, ll_city,layoutCarType, rlJourney, btnCancel, ivPosition, llMainNotify);
        visible(rl_back, llDriverMsg, rlRemind);
        // On arrival the driver panel moves to the bottom of the parent so the fare and reminder
        // can be shown.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llDriverMsg.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.activity_main);
        llDriverMsg.setLayoutParams(params);
        tvRemind.setText(getResources().getString(R.string.main_over_remind));
        setDriverMessage(bean);
        // The fare text is shown as the server sent it, with no formatting.
        tvCurrentMoney.setText(bean.getData().getOrder_amount());
    }

    private void journeyArrival(PayStatus bean) {//行程到达
        setRightMore();
        setCenterTitle(getResources().getString(R.string.main_end_journey));
        mainMenuDialog = new MainMenuDialog(this, 2, currentOrder);
        gone(btn_main, llAddress, iv_right, btnLocal, btn_userinfo, llEstimate, ll_city,layoutCarType, rlJourney, btnCancel, ivPosition, llMainNotify,tvRemind);
        visible(rl_back, llDriverMsg, rlRemind);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llDriverMsg.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.activity_main);
        llDriverMsg.setLayoutParams(params);
        setDriverMessage(bean);
        tvCurrentMoney.setText(bean.getData().getOrder_amount());
    }

    private void payStatus(CurrentOrderBean bean) {
        // The payment screen reuses the arrival layout, then slides the pay panel up over it.
        journeyArrival(bean);
        showToTopView(rlPay);
        gone(rlRemind, iv_more);
        findViewById(R.id.iv_pay_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the pay panel only hides it. The order stays in the payment state, and
                // the panel comes back on the next status refresh.
                hideToBottomView(rlPay);
            }
        });
        // The pay panel is already visible and its close button wired before the payment setup
        // starts.
        initPay();
    }

}
