package tech.ixnelin.taxi.user.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.amap.api.services.help.Inputtips;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import pay.MALiPay;
import pay.MWeChatPay;

import tech.ixnelin.taxi.user.app.MyApplication;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.bean.CarpoolOrder;
import tech.ixnelin.taxi.user.bean.CommonAddressBean;
import tech.ixnelin.taxi.user.bean.DriverList;
import tech.ixnelin.taxi.user.bean.GetChooseBean;
import tech.ixnelin.taxi.user.bean.GetChooseBeanSpecial;
import tech.ixnelin.taxi.user.bean.LineBean;
import tech.ixnelin.taxi.user.bean.MainRemarkBean;
import tech.ixnelin.taxi.user.bean.MapEntity;
import tech.ixnelin.taxi.user.bean.OrderDetailsBean;
import tech.ixnelin.taxi.user.bean.RegionBean;
import tech.ixnelin.taxi.user.bean.RequirementBean;
import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.manager.CityManager;
import tech.ixnelin.taxi.user.manager.EvaluateManager;
import tech.ixnelin.taxi.user.manager.SocketManager;
import tech.ixnelin.taxi.user.manager.StarManager;
import tech.ixnelin.taxi.user.ui.bus.adapter.AddLocationRecyclerViewAdapter;
import tech.ixnelin.taxi.user.ui.bus.dialog.SelectBusSeatDialog;
import tech.ixnelin.taxi.user.ui.bus.dialog.SelectSeatDialog;
import tech.ixnelin.taxi.user.ui.bus.dialog.SelectSeatPeopleDialog;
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
import tech.ixnelin.taxi.user.ui.easyadapter.CommonAddressAdapter;
import tech.ixnelin.taxi.user.ui.easyadapter.MyVpAdater;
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
import tech.ixnelin.taxi.user.utils.LogUtils;
import tech.ixnelin.taxi.user.widget.WaveButton;
import tech.ixnelin.taxi.user.widget.carspecial.SelectAreaDialog;
import tech.ixnelin.taxi.user.widget.carspecial.SelectStringDialog;
import tech.ixnelin.taxi.user.widget.dialog.AddTipsDialog;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialog;
import tech.ixnelin.taxi.user.widget.dialog.MainMenuDialog;
import tech.ixnelin.taxi.user.widget.dialog.SelectCityZCDialog;
import tech.ixnelin.taxi.user.widget.dialog.SelectDriverDialog;
import tech.ixnelin.taxi.user.widget.dialog.SelectTimeDialog;

/**
 * One activity acts as the view for every presenter injected below, so each contract's callbacks
 * arrive here and share the fields of this class.
 */
public class MainActivity extends BaseMapActivity implements View.OnClickListener,
        CityManager.OnSelectCityListener, RegisterContract.View, GetCodeContract.View, SignInContract.View, CurrentOrderContract.View,
        MainContract.View, OnSocketCallBack, UpdatePasswordContract.View,
        CommonAddressContract.View, PayContract.View,
        MALiPay.PayCallback, OrderDetailsContract.View, EvaluateContract.View,
        Inputtips.InputtipsListener, AboutContract.View, ScheduleContract.View, BusPostContract.View, SpecialCarContract.View,
        BusVipPostContract.View, MainRemarkContract.View {
    /**
     * This is the log tag for this class, though the polling handler passes the literal
     * "MainActivity" instead.
     */
    public static final String TAG = "MainActivity";
    private List<RequirementBean.DataBean> listRequirement;
    //弹出Dialog
    private AlertDialog mAlertDialog;
    /**
     * regionBeanStart and regionBeanEnd hold whole region responses. regionStart and regionEnd
     * below hold single DataBean entries.
     */
    private RegionBean regionBeanStart;
    private RegionBean regionBeanEnd;
    private RegionBean.DataBean regionBean;
    /**
     * This gates the nearby-driver poll for statuses 0 and 1. It starts true.
     */
    private boolean flag = true;
    /**
     * This picks which branch the polling handler runs: 0, 1, 2, 3 or 11. It starts at 0, so
     * nearby drivers are polled until another status is set.
     */
    private int currentStatus = 0;
    //手机号
    private String tel;
    //密码
    private String password;
    //当前订单
    private String currentOrder;
    //姓名
    private String username;


    /**
     * time and distance are floats, so whole-number values keep a fractional part when printed,
     * for example 12 prints as 12.0.
     */
    private float time;
    private float distance;


    @Bind(R.id.post_btn)
    Button paySubmit;

    //时间
    private String startTime;
    TextView tvCurrentMoney;
    TextView tvOverTime;
    TextView tvOverDistance;

    TextView tvOverDistance2;
    TextView tvOverTime2;

    private TextView mTvCurLocation;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_local)
    Button btnLocal;

    RelativeLayout rlCash;
    //微信
    RelativeLayout rlWechat;
    RelativeLayout rlAlipay;
    @Bind(R.id.cb_balance)
    ImageView cbBalance;


    @Bind(R.id.cb_alipay)
    ImageView cbAlipay;
    @Bind(R.id.cb_wechat)
    ImageView cbWechat;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_address_city)
    TextView tvAddressCity;
    //请输入城市
    @Bind(R.id.et_city_content)
    EditText etCityContent;
    @Bind(R.id.lv)
    ListView lvSearch;

    //当前位置
    @Bind(R.id.include_cur_location)
    View mIncludeCurLocation;

    @Bind(R.id.rl_layout_city_select)
    RelativeLayout layoutSelectCity;
    @Bind(R.id.ll_layout_select_address)
    LinearLayout layoutSelectAddress;
    //切换车型
    @Bind(R.id.ll_layout_car_type)
    LinearLayout layoutCarType;
    @Bind(R.id.ll_more_car_type)
    LinearLayout layoutMoreCarType;
    @Bind(R.id.rb_bs)
    View mRbBus;

    @Bind(R.id.rg_car_type)
    RadioGroup rgCarType;
    @Bind(R.id.ll_estimate)
    LinearLayout llEstimate;
    @Bind(R.id.tv_estimate)
    TextView tvEstimate;
    @Bind(R.id.tv_estimate_coupon)
    TextView tvEstimateCoupon;
    @Bind(R.id.ll_order_up)
    LinearLayout ll_order_up;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;


    //提示
    @Bind(R.id.rl_remind)
    RelativeLayout rlRemind;
    @Bind(R.id.tv_remind)
    TextView tvRemind;
    //支付
    @Bind(R.id.rl_pay)
    RelativeLayout rlPay;
    @Bind(R.id.ll_pay_complete)
    LinearLayout llPayComplete;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;

    //当前，预约
    @Bind(R.id.rb_now)
    RadioButton rbNow;
    @Bind(R.id.rb_book)
    RadioButton rbBook;
    @Bind(R.id.rb_pc)
    RadioButton rbPc;
    @Bind(R.id.rb_zc)
    RadioButton rbZc;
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

    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.rl_journey)
    RelativeLayout rlJourney;
    @Bind(R.id.rg_journey)
    RadioGroup rg_journey;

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

    @Bind(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @Bind(R.id.tv_star)
    TextView tvStar;
    @Bind(R.id.star_layout)
    LinearLayout starLayout;
    @Bind(R.id.tv_evaluate_amount)
    TextView tvEvaluateAmount;
    @Bind(R.id.tv_evaluate_coupon)
    TextView tvEvaluateCoupon;

    @Bind(R.id.ll_common_address_up)
    LinearLayout ll_common_address_up;
    private LinearLayout ll_common_text_up;

    @Bind(R.id.list_common_address_up)
    RecyclerView list_common_address_up;
    @Bind(R.id.btn_main)
    Button btn_main;
    @Bind(R.id.btn_main_up)
    Button btn_main_up;
    @Bind(R.id.btn_detail_up)
    Button btn_detail_up;
    @Bind(R.id.iv_change_up)
    ImageView ivChangeUp;
    @Bind(R.id.btn_submit)
    TextView mBtnSubmit;
    @Bind(R.id.tv_starting_mmdd)
    TextView tv_starting_mmdd;
    @Bind(R.id.tv_starting_week)
    TextView tv_starting_week;
    @Bind(R.id.tv_destination_mmdd)
    TextView tv_destination_mmdd;
    @Bind(R.id.tv_destination_week)
    TextView tv_destination_week;
    @Bind(R.id.flag)
    RelativeLayout mFlag;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    private RegionBean.DataBean regionStart;
    private RegionBean.DataBean regionEnd;
    //返回
    @Bind(R.id.rl_back_1)
    RelativeLayout mRlBack;
    private CommonAddressBean.DataBean.RowsBean companyData;
    private CommonAddressBean.DataBean.RowsBean homeData;

    @Bind(R.id.tv_driver_up)
    TextView tvDriverUp;
    @Bind(R.id.tv_required_up)
    TextView tvRequiredUp;
    @Bind(R.id.tv_human_up)
    TextView tvHumanUp;
    @Bind(R.id.tv_time_up)
    TextView tvTimeUp;
    @Bind(R.id.tv_depature_up)
    TextView tvDepatureUp;
    @Bind(R.id.tv_destination_up)
    TextView tvDestinationUp;
    @Bind(R.id.tv_start_up)
    TextView tvStartUp;
    @Bind(R.id.tv_end_up)
    TextView tvEndUp;

    @Bind(R.id.tv_estimate1_up)
    TextView tvEstimate1Up;
    @Bind(R.id.tv_estimate2_up)
    TextView tvEstimate2Up;
    @Bind(R.id.tv_estimate_coupon_up)
    TextView tvEstimateCouponUp;

    @Bind(R.id.ll_main_notify)
    LinearLayout llMainNotify;

    private AlertDialog mBottomDialog;
    //详情
    private OrderDetailsBean orderDetailsBean;
    private SelectDriverDialog selectDriverDialog;
    private String mStartCity;
    private DriverList.DataBean driverBean;
    private SelectCityZCDialog selectCityZCDialog;

    @Bind(R.id.main_view)
    View main_view;
    @Bind(R.id.main_black_view)
    View main_black_view;
    @Bind(R.id.main_layout_title)
    RelativeLayout main_layout_title;

    @Bind(R.id.tv_wallet)
    TextView tvWallet;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.rl_balance)
    RelativeLayout rlBalance;
    private String mEndCity;
    /**
     * This starts false. The other boolean fields default to false unless set, as isFirstMove and
     * the isMove, isSecondMove and isThirdMove fields are set to true.
     */
    private boolean isBus = false;
    private String mFormatAddress;
    private String mFormatCity;
    private CommonAddressAdapter mAdapter;
    private String key_words;

    /**
     * This starts true, unlike the other booleans, so the first camera move is treated differently
     * from later ones.
     */
    private boolean isFirstMove = true;

    private EvaluateManager evaluateManager;
    private ArrayList<MapEntity> mapEntities;
    private boolean isSearch = false;

    /**
     * This and the two fields below start true together.
     */
    private boolean isMove = true;
    private boolean isSecondMove = true;
    private boolean isThirdMove = true;
    private MapEntity mCurLocation;
    private MapEntity mMapEntity;
    /**
     * task1 and timer1 are kept as fields so the same timer can be cancelled later rather than
     * leaking a second one.
     */
    private TimerTask task1;
    private Timer timer1;
    @Bind(R.id.et_content)//搜索地址
    EditText etSearch;

    @Bind(R.id.bt_vip_post)
    Button bt_vip_post;
    @Bind(R.id.bt_vip)
    TextView mFloatingActionButton;

    @Bind(R.id.bt_1)
    TextView mFloatingActionButton1;
    @Bind(R.id.bt_2)
    TextView mFloatingActionButton2;

    @Bind(R.id.linearlayout_bus)
    NestedScrollView mLinearLayoutBus;
    private int mCeilSeat;
    @Bind(R.id.tv_seat)
    TextView mSeat;

    private boolean isCenterCityClick = false;
    @Bind(R.id.people_num)
    TextView people_num;
    /**
     * The passenger count starts at 1, not 0.
     */
    private int number_passenger = 1;
    @Bind(R.id.tv_depature)
    TextView tv_depature;
    @Bind(R.id.tv_destination)
    TextView tv_destination;

    @Bind(R.id.check_1)
    ImageView mCheck1;
    @Bind(R.id.check_2)
    ImageView mCheck2;
    private SelectTimeDialog selectTimeDialog;
    /**
     * This starts at -1 while the other coordinate fields start at 0.0. Code that checks for -1
     * only ever sees this field.
     */
    private double mEndLng = -1;

    /**
     * This starts as the string "1", not a number. Comparisons against it must use string
     * equality.
     */
    private String mSex = "1";
    /**
     * These start null rather than empty, so a value has to be set before calling string methods
     * on it.
     */
    private String mpeople = null;
    /**
     * This is created with the activity, so it is never null when first read.
     */
    private StarManager starManager = new StarManager();
    /**
     * Like mSex, this holds "1" as text and must be compared with equals.
     */
    private String isBack = "1";
    /**
     * This starts as the string "1". Compare it as text.
     */
    private String mCarType = "1";
    private String mPhoneman = null;
    private String num = null;
    private String mStartTime = null;
    private String mEndTime = null;
    private String mDay;

    private AlertDialog mVipAlertDialog;
    private View mVipAlertView;
    private String mVipLevelId;
    private String mVipLevelName;
    private int LINK_MAN = 44;
    /**
     * This starts at -1, which no count from a list position can equal.
     */
    private int mVipAmountNumber = -1;
    private String mVipAmount;
    private AlertDialog mVipAlertDialog2;
    private View mVipAlertView2;

    private ShadowTransformer mCardShadowTransformer;
    private LinearLayoutManager mLayoutManager;
    private MainMenuDialog mainMenuDialog;
    @Bind(R.id.tv_day)
    TextView tv_day;
    private List<ScheduleLeftBean.DataBean.ListsBean> mLists;

    private GoOutRequireDialogUtil goOutRequireDialog;
    private String mBusId;
    @Bind(R.id.index_drawerlayout)
    DrawerLayout mDrawerLayout;
    private ShadowTransformer mFragmentCardShadowTransformer;
    private String mBusNum;
    /**
     * This starts as an empty list rather than null, so it can be read or appended to before any
     * location is added.
     */
    private ArrayList<String> addLocationList = new ArrayList<>();
    private AddLocationRecyclerViewAdapter mAddLocationRecyclerViewAdapter;
    /**
     * This starts as an empty string rather than null, so it can be concatenated or measured
     * before any remark is entered.
     */
    private String mRemark = ""; //备注的内容
    /**
     * This starts at -1, which is never a valid list index.
     */
    private int addLocationPosition = -1;
    String labelsText = null;
    String remark = null;
    private GetChooseBean getChooseBean;
    private SelectAreaDialog selectAreaDialog;
    private String mContent;
    private View mInflate;
    private TagFlowLayout mMFlowLayout;
    private TagAdapter<MainRemarkBean.DataBean> mMTagAdapter;
    private CustomDialog mInstance;
    private View mIv_left;
    private View mIv_right;
    private boolean isVip = false;
    private SelectBusSeatDialog mBusSeatDialog;
    private GetChooseBeanSpecial getChooseBeanSpecial;
    private CarpoolOrder current_order_special;
    private SelectStringDialog passEngerDialog;
    private SelectSeatDialog mSeatDialog;
    private SelectSeatPeopleDialog mSeatPeopleDialog;
    private AddTipsDialog addTipsDialog;
    private boolean isPlay = false;
    private double mEndLat;
    private double mStartLng;
    private double mStartLat;
    private MyVpAdater mMyVpAdater;
    WaveButton waveButton;
    @Bind(R.id.rl_view_pager)
    RelativeLayout rl_view_pager;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tv_bus_destination)
    TextView mBusDestination;
    @Bind(R.id.tv_bus_starting)
    TextView mBusStarting;
    private TextView tv_start;
    private TextView tv_end;
    /**
     * These two views are not bound from the layout and stay null until assigned.
     */
    View infoWindow_1;
    View infoWindow_2;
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
    PayPresenter payPresenter;
    @Inject
    OrderDetailsPresenter orderDetailsPresenter;
    @Inject
    EvaluatePresenter evaluatePresenter;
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
    private List<RegionBean.DataBean> listCity;
    private LineBean lineBean;
    /**
     * This is injected like the presenters, so it is null before injection.
     */
    @Inject
    SocketManager socketManager;
    private CityManager cityManager;
    private MWeChatPay mWeChatPay;
    @Bind(R.id.add_location)
    ImageView add_location;
    @Bind(R.id.common_toolbar)//导航栏
    RelativeLayout common_toolbar;

    private double orderStartLat;
    private double orderStartLng;
    private double orderEndLat;
    private double orderEndLng;

    @Bind(R.id.activity_main)
    RelativeLayout parent;
    @Bind(R.id.activity_carpool)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.bt_check)
    Button bt_check;
    @Bind(R.id.bt_check_order)
    Button bt_check_order;
    private String mUrl;
    private String mVer;

    @Bind(R.id.tv_ping_zuo_no_up)
    TextView tv_ping_zuo_no_up;
    @Bind(R.id.ll_bus_linkman)
    RelativeLayout ll_bus_linkman;
    @Bind(R.id.tv_bus_linkman)
    TextView tv_bus_linkman;
    @Bind(R.id.ll_add_location)
    RecyclerView ll_add_location;

    @Bind(R.id.tv_bus_seat)
    TextView tv_bus_seat;
    @Bind(R.id.main_layout_vip_title)
    RelativeLayout mRLVipTitle;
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

    @Bind(R.id.tv_ping_zuo_up)
    TextView tv_ping_zuo_up;

    @Bind(R.id.tv_common_company)
    TextView tvCommonCompany;

    @Bind(R.id.tv_common_home)
    TextView tvCommonHome;

    @Bind(R.id.rl_main_address_up)
    RelativeLayout rlMainAddressUp;
    @Bind(R.id.ll_price_up)
    LinearLayout llPriceUp;

    /**
     * This starts at -1, which is never a valid list index.
     */
    int position = -1;

    // Periodic poll: refreshes nearby drivers or the current order's driver position and track by status
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.i("MainActivity", "5\u79d2\u6267\u884cTimer-->status-->" + currentStatus);
            // Only what == 1 starts a poll. Any other message goes straight to
            // super.handleMessage.
            if (msg.what == 1) {
                switch (currentStatus) {
                    // Statuses 0 and 1 share the nearby-driver branch. Statuses other than 0, 1,
                    // 2, 3 and 11 fall to default and do nothing.
                    case 0:
                    case 1:
                        // While the bus panel is showing, the nearby-driver query is skipped. The
                        // early return also skips super.handleMessage, which the default Handler
                        // leaves empty.
                        if (mLinearLayoutBus != null && mLinearLayoutBus.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        // The nearby-driver query runs only while flag is true; flag starts true.
                        if (flag) {
                            // Longitude comes first, then latitude. Both are turned into text by
                            // concatenating them with an empty string.
                            mainPresenter.getNearDriverPosition("" + MyApplication.startlng,
                                    "" + MyApplication.startLat, "1");
                        }
                        break;
                    case 2:
                        // Status 2 only refreshes the driver position. currentOrder is passed as
                        // it stands and is never checked here.
                        mainPresenter.getDriverWalkingPosition(currentOrder, "1");
                        break;
                    case 3:
                        // Status 3 requests the order track first, then the driver position. Both
                        // use the same currentOrder.
                        mainPresenter.getOrderTrack(currentOrder);
                        mainPresenter.getDriverWalkingPosition(currentOrder, "1");
                        break;
                    // Status 11 polls the same way as status 2.
                    case 11:
                        mainPresenter.getDriverWalkingPosition(currentOrder, "1");
                        break;
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

}
