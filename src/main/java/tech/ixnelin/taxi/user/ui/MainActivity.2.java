package tech.ixnelin.taxi.user.ui;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import com.amap.api.services.help.Inputtips;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;

import pay.MALiPay;

import tech.ixnelin.taxi.user.app.MyApplication;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.bean.CommonAddressSpecial;
import tech.ixnelin.taxi.user.bean.LineBean;
import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.manager.CityManager;
import tech.ixnelin.taxi.user.ui.activity.MessageActivity;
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
import tech.ixnelin.taxi.user.ui.easyadapter.CommonAddressAdapter;
import tech.ixnelin.taxi.user.ui.easyadapter.MyVpAdater;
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
import tech.ixnelin.taxi.user.utils.Date_U;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;

import util.alipay.PayResult;

/**
 * This is the main map screen. It acts as the view for every presenter injected below and also as
 * the socket, city-picker, Alipay and input-tips callback.
 */
public class MainActivity extends BaseMapActivity implements View.OnClickListener, CityManager.OnSelectCityListener,
        RegisterContract.View, GetCodeContract.View, SignInContract.View, CurrentOrderContract.View, MainContract.View,
        OnSocketCallBack, UpdatePasswordContract.View, CommonAddressContract.View, PayContract.View, MALiPay.PayCallback,
        OrderDetailsContract.View, EvaluateContract.View, Inputtips.InputtipsListener, AboutContract.View, ScheduleContract.View,
        BusPostContract.View, SpecialCarContract.View, BusVipPostContract.View, MainRemarkContract.View {


    @Bind(R.id.rb_bs)
    View mRbBus;
    @Bind(R.id.rb_pc)
    RadioButton rbPc;

    @Bind(R.id.index_drawerlayout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.rg_car_type)
    RadioGroup rgCarType;

    @Bind(R.id.list_common_address_up)
    RecyclerView list_common_address_up;

    @Inject
    RegisterPresenter registerPresenter;
    @Inject
    GetCodePresenter getCodePresenter;
    @Inject
    SignInPresenter signInPresenter;
    @Inject
    CurrentOrderPresenter currentOrderPresenter;
    @Inject
    MainPresenter mainPresenter;

    @Bind(R.id.rg_journey)
    RadioGroup rg_journey;

    @Inject
    AboutPresenter aboutPresenter;

    @Inject
    UpdatePasswordPresenter updatePasswordPresenter;
    @Inject
    CommonAddressPresenter commonAddressPresenter;

    @Bind(R.id.tv_start_up)
    TextView tvStartUp;
    @Bind(R.id.tv_end_up)
    TextView tvEndUp;
    @Bind(R.id.tv_depature_up)
    TextView tvDepatureUp;
    @Bind(R.id.tv_destination_up)
    TextView tvDestinationUp;

    private float time;
    private double mStartLat;
    private double mStartLng;
    private double mEndLat;

    RelativeLayout rlCash;
    RelativeLayout rlAlipay;
    RelativeLayout rlWechat;
    @Bind(R.id.tv_time_up)
    TextView tvTimeUp;

    @Inject
    PayPresenter payPresenter;
    @Inject
    SchedulePresenter mSchedulePresenter;
    @Inject
    BusPostPresenter mBusPostPresenter;
    @Inject
    SpecialCarPresenter specialCarPresenter;
    @Inject
    BusVipPostPresenter mBusVipPostPresenter;

    @Inject
    OrderDetailsPresenter orderDetailsPresenter;
    @Inject
    EvaluatePresenter evaluatePresenter;
    @Inject
    MainRemarkPresenter mMainRemarkPresenter;
    private MyVpAdater mMyVpAdater;
    private List<ScheduleLeftBean.DataBean.ListsBean> mLists;
    private TextView tv_start;
    private TextView tv_end;
    View infoWindow_1;
    View infoWindow_2;
    TextView tvOverDistance, tvOverTime;
    TextView tvCurrentMoney;
    TextView tvOverDistance2, tvOverTime2;
    private LinearLayout ll_common_text_up;
    private CommonAddressAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isFirstMove = true;
    private String startTime;

    private String mBusId;
    private String mBusNum;
    /**
     * One passenger is the default, and it is sent as the passenger count in the carpool price
     * request.
     */
    private int number_passenger = 1;//乘车人数
    /**
     * mEndLng starts at -1, while the other coordinates start at 0.0.
     */
    private double mEndLng = -1;
    private String mpeople = null;
    /**
     * The car type is kept as a string because it is passed straight into the price request.
     */
    private String mCarType = "1";
    private String mPhoneman = null;
    private String num = null;
    private int mCeilSeat;
    @Bind(R.id.bt_check)
    Button bt_check;
    private LineBean lineBean;
    @Bind(R.id.check_2)
    ImageView mCheck2;

    @Bind(R.id.ll_add_location)
    RecyclerView ll_add_location;

    private TextView mTvCurLocation;
    @Bind(R.id.include_cur_location)
    View mIncludeCurLocation;
    private ArrayList<String> addLocationList = new ArrayList<>();
    private AddLocationRecyclerViewAdapter mAddLocationRecyclerViewAdapter;
    /**
     * -1 means no waypoint row is selected.
     */
    private int addLocationPosition = -1;
    /**
     * -1 means no position is selected.
     */
    int position = -1;

    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.people_num)
    TextView people_num;
    @Bind(R.id.tv_bus_linkman)
    TextView tv_bus_linkman;
    @Bind(R.id.tv_destination)
    TextView tv_destination;

    private String currentOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initToolBar() {
        setLeftLogo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3 is the value of Gravity.LEFT, so this opens the drawer from the left edge.
                MainActivity.this.mDrawerLayout.openDrawer(3);
            }
        });
        visible(ll_city);
        setRightLogo(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Messages need a logged-in user. Otherwise the register dialog is shown instead.
                if (CacheManager.getInstance().isLogin())
                    MessageActivity.startActivity(MainActivity.this);
                else
                    showRegisterDialog();
            }
        });
    }

    private boolean isAddLocation = false;//添加途经点位置
    private boolean hasHome = false;//是否有家
    private boolean hasCompany = false;//是否有公司
    /**
     * seat_type starts at 1 and is sent with the carpool price request.
     */
    private int seat_type = 1;

    @Override
    protected void initDatas() {
        // Every presenter is attached to this view before any of them is asked for data. Each one
        // is field-injected, so injection must happen before initDatas.
        registerPresenter.attachView(this);
        getCodePresenter.attachView(this);
        signInPresenter.attachView(this);
        currentOrderPresenter.attachView(this);
        mainPresenter.attachView(this);
        updatePasswordPresenter.attachView(this);
        // The socket manager is given this activity as both its context and its OnSocketCallBack.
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

        // This runs only after specialCarPresenter has been attached above, so its result has a
        // view to report to.
        specialCarPresenter.getTravelRequirement();

        mCheck2.setSelected(true);

        mTvCurLocation = (TextView) mIncludeCurLocation.findViewById(R.id.tv_name);
        mIncludeCurLocation.findViewById(R.id.tv_address).setVisibility(View.GONE);

        ll_add_location.setLayoutManager(new LinearLayoutManager(this));
        mAddLocationRecyclerViewAdapter = new AddLocationRecyclerViewAdapter(addLocationList);
        ll_add_location.setAdapter(mAddLocationRecyclerViewAdapter);
        mAddLocationRecyclerViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter's row index, so it must match the order of
                // addLocationList.
                addLocationList.remove(position);
                mAddLocationRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        mAddLocationRecyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CacheManager.getInstance().isLogin()) {
                    // While the destination still shows the posting-in text, waypoints cannot be
                    // edited and only a toast is shown.
                    if (tv_destination.getText().toString().equals(getResources().getString(R.string.posting_in))) {
                        ToastUtils.showSingleToast(getResources().getString(R.string.posting_in_wait));
                    } else {
                        // The row index and flag are recorded before startSearch so that the
                        // search is tied to this waypoint row. isFirstMove is cleared as well.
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
        rgCarType.setOnCheckedChangeListener(new CarTypeRadioGroupCheckListener());
        rg_journey.setOnCheckedChangeListener(new JourneyRadioGroupCheckListener());

        getSocketManager().initSocket();

        initSelectCityLayout();
        currentOrderTask();
        startTimer();
        getInfoWindowLayout();
        setEvaluate();
        aboutPresenter.update();
        if (MyApplication.HAS_BUS) {
            mRbBus.setVisibility(View.VISIBLE);
        }
        if (MyApplication.HAS_PIN) {
            rbPc.setVisibility(View.VISIBLE);
        }

        // The linkman line is filled only for a logged-in user. An empty nickname is shown as a
        // placeholder name followed by the phone number in brackets.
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

        // The click listener is set before the adapter is attached to the list.
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                CommonAddressSpecial.DataBean.RowsBean bean = mAdapter.getItem(position);

                tvStartUp.setText(bean.getLocation_start_name());
                tvEndUp.setText(bean.getLocation_end_name());
                tvDepatureUp.setText(bean.getStart_point());
                tvDestinationUp.setText(bean.getEnd_point());
                // Double.parseDouble throws NullPointerException on a null coordinate and
                // NumberFormatException on non-numeric text. Either one aborts the item click
                // before any price request is made.
                mStartLat = Double.parseDouble(bean.getStart_latitude());
                mStartLng = Double.parseDouble(bean.getStart_longitude());
                mEndLat = Double.parseDouble(bean.getEnd_latitude());
                mEndLng = Double.parseDouble(bean.getEnd_longitude());
                // A fresh LineBean replaces any earlier one, holding only the region id and line
                // type of the clicked address.
                lineBean = new LineBean();
                LineBean.DataBean dataBean = new LineBean.DataBean();
                dataBean.setRegion_id(bean.getRegion_id());
                dataBean.setLine_type(bean.getLine_type());
                lineBean.setData(dataBean);
                // The same startTime string is sent to getCarpoolPrice. tvTimeUp only shows its
                // times4 form.
                startTime = Date_U.getMinAfter(15);

                String time = Date_U.times4(startTime);
                tvTimeUp.setText(time);

                // Choosing a common address hides the address list and its header.
                ll_common_text_up.setVisibility(View.GONE);
                list_common_address_up.setVisibility(View.GONE);

                // The region id comes from the LineBean built just above from the clicked address.
                // The int counts are turned into strings for the request.
                specialCarPresenter.getCarpoolPrice(lineBean.getData().getRegion_id(), number_passenger + "", startTime, mCarType + "", seat_type + "");
            }

        });

        list_common_address_up.setAdapter(mAdapter);

        // people_num is checked for null before the watcher is added. When it is null, the
        // passenger count never drives bus selection.
        if (people_num != null)
            people_num.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // onTextChanged fires on every edit, including setText calls made from code.
                    // An empty string is handled by the isEmpty check below.
                    mpeople = s.toString();
                    // With no schedule list loaded, only mpeople is updated and no bus is
                    // selected.
                    if (mLists != null && mLists.size() > 0) {
                        // size is the index of the last bus in mLists.
                        int size = mLists.size() - 1;

                        if (!mpeople.isEmpty()) {

                            // Integer.parseInt throws NumberFormatException on any text that is
                            // not a plain integer, including one too large for an int.
                            int anInt = Integer.parseInt(mpeople);

                            for (ScheduleLeftBean.DataBean.ListsBean bean : mLists) {
                                // Every count is reset to "0" first, so after this pass at most
                                // one bus carries a non-zero count.
                                bean.setNum("0");
                            }
                            mMyVpAdater.notifyDataSetChanged();
                            // At 13 or more people a matching bus is searched for. Below that the
                            // first bus is always chosen with a count of one.
                            if (anInt >= 13) {
                                for (int i = 0; i < mLists.size(); i++) {

                                    ScheduleLeftBean.DataBean.ListsBean list = mLists.get(i);
                                    // The min_seat to max_seat range is inclusive on both ends.
                                    // Because of the break, the first bus whose range covers the
                                    // count wins, even if a later one also fits.
                                    if (Integer.parseInt(list.getMin_seat()) <= anInt && anInt <= Integer.parseInt(list.getMax_seat())) {
                                        mViewPager.setCurrentItem(i);
                                        mBusId = list.getId();
                                        mBusNum = "1";
                                        mLists.get(i).setNum("1");
                                        mMyVpAdater.setCurrentItem(i, 1);
                                        break;
                                    } else {
                                        // The last bus is the fallback only after every range has
                                        // failed to match. The fallback orders mCeilSeat copies of
                                        // that bus.
                                        if (i == mLists.size() - 1) {
                                            int i1 = Integer.parseInt(mLists.get(size).getMax_seat());


                                            if (anInt - anInt % i1 * i1 >= 10) {
                                                int maxSeat = Integer.parseInt(mLists.get(size).getMax_seat());
                                                // Integer division already rounds up here. For 50
                                                // people and a max_seat of 20, (50 + 19) / 20 gives
                                                // 3 buses, so mCeilSeat is 3.
                                                mCeilSeat = (int) Math.ceil((anInt + maxSeat - 1) / maxSeat);
                                                mViewPager.setCurrentItem(size);
                                                mBusId = mLists.get(size).getId();
                                                mBusNum = String.valueOf(mCeilSeat);
                                                // This runs only when i equals size, so
                                                // mLists.get(i) is the last bus, the same one chosen
                                                // by mViewPager and mBusId.
                                                mLists.get(i).setNum(String.valueOf(mCeilSeat));
                                                mMyVpAdater.setCurrentItem(size, mCeilSeat);

                                            } else {
                                                int maxSeat = Integer.parseInt(mLists.get(size).getMax_seat());
                                                mCeilSeat = (int) Math.ceil((anInt + maxSeat - 1) / maxSeat);
                                                mViewPager.setCurrentItem(size);
                                                mBusId = mLists.get(size).getId();
                                                mBusNum = String.valueOf(mCeilSeat);
                                                mLists.get(i).setNum(String.valueOf(mCeilSeat));
                                                mMyVpAdater.setCurrentItem(size, mCeilSeat);

                                            }
                                            // The button label switches once the number of buses
                                            // reaches the cached VIP order number. Below that it
                                            // reverts to the query label.
                                            if (mCeilSeat >= CacheManager.getInstance().getVipOrderNum())
                                                bt_check.setText(CacheManager.getInstance().getVipOrderText());
                                            else
                                                bt_check.setText("查询");
                                        }

                                    }
                                }


                            } else {
                                // mLists is known to be non-empty here, so index 0 exists.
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

    private class JourneyRadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {

            }
        }
    }

    private void getInfoWindowLayout() {
        infoWindow_1 = LayoutInflater.from(this).inflate(R.layout.infowindow_1, null);
        tvOverDistance = (TextView) infoWindow_1.findViewById(R.id.tv_over_distance);
        tvOverTime = (TextView) infoWindow_1.findViewById(R.id.tv_over_time);

        infoWindow_2 = LayoutInflater.from(this).inflate(R.layout.infowindow_2, null);
        tvOverDistance2 = (TextView) infoWindow_2.findViewById(R.id.tv_over_distance);
        tvOverTime2 = (TextView) infoWindow_2.findViewById(R.id.tv_over_time);
        tvCurrentMoney = (TextView) infoWindow_2.findViewById(R.id.tv_current_money);
    }

    private int type = 1;
    private float endMoney = 0;
    private float amount = 0;

    private float balance = 0;

    private float coupon = 0;

    private int isAmount = 2;

    private int payType = 1;
    private int currentPayType = 1;

    /**
     * The anonymous Handler keeps an implicit reference to this activity for as long as messages
     * are queued. The lint warning about that is suppressed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Message 1 must carry the payment result as a String in msg.obj, or the cast
                    // throws ClassCastException.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 9000 支付成功，8000 支付结果确认中
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only a confirmed payment reloads the current order's details.
                        orderDetailsTask(currentOrder, "1");
                        Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The break skips the 8000 check. Any status other than 9000 or 8000 gives
                        // the user no feedback.
                        break;
                    }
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

    private String place = "-1";
    private String payStatus = "-1";

    private boolean isRegionBean = false;
    private boolean isRegionBeanStart = false;
    private boolean isReginBeanEnd = false;
}
