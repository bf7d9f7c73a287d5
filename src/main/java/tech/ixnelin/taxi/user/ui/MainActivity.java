/*
 * Main map screen of a passenger ride app. It books trips in several modes chosen by a radio
 * group: mCarType "1" for express, "2" for carpool lines, "3" for the special car and "4" for bus
 * charter. It also hosts the phone sign-up and login dialogs, the payment panel and trip rating.
 * Addresses arrive from POI search, input tips, saved addresses or map drags that are
 * reverse-geocoded. setLatLng and setSelectAddress copy them into shared coordinate and label
 * fields, which feed route searches, price requests and order creation. Presenter callbacks and
 * socket pushes set currentStatus and currentOrder, and the 10-second Timer-to-Handler poll reads
 * them to decide what to refresh.
 */
package tech.ixnelin.taxi.user.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteSearch;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tools.SystemTools;
import com.tools.UsualTools;
import com.yuyh.easyadapter.glide.GlideCircleTransform;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pay.MALiPay;
import pay.MWeChatPay;

import tech.ixnelin.taxi.user.app.MyApplication;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.AboutUsBean;
import tech.ixnelin.taxi.user.bean.AddBookOrderBean;
import tech.ixnelin.taxi.user.bean.AddOrderBean;
import tech.ixnelin.taxi.user.bean.AppUpDataEntity;
import tech.ixnelin.taxi.user.bean.BusPostBean;
import tech.ixnelin.taxi.user.bean.CarpoolOrder;
import tech.ixnelin.taxi.user.bean.CarpoolPrice;
import tech.ixnelin.taxi.user.bean.CommonAddressBean;
import tech.ixnelin.taxi.user.bean.CommonAddressSpecial;
import tech.ixnelin.taxi.user.bean.CosEstimateBean;
import tech.ixnelin.taxi.user.bean.CurrentOrderBean;
import tech.ixnelin.taxi.user.bean.DriverList;
import tech.ixnelin.taxi.user.bean.DriverPositionBean;
import tech.ixnelin.taxi.user.bean.DriverWalkingPositionBean;
import tech.ixnelin.taxi.user.bean.Evaluate;
import tech.ixnelin.taxi.user.bean.GetChooseBean;
import tech.ixnelin.taxi.user.bean.GetChooseBeanSpecial;
import tech.ixnelin.taxi.user.bean.LineBean;
import tech.ixnelin.taxi.user.bean.LoginBean;
import tech.ixnelin.taxi.user.bean.MainRemarkBean;
import tech.ixnelin.taxi.user.bean.MapEntity;
import tech.ixnelin.taxi.user.bean.NearDriverPositionBean;
import tech.ixnelin.taxi.user.bean.OrderDetailsBean;
import tech.ixnelin.taxi.user.bean.OrderTrackBean;
import tech.ixnelin.taxi.user.bean.PayBean;
import tech.ixnelin.taxi.user.bean.PaySpecial;
import tech.ixnelin.taxi.user.bean.PayStatus;
import tech.ixnelin.taxi.user.bean.RegionBean;
import tech.ixnelin.taxi.user.bean.RegisterBean;
import tech.ixnelin.taxi.user.bean.RequirementBean;
import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.bean.support.AddCommonAddressEvent;
import tech.ixnelin.taxi.user.bean.support.AddTipsEvent;
import tech.ixnelin.taxi.user.bean.support.CancelOrderEvent;
import tech.ixnelin.taxi.user.bean.support.CurrentOrderEvent;
import tech.ixnelin.taxi.user.bean.support.EvaluateEvent;
import tech.ixnelin.taxi.user.bean.support.NoLoginEvent;
import tech.ixnelin.taxi.user.bean.support.PaySuccessEvent;
import tech.ixnelin.taxi.user.bean.support.SelectCouponEvent;
import tech.ixnelin.taxi.user.bean.support.SelectTimeEvent;
import tech.ixnelin.taxi.user.bean.support.SignOutEvent;
import tech.ixnelin.taxi.user.bean.support.TimeOutEvent;
import tech.ixnelin.taxi.user.bean.support.UserInfoEvent;
import tech.ixnelin.taxi.user.common.OnInputPwdTextWatchListener;
import tech.ixnelin.taxi.user.common.OnLoginTextWatchListener;
import tech.ixnelin.taxi.user.common.OnRegisterTextWatchListener;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.event.CurLocationEvent;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.manager.CityManager;
import tech.ixnelin.taxi.user.manager.EvaluateManager;
import tech.ixnelin.taxi.user.manager.SocketManager;
import tech.ixnelin.taxi.user.manager.StarManager;
import tech.ixnelin.taxi.user.manager.UpdateManager;
import tech.ixnelin.taxi.user.ui.activity.CommonAddressActivity;
import tech.ixnelin.taxi.user.ui.activity.MessageActivity;
import tech.ixnelin.taxi.user.ui.activity.MyCouponActivity;
import tech.ixnelin.taxi.user.ui.activity.TravelDetailsActivity;
import tech.ixnelin.taxi.user.ui.activity.WantAgentActivity;
import tech.ixnelin.taxi.user.ui.bus.BusPayActivity;
import tech.ixnelin.taxi.user.ui.bus.LinkManActivity;
import tech.ixnelin.taxi.user.ui.bus.OrderDetailActivity;
import tech.ixnelin.taxi.user.ui.bus.OrderOverActivity;
import tech.ixnelin.taxi.user.ui.bus.SelectBusPostOrderActivity;
import tech.ixnelin.taxi.user.ui.bus.adapter.AddLocationRecyclerViewAdapter;
import tech.ixnelin.taxi.user.ui.bus.bean.BusOrderInformationBean;
import tech.ixnelin.taxi.user.ui.bus.bean.event.IssueOrderEvent;
import tech.ixnelin.taxi.user.ui.bus.bean.event.Socket201Event;
import tech.ixnelin.taxi.user.ui.bus.bean.event.Socket202Event;
import tech.ixnelin.taxi.user.ui.bus.dialog.SelectBusSeatDialog;
import tech.ixnelin.taxi.user.ui.bus.dialog.SelectBusTimeDialog;
import tech.ixnelin.taxi.user.ui.bus.dialog.SelectSeatDialog;
import tech.ixnelin.taxi.user.ui.bus.dialog.SelectSeatPeopleDialog;
import tech.ixnelin.taxi.user.ui.bus.util.AppActionManager;
import tech.ixnelin.taxi.user.ui.carspecial.GoOutRequireDialogUtil;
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
import tech.ixnelin.taxi.user.ui.easyadapter.AddressListAdapter;
import tech.ixnelin.taxi.user.ui.easyadapter.CommonAddressAdapter;
import tech.ixnelin.taxi.user.ui.easyadapter.MyVpAdater;
import tech.ixnelin.taxi.user.ui.easyadapter.ScaleTransformer;
import tech.ixnelin.taxi.user.ui.easyadapter.viewpager.ShadowTransformer;
import tech.ixnelin.taxi.user.ui.presenter.AboutPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusPostPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusVipPostPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CommonAddressPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CurrentOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.EvaluatePresenter;
import tech.ixnelin.taxi.user.ui.presenter.GetCodePresenter;
import tech.ixnelin.taxi.user.ui.presenter.MainPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MainRemarkPresenter;
import tech.ixnelin.taxi.user.ui.presenter.OrderDetailsPresenter;
import tech.ixnelin.taxi.user.ui.presenter.PayPresenter;
import tech.ixnelin.taxi.user.ui.presenter.RegisterPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SchedulePresenter;
import tech.ixnelin.taxi.user.ui.presenter.SignInPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SpecialCarPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UpdatePasswordPresenter;
import tech.ixnelin.taxi.user.utils.AccessoryCar;
import tech.ixnelin.taxi.user.utils.Countdown;
import tech.ixnelin.taxi.user.utils.Date_U;
import tech.ixnelin.taxi.user.utils.DeviceUtils;
import tech.ixnelin.taxi.user.utils.DialogHelp;
import tech.ixnelin.taxi.user.utils.DialogUtils;
import tech.ixnelin.taxi.user.utils.DriverCar;
import tech.ixnelin.taxi.user.utils.LogUtils;
import tech.ixnelin.taxi.user.utils.TextUtil;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.VerificationCodeInput;
import tech.ixnelin.taxi.user.widget.WaveButton;
import tech.ixnelin.taxi.user.widget.carspecial.RouteListEvent;
import tech.ixnelin.taxi.user.widget.carspecial.SelectAreaDialog;
import tech.ixnelin.taxi.user.widget.carspecial.SelectStringDialog;
import tech.ixnelin.taxi.user.widget.carspecial.newroute.bean.RouteListBean2;
import tech.ixnelin.taxi.user.widget.dialog.AddTipsDialog;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialog;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialogUtils;
import tech.ixnelin.taxi.user.widget.dialog.MainMenuDialog;
import tech.ixnelin.taxi.user.widget.dialog.SelectCityZCDialog;
import tech.ixnelin.taxi.user.widget.dialog.SelectDriverDialog;
import tech.ixnelin.taxi.user.widget.dialog.SelectTimeDialog;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;

import util.alipay.PayResult;

/**
 * 首页地图
 *
 * Description: 主界面
 *
 * One activity acts as the view for every presenter injected below, so each contract's callbacks
 * arrive here and share the fields of this class.
 *
 * This is the main map screen. It acts as the view for every presenter injected below and also as
 * the socket, city-picker, Alipay and input-tips callback.
 *
 * This screen is the view for many contracts at once. Every bound click is routed through onClick
 * by view id.
 *
 * Activity handling SMS-code sign-up or password reset, sign-in, and the order payment panel.
 * Presenters report back through the View callbacks below, always after a request started with
 * showDialog().
 */
public class MainActivity extends BaseMapActivity implements View.OnClickListener,
        CityManager.OnSelectCityListener, RegisterContract.View, GetCodeContract.View,
        SignInContract.View, CurrentOrderContract.View, MainContract.View, OnSocketCallBack,
        UpdatePasswordContract.View, CommonAddressContract.View, PayContract.View,
        MALiPay.PayCallback, OrderDetailsContract.View, EvaluateContract.View,
        Inputtips.InputtipsListener, AboutContract.View,
        ScheduleContract.View, BusPostContract.View, SpecialCarContract.View,
        BusVipPostContract.View, MainRemarkContract.View {
    public static final String TAG = "MainActivity";
    /**
     * Travel requirement options. Filled by setRequirement after the request started in initDatas
     * succeeds, and null until then. showGoOutRequiredDialog clears each entry's isSelected flag
     * before every showing.
     */
    private List<RequirementBean.DataBean> listRequirement;
    //弹出Dialog
    private AlertDialog mAlertDialog;
    /**
     * Last start-side region list delivered to showRegion. setCurrentCity clears it when the
     * carpool city is changed from the toolbar.
     */
    private RegionBean regionBeanStart;
    /**
     * Last end-side region list delivered to showRegion. It is cleared together with
     * regionBeanStart.
     */
    private RegionBean regionBeanEnd;
    /**
     * Carpool city region. It is set by the city dialog or by the first entry of a
     * getDefaultRegion answer. tvStartClick refuses to open the area picker, and startSearch2
     * skips the region request, while it is null.
     */
    private RegionBean.DataBean regionBean;
    /**
     * This gates the nearby-driver poll for statuses 0 and 1. It starts true.
     */
    // True while the activity is in the foreground (cleared on pause, set again on resume)
    private boolean flag = true;
    /**
     * This picks which branch the polling handler runs: 0, 1, 2, 3 or 11. It starts at 0, so
     * nearby drivers are polled until another status is set.
     *
     * 0 allows submitting a trip and 1 allows adding tips. 2, 3 and 4 select which marker info
     * window is shown.
     */
    private int currentStatus = 0; // 0为没有订单
    //手机号
    private String tel;//司机电话
    //密码
    private String password;
    //当前订单
    private String currentOrder;//当前订单ID
    //姓名
    private String username;


    /**
     * Route duration taken from the latest drive route result while currentStatus is -1 or 0. It
     * is sent as text in the estimate request and in both express order requests.
     */
    private float time;
    /**
     * Route distance taken from the same drive route result as time, and sent next to it in the
     * estimate and order requests.
     */
    private float distance;

    /**
     * ---------- 专车 ----------
     */
    @Bind(R.id.post_btn)
    Button paySubmit;//支付按钮

    //时间
    private String startTime;//拼车所需
    /**
     * Fare label inside infoWindow_2. It stays null until getInfoWindowLayout runs in configViews,
     * so the arrival and track callbacks that write to it depend on that call having happened
     * first.
     */
    TextView tvCurrentMoney;
    /**
     * Time label inside infoWindow_1, the window shown while currentStatus is 2. It is written by
     * the status 2 branch of onDriveRouteSearchedResult.
     */
    TextView tvOverTime;
    /**
     * Distance label inside infoWindow_1, written alongside tvOverTime.
     */
    TextView tvOverDistance;

    /**
     * Distance label inside infoWindow_2. It is written both by the track poll and by the status 3
     * route result, so whichever answer arrives last is shown.
     */
    TextView tvOverDistance2;
    /**
     * Time label inside infoWindow_2, written by the status 3 route result.
     */
    TextView tvOverTime2;

    /**
     * Label inside the include_cur_location row. initDatas looks it up, and onGetCurLocation
     * writes the current address into it.
     */
    private TextView mTvCurLocation;
    /**
     * Shown by addOrderSuccess while waiting for a driver, and hidden by resetStatus and every
     * later order state.
     */
    @Bind(R.id.btn_cancel)
    Button btnCancel;//取消订单
    @Bind(R.id.btn_local)
    Button btnLocal;

    /**
     * Cash payment row. It is looked up in configViews from the rl_cash_pc id rather than bound,
     * and getEndMoneySpecial toggles it from the pay_type cashpay flag.
     */
    RelativeLayout rlCash;
    //微信
    RelativeLayout rlWechat;
    /**
     * Alipay row looked up in configViews from rl_alipay_pc. It is shown only when the carpool pay
     * options report alipay as 1.
     */
    RelativeLayout rlAlipay;
    /**
     * One of three selection images, with cbAlipay and cbWechat. resetPayType clears all three,
     * and the caller then marks the image for the chosen payType.
     */
    @Bind(R.id.cb_balance)
    ImageView cbBalance;


    @Bind(R.id.cb_alipay)
    ImageView cbAlipay;
    @Bind(R.id.cb_wechat)
    ImageView cbWechat;
    /**
     * Order amount shown in the payment panel, copied as text from the pay options response.
     */
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    // 城市
    @Bind(R.id.tv_address_city)
    TextView tvAddressCity;
    //请输入城市
    @Bind(R.id.et_city_content)
    EditText etCityContent;
    /**
     * List of address search results. An item click picks the entry at the same position in
     * mapEntities, so the adapter and mapEntities must come from the same result.
     */
    @Bind(R.id.lv)
    ListView lvSearch;

    //当前位置
    @Bind(R.id.include_cur_location)
    View mIncludeCurLocation;//定位view

    /**
     * City search panel used outside carpool mode. setCurrentCity and the tv_cancel click hide it.
     */
    @Bind(R.id.rl_layout_city_select)
    RelativeLayout layoutSelectCity;
    /**
     * Address search panel opened by startSearch. While it is visible, each reverse-geocode result
     * also refreshes the POI list around the new map centre.
     */
    @Bind(R.id.ll_layout_select_address)
    LinearLayout layoutSelectAddress;
    //切换车型
    /*更多车型*/
    @Bind(R.id.ll_layout_car_type)
    LinearLayout layoutCarType;
    /**
     * Extra vehicle-type panel. iv_more_car_type opens it, and the delete icon or any choice in
     * onMoreTypeClick closes it.
     */
    @Bind(R.id.ll_more_car_type)
    LinearLayout layoutMoreCarType;
    /**
     * Bus option of the car-type group. configViews shows it only when MyApplication.HAS_BUS is
     * set.
     */
    @Bind(R.id.rb_bs)
    View mRbBus;

    /**
     * Vehicle type group. CarTypeRadioGroupCheckListener turns a check into a value of mCarType
     * and the matching panel.
     */
    @Bind(R.id.rg_car_type)
    RadioGroup rgCarType;
    /**
     * Estimate row shown by cosEstimateStatus for non-carpool types and hidden again by
     * resetStatus.
     */
    @Bind(R.id.ll_estimate)
    LinearLayout llEstimate;
    /**
     * Shows the estimate_dot placeholder until showCosEstimateResult writes the total. btn_main
     * refuses to post while the placeholder text is still there.
     */
    @Bind(R.id.tv_estimate)
    TextView tvEstimate;
    @Bind(R.id.tv_estimate_coupon)
    TextView tvEstimateCoupon;
    /**
     * Carpool order details panel. It is made visible once a carpool destination is chosen or a
     * price arrives.
     */
    @Bind(R.id.ll_order_up)
    LinearLayout ll_order_up;//详情
    /**
     * Driver's finished-trip count, followed by the travel_dan suffix.
     */
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;


    //提示
    @Bind(R.id.rl_remind)
    RelativeLayout rlRemind;
    /**
     * Hint text under the driver panel. It is set to the wait or over reminder depending on the
     * order state.
     */
    @Bind(R.id.tv_remind)
    TextView tvRemind;
    //支付
    @Bind(R.id.rl_pay)
    RelativeLayout rlPay;
    /**
     * Shown by payComplete once the order is paid, with the evaluate entry inside it.
     */
    @Bind(R.id.ll_pay_complete)
    LinearLayout llPayComplete;
    /**
     * Coupon label. Its tag holds the chosen coupon id, or null for no coupon, and post_btn sends
     * that tag with the pay request.
     */
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;

    //当前，预约
    @Bind(R.id.rb_now)
    RadioButton rbNow;
    /**
     * Booking option. btn_main tests only rbNow, so any other checked state sends addOrderBook
     * instead of addOrder.
     */
    @Bind(R.id.rb_book)
    RadioButton rbBook;
    /**
     * Carpool option. configViews shows it only when MyApplication.HAS_PIN is set, and
     * currentOrderTaskSpecial checks it on each resume in carpool mode.
     */
    @Bind(R.id.rb_pc)
    RadioButton rbPc;
    /**
     * Special car option. Checking it sets mCarType to "3" and changes the button texts, with no
     * panel switch.
     */
    @Bind(R.id.rb_zc)
    RadioButton rbZc;
    /**
     * Express option. Checking it sets mCarType to "1" and asks for nearby drivers at once.
     */
    @Bind(R.id.rb_kc)
    RadioButton rbKc;

    @Bind(R.id.ll_depature_up)
    LinearLayout llDepatureUp;
    @Bind(R.id.ll_destination_up)
    LinearLayout llDestinationUp;
    @Bind(R.id.ll_address_select)
    LinearLayout llAddressSelect;
    @Bind(R.id.ll_address_select_up)
    LinearLayout llAddressSelectUp;

    /**
     * Address row of the express flow. A route result triggers a price estimate only while this
     * row is visible.
     */
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Journey section, hidden by resetStatus and by every order-state method.
     */
    @Bind(R.id.rl_journey)
    RelativeLayout rlJourney;
    /**
     * Its listener handles no id, so a change of choice has no effect.
     */
    @Bind(R.id.rg_journey)
    RadioGroup rg_journey;

    /**
     * Driver info panel. Its vertical anchoring is switched between parent top and parent bottom
     * as the trip moves from start to arrival.
     */
    @Bind(R.id.ll_driver_msg)
    LinearLayout llDriverMsg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.rl_driver_msg)
    RelativeLayout rlDriverMsg;

    /**
     * Rating panel. payComplete slides it up, and iv_evaluate_cancel slides it down.
     */
    @Bind(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    /**
     * Shows the driver's rating as text next to the stars.
     */
    @Bind(R.id.tv_star)
    TextView tvStar;
    @Bind(R.id.star_layout)
    LinearLayout starLayout;
    @Bind(R.id.tv_evaluate_amount)
    TextView tvEvaluateAmount;
    @Bind(R.id.tv_evaluate_coupon)
    TextView tvEvaluateCoupon;

    /**
     * Saved carpool lines container. resetStatus shows it in carpool mode, and showCarpoolPrice
     * hides it once a price arrives.
     */
    @Bind(R.id.ll_common_address_up)
    LinearLayout ll_common_address_up;
    /**
     * Header above the saved lines list. It is looked up in configViews, not bound, and hidden
     * once a saved line is chosen.
     */
    private LinearLayout ll_common_text_up;

    /**
     * Saved carpool lines. An item click copies the line's names, coordinates and region into the
     * carpool form.
     */
    @Bind(R.id.list_common_address_up)
    RecyclerView list_common_address_up;
    /**
     * Express order button. Its text must equal one of the request strings for a click to post an
     * order.
     */
    @Bind(R.id.btn_main)
    Button btn_main;//预约
    /**
     * Carpool post button. A click creates the order only when its text equals que_ren_fa_bu.
     */
    @Bind(R.id.btn_main_up)
    Button btn_main_up;//预约
    @Bind(R.id.btn_detail_up)
    Button btn_detail_up;//详情
    @Bind(R.id.iv_change_up)
    ImageView ivChangeUp;
    /**
     * Express submit button. Its text follows the vehicle type, and cosEstimateStatus hides it.
     */
    @Bind(R.id.btn_submit)
    TextView mBtnSubmit;
    /**
     * Month and day of the bus start time, as returned by SelectBusTimeDialog.
     */
    @Bind(R.id.tv_starting_mmdd)
    TextView tv_starting_mmdd;
    @Bind(R.id.tv_starting_week)
    TextView tv_starting_week;
    /**
     * Month and day of the bus return time.
     */
    @Bind(R.id.tv_destination_mmdd)
    TextView tv_destination_mmdd;
    @Bind(R.id.tv_destination_week)
    TextView tv_destination_week;
    /**
     * Express panel. Its visibility, together with the floating button, decides whether
     * layoutCarType reappears after an address search.
     */
    @Bind(R.id.flag)
    RelativeLayout mFlag;
    /**
     * Driver avatar, loaded by Glide with a circle transform and a default placeholder.
     */
    @Bind(R.id.iv_head)
    ImageView ivHead;
    /**
     * Carpool route start region, built from a RouteListEvent. requestLine parses its region id,
     * and setCurrentCity clears it.
     */
    private RegionBean.DataBean regionStart;
    /**
     * Carpool route end region. It is set only after tvEndClick runs, and requestLine needs it
     * before asking for the line.
     */
    private RegionBean.DataBean regionEnd;
    //返回
    @Bind(R.id.rl_back_1)
    RelativeLayout mRlBack;
    //------------common address---------------
    private CommonAddressBean.DataBean.RowsBean companyData;
    /**
     * Home address row. It is filled from the cache or from the server list, and ll_common_home
     * reads its name and coordinates.
     */
    private CommonAddressBean.DataBean.RowsBean homeData;

    /**
     * Chosen driver text. clear() restores the zhi_ding_si_ji default.
     */
    @Bind(R.id.tv_driver_up)
    TextView tvDriverUp;
    /**
     * Shows yitianjia once labels or a remark have been entered in the requirement dialog.
     */
    @Bind(R.id.tv_required_up)
    TextView tvRequiredUp;
    // 人数
    @Bind(R.id.tv_human_up)
    TextView tvHumanUp;
    // 预约时间
    @Bind(R.id.tv_time_up)
    TextView tvTimeUp;
    /*列表项*/
    @Bind(R.id.tv_depature_up)
    TextView tvDepatureUp;//详情
    /**
     * Carpool destination name. canChoose and getCreateOrder reject it while it is empty or equal
     * to main_destinaton.
     */
    @Bind(R.id.tv_destination_up)
    TextView tvDestinationUp;//详情
    /**
     * Route start label. It turns red once a route start is chosen, and setCurrentCity resets it
     * to the gray default.
     */
    @Bind(R.id.tv_start_up)
    TextView tvStartUp;
    @Bind(R.id.tv_end_up)
    TextView tvEndUp;

    /**
     * Shared-seat price, and also the estimate placeholder that btn_main_up checks before posting.
     */
    @Bind(R.id.tv_estimate1_up)
    TextView tvEstimate1Up;
    /**
     * Whole-car price. It is written only when the price response has a non-null inclusive price.
     */
    @Bind(R.id.tv_estimate2_up)
    TextView tvEstimate2Up;
    @Bind(R.id.tv_estimate_coupon_up)
    TextView tvEstimateCouponUp;

    /**
     * Notice bar of the express screen, hidden in every order state.
     */
    @Bind(R.id.ll_main_notify)
    LinearLayout llMainNotify;

    /**
     * Remark and label dialog. initBottomDialog builds it from the first successful label
     * response, and later responses only reshow it.
     */
    private AlertDialog mBottomDialog;
    //详情
    private OrderDetailsBean orderDetailsBean;
    /**
     * Driver picker. Each non-empty driver list dismisses the old one and builds a new one.
     */
    private SelectDriverDialog selectDriverDialog;//指定司机的选择框
    /**
     * City of the chosen departure. checkSubmit needs it set before a bus order is posted.
     */
    private String mStartCity;
    /**
     * Chosen driver, or null for none. getCreateOrder then sends a null driver id.
     */
    private DriverList.DataBean driverBean;//指定司机的实体类
    /**
     * Carpool city picker, built on first use. It is refreshed by showRegionCity once the city
     * list arrives.
     */
    private SelectCityZCDialog selectCityZCDialog;//专车城市选择框

    // 背景遮盖层
    @Bind(R.id.main_view)
    View main_view;
    /**
     * Dim overlay behind the floating VIP buttons. bgVipAnim fades it in and out, and tapping it
     * collapses the menu.
     */
    @Bind(R.id.main_black_view)
    View main_black_view;
    /**
     * Title bar for the bus confirm state. issue() shows it, and the back click or a successful
     * post hides it.
     */
    @Bind(R.id.main_layout_title)
    RelativeLayout main_layout_title;

    /**
     * Wallet balance, shown in brackets with a currency sign.
     */
    @Bind(R.id.tv_wallet)
    TextView tvWallet;
    /**
     * Balance deduction, or the insufficient-balance message set by getEndMoney.
     */
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Balance payment row. getEndMoney makes it unclickable when the balance cannot cover the
     * fare.
     */
    @Bind(R.id.rl_balance)
    RelativeLayout rlBalance;
    /**
     * City of the chosen destination, checked by checkSubmit next to mStartCity.
     */
    private String mEndCity;
    /**
     * True only after the bus option is checked. It decides whether the bus panel reappears after
     * an address search is closed.
     */
    private boolean isBus = false;
    private String mFormatAddress;
    private String mFormatCity;
    /**
     * Adapter of the saved carpool lines list.
     */
    private CommonAddressAdapter mAdapter;
    /**
     * Last keyword sent for input tips. onGetInputtips falls back to a POI search on it.
     */
    private String key_words;

    /**
     * This starts true, unlike the other booleans, so the first camera move is treated differently
     * from later ones.
     *
     * True while the departure is being chosen, false for the destination.
     */
    private boolean isFirstMove = true;//是否是定位以后第一次移动地图

    /**
     * Star and label state of the rating panel. Each setEvaluate replaces it, and evaluteSubmit
     * reads it.
     */
    private EvaluateManager evaluateManager;
    /**
     * Current address search results. Each POI or tips answer replaces the list, and list
     * positions index into it.
     */
    private ArrayList<MapEntity> mapEntities;
    private boolean isSearch = false;//当通过搜索选地址是，selectlistener 不起作用

    /**
     * Set true by a carpool departure click and false by a destination click. selectAddressEvent
     * asks for a carpool price only when it is false.
     */
    private boolean isMove = true;
    private boolean isSecondMove = true;
    /**
     * In carpool mode, true means the next pick fills the departure and false the destination.
     * Both setSelectAddress and startSearch2 read it.
     */
    private boolean isThirdMove = true;
    /**
     * Current location entry built from CurLocationEvent. Clicking include_cur_location copies it
     * as the chosen address.
     */
    private MapEntity mCurLocation;
    private MapEntity mMapEntity;
    /**
     * Task that posts what == 1 to handler on each timer tick.
     */
    private TimerTask task1;
    /**
     * Single poll timer. startTimer creates it only when it is still null, and onDestroy cancels
     * it.
     */
    private Timer timer1;
    // 搜索筛选事件处理
    @Bind(R.id.et_content)//搜索地址
    EditText etSearch;

    /**
     * VIP form submit button. toVipPager shows it and hideVipPager hides it.
     */
    @Bind(R.id.bt_vip_post)
    Button bt_vip_post;
    /**
     * Floating bus menu button. checkVipPost reads its GONE state as the sign that the VIP form is
     * open.
     */
    @Bind(R.id.bt_vip)
    TextView mFloatingActionButton;

    /**
     * Share button revealed by the floating menu animation.
     */
    @Bind(R.id.bt_1)
    TextView mFloatingActionButton1;
    @Bind(R.id.bt_2)
    TextView mFloatingActionButton2;

    // 巴士订单
    @Bind(R.id.linearlayout_bus)
    NestedScrollView mLinearLayoutBus;
    /**
     * Number of vehicles of the last card needed for a large group, worked out in the people_num
     * watcher.
     */
    private int mCeilSeat;
    /**
     * Seat count label of the express flow, written as the chosen number followed by 人.
     */
    @Bind(R.id.tv_seat)
    TextView mSeat;

    /**
     * True when the carpool city dialog was opened from the toolbar city. setCurrentCity then
     * drops the chosen route and clears the flag.
     */
    private boolean isCenterCityClick = false;
    /**
     * Passenger count input of the bus form. Its watcher picks a vehicle card and count for the
     * entered number.
     */
    @Bind(R.id.people_num)
    TextView people_num;
    /**
     * The passenger count starts at 1, not 0.
     *
     * One passenger is the default, and it is sent as the passenger count in the carpool price
     * request.
     *
     * Starts at one passenger until the user picks another count.
     *
     * Starts at 1 and is replaced by the number parsed from the passenger dialog.
     */
    private int number_passenger = 1;//乘车人数
    /**
     * Departure label of the express and bus flows. It shows posting_in while a map drag is being
     * reverse-geocoded.
     */
    @Bind(R.id.tv_depature)
    TextView tv_depature;
    /**
     * Destination label. Departure clicks refuse to start while it shows posting_in.
     */
    @Bind(R.id.tv_destination)
    TextView tv_destination;

    /**
     * Trip option icons, with mCheck2. A click on either selects one icon and clears the other,
     * and the click sets isBack.
     */
    @Bind(R.id.check_1)
    ImageView mCheck1;
    @Bind(R.id.check_2)
    ImageView mCheck2;
    /**
     * Time picker built on first use. Its choice arrives back as a SelectTimeEvent.
     */
    private SelectTimeDialog selectTimeDialog;
    /**
     * This starts at -1 while the other coordinate fields start at 0.0. Code that checks for -1
     * only ever sees this field.
     *
     * mEndLng starts at -1, while the other coordinates start at 0.0.
     */
    private double mEndLng = -1;

    /**
     * Seat count from SelectSeatDialog in express mode. btn_submit refuses to continue when it is
     * null.
     */
    private String mSex = "1";
    /**
     * Raw text of people_num. It stays null until the first edit and then drives the vehicle count
     * shown on each card.
     */
    private String mpeople = null;
    private StarManager starManager = new StarManager();
    /**
     * Like mSex, this holds "1" as text and must be compared with equals.
     *
     * Defaults match the first option (check_1) and the first car type.
     *
     * "1" is passed as-is to both the regular and the VIP order calls.
     */
    private String isBack = "1";
    /**
     * This starts as the string "1". Compare it as text.
     *
     * The car type is kept as a string because it is passed straight into the price request.
     *
     * "1" by default; "2" selects the carpool flow in selectAddressEvent.
     *
     * Defaults to "1", the same code rb_kc sets.
     */
    private String mCarType = "1";  // 代表  喔呀车型     12345，代表具体类型
    /**
     * Contact name for bus orders. It comes from the cache nickname, or 未命名 when that is empty, or
     * from LinkManActivity.
     */
    private String mPhoneman = null;
    /**
     * Contact phone for bus orders, taken from the cached username or from LinkManActivity.
     */
    private String num = null;
    //拼车开始时间
    private String mStartTime = null;
    //拼车结束时间
    private String mEndTime = null;
    /**
     * Trip length in days with two decimals, worked out once both bus times are set.
     */
    private String mDay;

    /**
     * VIP prompt shown by postOrder when the vehicle count reaches the cached VIP threshold.
     */
    private AlertDialog mVipAlertDialog;
    private View mVipAlertView;
    /**
     * Level id chosen in the VIP form, or copied from mBusId by checkVipPost when the VIP form is
     * not open.
     */
    private String mVipLevelId;
    private String mVipLevelName;
    /**
     * Request code for LinkManActivity, matched in onActivityResult.
     */
    private int LINK_MAN = 44;
    /**
     * This starts at -1, which no count from a list position can equal.
     *
     * -1 means no seat count has been chosen yet.
     *
     * -1 means no VIP amount chosen yet.
     */
    private int mVipAmountNumber = -1;
    /**
     * Label of the chosen VIP vehicle count, as shown by the dialog.
     */
    private String mVipAmount;
    /**
     * Confirmation shown after a successful VIP post. It is built once with the cached VIP
     * message.
     */
    private AlertDialog mVipAlertDialog2;
    private View mVipAlertView2;

    private ShadowTransformer mCardShadowTransformer;
    private LinearLayoutManager mLayoutManager;
    /**
     * Order menu. It is rebuilt with mode 1 while waiting for a driver and mode 2 afterwards, and
     * iv_more shows it.
     */
    private MainMenuDialog mainMenuDialog;
    @Bind(R.id.tv_day)
    TextView tv_day;
    /**
     * Bus vehicle cards from the schedule response, reversed. Watcher, pager and checkSubmit all
     * index into this list.
     */
    private List<ScheduleLeftBean.DataBean.ListsBean> mLists;

    /**
     * Requirement dialog built on first use with the list reference held at that time.
     */
    private GoOutRequireDialogUtil goOutRequireDialog;
    /**
     * Chosen bus vehicle id. checkSubmit reloads it from the first card whose count is not "0".
     */
    private String mBusId;
    @Bind(R.id.index_drawerlayout)
    DrawerLayout mDrawerLayout;//抽屉布局
    private ShadowTransformer mFragmentCardShadowTransformer;
    /**
     * Number of vehicles, kept as a string. checkVipPost and postOrder parse it as an integer.
     */
    private String mBusNum;
    /**
     * Names of via points. A new row holds an empty string until setSelectAddress writes the
     * chosen name at addLocationPosition.
     */
    private ArrayList<String> addLocationList = new ArrayList<>();
    private AddLocationRecyclerViewAdapter mAddLocationRecyclerViewAdapter;
    private String mRemark = ""; //备注的内容
    /**
     * This starts at -1, which is never a valid list index.
     *
     * -1 means no waypoint row is selected.
     */
    private int addLocationPosition = -1;
    /**
     * Requirement labels from the dialog. They stay set between openings, unlike remark.
     */
    String labelsText = null;
    /**
     * Free remark from the requirement dialog. It is reset to null each time the dialog opens.
     */
    String remark = null;
    /**
     * Payment options of the current order. selectCouponEvent edits its first coupon in place
     * before getEndMoney recomputes.
     */
    private GetChooseBean getChooseBean;
    /**
     * Carpool area picker, created by startSearch2. onSelectRoute and showRegion use it without
     * creating it.
     */
    private SelectAreaDialog selectAreaDialog;
    /**
     * Release notes from the update check, shown in the update dialog.
     */
    private String mContent;
    private View mInflate;
    /**
     * Label tags of the remark dialog. Its selected set is kept in step with the remark text.
     */
    private TagFlowLayout mMFlowLayout;
    private TagAdapter<MainRemarkBean.DataBean> mMTagAdapter;
    /**
     * Progress dialog shown before the remark label request. showVipPostResult(MainRemarkBean)
     * dismisses it.
     */
    private CustomDialog mInstance;
    /**
     * Left pager arrow. The page listener hides it on the first card.
     */
    private View mIv_left;
    private View mIv_right;
    /**
     * Whether the floating menu is open. vipAnim toggles it after the animations have read the old
     * value.
     */
    private boolean isVip = false;
    /**
     * Vehicle level picker. Each tv_bus_vip_car_type click rebuilds it from mLists, and
     * rl_bus_seat reshows the last one.
     */
    private SelectBusSeatDialog mBusSeatDialog;
    /**
     * Carpool payment options. Only the pay-type flags and amounts are read from it.
     */
    private GetChooseBeanSpecial getChooseBeanSpecial;
    /**
     * Carpool order from the last create or status answer, holding at least the order id.
     */
    private CarpoolOrder current_order_special;
    private SelectStringDialog passEngerDialog;
    private SelectSeatDialog mSeatDialog;
    private SelectSeatPeopleDialog mSeatPeopleDialog;
    private AddTipsDialog addTipsDialog;
    /**
     * True while the floating menu animates. vipAnim ignores taps until an animation end clears
     * it.
     */
    private boolean isPlay = false;
    /**
     * Destination latitude. 0 means unset, as written by resetStatus.
     */
    private double mEndLat;
    /**
     * Departure longitude. resetStatus takes it back to the located position.
     */
    private double mStartLng;
    //上车地点移动位置
    private double mStartLat;
    /**
     * Adapter of the bus vehicle cards. Its data list is what checkSubmit scans for a chosen
     * count.
     */
    private MyVpAdater mMyVpAdater;
    /**
     * Looked up when the waiting animation starts and nulled when it stops, so a second stop does
     * nothing.
     */
    WaveButton waveButton;
    /**
     * Vehicle card pager container, hidden while the VIP form is open.
     */
    @Bind(R.id.rl_view_pager)
    RelativeLayout rl_view_pager;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Bus destination label. checkSubmit and the order requests read it.
     */
    @Bind(R.id.tv_bus_destination)
    TextView mBusDestination;
    /**
     * Bus departure label, read alongside mBusDestination.
     */
    @Bind(R.id.tv_bus_starting)
    TextView mBusStarting;
    private TextView tv_start;
    private TextView tv_end;
    /**
     * Info window for the driver marker while the driver heads to the pickup.
     */
    View infoWindow_1;
    /**
     * Info window with fare, used while currentStatus is 3 or 4.
     */
    View infoWindow_2;
    /**
     * Each injected presenter is attached to this activity in initDatas, and its results come back
     * through the matching show method below.
     */
    @Inject
    AboutPresenter aboutPresenter;
    @Inject
    SignInPresenter signInPresenter;
    @Inject
    RegisterPresenter registerPresenter;
    @Inject
    GetCodePresenter getCodePresenter;
    @Inject
    CurrentOrderPresenter currentOrderPresenter;
    @Inject
    MainPresenter mainPresenter;

    @Inject
    UpdatePasswordPresenter updatePasswordPresenter;
    @Inject
    CommonAddressPresenter commonAddressPresenter;
    @Inject
    PayPresenter payPresenter;//专车支付接口
    @Inject
    OrderDetailsPresenter orderDetailsPresenter;
    @Inject
    EvaluatePresenter evaluatePresenter;//评价接口Presenter
    @Inject
    SchedulePresenter mSchedulePresenter;
    @Inject
    BusPostPresenter mBusPostPresenter;
    @Inject
    SpecialCarPresenter specialCarPresenter;
    @Inject
    BusVipPostPresenter mBusVipPostPresenter;

    @Inject
    MainRemarkPresenter mMainRemarkPresenter;
    //数据
    //----------city-----------------
    private List<RegionBean.DataBean> listCity;
    /**
     * Carpool line. It is set by showLine, or built by hand from a saved line, and its region id
     * and line type feed price and order requests.
     */
    private LineBean lineBean;
    /**
     * Socket client. It is attached in initDatas, connected in configViews and again after
     * sign-in, and destroyed in onDestroy.
     */
    @Inject
    SocketManager socketManager;
    /**
     * City picker for the express flow. It gets each location fix and reports back through
     * onSelectCity.
     */
    private CityManager cityManager;
    //微信支付
    private MWeChatPay mWeChatPay;//专车微信支付接口
    /**
     * Adds an empty via-point row when clicked.
     */
    @Bind(R.id.add_location)
    ImageView add_location;
    @Bind(R.id.common_toolbar)//导航栏
    RelativeLayout common_toolbar;

    /**
     * Pickup coordinates of the current order, used as the route target while the driver is on the
     * way.
     */
    private double orderStartLat;
    private double orderStartLng;
    /**
     * Destination coordinates of the current order, used as the route target once the trip has
     * started.
     */
    private double orderEndLat;
    private double orderEndLng;

    /**
     * Root layout, used as the anchor for bottom pop-up dialogs.
     */
    @Bind(R.id.activity_main)
    RelativeLayout parent;
    // 拼车订单
    @Bind(R.id.activity_carpool)
    RelativeLayout mRelativeLayout;
    /**
     * Bus query button. Its text is either 查询 or the cached VIP text, and the click handlers
     * branch on that text.
     */
    @Bind(R.id.bt_check)
    Button bt_check;
    /**
     * Final post button of the bus confirm state, shown by issue().
     */
    @Bind(R.id.bt_check_order)
    Button bt_check_order;
    /**
     * Download address from the update check, passed to UpdateManager.
     */
    private String mUrl;
    /**
     * Server version string with a leading V removed.
     */
    private String mVer;

    /**
     * Whole-car price title. It is coloured as selected when seat_type is 2.
     */
    @Bind(R.id.tv_ping_zuo_no_up)
    TextView tv_ping_zuo_no_up;
    /**
     * Contact row of the bus form. It opens LinkManActivity and is hidden in the VIP form.
     */
    @Bind(R.id.ll_bus_linkman)
    RelativeLayout ll_bus_linkman;
    @Bind(R.id.tv_bus_linkman)
    TextView tv_bus_linkman;
    @Bind(R.id.ll_add_location)
    RecyclerView ll_add_location;

    @Bind(R.id.tv_bus_seat)
    TextView tv_bus_seat;
    /**
     * VIP form title bar. toVipPager shows it and hideVipPager hides it.
     */
    @Bind(R.id.main_layout_vip_title)
    RelativeLayout mRLVipTitle;
    /**
     * Hint text under the bus form. It is swapped between the VIP and regular wording.
     */
    @Bind(R.id.tv_bus_hint)
    TextView tv_bus_hint;

    @Bind(R.id.tv_bus_vip_car_type)
    TextView tv_bus_vip_car_type;
    @Bind(R.id.tv_bus_vip_car_amount)
    TextView tv_bus_vip_car_amount;
    @Bind(R.id.rl_bus_vip_car_type)
    RelativeLayout rl_bus_vip_car_type;
    @Bind(R.id.rl_bus_vip_car_amount)
    RelativeLayout rl_bus_vip_car_amount;

    /**
     * Shared-seat price title. It is coloured as selected when seat_type is 1.
     */
    @Bind(R.id.tv_ping_zuo_up)
    TextView tv_ping_zuo_up;

    /**
     * Company shortcut label. Names longer than 8 characters are cut to 8 followed by "...".
     */
    @Bind(R.id.tv_common_company)
    TextView tvCommonCompany;

    // 常用地址
    @Bind(R.id.tv_common_home)
    TextView tvCommonHome;

    /**
     * Carpool address header row.
     */
    @Bind(R.id.rl_main_address_up)
    RelativeLayout rlMainAddressUp;
    @Bind(R.id.ll_price_up)
    LinearLayout llPriceUp;

    /**
     * This starts at -1, which is never a valid list index.
     *
     * -1 means no position is selected.
     */
    int position = -1;

    // Periodic poll: refreshes nearby drivers or the current order's driver position and track by status
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.i("MainActivity", "5\u79d2\u6267\u884cTimer-->status-->" + currentStatus);
            // Only the timer's message uses what == 1; other messages go straight to the base
            // handler.
            if (msg.what == 1) {
                // currentStatus is read when the message is handled, so it uses the state set by
                // the latest order callback.
                switch (currentStatus) {
                    case 0:
                    case 1:
                        // The return also skips super.handleMessage.
                        if (mLinearLayoutBus != null && mLinearLayoutBus.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        if (flag) {
                            // The request takes longitude before latitude.
                            mainPresenter.getNearDriverPosition("" + MyApplication.startlng,
                                    "" + MyApplication.startLat, "1");
                        }
                        break;
                    case 2:
                        // Statuses 4, 5 and 9 fall to default, so nothing is polled while an order
                        // sits in those states.
                        mainPresenter.getDriverWalkingPosition(currentOrder, "1");
                        break;
                    case 3:
                        // Refreshes fare and distance along with the driver position while the
                        // trip runs.
                        mainPresenter.getOrderTrack(currentOrder);
                        mainPresenter.getDriverWalkingPosition(currentOrder, "1");
                        break;
                    case 11:
                        mainPresenter.getDriverWalkingPosition(currentOrder, "1");
                        break;
                    default:
                        break;
                }
            }
            // Reached for every message except the early return of the bus case.
            super.handleMessage(msg);
        }
    };

    private boolean isAddLocation = false;//添加途经点位置
    private boolean hasHome = false;//是否有家
    private boolean hasCompany = false;//是否有公司
    /**
     * seat_type starts at 1 and is sent with the carpool price request.
     *
     * Seat type sent with every carpool price request. Starts at 1.
     *
     * 1 selects the carpool colouring in showCarpoolPrice; any other value selects the other row.
     */
    private int seat_type = 1;

    // 1:注册 2:修改密码
    private int type = 1;
    private float endMoney = 0;//最终支付的金额
    private float amount = 0;//订单总额

    private float balance = 0;

    private float coupon = 0;//优惠券金额

    private int isAmount = 2;

    private int payType = 1;                // 1:支付宝  2:微信  6:余额
    private int currentPayType = 1; // 默认为支付宝支付

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // The SDK answer string is parsed into a status code before it is compared.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 9000 支付成功，8000 支付结果确认中
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Reloading the order details leads to showOrderDetailsResult, which
                        // switches the screen to the paid state.
                        orderDetailsTask(currentOrder, "1");
                        Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Any other status code gets no message and leaves the panel as it is.
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(MainActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Pickup state string copied from the carpool status answer. It stays "-1" until one arrives.
     */
    private String place = "-1";
    /**
     * Payment state string from the same carpool answer, also "-1" until set.
     */
    private String payStatus = "-1";

    /**
     * Flags telling showRegion which request an answer belongs to. showRegion checks them in this
     * order and clears the first one set.
     */
    private boolean isRegionBean = false;
    private boolean isRegionBeanStart = false;
    private boolean isReginBeanEnd = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initToolBar() {
        // 3 is the value of Gravity.LEFT, the edge the drawer is closed from elsewhere.
        setLeftLogo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.mDrawerLayout.openDrawer(3);
            }
        });
        visible(ll_city);
        // Messages need a login, so a guest is shown the registration dialog instead.
        setRightLogo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CacheManager.getInstance().isLogin())
                    MessageActivity.startActivity(MainActivity.this);
                else
                    showRegisterDialog();
            }
        });
    }

    @Override
    protected void initDatas() {
        // Every presenter, and the socket, report back to this activity, so they must be attached
        // before any of them is asked for data.
        registerPresenter.attachView(this);
        getCodePresenter.attachView(this);
        signInPresenter.attachView(this);
        currentOrderPresenter.attachView(this);
        mainPresenter.attachView(this);
        updatePasswordPresenter.attachView(this);
        getSocketManager().attach(this, this);
        commonAddressPresenter.attachView(this);
        payPresenter.attachView(this);
        orderDetailsPresenter.attachView(this);
        evaluatePresenter.attachView(this);
        aboutPresenter.attachView(this);
        mSchedulePresenter.attachView(this);
        mBusPostPresenter.attachView(this);
        specialCarPresenter.attachView(this);
        mBusVipPostPresenter.attachView(this);
        mMainRemarkPresenter.attachView(this);

        // The answer is stored by setRequirement and used later by the requirement dialog.
        specialCarPresenter.getTravelRequirement();

        // Starts with the second trip option icon selected.
        mCheck2.setSelected(true);

        // The shared location row layout is reused, so only its name label is kept and the address
        // line is hidden.
        mTvCurLocation = (TextView) mIncludeCurLocation.findViewById(R.id.tv_name);
        mIncludeCurLocation.findViewById(R.id.tv_address).setVisibility(View.GONE);

        ll_add_location.setLayoutManager(new LinearLayoutManager(this));
        mAddLocationRecyclerViewAdapter = new AddLocationRecyclerViewAdapter(addLocationList);
        ll_add_location.setAdapter(mAddLocationRecyclerViewAdapter);
        // Tapping a child view of a via-point row deletes that row.
        mAddLocationRecyclerViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                addLocationList.remove(position);
                mAddLocationRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        mAddLocationRecyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CacheManager.getInstance().isLogin()) {
                    // While the destination label still shows posting_in, a reverse geocode is
                    // pending, so a new search would race with it.
                    if (tv_destination.getText().toString().equals(getResources().getString(R.string.posting_in))) {
                        ToastUtils.showSingleToast(getResources().getString(R.string.posting_in_wait));
                    } else {
                        // isAddLocation makes the chosen result fill this row. selectAddressEvent
                        // then leaves departure and destination coordinates alone, and
                        // setSelectAddress clears the flag.
                        addLocationPosition = position;
                        isAddLocation = true;
                        isFirstMove = false;
                        startSearch();
                    }
                } else {
                    showRegisterDialog();
                }
            }
        });
    }

    @Override
    protected void configViews() {
        //注册eventbus
        EventBus.getDefault().register(this);
        // Checking a car type is what sets mCarType and switches the visible panel.
        rgCarType.setOnCheckedChangeListener(new CarTypeRadioGroupCheckListener());
        rg_journey.setOnCheckedChangeListener(new JourneyRadioGroupCheckListener());

        getSocketManager().initSocket();

        initSelectCityLayout();
        // Restores any unfinished order from the server, or resets the screen when nobody is
        // logged in.
        currentOrderTask();
        // Starts the poll that refreshes nearby drivers or the order's driver.
        startTimer();
        // Inflates the info windows before any order callback writes into their labels.
        getInfoWindowLayout();
        // Creates the first EvaluateManager, so evaluteSubmit always has one to read.
        setEvaluate();
        // The update answer also caches the VIP threshold, message and button text used by the bus
        // flow.
        aboutPresenter.update();
        if (MyApplication.HAS_BUS) {
            mRbBus.setVisibility(View.VISIBLE);
        }
        if (MyApplication.HAS_PIN) {
            rbPc.setVisibility(View.VISIBLE);
        }

        // Seeds the bus contact with the signed-in user. showSignInResult repeats this after a
        // later login.
        if (CacheManager.getInstance().isLogin()) {
            if (CacheManager.getInstance().getNickName().isEmpty()) {
                mPhoneman = "未命名";
            } else {
                mPhoneman = CacheManager.getInstance().getNickName();
            }
            num = CacheManager.getInstance().getUsername();
            tv_bus_linkman.setText(mPhoneman + "(" + num + ")");
        }
        rlAlipay = (RelativeLayout) findViewById(R.id.rl_alipay_pc);
        rlWechat = (RelativeLayout) findViewById(R.id.rl_wechat_pc);
        rlCash = (RelativeLayout) findViewById(R.id.rl_cash_pc);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
        ll_common_text_up = (LinearLayout) findViewById(R.id.ll_common_text_up);
        mViewPager.setPageMargin(0);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mAdapter = new CommonAddressAdapter(this);
        // 初始化用于显示list的布局
        list_common_address_up.setLayoutManager(mLayoutManager);

        // Picking a saved line fills the carpool form as if its start and end had been chosen one
        // by one.
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                CommonAddressSpecial.DataBean.RowsBean bean = mAdapter.getItem(position);

                tvStartUp.setText(bean.getLocation_start_name());
                tvEndUp.setText(bean.getLocation_end_name());
                tvDepatureUp.setText(bean.getStart_point());
                tvDestinationUp.setText(bean.getEnd_point());
                // The coordinates are parsed from strings, so a non-numeric value throws
                // NumberFormatException here.
                mStartLat = Double.parseDouble(bean.getStart_latitude());
                mStartLng = Double.parseDouble(bean.getStart_longitude());
                mEndLat = Double.parseDouble(bean.getEnd_latitude());
                mEndLng = Double.parseDouble(bean.getEnd_longitude());
                // Only region id and line type are set, which is all the price and order requests
                // read from lineBean.
                lineBean = new LineBean();
                LineBean.DataBean dataBean = new LineBean.DataBean();
                dataBean.setRegion_id(bean.getRegion_id());
                dataBean.setLine_type(bean.getLine_type());
                lineBean.setData(dataBean);
                // The departure time is re-seeded, as in selectAddressEvent, before the price is
                // requested.
                startTime = Date_U.getMinAfter(15);

                String time = Date_U.times4(startTime);
                tvTimeUp.setText(time);

                ll_common_text_up.setVisibility(View.GONE);
                list_common_address_up.setVisibility(View.GONE);

                // The answer goes to showCarpoolPrice, which shows the order panel with both
                // prices.
                specialCarPresenter.getCarpoolPrice(lineBean.getData().getRegion_id(), number_passenger + "", startTime, mCarType + "", seat_type + "");
            }

        });

        list_common_address_up.setAdapter(mAdapter);

        if (people_num != null)
            people_num.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The raw text is kept even when the vehicle list is not loaded yet, so the
                    // page listener can use it later.
                    mpeople = s.toString();
                    if (mLists != null && mLists.size() > 0) {
                        // Index of the last card, used as the fallback vehicle for groups no
                        // single card covers.
                        int size = mLists.size() - 1;

                        if (!mpeople.isEmpty()) {

                            int anInt = Integer.parseInt(mpeople);

                            // All counts are cleared first, so at most one card carries a count
                            // after this edit.
                            for (ScheduleLeftBean.DataBean.ListsBean bean : mLists) {
                                bean.setNum("0");
                            }
                            mMyVpAdater.notifyDataSetChanged();
                            // Groups under 13 get card 0 with one vehicle; larger groups look for
                            // a card whose seat range covers them.
                            if (anInt >= 13) {
                                for (int i = 0; i < mLists.size(); i++) {

                                    ScheduleLeftBean.DataBean.ListsBean list = mLists.get(i);
                                    // Min and max seats are both inclusive, and the first card in
                                    // range is chosen with one vehicle.
                                    if (Integer.parseInt(list.getMin_seat()) <= anInt && anInt <= Integer.parseInt(list.getMax_seat())) {
                                        mViewPager.setCurrentItem(i);
                                        mBusId = list.getId();
                                        mBusNum = "1";
                                        mLists.get(i).setNum("1");
                                        mMyVpAdater.setCurrentItem(i, 1);
                                        break;
                                    } else {
                                        // Runs only when the loop reaches the last card without a
                                        // match.
                                        if (i == mLists.size() - 1) {
                                            int i1 = Integer.parseInt(mLists.get(size).getMax_seat());


                                            if (anInt - anInt % i1 * i1 >= 10) {
                                                int maxSeat = Integer.parseInt(mLists.get(size).getMax_seat());
                                                // Integer division already rounds up here: 30 people
                                                // with 13 seats per vehicle gives (30 + 12) / 13 = 3
                                                // vehicles.
                                                mCeilSeat = (int) Math.ceil((anInt + maxSeat - 1) / maxSeat);
                                                mViewPager.setCurrentItem(size);
                                                mBusId = mLists.get(size).getId();
                                                mBusNum = String.valueOf(mCeilSeat);
                                                mLists.get(i).setNum(String.valueOf(mCeilSeat));
                                                mMyVpAdater.setCurrentItem(size, mCeilSeat);

                                            } else {
                                                // Same result as the branch above, computed in the
                                                // same way.
                                                int maxSeat = Integer.parseInt(mLists.get(size).getMax_seat());
                                                mCeilSeat = (int) Math.ceil((anInt + maxSeat - 1) / maxSeat);
                                                mViewPager.setCurrentItem(size);
                                                mBusId = mLists.get(size).getId();
                                                mBusNum = String.valueOf(mCeilSeat);
                                                mLists.get(i).setNum(String.valueOf(mCeilSeat));
                                                mMyVpAdater.setCurrentItem(size, mCeilSeat);

                                            }
                                            // The button text switches to the VIP wording once the
                                            // vehicle count reaches the cached threshold.
                                            if (mCeilSeat >= CacheManager.getInstance().getVipOrderNum())
                                                bt_check.setText(CacheManager.getInstance().getVipOrderText());
                                            else
                                                bt_check.setText("查询");
                                        }

                                    }
                                }


                            } else {
                                // Groups under 13, for example 8, always get the first card with
                                // one vehicle.
                                mViewPager.setCurrentItem(0);
                                mBusId = mLists.get(0).getId();
                                mBusNum = "1";
                                mLists.get(0).setNum("1");
                                mMyVpAdater.setCurrentItem(0, 1);

                                bt_check.setText("查询");
                            }
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
    }

    /**
     * Both windows are inflated once and reused, so later callbacks only change their label texts.
     */
    private void getInfoWindowLayout() {
        infoWindow_1 = LayoutInflater.from(this).inflate(R.layout.infowindow_1, null);
        tvOverDistance = (TextView) infoWindow_1.findViewById(R.id.tv_over_distance);
        tvOverTime = (TextView) infoWindow_1.findViewById(R.id.tv_over_time);

        infoWindow_2 = LayoutInflater.from(this).inflate(R.layout.infowindow_2, null);
        tvOverDistance2 = (TextView) infoWindow_2.findViewById(R.id.tv_over_distance);
        tvOverTime2 = (TextView) infoWindow_2.findViewById(R.id.tv_over_time);
        tvCurrentMoney = (TextView) infoWindow_2.findViewById(R.id.tv_current_money);
    }

    @OnClick({2131230986, 2131230987, 2131231084, 2131230808, 2131231155, 2131230983, 2131230994, 2131230759})
    public void onMoreCarClick(View view) {
        // Each case handles one control of the express and bus panels.
        switch (view.getId()) {
        case R.id.iv_more_car_delete:
            gone(layoutMoreCarType);
            break;
        case R.id.iv_left:
            // ViewPager clamps the index, so pressing left on the first card stays on it.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            break;
        case R.id.iv_right_view_pager:
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            break;
        case R.id.iv_more_car_type:
            visible(layoutMoreCarType);
            break;
        case R.id.btn_submit:
            if (mSex == null) {
                ToastUtils.showLongToast(getResources().getString(R.string.set_seat));
                return;
            }
            // 0 marks an unset coordinate, as written by resetStatus, and no order may be active.
            if (mStartLat != 0 && mStartLng != 0 && mEndLat != 0 && mEndLng != 0 && currentStatus == 0) {
                // cosEstimateStatus first sets currentStatus to -1, so map drags no longer rewrite
                // the labels while the route result is awaited.
                cosEstimateStatus();
                getDistance(new LatLonPoint(mStartLat, mStartLng), new LatLonPoint(mEndLat, mEndLng));
            } else {
                ToastUtils.showLongToast(getResources().getString(R.string.main_select_location));
                // Only the first missing label is cleared.
                if (mStartLat == 0) {
                    tv_depature.setText("");
                } else if (mEndLat == 0) {
                    tv_destination.setText("");
                }
            }

            break;
        case R.id.add_location:
            // The empty row is shown with no name until an address is picked for it.
            addLocationList.add("");
            mAddLocationRecyclerViewAdapter.notifyDataSetChanged();
            break;
        case R.id.ll_seat:
            // Seat selection exists only for the express type, where the dialog offers counts 1 to
            // 12.
            if (mCarType.equals("1")) {
                if (null == mSeatDialog) {
                    ArrayList<String> tipList = new ArrayList<>();
                    for (int i = 1; i < 13; i++) {
                        tipList.add(String.valueOf(i));
                    }
                    mSeatDialog = new SelectSeatDialog(this, tipList);
                    mSeatDialog.setOnChooseSexListener(new SelectSeatDialog.OnChooseSexListener() {
                        @Override
                        public void chooseSex(String sex) {
                            mSex = sex;
                            mSeat.setText(sex + "人");

                        }
                    });
                }
                mSeatDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
            break;
        }

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Any other status uses the default window of the base class.
        if (currentStatus == 2) {
            return infoWindow_1;
        } else if (currentStatus == 3 || currentStatus == 4) {
            return infoWindow_2;
        }
        return super.getInfoWindow(marker);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void _finish(String event) {
        // Any other string posted on the bus is ignored here.
        if (event.equals("MainActivity")) {
            finish();
        }
    }

    /**
     * 无登录事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noLoginEvent(NoLoginEvent event) {
        // Closes the drawer before asking the guest to sign up.
        mDrawerLayout.closeDrawer(Gravity.LEFT);
        showRegisterDialog();
    }

    /**
     * 订单进行中，被接单，请求司机小费
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addTipsEvent(final AddTipsEvent event) {
        if (event.type == 0) {
            // A tip is sent only while waiting for a driver. The last character of event.tips is
            // dropped first, so a one-character string is sent empty.
            if (currentStatus == 1) {
                addTipsTask(event.tips.substring(0, event.tips.length() - 1));
            }
        } else {
            // Any other event type opens the tip picker instead of sending a tip.
            showAddTipsDialog();
        }

    }

    /**
     * 取消订单
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelOrderEvent(CancelOrderEvent event) {
        // The result arrives in showCancelOrderResult(BaseBean), which reloads the current order
        // on success.
        cancelOrderTask();
        LogUtils.i("oklog", "取消订单");
    }

    /**
     * socket 状态超时
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timeOutEvent(TimeOutEvent event) {
        // Only types 0 and 1 show a toast, but every type goes on to sign the user out.
        switch (event.type) {
        case 0:
            ToastUtils.showSingleToast(getResources().getString(R.string.logout));
            break;
        case 1:
            ToastUtils.showSingleToast(getResources().getString(R.string.timeout));
            break;
        }

        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
        // The CurrentOrderEvent posted next comes back to currentOrderEvent, which now resets the
        // screen because no user is logged in.
        CacheManager.getInstance().clearUserInfo();
        EventBus.getDefault().post(new SignOutEvent());
        EventBus.getDefault().post(new CurrentOrderEvent());
        showRegisterDialog();
    }

    /**
     * 未完成订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currentOrderEvent(CurrentOrderEvent result) {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }

        // Reloads the current order each time an event is posted.
        currentOrderTask();
    }

    /**
     * 选择 路线
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectRoute(RouteListEvent event) {
        // Fills both route ends from the chosen list entry, then requests the line for that pair.
        if (event.getListsBean() != null) {
            // isSearch stops the camera callbacks from overwriting the labels written here.
            isSearch = true;
            setSelectAddress3(event.getListsBean().getStart_point(), event.getListsBean().getEnd_point());
            regionStart = new RegionBean.DataBean();
            regionStart.setRegion_id(event.getListsBean().getLocation_start());
            regionStart.setAdcode(event.getListsBean().getAdcode_start());
            regionStart.setRegion_name(event.getListsBean().getStart_point());
            regionStart.setStatus(event.getListsBean().getStatus());
            regionStart.setCityName(event.getListsBean().getStart_city_name());
            // End and line are cleared first, so a failed line request never pairs the new start
            // with an old line.
            regionEnd = null;
            lineBean = null;


            tvStartUp.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
            selectAreaDialog.setTv_start(event.getListsBean().getStart_point());

            // tvEndClick needs regionStart and regionBean set; it opens the area picker for the
            // destination side.
            tvEndClick();
            regionEnd = new RegionBean.DataBean();
            regionEnd.setRegion_id(event.getListsBean().getLocation_end());
            regionEnd.setAdcode(event.getListsBean().getAdcode_end());
            regionEnd.setRegion_name(event.getListsBean().getEnd_point());
            regionEnd.setStatus(event.getListsBean().getStatus());
            regionEnd.setCityName(event.getListsBean().getEnd_city_name());
            isSearch = false;
            isThirdMove = true;
            // The line answer lands in showLine, which stores lineBean for pricing and ordering.
            requestLine();

            tvEndUp.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
            selectAreaDialog.setTv_end(event.getListsBean().getEnd_point());


            selectAreaDialog.dismiss();
            mIncludeCurLocation.setVisibility(View.INVISIBLE);
            lvSearch.setVisibility(View.INVISIBLE);
            if (mFloatingActionButton.getVisibility() == View.VISIBLE || mFlag.getVisibility() == View.VISIBLE) {
                layoutCarType.setVisibility(View.VISIBLE);
            }
            ToastUtils.showToast("2");


        }
        ToastUtils.showToast("3");

    }

    private void requestLine() {
        // -1 marks a missing end; region ids are parsed as integers, so a non-numeric id throws
        // here.
        int location_start = -1;
        int location_end = -1;

        if (regionStart != null) {
            location_start = Integer.parseInt(regionStart.getRegion_id());
        }
        if (regionEnd != null) {
            location_end = Integer.parseInt(regionEnd.getRegion_id());
        }
        // The start is checked before the end, so only one toast appears.
        if (location_start == -1) {
            ToastUtils.showToast("未选择路线起点!");

        } else if (location_end == -1) {
            ToastUtils.showToast("未选择路线终点!");
        } else {
            // The answer arrives in showLine.
            specialCarPresenter.getLine(location_start, location_end);
        }

    }


    private void tvEndClick() {
        // Like tvStartClick, but for the destination side, and it also needs a start region.
        if (CacheManager.getInstance().isLogin()) {

            if (tv_destination.getText().toString().equals(getResources().getString(R.string.posting_in))) {
                ToastUtils.showSingleToast(getResources().getString(R.string.posting_in_wait));
                return;
            }

            // Clearing the picker list first stops it from showing start regions while the end
            // regions load.
            if (regionStart != null && regionBean != null) {
                if (selectAreaDialog != null) {
                    selectAreaDialog.notifyAdatpter(new ArrayList<RegionBean.DataBean>());

                }
                isThirdMove = false;
                startSearch2();

            } else {
                ToastUtils.showToast("未选择起点");
            }


        } else {
            showRegisterDialog();
        }
    }

    private void setSelectAddress3(String tv_startStr, String end_startStr) {
        tvStartUp.setText(tv_startStr);
        tvEndUp.setText(end_startStr);

    }

    /**
     * 取消订单任务
     */
    private void cancelOrderTask() {
        // A null currentOrder is passed as it is.
        showDialog();
        mainPresenter.cancelOrder(CacheManager.getInstance().getUserId(), currentOrder);
    }

    /**
     * Loads the signed-in user's unfinished order. Guests get an immediate reset instead.
     */
    private void currentOrderTask() {
        if (CacheManager.getInstance().isLogin()) {
            showDialog();
            currentOrderPresenter.currentOrder(CacheManager.getInstance().getUserId());
        } else {
            resetStatus();
        }
    }

    @OnClick({R.id.ll_car_zc, R.id.ll_car_pc, R.id.ll_car_kc})
    public void onMoreTypeClick(View view) {
        switch (view.getId()) {
        case R.id.ll_car_zc:
            rbZc.setChecked(true);
            break;
        case R.id.ll_car_pc:
            rbPc.setChecked(true);
            break;
        case R.id.ll_car_kc:
            rbKc.setChecked(true);
            break;
        }
        gone(layoutMoreCarType);
    }


    private void addTipsTask(String driver_tips) {
        showDialog();
        mainPresenter.addTips(currentOrder, driver_tips);
    }

    @Override
    public void resultLeft(ScheduleLeftBean s) {
        if (s.code == Constant.SUCCESS_CODE) {

            mLists = s.getData().getLists();
            // The list is reversed in place, so every index used later refers to the reversed
            // order.
            Collections.reverse(mLists);
            mMyVpAdater = new MyVpAdater(this, mLists);
            mViewPager.setAdapter(mMyVpAdater);
            mViewPager.setPageTransformer(false, new ScaleTransformer());
            //让ViewPager缓存全部页面
            mViewPager.setOffscreenPageLimit(mLists.size());
            mMyVpAdater.setOnViewPagerClickListener(new MyVpAdater.ClickListener() {
                @Override
                public void onClick(final int i) {
                    // The value the adapter reports is compared with the cached VIP threshold to
                    // pick the button text.
                    if (i >= CacheManager.getInstance().getVipOrderNum()) {
                        bt_check.setText(CacheManager.getInstance().getVipOrderText());
                    } else {
                        bt_check.setText("查询");
                    }
                }
            });

            mIv_left = this.findViewById(R.id.iv_left);
            mIv_right = this.findViewById(R.id.iv_right_view_pager);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // With a single card, position 0 takes the first branch, so the right arrow
                    // stays visible.
                    if (position == 0) {
                        //去往第一项是 左边不显示
                        mIv_left.setVisibility(View.GONE);
                        mIv_right.setVisibility(View.VISIBLE);

                    } else if (position == (mLists.size() - 1)) {
                        //去往最后一项 右边不显示
                        mIv_left.setVisibility(View.VISIBLE);
                        mIv_right.setVisibility(View.GONE);
                    } else {
                        mIv_left.setVisibility(View.VISIBLE);
                        mIv_right.setVisibility(View.VISIBLE);

                    }


                    if (null != mpeople) {
                        // Recomputes the vehicle count for the card now shown: 30 people on a
                        // 13-seat card gives ceil(30 / 13) = 3.
                        double max_seat = Double.parseDouble(mLists.get(position).getMax_seat());
                        double ceil = Math.ceil(Double.parseDouble(mpeople) / max_seat);
                        mMyVpAdater.setCurrentItem(position, (int) ceil);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


        }
    }

    /**
     * Multiplies by screen density: 10 dp at density 2.0 gives 20 px.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void showRegisterResult(BusPostBean bean) {
        if (bean.code == Constant.SUCCESS_CODE) {
            layoutCarType.setVisibility(View.VISIBLE);
            common_toolbar.setVisibility(View.VISIBLE);
            main_layout_title.setVisibility(View.GONE);

            bt_check.setVisibility(View.VISIBLE);
            bt_check_order.setVisibility(View.GONE);

            OrderOverActivity.startActivity(this, String.valueOf(bean.getData().getOrder_id()));


        }
        dissmissDialog();
        ToastUtils.showLongToast(bean.msg);

    }

    /**
     * 确认会员任务
     */

    @Override
    public void showVipPostResult(BaseBean bean) {
        // Result of the VIP bus request. On success the VIP form closes and a confirmation built
        // from the cached VIP message is shown.
        if (bean.code == Constant.SUCCESS_CODE) {
            hideVipPager();
            if (null == mVipAlertDialog2) {
                mVipAlertView2 = LayoutInflater.from(MainActivity.this).
                        inflate(R.layout.dialog_post_vip_order, null);
                mVipAlertDialog2 = DialogHelp.bottomDialog(MainActivity.this, mVipAlertView2);
                TextView content = (TextView) mVipAlertView2.findViewById(R.id.content);
                content.setText(CacheManager.getInstance().getVipOrderMsg());

                mVipAlertView2.findViewById(R.id.affrim).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVipAlertDialog2.dismiss();

                    }
                });
            }
            mVipAlertDialog2.show();
        } else {
            ToastUtils.showLongToast(bean.msg);
        }

    }

    @Override
    public void showVipPostResult(MainRemarkBean bean) {
        // Closes the progress dialog opened by the bt_check click before handling the label
        // answer.
        mInstance.dismiss();

        if (bean.code == Constant.SUCCESS_CODE) {

            // The dialog keeps the labels of the first successful answer, and later answers only
            // reshow it.
            if (null == mBottomDialog) {
                initBottomDialog(bean);
            }
            mBottomDialog.show();
        } else {
            ToastUtils.showLongToast(bean.msg);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled contact pick returns no intent, and it is ignored.
        if (data == null) {
            return;
        }

        if (requestCode == LINK_MAN) {

            // Both extras are replaced even when LinkManActivity returns them null.
            mPhoneman = data.getExtras().getString("name");
            num = data.getExtras().getString("tel");
            tv_bus_linkman.setText(mPhoneman + "(" + num + ")");
        }


    }

    /**
     * Both carpool address labels must hold a real value rather than empty text or the
     * placeholder. The start is checked first, so one toast names the first missing end.
     */
    private boolean canChoose() {
        boolean isCanChoose = false;

        String tv_start = tvDepatureUp.getText().toString().trim();
        String tv_end = tvDestinationUp.getText().toString().trim();
        if (!tv_start.equalsIgnoreCase("") && !tv_start.equalsIgnoreCase(getResources().getString(R.string.main_departure))) {

            if (!tv_end.equalsIgnoreCase("") && !tv_end.equalsIgnoreCase(getResources().getString(R.string.main_destinaton))) {
                isCanChoose = true;
            } else {
                ToastUtils.showToast("未选择终点");
            }

        } else {
            ToastUtils.showToast("未选择起点");
        }
        return isCanChoose;
    }


    private void showGoOutRequiredDialog() {
        // Old selections are cleared on each opening, so the dialog starts unselected.
        if (this.listRequirement != null) {
            int size = this.listRequirement.size();
            for (int i = 0; i < size; i++) {
                this.listRequirement.get(i).isSelected = false;
            }
        }
        if (this.goOutRequireDialog == null) {
            this.goOutRequireDialog = new GoOutRequireDialogUtil(this, this.listRequirement);
            this.goOutRequireDialog.setOnCommitListener(new GoOutRequireDialogUtil.OnCommitListener() {
                @Override
                public void onCommit(String labels, String remask) {
                    if (labels != null) {
                        MainActivity.this.labelsText = labels;
                        MainActivity.this.tvRequiredUp.setText(MainActivity.this.getResources().getString(R.string.yitianjia));
                    }

                    if (remask != null && !remask.equalsIgnoreCase("")) {
                        MainActivity.this.remark = remask;
                        MainActivity.this.tvRequiredUp.setText(MainActivity.this.getResources().getString(R.string.yitianjia));
                    }

                    //获取价格
                    if (lineBean != null) {
                        MainActivity.this.specialCarPresenter.getCarpoolPrice(MainActivity.this.lineBean.getData().getRegion_id(), number_passenger + "", MainActivity.this.startTime, mCarType + "", seat_type + "");
                        cosEstimateStatus();
                    }
                }
            });
        }
        // The remark box and field are cleared on every opening, while labelsText keeps its value.
        EditText temp = (EditText) goOutRequireDialog.getContentView()
                .findViewById(R.id.et_remark);
        temp.setText("");
        remark = null;
        this.goOutRequireDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    @OnClick({R.id.bt_1, R.id.bt_2, R.id.ll_destination, R.id.btn_local,
            R.id.ll_depature, R.id.iv_call, R.id.check_1, R.id.check_2,
            R.id.iv_more, R.id.btn_main, R.id.tv_required_up,
            R.id.ll_depature_up, R.id.ll_destination_up, R.id.btn_main_up,
            R.id.rl_bus_destination, R.id.rl_bus_seat, R.id.rl_bus_starting, R.id.bt_vip,
            R.id.main_black_view, R.id.title_rl_vip_back, R.id.tv_bus_vip_car_type, R.id.tv_bus_vip_car_amount,
            R.id.bt_vip_post, R.id.bt_check, R.id.bt_check_order, R.id.btn_cancel, R.id.btn_bus_local, R.id.rl_back,
            R.id.ll_bus_linkman, R.id.ll_destination_time, R.id.ll_starting_time})
    public void onClick(View view) {
        // Only the contact case creates an intent.
        Intent intent = null;
        switch (view.getId()) {

            // 移动到当前位置
            case R.id.btn_bus_local:
            case R.id.btn_local:
                // Moves the camera to the last location fix held by the base class.
                updateToNewLocation(this.mLocation);
                break;
            //出发地
            case R.id.ll_depature_up:
                if (CacheManager.getInstance().isLogin()){
                    // isMove true marks this as a departure pick, so selectAddressEvent does not
                    // price yet.
                    isMove = true;
                    isFirstMove = true;
                    // Carpool addresses can be picked only after a route line is known.
                    if (lineBean == null) {

                        ToastUtils.showSingleToast(getResources().getString(R.string.mei_xuan_ze_lu_xian));

                    } else {
                        isThirdMove = true;
                        startSearch();
                    }
                } else {
                    showRegisterDialog();
                }
                break;
            //目的地
            case R.id.ll_destination_up:

                if (CacheManager.getInstance().isLogin()){
                    String markerNamed = tvDepatureUp.getText().toString();
                    // The destination can be chosen only after a real departure name is shown.
                    if (markerNamed != null && !markerNamed.equalsIgnoreCase("") && !markerNamed.equalsIgnoreCase(getResources().getString(R.string.main_departure))) {
                        if (markerNamed.equals(getResources().getString(R.string.posting_in))) {
                            ToastUtils.showSingleToast(getResources().getString(R.string.posting_in_wait));
                        } else {
                            // isMove false tells selectAddressEvent that this pick completes the
                            // route and should be priced.
                            isMove = false;
                            isFirstMove = false;
                            if (lineBean == null) {

                                ToastUtils.showSingleToast(getResources().getString(R.string.mei_xuan_ze_lu_xian));

                            } else {
                                isThirdMove = false;
                                startSearch();
                            }
                        }
                    } else {
                        DialogUtils.showTintDialog(this, getResources().getString(R.string.qing_xuan_ze_qi_dian));
                    }
                }else {
                    showRegisterDialog();
                }

                break;
            /**
             * 新建订单
             */
            case R.id.btn_main_up:
                //预估价格未发起，不准发布订单
                if (tvEstimate1Up.getText().toString().equals(getResources().getString(R.string.estimate_dot))) {
                    ToastUtils.showSingleToast(getResources().getString(R.string.main_please_wait_estimate));
                } else {
                    // Posts only when the button shows the confirm text, so a click in any other
                    // state does nothing.
                    if (btn_main_up.getText().toString().equals(getResources().getString(R.string.que_ren_fa_bu))) {
                        getCreateOrder();
                    }
                }
                break;
            case R.id.bt_1:
                // Opens the share page and collapses the floating menu.
                CustomShareActivity.startActivity(this);
                vipAnim();
                break;
            case R.id.bt_2:
                vipAnim();
                toVipPager();
                break;
            case R.id.bt_check:

                // checkSubmit returns true when something is missing, so the body runs only when
                // the form is complete.
                if (!checkSubmit()) {
                    if (bt_check.getText().toString().equals(CacheManager.getInstance().getVipOrderText()) ) {

                        // checkVipPost also returns true when something is missing.
                        if (checkVipPost() == false) {
                            // 不满足提交要求
                            initVipPost();
                        }
                    } else {
                        // The progress dialog is dismissed in showVipPostResult(MainRemarkBean).
                        mInstance = CustomDialog.instance(this);
                        mInstance.show();
                        mMainRemarkPresenter.getRegisterResult();
                    }
                }
                break;

            case R.id.bt_check_order:
                // The confirm dialog is built once and reshown on later clicks.
                if (mAlertDialog == null) {
                    mInflate = View.inflate(this, R.layout.dialog_post_order, null);
                    mAlertDialog = DialogHelp.bottomDialog(this, mInflate);
                    mInflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlertDialog.dismiss();
                        }
                    });

                    mInflate.findViewById(R.id.affrim).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //发单
                            postOrder();
                            mAlertDialog.dismiss();
                        }
                    });
                }
                mAlertDialog.show();
                break;

            case R.id.bt_vip:
                vipAnim();
                break;

            case R.id.bt_vip_post:
                // In the VIP form checkVipPost checks level and count; otherwise it copies the
                // card choice.
                if (checkVipPost() == false) {
                    // 不满足提交要求
                    initVipPost();
                }
                break;

            case R.id.tv_bus_vip_car_amount:
                // The count dialog is built once; its callback also fills the label.
                if (mSeatPeopleDialog == null) {
                    mSeatPeopleDialog = new SelectSeatPeopleDialog(this);
                    mSeatPeopleDialog.setOnChooseSexListener(new SelectSeatPeopleDialog.OnChooseSexListener() {
                        @Override
                        public void chooseSex(String sex, int position) {
                            mVipAmount = sex;
                            // The dialog reports a 0-based row over "5辆" to "49辆", so row 0 is
                            // 5 cars. The field stays -1 until a row is chosen.
                            mVipAmountNumber = position + 5;
                            tv_bus_vip_car_amount.setText(mVipAmount);
                        }
                    });
                }
                mSeatPeopleDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.tv_bus_vip_car_type:
                // Rebuilt on each click so it lists the current vehicle cards.
                mBusSeatDialog = new SelectBusSeatDialog(this, mLists);
                mBusSeatDialog.setOnChooseSexListener(new SelectBusSeatDialog.OnChooseSexListener() {
                    @Override
                    public void chooseSex(String sex, String id) {
                        mVipLevelId = id;
                        mVipLevelName = sex;
                        tv_bus_vip_car_type.setText(sex);
                    }
                });
                mBusSeatDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.title_rl_vip_back:
                hideVipPager();
                break;

            case R.id.rl_bus_seat:
                // Only reopens a picker built by an earlier tv_bus_vip_car_type click.
                if (mBusSeatDialog != null) {
                    mBusSeatDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                }
                break;

            case R.id.rl_bus_destination:
                if (CacheManager.getInstance().isLogin()) {
                    // The departure label showing posting_in means a geocode is pending, so the
                    // search is refused until it finishes.
                    if (tv_depature.getText().toString().equals(getResources().getString(R.string.posting_in))) {
                        ToastUtils.showSingleToast(getResources().getString(R.string.posting_in_wait));
                    } else {
                        // isFirstMove false sends the chosen place to the destination fields.
                        isAddLocation = false;
                        isFirstMove = false;
                        startSearch();
                    }
                } else {
                    showRegisterDialog();
                }
                break;

            case R.id.rl_bus_starting:
                if (CacheManager.getInstance().isLogin()) {
                    if (tv_destination.getText().toString().equals(getResources().getString(R.string.posting_in))) {
                        ToastUtils.showSingleToast(getResources().getString(R.string.posting_in_wait));
                    } else {
                        isAddLocation = false;
                        // isFirstMove true sends the chosen place to the departure fields.
                        isFirstMove = true;
                        startSearch();
                    }
                } else {
                    showRegisterDialog();
                }
                break;
            case R.id.btn_main:
                if (tvEstimate.getText().toString().equals(getResources().getString(R.string.estimate_dot))) {
                    ToastUtils.showSingleToast(getResources().getString(R.string.main_please_wait_estimate));
                } else {
                    //预估价格未发起，不准发布订单
                    if (btn_main.getText().toString().equals(getResources().getString(R.string.main_request_car)) || btn_main.getText().toString().equals(getResources().getString(R.string.main_request_super_car))) {
                        showDialog();

                        if (rbNow.isChecked()) {//即刻
                            // Arguments go destination first and longitude before latitude for
                            // each point.
                            mainPresenter.addOrder(CacheManager.getInstance().getUserId(), mCarType,
                                    tv_destination.getText().toString(), mEndLng + "", mEndLat + "", tv_depature
                                            .getText().toString(), mStartLng + "", mStartLat + "",
                                    time + "", distance + "", this.cityCode, "");
                        } else {//预约
                            mainPresenter.addOrderBook(CacheManager.getInstance().getUserId(), mCarType,
                                    tv_destination.getText().toString(), mEndLng + "", mEndLat + "", tv_depature
                                            .getText().toString(), mStartLng + "", mStartLat + "",
                                    time + "", distance + "", this.cityCode, "", "");
                        }
                    }
                }

                break;
            case R.id.btn_cancel:
                cancelOrderTask();
                break;
            case R.id.rl_back:

                // Drops the confirm state and returns to address selection.
                resetStatus();
                break;
            case R.id.ll_destination://导航页目的地
                if (CacheManager.getInstance().isLogin()) {
                    // Same guard as the bus destination click, for the express flow.
                    if (tv_depature.getText().toString().equals(getResources().getString(R.string.posting_in))) {
                        ToastUtils.showSingleToast(getResources().getString(R.string.posting_in_wait));
                    } else {
                        isAddLocation = false;
                        isFirstMove = false;
                        startSearch();
                    }
                } else {
                    showRegisterDialog();
                }
                break;
            case R.id.ll_depature:
                if (CacheManager.getInstance().isLogin()) {
                    if (tv_destination.getText().toString().equals(getResources().getString(R.string.posting_in))) {
                        ToastUtils.showSingleToast(getResources().getString(R.string.posting_in_wait));
                    } else {
                        isAddLocation = false;
                        isFirstMove = true;
                        startSearch();
                    }
                } else {
                    showRegisterDialog();
                }
                break;
            case R.id.check_1:
                mCheck1.setSelected(true);
                mCheck2.setSelected(false);
                // isBack is sent as text, "1" here and "0" for the other option.
                isBack = "1";
                break;
            case R.id.check_2:
                mCheck1.setSelected(false);
                mCheck2.setSelected(true);
                isBack = "0";
                break;
            case R.id.iv_call:
                // Calling needs CALL_PHONE. If a rationale is due, a toast is shown first. Either
                // way the request carries code 10001 in its result.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager
                        .PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission
                            .CALL_PHONE)) {
                        ToastUtils.showSingleToast("Some Permission is Denied");
                    }
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                            10001);
                } else {
                    // Calls the driver number saved by setDriverMessage, which may be empty.
                    DialogUtils.takePhone(this, tel);
                }
                break;
            case R.id.iv_more:
                // Does nothing until an order state has created the menu.
                showMenuDialog(this.iv_more);
                break;
            case R.id.tv_required_up:
                if (canChoose()) {
                    showGoOutRequiredDialog();
                }
                break;

            case R.id.ll_bus_linkman:
                // The current contact is passed in, and the pick returns through onActivityResult
                // with LINK_MAN.
                intent = new Intent(this, LinkManActivity.class);
                intent.putExtra("name", mPhoneman);
                intent.putExtra("tel", num);
                startActivityForResult(intent, LINK_MAN);
                break;

            case R.id.ll_starting_time:
                SelectBusTimeDialog timeDialog = new SelectBusTimeDialog(this);
                timeDialog.setOnChooseSexListener(new SelectBusTimeDialog.OnChooseSexListener() {
                    @Override
                    public void chooseSex(String timets, String s, String sex, String longTime) {
                        // longTime is kept as a string and parsed when the trip length is worked
                        // out.
                        mStartTime = longTime;
                        tv_starting_mmdd.setText(timets);
                        tv_starting_week.setText(s + " " + sex);
                        tv_starting_week.setVisibility(View.VISIBLE);
                        if (mStartTime != null && mEndTime != null) {
                            DecimalFormat format = new DecimalFormat("0.00");
                            // The divisor treats the times as seconds: an end 129600 after the
                            // start gives 1.50 days.
                            mDay = format.format((Double.parseDouble(mEndTime) - Double.parseDouble(mStartTime)) / (24 * 60 * 60));
                            tv_day.setText(mDay + "天");
                        }

                    }
                });
                timeDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.ll_destination_time:
                // The return picker needs a start time, which it is given as its lower bound.
                if (mStartTime == null) {
                    ToastUtils.showLongToast("请先选择启程时间");
                } else {
                    SelectBusTimeDialog timeDialog2 = new SelectBusTimeDialog(this, mStartTime);
                    timeDialog2.setOnChooseSexListener(new SelectBusTimeDialog.OnChooseSexListener() {
                        @Override
                        public void chooseSex(String timets, String s, String sex, String longTime) {
                            mEndTime = longTime;
                            tv_destination_mmdd.setText(timets);
                            tv_destination_week.setText(s + " " + sex);
                            tv_destination_week.setVisibility(View.VISIBLE);
                            if (mStartTime != null && mEndTime != null) {
                                DecimalFormat format = new DecimalFormat("0.00");
                                mDay = format.format((Double.parseDouble(mEndTime) - Double.parseDouble(mStartTime)) / (24 * 60 * 60));
                                tv_day.setText(mDay + "天");
                            }
                        }
                    });
                    timeDialog2.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                }
                break;

            case R.id.main_black_view:
                vipAnim();
                break;
        }
    }
    /**
     * Builds the bus remark dialog from the label list of one answer. The tag state and the text
     * box are kept in step in both directions.
     */
    private void initBottomDialog(MainRemarkBean bean) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_remark, null);
        new DialogHelp();
        mBottomDialog = DialogHelp.bottomDialog(this, inflate);
        // The dialog is 1/1.2 of the screen width: a 1080 px wide screen gives 900 px.
        int width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        Window win = mBottomDialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mBottomDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_white);
        win.setAttributes(lp);

        mMFlowLayout = (TagFlowLayout) inflate.findViewById(R.id.contain_flowlayout);
        View tv_cancel = inflate.findViewById(R.id.tv_cancel);
        View tv_submit = inflate.findViewById(R.id.tv_submit);
        EditText et_remark = (EditText) inflate.findViewById(R.id.et_remark);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-checks the form, since it could have changed after the labels were loaded.
                if (!checkSubmit()) {
                    if (bt_check.getText().toString().equals(CacheManager.getInstance().getVipOrderText())) {
                        if (!checkVipPost()) {
                            initVipPost();
                        }
                    } else {
                        String position="";
                        // Builds a comma-ended list of selected tag indexes; tags 0 and 2 can give
                        // "0,2,".
                        Set<Integer> selectedList = mMFlowLayout.getSelectedList();
                        for (Integer integer : selectedList) {
                            position = position + integer + ",";
                        }
                        mBottomDialog.dismiss();
                        mRemark = et_remark.getText().toString();
                        // Everything the next screen needs is packed into one bean, including the
                        // remark and the tag indexes.
                        BusOrderInformationBean busOrderInformationBean = new BusOrderInformationBean(
                                mBusStarting.getText().toString(), mStartTime, String.valueOf(mStartLat),
                                String.valueOf(mStartLng), mBusDestination.getText().toString(), mEndTime,
                                String.valueOf(mEndLng), String.valueOf(mEndLat), cityCode, mBusId, mBusNum,
                                isBack, mPhoneman, num, mpeople, "", mDay, mStartCity, mEndCity, mRemark,position);
                        SelectBusPostOrderActivity.startActivity(MainActivity.this, busOrderInformationBean);
                    }
                }
            }
        });
        mMFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // isChecked already reflects the new state, so a checked tag appends "label," and
                // an unchecked one removes it.
                if (((TagView) view).isChecked()) {
                    et_remark.setText(et_remark.getText().toString() + bean.getData().get(position).getLabel_name() + ",");
                    et_remark.setSelection(et_remark.getText().length());
                } else {
                    String s1 = et_remark.getText().toString();
                    String s2 = bean.getData().get(position).getLabel_name();

                    // String.replace removes every copy, and the comma form is tried before the
                    // bare name.
                    if (s1.contains(s2 + ",")) {
                        et_remark.setText(s1.replace(s2 + ",", ""));
                    } else {
                        if (s1.contains(s2)) {
                            et_remark.setText(s1.replace(s2, ""));
                        }
                    }
                    et_remark.setSelection(et_remark.getText().length());
                }
                // Returning false leaves the tag layout's own click handling in place.
                return false;
            }
        });


        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the user deletes a label's text, its tag is unselected. Only the first such
                // tag is handled per edit.
                Set<Integer> selectedList = mMFlowLayout.getSelectedList();
                if (selectedList.size() > 0) {
                    Iterator<Integer> iterator = selectedList.iterator();
                    while (iterator.hasNext()) {
                        Integer integer = iterator.next();
                        String label_name = bean.getData().get(integer).getLabel_name();
                        if (!et_remark.getText().toString().contains(label_name)) {
                            selectedList.remove(integer);
                            mMTagAdapter.setSelectedList(selectedList);
                            break;
                        }

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each tag view shows the label name of its entry.
        mMTagAdapter = new TagAdapter<MainRemarkBean.DataBean>(bean.getData()) {
            @Override
            public View getView(FlowLayout parent, int position, MainRemarkBean.DataBean s) {
                TextView tv = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.tv,
                        mMFlowLayout, false);
                tv.setText(s.getLabel_name());
                return tv;
            }
        };
        mMFlowLayout.setAdapter(mMTagAdapter);
    }

    private void vipAnim() {

        // Taps are ignored while an animation runs; isPlay is cleared when a button animation
        // ends.
        if (!isPlay) {
            isPlay = true;
            btAnim();
            bgVipAnim();
            // The first button slides 60 dp left; the second slides 30 dp left and 53 dp up.
            bt1Anim(mFloatingActionButton1, -dp2px(60), 0, 0, 0);

            bt1Anim(mFloatingActionButton2,
                    -dp2px(30), 0, -dp2px(53), 0);
            // Toggled after starting the animations, which read the old value to choose open or
            // close.
            isVip = !isVip;
        }

    }

    /**
     * Converts dp to pixels with the screen metrics: 60 dp at density 2.0 gives 120 px.
     */
    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, this.getResources().getDisplayMetrics());
    }

    /**
     * Opens or closes one floating button by the current isVip. fx and fy are the open offsets, tx
     * and ty the closed ones; each animation starts from the button's current values.
     */
    private void bt1Anim(final View view, float fx, float tx, float fy, float ty) {

        if (!isVip) {
            //X轴方向滑出
            ObjectAnimator ra = ObjectAnimator.ofFloat(view, "translationX", fx);
            //y轴方向滑出
            ObjectAnimator ra1 = ObjectAnimator.ofFloat(view, "translationY", fy);
            //alpha渐现
            ObjectAnimator ra2 = ObjectAnimator.ofFloat(view, "alpha", 0, 1);

            // The button is made visible before fading in, and set GONE only after fading out.
            view.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ra, ra1, ra2);
            animatorSet.setDuration(500);
            animatorSet.start();

            // The listener is added after start, which still works because the end comes half a
            // second later.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isPlay = false;
                }
            });
        } else {
            //X轴方向滑回
            ObjectAnimator ra = ObjectAnimator.ofFloat(view, "translationX", tx);
            //y轴方向滑回
            ObjectAnimator ra1 = ObjectAnimator.ofFloat(view, "translationY", ty);
            //alpha渐隐
            ObjectAnimator ra2 = ObjectAnimator.ofFloat(view, "alpha", 1, 0);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ra, ra1, ra2);
            animatorSet.setDuration(500);
            animatorSet.start();

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isPlay = false;
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    private void bgVipAnim() {
        if (!isVip) {
            // The overlay fades in when opening the menu and fades out when closing it.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.show);
            main_black_view.setAnimation(animation);
            main_black_view.setVisibility(View.VISIBLE);
        } else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.hide);
            main_black_view.setAnimation(animation);
            main_black_view.setVisibility(View.GONE);
        }
    }

    private void btAnim() {
        if (!isVip) {
            //旋转
            ObjectAnimator ra = ObjectAnimator.ofFloat(mFloatingActionButton, "rotation", 0, 90);
            ra.setDuration(500);
            ra.start();
        } else {
            ObjectAnimator ra = ObjectAnimator.ofFloat(mFloatingActionButton, "rotation", 90, 0);
            ra.setDuration(500);
            ra.start();
        }
    }
    /**
     * Switches the bus form to VIP mode. Hiding the floating button is what checkVipPost reads to
     * know the VIP form is open.
     */
    private void toVipPager() {
        tv_bus_hint.setText("VIP用车，将有专业客服为您提供优质服务");
        rl_view_pager.setVisibility(View.INVISIBLE);
        rl_bus_vip_car_type.setVisibility(View.VISIBLE);
        rl_bus_vip_car_amount.setVisibility(View.VISIBLE);
        ll_bus_linkman.setVisibility(View.GONE);
        mRLVipTitle.setVisibility(View.VISIBLE);
        bt_check.setVisibility(View.GONE);
        layoutCarType.setVisibility(View.GONE);
        bt_vip_post.setVisibility(View.VISIBLE);
        mFloatingActionButton.setVisibility(View.GONE);
    }
    /**
     * Sends the VIP request. Empty labels and coordinates of 0 or below are sent as null, as 0 and
     * -1 are the unset markers used in this screen.
     */
    private void initVipPost() {
        String departure = mBusStarting.getText().toString();
        if (departure.equals("")) {
            departure = null;
        }
        String mStringStartLng = String.valueOf(mStartLng);
        if (mStartLng <= 0) {
            mStringStartLng = null;
        }
        String mStringStartLat = String.valueOf(mStartLat);
        if (mStartLat <= 0) {
            mStringStartLat = null;
        }

        String destanation = mBusDestination.getText().toString();
        if (destanation.equals("")) {
            destanation = null;
        }
        String endlng = String.valueOf(mEndLng);
        if (mEndLng <= 0) {
            endlng = null;
        }
        String endlat = String.valueOf(mEndLat);
        if (mEndLat <= 0) {
            endlat = null;
        }
        mBusVipPostPresenter.getRegisterResult(mVipLevelId, String.valueOf(mVipAmountNumber), departure,
                mStartTime, mStringStartLng, mStringStartLat, destanation, mEndTime, endlng, endlat,
                mStartCity, mEndCity, mpeople, isBack);
    }

    /**
     * Returns true when the request must not be sent. In the VIP form it needs a level and a
     * count; otherwise it copies the card choice.
     */
    private boolean checkVipPost() {
        if (mFloatingActionButton.getVisibility() == View.GONE) {
            if (mVipLevelId == null) {
                ToastUtils.showLongToast(getResources().getString(R.string.main_vip_type));
                return true;
            }
            if (mVipAmountNumber == -1) {
                ToastUtils.showLongToast(getResources().getString(R.string.main_vip_amount));
                return true;
            }
        } else {
            mVipLevelId = mBusId;
            // Assumes mBusNum holds a number; checkSubmit fills it on the bt_check path.
            mVipAmountNumber = Integer.parseInt(mBusNum);
        }
        return false;
    }

    /**
     * Leaves VIP mode and also undoes the confirm state set by issue().
     */
    private void hideVipPager() {
        mRLVipTitle.setVisibility(View.INVISIBLE);
        layoutCarType.setVisibility(View.VISIBLE);
        rl_bus_vip_car_type.setVisibility(View.GONE);
        rl_bus_vip_car_amount.setVisibility(View.GONE);
        tv_bus_hint.setText("租车过程中，产生的高速费用由乘客支付。");
        bt_check.setVisibility(View.VISIBLE);
        bt_vip_post.setVisibility(View.GONE);
        rl_view_pager.setVisibility(View.VISIBLE);
        ll_bus_linkman.setVisibility(View.VISIBLE);
        mFloatingActionButton.setVisibility(View.VISIBLE);
        common_toolbar.setVisibility(View.VISIBLE);
        main_layout_title.setVisibility(View.GONE);
        bt_check_order.setVisibility(View.GONE);
    }


    /**
     * Posts a regular bus order, or diverts to the VIP prompt when the vehicle count is at or
     * above the cached threshold; with a threshold of 5, a count of "6" opens the prompt.
     */
    private void postOrder() {
        if (checkSubmit()) {
            return;
        }
        if (Integer.parseInt(mBusNum) >= CacheManager.getInstance().getVipOrderNum()) {
            if (mVipAlertDialog == null) {
                initVipDialog();
            }
            mVipAlertDialog.show();

        } else {
            showDialog();
            mBusPostPresenter.getRegisterResult(mBusStarting.getText().toString(), mStartTime,
                    String.valueOf(mStartLng), String.valueOf(mStartLat),
                    mBusDestination.getText().toString(), mEndTime, String.valueOf(mEndLng), String.valueOf(mEndLat),
                    cityCode, mBusId, mBusNum, isBack, mPhoneman, num, mpeople,
                    "", mStartCity, mEndCity, null, mRemark);
        }
    }

    /**
     * Builds the VIP prompt once. Confirming it runs the same checks and request as the VIP submit
     * button.
     */
    private void initVipDialog() {
        mVipAlertView = LayoutInflater.from(this).inflate(R.layout.dialog_post_vip_order, null);
        mVipAlertDialog = DialogHelp.bottomDialog(this, mVipAlertView);
        TextView textView = (TextView) mVipAlertView.findViewById(R.id.content);
        textView.setText(CacheManager.getInstance().getVipOrderMsg());
        mVipAlertView.findViewById(R.id.affrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVipAlertDialog.dismiss();
                if (!checkVipPost()) {
                    initVipPost();
                }
            }
        });
    }
    /**
     * Returns true, after a toast, when the bus form is incomplete. It also reloads mBusId,
     * mBusNum and position from the first card with a non-zero count.
     */
    private boolean checkSubmit() {
        position = -1;
        boolean result = false;
        // Labels are checked first, then the -1 coordinate markers, then vehicle, times and
        // cities.
        if (mBusStarting.getText().length() <= 0 || mBusDestination.getText().toString().length() <= 0) {
            ToastUtils.showLongToast("请选择起点和终点");
            result = true;
            return result;
        } else if (mStartLat == -1 || mEndLat == -1) {
            ToastUtils.showLongToast("请重新选择起点终点");
            result = true;
            return result;

        }
        List<ScheduleLeftBean.DataBean.ListsBean> dataList = mMyVpAdater == null ? null : mMyVpAdater.getDataList();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                // The first card whose count is set and not "0" wins, and position records its
                // index.
                if (dataList.get(i).getNum() != null && !dataList.get(i).getNum().equals("0")) {
                    mBusId = dataList.get(i).getId();
                    mBusNum = dataList.get(i).getNum();
                    position = i;
                    break;
                }
            }
        }
        // An empty passenger count fails even when a card carries a count.
        if (mBusId == null || mBusNum == null || position == -1 || people_num.getText().toString().equals("")) {
            ToastUtils.showLongToast("请选择车辆座位");
            result = true;
            return result;
        } else if (mStartTime == null || mEndTime == null) {

            ToastUtils.showLongToast("请选择往返时间");
            result = true;
            return result;

        } else if (mStartCity == null || mEndCity == null) {
            ToastUtils.showLongToast("请选择起始地");
            // Only the first missing city's label is cleared.
            if (mStartCity == null) {
                mBusStarting.setText("");
            } else if (mEndCity == null) {
                mBusDestination.setText("");
            }
            result = true;
            return result;
        }
        return result;
    }

    @Override
    public void newMessageCallBack(String message) {
        LogUtils.i("oklog", "收到socket推送消息-->" + message);
        try {
            final JSONObject object = new JSONObject(message);
            switch (object.getInt("code")) {
                case 100:
                    // Only code 100 with no driver_id, for a signed-in user, is treated as a
                    // forced sign-out.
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
                    // These codes all just reload the current order, and the screen follows the
                    // server's status.
                    currentOrderTask();
                    break;
                case 201:
                    // A screen already showing the bus order gets the id by event; otherwise the
                    // order details screen is opened.
                    if (AppActionManager.getInstance().currentActivity() instanceof BusPayActivity) {
                        EventBus.getDefault().post(new Socket201Event(object.getString("order_id")));
                    } else if (AppActionManager.getInstance().currentActivity() instanceof OrderDetailActivity) {
                        EventBus.getDefault().post(new Socket201Event(object.getString("order_id")));
                    } else {
                        OrderDetailActivity.startActivity(this, object.getString("order_id"));
                    }
                    break;
                case 202:
                    // All three fields are read before posting, so one missing field drops the
                    // push.
                    EventBus.getDefault().post(new Socket202Event(object.getString("order_id"), object.getString("driver_order_id"), object.getString("status")));
                    break;
                // Handled the same as 201, and it also posts a Socket201Event.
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
                    // Shows the server message and returns the screen to its idle state.
                    resetStatus();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates a carpool order from the line, the chosen driver, passenger count, seat type, time,
     * labels, remark and both points.
     */
    private void getCreateOrder() {
        if (lineBean != null) {
            String region_id = lineBean.getData().getRegion_id();
            // No chosen driver sends a null driver id.
            String driver_id = driverBean == null ? null : driverBean.getDriver_id();
            String line_type = lineBean.getData().getLine_type();
            String car_type_id = null;
            String device_id = SystemTools.getPhoneId();
            String tv_start = tvDepatureUp.getText().toString().trim();
            String tv_end = tvDestinationUp.getText().toString().trim();
            if (!tv_start.equalsIgnoreCase("") && !tv_start.equalsIgnoreCase(getResources().getString(R.string.main_departure))) {
                if (!tv_end.equalsIgnoreCase("") && !tv_end.equalsIgnoreCase(getResources().getString(R.string.main_destinaton))) {
                    showDialog();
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
        if(bean.code==Constant.SUCCESS_CODE){
            if (aMap != null) {
                aMap.clear();
            }
            orderStartLat = bean.getData().getDep_latitude();
            orderStartLng = bean.getData().getDep_longitude();
            orderEndLat = bean.getData().getDes_latitude();
            orderEndLng = bean.getData().getDes_longitude();
            // The status is parsed from a string, so a non-numeric status throws
            // NumberFormatException.
            currentStatus =Integer.parseInt(bean.getData().getStatus());
            currentOrder = bean.getData().getId() + "";
            LogUtils.i("MainActivity", "当前订单状态=" + currentStatus);
            switch (currentStatus) {
                // The status decides which screen state is built; other status values are stored
                // but change no view.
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
                // Statuses 5 and 9 both open the payment panel.
                case 5:
                case 9:
                    payStatus(bean);
                    break;
                case 11://行程到达
                    journeyArrival(bean);
                    break;
            }
        }else{
            // A failed answer resets the screen only if an order state was active.
            if(currentStatus!=0){
                resetStatus();
            }
        }

    }

    /**
     * 确定叫车
     */
    private void cosEstimateStatus() {
        // -1 marks the confirm state; onCameraChangedResult ignores map moves while it lasts.
        currentStatus = -1;
        setCenterTitle("确认呼叫");
        // The carpool type keeps its own panel and only gains the back button.
        if(mCarType.equals("2")){
            visible(rl_back);
            gone(btn_userinfo, ll_city);
        }else{
            visible(rl_back, llEstimate, btn_main);
            gone(btn_userinfo, mBtnSubmit,llAddressSelect, ll_city, ivPosition, llMainNotify, btnLocal);
        }

        // The placeholder stays until showCosEstimateResult replaces it, and btn_main refuses to
        // post until then.
        tvEstimate.setText(getResources().getString(R.string.estimate_dot));
        //添加地点
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(mStartLat, mStartLng));
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_start));
        // Start and end markers are drawn, then the camera fits both points.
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
        // Clearing the map also removes route lines and driver markers.
        if (aMap != null) {
            aMap.clear();
        }
        currentStatus = 0;
        setCenterTitle("");
        isAddLocation = false;
        isFirstMove = true;
        // Destination coordinates go back to the 0 marker, and the departure is reset further
        // down.
        mStartLng=0.0;
        mStartLng=0.0;
        mEndLat=0.0;
        mEndLng=0.0;
        LogUtils.i("MainActivity", "resetStatus="+mEndLat+mEndLat);
        visible(llAddress, mBtnSubmit, iv_right, btn_userinfo, ll_city, llAddressSelect, ivPosition,  llMainNotify, btnLocal,layoutCarType);
        gone(rl_back, llEstimate, btn_main, btnCancel, llDriverMsg, rlRemind, rlPay, llPayComplete, iv_more, rlEvaluate, rlJourney);
        tv_depature.setText(getResources().getString(R.string.main_departure));
        tv_destination.setHint(getResources().getString(R.string.main_destinaton));
        // Button text by type: "4" bus, "3" special car, any other value the express text.
        if (mCarType.equals("4")) {
            btn_main.setText(getResources().getString(R.string.main_request_bus));
        } else if (mCarType.equals("3")) {
            btn_main.setText(getResources().getString(R.string.main_request_super_car));
        } else {
            btn_main.setText(getResources().getString(R.string.main_request_car));
        }
        // In carpool mode the saved lines are shown and the order panel is hidden.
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
        // Departure falls back to the last located address and the coordinates stored in
        // MyApplication.
        tv_depature.setText(MyApplication.LOCATION_ADDRESS);
        mStartLat = MyApplication.startLat;
        mStartLng = MyApplication.startlng;
        updateToNewLocation(mLocation);
        stopAddOrderAnimation();
    }

    /**
     * 添加订单成功，等待司机接单
     */
    private void addOrderSuccess() {
        setRightMore();
        setCenterTitle(getResources().getString(R.string.main_requesting));
        mainMenuDialog = new MainMenuDialog(this, 1, currentOrder);
        gone(btn_main, rl_back, llAddress, mBtnSubmit, iv_right, btnLocal, btn_userinfo, llEstimate,ll_city, layoutCarType, rlJourney, llMainNotify);
        visible(iv_more, btnCancel);
        updateToNewLocation(mLocation);
        startAddOrderAnimation();
    }

    private void startAddOrderAnimation() {
        // The view is looked up each time, because stopAddOrderAnimation drops the reference.
        waveButton = (WaveButton) findViewById(R.id.wave_button);
        waveButton.setVisibility(View.VISIBLE);
        waveButton.startAnimation();
    }

    private void stopAddOrderAnimation() {
        if(waveButton!=null){
            waveButton.setVisibility(View.GONE);
            waveButton.stopAnimation();
            waveButton=null;
        }
    }

    /**
     * Same screen state as the CurrentOrderBean overload, fed by the carpool status bean.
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
        if(bean!=null){
            // A "null" text phone becomes empty; the avatar address is prefixed with the http
            // scheme.
            tel = bean.getData().getTel().equals("null") ? "" : bean.getData().getTel() ;
            Glide.with(mContext).load("http:" + bean.getData().getAvatar()).placeholder(R.drawable.user_head_def).
                    transform(new GlideCircleTransform(mContext)).into(ivHead);
            tvName.setText(bean.getData().getRealname());
            tvDescribe.setText(bean.getData().getCar_model());
            tvNumber.setText(bean.getData().getNumber());
            // The rating is truncated: "4.7" gives 4 stars and the text 4.0, and a 0 rating is
            // shown as 5.
            int level = (int) Double.parseDouble(bean.getData().getLevel_star());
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

    /**
     * Trip-started state: the driver panel is pinned to the top of the parent.
     */
    private void journeyStart(CurrentOrderBean bean) {//开始行程
        setRightMore();
        setCenterTitle(getResources().getString(R.string.main_start_journey));
        mainMenuDialog = new MainMenuDialog(this, 2, currentOrder);
        gone(btn_main, llAddress, mBtnSubmit, iv_right, btnLocal, btn_userinfo, llEstimate, ll_city,layoutCarType, rlJourney, btnCancel, ivPosition, rlRemind, llMainNotify);
        visible(rl_back, llDriverMsg);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llDriverMsg.getLayoutParams();
        // RelativeLayout treats any non-zero anchor for this rule as on.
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


    /**
     * Arrival state: the top rule is removed with 0 and the driver panel is pinned to the bottom.
     * The fare goes into infoWindow_2.
     */
    private void journeyArrival(CurrentOrderBean bean) {//行程到达
        setRightMore();
        setCenterTitle(getResources().getString(R.string.main_end_journey));
        mainMenuDialog = new MainMenuDialog(this, 2, currentOrder);
        gone(btn_main, llAddress,mBtnSubmit, iv_right, btnLocal, btn_userinfo, llEstimate, ll_city,layoutCarType, rlJourney, btnCancel, ivPosition, llMainNotify);
        visible(rl_back, llDriverMsg, rlRemind);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llDriverMsg.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.activity_main);
        llDriverMsg.setLayoutParams(params);
        tvRemind.setText(getResources().getString(R.string.main_over_remind));
        setDriverMessage(bean);
        tvCurrentMoney.setText(bean.getData().getOrder_amount());
    }

    /**
     * Same as the CurrentOrderBean overload, but it also hides tvRemind while showing its
     * container.
     */
    private void journeyArrival(PayStatus bean) {//行程到达
        setRightMore();
        setCenterTitle(getResources().getString(R.string.main_end_journey));
        mainMenuDialog = new MainMenuDialog(this, 2, currentOrder);
        gone(btn_main, llAddress, iv_right, btnLocal, btn_userinfo, llEstimate, ll_city,layoutCarType, rlJourney, btnCancel, ivPosition, llMainNotify,tvRemind);
        visible(rl_back, llDriverMsg, rlRemind);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llDriverMsg.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.activity_main);
        llDriverMsg.setLayoutParams(params);
        setDriverMessage(bean);
        tvCurrentMoney.setText(bean.getData().getOrder_amount());
    }

    /**
     * Arrival screen plus payment panel, then the pay options are requested through initPay.
     */
    private void payStatus(CurrentOrderBean bean) {
        journeyArrival(bean);
        showToTopView(rlPay);
        gone(rlRemind, iv_more);
        // The listener is set again on each call; the latest one replaces the earlier.
        findViewById(R.id.iv_pay_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideToBottomView(rlPay);
            }
        });
        initPay();
    }

    /**
     * Paid state. With null it rebuilds a CurrentOrderBean from orderDetailsBean, so
     * journeyArrival can reuse the driver fields.
     */
    private void payComplete(CurrentOrderBean currentOrderBean) {
        if (currentOrderBean != null) {
            journeyArrival(currentOrderBean);
        } else {
            //初始化信息
            if (orderDetailsBean != null) {
                // The amount comes from the order details and the coupon is reset to 0 before the
                // rating panel shows them.
                amount = Float.parseFloat(orderDetailsBean.getData().getOrder().getOrder_amount());
                coupon = 0;
                currentOrder = orderDetailsBean.getData().getOrder().getId();

                CurrentOrderBean currentOrder = new CurrentOrderBean();
                CurrentOrderBean.DataBean dataBean = new CurrentOrderBean.DataBean();
                dataBean.setTel(orderDetailsBean.getData().getOrder().getTel());
                dataBean.setAvatar(orderDetailsBean.getData().getOrder().getAvatar());
                dataBean.setRealname(orderDetailsBean.getData().getOrder().getNickname());
                dataBean.setNumber(orderDetailsBean.getData().getOrder().getNumber());
                dataBean.setCar_model(orderDetailsBean.getData().getOrder().getCar_model());
                dataBean.setLevel_star(Double.parseDouble(orderDetailsBean.getData().getOrder().getLevel_star()));
                dataBean.setCount_finish(orderDetailsBean.getData().getOrder().getCount_finish());
                dataBean.setOrder_amount(orderDetailsBean.getData().getOrder().getOrder_amount());
                currentOrder.setData(dataBean);
                journeyArrival(currentOrder);
                showToTopView(rlEvaluate);
            }
        }
        visible(llPayComplete);
        gone(rlRemind, iv_more, rlPay);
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

        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) llDriverMsg.getLayoutParams();
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.activity_main);
        llDriverMsg.setLayoutParams(rlp);

        // Creates a fresh rating state showing the amount and coupon set above.
        setEvaluate();
        stopAddOrderAnimation();
    }

    /**
     * Same fields as the PayStatus overload, but the rating is a number: 4.7 gives 4 stars and the
     * text 4.7.
     */
    private void setDriverMessage(CurrentOrderBean currentOrderBean) {
        if (currentOrderBean != null) {
            tel = currentOrderBean.getData().getTel().equals("null") ? "" : currentOrderBean.getData().getTel();
            Glide.with(mContext).load("http:" + currentOrderBean.getData().getAvatar())
                    .placeholder(R.drawable.user_head_def).transform(new
                    GlideCircleTransform(mContext)).into(ivHead);
            tvName.setText(currentOrderBean.getData().getRealname());
            tvDescribe.setText(currentOrderBean.getData().getCar_model());
            tvNumber.setText(currentOrderBean.getData().getNumber());
            starManager.addStar(this, (LinearLayout) findViewById(R.id.star_layout), (int) currentOrderBean.getData().getLevel_star(), new ArrayList<>(), null, false);
            tvStar.setText(currentOrderBean.getData().getLevel_star() + "");
            tvOrderNum.setText(currentOrderBean.getData().getCount_finish() + getResources().getString(R.string.travel_dan));
        }
    }

    @Override
    public void showCosEstimateResult(CosEstimateBean cosEstimateBean) {
        dissmissDialog();
        if (cosEstimateBean.code == Constant.SUCCESS_CODE) {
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
        if (addOrderBean.code == Constant.SUCCESS_CODE) {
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
        if (cancelOrderBean.code == Constant.SUCCESS_CODE) {
            currentOrderTask();
        }
    }

    @Override
    public void showNearDriverPosResult(NearDriverPositionBean nearDriverPositionBean) {
        if (nearDriverPositionBean.code == Constant.SUCCESS_CODE) {
            if (aMap != null) {
                aMap.clear();
                for (int i = 0; i < nearDriverPositionBean.getData().size(); i++) {
                    AccessoryCar action = new AccessoryCar(this, aMap, rgCarType);
                    // One marker helper per driver, each given that driver's point list.
                    action.ShowMrak(nearDriverPositionBean.getData().get(i).getLine());
                }
            }
        }
    }

    @Override
    public void showOrderTrackResult(OrderTrackBean orderTrackBean) {
        if (orderTrackBean.code == Constant.SUCCESS_CODE) {
            tvCurrentMoney.setText(orderTrackBean.getData().getTotal_amount());
            tvOverDistance2.setText(orderTrackBean.getData().getTotal_distance());
        }
    }

    @Override
    public void showDriverPosition(DriverPositionBean driverPositionBean) {

    }

    @Override
    public void showDriverWalkingPosition(DriverWalkingPositionBean driverWalkingPositionBean) {
        if (driverWalkingPositionBean.code == Constant.SUCCESS_CODE) {
            if (aMap != null) {
                aMap.clear();
                if (driverWalkingPositionBean.getData().size() >= 2) {
                    DriverCar action = new DriverCar(this, aMap, rgCarType);
                    action.ShowMrak(driverWalkingPositionBean.getData());
                    // Opens the info window chosen by getInfoWindow for the current status.
                    action.getMarks().showInfoWindow();
                    switch (currentStatus) {
                        case 2:
                            startRoute(driverWalkingPositionBean.getData().get(0).getLatitude(), driverWalkingPositionBean.getData().get(0).getLongitude());
                            break;
                        case 3:
                            startRoute(driverWalkingPositionBean.getData().get(0).getLatitude(), driverWalkingPositionBean.getData().get(0).getLongitude());
                            break;
                        // startRoute has no case for 11, so only the camera moves.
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

    /**
     * Creates the poll once. The first tick comes after 1 ms and later ones every 10000 ms.
     */
    private void startTimer() {
        if (timer1 == null) {
            timer1 = new Timer();
            task1 = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    // TimerTask runs on the timer thread, so the work is handed to handler, which
                    // was created on the main thread.
                    handler.sendMessage(message);
                }
            };
            timer1.schedule(task1, 1, 1000 * 10);
        }
    }


    /**
     * Status 2 routes from the driver to the pickup and status 3 to the destination. Any status
     * centres the camera on the driver.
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
        if (isAddLocation) {
            addLocationList.set(addLocationPosition, name);
            mAddLocationRecyclerViewAdapter.notifyDataSetChanged();
            isAddLocation = false;
        } else if (mCarType.equals("2")) {
            if (isThirdMove) {
                tvDepatureUp.setText(name);
                tvDepatureUp.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
            } else {
                tvDestinationUp.setText(name);
                tvDestinationUp.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
                // Picking a carpool destination enters the confirm state and shows the order
                // panel.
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

    /**
     * Stores the point as departure or destination by isFirstMove.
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

    /**
     * Starts an asynchronous driving route search; the answer arrives in
     * onDriveRouteSearchedResult.
     */
    private void getDistance(LatLonPoint start, LatLonPoint end) {
        LogUtils.i("MainActivity", "getDistance");
        RouteSearch.FromAndTo ft = new RouteSearch.FromAndTo(start, end);
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(ft, RouteSearch
                .DrivingDefault, null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }

    private void showSelectTimeDialog() {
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
        // Each location fix is handed on to the city picker.
        cityManager.onLocationChanged(aMapLocation);
    }

    /**
     * 地址解析结果
     */
    @Override
    protected void onRegeocodeSearchedResult(RegeocodeResult regeocodeResult) {
        // Builds an entry for the map centre, hinted as departure or destination by isFirstMove.
        mFormatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        mMapEntity = new MapEntity();
        mMapEntity.name = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        mMapEntity.address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        mMapEntity.lat = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
        mMapEntity.lng = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();
        mMapEntity.hint = isFirstMove ? getResources().getString(R.string.main_departure) : getResources().getString(R.string.main_destinaton);
        mMapEntity.adCode = regeocodeResult.getRegeocodeAddress().getAdCode();
        mMapEntity.city = regeocodeResult.getRegeocodeAddress().getCity();
        // While the search panel is open, the POI list follows the new centre.
        if (layoutSelectAddress.getVisibility() == View.VISIBLE) {
            search(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
        LogUtils.i("dali", "onRegeocodeSearched=" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
        // Only the idle state lets a drag change the chosen addresses.
        if (currentStatus == 0) {
            startPositionAnim(ivPosition);
            // After a list pick, isSearch stops the geocode from overwriting it; it is cleared
            // after one answer.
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
            // During address choice or confirm, the route only feeds time and distance into a
            // price estimate.
            case -1:
            case 0:
                time = AppManager.calculateDuration(driveRouteResult);
                distance = AppManager.calculateDistance(driveRouteResult);
                // The estimate needs a signed-in user and a visible address row.
                if (CacheManager.getInstance().isLogin()) {
                    if (llAddress.getVisibility() == View.VISIBLE) {
                        showDialog();
                        mainPresenter.cosEstimate(mCarType, mEndLng + "", mEndLat + "",
                                mStartLng + "", mStartLat + "", time + "", distance + "");
                    }
                }
                break;
            case 2:
                // Draws the route from the driver and a start marker at the pickup.
                aMap.addPolyline(mPolylineOptions);
                markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(orderStartLat, orderStartLng));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_start));
                aMap.addMarker(markerOptions);
                tvOverDistance.setText(AppManager.calculateDistance(driveRouteResult) + "");
                tvOverTime.setText(AppManager.calculateDuration(driveRouteResult) + "");
                break;
            case 3:
                aMap.addPolyline(mPolylineOptions);
                markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(orderEndLat, orderEndLng));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_end));
                aMap.addMarker(markerOptions);
                tvOverDistance2.setText(AppManager.calculateDistance(driveRouteResult) + "");
                tvOverTime2.setText(AppManager.calculateDuration(driveRouteResult) + "");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectTimeEvent(SelectTimeEvent event) {
        startTime = event.time;
        tvTimeUp.setText(Date_U.times4(startTime));
        if (lineBean != null)
            specialCarPresenter.getCarpoolPrice(lineBean.getData().getRegion_id(), "" + number_passenger, startTime, "" + mCarType, "" + seat_type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCommonAddressEvent(AddCommonAddressEvent addCommonAddressEvent) {
        initCommonAddress();
    }

    /**
     * Fills the home and company shortcuts from the cache when both are stored; otherwise it
     * requests the first page of 5 addresses.
     */
    private void initCommonAddress() {

        LogUtils.i("MainActivity", "");
        if (CacheManager.getInstance().isHomeAddress() && CacheManager.getInstance().isCompanyAddress()) {
            // 缓存中有地址信息
            hasHome = true;
            MapEntity homeAddress = CacheManager.getInstance().getHomeAddress();
            homeData = new CommonAddressBean.DataBean.RowsBean();

            homeData.setLatitude(homeAddress.lat+"");
            homeData.setLongitude(homeAddress.lng+"");
            homeData.setAddress(homeAddress.address);
            homeData.setName(homeAddress.name);
            if (!homeAddress.name.equals("")) {
                // A 10-character name shows its first 8 characters followed by "...".
                if (homeAddress.name.length() > 8) {
                    tvCommonHome.setText(homeAddress.name.substring(0,8) + "...");
                } else {
                    tvCommonHome.setText(homeAddress.name);
                }
            }

            hasCompany = true;
            MapEntity companyAddress = CacheManager.getInstance().getCompanyAddress();

            companyData = new CommonAddressBean.DataBean.RowsBean();
            companyData.setLatitude(""+companyAddress.lat);
            companyData.setLongitude(""+companyAddress.lng);
            companyData.setAddress(companyAddress.address);
            companyData.setName(companyAddress.name);
            if (!companyAddress.name.equals("")) {
                if (companyAddress.name.length() > 8) {
                    tvCommonCompany.setText(companyAddress.name.substring(0,8) + "...");
                } else {
                    tvCommonCompany.setText(companyAddress.name);
                }
            }
        } else {
            commonAddressPresenter.getAddressList(CacheManager.getInstance().getUserId(), 1, 5);
        }
    }

    @Override
    public void addAddressResult(BaseBean bean) {

    }

    @Override
    public void editAddressResult(BaseBean bean) {

    }


    @Override
    public void showAddressListResult(CommonAddressBean bean) {
        if (bean.code == Constant.SUCCESS_CODE) {
            // The list replaces what an earlier (logged-out) user's addresses set.
            hasHome = hasCompany = false;
            tvCommonHome.setText("");
            tvCommonCompany.setText("");
            for (int i=0; i<bean.getData().getRows().size(); i++) {
                String status = bean.getData().getRows().get(i).getType();

                if (status.equals("2")) {
                    hasHome = true;
                    homeData = bean.getData().getRows().get(i);
                    MapEntity entity = new MapEntity();

                    entity.lat = Double.parseDouble(bean.getData().getRows().get(i).getLatitude());
                    entity.lng = Double.parseDouble(bean.getData().getRows().get(i).getLongitude());
                    entity.address = bean.getData().getRows().get(i).getAddress();
                    entity.name = bean.getData().getRows().get(i).getName();

                    // Each entry found is cached, so the next startSearch can skip the request
                    // when both are present.
                    CacheManager.getInstance().saveHomeAddress(entity);
                    if (!entity.name.equals("")) {
                        if (entity.name.length() > 8) {
                            tvCommonHome.setText(entity.name.substring(0,8) + "...");
                        } else {
                            tvCommonHome.setText(entity.name);
                        }
                    }

                } else if (status.equals("3")) {
                    hasCompany = true;
                    companyData = bean.getData().getRows().get(i);
                    MapEntity entity = new MapEntity();

                    entity.lat = Double.parseDouble(bean.getData().getRows().get(i).getLatitude());
                    entity.lng = Double.parseDouble(bean.getData().getRows().get(i).getLongitude());
                    entity.address = bean.getData().getRows().get(i).getAddress();
                    entity.name = bean.getData().getRows().get(i).getName();

                    CacheManager.getInstance().saveCompanyAddress(entity);
                    if (!entity.name.equals("")) {
                        if (entity.name.length() > 8) {
                            tvCommonCompany.setText(entity.name.substring(0,8) + "...");
                        } else {
                            tvCommonCompany.setText(entity.name);
                        }
                    }
                }
            }
        } else {

            hasHome = false;
            hasCompany = false;
            // 没有常用地址信息

        }
    }

    /**
     * Opens the address search panel for the side given by isFirstMove and lists places in the
     * current city.
     */
    private void startSearch() {

        initCommonAddress();

        String hint;
        if (isFirstMove) {
            hint = getResources().getString(R.string.main_departure);
        } else {
            hint = getResources().getString(R.string.main_destinaton);
        }
        // The box and its hint are reset for the side being chosen.
        etSearch.setText("");
        etSearch.setHint(hint);
        tvAddressCity.setText(city);
        showToTopView(layoutSelectAddress);
        main_view.setVisibility(View.VISIBLE);
        layoutCarType.setVisibility(View.GONE);
        mLinearLayoutBus.setVisibility(View.GONE);
        mRelativeLayout.setVisibility(View.GONE);


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String key = etSearch.getText().toString().trim();
                // An empty box lists the whole city; any text asks for input tips instead.
                if (key.length() == 0) {
                    if (isFirstMove) {
                        search(city);
                    } else {
                        search(city);
                    }
                } else {
                    doSearchTipWithKeyWord(key);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty result list shows a toast instead of picking.
                if (mapEntities.size() > 0) {
                    selectAddressEvent(mapEntities.get(position));
                }else {
                    ToastUtils.showLongToast("地址有误");
                }
            }
        });

        if (isFirstMove) {
            search(city);
        } else {
            search(city);
        }

    }

    /**
     * Applies a chosen address from the list, a shortcut or the current location, then closes the
     * search panel.
     */
    public void selectAddressEvent(MapEntity result) {
        isSearch = true;
        // A via point leaves the departure and destination points as they were.
        if (!isAddLocation) setLatLng(result.lat, result.lng);
        setSelectAddress(result.name, result.city);

        // A departure also moves the camera and keeps isSearch set, so the geocode after the move
        // does not overwrite it.
        if (isFirstMove) {
            adCode = result.adCode;
            updateToNewLocation(new LatLng(result.lat, result.lng));
        } else {
            // After a destination, the next map drag edits the departure again.
            isSearch = false;
            isFirstMove = true;
        }

        layoutSelectAddress.setVisibility(View.GONE);
        main_view.setVisibility(View.GONE);
        lvSearch.setVisibility(View.INVISIBLE);
        mIncludeCurLocation.setVisibility(View.INVISIBLE);
        if (mFloatingActionButton.getVisibility() == View.VISIBLE
                || mFlag.getVisibility() == View.VISIBLE) {
            layoutCarType.setVisibility(View.VISIBLE);
        }

        if (mCarType.equals("2")) {
            // 初始出发时间
            mRelativeLayout.setVisibility(View.VISIBLE);
            startTime = Date_U.getMinAfter(15);
            String time = Date_U.times4(startTime);
            tvTimeUp.setText(time);
            // A carpool price is requested only after the destination pick; lineBean must be set
            // by then.
            if (!isMove) {
                specialCarPresenter.getCarpoolPrice(lineBean.getData().getRegion_id(), "" + number_passenger, startTime, "" + mCarType, "" + seat_type);
            }
        } else if (isBus) {
            mLinearLayoutBus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * POI search in the current city: page 1, up to 15 results. The results replace mapEntities
     * and the list.
     */
    private void search(String newText) {

        String ctgr = "";
        if (newText.trim().equals("")) {
            ctgr = "";
        }

        PoiSearch.Query query = new PoiSearch.Query(newText, ctgr, city);
        query.setPageNum(1);
        query.setPageSize(15);
        query.setCityLimit(true);

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                LogUtils.i("MainActivity", "搜索是否成功="+rCode);
                // 1000 is the success code of the AMap search services. Empty or failed searches
                // leave the previous list.
                if (rCode == 1000) {
                    if (!poiResult.getPois().isEmpty()) {
                        mapEntities = new ArrayList<>();
                        for (int i=0; i<poiResult.getPois().size(); i++) {
                            PoiItem tip = poiResult.getPois().get(i);
                            String name = tip.getTitle();
                            // The shown address is the city name followed by the snippet.
                            String address = tip.getCityName() + tip.getSnippet();
                            double lat = tip.getLatLonPoint().getLatitude();
                            double lng = tip.getLatLonPoint().getLongitude();
                            String adCode = tip.getAdCode();
                            String cityName = tip.getCityName();

                            MapEntity entity = new MapEntity(name, address, lat, lng, adCode, isFirstMove ? getResources().getString(R.string.main_departure)
                                    : getResources().getString(R.string.main_destinaton),cityName);

                            mapEntities.add(entity);
                        }

                        mIncludeCurLocation.setVisibility(View.VISIBLE);
                        lvSearch.setVisibility(View.VISIBLE);
                        lvSearch.setAdapter(new AddressListAdapter(MainActivity.this, mapEntities));

                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });

        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int code) {
        mapEntities = new ArrayList<>();
        for (int i=0; i< list.size(); i++) {
            Tip tip = list.get(i);

            // A tip with no point carries no location, so the whole tip list is
            // dropped and a POI search on the last typed keyword is run instead. The method
            // returns at the first such tip, even if earlier tips were already collected.
            if (tip.getPoint() == null) {
                search(key_words);
                return;
            } else {
                String name = tip.getName();
                String address = tip.getDistrict() + tip.getAddress();
                double lat = tip.getPoint().getLatitude();
                double lng = tip.getPoint().getLongitude();
                String district = tip.getDistrict();

                // Strips a province prefix: "广东省深圳市" becomes "深圳市".
                if (district.contains("省")) {
                    district = district.substring(district.indexOf("省") + 1 ,district.length());
                }

                // A district ending in 省 would become empty, so the full text is kept.
                if (district.length() == 0) {
                    district = tip.getDistrict();
                }

                // The activity's adCode is used for each entry, not the tip's.
                MapEntity entity = new MapEntity(name, address, lat, lng, adCode, isFirstMove ? getResources().getString(R.string.main_departure)
                        : getResources().getString(R.string.main_destinaton), district);

                mapEntities.add(entity);
            }
        }

        mIncludeCurLocation.setVisibility(View.VISIBLE);
        lvSearch.setVisibility(View.VISIBLE);
        lvSearch.setAdapter(new AddressListAdapter(this, mapEntities));

    }

    private void doSearchTipWithKeyWord(String key) {
        key_words = key;
        InputtipsQuery inputquery = new InputtipsQuery(key, city);
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(MainActivity.this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    /**
     * Returns the first run of digits, so "3人" gives "3", and null or empty input gives "-1". A
     * non-empty string with no digit makes group() throw IllegalStateException.
     */
    public static String getNumber(String str) {
        String s;
        if (str != null && !str.equalsIgnoreCase("")){
            Pattern p = Pattern.compile( "\\d+" );
            Matcher m = p.matcher(str);
            m.find();
            s = m.group();
        }else{
            s = "-1";
        }
        return s;
    }

    /**
     * Passenger choices are 1 to 7. The dialog is built once, and the list built on later calls is
     * unused.
     */
    private void showPassEngerDialog() {
        ArrayList<String> list = new ArrayList<>();
        list.add("1人");
        list.add("2人");
        list.add("3人");
        list.add("4人");
        list.add("5人");
        list.add("6人");
        list.add("7人");
        if (passEngerDialog == null) {
            passEngerDialog = new SelectStringDialog(this, list);
            passEngerDialog.setOnChooseStringListener(new SelectStringDialog.OnChooseStringListener() {
                @Override
                public void chooseString(String msg) {
                    tvHumanUp.setText(msg);
                    String data = getNumber(msg);
                    // A choice re-requests the carpool price, when a route line is set, with the
                    // current startTime and seat_type.
                    number_passenger = Integer.valueOf(data.trim());

                    if (lineBean != null)
                        specialCarPresenter.getCarpoolPrice(lineBean.getData().getRegion_id(), ""+number_passenger, startTime, ""+mCarType, ""+seat_type);
                }
            });
        }

        passEngerDialog.showAtLocation(mDrawerLayout, Gravity.BOTTOM, 0, 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCurLocation(CurLocationEvent event) {
        if (event != null) {
            mCurLocation = new MapEntity();
            mCurLocation.address = event.getAddress();
            mCurLocation.city = event.getCity();
            mCurLocation.name = event.getName();
            mCurLocation.lat = event.getLat();
            mCurLocation.lng = event.getLon();
            mCurLocation.hint = isFirstMove ? getResources().getString(R.string.main_departure)
                    : getResources().getString(R.string.main_destinaton);

            mTvCurLocation.setText(mCurLocation.address);
        }
    }

    @OnClick({R.id.include_cur_location, R.id.ll_cancel, R.id.tv_address_city, R.id.tv_city,
            R.id.ll_common_home, R.id.ll_common_company, R.id.tv_start_up, R.id.ll_pin_up, R.id.ll_pin_no_up,
            2131231037, R.id.ll_carpool_human, R.id.ll_carpool_time})
    public void onAddressOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_up:
                if (CacheManager.getInstance().isLogin()) {
                    tvStartClick();
                } else {
                    showRegisterDialog();
                }
                break;
            case R.id.tv_city:
            case R.id.tv_address_city:
                if (mCarType.equals("2")) {
                    // Opening from the toolbar city marks the choice as a city change that drops
                    // the route.
                    isCenterCityClick = view.getId() != R.id.tv_address_city;
                    showCityDialog();

                } else {
                    layoutSelectCity.setVisibility(View.VISIBLE);
                    etCityContent.setText("");
                }
                break;
            case R.id.ll_common_home:
                // A home with an empty name opens the address screen instead.
                if (hasHome && !homeData.getName().equals("")) {
                    MapEntity resultEntity = new MapEntity();
                    resultEntity.address = homeData.getAddress();
                    resultEntity.name = homeData.getName();
                    resultEntity.lat = Double.parseDouble(homeData.getLatitude());
                    resultEntity.lng = Double.parseDouble(homeData.getLongitude());
                    resultEntity.hint = isFirstMove ? getResources().getString(R.string.main_departure) : getResources().getString(R.string.main_destinaton);
                    selectAddressEvent(resultEntity);
                } else {
                    ToastUtils.showSingleToast(getResources().getString(R.string.common_set_address));
                    CommonAddressActivity.startActivity(this);
                }
                break;
            case R.id.ll_common_company:
                if (hasCompany && !companyData.getName().equals("")) {
                    MapEntity resultEntity = new MapEntity();
                    resultEntity.address = companyData.getAddress();
                    resultEntity.name = companyData.getName();
                    resultEntity.lat = Double.parseDouble(companyData.getLatitude());
                    resultEntity.lng = Double.parseDouble(companyData.getLongitude());
                    resultEntity.hint = isFirstMove ? getResources().getString(R.string.main_departure) : getResources().getString(R.string.main_destinaton);
                    selectAddressEvent(resultEntity);
                } else {
                    ToastUtils.showSingleToast(getResources().getString(R.string.common_set_address));
                    CommonAddressActivity.startActivity(this);
                }
                break;
            case R.id.include_cur_location:
                // Copies the stored current location, so later edits to the copy do not change it.
                MapEntity mapEntity = new MapEntity(mCurLocation.name, mCurLocation.address, mCurLocation.lat, mCurLocation.lng, mCurLocation.adCode, mCurLocation.hint, mCurLocation.city);
                selectAddressEvent(mapEntity);
                break;
            case R.id.ll_cancel:
                hideToBottomView(layoutSelectAddress);

                main_view.setVisibility(View.GONE);
                // The vehicle type bar reappears only in the express or bus panels.
                if (mFloatingActionButton.getVisibility() == View.VISIBLE || mFlag.getVisibility() == View.VISIBLE)
                    layoutCarType.setVisibility(View.VISIBLE);
                mIncludeCurLocation.setVisibility(View.INVISIBLE);
                lvSearch.setVisibility(View.INVISIBLE);
                if (isBus) {
                    mLinearLayoutBus.setVisibility(View.VISIBLE);
                } else {
                    if (mCarType.equals("2"))
                        mRelativeLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_carpool_driver:
                // Needs both addresses and a line with a region id; the ids are parsed as
                // integers.
                if (canChoose() && lineBean != null && lineBean.getData() != null
                        && lineBean.getData().getRegion_id() != null) {
                    int regionId = Integer.parseInt(lineBean.getData().getRegion_id());
                    int lineType = Integer.parseInt(lineBean.getData().getLine_type());
                    specialCarPresenter.getDriverIndex(regionId, number_passenger, Integer.parseInt(mCarType), lineType, null);
                }
                break;
            case R.id.ll_carpool_human:
                if (canChoose()) {
                    showPassEngerDialog();
                }
                break;
            case R.id.ll_carpool_time:
                if (canChoose()) {
                    showSelectTimeDialog();
                }
                break;
            case R.id.ll_pin_up:
                // Only recolours the choice; the next price request sends the new seat_type.
                seat_type = 1;
                tv_ping_zuo_up.setTextColor(getResources().getColor(R.color.c_33));
                tvEstimate1Up.setTextColor(getResources().getColor(R.color.c_33));
                tv_ping_zuo_no_up.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
                tvEstimate2Up.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
                break;
            case R.id.ll_pin_no_up:
                seat_type = 2;
                tv_ping_zuo_up.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
                tvEstimate1Up.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
                tv_ping_zuo_no_up.setTextColor(getResources().getColor(R.color.c_33));
                tvEstimate2Up.setTextColor(getResources().getColor(R.color.c_33));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        flag = true;
        if (mCarType.equals("2")) {
            currentOrderTaskSpecial();
            getRegionCity();
        }
    }

    /**
     * The city list is requested only until it has been loaded once.
     */
    private void getRegionCity() {
        if (listCity == null) {
            specialCarPresenter.getRegionCity();
        }
    }

    public void currentOrderTaskSpecial() {
        if (CacheManager.getInstance().isLogin()) {
            showDialog();
            // The answer arrives in showPayStatus.
            specialCarPresenter.getUserUnPaid();
        } else {
            resetStatus();
        }
        // Checking the carpool radio again keeps mCarType at "2".
        rbPc.setChecked(true);
    }

    /**
     * Shows the picker at once, filled from the cached list or after the request answers.
     */
    private void showCityDialog() {
        showSelectCityDialog();
        if (listCity != null) {
            selectCityZCDialog.notifyAdatpter(listCity);
        } else {
            specialCarPresenter.getRegionCity();
        }
    }

    /**
     * Picking a city stores it as regionBean and makes it the current city.
     */
    private void showSelectCityDialog() {
        if (selectCityZCDialog == null) {
            selectCityZCDialog = new SelectCityZCDialog(this);
            selectCityZCDialog.setonItemClick(new SelectCityZCDialog.onItemClick() {
                @Override
                public void onclick(RegionBean.DataBean dataBean) {
                    regionBean = dataBean;
                    if (regionBean != null) {
                        city = regionBean.getRegion_name();
                        setCurrentCity(city);
                        layoutCarType.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        selectCityZCDialog.showAtLocation(mDrawerLayout, Gravity.BOTTOM, 0, 0);
    }

    private void tvStartClick() {
        if (CacheManager.getInstance().isLogin()) {
            if (tv_destination.getText().toString().equals(getResources().getString(R.string.posting_in))) {
                ToastUtils.showSingleToast(getResources().getString(R.string.posting_in_wait));
            } else {
                if (regionBean != null) {
                    if (selectAreaDialog != null) {
                        selectAreaDialog.notifyAdatpter(new ArrayList<RegionBean.DataBean>());
                    }
                    isThirdMove = true;
                    startSearch2();
                } else
                    ToastUtils.showLongToast("1");
            }
        } else {
            showRegisterDialog();
        }
    }

    /**
     * Opens the area picker for the start or end side by isThirdMove and refreshes the route list.
     * Start regions come from the city, end regions from the start region.
     */
    private void startSearch2() {
        if (selectAreaDialog == null) {
            selectAreaDialog = new SelectAreaDialog(this);
            selectAreaDialog.setClickCancelListener(new SelectAreaDialog.ClickCancelListener() {
                @Override
                public void cancel() {
                    layoutCarType.setVisibility(View.VISIBLE);
                }
            });
        }
        specialCarPresenter.getRouteList();
        selectAreaDialog.show(mDrawerLayout, isThirdMove);
        if (isThirdMove) {
            if (regionBean != null) {
                showDialog();
                getStartRegion();
            }
        } else {
            if (regionBean != null && regionStart != null) {
                showDialog();
                getEndRegion();
            }
        }
    }

    @Override
    protected void getDefaultRegion(String text) {
        isRegionBean = true;
        specialCarPresenter.getRegion(null, text, null, null, null);
    }

    /**
     * Start regions are looked up under the city's region id.
     */
    private void getStartRegion() {
        isRegionBeanStart = true;
        String region_name = regionBean.getRegion_name();
        int parent_id = Integer.parseInt(regionBean.getRegion_id());
        specialCarPresenter.getRegion(parent_id, null);
    }

    /**
     * End regions are looked up from the chosen start region's id.
     */
    private void getEndRegion() {
        if (regionBean != null && regionStart != null) {
            isReginBeanEnd = true;
            String region_name = regionStart.getRegion_name();
            int parent = Integer.parseInt(regionBean.getRegion_id());
            int start_id = Integer.parseInt(regionStart.getRegion_id());
            specialCarPresenter.getRegion(start_id);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the destroyed activity.
        EventBus.getDefault().unregister(this);
        // Ends the 10 s polling and the socket, so no push reaches the destroyed views.
        if (timer1 != null) timer1.cancel();
        getSocketManager().destorySocket();
    }

    /**
     * Makes the city current for labels and searches. A toolbar change also drops the chosen
     * carpool route and resets both labels.
     */
    private void setCurrentCity(String city) {
        tv_city.setText(city);
        this.city = city;
        tvAddressCity.setText(city);
        layoutSelectCity.setVisibility(View.GONE);
        etSearch.setText("");
        search(city);
        if (isCenterCityClick) {
            getDefaultRegion(city);
            isCenterCityClick = false;
            regionStart = null;
            regionEnd = null;
            lineBean = null;
            regionBeanStart = null;
            regionBeanEnd = null;
            tvStartUp.setText(getResources().getString(R.string.main_destinaton_start));
            tvStartUp.setTextColor(getResources().getColor(R.color.common_text_gray));
            tvEndUp.setText(getResources().getString(R.string.main_destinaton_end));
            tvEndUp.setTextColor(getResources().getColor(R.color.common_text_gray));
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCityClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                cityManager.removeView();
                layoutSelectCity.setVisibility(View.GONE);
                layoutCarType.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelectCity(String city) {
        setCurrentCity(city);
    }

    /**
     * 手机号登录
     *
     * @param phone
     */
    private void showLoginDialog(String phone) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_login, null);
        CustomDialogUtils.showCustomViewDialog(this, view, false);
        EditText etPhone = (EditText) view.findViewById(R.id.et_phone);
        EditText etPwd = (EditText) view.findViewById(R.id.et_password);
        TextView tvForgotPwd = (TextView) view.findViewById(R.id.tv_forgot_pwd);
        TextView tvLogin = (TextView) view.findViewById(R.id.tv_login);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        etPhone.addTextChangedListener(new OnLoginTextWatchListener(etPhone, etPwd, tvLogin));
        etPwd.addTextChangedListener(new OnLoginTextWatchListener(etPhone, etPwd, tvLogin));
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                signInPresenter.getSignInResult(getEditTextString(etPhone), getEditTextString(etPwd), SystemTools.getPhoneId());
            }
        });
        tvForgotPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                // type 2 makes the code check and the password step update the password instead of
                // registering.
                type = 2;
                getCodePresenter.getCodeResult(getEditTextString(etPhone),
                        "2", "1");
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogUtils.hideDialog();
            }
        });
        // The phone is filled in after the watchers are attached, so they see the prefilled
        // number.
        etPhone.setText(phone);
    }
    /**
     * 注册对话框
     */
    private void showRegisterDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_register, null);
        CustomDialogUtils.showCustomViewDialog(this, view, false);
        EditText etPhone = (EditText) view.findViewById(R.id.et_phone);
        TextView tvLogin = (TextView) view.findViewById(R.id.tv_register);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);

        etPhone.addTextChangedListener(new OnRegisterTextWatchListener(etPhone, tvLogin));
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                type = 1;
                getCodePresenter.getCodeResult(getEditTextString(etPhone),
                        "1", "1");
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogUtils.hideDialog();
            }
        });
    }

    /**
     * 输入验证码对话框
     */
    private void showSendCodeDialog(final String phone) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_code, null);
        CustomDialogUtils.showCustomViewDialog(this, view, false);
        TextView tvTo = (TextView) view.findViewById(R.id.tv_to);
        final TextView tvCode = (TextView) view.findViewById(R.id.tv_code);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTo.setText(getResources().getString(R.string.register_code_to) + phone);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogUtils.hideDialog();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogUtils.hideDialog();
                showRegisterDialog();
            }
        });
        Countdown countdown = new Countdown(this, 60, tvCode);
        countdown.setCountDown();
        VerificationCodeInput verificationCodeInput = (VerificationCodeInput) view.findViewById(R.id.passwordInputView);
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                showDialog();
                switch (type) {
                    case 1:
                        getCodePresenter.checkCode(phone, content, "1");
                        break;
                    case 2:
                        getCodePresenter.checkCode(phone, content, "2");
                        break;
                }
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                // Resend asks for the same kind of code the dialog was opened for.
                getCodePresenter.getCodeResult(phone, String.valueOf(type), "1");
            }
        });
    }

    /**
     * Password step. The phone and password are kept so sign-in can follow automatically after
     * registering or resetting.
     */
    private void showInputPwdDialog(final String phone, final String code) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_pwd, null);
        CustomDialogUtils.showCustomViewDialog(this, view, true);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        final EditText etPassword = (EditText) view.findViewById(R.id.et_password);
        etPassword.addTextChangedListener(new OnInputPwdTextWatchListener(etPassword, tvSubmit));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                username = phone;
                password = getEditTextString(etPassword);
                //根据type执行注册或者是更新密码
                switch (type) {
                    case 1:
                        registerPresenter.getRegisterResult(phone, getEditTextString(etPassword), code,
                                "user", "1", "user", null, cityCode);
                        break;
                    case 2:
                        updatePasswordPresenter.updatePassword(phone, getEditTextString(etPassword), code);
                        break;
                }
            }
        });
    }

    @Override
    public void showCodeResult(BaseBean baseBean, String phone) {
        dissmissDialog();
        if (baseBean.code == Constant.SUCCESS_CODE) {
            CustomDialogUtils.hideDialog();
            showSendCodeDialog(phone);
            ToastUtils.showSingleToast(baseBean.msg);
        } else {
            CustomDialogUtils.hideDialog();
            showLoginDialog(phone);
        }
    }

    @Override
    public void showCheckCodeResult(BaseBean baseBean, String phone, String sms_code) {
        dissmissDialog();
        if (baseBean.code == Constant.SUCCESS_CODE) {
            CustomDialogUtils.hideDialog();
            showInputPwdDialog(phone, sms_code);
        } else {
            ToastUtils.showSingleToast(baseBean.msg);
        }
    }

    @Override
    public void showUpdatePasswordResult(BaseBean baseBean) {
        dissmissDialog();
        if (baseBean.code == Constant.SUCCESS_CODE) {
            CustomDialogUtils.hideDialog();
            signInPresenter.getSignInResult(username, password, SystemTools.getPhoneId());
        } else {
            ToastUtils.showSingleToast(baseBean.msg);
        }
    }

    @Override
    public void showRegisterResult(RegisterBean registerBean) {
        dissmissDialog();
        if (registerBean.code == Constant.SUCCESS_CODE) {
            signInPresenter.getSignInResult(username, password, SystemTools.getPhoneId());
        } else {
            dissmissDialog();
            CustomDialogUtils.hideDialog();
        }
    }


    @Override
    public void showSignInResult(LoginBean loginBean) {
        dissmissDialog();
        ToastUtils.showSingleToast(loginBean.msg);
        if (loginBean.code == Constant.SUCCESS_CODE) {
            CustomDialogUtils.hideDialog();
            CacheManager.getInstance().saveUserInfo("" + loginBean.getData().getUser_id(), loginBean.getData().getUsername(),
                    loginBean.getData().getRealname(), "", loginBean.getData().getNickname());
            EventBus.getDefault().post(new UserInfoEvent());
            currentOrderTask();
            getSocketManager().initSocket();

            //获取昵称电话
            if (CacheManager.getInstance().getNickName().isEmpty()) {
                mPhoneman = "未命名";
            } else {
                mPhoneman = CacheManager.getInstance().getNickName();
            }
            num = CacheManager.getInstance().getUsername();

            tv_bus_linkman.setText(mPhoneman + "(" + num + ")");
        }
    }

    private SocketManager getSocketManager() {
        return socketManager;
    }

    @Override
    public void showError() {
        dissmissDialog();
    }

    @Override
    public void complete() {
        dissmissDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DialogUtils.takePhone(this, tel);
                } else {
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case 10002:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
        }
    }


    /**
     * Prepares WeChat Pay, then asks for the order's pay options, which arrive in
     * showChooseResult.
     */
    private void initPay() {
        mWeChatPay = new MWeChatPay(this, "YOUR_WECHAT_APP_ID");
        showDialog();
        payPresenter.getChoose(CacheManager.getInstance().getUserId(), currentOrder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(PaySuccessEvent paySuccessEvent) {
        // Ignored while WantAgentActivity.instance is set; otherwise the order details are
        // reloaded.
        if (WantAgentActivity.instance == null) {
            orderDetailsTask(currentOrder, "1");
        }
    }

    @Override
    public void showPayResultSpecial(PaySpecial payBean) {
    }

    /**
     * Passes the server-signed fields to the WeChat SDK; a false return means the request was not
     * sent.
     */
    private void weChatPay(PayBean.WxpayBean weChatPayResultBean) {
        String appid = weChatPayResultBean.getAppid();
        String partnerid = weChatPayResultBean.getPartnerid();
        String packageValue = weChatPayResultBean.getPackageX();
        String noncestr = weChatPayResultBean.getNoncestr();
        String prepayid = weChatPayResultBean.getPrepayid();
        String timestamp = weChatPayResultBean.getTimestamp();
        String sign = weChatPayResultBean.getSign();
        boolean isRequest = mWeChatPay.pay(appid, partnerid, prepayid, noncestr, timestamp, packageValue, sign);
        if (!isRequest) {
            ToastUtils.showSingleToast("发起请求失败");
        }
    }

    @Override
    public void onPaySuccess() {
        UsualTools.showShortToast(this, "支付成功");

    }

    @Override
    public void onPayWaiting() {
        ToastUtils.showSingleToast("等待确认");
    }

    @Override
    public void onPayFail(String message) {
        ToastUtils.showSingleToast("支付失败" + message);
    }

    @Override
    public void showPayResult(PayBean payResult) {
        dissmissDialog();
        ToastUtils.showSingleToast(payResult.msg);
        if (payResult.code == Constant.SUCCESS_CODE) {
            if (endMoney <= 0) {
                orderDetailsTask(currentOrder, "1");
            } else {
                switch (payType) {
                    case 1:
                        final String alipayString = payResult.getData().getAlipay();
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(MainActivity.this);
                                String result = alipay.pay(alipayString, true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        break;
                    case 2:
                        weChatPay(payResult.getData().getWxpay());
                        break;
                    case 6:
                        // Balance is charged by the server, so only the details are reloaded.
                        orderDetailsTask(currentOrder, "1");
                        break;
                }
            }
        }
    }

    @Override
    public void showChooseResult(GetChooseBean getChooseBean) {
        dissmissDialog();
        if (getChooseBean.code == Constant.SUCCESS_CODE) {
            this.getChooseBean = getChooseBean;
            getEndMoney();
        }

    }

    @Override
    public void showChooseResultSpecial(GetChooseBeanSpecial getChooseBeanSpecial) {
        dissmissDialog();
        if (getChooseBeanSpecial.code == Constant.SUCCESS_CODE) {
            this.getChooseBeanSpecial = getChooseBeanSpecial;
            getEndMoneySpecial();
        }
    }

    /**
     * Shows each carpool pay row whose flag is 1, and the balance row, then the amount. No coupon
     * is applied here.
     */
    private void getEndMoneySpecial() {
        if (getChooseBeanSpecial != null) {
            if (getChooseBeanSpecial.getData().getPay_type() != null) {
                if (getChooseBeanSpecial.getData().getPay_type().getAlipay() == 1) {
                    rlAlipay.setVisibility(View.VISIBLE);
                } else {
                    rlAlipay.setVisibility(View.GONE);
                }
                if (getChooseBeanSpecial.getData().getPay_type().getWxpay() == 1) {
                    rlWechat.setVisibility(View.VISIBLE);
                } else {
                    rlWechat.setVisibility(View.GONE);
                }
                if (getChooseBeanSpecial.getData().getPay_type().getCashpay() == 1) {
                    rlCash.setVisibility(View.VISIBLE);
                } else {
                    rlCash.setVisibility(View.GONE);
                }
                rlBalance.setVisibility(View.VISIBLE);
            }
            if (getChooseBeanSpecial.getData().getUser_amount() != null && !getChooseBeanSpecial.getData().getUser_amount().equals("null")) {
                tvWallet.setText("[￥" + getChooseBeanSpecial.getData().getUser_amount() + "]");
                tvAmount.setText(getChooseBeanSpecial.getData().getOrder_amount());
                amount = Float.parseFloat(getChooseBeanSpecial.getData().getOrder_amount());
            }
        }
    }

    @Override
    public void showOrderDetailsResult(OrderDetailsBean orderDetailsResult) {
        dissmissDialog();
        if (orderDetailsResult.code == Constant.SUCCESS_CODE) {
            orderDetailsBean = orderDetailsResult;
            payComplete(null);
        } else {
            orderDetailsBean = null;
        }
    }

    /**
     * Works out the coupon, balance use and amount due, and picks a default method. Example:
     * amount 30, coupon 5 and balance 40 give balance payment of 25.00.
     */
    private void getEndMoney() {
        if (getChooseBean != null) {
            if (getChooseBean.getData().getUser_amount() != null && !getChooseBean.getData().getUser_amount().equals("null")) {
                tvWallet.setText("[￥" + getChooseBean.getData().getUser_amount() + "]");
                tvAmount.setText(getChooseBean.getData().getOrder_amount());
                amount = Float.parseFloat(getChooseBean.getData().getOrder_amount());

                // Only the first coupon in the list is used.
                // An empty coupon amount (the user chose none) counts as no coupon.
                if (getChooseBean.getData().getCoupon().size() > 0 && !getChooseBean.getData().getCoupon().get(0).getAmount().equals("")) {
                    if (!getChooseBean.getData().getCoupon().get(0).getAmount().equals("")) {
                        if (Float.parseFloat(getChooseBean.getData().getCoupon().get(0).getAmount()) >
                                Float.parseFloat(getChooseBean.getData().getPure_fee())) {
                            tvCoupon.setText(getChooseBean.getData().getPure_fee() + "元>");
                            tvCoupon.setTag(getChooseBean.getData().getCoupon().get(0).getId());
                            coupon = Float.parseFloat(getChooseBean.getData().getPure_fee());
                        } else {
                            tvCoupon.setText(getChooseBean.getData().getCoupon().get(0).getAmount() + "元>");
                            tvCoupon.setTag(getChooseBean.getData().getCoupon().get(0).getId());
                            coupon = Float.parseFloat(getChooseBean.getData().getCoupon().get(0).getAmount());
                        }
                    }
                } else {
                    tvCoupon.setText("0元>");
                    tvCoupon.setTag(null);
                    coupon = 0.0f;
                }

                balance = Float.parseFloat(getChooseBean.getData().getUser_amount());

                // A balance of at least amount minus coupon selects balance payment; less falls
                // back to Alipay.
                if (coupon <= amount) {
                    if (balance >= amount - coupon) {
                        DecimalFormat myformat = new DecimalFormat("0.00");
                        String str = myformat.format(amount - coupon);
                        tvBalance.setText("-" + str + "元");
                        tvBalance.setTextColor(getResources().getColor(R.color.common_text_yellow));
                        tvBalance.setTextSize(16f);
                        balance = amount - coupon;
                        resetPayType();
                        payType = 6;
                        cbBalance.setImageResource(R.drawable.btn_selected_circle);
                        cbBalance.setVisibility(View.VISIBLE);
                        rlBalance.setClickable(true);
                    } else {
                        tvBalance.setText("-" + getChooseBean.getData().getUser_amount() + "元");
                        balance = Float.parseFloat(getChooseBean.getData().getUser_amount());
                        tvBalance.setText("当前余额不足");
                        tvBalance.setTextColor(getResources().getColor(R.color.hint_text_color));
                        tvBalance.setTextSize(13f);
                        resetPayType();
                        payType = 1;
                        cbAlipay.setImageResource(R.drawable.btn_selected_circle);
                        cbBalance.setVisibility(View.GONE);
                        rlBalance.setClickable(false);
                    }
                } else {
                    // A coupon larger than the amount means nothing is due, so balance is chosen
                    // at 0.
                    tvBalance.setText("-0元");
                    tvBalance.setTextColor(getResources().getColor(R.color.common_text_yellow));
                    tvBalance.setTextSize(16f);
                    balance = 0.0f;
                    resetPayType();
                    payType = 6;
                    cbBalance.setImageResource(R.drawable.btn_selected_circle);
                    cbBalance.setVisibility(View.VISIBLE);
                    rlBalance.setClickable(true);
                }
            } else {
                // Without a user balance the method is left as it was.
                tvBalance.setText("-0元");
                tvBalance.setTextColor(getResources().getColor(R.color.common_text_yellow));
                tvBalance.setTextSize(16f);
                balance = 0.0f;
            }
        }
        String payTypeString = "";
        switch (payType) {
            case 1:
                endMoney = amount - coupon;
                payTypeString = "支付宝支付";
                break;
            case 2:
                endMoney = amount - coupon;
                payTypeString = "微信支付";
                break;
            case 6:
                endMoney = amount - coupon;
                payTypeString = "余额支付";
                break;
        }

        // A negative amount due is shown as 0.
        if (endMoney < 0) {
            paySubmit.setText(payTypeString + "0元");
        } else {
            DecimalFormat myformat = new DecimalFormat("0.00");
            String str = myformat.format(endMoney);
            paySubmit.setText(payTypeString + str + "元");
        }
    }


    @OnClick({R.id.rl_alipay, R.id.rl_wechat, R.id.rl_balance, R.id.rl_coupon, R.id.post_btn,
            R.id.title_cancel})
    public void onPayClick(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                // Alipay needs its app installed; otherwise the choice is refused.
                if (!isAppInstalled(this, "com.eg.android.AlipayGphone")) {
                    ToastUtils.showSingleToast("支付宝未安装!");
                    return;
                }
                getEndMoney();
                payType = 1;
                resetPayType();
                cbAlipay.setImageResource(R.drawable.btn_selected_circle);
                endMoney = amount - coupon;
                if (endMoney < 0) {
                    paySubmit.setText("支付宝支付0元");
                } else {
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    String str = myformat.format(endMoney);
                    paySubmit.setText("支付宝支付" + str + "元");
                }
                break;
            case R.id.rl_wechat:
                if (!isAppInstalled(this, "com.tencent.mm")) {
                    ToastUtils.showSingleToast("请安装最新版微信客户端!");
                    return;
                }
                getEndMoney();
                payType = 2;
                resetPayType();
                cbWechat.setImageResource(R.drawable.btn_selected_circle);
                endMoney = amount - coupon;
                if (endMoney < 0) {
                    paySubmit.setText("微信支付0元");
                } else {
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    String str = myformat.format(endMoney);
                    paySubmit.setText("微信支付" + str + "元");
                }
                break;

            case R.id.rl_balance:
                getEndMoney();
                payType = 6;
                resetPayType();
                cbBalance.setImageResource(R.drawable.btn_selected_circle);
                endMoney = amount - coupon;
                if (endMoney < 0) {
                    paySubmit.setText("余额支付0元");
                } else {
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    String str = myformat.format(endMoney);
                    paySubmit.setText("余额支付" + str + "元");
                }
                break;

            case R.id.rl_coupon:
                // Keeps the current method so selectCouponEvent can restore it on return.
                currentPayType = payType;
                MyCouponActivity.startActivity(this);
                break;
            case R.id.post_btn:
                showDialog();
                // The coupon tag is sent as text, or null when no coupon is set.
                payPresenter.pay(currentOrder, "" + payType, tvCoupon.getTag() == null ? null : tvCoupon.getTag() + "");
                break;
        }
    }

    /**
     * 优惠券被选中的事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCouponEvent(SelectCouponEvent event){
        if(event.couponId == -1){
            getChooseBean.getData().getCoupon().get(0).setAmount("");
            getChooseBean.getData().getCoupon().get(0).setId(""+event.couponId);
        }else{
            getChooseBean.getData().getCoupon().get(0).setAmount(event.amount);
            getChooseBean.getData().getCoupon().get(0).setId(""+event.couponId);
        }
        getEndMoney();
        // getEndMoney may have chosen balance or Alipay, so the saved method is restored
        // afterwards.
        payType = currentPayType;
        String payTypeString = "";
        resetPayType();
        switch(currentPayType){
            case 1: // 支付宝支付
                endMoney = amount - coupon;
                payTypeString = "支付宝支付";
                cbAlipay.setImageResource(R.drawable.btn_selected_circle);
                break;
            case 2: // 微信支付
                endMoney = amount - coupon;
                cbWechat.setImageResource(R.drawable.btn_selected_circle);
                payTypeString = "微信支付";
                break;

            case 6: // 余额支付
                endMoney = amount - coupon;
                payTypeString = "余额支付";
                cbBalance.setImageResource(R.drawable.btn_selected_circle);
                break;
        }
        if(endMoney < 0) {
            paySubmit.setText(payTypeString + 0 + "元");
        } else{
            DecimalFormat myformat=new DecimalFormat("0.00");
            String str = myformat.format(endMoney);
            paySubmit.setText(payTypeString+str+"元");
        }

    }

    /**
     * 将按钮状态全部置为未选中
     */
    private void resetPayType(){
        cbAlipay.setImageResource(R.drawable.btn_unselected_circle);
        cbWechat.setImageResource(R.drawable.btn_unselected_circle);
        cbBalance.setImageResource(R.drawable.btn_unselected_circle);
    }

    /**
     * 判断是否安装第三方应用
     */
    public boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.btn_evaluate})
    public void onEvaluateClick(View view){
        switch(view.getId()){
            case R.id.btn_evaluate:
                evaluteSubmit();
                break;
        }
    }


    /**
     * 提交评价
     */
    private void evaluteSubmit() {

        List<String> evaluateText = evaluateManager.getEvaluateText();
        String[] labels = new String[evaluateText.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = evaluateText.get(i).toString();
        }
        showDialog();

        String toJson = new Gson().toJson(labels);
        evaluatePresenter.evaluate(CacheManager.getInstance().getUserId(),
                currentOrder, evaluateManager.getEvaluateNumber() + "", null, toJson, "0");
    }

    /**
     * Shows amount and coupon as they are now, and starts a new rating state.
     */
    private void setEvaluate() {
        tvEvaluateAmount.setText("" + amount);
        tvEvaluateCoupon.setText("-" + coupon + "元");

        evaluateManager = new EvaluateManager(this);
        evaluateManager.initEvaluate();
        evaluateManager.setStarListener(new EvaluateManager.StarNumber() {
            @Override
            public void onStarListener(int i) {

            }
        });
    }

    /**
     * 关闭抽屉并加载订单详情
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evaluateEvent(EvaluateEvent event) {
        if(mDrawerLayout!=null){
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
        orderDetailsTask(event.order_id,event.order_type);
    }

    /**
     * The request is skipped when the id is null, though the progress dialog is still shown.
     */
    private void orderDetailsTask(String order_id,String order_type) {
        showDialog();
        if(order_id!=null){
            orderDetailsPresenter.getOrderDetails(order_id,order_type);
        }
    }

    @Override
    public void showAbout(AboutUsBean bean) {
    }

    @Override
    public void showUpdate(AppUpDataEntity bean) {
        //code==0 才有版本信息
        if(bean.code == Constant.SUCCESS_CODE){
            // The VIP threshold, message and text saved here drive the bus button and the VIP
            // prompt.
            handUpDataApp(bean);
            CacheManager.getInstance().saveVipOrderNum(bean.getData().getBus_vip_order_num());
            CacheManager.getInstance().saveVipOrderMsg(bean.getData().getBus_vip_order_msg());
            CacheManager.getInstance().saveVipOrderText(bean.getData().getBus_vip_btn_text());


        }
    }

    /**
     * 处理版本更新信息
     *
     * @param appUpDataEntity
     */
    private void handUpDataApp(AppUpDataEntity appUpDataEntity) {
        AppUpDataEntity.DataBean data = appUpDataEntity.getData();
        mVer = data.getVer();//Ver=="V1.1.1"
        if(mVer.contains("V")){
            // Removes the first character: "V1.1.1" becomes "1.1.1".
            mVer = mVer.substring(1,mVer.length());
        }
        mContent = data.getContent();
        String versionName = DeviceUtils.getVersionName(this);
        boolean isUpData = false;
        if (versionName == null || TextUtil.isEmpty(mVer) ||
                DeviceUtils.compareVersion(mVer,versionName) != 1) {
            isUpData = true;
        }

        //后台返回的版本号不高于当前版本号时，不显示更新窗口
        if (!isUpData) {
            String status = data.getStatus();//  1可选更新，2强制更新,9版本禁止更新
            mUrl = data.getUrl();
            switch (status) {
                case "1"://可选更新
                    adviseUpDataApp(Integer.parseInt(status));
                    break;
                case "2"://强制更新
                    adviseUpDataApp(Integer.parseInt(status));
                    break;
                case "9"://版本禁止更新
                    // Status "9" only shows a toast.
                    Toast.makeText(this,"此版本禁止更新",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * app建议更新
     */
    private void adviseUpDataApp(final int status) {

        View inflate = View.inflate(this, R.layout.dialog_update, null);
        TextView tv_version = (TextView) inflate.findViewById(R.id.tv_version);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_update_content);
        tv_version.setText("已更新到" + mVer + "版本");
        tv_content.setText(mContent);
        Button bt_app = (Button) inflate.findViewById(R.id.bt_up_app);

        bt_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogUtils.hideDialog();
                upDataApp(status);
            }
        });
        if (status == 2) {
            inflate.findViewById(R.id.bt_cancle).setVisibility(View.GONE);
        } else {
            inflate.findViewById(R.id.bt_cancle).setVisibility(View.VISIBLE);
        }
        Button bt_cancle = (Button) inflate.findViewById(R.id.bt_cancle);
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogUtils.hideDialog();
            }
        });
        CustomDialogUtils.showCustomViewDialog(this, inflate, 2, 1.0f, 2, 1.0f, false);
    }

    /**
     * Starts the download from mUrl with the same status.
     */
    private void upDataApp(int status) {

        UpdateManager manager = new UpdateManager(this, mUrl, status);
        manager.showDownloadDialog();
    }


    /**
     * ------------以下是专车接口返回的数据逻辑处理------------
     **/

    /**
     * 保存特殊时间段类别
     *
     * @param result
     */
    @Override
    public void setRequirement(RequirementBean result) {
        if(result.code == Constant.SUCCESS_CODE){
            listRequirement = result.getData();
        }
    }

    /**
     * 专车司机列表展示
     *
     * @param bean
     */
    @Override
    public void showDriverList(DriverList bean) {
        List<DriverList.DataBean> list = bean.getData();

        int size = list == null ? 0 : list.size();
        if (list != null && size > 0) {
            if (selectDriverDialog != null) {
                selectDriverDialog.dismiss();
                selectDriverDialog = null;
            }
            selectDriverDialog = new SelectDriverDialog(this, list);
            selectDriverDialog.setOnChooseDriverListener(new SelectDriverDialog.OnChooseDriverListener() {
                @Override
                public void chooseDriver(DriverList.DataBean bean) {
                    driverBean = bean;
                    tvDriverUp.setText(bean.getDriver_name() + " " + bean.getDriver_number());
                }

                @Override
                public void clear() {
                    driverBean = null;
                    tvDriverUp.setText(getResources().getString(R.string.zhi_ding_si_ji));
                }
            });
            selectDriverDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            ToastUtils.showToast(getResources().getString(R.string.zan_wu_zhi_ding_si_ji));
        }
    }

    /**
     * 专车展示费用
     *
     * @param bean
     */
    @Override
    public void showCarpoolPrice(CarpoolPrice bean) {
        if(mCarType.equals("2")){
            gone(list_common_address_up, ll_common_address_up, ll_common_text_up, btn_detail_up);
            visible(ll_order_up, btn_main_up);


            tvEstimate1Up.setText(bean.getData().getCarpool_price() + "");
            if(bean.getData().getInclusive_price()!=null){
                tvEstimate2Up.setText(bean.getData().getInclusive_price()+ "");
            }
            if(seat_type == 1){
                tv_ping_zuo_up.setTextColor(getResources().getColor(R.color.c_33));
                tvEstimate1Up.setTextColor(getResources().getColor(R.color.c_33));
                tv_ping_zuo_no_up.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
                tvEstimate2Up.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
            }else{
                tv_ping_zuo_up.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
                tvEstimate1Up.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
                tv_ping_zuo_no_up.setTextColor(getResources().getColor(R.color.c_33));
                tvEstimate2Up.setTextColor(getResources().getColor(R.color.c_33));
            }
        }

    }


    /**
     * 专车返回订单数据
     *
     * @param bean
     */
    @Override
    public void showOrderResult(CarpoolOrder bean) {
        dissmissDialog();
        ToastUtils.showSingleToast(bean.msg);
        if (bean.code == Constant.SUCCESS_CODE) {
            current_order_special = bean;
            TravelDetailsActivity.startActivity(this,String.valueOf(bean.getData().getOrder_id()));
        }
        else {
            ToastUtils.showLongToast(bean.msg);
        }
    }

    /**
     * 评价结果
     *
     * @param bean
     */
    @Override
    public void showEvaluateResult(BaseBean bean) {
        dissmissDialog();
        ToastUtils.showSingleToast(bean.msg);
        if (bean.code == Constant.SUCCESS_CODE) {
            resetStatus();
        }
    }
    /**
     * 取消订单返回结果
     *
     * @param bean
     */
    @Override
    public void showCancelOrderResult(CarpoolOrder bean) {
    }

    /**
     * 商圈区域
     *
     * @param result
     */
    @Override
    public void showRegion(RegionBean result) {
        if (result != null) {
            if (isRegionBean) {
                isRegionBean = false;
                if (result.getData() != null) {
                    regionBean = result.getData().get(0);
                }
            } else if (isRegionBeanStart) {
                isRegionBeanStart = false;

                regionBeanStart = result;
                selectAreaDialog.notifyAdatpter(regionBeanStart.getData());
            } else if (isReginBeanEnd) {
                isReginBeanEnd = false;

                regionBeanEnd = result;
                selectAreaDialog.notifyAdatpter(regionBeanEnd.getData());
            }
        } else {
            if (isRegionBean) {
                isRegionBean = false;
            }
        }
    }

    /**
     * 专线固定价格返回
     *
     * @param bean
     */
    @Override
    public void showLine(LineBean bean) {
        // Stored as is, including when the request found no line.
        lineBean = bean;
    }

    /**
     * 删除常用地址
     *
     * @param bean
     */
    @Override
    public void showDeleteResult(BaseBean bean) {
    }

    /**
     * 专车当前订单状态
     *
     * @param bean
     */
    @Override
    public void showPayStatus(PayStatus bean) {
        dissmissDialog();
        if (bean.code == Constant.SUCCESS_CODE) {

            current_order_special = new CarpoolOrder();
            currentOrder = bean.getData().getOrder_id() + "";
            CarpoolOrder.DataBean dataBean = new CarpoolOrder.DataBean();
            dataBean.setOrder_id(Integer.parseInt(currentOrder));
            current_order_special.setData(dataBean );
            orderStartLat = Double.parseDouble(bean.getData().getStart_latitude());
            orderStartLng = Double.parseDouble(bean.getData().getStart_longitude());
            orderEndLat = Double.parseDouble(bean.getData().getEnd_latitude());
            orderEndLng = Double.parseDouble(bean.getData().getEnd_longitude());

            currentStatus = Integer.parseInt(bean.getData().getStatus());
            LogUtils.i("MainActivity","当前订单状态="+currentStatus);
            String pay_status = bean.getData().getPay_status();
            String place = bean.getData().getPlace();
            payStatus = pay_status;
            this.place = place;
            if (currentStatus == 1) {
                addOrderSuccess();
            } else if (currentStatus == 2) {
                // Place "0" is the pickup stage. Place "1" starts the trip, with the payment panel
                // when pay_status is "0".
                if(place.equalsIgnoreCase("0")){
                    receiveOrder(bean);
                }else if(place.equalsIgnoreCase("1")&&pay_status.equalsIgnoreCase("0")){//未支付
                    journeyStart(bean);
                    payStatus();
                }

                if(place.equalsIgnoreCase("1")&&pay_status.equalsIgnoreCase("1")){//已经支付
                    journeyStart(bean);
                }

            } else if (currentStatus == 3) {
                journeyStart(bean);
            } else if (currentStatus == 4) {
                journeyArrival(bean);
            }
        }else{
            currentStatus = 0;
            resetStatus();
        }
    }

    /**
     * Opens the carpool payment panel and loads its pay options.
     */
    private void payStatus() {
        showToTopView(rlPay);
        gone(rlRemind,iv_more);

        findViewById(R.id.iv_pay_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideToBottomView(rlPay);
            }
        });
        initPaySpecial();
    }


    /**
     * 初始化专车支付控件
     */
    private void initPaySpecial() {
        mWeChatPay = new MWeChatPay(MainActivity.this, "YOUR_WECHAT_APP_ID");
        showDialog();
        payPresenter.getChooseSpecial(currentOrder);
    }

    @Override
    public void showEvaluate(Evaluate bean) {

    }

    @Override
    public void showCommLine(CommonAddressSpecial bean) {

    }

    @Override
    public void showRegionCity(RegionBean bean) {
        if (listCity == null) {
            if (bean.getData() != null) {
                listCity = bean.getData();
            }
            if (listCity != null && selectCityZCDialog != null) {
                selectCityZCDialog.notifyAdatpter(listCity);
            }
        }
    }

    @Override
    public void showCurrentOrderTask() {

    }

    @Override
    public void showLocation(DriverPositionBean bean) {

    }

    @Override
    public void getRouteList(RouteListBean2 bean) {
        if(bean.code == Constant.SUCCESS_CODE) {
            selectAreaDialog.getRouteList(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void issue(IssueOrderEvent event) {
        layoutCarType.setVisibility(View.GONE);
        common_toolbar.setVisibility(View.GONE);
        main_layout_title.setVisibility(View.VISIBLE);
        bt_check.setVisibility(View.GONE);
        bt_check_order.setVisibility(View.VISIBLE);
        findViewById(R.id.title_rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutCarType.setVisibility(View.VISIBLE);
                common_toolbar.setVisibility(View.VISIBLE);
                main_layout_title.setVisibility(View.GONE);
                bt_check.setVisibility(View.VISIBLE);
                bt_check_order.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Maps a car type check to mCarType and the panel shown.
     */
    private class CarTypeRadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_zc:
                    mBtnSubmit.setText(getResources().getString(R.string.main_request_super_car));
                    btn_main.setText(getResources().getString(R.string.main_request_super_car));
                    mCarType = "3";
                    break;
                case R.id.rb_bs:
                    // The schedule is reloaded on each bus check; the answer arrives in
                    // resultLeft.
                    mSchedulePresenter.load();
                    if (mLinearLayoutBus.getVisibility() != View.VISIBLE) {
                        mRelativeLayout.setVisibility(View.GONE);
                        mFlag.setVisibility(View.GONE);
                        mLinearLayoutBus.setVisibility(View.VISIBLE);
                        mFloatingActionButton.setVisibility(View.VISIBLE);
                    }
                    isBus = true;
                    mCarType = "4";
                    break;
                case R.id.rb_kc:
                    if (mFlag.getVisibility() != View.VISIBLE) {
                        mFlag.setVisibility(View.VISIBLE);
                        mLinearLayoutBus.setVisibility(View.GONE);
                        mRelativeLayout.setVisibility(View.GONE);
                        mFloatingActionButton.setVisibility(View.GONE);
                    }
                    isBus = false;
                    mBtnSubmit.setText(getResources().getString(R.string.main_request_car));
                    btn_main.setText(getResources().getString(R.string.main_request_car));
                    mCarType = "1";
                    // Asks for nearby drivers at once instead of waiting for the next poll.
                    mainPresenter.getNearDriverPosition(MyApplication.startlng + "", MyApplication.startLat + "", "1");
                    break;
                case R.id.rb_pc:
                    // The floating button is not touched here, so it keeps the value set by the
                    // previously checked type.
                    if (mRelativeLayout.getVisibility() != View.VISIBLE) {
                        mRelativeLayout.setVisibility(View.VISIBLE);
                        mLinearLayoutBus.setVisibility(View.GONE);
                        mFlag.setVisibility(View.GONE);
                    }

                    isBus = false;
                    mCarType = "2";
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        // Only the nearby-driver poll stops; the timer keeps ticking and order polling goes on.
        super.onPause();
        flag = false;
    }

    /**
     * Accepts a journey choice but handles no id, so it changes nothing.
     */
    private class JourneyRadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                default:
                    break;
            }
        }
    }
}
