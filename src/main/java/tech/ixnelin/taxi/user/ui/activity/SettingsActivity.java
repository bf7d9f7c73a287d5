/*
 * Shows the settings menu, where each of five rows opens another screen and a button logs out. The
 * Dagger component injects the logout presenter, which initDatas attaches to this view. A logout
 * click shows a progress dialog and sends the cached user id to the presenter. The presenter
 * answers through showLogoutResult, showError or complete, and each of them dismisses the dialog.
 * Only a result with the success code clears the cache, posts a SignOutEvent on the default
 * EventBus and closes the screen.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.bean.support.SignOutEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerSettingsComponent;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.contract.LogoutContract;
import tech.ixnelin.taxi.user.ui.presenter.LogoutPresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;

/**
 * 设置：opens the account, address, feedback, legal and about screens, and logs out.
 */
public class SettingsActivity extends BaseActivity implements LogoutContract.View, View.OnClickListener {
    @Inject
    LogoutPresenter logoutPresenter;

    /**
     * This static launcher needs only a Context; the screen takes no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.settings));
    }

    @Override
    protected void initDatas() {
        logoutPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        // Every id must exist in activity_settings, because findViewById returning null would make
        // setOnClickListener throw. The activity itself is the single listener for all six views.
        int[] ids = {R.id.tv_settings_account, R.id.tv_settings_address, R.id.tv_settings_feedback, R.id.tv_settings_law,
                R.id.tv_settings_about, R.id.btn_logout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // This builds a SettingsComponent on top of the app component and fills the @Inject
        // fields, logoutPresenter among them.
        DaggerSettingsComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void onClick(View view) {
        // The switch picks the target by view id. Four of the rows launch a screen through its
        // static startActivity, and ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.tv_settings_account:
                AccountActivity.startActivity(this);
                break;
            case R.id.tv_settings_address:
                CommonAddressActivity.startActivity(this);
                break;
            case R.id.tv_settings_feedback:
                FeedBackActivity.startActivity(this);
                break;
            case R.id.tv_settings_law:
                LawActivity.startActivity(this);
                break;
            case R.id.tv_settings_about:
                AboutActivity.startActivity(this);
                break;
            case R.id.btn_logout:
                // The dialog is shown before the request and stays until a presenter callback
                // dismisses it.
                showDialog();
                // The user id comes from CacheManager, the same cache that a successful logout
                // clears.
                logoutPresenter.getLogoutResult(CacheManager.getInstance().getUserId());
                break;
        }
    }

    /**
     * A logout the server accepted clears the cached user and tells the drawer.
     */
    @Override
    public void showLogoutResult(BaseBean logoutResult) {
        dissmissDialog();
        // The server's message is shown for every outcome, whether it is a success or a refusal.
        ToastUtils.showSingleToast(logoutResult.msg);
        if (logoutResult.code == Constant.SUCCESS_CODE) {
            // The cache is cleared before the event is posted, so it is already empty when
            // SignOutEvent goes out on the default bus.
            CacheManager.getInstance().clearUserInfo();
            EventBus.getDefault().post(new SignOutEvent());
            finish();
        }
    }

    @Override
    public void showError() {
        // On a failed request the dialog is hidden and the screen stays open, with no toast.
        dissmissDialog();
    }

    @Override
    public void complete() {
        dissmissDialog();
    }
}
