/*
 * Shows the user's income summary, a paged list of income records and the user's agent level, and
 * lets the user share a referral page to four social targets. Two injected presenters feed it. The
 * income presenter fills the totals and list through showIncomeResult, and the proxy presenter
 * supplies share text, link, image and agent level through showProxyResult. Those share fields
 * stay null until that result succeeds, so sharing and the agent-level page do nothing before
 * then. page tracks the last requested list page; it is reset on refresh, advanced on load more
 * and stepped back on error.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;

import java.util.HashMap;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.ixnelin.taxi.user.base.BaseRVActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.IncomeBean;
import tech.ixnelin.taxi.user.bean.ShareProxyBean;
import tech.ixnelin.taxi.user.bean.support.PartnerSuccessEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerAccountComponent;
import tech.ixnelin.taxi.user.ui.contract.MyInComeContract;
import tech.ixnelin.taxi.user.ui.contract.ShareProxyContract;
import tech.ixnelin.taxi.user.ui.easyadapter.MyIncomeAdapter;
import tech.ixnelin.taxi.user.ui.presenter.MyIncomePresenter;
import tech.ixnelin.taxi.user.ui.presenter.ProxyPresenter;
import tech.ixnelin.taxi.user.utils.LogUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.utils.UrlUtil;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialogUtils;

/**
 * 我的收益
 */
public class IncomeActivity extends BaseRVActivity<IncomeBean.DataBean.ListsBean> implements MyInComeContract.View, View.OnClickListener, ShareProxyContract.View {

    public static String TAG = IncomeActivity.class.getSimpleName();
    @Bind(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @Bind(R.id.tv_total_number)
    TextView tvTotalNumber;
    @Bind(R.id.tv_total_income)
    TextView tvTotalIncome;
    @Bind(R.id.tv_agent_level)
    TextView tvAgentLevel;
    @Inject
    MyIncomePresenter mPresenter;
    @Inject
    ProxyPresenter proxyPresenter;
    /**
     * Message code that the handler turns into a toast when a share fails.
     */
    private static final int SHARE_ERROR = 0x01;
    /**
     * Last requested list page, starting at 1; onRefresh resets it and onLoadMore increments it
     * before requesting.
     */
    private int page = 1;
    /**
     * Last successful share result; it is null until showProxyResult accepts one, and it gates
     * both sharing and opening the agent page.
     */
    private ShareProxyBean bean;
    /**
     * Level from the share result, shown as text and passed on to the agent page.
     */
    private int agentLevel = 0;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, IncomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.income));
        // The base toolbar's right icon becomes the share button that onOtherClick reacts to.
        iv_more.setImageResource(R.drawable.btn_share);
        setRightMore();
    }


    @Override
    protected void initDatas() {
        // Both presenters get this view so their results reach showIncomeResult and
        // showProxyResult.
        mPresenter.attachView(this);
        proxyPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        // Registered here and unregistered in onDestroy, so partnerSuccessEvent receives events
        // only while the screen exists.
        EventBus.getDefault().register(this);
        // ShareSDK is initialized here, before any share can be started from the dialog.
        MobSDK.init(this);
        // The adapter must exist before onRefresh, because the result callback clears and fills
        // mAdapter.
        initAdapter(MyIncomeAdapter.class, true, true);
        mRecyclerView.removeAllItemDecoration();
        onRefresh();
        // Loads the share content and agent level alongside the first income page.
        proxyPresenter.proxy2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void partnerSuccessEvent(PartnerSuccessEvent event) {
        proxyPresenter.proxy2();
    }

    @OnClick({R.id.iv_more, R.id.rl_agent_level})
    public void onOtherClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                showShareDialog();
                break;
            case R.id.rl_agent_level:
                // Ignored until share data has loaded, since the agent page needs it.
                if (bean != null) {
                    WantAgentActivity.startActivity(this, bean, agentLevel);
                }
                break;
        }
    }

    /**
     * 显示分享dialog
     */
    public void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        // The dialog is shown before the listeners are attached; the four share rows call this
        // activity's onClick, while cancel just hides the dialog.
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

    @Override
    public void onClick(View view) {
        // Before share data loads, taps on the share rows do nothing and the dialog stays open;
        // otherwise the chosen share starts and the dialog is hidden.
        if (IncomeActivity.this.bean != null) {
            switch (view.getId()) {
                case R.id.ll_qq:
                    shareQQ(ShareActivity.ShareType.SHARE_WEBPAGE);
                    break;
                case R.id.ll_zone:
                    shareQzone(ShareActivity.ShareType.SHARE_WEBPAGE);
                    break;
                case R.id.ll_wechat:
                    // 0 selects the friends target and 1 the moments target in shareToWeChat.
                    shareToWeChat(0);
                    break;
                case R.id.ll_wechat_moments:
                    shareToWeChat(1);
                    break;
            }
            CustomDialogUtils.hideDialog();
        }

    }

    /**
     * 分享QQ好友
     */
    public void shareQQ(ShareActivity.ShareType shareType) {
        // Title, link, text and image come from the fields that showProxyResult filled; the image
        // URL passes through UrlUtil.setProtocal first.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(titleUrl);
        sp.setText(content);
        sp.setImageUrl(UrlUtil.setProtocal(imageUrl));
        sp.setSite(title);
        sp.setSiteUrl(titleUrl);
        // Only SHARE_WEBPAGE is passed from onClick; the other cases map the remaining share types
        // to their SDK constants.
        switch (shareType) {
            case SHARE_WEBPAGE:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                break;
            case SHARE_IMAGE:
                sp.setShareType(Platform.SHARE_IMAGE);
                break;
            case SHARE_MUSIC:
                sp.setShareType(Platform.SHARE_MUSIC);
                break;
            case SHARE_VIDEO:
                sp.setShareType(Platform.SHARE_VIDEO);
                break;
        }
        Platform platforms = ShareSDK.getPlatform(QQ.NAME);
        // The shared listener reports success, cancel or failure as toasts.
        platforms.setPlatformActionListener(platformActionListener);
        platforms.share(sp);
    }

    /**
     * 分享qq空间
     */
    public void shareQzone(ShareActivity.ShareType shareType) {
        // Same parameters as shareQQ, sent to the QZone platform.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(titleUrl);
        sp.setText(content);
        sp.setImageUrl(UrlUtil.setProtocal(imageUrl));
        sp.setSite(title);
        sp.setSiteUrl(titleUrl);
        switch (shareType) {
            case SHARE_WEBPAGE:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                break;
            case SHARE_IMAGE:
                sp.setShareType(Platform.SHARE_IMAGE);
                break;
            case SHARE_MUSIC:
                sp.setShareType(Platform.SHARE_MUSIC);
                break;
            case SHARE_VIDEO:
                sp.setShareType(Platform.SHARE_VIDEO);
                break;
        }
        Platform platforms = ShareSDK.getPlatform(QZone.NAME);
        platforms.setPlatformActionListener(platformActionListener);
        platforms.share(sp);
    }

    /**
     * 分享到微信
     * <p>
     * 0代表微信好友，1代表微信朋友圈
     */
    private void shareToWeChat(int scene) {
        // Any scene other than 0 goes to the moments platform; both branches build the same
        // web-page parameters, using setUrl rather than setTitleUrl.
        if (scene == 0) {
            Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(titleUrl);
            sp.setText(content);
            sp.setTitle(title);
            sp.setImageUrl(UrlUtil.setProtocal(imageUrl));
            weixin.share(sp);
        } else {
            // 这里需要注意：朋友圈和好友的分享sdk的不一样的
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

    /**
     * Share content copied from the last successful share result; all four stay null until one
     * arrives.
     */
    private String title;
    private String titleUrl;
    private String imageUrl;
    private String content;

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting to 1 makes showIncomeResult clear the list before adding the new first page.
        page = 1;
        mPresenter.getIncome(page);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so the result handler sees a page above 1 and appends;
        // showError rolls it back on failure.
        page++;
        mPresenter.getIncome(page);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAccountComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showError() {
        dissmissDialog();
        // Example: if loading page 3 fails, page drops to 2, so the next load more asks for page 3
        // again; page 1 is never decremented.
        if (page > 1) {
            page--;
        }

    }

    @Override
    public void complete() {
        // Guards against a null recycler view before stopping the refresh spinner.
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(false);
        }
    }

    @Override
    public void showIncomeResult(IncomeBean bean) {
        if (bean.code == Constant.SUCCESS_CODE) {
            // Totals are updated only for a success code; other codes leave the previous text.
            tvTotalAmount.setText(bean.getData().getIncome().getIncome_amount());
            tvTotalNumber.setText(bean.getData().getIncome().getRecommend_num());
            tvTotalIncome.setText("本月收益￥" + bean.getData().getIncome().getThis_month_amount());
        }
        // On page 1 the list is cleared even when the code is not a success, which leaves it
        // empty.
        if (page == 1) {
            mAdapter.clear();
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(false);
            }
        }
        if (bean.code == Constant.SUCCESS_CODE) {
            mAdapter.addAll(bean.getData().getLists());
            // A next_page of 0 marks the last page and turns off load more.
            if (bean.getData().getNext_page() == 0) {
                mAdapter.stopMore();
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Created with the no-argument constructor during activity construction, so it handles
     * messages on the main thread's looper.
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
    public PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // The error toast is posted through the handler, while complete and cancel show their
            // toasts directly.
            handler.sendEmptyMessage(SHARE_ERROR);
            LogUtils.i("分享失败" + throwable.getMessage());
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showSingleToast("分享成功!");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showSingleToast("取消了分享");
        }
    };


    @Override
    public void showProxyResult(ShareProxyBean bean) {
        // Non-success codes leave bean and all share fields unchanged.
        if (bean.code == Constant.SUCCESS_CODE) {
            this.bean = bean;
            title = bean.getData().getTitle();
            titleUrl = bean.getData().getUrl();
            imageUrl = bean.getData().getImg();
            content = bean.getData().getContent();
            agentLevel = bean.getData().getAgent_level();
            // Levels 0, 1 and 2 each have a label; any other value leaves the text as it was,
            // though agentLevel still stores it.
            switch (agentLevel) {
                case 0:
                    tvAgentLevel.setText("普通会员");
                    break;
                case 1:
                    tvAgentLevel.setText("代理商");
                    break;
                case 2:
                    tvAgentLevel.setText("合伙人");
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the EventBus registration from configViews and detaches both presenters
        // attached in initDatas.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        proxyPresenter.detachView();
    }
}
