package tech.ixnelin.taxi.user.ui;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.amap.api.services.help.Inputtips;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.MALiPay;

import tech.ixnelin.taxi.user.app.MyApplication;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.manager.CityManager;
import tech.ixnelin.taxi.user.ui.bus.bean.event.IssueOrderEvent;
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
import tech.ixnelin.taxi.user.ui.presenter.SchedulePresenter;

public class MainActivity extends BaseMapActivity implements View.OnClickListener, CityManager.OnSelectCityListener,
        RegisterContract.View, GetCodeContract.View, SignInContract.View, CurrentOrderContract.View, MainContract.View, OnSocketCallBack, UpdatePasswordContract.View, CommonAddressContract.View, PayContract.View, MALiPay.PayCallback, OrderDetailsContract.View, EvaluateContract.View, Inputtips.InputtipsListener, AboutContract.View, ScheduleContract.View, BusPostContract.View, SpecialCarContract.View, BusVipPostContract.View, MainRemarkContract.View {

    @Bind(R.id.btn_main)
    Button btn_main;
    @Bind(R.id.linearlayout_bus)
    NestedScrollView mLinearLayoutBus;
    @Bind(R.id.bt_check)
    Button bt_check;
    @Bind(R.id.bt_check_order)
    Button bt_check_order;
    @Bind(R.id.common_toolbar)
    RelativeLayout common_toolbar;
    @Bind(R.id.ll_layout_car_type)
    LinearLayout layoutCarType;
    @Bind(R.id.main_layout_title)
    RelativeLayout main_layout_title;
    @Bind(R.id.flag)
    RelativeLayout mFlag;
    @Bind(R.id.bt_vip)
    TextView mFloatingActionButton;
    @Bind(R.id.activity_carpool)
    RelativeLayout mRelativeLayout;
    @Inject
    MainPresenter mainPresenter;
    @Bind(R.id.btn_submit)
    TextView mBtnSubmit;

    @Inject
    SchedulePresenter mSchedulePresenter;

    /**
     * Delivered on the main thread because it changes view visibility. Switches the screen into
     * order-title mode; each event replaces the back button's listener rather than adding one.
     */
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
                // Undoes exactly the five visibility changes made above, returning to car-type
                // selection.
                layoutCarType.setVisibility(View.VISIBLE);
                common_toolbar.setVisibility(View.VISIBLE);
                main_layout_title.setVisibility(View.GONE);
                bt_check.setVisibility(View.VISIBLE);
                bt_check_order.setVisibility(View.GONE);
            }
        });
    }

    private boolean isBus = false;

    private class CarTypeRadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_zc:
                    mBtnSubmit.setText(getResources().getString(R.string.main_request_super_car));
                    btn_main.setText(getResources().getString(R.string.main_request_super_car));
                    // Each car type maps to a string code: rb_kc "1", rb_pc "2", rb_zc "3", rb_bs
                    // "4". Only the button texts change here, so whichever layout was showing
                    // stays visible.
                    mCarType = "3";
                    break;
                case R.id.rb_bs:
                    // Reloads the schedule on every selection, even when the bus layout is already
                    // visible.
                    mSchedulePresenter.load();
                    // Layouts are swapped only when the target is hidden, so the other panels keep
                    // their state if it is already showing.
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
                    mCarType = "1";
                    // The coordinates are sent as strings by concatenation, so a zero coordinate
                    // is sent as "0.0". The last argument matches mCarType "1".
                    mainPresenter.getNearDriverPosition(MyApplication.startlng + "", MyApplication.startLat + "", "1");
                    break;
                case R.id.rb_pc:
                    // Neither isBus nor the floating button is touched here, so both keep the
                    // values set by the previously checked type.
                    if (mRelativeLayout.getVisibility() != View.VISIBLE) {
                        mRelativeLayout.setVisibility(View.VISIBLE);
                        mLinearLayoutBus.setVisibility(View.GONE);
                        mFlag.setVisibility(View.GONE);
                    }

                    mCarType = "2";
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * onRestart rather than onResume, so the first launch relies on the field's initial value.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        flag = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        flag = false;
    }

    private class JourneyRadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                default:
                    break;
            }
        }
    }


    /**
     * Defaults to "1", the same code rb_kc sets.
     */
    private String mCarType = "1";
    // True while the activity is in the foreground (cleared on pause, set again on restart)
    private boolean flag = true;
}
