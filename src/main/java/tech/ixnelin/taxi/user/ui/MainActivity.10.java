package tech.ixnelin.taxi.user.ui;

import android.content.pm.PackageManager;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.help.Inputtips;
import com.tools.SystemTools;
import com.tools.UsualTools;

import java.text.DecimalFormat;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.MALiPay;
import pay.MWeChatPay;
import tech.ixnelin.taxi.user.base.BaseMapActivity;
import tech.ixnelin.taxi.user.bean.GetChooseBean;
import tech.ixnelin.taxi.user.bean.GetChooseBeanSpecial;
import tech.ixnelin.taxi.user.bean.LoginBean;
import tech.ixnelin.taxi.user.bean.OrderDetailsBean;
import tech.ixnelin.taxi.user.bean.PayBean;
import tech.ixnelin.taxi.user.bean.PaySpecial;
import tech.ixnelin.taxi.user.bean.RegisterBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.bean.support.PaySuccessEvent;
import tech.ixnelin.taxi.user.bean.support.UserInfoEvent;
import tech.ixnelin.taxi.user.common.OnInputPwdTextWatchListener;
import tech.ixnelin.taxi.user.common.OnSocketCallBack;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.manager.CityManager;
import tech.ixnelin.taxi.user.manager.SocketManager;
import tech.ixnelin.taxi.user.ui.activity.MyCouponActivity;
import tech.ixnelin.taxi.user.ui.activity.WantAgentActivity;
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
import tech.ixnelin.taxi.user.ui.presenter.PayPresenter;
import tech.ixnelin.taxi.user.ui.presenter.RegisterPresenter;
import tech.ixnelin.taxi.user.ui.presenter.SignInPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UpdatePasswordPresenter;
import tech.ixnelin.taxi.user.utils.DialogUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialogUtils;

/**
 * Activity handling SMS-code sign-up or password reset, sign-in, and the order payment panel.
 * Presenters report back through the View callbacks below, always after a request started with
 * showDialog().
 */
public class MainActivity extends BaseMapActivity implements View.OnClickListener, CityManager.OnSelectCityListener,
        RegisterContract.View, GetCodeContract.View,
        SignInContract.View, CurrentOrderContract.View, MainContract.View, OnSocketCallBack,
        UpdatePasswordContract.View, CommonAddressContract.View, PayContract.View, MALiPay.PayCallback,
        OrderDetailsContract.View, EvaluateContract.View, Inputtips.InputtipsListener,
        AboutContract.View, ScheduleContract.View, BusPostContract.View, SpecialCarContract.View, BusVipPostContract.View, MainRemarkContract.View {
    //微信支付
    private MWeChatPay mWeChatPay;
    private String currentOrder;
    @Inject
    SignInPresenter signInPresenter;
    @Inject
    RegisterPresenter registerPresenter;
    @Inject
    PayPresenter payPresenter;
    @Bind(R.id.tv_wallet)
    TextView tvWallet;
    @Bind(R.id.post_btn)
    Button paySubmit;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_bus_linkman)
    TextView tv_bus_linkman;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.rl_balance)
    RelativeLayout rlBalance;
    @Bind(R.id.cb_balance)
    ImageView cbBalance;
    @Bind(R.id.cb_wechat)
    ImageView cbWechat;
    @Bind(R.id.cb_alipay)
    ImageView cbAlipay;

    RelativeLayout rlAlipay;
    RelativeLayout rlWechat;
    RelativeLayout rlCash;
    private OrderDetailsBean orderDetailsBean;
    private GetChooseBean getChooseBean;
    private GetChooseBeanSpecial getChooseBeanSpecial;

    @Inject
    SocketManager socketManager;
    @Inject
    UpdatePasswordPresenter updatePasswordPresenter;
    private String mPhoneman = null;
    private String num = null;
    // 1:注册 2:修改密码
    private int type = 1;

    /**
     * Password step that follows a verified SMS code. The field type decides whether the entered
     * password registers a new account or resets an existing one.
     */
    private void showInputPwdDialog(final String phone, final String code) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_pwd, null);
        CustomDialogUtils.showCustomViewDialog(this, view, true);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        final EditText etPassword = (EditText) view.findViewById(R.id.et_password);
        etPassword.addTextChangedListener(new OnInputPwdTextWatchListener(etPassword, tvSubmit));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                // Kept in fields so showRegisterResult and showUpdatePasswordResult can sign in
                // with the same phone and password without asking again.
                username = phone;
                password = getEditTextString(etPassword);
                //根据type执行注册或者是更新密码
                switch (type) {
                    case 1:
                        registerPresenter.getRegisterResult(phone, getEditTextString(etPassword), code,
                                "user", "1", "user", null, cityCode);
                        break;
                    case 2:
                        updatePasswordPresenter.updatePassword(phone, getEditTextString(etPassword), code);
                        break;
                }
            }
        });
    }

    @Override
    public void showCodeResult(BaseBean baseBean, String phone) {
        dissmissDialog();
        // Code 0 moves on to the SMS code dialog. Any other code switches to the login dialog for
        // the same phone without showing the server message.
        if (baseBean.code == 0) {
            CustomDialogUtils.hideDialog();
            showSendCodeDialog(phone);
            ToastUtils.showSingleToast(baseBean.msg);
        } else {
            CustomDialogUtils.hideDialog();
            showLoginDialog(phone);
        }
    }

    @Override
    public void showCheckCodeResult(BaseBean baseBean, String phone, String sms_code) {
        dissmissDialog();
        if (baseBean.code == 0) {
            CustomDialogUtils.hideDialog();
            // The verified sms_code is carried into the password dialog because both register and
            // updatePassword send it again.
            showInputPwdDialog(phone, sms_code);
        } else {
            ToastUtils.showSingleToast(baseBean.msg);
        }
    }

    @Override
    public void showUpdatePasswordResult(BaseBean baseBean) {
        dissmissDialog();
        if (baseBean.code == 0) {
            CustomDialogUtils.hideDialog();
            // After a password reset the user is signed in with the credentials captured in the
            // password dialog.
            signInPresenter.getSignInResult(username, password, SystemTools.getPhoneId());
        } else {
            ToastUtils.showSingleToast(baseBean.code);
        }
    }

    @Override
    public void showRegisterResult(RegisterBean registerBean) {
        dissmissDialog();
        if (registerBean.code == 0) {
            // A successful registration signs in straight away. On failure all dialogs are closed.
            signInPresenter.getSignInResult(username, password, SystemTools.getPhoneId());
        } else {
            dissmissDialog();
            CustomDialogUtils.hideDialog();
        }
    }


    @Override
    public void showSignInResult(LoginBean loginBean) {
        dissmissDialog();
        ToastUtils.showSingleToast(loginBean.msg);
        if (loginBean.code == 0) {
            CustomDialogUtils.hideDialog();
            // Concatenating with "" turns the numeric user_id into the String that saveUserInfo
            // takes. Realname and an empty fourth value are stored alongside.
            CacheManager.getInstance().saveUserInfo("" + loginBean.getData().getUser_id(), loginBean.getData().getUsername(),
                    loginBean.getData().getRealname(), "", loginBean.getData().getNickname());
            EventBus.getDefault().post(new UserInfoEvent());
            // The order check and the socket start only after the user info is cached and
            // UserInfoEvent is posted, and only when sign-in succeeded.
            currentOrderTask();
            getSocketManager().initSocket();

            //获取昵称电话
            if (CacheManager.getInstance().getNickName().isEmpty()) {
                mPhoneman = "未命名";
            } else {
                mPhoneman = CacheManager.getInstance().getNickName();
            }
            num = CacheManager.getInstance().getUsername();

            tv_bus_linkman.setText(mPhoneman + "(" + num + ")");
        }
    }

    private SocketManager getSocketManager() {
        return socketManager;
    }

    @Override
    public void showError() {
        dissmissDialog();
    }

    @Override
    public void complete() {
        dissmissDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 10001 dials tel once the permission is granted, so tel must be set before that
            // request. For 10002 a grant needs no further action here.
            case 10001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DialogUtils.takePhone(this, tel);
                } else {
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case 10002:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
        }
    }


    /**
     * Creates the WeChat helper before any payment can start. The payment options for currentOrder
     * arrive in showChooseResult.
     */
    private void initPay() {
        mWeChatPay = new MWeChatPay(this, "YOUR_WECHAT_APP_ID");
        showDialog();
        payPresenter.getChoose(CacheManager.getInstance().getUserId(), currentOrder);
    }

    /**
     * Reloads the order only when WantAgentActivity.instance is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(PaySuccessEvent paySuccessEvent) {
        if (WantAgentActivity.instance == null) {
            orderDetailsTask(currentOrder, "1");
        }
    }

    private float endMoney = 0.0f;
    private float amount = 0.0f;
    private float balance = 0.0f;
    private float coupon = 0.0f;


    /**
     * These codes are also what post_btn sends to the server as the pay type string.
     */
    private int payType = 1;                // 1:支付宝  2:微信  6:余额
    /**
     * Saved before opening the coupon screen.
     */
    private int currentPayType = 1;

    @Override
    public void showPayResultSpecial(PaySpecial payBean) {
    }


    private String tel;
    private String username, password;

    private void weChatPay(PayBean.WxpayBean weChatPayResultBean) {
        String appid = weChatPayResultBean.getAppid();
        String partnerid = weChatPayResultBean.getPartnerid();
        String packageValue = weChatPayResultBean.getPackageX();
        String noncestr = weChatPayResultBean.getNoncestr();
        String prepayid = weChatPayResultBean.getPrepayid();
        String timestamp = weChatPayResultBean.getTimestamp();
        String sign = weChatPayResultBean.getSign();
        // False means the WeChat request was not sent at all, and only a toast follows.
        boolean isRequest = mWeChatPay.pay(appid, partnerid, prepayid, noncestr, timestamp, packageValue, sign);
        if (!isRequest) {
            ToastUtils.showSingleToast("发起请求失败");
        }
    }

    @Override
    public void onPaySuccess() {
        UsualTools.showShortToast(this, "支付成功");

    }

    @Override
    public void onPayWaiting() {
        ToastUtils.showSingleToast("等待确认");
    }

    @Override
    public void onPayFail(String message) {
        ToastUtils.showSingleToast("支付失败" + message);
    }

    @Override
    public void showPayResult(PayBean payResult) {
        dissmissDialog();
        ToastUtils.showSingleToast(payResult.msg);
        if (payResult.code == 0) {
            // When nothing is left to pay after coupon and balance, no payment client is opened
            // and the order details are fetched at once.
            if (endMoney <= 0) {
                orderDetailsTask(currentOrder, "1");
            } else {
                switch (payType) {
                    case 1:
                        final String alipayString = payResult.getData().getAlipay();
                        // PayTask.pay blocks until the Alipay flow ends, so it runs on a worker
                        // thread. Its result reaches mHandler as a Message with what 1.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(MainActivity.this);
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
                    case 2:
                        weChatPay(payResult.getData().getWxpay());
                        break;
                    case 6:
                        orderDetailsTask(currentOrder, "1");
                        break;
                }
            }
        }
    }

    @Override
    public void showChooseResult(GetChooseBean getChooseBean) {
        dissmissDialog();
        if (getChooseBean.code == 0) {
            this.getChooseBean = getChooseBean;
            getEndMoney();
        }

    }

    @Override
    public void showChooseResultSpecial(GetChooseBeanSpecial getChooseBeanSpecial) {
        dissmissDialog();
        if (getChooseBeanSpecial.code == 0) {
            this.getChooseBeanSpecial = getChooseBeanSpecial;
            getEndMoneySpecial();
        }
    }

    /**
     * Shows or hides each payment row from the flags returned for the order, where 1 means the row
     * is offered. The balance row is always shown when pay_type is present.
     */
    private void getEndMoneySpecial() {
        if (getChooseBeanSpecial != null) {
            if (getChooseBeanSpecial.getData().getPay_type() != null) {
                if (getChooseBeanSpecial.getData().getPay_type().getAlipay() == 1) {
                    rlAlipay.setVisibility(View.VISIBLE);
                } else {
                    rlAlipay.setVisibility(View.GONE);
                }
                if (getChooseBeanSpecial.getData().getPay_type().getWxpay() == 1) {
                    rlWechat.setVisibility(View.VISIBLE);
                } else {
                    rlWechat.setVisibility(View.GONE);
                }
                if (getChooseBeanSpecial.getData().getPay_type().getCashpay() == 1) {
                    rlCash.setVisibility(View.VISIBLE);
                } else {
                    rlCash.setVisibility(View.GONE);
                }
                rlBalance.setVisibility(View.VISIBLE);
            }
            // The server may return the literal string "null" for user_amount, so it is treated
            // like a missing value.
            if (getChooseBeanSpecial.getData().getUser_amount() != null && !getChooseBeanSpecial.getData().getUser_amount().equals("null")) {
                tvWallet.setText("[￥" + getChooseBeanSpecial.getData().getUser_amount() + "]");
                tvAmount.setText(getChooseBeanSpecial.getData().getOrder_amount());
            }
        }
    }

    @Override
    public void showOrderDetailsResult(OrderDetailsBean orderDetailsResult) {
        dissmissDialog();
        if (orderDetailsResult.code == 0) {
            orderDetailsBean = orderDetailsResult;
            payComplete(null);
        } else {
            orderDetailsBean = null;
        }
    }

    /**
     * Works out the coupon, the balance deduction and the default pay type, then writes the submit
     * label. Float.parseFloat throws on a non-numeric amount. Example: order_amount 30, coupon 10,
     * pure_fee 8 and user_amount 50. The coupon is capped to 8, the balance covers 22, payType
     * becomes 6 and the button reads "余额支付22.00元".
     */
    private void getEndMoney() {
        if (getChooseBean != null) {
            if (getChooseBean.getData().getUser_amount() != null && !getChooseBean.getData().getUser_amount().equals("null")) {
                tvWallet.setText("[￥" + getChooseBean.getData().getUser_amount() + "]");
                tvAmount.setText(getChooseBean.getData().getOrder_amount());
                amount = Float.parseFloat(getChooseBean.getData().getOrder_amount());

                // Only the first coupon in the list is used.
                if (getChooseBean.getData().getCoupon().size() > 0) {
                    // An empty coupon amount leaves coupon and the tvCoupon tag as they were.
                    if (!getChooseBean.getData().getCoupon().get(0).getAmount().equals("")) {
                        // The discount never exceeds pure_fee. A larger coupon shows and deducts
                        // pure_fee instead.
                        if (Float.parseFloat(getChooseBean.getData().getCoupon().get(0).getAmount()) >
                                Float.parseFloat(getChooseBean.getData().getPure_fee())) {
                            tvCoupon.setText(getChooseBean.getData().getPure_fee() + "元>");
                            tvCoupon.setTag(getChooseBean.getData().getCoupon().get(0).getId());
                            coupon = Float.parseFloat(getChooseBean.getData().getPure_fee());
                        } else {
                            tvCoupon.setText(getChooseBean.getData().getCoupon().get(0).getAmount() + "元>");
                            tvCoupon.setTag(getChooseBean.getData().getCoupon().get(0).getId());
                            coupon = Float.parseFloat(getChooseBean.getData().getCoupon().get(0).getAmount());
                        }
                    }
                } else {
                    tvCoupon.setText("0元>");
                    tvCoupon.setTag(null);
                    coupon = 0.0f;
                }

                balance = Float.parseFloat(getChooseBean.getData().getUser_amount());

                // When the balance covers the remainder, balance pays and balance is trimmed to
                // exactly amount minus coupon. When it does not, Alipay becomes the default and
                // the balance row cannot be selected.
                if (coupon <= amount) {
                    if (balance >= amount - coupon) {
                        DecimalFormat myformat = new DecimalFormat("0.00");
                        String str = myformat.format(amount - coupon);
                        tvBalance.setText("-" + str + "元");
                        tvBalance.setTextColor(getResources().getColor(R.color.common_text_yellow));
                        tvBalance.setTextSize(16f);
                        balance = amount - coupon;
                        resetPayType();
                        payType = 6;
                        cbBalance.setImageResource(R.drawable.btn_selected_circle);
                        cbBalance.setVisibility(View.VISIBLE);
                        rlBalance.setClickable(true);
                    } else {
                        tvBalance.setText("-" + getChooseBean.getData().getUser_amount() + "元");
                        balance = Float.parseFloat(getChooseBean.getData().getUser_amount());
                        tvBalance.setText("当前余额不足");
                        tvBalance.setTextColor(getResources().getColor(R.color.hint_text_color));
                        tvBalance.setTextSize(13f);
                        resetPayType();
                        payType = 1;
                        cbAlipay.setImageResource(R.drawable.btn_selected_circle);
                        cbBalance.setVisibility(View.GONE);
                        rlBalance.setClickable(false);
                    }
                } else {
                    tvBalance.setText("-0元");
                    tvBalance.setTextColor(getResources().getColor(R.color.common_text_yellow));
                    tvBalance.setTextSize(16f);
                    balance = 0.0f;
                    resetPayType();
                    payType = 6;
                    cbBalance.setImageResource(R.drawable.btn_selected_circle);
                    cbBalance.setVisibility(View.VISIBLE);
                    rlBalance.setClickable(true);
                }
            } else {
                tvBalance.setText("-0元");
                tvBalance.setTextColor(getResources().getColor(R.color.common_text_yellow));
                tvBalance.setTextSize(16f);
                balance = 0.0f;
            }
        }
        // Every pay type gives the same endMoney, and payType only picks the label. Any other
        // payType leaves endMoney unchanged and the label empty.
        String payTypeString = "";
        switch (payType) {
            case 1:
                endMoney = amount - coupon;
                payTypeString = "支付宝支付";
                break;
            case 2:
                endMoney = amount - coupon;
                payTypeString = "微信支付";
                break;
            case 6:
                endMoney = amount - coupon;
                payTypeString = "余额支付";
                break;
        }

        // A negative remainder is shown as 0元 instead of a negative price.
        if (endMoney < 0) {
            paySubmit.setText(payTypeString + "0元");
        } else {
            DecimalFormat myformat = new DecimalFormat("0.00");
            String str = myformat.format(endMoney);
            paySubmit.setText(payTypeString + str + "元");
        }
    }


    @OnClick({R.id.rl_alipay, R.id.rl_wechat, R.id.rl_balance, R.id.rl_coupon, R.id.post_btn,
            R.id.title_cancel})
    public void onPayClick(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                // Alipay can only be chosen when the Alipay client package is installed.
                if (!isAppInstalled(this, "com.eg.android.AlipayGphone")) {
                    ToastUtils.showSingleToast("支付宝未安装!");
                    return;
                }
                // getEndMoney runs first because it may reassign payType. The tapped choice is set
                // after it so that it wins.
                getEndMoney();
                payType = 1;
                resetPayType();
                cbAlipay.setImageResource(R.drawable.btn_selected_circle);
                endMoney = amount - coupon;
                if (endMoney < 0) {
                    paySubmit.setText("支付宝支付0元");
                } else {
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    String str = myformat.format(endMoney);
                    paySubmit.setText("支付宝支付" + str + "元");
                }
                break;
            case R.id.rl_wechat:
                // WeChat can only be chosen when the WeChat client package is installed.
                if (!isAppInstalled(this, "com.tencent.mm")) {
                    ToastUtils.showSingleToast("请安装最新版微信客户端!");
                    return;
                }
                getEndMoney();
                payType = 2;
                resetPayType();
                cbWechat.setImageResource(R.drawable.btn_selected_circle);
                endMoney = amount - coupon;
                if (endMoney < 0) {
                    paySubmit.setText("微信支付0元");
                } else {
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    String str = myformat.format(endMoney);
                    paySubmit.setText("微信支付" + str + "元");
                }
                break;

            case R.id.rl_balance:
                getEndMoney();
                payType = 6;
                resetPayType();
                cbBalance.setImageResource(R.drawable.btn_selected_circle);
                endMoney = amount - coupon;
                if (endMoney < 0) {
                    paySubmit.setText("余额支付0元");
                } else {
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    String str = myformat.format(endMoney);
                    paySubmit.setText("余额支付" + str + "元");
                }
                break;

            case R.id.rl_coupon:
                currentPayType = payType;
                MyCouponActivity.startActivity(this);
                break;
            case R.id.post_btn:
                showDialog();
                // The coupon id comes from the tvCoupon tag, which getEndMoney sets. It is sent as
                // null when no coupon applies.
                payPresenter.pay(currentOrder, "" + payType, tvCoupon.getTag() == null ? null : tvCoupon.getTag() + "");
                break;
        }
    }
}
