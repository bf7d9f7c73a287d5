/*
 * Lets the user top up an amount by choosing Alipay or WeChat Pay and starting that payment. A
 * checkbox tap switches the method only when the matching app is installed. Submit hands the
 * amount and method code to the injected presenter, and the presenter's result callback starts the
 * payment from the server response. Alipay's outcome comes back through a Handler and WeChat's
 * through a PaySuccessEvent on EventBus, and both end in paySuccess, which sets RESULT_OK and
 * closes the screen.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.MWeChatPay;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.PayBean;
import tech.ixnelin.taxi.user.bean.support.PaySuccessEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.bus.bean.TopupBean;
import tech.ixnelin.taxi.user.ui.contract.TopupContract;
import tech.ixnelin.taxi.user.ui.presenter.TopupPresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.CheckBoxWidget;

import util.alipay.PayResult;

public class TopupActivity extends BaseActivity implements TopupContract.View {


    @Bind(R.id.tv_price)
    EditText mTvPrice;

    @Bind(R.id.check_box)
    CheckBoxWidget mCheckBox;

    @Bind(R.id.check_box_2)
    CheckBoxWidget mCheckBox2;

    @Inject
    TopupPresenter mTopupPresenter;


    private int code = 2;//2是微信 1是支付宝
    /**
     * Method code captured at submit time; result reads this and not code, so a checkbox tapped
     * after submitting does not change which payment is launched.
     */
    private int code2 = 2;

    /**
     * Starts the screen from any context without extras.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, TopupActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("支付");
        // Preselects the WeChat checkbox so the UI matches the initial code of 2.
        mCheckBox.setSelected(true);


    }

    @Override
    protected void initDatas() {
        mTopupPresenter.attachView(this);

    }

    @Override
    protected void configViews() {
        // Registration lets evaluateEvent receive PaySuccessEvent, which is the only way a WeChat
        // payment finishes this screen; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        initPay();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with attachView in initDatas.
        mTopupPresenter.detachView();

    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }


    @OnClick({R.id.check_box_2, R.id.check_box, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_box_2:
                // Without the Alipay app a toast is shown and both the selection and code stay as
                // they were.
                if (!isAppInstalled(this, "com.eg.android.AlipayGphone")) {
                    ToastUtils.showSingleToast("支付宝未安装!");
                    return;
                } else {
                    code = 1;
                    mCheckBox.setSelected(false);
                    mCheckBox2.setSelected(true);
                }
                break;

            case R.id.check_box:  //微信
                // Same rule for WeChat: the switch happens only when its app is installed.
                if (!isAppInstalled(this, "com.tencent.mm")) {
                    ToastUtils.showSingleToast("请安装最新版微信客户端!");
                    return;
                } else {
                    code = 2;
                    mCheckBox.setSelected(true);
                    mCheckBox2.setSelected(false);
                }
                break;


            case R.id.btn_submit:
                try {
                    // Input "12.5" passes both checks and sends "12.5" with code "2" when WeChat
                    // is selected; empty text, "0" or "-3" are skipped silently, and text such as
                    // "." that parseDouble rejects lands in the catch, so no request is made.
                    if (mTvPrice.getText().length() > 0 && Double.parseDouble(mTvPrice.getText().toString()) > 0) {
                        mTopupPresenter.load(mTvPrice.getText().toString(), String.valueOf(code), null);
                        // Set only after a valid amount was sent, so result uses the method chosen
                        // for this request.
                        code2 = code;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false; any returned info means true.
     */
    public boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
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


    @Override
    public void result(TopupBean bean) {
        // Responses with any other code are ignored; code2 picks the payment path because it holds
        // the method sent with the request.
        if (bean.code == Constant.SUCCESS_CODE) {
            switch (code2) {
                case 1:  //支付宝
                    final String alipayString = bean.getData().getAlipay();
                    Runnable payRunnable = new Runnable() {  //这里注意要放在子线程
                        @Override
                        public void run() {
                            // PayTask.pay returns only with the finished result string, so it runs
                            // on this new thread and passes the string to mHandler under what = 1.
                            PayTask alipay = new PayTask(TopupActivity.this);
                            String result = alipay.pay(alipayString, true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;

                case 2:  //微信

                    // WeChat's outcome does not return here; it arrives later as a PaySuccessEvent
                    // handled by evaluateEvent.
                    weChatPay(bean.getData().getWxpay());
                    break;

                default:
                    break;

            }
        }

    }

    private MWeChatPay mWeChatPay;

    /**
     * mWeChatPay is created only here, so this must run before result can reach weChatPay.
     */
    private void initPay() {
        mWeChatPay = new MWeChatPay(this, "WECHAT_APP_ID");
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    /**
     * Shared end point of both payment paths: an empty intent with RESULT_OK, a toast, then the
     * activity closes.
     */
    private void paySuccess() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        ToastUtils.showLongToast("充值成功");
        finish();
    }


    private void weChatPay(PayBean.WxpayBean wxpay) {
        String appid = wxpay.getAppid();
        String partnerid = wxpay.getPartnerid();
        String packageValue = wxpay.getPackageX();
        String noncestr = wxpay.getNoncestr();
        String prepayid = wxpay.getPrepayid();
        String timestamp = wxpay.getTimestamp();
        String sign = wxpay.getSign();
        // prepayid goes third and packageValue sixth, unlike the getter order above; a false
        // return means the request was not sent, and only a toast reports it.
        boolean isRequest = mWeChatPay.pay(appid, partnerid, prepayid, noncestr, timestamp, packageValue, sign);
        if (!isRequest) {
            ToastUtils.showSingleToast("发起请求失败");
        }
    }

    //支付宝返回码
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Runs on the thread whose Looper the handler took when the activity was built, not on the
        // payment thread, so the toasts and paySuccess happen there; only what = 1 is handled.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult alipayResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    alipayResult.getResult();
                    String resultStatus = alipayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(TopupActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        paySuccess();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(TopupActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(TopupActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 微信支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evaluateEvent(PaySuccessEvent payWeChat) {
        // Delivered on the main thread and the event's content is never read: any PaySuccessEvent
        // posted while this screen is registered finishes it as a successful top-up.
        paySuccess();
    }
}
