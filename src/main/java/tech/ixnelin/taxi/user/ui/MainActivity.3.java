package tech.ixnelin.taxi.user.ui;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.MALiPay;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.bean.BusPostBean;
import tech.ixnelin.taxi.user.bean.LineBean;
import tech.ixnelin.taxi.user.bean.MainRemarkBean;
import tech.ixnelin.taxi.user.bean.RegionBean;
import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.bean.support.AddTipsEvent;
import tech.ixnelin.taxi.user.bean.support.CancelOrderEvent;
import tech.ixnelin.taxi.user.bean.support.CurrentOrderEvent;
import tech.ixnelin.taxi.user.bean.support.NoLoginEvent;
import tech.ixnelin.taxi.user.bean.support.SignOutEvent;
import tech.ixnelin.taxi.user.bean.support.TimeOutEvent;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.manager.CityManager;
import tech.ixnelin.taxi.user.ui.bus.OrderOverActivity;
import tech.ixnelin.taxi.user.ui.bus.adapter.AddLocationRecyclerViewAdapter;
import tech.ixnelin.taxi.user.ui.bus.dialog.SelectSeatDialog;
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
import tech.ixnelin.taxi.user.ui.easyadapter.MyVpAdater;
import tech.ixnelin.taxi.user.ui.easyadapter.ScaleTransformer;
import tech.ixnelin.taxi.user.ui.presenter.CurrentOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MainPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SpecialCarPresenter;
import tech.ixnelin.taxi.user.utils.DialogHelp;
import tech.ixnelin.taxi.user.utils.LogUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.carspecial.RouteListEvent;
import tech.ixnelin.taxi.user.widget.carspecial.SelectAreaDialog;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialog;

public class MainActivity extends BaseMapActivity implements View.OnClickListener,
        CityManager.OnSelectCityListener, RegisterContract.View, GetCodeContract.View,
        SignInContract.View, CurrentOrderContract.View, MainContract.View, OnSocketCallBack,
        UpdatePasswordContract.View, CommonAddressContract.View, PayContract.View,
        MALiPay.PayCallback, OrderDetailsContract.View, EvaluateContract.View, Inputtips.InputtipsListener, AboutContract.View,
        ScheduleContract.View, BusPostContract.View, SpecialCarContract.View, BusVipPostContract.View,
        MainRemarkContract.View {

    @Inject
    MainPresenter mainPresenter;

    @Inject
    CurrentOrderPresenter currentOrderPresenter;

    @Inject
    SpecialCarPresenter specialCarPresenter;

    /**
     * Clicks on the car-type panel, pager arrows, submit, add-location and seat picker land here.
     * Only views listed in this annotation are routed to this method.
     */
    @OnClick({2131230986, 2131230987, 2131231084, 2131230808, 2131231155, 2131230983, 2131230994, 2131230759})
    public void onMoreCarClick(View view) {
        switch (view.getId()) {
        case R.id.iv_more_car_delete:
            gone(layoutMoreCarType);
            break;
        case R.id.iv_left:
            // ViewPager clamps the index to the adapter range, so pressing left on the first page
            // stays on page 0.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            break;
        case R.id.iv_right_view_pager:
            // Right on the last page also stays put because of the same clamping.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            break;
        case R.id.iv_more_car_type:
            visible(layoutMoreCarType);
            break;
        case R.id.btn_submit:
            // Submitting needs a seat count. The field starts as "1" and is replaced only by the
            // seat dialog.
            if (mSex == null) {
                ToastUtils.showLongToast(getResources().getString(R.string.set_seat));
                return;
            }
            // A coordinate of 0 means "not chosen yet". All four must be set and currentStatus
            // must be 0 before an estimate is requested.
            if (mStartLat != 0 && mStartLng != 0 && mEndLat != 0 && mEndLng != 0 && currentStatus == 0) {
                cosEstimateStatus();
                getDistance(new LatLonPoint(mStartLat, mStartLng), new LatLonPoint(mEndLat, mEndLng));
            } else {
                ToastUtils.showLongToast(getResources().getString(R.string.main_select_location));
                // The start is checked before the end, so only the first missing field is cleared.
                if (mStartLat == 0) {
                    tv_depature.setText("");
                } else if (mEndLat == 0) {
                    tv_destination.setText("");
                }
            }

            break;
        case R.id.add_location:
            // An empty string adds one blank stop row. The adapter must be refreshed to show it.
            addLocationList.add("");
            mAddLocationRecyclerViewAdapter.notifyDataSetChanged();
            break;
        case R.id.ll_seat:
            // The seat picker opens only for car type "1". Other types ignore the tap.
            if (mCarType.equals("1")) {
                // The dialog is built once and reused. Its listener always writes the latest
                // choice into mSex.
                if (null == mSeatDialog) {
                    ArrayList<String> tipList = new ArrayList<>();
                    // The seat options run from 1 to 12 inclusive.
                    for (int i = 1; i < 13; i++) {
                        tipList.add(String.valueOf(i));
                    }
                    mSeatDialog = new SelectSeatDialog(this, tipList);
                    mSeatDialog.setOnChooseSexListener(new SelectSeatDialog.OnChooseSexListener() {
                        @Override
                        public void chooseSex(String sex) {
                            mSex = sex;
                            // The label shows the count with a suffix, e.g. choosing "3" displays
                            // "3人".
                            mSeat.setText(sex + "人");

                        }
                    });
                }
                mSeatDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
            break;
        }

    }

    @Bind(R.id.add_location)
    ImageView add_location;

    @Bind(R.id.bt_check)
    Button bt_check;

    @Bind(R.id.bt_check_order)
    Button bt_check_order;

    @Bind(R.id.main_layout_title)
    RelativeLayout main_layout_title;

    @Bind(R.id.common_toolbar)
    RelativeLayout common_toolbar;

    @Bind(R.id.lv)
    ListView lvSearch;
    @Bind(R.id.activity_main)
    RelativeLayout parent;

    @Bind(R.id.index_drawerlayout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.flag)
    RelativeLayout mFlag;
    @Bind(R.id.bt_vip)
    TextView mFloatingActionButton;
    @Bind(R.id.include_cur_location)
    View mIncludeCurLocation;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    View infoWindow_1;
    View infoWindow_2;

    private View mIv_left;
    private View mIv_right;
    private List<ScheduleLeftBean.DataBean.ListsBean> mLists;
    private MyVpAdater mMyVpAdater;
    private LineBean lineBean;
    /**
     * 0 allows submitting a trip and 1 allows adding tips. 2, 3 and 4 select which marker info
     * window is shown.
     */
    private int currentStatus = 0;


    /*更多车型*/
    @Bind(R.id.ll_layout_car_type)
    LinearLayout layoutCarType;
    @Bind(R.id.ll_more_car_type)
    LinearLayout layoutMoreCarType;
    @Bind(R.id.tv_seat)
    TextView mSeat;

    @Bind(R.id.rb_zc)
    RadioButton rbZc;
    @Bind(R.id.rb_pc)
    RadioButton rbPc;
    @Bind(R.id.rb_kc)
    RadioButton rbKc;


    private AlertDialog mBottomDialog;
    private CustomDialog mInstance;
    private boolean isThirdMove = true;

    private boolean isSearch = false;//当通过搜索选地址是，selectlistener 不起作用

    private SelectSeatDialog mSeatDialog;
    private String mSex = "1";
    private String mpeople = null;
    private String mCarType = "1";  // 代表  喔呀车型     12345，代表具体类型
    private String mPhoneman = null;
    private String num = null;
    private int LINK_MAN = 44;

    private AddLocationRecyclerViewAdapter mAddLocationRecyclerViewAdapter;

    private String currentOrder;

    private double mStartLat;
    private double mStartLng;
    private double mEndLat;
    private double mEndLng = -1;


    private ArrayList<String> addLocationList = new ArrayList<>();
    int position = -1;

    /*列表项*/
    @Bind(R.id.tv_depature_up)
    TextView tvDepatureUp;
    @Bind(R.id.tv_destination_up)
    TextView tvDestinationUp;
    @Bind(R.id.tv_start_up)
    TextView tvStartUp;
    @Bind(R.id.tv_end_up)
    TextView tvEndUp;
    @Bind(R.id.tv_destination)
    TextView tv_destination;
    @Bind(R.id.tv_depature)
    TextView tv_depature;
    @Bind(R.id.tv_bus_linkman)
    TextView tv_bus_linkman;
    private RegionBean.DataBean regionBean;
    private RegionBean.DataBean regionStart;
    private RegionBean.DataBean regionEnd;

    @Override
    public View getInfoWindow(Marker marker) {
        // Status 2 uses infoWindow_1 and statuses 3 or 4 use infoWindow_2. Any other status falls
        // back to the base map behaviour.
        if (currentStatus == 2) {
            return infoWindow_1;
        } else if (currentStatus == 3 || currentStatus == 4) {
            return infoWindow_2;
        }
        return super.getInfoWindow(marker);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void _finish(String event) {
        // Any String event other than "MainActivity" is ignored.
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
        // Type 0 sends the tip without its last character, e.g. "10x" sends "10". An empty tips
        // string would throw StringIndexOutOfBoundsException. Type 0 is applied only while
        // currentStatus is 1.
        if (event.type == 0) {
            if (currentStatus == 1) {
                addTipsTask(event.tips.substring(0, event.tips.length() - 1));
            }
        } else {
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
        // Types other than 0 and 1 show no toast but still run the sign-out steps below.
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
        // The cached user is cleared before the events are posted. That way the CurrentOrderEvent
        // handled in this class sees a logged-out state and resets through currentOrderTask.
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

        currentOrderTask();
    }

    private SelectAreaDialog selectAreaDialog;

    /**
     * 选择 路线
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectRoute(RouteListEvent event) {
        if (event.getListsBean() != null) {
            // While isSearch is true the address select listener does nothing, so filling both
            // ends here does not trigger it.
            isSearch = true;
            setSelectAddress3(event.getListsBean().getStart_point(), event.getListsBean().getEnd_point());
            regionStart = new RegionBean.DataBean();
            regionStart.setRegion_id(event.getListsBean().getLocation_start());
            regionStart.setAdcode(event.getListsBean().getAdcode_start());
            regionStart.setRegion_name(event.getListsBean().getStart_point());
            regionStart.setStatus(event.getListsBean().getStatus());
            regionStart.setCityName(event.getListsBean().getStart_city_name());
            // The old end and line are dropped before tvEndClick runs, so no stale line survives
            // the new start.
            regionEnd = null;
            lineBean = null;


            tvStartUp.setTextColor(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_forbidden_red_line));
            // selectAreaDialog must already exist here, because this handler dereferences it
            // without a check.
            selectAreaDialog.setTv_start(event.getListsBean().getStart_point());

            // tvEndClick needs login, regionStart and regionBean. regionStart was set just above.
            tvEndClick();
            // regionEnd is rebuilt after tvEndClick so that requestLine sees both regions.
            regionEnd = new RegionBean.DataBean();
            regionEnd.setRegion_id(event.getListsBean().getLocation_end());
            regionEnd.setAdcode(event.getListsBean().getAdcode_end());
            regionEnd.setRegion_name(event.getListsBean().getEnd_point());
            regionEnd.setStatus(event.getListsBean().getStatus());
            regionEnd.setCityName(event.getListsBean().getEnd_city_name());
            isSearch = false;
            isThirdMove = true;
            requestLine();

            tvEndUp.setTextColor(getResources().getColor(com.amap.api.navi.R.color.amap_navi_color_forbidden_red_line));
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
        // -1 marks a region that is not chosen. Region ids must parse as int or parseInt throws
        // NumberFormatException.
        int location_start = -1;
        int location_end = -1;

        if (regionStart != null) {
            location_start = Integer.parseInt(regionStart.getRegion_id());
        }
        if (regionEnd != null) {
            location_end = Integer.parseInt(regionEnd.getRegion_id());
        }
        // A missing start is reported before a missing end, and the line is requested only when
        // both are set.
        if (location_start == -1) {
            ToastUtils.showToast("未选择路线起点!");

        } else if (location_end == -1) {
            ToastUtils.showToast("未选择路线终点!");
        } else {
            specialCarPresenter.getLine(location_start, location_end);
        }

    }


    private void tvEndClick() {
        if (CacheManager.getInstance().isLogin()) {

            // While the destination shows the posting text, new searches are refused.
            if (tv_destination.getText().toString().equals(getResources().getString(R.string.posting_in))) {
                ToastUtils.showSingleToast(getResources().getString(R.string.posting_in_wait));
                return;
            }

            if (regionStart != null && regionBean != null) {
                if (selectAreaDialog != null) {
                    // The dialog list is emptied before the new search fills it.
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
        showDialog();
        // The order cancelled is the one held in currentOrder.
        mainPresenter.cancelOrder(CacheManager.getInstance().getUserId(), currentOrder);
    }

    private void currentOrderTask() {
        // Without login no request is made and the screen is reset instead.
        if (CacheManager.getInstance().isLogin()) {
            showDialog();
            currentOrderPresenter.currentOrder(CacheManager.getInstance().getUserId());
        } else {
            resetStatus();
        }
    }

    /**
     * Choosing a type checks its radio button and always closes the more-types panel.
     */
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
        // Only code 0 rebuilds the pager. Other codes leave the current pages unchanged.
        if (s.code == 0) {

            mLists = s.getData().getLists();
            // The server list is reversed in place before it is shown.
            Collections.reverse(mLists);
            mMyVpAdater = new MyVpAdater(this, mLists);
            mViewPager.setAdapter(mMyVpAdater);
            mViewPager.setPageTransformer(false, new ScaleTransformer());
            //让ViewPager缓存全部页面
            mViewPager.setOffscreenPageLimit(mLists.size());
            mMyVpAdater.setOnViewPagerClickListener(new MyVpAdater.ClickListener() {
                @Override
                public void onClick(final int i) {
                    // Pages at index getVipOrderNum() or beyond show the VIP button text. Earlier
                    // pages show "查询".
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
                    // The left arrow is hidden on the first page and the right arrow on the last.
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


                    // Vehicles needed = ceil(people / max_seat), e.g. 10 people with max_seat 4
                    // gives ceil(2.5) = 3. max_seat and mpeople must parse as numbers.
                    if (null != mpeople) {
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

    public static float dpToPixels(int dp, Context context) {
        // dp is scaled by screen density, e.g. 16 dp at density 2.0 gives 32 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void showRegisterResult(BusPostBean bean) {
        // On success the view returns to car-type mode and the order screen opens with the new
        // order id.
        if (bean.code == 0) {
            layoutCarType.setVisibility(View.VISIBLE);
            common_toolbar.setVisibility(View.VISIBLE);
            main_layout_title.setVisibility(View.GONE);

            bt_check.setVisibility(View.VISIBLE);
            bt_check_order.setVisibility(View.GONE);

            OrderOverActivity.startActivity(this, String.valueOf(bean.getData().getOrder_id()));


        }
        // The progress dialog is dismissed and the server message shown whether or not the post
        // succeeded.
        dissmissDialog();
        ToastUtils.showLongToast(bean.msg);

    }


    private AlertDialog mVipAlertDialog2;
    private View mVipAlertView2;

    /**
     * 确认会员任务
     */

    @Override
    public void showVipPostResult(BaseBean bean) {
        if (bean.code == 0) {
            hideVipPager();
            // The dialog is created on the first success only. Its message is read from the cache
            // once, so later changes to the cached text are not shown.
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
        // mInstance is dismissed unconditionally, so it must exist before this result arrives.
        mInstance.dismiss();

        if (bean.code == 0) {

            // The bottom dialog is built from the first successful bean and reused for later
            // results.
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

        // A result with no Intent, such as a cancelled pick, changes nothing.
        if (data == null) {
            return;
        }

        // The contact pick returns "name" and "tel" extras. They are shown as name(tel).
        if (requestCode == LINK_MAN) {

            mPhoneman = data.getExtras().getString("name");
            num = data.getExtras().getString("tel");
            tv_bus_linkman.setText(mPhoneman + "(" + num + ")");
        }


    }

    /**
     * Both fields must be non-empty and differ from their placeholder strings. The start is
     * checked first, so at most one toast appears.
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


}
