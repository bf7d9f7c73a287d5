package tech.ixnelin.taxi.user.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.amap.api.services.help.Inputtips;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import pay.MALiPay;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.bean.LineBean;
import tech.ixnelin.taxi.user.bean.RequirementBean;
import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.manager.CityManager;
import tech.ixnelin.taxi.user.ui.bus.LinkManActivity;
import tech.ixnelin.taxi.user.ui.bus.dialog.SelectBusSeatDialog;
import tech.ixnelin.taxi.user.ui.bus.dialog.SelectBusTimeDialog;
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
import tech.ixnelin.taxi.user.ui.presenter.MainPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MainRemarkPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SpecialCarPresenter;
import tech.ixnelin.taxi.user.utils.DialogHelp;
import tech.ixnelin.taxi.user.utils.DialogUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialog;

/**
 * This screen is the view for many contracts at once. Every bound click is routed through onClick
 * by view id.
 */
public class MainActivity extends BaseMapActivity implements
        View.OnClickListener, CityManager.OnSelectCityListener, RegisterContract.View,
        GetCodeContract.View, SignInContract.View, CurrentOrderContract.View, MainContract.View, OnSocketCallBack
        , UpdatePasswordContract.View, CommonAddressContract.View, PayContract.View, MALiPay.PayCallback, OrderDetailsContract.View,
        EvaluateContract.View, Inputtips.InputtipsListener, AboutContract.View, ScheduleContract.View,
        BusPostContract.View, SpecialCarContract.View, BusVipPostContract.View, MainRemarkContract.View {

    @Bind(R.id.activity_main)
    RelativeLayout parent;
    @Bind(R.id.tv_depature_up)
    TextView tvDepatureUp;
    @Bind(R.id.tv_required_up)
    TextView tvRequiredUp;
    @Bind(R.id.tv_estimate1_up)
    TextView tvEstimate1Up;
    @Bind(R.id.btn_main_up)
    Button btn_main_up;
    @Bind(R.id.bt_vip_post)
    Button bt_vip_post;
    @Inject
    MainPresenter mainPresenter;
    @Inject
    MainRemarkPresenter mMainRemarkPresenter;


    @Inject
    SpecialCarPresenter specialCarPresenter;

    @Bind(R.id.main_black_view)
    View main_black_view;


    @Bind(R.id.bt_check)
    Button bt_check;

    @Bind(R.id.btn_main)
    Button btn_main;

    @Bind(R.id.ll_bus_linkman)
    RelativeLayout ll_bus_linkman;
    @Bind(R.id.check_1)
    ImageView mCheck1;
    @Bind(R.id.check_2)
    ImageView mCheck2;
    @Bind(R.id.rb_now)
    RadioButton rbNow;
    @Bind(R.id.tv_estimate)
    TextView tvEstimate;
    @Bind(R.id.tv_bus_vip_car_amount)
    TextView tv_bus_vip_car_amount;
    @Bind(R.id.tv_bus_vip_car_type)
    TextView tv_bus_vip_car_type;
    @Bind(R.id.tv_day)
    TextView tv_day;
    @Bind(R.id.tv_depature)
    TextView tv_depature;
    @Bind(R.id.tv_destination)
    TextView tv_destination;
    @Bind(R.id.tv_destination_mmdd)
    TextView tv_destination_mmdd;
    @Bind(R.id.tv_destination_week)
    TextView tv_destination_week;
    @Bind(R.id.tv_starting_mmdd)
    TextView tv_starting_mmdd;
    @Bind(R.id.tv_starting_week)
    TextView tv_starting_week;

    private boolean isMove = true;
    private boolean isFirstMove = true;
    private boolean isThirdMove = true;


    @Bind(R.id.bt_check_order)
    Button bt_check_order;

    private String startTime;//拼车所需

    private float distance;
    private float time;

    private List<RequirementBean.DataBean> listRequirement;
    private LineBean lineBean;
    private GoOutRequireDialogUtil goOutRequireDialog;
    /**
     * Starts at one passenger until the user picks another count.
     */
    private int number_passenger = 1;
    private double mEndLat;
    private double mEndLng = -1.0;

    private SelectBusSeatDialog mBusSeatDialog;
    private SelectSeatPeopleDialog mSeatPeopleDialog;
    private List<ScheduleLeftBean.DataBean.ListsBean> mLists;
    private String mVipAmount;
    private String mVipLevelId;
    private String mVipLevelName;
    private String mDay;

    /**
     * Defaults match the first option (check_1) and the first car type.
     */
    private String isBack = "1";
    private String mCarType = "1";

    private String mPhoneman = null;
    private String num = null;
    //拼车开始时间
    private String mStartTime = null;
    //拼车结束时间
    private String mEndTime = null;
    /**
     * Request code that identifies the contact screen's result.
     */
    private int LINK_MAN = 44;
    private String tel;

    private View mInflate;
    private AlertDialog mAlertDialog;

    private CustomDialog mInstance;
    /**
     * -1 means no seat count has been chosen yet.
     */
    private int mVipAmountNumber = -1;

    //上车地点移动位置
    private double mStartLat;
    private double mStartLng;


    /**
     * Both stay null until the requirement dialog commits a value.
     */
    String labelsText = null;
    String remark = null;

    int position = -1;


    /**
     * Every requirement is unticked before showing, so choices from an earlier opening never come
     * back pre-selected.
     */
    private void showGoOutRequiredDialog() {
        if (this.listRequirement != null) {
            int size = this.listRequirement.size();
            for (int i = 0; i < size; i++) {
                this.listRequirement.get(i).isSelected = false;
            }
        }
        // The dialog and its commit listener are built once and reused. The listener reads the
        // activity fields at commit time.
        if (this.goOutRequireDialog == null) {
            this.goOutRequireDialog = new GoOutRequireDialogUtil(this, this.listRequirement);
            this.goOutRequireDialog.setOnCommitListener(new GoOutRequireDialogUtil.OnCommitListener() {
                @Override
                public void onCommit(String labels, String remask) {
                    // A null label list leaves the earlier labelsText in place instead of clearing
                    // it.
                    if (labels != null) {
                        MainActivity.this.labelsText = labels;
                        MainActivity.this.tvRequiredUp.setText(MainActivity.this.getResources().getString(R.string.yitianjia));
                    }

                    // An empty remark is ignored, so the previous remark value is kept.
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
        // The remark box and the stored remark are reset on each opening, because the reused
        // dialog would otherwise show the last entry.
        EditText temp = (EditText) goOutRequireDialog.getContentView()
                .findViewById(R.id.et_remark);
        temp.setText("");
        remark = null;
        this.goOutRequireDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private boolean isAddLocation = false;

    /**
     * Seat type sent with every carpool price request. Starts at 1.
     */
    private int seat_type = 1;

    /**
     * ButterKnife routes each listed id here. An id listed but missing from the switch does
     * nothing.
     */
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
        // Only the contact case fills this intent.
        Intent intent = null;
        switch (view.getId()) {

            // 移动到当前位置
            case R.id.btn_bus_local:
            // Both locate buttons fall through to the same recentre on mLocation.
            case R.id.btn_local:
                updateToNewLocation(this.mLocation);
                break;
            //出发地
            case R.id.ll_depature_up:
                // Without a login, the register dialog is shown instead of the picker.
                if (CacheManager.getInstance().isLogin()){
                    // The flags are set before startSearch(): true here for the departure end,
                    // false in the destination case.
                    isMove = true;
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
                    // A destination can be picked only once the departure text is neither empty
                    // nor the departure placeholder. While it shows the posting text, only a wait
                    // toast appears.
                    if (markerNamed != null && !markerNamed.equalsIgnoreCase("") && !markerNamed.equalsIgnoreCase(getResources().getString(R.string.main_departure))) {
                        if (markerNamed.equals(getResources().getString(R.string.posting_in))) {
                            ToastUtils.showSingleToast(getResources().getString(R.string.posting_in_wait));
                        } else {
                            isMove = false;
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
                    // Only the confirm-publish caption creates an order. Any other caption makes
                    // the tap do nothing.
                    if (btn_main_up.getText().toString().equals(getResources().getString(R.string.que_ren_fa_bu))) {
                        getCreateOrder();
                    }
                }
                break;
            case R.id.bt_1:
                CustomShareActivity.startActivity(this);
                vipAnim();
                break;
            case R.id.bt_2:
                vipAnim();
                toVipPager();
                break;
            case R.id.bt_check:

                // The button's caption picks the path. The cached VIP order text leads to the VIP
                // post, and any other caption shows a progress dialog and asks for the register
                // result.
                if (!checkSubmit()) {
                    if (bt_check.getText().toString().equals(CacheManager.getInstance().getVipOrderText()) ) {

                        if (checkVipPost() == false) {
                            // 不满足提交要求
                            initVipPost();
                        }
                    } else {
                        // A new progress dialog instance is made on every tap.
                        mInstance = CustomDialog.instance(this);
                        mInstance.show();
                        mMainRemarkPresenter.getRegisterResult();
                    }
                }
                break;

            case R.id.bt_check_order:
                // The bottom dialog is inflated once and reused. Confirm posts the order first and
                // then dismisses.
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
                if (checkVipPost() == false) {
                    // 不满足提交要求
                    initVipPost();
                }
                break;

            case R.id.tv_bus_vip_car_amount:
                // The seat-count dialog is created once, so its listener is registered only a
                // single time.
                if (mSeatPeopleDialog == null) {
                    mSeatPeopleDialog = new SelectSeatPeopleDialog(this);
                    mSeatPeopleDialog.setOnChooseSexListener(new SelectSeatPeopleDialog.OnChooseSexListener() {
                        @Override
                        public void chooseSex(String sex, int position) {
                            mVipAmount = sex;
                            // The dialog reports a 0-based row, so row 0 is stored as 1 passenger.
                            // The field stays -1 until a row is chosen.
                            mVipAmountNumber = position + 1;
                            tv_bus_vip_car_amount.setText(mVipAmount);
                        }
                    });
                }
                mSeatPeopleDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.tv_bus_vip_car_type:
                // Rebuilt on every tap so it always lists the current mLists.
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
                // This only reshows a seat dialog already built from the car-type row. Before
                // that, the tap does nothing.
                if (mBusSeatDialog != null) {
                    mBusSeatDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                }
                break;

            case R.id.rl_bus_destination:
                if (CacheManager.getInstance().isLogin()) {
                    // Destination search is blocked while the departure still shows the posting
                    // text. The departure case mirrors this check against the destination.
                    if (tv_depature.getText().toString().equals(getResources().getString(R.string.posting_in))) {
                        ToastUtils.showSingleToast(getResources().getString(R.string.posting_in_wait));
                    } else {
                        // isFirstMove is false for the destination end and true for the departure
                        // end.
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
                        isFirstMove = true;
                        startSearch();
                    }
                } else {
                    showRegisterDialog();
                }
                break;
            case R.id.btn_main:
                // Like the upper panel, the request waits until the estimate placeholder is
                // replaced.
                if (tvEstimate.getText().toString().equals(getResources().getString(R.string.estimate_dot))) {
                    ToastUtils.showSingleToast(getResources().getString(R.string.main_please_wait_estimate));
                } else {
                    //预估价格未发起，不准发布订单
                    if (btn_main.getText().toString().equals(getResources().getString(R.string.main_request_car))) {
                        // The waiting dialog is shown before the request is sent.
                        showDialog();

                        // A checked "now" button sends an immediate order, otherwise a booking.
                        // Coordinates go as strings, longitude before latitude. An unset
                        // destination longitude is sent as "-1.0".
                        if (rbNow.isChecked()) {//即刻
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

                resetStatus();
                break;
            case R.id.ll_destination://导航页目的地
                if (CacheManager.getInstance().isLogin()) {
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
                // isBack is kept as a string: "1" for the first option, "0" for the second.
                isBack = "1";
                break;
            case R.id.check_2:
                mCheck1.setSelected(false);
                mCheck2.setSelected(true);
                isBack = "0";
                break;
            case R.id.iv_call:
                // Calling needs CALL_PHONE. If a rationale is due, only a toast is shown and no
                // request is made. Otherwise the request carries code 10001 in its result.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager
                        .PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission
                            .CALL_PHONE)) {
                        ToastUtils.showSingleToast("Some Permission is Denied");
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                                10001);
                    }
                } else {
                    // The number is dialled only when the permission is already granted.
                    DialogUtils.takePhone(this, tel);
                }
                break;
            case R.id.iv_more:
                showMenuDialog(this.iv_more);
                break;
            case R.id.tv_required_up:
                if (canChoose()) {
                    showGoOutRequiredDialog();
                }
                break;

            case R.id.ll_bus_linkman:
                // The current contact name and number are passed under "name" and "tel". Both are
                // null until a contact has been set. The result returns with request code
                // LINK_MAN.
                intent = new Intent(this, LinkManActivity.class);
                intent.putExtra("name", mPhoneman);
                intent.putExtra("tel", num);
                startActivityForResult(intent, LINK_MAN);
                break;

            case R.id.ll_starting_time:
                // A new time dialog is built on each tap.
                SelectBusTimeDialog timeDialog = new SelectBusTimeDialog(this);
                timeDialog.setOnChooseSexListener(new SelectBusTimeDialog.OnChooseSexListener() {
                    @Override
                    public void chooseSex(String timets, String s, String sex, String longTime) {
                        mStartTime = longTime;
                        tv_starting_mmdd.setText(timets);
                        tv_starting_week.setText(s + " " + sex);
                        tv_starting_week.setVisibility(View.VISIBLE);
                        // The day count is computed only once both ends are picked. Picking the
                        // start again after the end recomputes it from the new start.
                        if (mStartTime != null && mEndTime != null) {
                            DecimalFormat format = new DecimalFormat("0.00");
                            // The divisor 24 * 60 * 60 treats both picked values as seconds, so
                            // start 1000000 and end 1172800 give 172800 / 86400 = "2.00天". An end
                            // before the start gives a negative count, and a non-numeric value
                            // makes parseDouble throw.
                            mDay = format.format((Double.parseDouble(mEndTime) - Double.parseDouble(mStartTime)) / (24 * 60 * 60));
                            tv_day.setText(mDay + "天");
                        }

                    }
                });
                timeDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.ll_destination_time:
                // The end time can only be chosen after a start time exists, because the end
                // dialog is built with mStartTime.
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
                                // Same seconds-to-days formula as the start picker, so the result
                                // does not depend on which end was picked last.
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
}
