/*
 * About screen. On setup it shows a loading dialog and asks the presenter for company details.
 * When the reply code is success, showAbout fills in the logo, the company name, the contact rows
 * and the local app version. Dagger supplies the presenter through the settings component, and the
 * presenter reports back through the AboutContract.View methods.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.AboutUsBean;
import tech.ixnelin.taxi.user.bean.AppUpDataEntity;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerSettingsComponent;
import tech.ixnelin.taxi.user.ui.contract.AboutContract;
import tech.ixnelin.taxi.user.ui.presenter.AboutPresenter;

public class AboutActivity extends BaseActivity implements AboutContract.View {
    @Inject
    AboutPresenter aboutPresenter;

    @Bind(R.id.logo)
    ImageView mLogo;
    @Bind(R.id.company_name)
    TextView mCompanyName;
    @Bind(R.id.version_number)
    TextView mVersionNumber;
    @Bind(R.id.tv_company_name)
    TextView mTvCompanyName;
    @Bind(R.id.ll_call_phone)
    LinearLayout mLlCallPhone;
    @Bind(R.id.tv_company_tel)
    TextView mTvCompanyTel;
    @Bind(R.id.tv_company_email)
    TextView mTvCompanyEmail;
    @Bind(R.id.tv_company_net)
    TextView mTvCompanyNet;
    @Bind(R.id.tv_company_location)
    TextView mTvCompanyLocation;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_new_about;
    }

    @Override protected void initToolBar() {
        setCenterTitle(getResources().getString(R.string.settings_about_we));
        setTitleBack();
    }

    @Override protected void initDatas() {
        // Registers this activity as the view that receives showAbout and the other callbacks.
        aboutPresenter.attachView(this);
    }

    @Override protected void configViews() {
        showDialog();
        // showAbout is the only callback in this class that closes this dialog.
        aboutPresenter.getAbout();
    }

    @Override protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingsComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * 获取当前本地apk的版本
     */
    public static String getLocalVersionName(Context ctx) {
        // Stays empty if the package lookup fails, so the version label then shows only its
        // prefix.
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    @Override public void showAbout(AboutUsBean aboutUsBean) {
        dissmissDialog();
        // The dialog is closed before this check; on any other code the views keep their layout
        // defaults.
        if (aboutUsBean.code == Constant.SUCCESS_CODE) {
            AboutUsBean.DataBean data = aboutUsBean.getData();
            // Glide loads the logo asynchronously and ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(data.getLogo()).into(mLogo);
            // The version comes from the installed package, not from the reply, and the
            // version_text prefix is joined to it with no separator added.
            mVersionNumber.setText(getResources().getString(R.string.version_text) + getLocalVersionName(this));
            // The same name fills both the header and the detail row.
            mCompanyName.setText(data.getName());
            mTvCompanyName.setText(data.getName());
            mTvCompanyTel.setText(data.getTel());
            mTvCompanyEmail.setText(data.getEmail());
            mTvCompanyNet.setText(data.getWebsite());
            mTvCompanyLocation.setText(data.getAddress());
        }
    }

    /**
     * Update information from the presenter is ignored on this screen.
     */
    @Override public void showUpdate(AppUpDataEntity upDataEntity) {

    }

    @Override public void showError() {

    }

    @Override public void complete() {

    }
}
