/*
 * Shows the user's profile in the navigation drawer and sends taps to the account, trip, wallet,
 * settings, share, agent, driver and message screens. Profile data is drawn from CacheManager
 * first. A server fetch through UserInfoPresenter then refreshes both the cache and the views.
 * EventBus events trigger a refetch, a partial redraw after edits, or a reset on sign-out. Every
 * tap requires login, and the agent entry asks ProxyPresenter for the user's status before it
 * chooses a screen.
 */
package tech.ixnelin.taxi.user.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.ixnelin.taxi.user.app.MyApplication;
import tech.ixnelin.taxi.user.base.BaseFragment;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.ShareProxyBean;
import tech.ixnelin.taxi.user.bean.UserInfoBean;
import tech.ixnelin.taxi.user.bean.support.NoLoginEvent;
import tech.ixnelin.taxi.user.bean.support.SignOutEvent;
import tech.ixnelin.taxi.user.bean.support.UserInfoEditEvent;
import tech.ixnelin.taxi.user.bean.support.UserInfoEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.activity.AccountEditActivity;
import tech.ixnelin.taxi.user.ui.activity.IncomeActivity;
import tech.ixnelin.taxi.user.ui.activity.MessageActivity;
import tech.ixnelin.taxi.user.ui.activity.MyTravelActivity;
import tech.ixnelin.taxi.user.ui.activity.SettingsActivity;
import tech.ixnelin.taxi.user.ui.activity.ShareActivity;
import tech.ixnelin.taxi.user.ui.activity.WalletActivity;
import tech.ixnelin.taxi.user.ui.activity.WantAgentActivity;
import tech.ixnelin.taxi.user.ui.bus.DriverRecruitActivity;
import tech.ixnelin.taxi.user.ui.bus.MyBusTravelActivity;
import tech.ixnelin.taxi.user.ui.contract.ShareProxyContract;
import tech.ixnelin.taxi.user.ui.contract.UserInfoContract;
import tech.ixnelin.taxi.user.ui.presenter.ProxyPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;

/**
 * 个人中心Fragment
 */
public class MainNavFragment extends BaseFragment implements UserInfoContract.View,
        ShareProxyContract.View {

    /**
     * Filled in setupActivityComponent; it fetches profile data and answers through showUserInfo,
     * showError and complete.
     */
    @Inject
    UserInfoPresenter mPresenter;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_agent_level)
    TextView tvAgentLevel;
    @Bind(R.id.ll_agent_level)
    LinearLayout llAgentLevel;
    /**
     * Looks up the user's agent status; its answers arrive in showProxyResult.
     */
    @Inject
    ProxyPresenter proxyPresenter;

    public MainNavFragment() {
    }

    public static MainNavFragment newInstance() {
        MainNavFragment fragment = new MainNavFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_drawer;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills both @Inject presenters. attachView calls them, so it depends on this injection
        // having already run.
        DaggerMainComponent.builder()
                .appComponent(appComponent).build().inject(this);
    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);
        proxyPresenter.attachView(this);
    }

    /**
     * Draws the name and avatar from the cache only when logged in, so a logged-out drawer keeps
     * its layout defaults.
     */
    @Override
    public void initDatas() {
        if (CacheManager.getInstance().isLogin()) {
            setName();
            setAvatar();
        }
    }

    /**
     * The cached avatar value is prefixed with "http:" before Glide loads it. The default head
     * image shows until the load finishes, and the result is cropped to a circle.
     */
    private void setAvatar() {
        Glide.with(mContext).load("http:" + CacheManager.getInstance().getAvater())
                .placeholder(R.drawable.user_head_def).transform(new GlideCircleTransform(mContext)).into(ivHead);
    }

    private void setName() {
        tvName.setText(CacheManager.getInstance().getNickName());
    }

    @Override
    public void configViews() {
        // Registering before the fetch means edit and sign-out events posted from now on reach
        // this fragment.
        EventBus.getDefault().register(this);
        getUserInfoTask();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering at the same point stops event
        // handlers from touching those nulled views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handlers run on the main thread because they update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfoEvent(UserInfoEvent event) {
        getUserInfoTask();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfoEditEvent(UserInfoEditEvent event) {
        // Type 0 redraws the avatar and type 1 redraws the name, both read from the cache; any
        // other type is ignored.
        switch (event.type) {
            case 0:
                setAvatar();
                break;
            case 1:
                setName();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSignOutEvent(SignOutEvent event) {
        // Resets to the logged-out look: the default head image, the not-logged-in text, and the
        // agent level row hidden.
        ivHead.setImageResource(R.drawable.btn_modify_head);
        tvName.setText(getResources().getString(R.string.navi_no_login));
        llAgentLevel.setVisibility(View.GONE);
    }

    /**
     * The progress dialog is shown only when a request is actually sent, and each presenter
     * callback dismisses it.
     */
    public void getUserInfoTask() {
        if (CacheManager.getInstance().isLogin()) {
            showDialog();
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        dismissDialog();
        // The cache is written before setName and setAvatar because both read from it. On a
        // failure code, nothing changes except that the dialog closes.
        if (bean.code == Constant.SUCCESS_CODE) {
            CacheManager.getInstance().saveAvater(bean.getData().getAvatar());
            CacheManager.getInstance().saveNickName(bean.getData().getNickname());
            setName();
            setAvatar();
            llAgentLevel.setVisibility(View.VISIBLE);
            // agent_level is a numeric string, and "0", "1" and "2" each pick a label; for
            // example, "1" shows 代理商. Other numbers keep the old text, and a non-numeric value
            // makes parseInt throw NumberFormatException.
            switch (Integer.parseInt(bean.getData().getAgent_level())) {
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
    public void showError() {
        dismissDialog();
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @OnClick({R.id.iv_head, R.id.ll_my_order, R.id.ll_my_wallet, R.id.ll_my_settings, R.id.ll_my_share,
            R.id.ll_my_record, R.id.ll_my_service, R.id.ll_my_agent, R.id.ll_my_information, R.id.ll_my_driver})
    public void onClick(View view) {
        // Logged-out taps post a NoLoginEvent and return before any screen opens.
        if (!CacheManager.getInstance().isLogin()) {
            EventBus.getDefault().post(new NoLoginEvent());
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head:
                AccountEditActivity.startActivity(mContext);
                break;
            case R.id.ll_my_order:
                // HAS_BUS chooses between the bus trip list and the standard trip list.
                if (MyApplication.HAS_BUS) {
                    MyBusTravelActivity.startActivity(mContext);
                } else {
                    MyTravelActivity.startActivity(mContext);
                }
                break;
            case R.id.ll_my_wallet:
                WalletActivity.startActivity(mContext);
                break;
            case R.id.ll_my_settings:
                SettingsActivity.startActivity(mContext);
                break;
            case R.id.ll_my_share:
                ShareActivity.startActivity(mContext);
                break;
            case R.id.ll_my_agent:
                // No screen opens yet; showProxyResult picks the target once the agent status
                // arrives.
                showDialog();
                proxyPresenter.proxy1();
                break;
            case R.id.ll_my_driver:
                DriverRecruitActivity.startActivity(mContext);
                break;
            case R.id.ll_my_information:
                MessageActivity.startActivity(mContext);
                break;
        }
    }

    @Override
    public void showProxyResult(ShareProxyBean bean) {
        dismissDialog();
        if (bean.code == Constant.SUCCESS_CODE) {
            // Agent level 0 opens WantAgentActivity with the result bean, and any other level
            // opens IncomeActivity. A failure code only closes the dialog.
            if (bean.getData().getAgent_level() == 0) {
                WantAgentActivity.startActivity(mContext, bean, 0);
            } else {
                IncomeActivity.startActivity(mContext);
            }
        }
    }
}
