/*
 * Shows the user's wallet balance, coupon count and credit. configViews fetches them from the
 * injected presenter, and the results arrive in showUserInfo. The same fetch runs again when a
 * WalletRefreshEvent is posted on the default EventBus and when BalanceActivity returns RESULT_OK.
 * The activity registers with the bus in configViews and unregisters in onDestroy, so it receives
 * events only between those two calls.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.UserInfoBean;
import tech.ixnelin.taxi.user.bean.support.WalletRefreshEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.bus.CreditActivity;
import tech.ixnelin.taxi.user.ui.contract.UserInfoContract;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;

public class WalletActivity extends BaseActivity implements UserInfoContract.View {
    public static String TAG = "WalletActivity";

    /**
     * Request code for BalanceActivity, checked again in onActivityResult.
     */
    private final int BALANCE = 0;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @Bind(R.id.tv_credit_num)
    TextView tv_credit_num;
    @Inject
    UserInfoPresenter userInfoPresenter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.wallet));
    }

    @Override
    protected void initDatas() {
        userInfoPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        // walletRefreshEvent is this class's @Subscribe method, which EventBus needs in order to
        // register the activity.
        EventBus.getDefault().register(this);
        userInfoPresenter.getUserInfo();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @OnClick({R.id.rl_balance, R.id.rl_coupon, R.id.rl_income, R.id.rl_credit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_balance:
                Intent intent = new Intent(this, BalanceActivity.class);
                // Started for a result, unlike the other three rows, so the balance can be
                // reloaded on return.
                startActivityForResult(intent, BALANCE);
                break;

            case R.id.rl_coupon:
                MyCouponActivity.startActivity(WalletActivity.this);
                break;

            case R.id.rl_income:
                IncomeActivity.startActivity(WalletActivity.this);
                break;

            case R.id.rl_credit:
                CreditActivity.startActivity(WalletActivity.this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void walletRefreshEvent(WalletRefreshEvent adapter) {
        // MAIN thread mode delivers the event on the UI thread, so the dialog can be shown
        // directly here.
        showDialog();
        userInfoPresenter.getUserInfo();
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // A code other than SUCCESS_CODE leaves the previous values on screen. This method never
        // closes the dialog; showError or complete does that.
        if (userInfoBean.code == Constant.SUCCESS_CODE) {
            tvAmount.setText(userInfoBean.getData().getAmount());
            // The coupon count gets the "张" suffix, so 3 shows as "3张".
            tvCouponNum.setText(userInfoBean.getData().getCoupon_num() + "张");
            tv_credit_num.setText(userInfoBean.getData().getCredit());
        }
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
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in configViews; without it the bus would keep delivering
        // events to the finished activity.
        EventBus.getDefault().unregister(this);
        userInfoPresenter.detachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only for RESULT_OK with the BALANCE request code, and unlike the event
        // path it shows no dialog.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BALANCE:
                    userInfoPresenter.getUserInfo();
                    break;
            }
        }
    }
}
