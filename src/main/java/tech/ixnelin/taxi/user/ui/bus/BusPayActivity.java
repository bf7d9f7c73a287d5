/*
 * Shows the amount due for one order, lets the user pick a payment method and hands off to Alipay
 * or WeChat Pay. configViews reads the order id from the intent and asks BusPayPresenter for the
 * fee and methods, which arrive in resultLeft and fill the list; tapping an available method
 * updates code. Submit sends the order id and code to BusPayStatusPresenter, and resultPay either
 * closes the screen or starts the chosen payment. The activity finishes with RESULT_OK on a server
 * success message, an Alipay 9000 status through mHandler, or a PaySuccessEvent; onDestroy
 * releases the bus registration and both presenter views.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.MWeChatPay;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.BusPayBean;
import tech.ixnelin.taxi.user.bean.BusPaysBean;
import tech.ixnelin.taxi.user.bean.support.PaySuccessEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.bus.adapter.BusPayRecycleViewAdapter;
import tech.ixnelin.taxi.user.ui.bus.bean.event.Socket201Event;
import tech.ixnelin.taxi.user.ui.bus.util.AppActionManager;
import tech.ixnelin.taxi.user.ui.contract.BusPayContract;
import tech.ixnelin.taxi.user.ui.contract.BusPayStatusContract;
import tech.ixnelin.taxi.user.ui.presenter.BusPayPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusPayStatusPresenter;
import tech.ixnelin.taxi.user.utils.NumberUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;

import util.alipay.PayResult;

public class BusPayActivity extends BaseActivity implements BusPayContract.View, BusPayStatusContract.View {

    @Bind(R.id.btn_submit)
    TextView btn_submit;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Inject
    BusPayPresenter mBusPayPresenter;
    @Inject
    BusPayStatusPresenter mBusPayStatusPresenter;

    private BusPayRecycleViewAdapter mBusPayRecycleViewAdapter;
    private ArrayList<BusPayBean.DataBean.PayMethodBean> mPayMethodBeans = new ArrayList<>();

    private BusPayBean.DataBean mData;

    /**
     * Index of the last selected row, used to clear that row's check box when another row is
     * picked; starts at 0.
     */
    private int mPosition = 0;

    /**
     * Payment method code sent on submit; stays credit until the user taps an available method.
     * resultPay only starts a client payment for alipay and wxpay.
     */
    private String code = "credit";

    /**
     * Order id read from the intent and replaced when a Socket201Event arrives, so a later submit
     * uses the newest id.
     */
    private String mOrder_id;

    private MWeChatPay mWeChatPay;

    /**
     * The id travels as the order_id extra, which configViews reads back.
     */
    public static void startActivity(Context context, String order_id) {
        Intent intent = new Intent(context, BusPayActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_pay;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("支付费用");
    }

    @Override
    protected void initDatas() {
        // These registrations pair with the remove and unregister calls in onDestroy.
        AppActionManager.getInstance().add(this);
        EventBus.getDefault().register(this);
        initPay();
    }

    @Override
    protected void configViews() {
        mBusPayPresenter.attachView(this);
        mBusPayStatusPresenter.attachView(this);
        mOrder_id = getIntent().getStringExtra("order_id");
        // Without an order id nothing is loaded, so the list stays empty and only an error toast
        // appears.
        if (mOrder_id != null) {
            mBusPayPresenter.load(mOrder_id);
        } else {
            ToastUtils.showLongToast("ERR");
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mBusPayRecycleViewAdapter = new BusPayRecycleViewAdapter(mPayMethodBeans);
        mRecyclerView.setAdapter(mBusPayRecycleViewAdapter);

        mBusPayRecycleViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mData is assigned in resultLeft, so a tap relies on the method list having
                // loaded; position indexes both mData's method list and mPayMethodBeans, which
                // hold the same items in the same order.
                if (!mData.getPay_method().get(position).isPay_available()) {
                    ToastUtils.showLongToast("此订单暂不支持该类型支付");
                } else {
                    // findViewByPosition returns null when the previous row is not on screen, so
                    // its check box is only cleared if it is still shown.
                    View childAt = linearLayoutManager.findViewByPosition(mPosition);
                    if (childAt != null) {
                        childAt.findViewById(R.id.check_box).setSelected(false);
                    }
                    view.findViewById(R.id.check_box).setSelected(true);
                    mPosition = position;
                    // Example: tapping row 1 after row 0 clears row 0's box, sets row 1's, makes
                    // mPosition 1 and takes row 1's code.
                    code = mPayMethodBeans.get(position).getCodeX();
                }
            }


        });


    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Sends the currently selected code, which is the default credit if no row was
                // tapped.
                mBusPayStatusPresenter.load(mOrder_id, code);
                break;
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void resultLeft(BusPayBean bean) {
        // Responses whose code isn't SUCCESS_CODE are ignored, leaving the price and list as they
        // were.
        if (bean.code == Constant.SUCCESS_CODE) {
            mData = bean.getData();
            tv_price.setText(NumberUtils.subZeroAndDot(mData.getFee()));
            // Clearing before refilling keeps a repeated load from duplicating methods;
            // notifyDataSetChanged is needed because the adapter wraps this same list instance.
            mPayMethodBeans.clear();
            mPayMethodBeans.addAll(mData.getPay_method());
            mBusPayRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void resultPay(BusPaysBean bean) {
        if (bean.code == Constant.SUCCESS_CODE) {
            // A "支付成功" message from the server means no client payment is needed, so the screen
            // closes with RESULT_OK.
            if (bean.msg.equals("支付成功")) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                this.finish();
            }
            // The selected code picks the client SDK; any other value, such as credit, starts
            // nothing here.
            switch (code) {
                case "alipay":
                    // An empty Alipay order string starts no payment and shows nothing.
                    if (!bean.getData().getAlipay().isEmpty()) {
                        final String alipayString = bean.getData().getAlipay();

                        // The Alipay SDK call blocks, so it runs off the main thread
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(BusPayActivity.this);
                                String result = alipay.pay(alipayString, true);
                                // The result string goes to mHandler as message 1 so that it is
                                // parsed and the toast shown on the thread that created the
                                // handler.
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    break;

                case "wxpay":
                    weChatPay(bean.getData().getWxpay());
                    break;

            }
        } else {
            ToastUtils.showLongToast(bean.msg);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BusPayEvent(Socket201Event event) {
        // Only the stored id changes; nothing is reloaded, so the fee and method list shown stay
        // from the earlier load.
        mOrder_id = event.getOrder_id();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1: {
                    // PayResult parses the raw string; the getResult value is discarded and only
                    // the status is checked.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 shows a success toast and closes with RESULT_OK; 8000 only shows
                    // a "支付结果确认中" notice and keeps the screen open; any other status is silent.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BusPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        BusPayActivity.this.finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(BusPayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initDatas and configViews.
        AppActionManager.getInstance().remove(this);
        EventBus.getDefault().unregister(this);
        mBusPayPresenter.detachView();
        mBusPayStatusPresenter.detachView();
    }

    private void initPay() {
        // Creates the WeChat payment helper that weChatPay calls.
        mWeChatPay = new MWeChatPay(this, "YOUR_WECHAT_APP_ID");
    }

    private void weChatPay(BusPaysBean.DataBean.WxpayBean wxPay) {
        String appId = wxPay.getAppid();
        String partnerId = wxPay.getPartnerid();
        String packageValue = wxPay.getPackageX();
        String nonceStr = wxPay.getNoncestr();
        String prepayId = wxPay.getPrepayid();
        String timeStamp = String.valueOf(wxPay.getTimestamp());
        String sign = wxPay.getSign();
        // Each wxpay field from the server is passed through unchanged apart from the timestamp,
        // which becomes a string; the argument order puts prepayId before nonceStr and
        // packageValue after timeStamp.
        boolean isReq = mWeChatPay.pay(appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign);

        // A false return means the request was not sent, and only then is a toast shown.
        if (!isReq) {
            ToastUtils.showSingleToast("发起请求失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evaluateEvent(PaySuccessEvent event) {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        this.finish();
    }

}
