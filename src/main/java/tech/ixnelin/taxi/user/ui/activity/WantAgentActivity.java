/*
 * Shows the agent and partner signup page in a WebView, takes payment by Alipay or WeChat, and
 * shares a promotional link to QQ, Qzone or WeChat. The agentLevel extra is read again wherever
 * needed and decides the visible controls, the pay request type and the step after payment. A pay
 * click goes to ProxyPayPresenter; showProxyPayResult then starts an Alipay task on a worker
 * thread, reported back through mHandler, or a WeChat request. Success from mHandler or an
 * EventBus PaySuccessEvent ends in paySuccess.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alipay.sdk.app.PayTask;
import com.mob.MobSDK;
import com.tools.UsualTools;

import java.util.HashMap;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.MALiPay;
import pay.MWeChatPay;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.PayBean;
import tech.ixnelin.taxi.user.bean.ShareProxyBean;
import tech.ixnelin.taxi.user.bean.support.PartnerSuccessEvent;
import tech.ixnelin.taxi.user.bean.support.PaySuccessEvent;
import tech.ixnelin.taxi.user.bean.support.UserInfoEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.contract.ProxyPayContract;
import tech.ixnelin.taxi.user.ui.presenter.ProxyPayPresenter;
import tech.ixnelin.taxi.user.utils.LogUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.utils.UrlUtil;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialogUtils;

import util.alipay.PayResult;

public class WantAgentActivity extends BaseActivity implements View.OnClickListener, MALiPay.PayCallback, ProxyPayContract.View {


    /**
     * Filled by setupActivityComponent through DaggerMainComponent; it must be injected before
     * initDatas, which attaches this activity as the presenter's view.
     */
    @Inject
    ProxyPayPresenter proxyPresenter;
    public static String TAG = "WantAgentActivity";
    @Bind(R.id.rg_agent)
    RadioGroup rgAgent;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.webview)
    WebView webView;
    @Bind(R.id.rl_pay)
    RelativeLayout rlPay;
    @Bind(R.id.cb_alipay)
    ImageView cbAlipay;
    @Bind(R.id.cb_wechat)
    ImageView cbWechat;
    @Bind(R.id.btn_pay)
    Button paySubmit;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    /**
     * Set in configViews and reset to null in onDestroy, so it is non-null only between those two
     * calls.
     */
    public static WantAgentActivity instance = null;
    private String title;
    private String titleUrl;
    private String imageUrl;
    private String content;
    private ShareProxyBean bean;
    /**
     * Message code that platformActionListener sends to handler when a share fails.
     */
    private final int SHARE_ERROR=1;
    /**
     * 1 selects Alipay and 2 WeChat; showProxyPayResult branches on it, and onPayClick sends it to
     * the presenter as a string.
     */
    private int payType = 1;//支付宝支付
    private MWeChatPay mWeChatPay;

    /**
     * Every launch must supply both extras: configViews reads the data bean without a check, and
     * agentLevel is read again by the progress callback, the click handlers and paySuccess.
     */
    public static void startActivity(Context context, ShareProxyBean bean, int agentLevel) {
        Intent intent = new Intent(context, WantAgentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("agentLevel", agentLevel);
        bundle.putSerializable("data", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_agent;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.agent));
        // iv_more comes from the base activity; here it shows the share icon, and its click
        // reaches showShareDialog through onOtherClick.
        iv_more.setImageResource(R.drawable.btn_share);
        setRightMore();
    }

    @Override
    protected void initDatas() {
        proxyPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        instance = this;
        MobSDK.init(this);
        // Registered here and unregistered in onDestroy, so the PaySuccessEvent subscriber
        // receives events only while the activity exists.
        EventBus.getDefault().register(this);
        // The share fields are copied out once here; every share method reads them later.
        bean = (ShareProxyBean) getIntent().getExtras().getSerializable("data");
        title = bean.getData().getTitle();
        titleUrl = bean.getData().getUrl();
        imageUrl = bean.getData().getImg();
        content = bean.getData().getContent();

        webView.loadUrl("http:" + bean.getData().getUser_url());
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        //开启本地DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //开启应用缓存
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // The cache limit above is 1024 * 1024 * 8 = 8,388,608 bytes, and the files live under the
        // app's cache directory.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL and returning true keeps every link click inside this WebView rather
            // than handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // This runs after every finished load, including loads from the radio group:
                // levels 0 and 1 show the submit button, level 2 hides it, and any other level
                // leaves it as it is.
                if (newProgress == 100) {
                    switch (getIntent().getExtras().getInt("agentLevel", 0)) {
                        case 0:
                            btnSubmit.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            btnSubmit.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            btnSubmit.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        });

        // Switching choice swaps the button text, the page and the shown amount, 1 for agent and
        // 3000 for partner. The amount is display only; onPayClick picks the request type from the
        // checked button.
        rgAgent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_agent:
                        btnSubmit.setText(getResources().getString(R.string.agent_agent));
                        webView.loadUrl("http:" + bean.getData().getUser_url());
                        tvAmount.setText("1");
                        break;
                    case R.id.rb_partner:
                        btnSubmit.setText(getResources().getString(R.string.agent_partner));
                        webView.loadUrl("http:" + bean.getData().getPartner_url());
                        tvAmount.setText("3000");
                        break;
                }
            }
        });

        // Level 1 hides the choice and offers only the partner upgrade at 3000; level 2 hides both
        // the choice and the submit button, so the payment panel cannot be opened; level 0 keeps
        // the layout defaults.
        switch (getIntent().getExtras().getInt("agentLevel", 0)) {
            case 0:
                break;
            case 1:
                rgAgent.setVisibility(View.GONE);
                btnSubmit.setText("升级成为合伙人");
                setCenterTitle("代理商");
                tvAmount.setText("3000");
                break;
            case 2:
                rgAgent.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                setCenterTitle("合伙人");
                break;
        }
        // weChatPay relies on the helper built here.
        initPay();
    }

    /**
     * 监听支付成功的event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(PaySuccessEvent event) {
        // Lets a success announced over EventBus take the same follow-up path as an Alipay success
        // from mHandler.
        paySuccess();
    }

    /**
     * 支付后续操作
     */
    private void paySuccess() {
        // Level 0 users go on to IncomeActivity, while others broadcast PartnerSuccessEvent; both
        // paths finish this screen and then post UserInfoEvent so subscribers can refresh user
        // data.
        if (getIntent().getExtras().getInt("agentLevel", 0) == 0) {
            IncomeActivity.startActivity(this);
            finish();
        } else {
            EventBus.getDefault().post(new PartnerSuccessEvent());
            finish();
        }
        EventBus.getDefault().post(new UserInfoEvent());
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register in configViews; without it EventBus would keep delivering to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        instance = null;
    }

    @OnClick({R.id.btn_submit, R.id.iv_more, R.id.iv_pay_cancel})
    public void onOtherClick(View view) {
        // btn_submit opens the payment panel rlPay, iv_more opens the share dialog, and
        // iv_pay_cancel hides the panel again.
        switch (view.getId()) {
            case R.id.btn_submit:
                showToTopView(rlPay);
                break;
            case R.id.iv_more:
                showShareDialog();
                break;
            case R.id.iv_pay_cancel:
                hideToBottomView(rlPay);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the four share targets from the dialog built in showShareDialog; the dialog
        // closes after any click, whichever id matched.
        switch (view.getId()) {
            case R.id.ll_qq:
                shareQQ(ShareActivity.ShareType.SHARE_WEBPAGE);
                break;
            case R.id.ll_wechat:
                // Scene 0 shares to a WeChat chat and 1 to Moments.
                shareToWeChat(0);
                break;
            case R.id.ll_wechat_moments:
                shareToWeChat(1);
                break;
            case R.id.ll_zone:
                shareQzone(ShareActivity.ShareType.SHARE_WEBPAGE);
                break;
        }
        CustomDialogUtils.hideDialog();
    }

    /**
     * 支付方式选择后进行支付
     *
     * @param view 支付方式选择
     */
    @OnClick({R.id.btn_pay, R.id.rl_alipay, R.id.rl_wechat})
    public void onPayClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay://发起请求
                //普通旅客点按钮
                showDialog();
                // Level 0 sends request type "1" when the agent button is checked and "2"
                // otherwise; any other level always sends "2". payType goes as its string, so
                // WeChat sends "2". The dialog shown above closes in showProxyPayResult, showError
                // or complete.
                if (getIntent().getIntExtra("agentLevel", 0) == 0) {
                    //选择代理和合伙人的豆豆数会有不同
                    proxyPresenter.pay(rgAgent.getCheckedRadioButtonId() == R.id.rb_agent ? "1" : "2", payType + "", null);
                } else {//代理商点按钮
                    proxyPresenter.pay("2", payType + "", null);
                }
                break;
            case R.id.rl_alipay:
                // If the app is missing, only a toast appears: payType and the tick marks stay
                // unchanged.
                if (!isAppInstalled(this, "com.eg.android.AlipayGphone")) {
                    ToastUtils.showSingleToast("支付宝未安装!");
                    return;
                }
                // Both marks are cleared before the chosen one is ticked, so exactly one shows as
                // selected.
                resetPayType();
                payType = 1;
                cbAlipay.setImageResource(R.drawable.btn_selected_circle);
                break;
            case R.id.rl_wechat:
                if (!isAppInstalled(this, "com.tencent.mm")) {
                    ToastUtils.showSingleToast("请安装最新版微信客户端!");
                    return;
                }
                resetPayType();
                payType = 2;
                cbWechat.setImageResource(R.drawable.btn_selected_circle);
                break;
        }
    }

    private void initPay() {
        mWeChatPay = new MWeChatPay(this, "YOUR_WECHAT_APP_ID");
    }

    private void weChatPay(PayBean.WxpayBean wxpay) {
        String appid = wxpay.getAppid();
        String partnerid = wxpay.getPartnerid();
        String packageValue = wxpay.getPackageX();
        String noncestr = wxpay.getNoncestr();
        String prepayid = wxpay.getPrepayid();
        String timestamp = wxpay.getTimestamp();
        String sign = wxpay.getSign();
        // pay returns false when the request could not be sent, which only shows a toast; the
        // outcome of a sent request does not come back through this method.
        boolean isRequest = mWeChatPay.pay(appid, partnerid, prepayid, noncestr, timestamp, packageValue, sign);
        if (!isRequest)
            ToastUtils.showSingleToast("发起请求失败");
    }

    /**
     * 支付结果
     *
     * @param bean 中转类进行支付操作
     */
    @Override
    public void showProxyPayResult(final PayBean bean) {
        //进行支付操作
        dissmissDialog();
        // Only a success code starts payment; any other code just closes the dialog with no
        // message here.
        if (bean.code == Constant.SUCCESS_CODE) {
            switch (payType) {
                case 1:
                    final String alipayString = bean.getData().getAlipay();
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new
                            // thread and passes its result string to mHandler as message 1, to be
                            // read on the main thread.
                            PayTask alipay = new PayTask(WantAgentActivity.this);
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
                    weChatPay(bean.getData().getWxpay());
                    break;
            }
        }

    }

    @Override
    public void onPaySuccess() {
        // These MALiPay.PayCallback results only show toasts; unlike mHandler they do not call
        // paySuccess.
        UsualTools.showShortToast(this, "支付成功");
    }

    @Override
    public void onPayWaiting() {
        ToastUtils.showSingleToast("等待确认");
    }

    @Override
    public void onPayFail(String s) {
        ToastUtils.showSingleToast("支付失败" + s);
    }

    private void resetPayType() {
        cbAlipay.setImageResource(R.drawable.btn_unselected_circle);
        cbWechat.setImageResource(R.drawable.btn_unselected_circle);
    }

    /**
     * 判断指定包名的应用是否已安装
     *
     * @return true 表示已安装
     */
    public boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which the catch turns into false; an installed package such as com.tencent.mm
            // returns true.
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    // Parses the result string from the worker thread. Status 9000 shows a toast
                    // and runs paySuccess, 8000 only shows a pending toast, and any other status
                    // is passed over with no message.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(WantAgentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        paySuccess();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(WantAgentActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
            }
        }
    };


    public void showShareDialog() {
        // The dialog's four item clicks go to this activity's onClick, while cancel only hides the
        // dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        CustomDialogUtils.showCustomViewDialog(this, view, true);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogUtils.hideDialog();
            }
        });
        view.findViewById(R.id.ll_qq).setOnClickListener(this);
        view.findViewById(R.id.ll_zone).setOnClickListener(this);
        view.findViewById(R.id.ll_wechat).setOnClickListener(this);
        view.findViewById(R.id.ll_wechat_moments).setOnClickListener(this);
    }

    //监听用户对分享的操作
    public PlatformActionListener platformActionListener = new PlatformActionListener() {
        // Sends SHARE_ERROR to handler instead of toasting here, so the not-installed toast runs
        // on the main thread where handler was built.
        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            //出错的处理
            WantAgentActivity.this.handler.sendEmptyMessage(SHARE_ERROR);
            LogUtils.i("分享失败" + arg2.getMessage());
        }

        @Override
        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            //成功的处理
            ToastUtils.showSingleToast("分享成功!");
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
            //取消的处理
            ToastUtils.showSingleToast("取消了分享");
        }
    };
    /**
     * Builds the shared page from the fields set in configViews, passing the image URL through
     * UrlUtil.setProtocal, and maps the ShareType to Platform's share constant; onClick always
     * passes SHARE_WEBPAGE. The outcome arrives at platformActionListener.
     */
    public void shareQQ(ShareActivity.ShareType shareType) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(titleUrl); // 标题的超链接
        sp.setText(content);
        sp.setImageUrl(UrlUtil.setProtocal(imageUrl));
        sp.setSite(title);
        sp.setSiteUrl(titleUrl);
        switch (shareType) {
            case SHARE_IMAGE:
                sp.setShareType(Platform.SHARE_IMAGE);
                break;
            case SHARE_WEBPAGE:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                break;
            case SHARE_MUSIC:
                sp.setShareType(Platform.SHARE_MUSIC);
                break;
            case SHARE_VIDEO:
                sp.setShareType(Platform.SHARE_VIDEO);
                break;
        }

        Platform platforms = ShareSDK.getPlatform(QQ.NAME);
        platforms.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platforms.share(sp);
    }

    /**
     * 分享到Qzone
     */
    public void shareQzone(ShareActivity.ShareType shareType) {
        // Same parameters and listener as shareQQ, sent to Qzone instead.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(titleUrl); // 标题的超链接
        sp.setText(content);
        sp.setImageUrl(UrlUtil.setProtocal(imageUrl));
        sp.setSite(title);
        sp.setSiteUrl(titleUrl);
        switch (shareType) {
            case SHARE_IMAGE:
                sp.setShareType(Platform.SHARE_IMAGE);
                break;
            case SHARE_WEBPAGE:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                break;
            case SHARE_MUSIC:
                sp.setShareType(Platform.SHARE_MUSIC);
                break;
            case SHARE_VIDEO:
                sp.setShareType(Platform.SHARE_VIDEO);
                break;
        }

        Platform platforms = ShareSDK.getPlatform(QZone.NAME);
        platforms.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        platforms.share(sp);
    }

    /**
     * Built on the main thread along with the activity, so its SHARE_ERROR toast runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHARE_ERROR) {
                ToastUtils.showSingleToast("您还未安装此应用，暂不支持此功能");
            }
        }
    };

    /**
     * 分享到微信
     */
    private void shareToWeChat(int scene) {
        // No action listener is set on these platforms, so platformActionListener's toasts do not
        // appear for WeChat shares; any scene other than 0 goes to Moments.
        if (scene == 0) {// 微信
            Platform weixin = ShareSDK.getPlatform(Wechat.NAME);

            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(titleUrl);
            sp.setText(content);
            sp.setTitle(title);
            sp.setImageUrl(UrlUtil.setProtocal(imageUrl));

            weixin.share(sp);
        } else {// 朋友圈
            Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME);

            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(titleUrl);
            sp.setText(content);
            sp.setTitle(title);
            sp.setImageUrl(UrlUtil.setProtocal(imageUrl));

            weixin.share(sp);
        }
    }

    @Override
    public void showError() {
        // Either outcome ends the presenter's request, so the loading dialog opened in onPayClick
        // is closed.
        dissmissDialog();
    }

    @Override
    public void complete() {
        dissmissDialog();
    }
}
