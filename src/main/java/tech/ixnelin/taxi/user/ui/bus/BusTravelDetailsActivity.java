/*
 * Shows the details of one bus trip order and lets the rider call the driver. startActivity passes
 * the order id as the order_id extra. configViews shows a progress dialog and asks the injected
 * presenter for that order. The presenter reports back through showOrderDetailsResult, showError
 * or complete, and each of these closes the dialog. The order status decides which panels appear
 * and fills the driver, fare and rating views, storing the driver's phone in tel. Tapping the call
 * icon uses tel, requesting CALL_PHONE first if needed and finishing the call in
 * onRequestPermissionsResult.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.Manifest;
import android.app.Activity;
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
import com.yuyh.easyadapter.glide.GlideCircleTransform;

import java.util.ArrayList;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.OrderDetailsBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.manager.StarManager;
import tech.ixnelin.taxi.user.ui.contract.OrderDetailsContract;
import tech.ixnelin.taxi.user.ui.presenter.OrderDetailsPresenter;
import tech.ixnelin.taxi.user.utils.DialogUtils;
import tech.ixnelin.taxi.user.utils.TextUtil;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class BusTravelDetailsActivity extends BaseActivity implements OrderDetailsContract.View {

    /**
     * Request code that ties the CALL_PHONE request in getPermission to its answer in
     * onRequestPermissionsResult; results with other codes go to the superclass.
     */
    private static final int PHONE_PERMISSION_REQUEST_CODE = 10001;
    public static String TAG = "BusTravelDetailsActivity";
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
    @Bind(R.id.parent)
    ScrollView parent;

    /**
     * Shared by initView and setDriverMessage to draw stars into llStar and star_layout.
     */
    private StarManager starManager = new StarManager();
    @Inject OrderDetailsPresenter orderDetailsPresenter;
    /**
     * Driver phone saved by setDriverMessage. It stays null until a result with status 7 or 8
     * arrives, and onClick does nothing while it is null.
     */
    private String tel;

    /**
     * The id travels under the key order_id, which configViews reads back from getIntent().
     */
    public static void startActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, BusTravelDetailsActivity.class);
        intent.putExtra("order_id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_travel_details;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("行程详情");
    }

    @Override
    protected void initDatas() {
        orderDetailsPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        showDialog();
        // The presenter must already be injected by setupActivityComponent and attached in
        // initDatas, since its answer comes back to this view. The dialog opened just above stays
        // up until one of the three callbacks dismisses it.
        orderDetailsPresenter.getOrderDetails(getIntent().getStringExtra("order_id"), "1");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showOrderDetailsResult(OrderDetailsBean bean) {
        dissmissDialog();
        // Only a success code reveals the ScrollView; with any other code the handler just leaves
        // the dialog closed.
        if (bean.code == Constant.SUCCESS_CODE) {
            parent.setVisibility(View.VISIBLE);
            // The status string must parse as an integer, or parseInt throws. Status 0 shows only
            // the cancel row. Status 7 fills the driver card plus the completed fare and rating
            // section. Status 8 shows the driver card and the cancel row. Any other value changes
            // nothing.
            switch (Integer.parseInt(bean.getData().getOrder().getStatus())) {
                case 0:
                    rlCancel.setVisibility(View.VISIBLE);
                    break;
                case 7:

                    setDriverMessage(bean);
                    initView(bean);

                    break;
                case 8:
                    rlDriverMsg.setVisibility(View.VISIBLE);
                    rlCancel.setVisibility(View.VISIBLE);
                    setDriverMessage(bean);

                    break;
            }
        }
    }

    /**
     * Fills the completed-trip section. A star value of null or 0 both draw five stars; for
     * example, "3" draws three. The last addStar argument is true here, while setDriverMessage
     * passes false.
     */
    private void initView(OrderDetailsBean bean) {
        rlDriverMsg.setVisibility(View.VISIBLE);
        llComplete.setVisibility(View.VISIBLE);
        tvAmount.setText(bean.getData().getOrder().getOrder_amount());
        tvEvaluate.setText(bean.getData().getAssessment().getContent());
        if (bean.getData().getAssessment().getStar() != null) {
            starManager.addStar(this,llStar,Integer.parseInt(bean.getData().getAssessment().getStar()) == 0 ? 5 : Integer.parseInt(bean.getData().getAssessment().getStar()), new ArrayList<>(),null,true);
        } else {
            starManager.addStar(this,llStar,5,new ArrayList<>(),null,true);
        }
        // Labels map by position onto the four evaluate views, which become visible only when a
        // label fills them. With six labels, indexes 4 and 5 match no case and are dropped.
        for (int i = 0; i < bean.getData().getAssessment().getLabel().size(); i++) {
            String s = bean.getData().getAssessment().getLabel().get(i);
            switch (i) {
                case 0:
                    tvEvaluate1.setText(s);
                    tvEvaluate1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvEvaluate2.setText(s);
                    tvEvaluate2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvEvaluate3.setText(s);
                    tvEvaluate3.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvEvaluate4.setText(s);
                    tvEvaluate4.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void setDriverMessage(OrderDetailsBean bean) {
        tel = (bean.getData().getOrder().getTel() == null) ? null : bean.getData().getOrder().getTel();
        // "http:" is prepended to an avatar without a scheme, e.g. "//host/a.png".
        String avatar = bean.getData().getOrder().getAvatar();
        Glide.with(mContext).load(avatar != null && avatar.contains("http") ? avatar : "http:" + avatar)
                .placeholder(R.drawable.user_head_def)
                .transform(new GlideCircleTransform(mContext))
                .into(ivHead);
        tvName.setText(bean.getData().getOrder().getRealname());
        tvDescribe.setText(bean.getData().getOrder().getCar_model());
        tvNumber.setText(bean.getData().getOrder().getNumber());
        String level_star = bean.getData().getOrder().getLevel_star();
        if (level_star != null) {
            // The rating is truncated to whole stars: "4.7" parses to 4.7 and the int cast draws
            // 4.
            starManager.addStar(this, (LinearLayout) findViewById(R.id.star_layout), (int) Double.parseDouble(level_star), new ArrayList<>(), null, false);
        }
        // A decimal rating is passed through TextUtil.formatNumber, while a whole one gets ".0"
        // appended, so "5" shows as "5.0".
        if (level_star != null && level_star.contains(".")) {
            tvStar.setText(TextUtil.formatNumber(Float.parseFloat(level_star)));
        }else {
            tvStar.setText(level_star + ".0");
        }
        // The finished-trip count, followed by the travel_dan string resource.
        tvOrderNum.setText(bean.getData().getOrder().getCount_finish() + getResources().getString(R.string.travel_dan));
    }

    @Override
    public void showError() {
        dissmissDialog();
    }

    @Override
    public void complete() {
        dissmissDialog();
    }

    @OnClick(R.id.iv_call)
    public void onClick() {
        // If the permission is already held, the dial dialog opens at once; otherwise
        // getPermission starts a request and this tap ends there.
        if (tel != null) {
            if (getPermission(this)) {
                DialogUtils.takePhone(this, tel);
            }
        }
    }

    /**
     * 获取拨打电话权限
     */
    private boolean getPermission(Activity mContext) {
        // Returns true only when CALL_PHONE is already granted. If a rationale is due, a toast is
        // shown first. Then the request goes out and the call is placed later in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.CALL_PHONE)) {
                ToastUtils.showSingleToast("Some Permission is Denied");
            }
            android.support.v4.app.ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CALL_PHONE}, PHONE_PERMISSION_REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PHONE_PERMISSION_REQUEST_CODE:
                // An empty grantResults array, which the platform delivers when the request is
                // cancelled, counts as a denial. On a grant, the call uses the tel saved earlier.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DialogUtils.takePhone(this, tel);
                } else {
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into this
        // activity after it is gone.
        orderDetailsPresenter.detachView();
        super.onDestroy();
    }
}
