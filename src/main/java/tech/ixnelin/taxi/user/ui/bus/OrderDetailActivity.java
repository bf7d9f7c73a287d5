/*
 * Shows one bus order, chosen by the "order_id" extra, as a list of per-driver entries framed by a
 * header and two footers. The header holds the route, dates and status, and the footers hold the
 * remark and the payment record. Data comes from OrderDetailPresenter into resultLeft, which fills
 * the cached header and footer views and refills the driver list the adapter shows.
 * Pull-to-refresh, a return from the payment or comment screens and socket events all call load
 * again. initDatas registers with EventBus and AppActionManager and attaches three presenters, and
 * onDestroy undoes each of these. Driver rows route taps to driver details, comments, fee details,
 * location, or a phone call that needs CALL_PHONE permission.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.AboutUsBean;
import tech.ixnelin.taxi.user.bean.AppUpDataEntity;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.bean.support.CancelBusOrderEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.bus.adapter.OrderDetailsAdapter;
import tech.ixnelin.taxi.user.ui.bus.bean.OrderDetailsBean;
import tech.ixnelin.taxi.user.ui.bus.bean.event.Socket201Event;
import tech.ixnelin.taxi.user.ui.bus.bean.event.Socket202Event;
import tech.ixnelin.taxi.user.ui.bus.util.AppActionManager;
import tech.ixnelin.taxi.user.utils.PermissionUtil;
import tech.ixnelin.taxi.user.ui.contract.AboutContract;
import tech.ixnelin.taxi.user.ui.contract.CancelBusOrderContract;
import tech.ixnelin.taxi.user.ui.contract.OrderDetailContract;
import tech.ixnelin.taxi.user.ui.presenter.AboutPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CancelBusOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.OrderDetailPresenter;
import tech.ixnelin.taxi.user.utils.Date_U;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.dialog.OrderDialog;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View, SwipeRefreshLayout.OnRefreshListener, AboutContract.View, CancelBusOrderContract.View {

    @Inject
    OrderDetailPresenter mOrderDetailPresenter;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject
    AboutPresenter aboutPresenter;
    @Inject
    CancelBusOrderPresenter mCancelBusOrderPresenter;
    /**
     * Request code that onRequestPermissionsResult matches to place the pending call once
     * CALL_PHONE is granted.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    private LinearLayoutManager mLinearLayoutManager;
    boolean flag=false;
    /**
     * Every reload, event check and cancel in this screen reads the "order_id" extra set here, so
     * callers must pass the order's id.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", id);
        context.startActivity(intent);
    }

    /**
     * Same as above, but the caller gets a result; showBusCancelOrderResult returns RESULT_OK
     * after a successful cancel.
     */
    public static void startActivity(Activity context, String id, int requestCode) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", id);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("订单详情");
        // The more menu is built on first tap unless showAbout has already built it with the tel
        // from the about response. The last argument fills the same position that showAbout fills
        // with that tel.
        iv_more.setVisibility(View.VISIBLE);
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMainMenuDialog == null) {
                    mMainMenuDialog = new OrderDialog(OrderDetailActivity.this, 2, getIntent().getStringExtra("order_id"), "1", "4000000000");
                }
                mMainMenuDialog.show(iv_more);
            }
        });
    }

    @Override
    protected void initDatas() {
        // Each registration here is paired with a removal in onDestroy; skipping either side would
        // leave this activity receiving events or holding presenters after it is gone.
        AppActionManager.getInstance().add(this);
        EventBus.getDefault().register(this);
        mOrderDetailPresenter.attachView(this);
        aboutPresenter.attachView(this);
        mCancelBusOrderPresenter.attachView(this);
        // The first load of the order; its answer arrives in resultLeft.
        mOrderDetailPresenter.load(getIntent().getStringExtra("order_id"));
        // Fetches the about data whose tel showAbout uses to rebuild the menu dialog.
        aboutPresenter.getAbout();
    }

    @Override
    protected void configViews() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter is handed mOrderDriverBeans, which resultLeft later refills in place rather
        // than replacing.
        mOrderDetailsAdapter = new OrderDetailsAdapter(mOrderDriverBeans);
        mRecyclerView.setAdapter(mOrderDetailsAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Inflated with no parent, so the adapter owns placement; the header comes first, then the
        // remark footer, then the payment footer, and that order sets their places in the list.
        mInflate = LayoutInflater.from(this).inflate(R.layout.header_order_detail, null);
        mOrderDetailsAdapter.addHeaderView(mInflate);
        mInflate1 = LayoutInflater.from(this).inflate(R.layout.footer_new_detail, null);
        mOrderDetailsAdapter.addFooterView(mInflate1);
        mTv_remark = (TextView) mInflate1.findViewById(R.id.tv_remark);
        mView = LayoutInflater.from(this).inflate(R.layout.footer_order_detail, null);
        mOrderDetailsAdapter.addFooterView(mView);
        mRelativeLayout = (RelativeLayout) mView.findViewById(R.id.relative_layouts);


        // Header and footer views are looked up once here and cached in fields, because resultLeft
        // and initStatus write to them on every load.
        tv_start_city = (TextView) mInflate.findViewById(R.id.tv_start_city);
        tv_end_city = (TextView) mInflate.findViewById(R.id.tv_end_city);
        tv_start_address = (TextView) mInflate.findViewById(R.id.tv_start_address);
        tv_end_address = (TextView) mInflate.findViewById(R.id.tv_end_address);
        tv_starting_mmdd = (TextView) mInflate.findViewById(R.id.tv_starting_mmdd);
        tv_starting_week = (TextView) mInflate.findViewById(R.id.tv_starting_week);
        tv_day = (TextView) mInflate.findViewById(R.id.tv_day);
        tv_destination_mmdd = (TextView) mInflate.findViewById(R.id.tv_destination_mmdd);
        tv_destination_week = (TextView) mInflate.findViewById(R.id.tv_destination_week);
        tv_link_man = (TextView) mInflate.findViewById(R.id.tv_link_man);
        order_num = (TextView) mInflate.findViewById(R.id.order_num);
        // Both the header and the payment footer have a view with id tv_status; tv_status2 is the
        // header's order status, while tv_status below is the footer's payment method.
        tv_status2 = (TextView) mInflate.findViewById(R.id.tv_status);
        tv_num = (TextView) mView.findViewById(R.id.tv_num);
        tv_status = (TextView) mView.findViewById(R.id.tv_status);
        tv_time = (TextView) mView.findViewById(R.id.tv_time);
        tv_price = (TextView) mView.findViewById(R.id.tv_price);
        mOrderDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item:
                        // mOrderDetailsBean stays null until the first successful load, so a tap
                        // before then does nothing.
                        if (mOrderDetailsBean != null) {
                            CarDetailsActivity.startActivity(OrderDetailActivity.this, mOrderDetailsBean.getData().getOrder_driver().get(position).getDriver_id());
                        }
                        break;
                    case R.id.comment:
                        // A driver entry whose status is not "7" opens BusCommentActivity for
                        // request code 2; status "7" shows the existing comment instead.
                        if (!mOrderDriverBeans.get(position).getStatus().equals("7")) {
                            toPay(position);
                        } else {
                            ShowBusCommentActivity.startActivity(mContext, mOrderDriverBeans.get(position).getDriver_order_id());
                        }

                        break;
                    case R.id.ll_money:
                        if (mOrderDetailsBean != null) {
                            MoneyDetailsAcivity.startActivity(mContext, mOrderDriverBeans.get(position).getDriver_order_id());
                        }
                        break;
                    case R.id.driver:
                        // The number is stored before asking for permission because, when asked,
                        // the call is placed later, in onRequestPermissionsResult.
                        mTel = mOrderDetailsBean.getData().getOrder_driver().get(position).getTel();
                        checkCallPermission();
                        break;
                    case R.id.location:
                        BusLocationActivity.startActivity(mContext, mOrderDriverBeans.get(position).getDriver_id());
                        break;
                }

            }
        });
    }

    /**
     * Both overloads open BusCommentActivity with request code 2, which onActivityResult answers
     * with a reload; this one takes the driver_order_id from the driver entry at the given
     * position.
     */
    private void toPay(int position) {
        Intent intent = new Intent(this, BusCommentActivity.class);
        intent.putExtra("id", mOrderDriverBeans.get(position).getDriver_order_id());
        startActivityForResult(intent, 2);
    }
    public void toPay( String id) {
        Intent intent = new Intent(this, BusCommentActivity.class);
        intent.putExtra("id", id);
        startActivityForResult(intent, 2);
    }
    private void checkCallPermission() {
        // The request code passed here is the one onRequestPermissionsResult checks; when the
        // permission is already held the callback dials straight away.
        PermissionUtil.checkAndRequestPermission(this, Manifest.permission.CALL_PHONE, REQUEST_CODE_ASK_PERMISSIONS, new PermissionUtil.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                callDriver();
            }
        });
    }

    /**
     * ACTION_CALL dials mTel directly with no confirmation, which is why CALL_PHONE must be held
     * first.
     */
    private void callDriver() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.CALL");
        Uri data = Uri.parse("tel:" + mTel);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // An empty grantResults array counts as a denial, as does any result other than
                // granted for the first permission.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callDriver();
                } else {
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger fills the three @Inject presenters here, so they exist before initDatas attaches
        // them.
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }
    private TextView  mTv_remark;
    private RelativeLayout mRelativeLayout;
    private TextView tv_start_city, tv_end_city, tv_start_address, tv_end_address, tv_starting_mmdd, tv_starting_week, tv_day;
    private TextView tv_destination_mmdd, tv_destination_week, tv_link_man, order_num, tv_status2;
    @Bind(R.id.btn_submit)
    TextView btn_submit;
    private TextView tv_num, tv_status, tv_time, tv_price;
    private View mInflate, mView;
    private View mInflate1;
    private OrderDetailsAdapter mOrderDetailsAdapter;
    /**
     * The last successful response; the item tap handlers read driver data from it.
     */
    private OrderDetailsBean mOrderDetailsBean;
    private ArrayList<OrderDetailsBean.DataBean.OrderDriverBean> mOrderDriverBeans = new ArrayList<>();
    private OrderDetailsBean.DataBean.OrderUserBean mOrder_user;
    /**
     * Phone number of the driver last tapped, kept until the permission flow decides whether to
     * call.
     */
    private String mTel;

    /**
     * Handles the answer to every load. Only a success code updates the screen and stops the
     * refresh spinner; a "暂无数据" message only tells the adapter that no more data will load, and
     * any other failure changes nothing.
     */
    @Override
    public void resultLeft(final OrderDetailsBean orderDetails) {
        if (orderDetails.code == Constant.SUCCESS_CODE) {
            mRelativeLayout.setVisibility(View.GONE);
            btn_submit.setVisibility(View.VISIBLE);
            String prepayment = orderDetails.getData().getOrder_user().getPrepayment();
            // Visibility is decided in steps, and later steps win: shown by default, then "1"
            // shows the button and "0" or "2" hides it, while other values leave it shown. For
            // example, prepayment "2" with status "5" is hidden first and then shown again with
            // the remaining-balance label.
            switch (prepayment) {
                case "1":
                    btn_submit.setVisibility(View.VISIBLE);
                    break;
                case "0":
                case "2":
                    btn_submit.setVisibility(View.GONE);
                    break;
            }
            if (orderDetails.getData().getOrder_user().getStatus().equals("5")){
                btn_submit.setVisibility(View.VISIBLE);
              btn_submit.setText("支付余款") ;
             }

            // The payment footer is only shown once the order has a payment method.
            if (orderDetails.getData().getOrder_user().getPay_method() == null) {
                mRelativeLayout.setVisibility(View.GONE);

            } else {
                mRelativeLayout.setVisibility(View.VISIBLE);

            }
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 1 marks a return from payment, which onActivityResult handles.
                    Intent intent = new Intent(OrderDetailActivity.this,BusPayActivity.class);
                    intent.putExtra("order_id",orderDetails.getData().getOrder_user().getId());
                    startActivityForResult(intent,1);
                }

            });

            mOrderDetailsBean = orderDetails;
            mOrder_user = orderDetails.getData().getOrder_user();
            order_num.setText(mOrder_user.getSN());
            initStatus(tv_status2, mOrder_user);
            mTv_remark.setText(mOrder_user.getRemark());
            tv_start_city.setText(mOrder_user.getDeparture_city());
            tv_end_city.setText(mOrder_user.getDestination_city());
            tv_start_address.setText(mOrder_user.getDeparture());
            tv_end_address.setText(mOrder_user.getDestination());
            tv_starting_mmdd.setText(Date_U.timets(mOrder_user.getDeparture_time()));
            tv_starting_week.setText(Date_U.changeweekOne(mOrder_user.getDeparture_time()) + " " + Date_U.times5(mOrder_user.getDeparture_time()));
            tv_day.setText(mOrder_user.getTotal_days() + "天");
            tv_destination_mmdd.setText(Date_U.timets(mOrder_user.getDestination_time()));
            tv_destination_week.setText(Date_U.changeweekOne(mOrder_user.getDestination_time()) + Date_U.times5(mOrder_user.getDestination_time()));
            // With no friend named on the order, the contact person's name and tel are shown
            // instead.
            if (mOrder_user.getFriend_name().isEmpty()) {
                tv_link_man.setText(orderDetails.getData().getContact().getRealname() + "  " + orderDetails.getData().getContact().getTel());
            } else {
                tv_link_man.setText(mOrder_user.getFriend_name() + "  " + mOrder_user.getFriend_tel());
            }
            if (mOrder_user.getTrade_no() != null) {
                tv_num.setText(mOrder_user.getTrade_no());
            }
            String pay_method = mOrder_user.getPay_method();

            // Codes "1" to "6" map to wallet, cash, credit, Alipay, WeChat Pay and UnionPay
            // labels; any other code keeps the footer's earlier text.
            if (pay_method != null) {
                if (pay_method.equals("1")) {
                    tv_status.setText("钱包(余额) ");
                } else if (pay_method.equals("2")) {
                    tv_status.setText("现金支付");
                } else if (pay_method.equals("3")) {
                    tv_status.setText("信用额度");
                } else if (pay_method.equals("4")) {
                    tv_status.setText("支付宝支付");
                } else if (pay_method.equals("5")) {
                    tv_status.setText("微信支付");
                } else if (pay_method.equals("6")) {
                    tv_status.setText("银联");
                }
            }

            // Null pay time or amount leaves the footer fields unchanged from their earlier
            // contents.
            if (mOrder_user.getPay_time() != null) {
                tv_time.setText(Date_U.time(mOrder_user.getPay_time()));
            }
            if (mOrder_user.getPay_amount() != null) {
                tv_price.setText("¥" + mOrder_user.getPay_amount());
            }
            // Clearing and refilling the same list the adapter holds, then notifying, makes the
            // rows match the new response with no duplicates from earlier loads.
            mOrderDriverBeans.clear();
            mOrderDriverBeans.addAll(orderDetails.getData().getOrder_driver());
            mOrderDetailsAdapter.notifyDataSetChanged();
            mSwipeRefreshLayout.setRefreshing(false);

        } else if (orderDetails.msg.equals("暂无数据")) {
            mOrderDetailsAdapter.notifyDataSetChanged();
            mOrderDetailsAdapter.loadMoreEnd();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns cause a reload; a cancelled payment or comment leaves the screen
        // as it is.
        if(resultCode==RESULT_OK){
            if(requestCode==1){
                mOrderDetailPresenter.load(getIntent().getStringExtra("order_id"));
                flag=true;
                // mOrder_user here is whatever resultLeft last stored. If its status parses above
                // 2, the comment screen opens for the first driver entry; for example, status "5"
                // gives 5 > 2, so driver 0's order is opened with request code 2.
                if(mOrder_user.getStatus()!=null&&Integer.parseInt(mOrder_user.getStatus())>2){
                    Intent intent = new Intent(this,BusCommentActivity.class);
                    intent.putExtra("id", mOrderDriverBeans.get(0).getDriver_order_id());
                    startActivityForResult(intent, 2);
                }
            }else if(requestCode==2){
                mOrderDetailPresenter.load(getIntent().getStringExtra("order_id"));

            }
        }
    }

    /**
     * 订单状态 : 0已取消 1待确认 2已派单 3已接客 4已到达起点 5待支付 6已支付 7乘客已评价 8司机取消订单 9线上支付 10司机已评价 11已到达终点
     */
    private void initStatus(TextView tv_status2, OrderDetailsBean.DataBean.OrderUserBean order_user) {
        // Status strings not listed below leave the label's earlier text and colour unchanged.
        switch (order_user.getStatus()) {

            case "1":
                tv_status2.setText("待确认");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.main_color));
                break;
            case "0":
                tv_status2.setText("已取消");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.c_21_b));
                break;
            case "2":
                tv_status2.setText("已派单");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.main_color));
                break;
            case "3":
                tv_status2.setText("已接客");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.f_c_2));
                break;
            case "4":
                tv_status2.setText("已到达起点");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.f_c_2));
                break;
            case "5":
                tv_status2.setText("待支付");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.f_c_2));
                break;
            case "6":
                tv_status2.setText("已支付");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case "7":
                tv_status2.setText("乘客已评价");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.red));
                // Status "7" also hides the more menu.
                iv_more.setVisibility(View.GONE);
                break;
            case "8":
                tv_status2.setText("司机取消订单");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.c_21_b));

                break;
            case "9":
                tv_status2.setText("线上支付");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case "10":
                tv_status2.setText("司机已评价");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case "11":
                tv_status2.setText("已到达终点");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.f_c_2));
                break;

        }
    }

    /**
     * The screen showing this order reloads itself; otherwise a new detail screen opens for the
     * event's order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BusPayEvent(Socket201Event event) {
        String order_id = getIntent().getStringExtra("order_id");
        if (order_id != null) {
            if (event.getOrder_id().equals(order_id)) {
                onRefresh();
            } else {
                OrderDetailActivity.startActivity(this, event.getOrder_id());
            }
        } else {
            OrderDetailActivity.startActivity(this, event.getOrder_id());
        }
    }

    /**
     * Updates one driver's status in place without a reload when the event is for this order; an
     * event for another order only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BusPayEvent(Socket202Event event) {
        String order_id = getIntent().getStringExtra("order_id");
        if (order_id != null) {
            if (event.getOrder_id().equals(order_id)) {
                String driver_order_id = event.getDriver_order_id();
                int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                // Only the first entry with a matching driver_order_id is updated, and if none
                // matches nothing happens.
                for (int i = 0; i < mOrderDriverBeans.size(); i++) {
                    if (mOrderDriverBeans.get(i).getDriver_order_id().equals(driver_order_id)) {
                        mOrderDriverBeans.get(i).setStatus(event.getStatus());
                        // adapter position is offset by one for the header view
                        if((i + 1)>=firstVisibleItemPosition&&(i + 1)<=lastVisibleItemPosition){
                            mOrderDetailsAdapter.notifyItemChanged(i + 1);
                        }
                        return;
                    }
                }
            } else {
                ToastUtils.showLongToast("司机状态变更");
            }
        } else {
            OrderDetailActivity.startActivity(this, event.getOrder_id());
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes each registration made in initDatas.
        super.onDestroy();
        AppActionManager.getInstance().remove(this);
        EventBus.getDefault().unregister(this);
        mOrderDetailPresenter.detachView();
        aboutPresenter.detachView();
        mCancelBusOrderPresenter.detachView();
    }

    @Override
    public void onRefresh() {
        // Shared by pull-to-refresh and Socket201Event; resultLeft clears the spinner only when
        // the load succeeds.
        mOrderDetailPresenter.load(getIntent().getStringExtra("order_id"));
    }

    private OrderDialog mMainMenuDialog;

    @Override
    public void showAbout(AboutUsBean bean) {
        if (bean.code == Constant.SUCCESS_CODE) {
            AboutUsBean.DataBean data = bean.getData();
            // Replaces any menu dialog built on an earlier tap, so later taps use the tel from
            // this response.
            mMainMenuDialog = new OrderDialog(OrderDetailActivity.this, 2, getIntent().getStringExtra("order_id"), "1", data.getTel());
        }
    }

    @Override
    public void showUpdate(AppUpDataEntity bean) {

    }

    @Override
    public void showBusCancelOrderResult(BaseBean bean) {
        // Closes the progress dialog opened in cancelBusOrderTask and shows the server message
        // whether or not the cancel worked.
        dissmissDialog();
        ToastUtils.showLongToast(bean.msg);
        if (bean.code == Constant.SUCCESS_CODE) {
            // On success, RESULT_OK tells a caller that used the request-code start that the order
            // was cancelled.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Every registered detail screen receives this event; only the one showing the chosen order
     * cancels it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelOrderEvent(CancelBusOrderEvent event) {
        if (event.getOrder_id().equals(getIntent().getStringExtra("order_id"))) {
            cancelBusOrderTask();
        }
    }

    private void cancelBusOrderTask() {
        // The progress dialog stays up until showBusCancelOrderResult dismisses it.
        showDialog();
        mCancelBusOrderPresenter.cancelBusOrder(getIntent().getStringExtra("order_id"));
    }
}
