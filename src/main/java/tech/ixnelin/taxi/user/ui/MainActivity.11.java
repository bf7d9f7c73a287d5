package tech.ixnelin.taxi.user.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import com.amap.api.services.help.Inputtips;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.MALiPay;
import pay.MWeChatPay;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.bean.AboutUsBean;
import tech.ixnelin.taxi.user.bean.AppUpDataEntity;
import tech.ixnelin.taxi.user.bean.CarpoolOrder;
import tech.ixnelin.taxi.user.bean.CarpoolPrice;
import tech.ixnelin.taxi.user.bean.CommonAddressSpecial;
import tech.ixnelin.taxi.user.bean.DriverList;
import tech.ixnelin.taxi.user.bean.DriverPositionBean;
import tech.ixnelin.taxi.user.bean.Evaluate;
import tech.ixnelin.taxi.user.bean.GetChooseBean;
import tech.ixnelin.taxi.user.bean.LineBean;
import tech.ixnelin.taxi.user.bean.PayStatus;
import tech.ixnelin.taxi.user.bean.RegionBean;
import tech.ixnelin.taxi.user.bean.RequirementBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.bean.support.EvaluateEvent;
import tech.ixnelin.taxi.user.bean.support.SelectCouponEvent;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.manager.CityManager;
import tech.ixnelin.taxi.user.manager.EvaluateManager;
import tech.ixnelin.taxi.user.manager.UpdateManager;
import tech.ixnelin.taxi.user.ui.activity.TravelDetailsActivity;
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
import tech.ixnelin.taxi.user.ui.presenter.EvaluatePresenter;
import tech.ixnelin.taxi.user.ui.presenter.OrderDetailsPresenter;
import tech.ixnelin.taxi.user.ui.presenter.PayPresenter;
import tech.ixnelin.taxi.user.utils.DeviceUtils;
import tech.ixnelin.taxi.user.utils.LogUtils;
import tech.ixnelin.taxi.user.utils.TextUtil;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.carspecial.SelectAreaDialog;
import tech.ixnelin.taxi.user.widget.carspecial.newroute.bean.RouteListBean2;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialogUtils;
import tech.ixnelin.taxi.user.widget.dialog.SelectCityZCDialog;
import tech.ixnelin.taxi.user.widget.dialog.SelectDriverDialog;

/**
 * Description: 主界面
 */
public class MainActivity extends BaseMapActivity implements View.OnClickListener,
        CityManager.OnSelectCityListener, RegisterContract.View, GetCodeContract.View,
        SignInContract.View, CurrentOrderContract.View, MainContract.View,
        OnSocketCallBack, UpdatePasswordContract.View, CommonAddressContract.View,
        PayContract.View, MALiPay.PayCallback, OrderDetailsContract.View, EvaluateContract.View,
        Inputtips.InputtipsListener, AboutContract.View, ScheduleContract.View,
        BusPostContract.View, SpecialCarContract.View,BusVipPostContract.View,MainRemarkContract.View{

    @Bind(R.id.index_drawerlayout)
    DrawerLayout mDrawerLayout;//抽屉布局
    @Bind(R.id.activity_main)
    RelativeLayout parent;
    @Bind(R.id.list_common_address_up)
    RecyclerView list_common_address_up;
    @Bind(R.id.ll_common_address_up)
    LinearLayout ll_common_address_up;
    @Bind(R.id.ll_order_up)
    LinearLayout ll_order_up;
    @Bind(R.id.btn_main_up)
    Button btn_main_up;
    @Bind(R.id.btn_detail_up)
    Button btn_detail_up;
    @Bind(R.id.tv_estimate1_up)
    TextView tvEstimate1Up;
    @Bind(R.id.tv_estimate2_up)
    TextView tvEstimate2Up;
    @Bind(R.id.tv_evaluate_amount)
    TextView tvEvaluateAmount;
    @Bind(R.id.tv_evaluate_coupon)
    TextView tvEvaluateCoupon;
    @Bind(R.id.tv_driver_up)
    TextView tvDriverUp;
    @Bind(R.id.tv_ping_zuo_up)
    TextView tv_ping_zuo_up;
    @Bind(R.id.tv_ping_zuo_no_up)
    TextView tv_ping_zuo_no_up;
    private LinearLayout ll_common_text_up;
    private String mUrl;
    private String mContent;
    private String mVer;

    /**
     * ---------- 专车 ----------
     */
    @Bind(R.id.post_btn)
    Button paySubmit;//支付按钮
    @Bind(R.id.cb_alipay)
    ImageView cbAlipay;
    @Bind(R.id.cb_wechat)
    ImageView cbWechat;
    @Bind(R.id.cb_balance)
    ImageView cbBalance;
    @Inject
    PayPresenter payPresenter;//专车支付接口
    @Inject
    EvaluatePresenter evaluatePresenter;//评价接口Presenter
    @Bind(R.id.rl_pay)
    RelativeLayout rlPay;
    @Inject
    OrderDetailsPresenter orderDetailsPresenter;
    @Bind(R.id.rl_remind)
    RelativeLayout rlRemind;
    private SelectDriverDialog selectDriverDialog;//指定司机的选择框
    private MWeChatPay mWeChatPay;//专车微信支付接口
    private SelectCityZCDialog selectCityZCDialog;//专车城市选择框
    private SelectAreaDialog selectAreaDialog;
    private EvaluateManager evaluateManager;
    private List<RequirementBean.DataBean> listRequirement;
    private List<RegionBean.DataBean> listCity;
    private RegionBean.DataBean regionBean;
    private RegionBean regionBeanStart;
    private RegionBean regionBeanEnd;
    private DriverList.DataBean driverBean;//指定司机的实体类

    private String currentOrder;//当前订单ID

    private GetChooseBean getChooseBean;

    private String mCarType = "1";//车类型
    private int currentStatus = 0; // 0为没有订单

    /**
     * 1 selects the carpool colouring in showCarpoolPrice; any other value selects the other row.
     */
    private int seat_type = 1;
    /**
     * These flags mark which region request is pending; showRegion clears the one it handles.
     */
    private boolean isRegionBean = false;
    private boolean isRegionBeanStart = false;
    private boolean isReginBeanEnd = false;
    private float endMoney = 0;//最终支付的金额
    private float amount = 0;//订单总额
    private float coupon = 0;//优惠券金额
    private int currentPayType = 1; // 默认为支付宝支付

    private CarpoolOrder current_order_special;
    private LineBean lineBean;
    private double orderStartLat;
    private double orderStartLng;
    private double orderEndLat;
    private double orderEndLng;
    /**
     * Both stay "-1" until showPayStatus stores the server's place and pay_status.
     */
    private String place = "-1";
    private String payStatus = "-1";

    /**
     * 优惠券被选中的事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCouponEvent(SelectCouponEvent event){
        // A couponId of -1 means no coupon: the first coupon entry gets an empty amount and the id
        // "-1". Both branches need getChooseBean to hold at least one coupon entry.
        if(event.couponId == -1){
            getChooseBean.getData().getCoupon().get(0).setAmount("");
            getChooseBean.getData().getCoupon().get(0).setId(""+event.couponId);
        }else{
            getChooseBean.getData().getCoupon().get(0).setAmount(event.amount);
            getChooseBean.getData().getCoupon().get(0).setId(""+event.couponId);
        }
        getEndMoney();
        String payTypeString = "";
        // All three icons are cleared first so only the current pay type ends up selected. A
        // currentPayType other than 1, 2 or 6 leaves all of them unselected, keeps the previous
        // endMoney and gives an empty label.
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
        // A coupon larger than the total is shown as 0. For example, amount 30 and coupon 35 give
        // endMoney -5 and the label "支付宝支付0元".
        if(endMoney < 0) {
            paySubmit.setText(payTypeString + 0 + "元");
        } else{
            // Always two decimals, e.g. 12.5 becomes "12.50".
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
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that becomes false.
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
        // Labels are sent as a JSON array, e.g. ["a","b"], and the star count as a string.
        // evaluateManager must already have been created by setEvaluate.
        String[] labels = new String[evaluateText.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = evaluateText.get(i).toString();
        }
        // The loading dialog opened here is closed in showEvaluateResult.
        showDialog();

        String toJson = new Gson().toJson(labels);
        evaluatePresenter.evaluate(CacheManager.getInstance().getUserId(),
                currentOrder, evaluateManager.getEvaluateNumber() + "", null, toJson, "0");
    }

    private void setEvaluate() {
        tvEvaluateAmount.setText("" + amount);
        tvEvaluateCoupon.setText("-" + coupon + "元");

        // Each call replaces any previous EvaluateManager. The star listener does nothing.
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
            // The drawer is closed only when it is bound.
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
        orderDetailsTask(event.order_id,event.order_type);
    }

    private void orderDetailsTask(String order_id,String order_type) {
        showDialog();
        // A null order ID sends no request.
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
        if(bean.code == 0){
            handUpDataApp(bean);
            // The VIP order values are cached only for a code 0 response, after the update check.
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
        // Only the first character is dropped, wherever the "V" sits. So "V1.1.1" becomes "1.1.1",
        // and that string is what compareVersion and the dialog text see.
        if(mVer.contains("V")){
            mVer = mVer.substring(1,mVer.length());
        }
        mContent = data.getContent();
        String versionName = DeviceUtils.getVersionName(this);
        // Despite its name, this flag is true when the update prompt is skipped. The prompt runs
        // only when compareVersion(mVer, versionName) returns exactly 1. A null local version or
        // an empty server version also skips it.
        boolean isUpData = false;
        if (versionName == null || TextUtil.isEmpty(mVer) ||
                DeviceUtils.compareVersion(mVer,versionName) != 1) {
            isUpData = true;
        }

        //后台返回的版本号不高于当前版本号时，不显示更新窗口
        if (!isUpData) {
            String status = data.getStatus();//  1可选更新，2强制更新,9版本禁止更新
            mUrl = data.getUrl();
            // Status "1" and "2" both open the dialog, "9" only shows a toast, and any other value
            // does nothing. mUrl is stored first so the download uses this response's link.
            switch (status) {
                case "1"://可选更新
                    adviseUpDataApp(Integer.parseInt(status));
                    break;
                case "2"://强制更新
                    adviseUpDataApp(Integer.parseInt(status));
                    break;
                case "9"://版本禁止更新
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
                // The dialog is hidden before the download dialog is created, so the two are never
                // shown together.
                CustomDialogUtils.hideDialog();
                upDataApp(status);
            }
        });
        // With status 2 the cancel button is hidden, so the update button is the only way out of
        // the dialog.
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
        if(result.code == 0){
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
            // Any open driver dialog is dismissed first, so two popups are never stacked.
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
                    // Clearing drops the chosen driver and restores the default label.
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
        // Prices are shown only when the car type is "2"; with the default "1" the view is left
        // unchanged.
        if(mCarType.equals("2")){
            gone(list_common_address_up, ll_common_address_up, ll_common_text_up, btn_detail_up);
            visible(ll_order_up, btn_main_up);


            tvEstimate1Up.setText(bean.getData().getCarpool_price() + "");
            // A null inclusive price leaves the previous text in place.
            if(bean.getData().getInclusive_price()!=null){
                tvEstimate2Up.setText(bean.getData().getInclusive_price()+ "");
            }
            // seat_type 1 shows the carpool row in c_33 and the other row in the red colour; any
            // other value swaps them.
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
        // The message is always shown once, and on failure it is shown again as a long toast.
        ToastUtils.showSingleToast(bean.msg);
        if (bean.code == 0) {
            current_order_special = bean;
            // The order is kept, and the travel details screen opens with its ID.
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
        if (bean.code == 0) {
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
            // The three flags are checked in this order, and each is cleared when handled. This
            // routes the response to the request that set it, and a later response is not routed
            // the same way.
            if (isRegionBean) {
                isRegionBean = false;
                if (result.getData() != null) {
                    // Only the first region in the list is kept.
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
            // A null result clears only isRegionBean; the start and end flags stay set.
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
        if (bean.code == 0) {

            current_order_special = new CarpoolOrder();
            currentOrder = bean.getData().getOrder_id() + "";
            CarpoolOrder.DataBean dataBean = new CarpoolOrder.DataBean();
            // The order ID must be numeric, or Integer.parseInt throws NumberFormatException. The
            // coordinate parses below throw the same way on non-numeric text.
            dataBean.setOrder_id(Integer.parseInt(currentOrder));
            current_order_special.setData(dataBean );
            orderStartLat = Double.parseDouble(bean.getData().getStart_latitude());
            orderStartLng = Double.parseDouble(bean.getData().getStart_longitude());
            orderEndLat = Double.parseDouble(bean.getData().getEnd_latitude());
            orderEndLng = Double.parseDouble(bean.getData().getEnd_longitude());

            // Status 1 calls addOrderSuccess, 2 depends on place and pay_status, 3 calls
            // journeyStart and 4 calls journeyArrival. Any other value changes no view.
            currentStatus = Integer.parseInt(bean.getData().getStatus());
            LogUtils.i("MainActivity","当前订单状态="+currentStatus);
            String pay_status = bean.getData().getPay_status();
            // This local shadows the place field, so the field is assigned explicitly through
            // this.place.
            String place = bean.getData().getPlace();
            payStatus = pay_status;
            this.place = place;
            // Under status 2, place "0" shows the received order. Place "1" starts the journey
            // view and, only when pay_status is "0", also opens the payment panel. Any other
            // combination changes nothing.
            if (currentStatus == 1) {
                addOrderSuccess();
            } else if (currentStatus == 2) {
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
            // A non-zero code is treated as having no current order, so the status goes back to 0.
            currentStatus = 0;
            resetStatus();
        }
    }

    private void payStatus() {
        showToTopView(rlPay);
        gone(rlRemind,iv_more);

        // The listener is set again on each call and replaces the earlier one. Cancel only slides
        // the panel down.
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
        // A new MWeChatPay is created each time the payment panel opens.
        mWeChatPay = new MWeChatPay(MainActivity.this, "YOUR_WECHAT_APP_ID");
        // The loading dialog is shown before the pay options for currentOrder are requested.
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
        // The city list is taken from the first response that has data. Later responses are
        // ignored, so the dialog is filled only once.
        if (listCity == null) {
            if (bean.getData() != null) {
                listCity = bean.getData();
            }
            if (listCity != null) {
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
        if(bean.code == 0) {
            selectAreaDialog.getRouteList(bean);
        }
    }
}
