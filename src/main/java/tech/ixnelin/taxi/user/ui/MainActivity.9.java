package tech.ixnelin.taxi.user.ui;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.amap.api.services.help.Inputtips;
import com.tools.SystemTools;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;

import pay.MALiPay;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.bean.CommonAddressBean;
import tech.ixnelin.taxi.user.bean.LineBean;
import tech.ixnelin.taxi.user.bean.MapEntity;
import tech.ixnelin.taxi.user.bean.RegionBean;
import tech.ixnelin.taxi.user.common.OnLoginTextWatchListener;
import tech.ixnelin.taxi.user.common.OnRegisterTextWatchListener;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.manager.CityManager;
import tech.ixnelin.taxi.user.ui.activity.CommonAddressActivity;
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
import tech.ixnelin.taxi.user.ui.presenter.GetCodePresenter;
import tech.ixnelin.taxi.user.ui.presenter.SignInPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SpecialCarPresenter;
import tech.ixnelin.taxi.user.utils.Countdown;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.VerificationCodeInput;
import tech.ixnelin.taxi.user.widget.carspecial.SelectAreaDialog;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialogUtils;
import tech.ixnelin.taxi.user.widget.dialog.SelectCityZCDialog;

/**
 * 首页地图
 */

public class MainActivity extends BaseMapActivity implements View.OnClickListener, CityManager.OnSelectCityListener, RegisterContract.View, GetCodeContract.View, SignInContract.View, CurrentOrderContract.View, MainContract.View, OnSocketCallBack, UpdatePasswordContract.View, CommonAddressContract.View, PayContract.View, MALiPay.PayCallback, OrderDetailsContract.View, EvaluateContract.View, Inputtips.InputtipsListener, AboutContract.View, ScheduleContract.View, BusPostContract.View, SpecialCarContract.View, BusVipPostContract.View, MainRemarkContract.View {
    private CityManager cityManager;

    @Bind(R.id.rb_zc)
    RadioButton rbZc;

    //------------common address---------------
    private CommonAddressBean.DataBean.RowsBean homeData, companyData;
    private boolean hasHome = false;
    private boolean hasCompany = false;
    @Bind(R.id.ll_layout_select_address)
    LinearLayout layoutSelectAddress;
    @Bind(R.id.et_content)
    EditText etSearch;
    @Bind(R.id.lv)
    ListView lvSearch;

    private MapEntity mCurLocation;
    private LineBean lineBean;
    private boolean isBus = false;
    private int number_passenger = 1;
    private String mCarType = "1";

    @Bind(R.id.include_cur_location)
    View mIncludeCurLocation;//定位view
    @Bind(R.id.ll_layout_car_type)
    LinearLayout layoutCarType;

    @Bind(R.id.linearlayout_bus)
    NestedScrollView mLinearLayoutBus;

    //----------city-----------------
    private List<RegionBean.DataBean> listCity;
    private RegionBean.DataBean regionBean;
    private RegionBean.DataBean regionStart;
    private RegionBean.DataBean regionEnd;
    private RegionBean regionBeanStart;
    private RegionBean regionBeanEnd;
    @Bind(R.id.rl_layout_city_select)
    RelativeLayout layoutSelectCity;
    @Bind(R.id.tv_destination)
    TextView tv_destination;
    @Bind(R.id.tv_address_city)
    TextView tvAddressCity;
    @Bind(R.id.et_city_content)
    EditText etCityContent;
    @Bind(R.id.index_drawerlayout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.activity_carpool)
    RelativeLayout mRelativeLayout;
    private SelectAreaDialog selectAreaDialog;
    private SelectCityZCDialog selectCityZCDialog;

    @OnClick({R.id.include_cur_location, R.id.ll_cancel, R.id.tv_address_city, R.id.tv_city,
            R.id.ll_common_home, R.id.ll_common_company, R.id.tv_start_up, R.id.ll_pin_up, R.id.ll_pin_no_up,
            2131231037})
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
                    // isCenterCityClick is true only when tv_city was tapped, not tv_address_city.
                    // setCurrentCity reads it to decide whether the chosen route must be reset.
                    isCenterCityClick = view.getId() != R.id.tv_address_city;
                    showCityDialog();

                } else {
                    layoutSelectCity.setVisibility(View.VISIBLE);
                    etCityContent.setText("");
                }
                break;
            case R.id.ll_common_home:
                // The && stops evaluation before getName when hasHome is false, so homeData is not
                // read then. Double.parseDouble throws if the stored latitude or longitude is not
                // numeric.
                if (hasHome && !homeData.getName().equals("")) {
                    MapEntity resultEntity = new MapEntity();
                    resultEntity.address = homeData.getAddress();
                    resultEntity.name = homeData.getName();
                    resultEntity.lat = Double.parseDouble(homeData.getLatitude());
                    resultEntity.lng = Double.parseDouble(homeData.getLongitude());
                    // Before the first move the picked address is offered as the departure; after
                    // it, as the destination.
                    resultEntity.hint = isFirstMove ? getResources().getString(R.string.main_departure) : getResources().getString(R.string.main_destinaton);
                    selectAddressEvent(resultEntity);
                } else {
                    ToastUtils.showSingleToast(getResources().getString(R.string.common_set_address));
                    CommonAddressActivity.startActivity(this);
                }
                break;
            case R.id.ll_common_company:
                // Same rules as the home entry. companyData is read only when hasCompany is true.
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
                // Builds a new MapEntity from the current location's fields, so the selection
                // handler gets a separate object from mCurLocation.
                MapEntity mapEntity = new MapEntity(mCurLocation.name, mCurLocation.address, mCurLocation.lat, mCurLocation.lng, mCurLocation.adCode, mCurLocation.hint, mCurLocation.city);
                selectAddressEvent(mapEntity);
                break;
            case R.id.ll_cancel:
                hideToBottomView(layoutSelectAddress);

                main_view.setVisibility(View.GONE);
                // The car type bar comes back only if the vip button or the flag marker is
                // showing.
                if (mFloatingActionButton.getVisibility() == View.VISIBLE || mFlag.getVisibility() == View.VISIBLE)
                    layoutCarType.setVisibility(View.VISIBLE);
                mIncludeCurLocation.setVisibility(View.INVISIBLE);
                lvSearch.setVisibility(View.INVISIBLE);
                // The bus panel has priority. The special car panel is shown again only for car
                // type "2".
                if (isBus) {
                    mLinearLayoutBus.setVisibility(View.VISIBLE);
                } else {
                    if (mCarType.equals("2"))
                        mRelativeLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_carpool_driver:
                // Region id and line type come back as strings and are parsed here. The region id
                // is null-checked first.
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
                // seat_type 1 selects the first seat option. The selected option's texts turn c_33
                // and the other option's texts turn the red line colour.
                seat_type = 1;
                tv_ping_zuo_up.setTextColor(getResources().getColor(R.color.c_33));
                tvEstimate1Up.setTextColor(getResources().getColor(R.color.c_33));
                tv_ping_zuo_no_up.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
                tvEstimate2Up.setTextColor(getResources().getColor(R.color.amap_navi_color_forbidden_red_line));
                break;
            case R.id.ll_pin_no_up:
                // seat_type 2 is the mirror case, with the colours swapped.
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
        // Only car type "2" re-checks unpaid orders and the city list each time the screen returns
        // to the foreground.
        if (mCarType.equals("2")) {
            currentOrderTaskSpecial();
            getRegionCity();
        }
    }

    private void getRegionCity() {
        // The city list is requested only while nothing is cached, so repeated resumes do not
        // fetch it again.
        if (listCity == null) {
            specialCarPresenter.getRegionCity();
        }
    }

    public void currentOrderTaskSpecial() {
        if (CacheManager.getInstance().isLogin()) {
            showDialog();
            specialCarPresenter.getUserUnPaid();
        } else {
            resetStatus();
        }
        // The "2" tab is checked whether or not the user is logged in. When logged out the screen
        // is reset first.
        rbZc.setChecked(true);
    }

    private boolean isCenterCityClick = false;

    private void showCityDialog() {
        showSelectCityDialog();
        // Uses the cached city list if it is present. Otherwise it requests the list, and the
        // dialog is already showing while that request runs.
        if (listCity != null) {
            selectCityZCDialog.notifyAdatpter(listCity);
        } else {
            specialCarPresenter.getRegionCity();
        }
    }

    private void showSelectCityDialog() {
        // Built lazily and reused, so the item listener is attached only once. Picking a city sets
        // regionBean and switches the map city through setCurrentCity.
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


    @Bind(R.id.tv_ping_zuo_up)
    TextView tv_ping_zuo_up;

    @Bind(R.id.tv_ping_zuo_no_up)
    TextView tv_ping_zuo_no_up;

    private boolean isFirstMove = true;

    private void tvStartClick() {
        if (CacheManager.getInstance().isLogin()) {
            // A pending post is detected only by the destination label showing the posting_in
            // text. Changing that string or label breaks this check.
            if (tv_destination.getText().toString().equals(getResources().getString(R.string.posting_in))) {
                ToastUtils.showSingleToast(getResources().getString(R.string.posting_in_wait));
            } else {
                if (regionBean != null) {
                    // Empties the area list left from the previous search before the dialog is
                    // shown again.
                    if (selectAreaDialog != null) {
                        selectAreaDialog.notifyAdatpter(new ArrayList<RegionBean.DataBean>());
                    }
                    // isThirdMove selects the step in startSearch2. True picks the start region
                    // under the chosen city; false picks the end region under the chosen start.
                    isThirdMove = true;
                    startSearch2();
                } else
                    ToastUtils.showLongToast("1");
            }
        } else {
            showRegisterDialog();
        }
    }

    private boolean isThirdMove = true;

    private void startSearch2() {
        // The dialog is built once and reused. Its cancel listener is therefore registered only
        // once and always brings back the car type bar.
        if (selectAreaDialog == null) {
            selectAreaDialog = new SelectAreaDialog(this);
            selectAreaDialog.setClickCancelListener(new SelectAreaDialog.ClickCancelListener() {
                @Override
                public void cancel() {
                    layoutCarType.setVisibility(View.VISIBLE);
                }
            });
        }
        // The route list is requested again on every open, not cached.
        specialCarPresenter.getRouteList();
        selectAreaDialog.show(mDrawerLayout, isThirdMove);
        // The start step needs only regionBean. The end step also needs regionStart, because the
        // end list is requested by the start region's id.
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

    private boolean isRegionBean = false;

    @Override
    protected void getDefaultRegion(String text) {
        // Set before the request is sent, so the flag is already true when the region result comes
        // back.
        isRegionBean = true;
        specialCarPresenter.getRegion(null, text, null, null, null);
    }

    private boolean isRegionBeanStart = false;

    private void getStartRegion() {
        // Set before the start-region request. The city's region id is sent as the parent id.
        isRegionBeanStart = true;
        String region_name = regionBean.getRegion_name();
        // Integer.parseInt throws NumberFormatException if the region id is not a plain integer
        // string.
        int parent_id = Integer.parseInt(regionBean.getRegion_id());
        specialCarPresenter.getRegion(parent_id, null);
    }

    private boolean isReginBeanEnd = false;

    private void getEndRegion() {
        if (regionBean != null && regionStart != null) {
            // Set before the end-region request, which is keyed by the start region id alone.
            isReginBeanEnd = true;
            String region_name = regionStart.getRegion_name();
            int parent = Integer.parseInt(regionBean.getRegion_id());
            int start_id = Integer.parseInt(regionStart.getRegion_id());
            specialCarPresenter.getRegion(start_id);
        }
    }

    @Bind(R.id.tv_end_up)
    TextView tvEndUp;

    @Bind(R.id.tv_start_up)
    TextView tvStartUp;
    @Bind(R.id.flag)
    RelativeLayout mFlag;
    @Bind(R.id.bt_vip)
    TextView mFloatingActionButton;

    @Bind(R.id.tv_estimate1_up)
    TextView tvEstimate1Up;
    @Bind(R.id.tv_estimate2_up)
    TextView tvEstimate2Up;
    @Bind(R.id.main_view)
    View main_view;

    @Inject
    GetCodePresenter getCodePresenter;
    @Inject
    SignInPresenter signInPresenter;
    @Inject
    SpecialCarPresenter specialCarPresenter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects the three presenters; they are null until this has run.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so the destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps both city labels and the city field in step. It also hides the city picker, clears the
     * search text and reruns the search for the new city.
     */
    private void setCurrentCity(String city) {
        tv_city.setText(city);
        this.city = city;
        tvAddressCity.setText(city);
        layoutSelectCity.setVisibility(View.GONE);
        etSearch.setText("");
        search(city);
        // This applies only to a city picked from the centre label. It reloads the default region
        // for the new city and drops the start region, end region and line chosen under the old
        // city. It also returns both route labels to their grey placeholder texts. The flag is
        // cleared here, so a later pick from the address bar keeps the route.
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
                // Cancel removes the city manager's view and returns to the car type bar.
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
        // Both fields share one watcher type so the login button reacts to either field changing.
        etPhone.addTextChangedListener(new OnLoginTextWatchListener(etPhone, etPwd, tvLogin));
        etPwd.addTextChangedListener(new OnLoginTextWatchListener(etPhone, etPwd, tvLogin));
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                // The device id from SystemTools is sent along with the phone and password.
                signInPresenter.getSignInResult(getEditTextString(etPhone), getEditTextString(etPwd), SystemTools.getPhoneId());
            }
        });
        tvForgotPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                // type 2 marks the forgot-password flow. The code sent next is later checked with
                // purpose "2".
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
        // The phone number is set after the watchers are attached, so setText fires them with the
        // prefilled value.
        etPhone.setText(phone);
    }

    private int seat_type = 1;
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
                // type 1 marks the registration flow for the code check.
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

    private int type = 1;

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
                // Back closes the code dialog and reopens the registration dialog; the entered
                // code is not kept.
                CustomDialogUtils.hideDialog();
                showRegisterDialog();
            }
        });
        // Starts a 60-second countdown on the resend label.
        Countdown countdown = new Countdown(this, 60, tvCode);
        countdown.setCountDown();
        VerificationCodeInput verificationCodeInput = (VerificationCodeInput) view.findViewById(R.id.passwordInputView);
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                showDialog();
                // type picks the check purpose. Values other than 1 or 2 send no request, although
                // the progress dialog has already been shown.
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
                type = 1;
                getCodePresenter.getCodeResult(phone, "1", "1");
            }
        });
    }

}
