/*
 * Shows the details of one trip order. startActivity puts the order id in the intent, configViews
 * shows a loading dialog and asks the injected presenter for that order, and the presenter answers
 * through showOrderDetailsResult, showError or complete, each of which dismisses the dialog. On
 * success the screen fills in status, time and route, then reveals extra sections chosen by the
 * numeric order status, including driver info whose phone number is kept in tel. Tapping the call
 * icon uses tel, requesting the phone permission first when it is not held and finishing in
 * onRequestPermissionsResult. The presenter is attached in initDatas and detached in onDestroy.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tools.UsualTools;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

import java.util.ArrayList;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.OrderDetailsBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.manager.StarManager;
import tech.ixnelin.taxi.user.ui.contract.OrderDetailsContract;
import tech.ixnelin.taxi.user.ui.presenter.OrderDetailsPresenter;
import tech.ixnelin.taxi.user.utils.DialogUtils;
import tech.ixnelin.taxi.user.utils.TextUtil;
import tech.ixnelin.taxi.user.utils.ToastUtils;

/**
 * 行程详情("订单详情")
 */
public class TravelDetailsActivity extends BaseActivity implements OrderDetailsContract.View {
    public static String TAG = "TravelDetailsActivity";

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; both sides must use
     * this value, or the result falls through to the superclass and no call dialog opens.
     */
    private final static int PHONE_PERMISSION_REQUEST_CODE = 10001;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_depature)
    TextView tvDepature;
    @Bind(R.id.tv_destination)
    TextView tvDestination;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.star_layout)
    LinearLayout starLayout;
    @Bind(R.id.tv_star)
    TextView tvStar;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @Bind(R.id.rl_driver_msg)
    RelativeLayout rlDriverMsg;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @Bind(R.id.ll_star)
    LinearLayout llStar;
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate;
    @Bind(R.id.tv_evaluate_1)
    TextView tvEvaluate1;
    @Bind(R.id.tv_evaluate_2)
    TextView tvEvaluate2;
    @Bind(R.id.tv_evaluate_3)
    TextView tvEvaluate3;
    @Bind(R.id.tv_evaluate_4)
    TextView tvEvaluate4;
    @Bind(R.id.ll_complete)
    LinearLayout llComplete;
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.parent)
    ScrollView parent;

    @Inject
    OrderDetailsPresenter orderDetailsPresenter;

    /**
     * 电话号码
     */
    private String tel;

    /**
     * One instance draws both the driver's rating row and the trip's own rating row.
     */
    private StarManager  starManager = new StarManager();

    /**
     * The id travels as the "order_id" string extra, which configViews reads back; without the
     * extra, getStringExtra yields null and that null goes to the presenter.
     */
    public static void startActivity(Context context, String order_id) {
        Intent intent=new Intent(context,TravelDetailsActivity.class);
        intent.putExtra("order_id",order_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_details;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("行程详情");
    }

    @Override
    protected void initDatas() {
        // Attaching lets the presenter deliver its results to this view's show and complete
        // methods.
        orderDetailsPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this activity once it is destroyed.
        orderDetailsPresenter.detachView();
    }

    @Override
    protected void configViews() {
        // Shown before the request; every presenter callback in this class dismisses it.
        showDialog();
        orderDetailsPresenter.getOrderDetails(getIntent().getStringExtra("order_id"),"1");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Building the component and injecting fills orderDetailsPresenter; the field stays null
        // until this has run.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void showOrderDetailsResult(OrderDetailsBean orderDetailsBean) {
        // Dismissed first so the dialog closes whatever the response code; a code other than
        // SUCCESS_CODE leaves every view as it was.
        dissmissDialog();
        if (orderDetailsBean.code==Constant.SUCCESS_CODE){
            parent.setVisibility(View.VISIBLE);


            // The status arrives as a string and is parsed to an int; text that is not a whole
            // number makes Integer.parseInt throw NumberFormatException.
            AppManager.setStatusText(mContext, Integer.parseInt(orderDetailsBean.getData().getOrder().getStatus()), tvStatus);
            // The departure timestamp is formatted by UsualTools.TimestampToDate with the pattern
            // yyyy-MM-dd HH:mm.
            tvDate.setText(UsualTools.TimestampToDate(orderDetailsBean.getData().getOrder().getDeparture_time(), "yyyy-MM-dd HH:mm"));
            tvDepature.setText(orderDetailsBean.getData().getOrder().getDeparture());
            tvDestination.setText(orderDetailsBean.getData().getOrder().getDestination());

            // Only statuses 0, 7 and 8 reveal anything beyond status, time and route. 0 shows the
            // cancel row alone, 8 shows driver info plus the cancel row, and 7 shows driver info,
            // the completion block, the amount and the assessment.
            switch (Integer.parseInt(orderDetailsBean.getData().getOrder().getStatus())){
                case 0:
                    rlCancel.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    // setDriverMessage also sets tel, which is what lets a tap on the call icon do
                    // anything.
                    setDriverMessage(orderDetailsBean);
                    rlDriverMsg.setVisibility(View.VISIBLE);
                    llComplete.setVisibility(View.VISIBLE);
                    tvAmount.setText(orderDetailsBean.getData().getOrder().getOrder_amount());

                    tvEvaluate.setText(orderDetailsBean.getData().getAssessment().getContent());
                    // a missing or zero rating is shown as five stars
                    if(orderDetailsBean.getData().getAssessment().getStar()!=null){
                        // A star value of "3" draws 3 stars; the value goes through
                        // Integer.parseInt, so it must be a whole number.
                        int starConut = Integer.parseInt(orderDetailsBean.getData().getAssessment().getStar())==0?5:Integer.parseInt(orderDetailsBean.getData().getAssessment().getStar());
                        starManager.addStar(this,llStar,starConut, new ArrayList<>(), null, true);
                    }else {
                        starManager.addStar(this,llStar,5, new ArrayList<>(), null, true);
                    }
                    // Labels fill four slots by position. A list ["a","b"] sets and shows
                    // tvEvaluate1 and tvEvaluate2, while slots 3 and 4 keep their layout state.
                    // Entries after the fourth reach the default branch and are skipped.
                    for (int i = 0;i<orderDetailsBean.getData().getAssessment().getLabel().size();i++){
                        String string = orderDetailsBean.getData().getAssessment().getLabel().get(i);
                        switch (i){
                            case 0:
                                tvEvaluate1.setText(string);
                                tvEvaluate1.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                tvEvaluate2.setText(string);
                                tvEvaluate2.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                tvEvaluate3.setText(string);
                                tvEvaluate3.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                tvEvaluate4.setText(string);
                                tvEvaluate4.setVisibility(View.VISIBLE);
                                break;

                            default:
                                break;
                        }
                    }

                    break;
                case 8:
                    // Status 8 reveals driver info and the cancel row but no amount or rating.
                    rlDriverMsg.setVisibility(View.VISIBLE);
                    rlCancel.setVisibility(View.VISIBLE);
                    setDriverMessage(orderDetailsBean);
                    break;

                default:
                    break;
            }
        }
    }

    private void setDriverMessage(OrderDetailsBean orderDetailsBean) {
        // Both branches of the conditional yield getTel(), so tel is null exactly when the order
        // carries no phone, and onClick then does nothing.
        tel = orderDetailsBean.getData().getOrder().getTel()==null?null:orderDetailsBean.getData().getOrder().getTel();

        Glide.with(mContext).load("http:" + orderDetailsBean.getData().getOrder().getAvatar()).placeholder(R.drawable.user_head_def).transform(
                new GlideCircleTransform(mContext)).into(ivHead);

        tvName.setText(orderDetailsBean.getData().getOrder().getRealname());
        tvDescribe.setText(orderDetailsBean.getData().getOrder().getCar_model());
        tvNumber.setText(orderDetailsBean.getData().getOrder().getNumber());
        // The driver's rating is truncated to whole stars, so "4.8" draws 4. The view found by
        // R.id.star_layout is the same one bound to starLayout.
        if (orderDetailsBean.getData().getOrder().getLevel_star()!=null)
        starManager.addStar(this,(LinearLayout) findViewById(R.id.star_layout),
                (int) Double.parseDouble(orderDetailsBean.getData().getOrder().getLevel_star()), new ArrayList<>(),
                null, false);
        // Text with a decimal point goes through TextUtil.formatNumber; text without one gets ".0"
        // appended, so "5" shows as "5.0".
        String starText = orderDetailsBean.getData().getOrder().getLevel_star();
        if (starText!=null && starText.contains(".")) {
            tvStar.setText(TextUtil.formatNumber(Float.parseFloat(starText)));
        }else {
            tvStar.setText(starText+".0");
        }

       // The finished-trip count is followed by the travel_dan string resource.
       tvOrderNum.setText(orderDetailsBean.getData().getOrder().getCount_finish()+getResources().getString(R.string.travel_dan));


    }




    @Override
    public void showError() {
        // Both the error and completion callbacks only close the loading dialog; no message is
        // shown.
        dissmissDialog();

    }

    @Override
    public void complete() {
        dissmissDialog();

    }


    /**
     * When the permission is already held, the call goes straight to DialogUtils.takePhone. When a
     * rationale should be shown, a toast appears first. Either way the permission is then
     * requested and the call continues in onRequestPermissionsResult.
     */
    @OnClick(R.id.iv_call)
    public void onClick() {
        // tel is set only in setDriverMessage, which runs for statuses 7 and 8, so for other
        // orders, or before the response arrives, the tap is ignored.
        if (tel!=null){
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                    ToastUtils.showSingleToast("Some Permission is Denied");
                }
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        PHONE_PERMISSION_REQUEST_CODE);
            } else {
                DialogUtils.takePhone(this, tel);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this screen's phone request code is handled here; any other code is passed to the
        // superclass.
        switch (requestCode) {
            case PHONE_PERMISSION_REQUEST_CODE: {
                // An empty grantResults, which Android delivers when the request is interrupted,
                // counts as denied and shows the toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DialogUtils.takePhone(this, tel);
                } else {
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
                }
            }
            // This break ends the case whose body is the braced block above.
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

}
