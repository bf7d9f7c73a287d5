/*
 * Shows the installed version name and a contact phone number, and lets the user check for a newer
 * app version. Configuration opens a loading dialog and asks AboutPresenter for the about data,
 * and the update button does the same for update info. The presenter answers through showAbout,
 * showUpdate, showError or complete, and each of these dismisses the loading dialog. For an update
 * response, handUpDataApp compares the server and local versions and stores the version, notes and
 * download URL in fields. It then either shows a toast or opens an update dialog whose button
 * hands the URL and status to UpdateManager.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import ltd.delite.chaotong.user.R;

import javax.inject.Inject;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.AboutUsBean;
import tech.ixnelin.taxi.user.bean.AppUpDataEntity;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerSettingsComponent;
import tech.ixnelin.taxi.user.manager.UpdateManager;
import tech.ixnelin.taxi.user.ui.contract.AboutContract;
import tech.ixnelin.taxi.user.ui.presenter.AboutPresenter;
import tech.ixnelin.taxi.user.utils.DeviceUtils;
import tech.ixnelin.taxi.user.utils.LogUtils;
import tech.ixnelin.taxi.user.utils.TextUtil;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialogUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity implements AboutContract.View {
    public static String TAG = "AboutActivity";
    /**
     * Set by setupActivityComponent through the settings component. initDatas and configViews both
     * use it, so injection has to run before them.
     */
    @Inject
    AboutPresenter aboutPresenter;
    @Bind(R.id.about_us_version)
    TextView aboutUsVersion;//版本号
    @Bind(R.id.about_us_tellnum)
    TextView aboutUsTellnum;//联系电话
    /**
     * These three fields are filled by handUpDataApp and read later by the update dialog and its
     * button, so they hold the most recent server response.
     */
    private String mVer;
    private String mContent;
    private String mUrl;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return ltd.delite.chaotong.user.R.layout.activity_about;
    }

    @Override
    protected void initToolBar() {

        setTitleBack();
        setCenterTitle(getResources().getString(ltd.delite.chaotong.user.R.string.settings_about_we));
    }

    @Override
    protected void initDatas() {
        aboutPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        try {
            // The version label comes from the package manager. If the package lookup fails, the
            // label keeps its layout text and only a stack trace is printed.
            aboutUsVersion.setText("版本: v" + getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The loading dialog opened here is closed by whichever presenter callback arrives:
        // showAbout, showError or complete.
        showDialog();
        aboutPresenter.getAbout();

    }

    @OnClick(R.id.about_us_update)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_us_update:
                showDialog();
                aboutPresenter.update();
                break;
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingsComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showAbout(AboutUsBean bean) {
        dissmissDialog();
        // The phone number is shown only when the response code equals Constant.SUCCESS_CODE;
        // otherwise the label is left unchanged.
        if (bean.code == Constant.SUCCESS_CODE) {
            aboutUsTellnum.setText(bean.getData().getTel());
        }
    }

    @Override
    public void showUpdate(AppUpDataEntity bean) {
        dissmissDialog();
        // A successful response goes to the version check, and any other code shows the server's
        // message as a toast.
        if (bean.code == Constant.SUCCESS_CODE) {
            handUpDataApp(bean);
            LogUtils.i("检测更新", bean);
        } else {
            ToastUtils.showSingleToast(bean.msg);
        }
    }


    private void handUpDataApp(AppUpDataEntity appUpDataEntity) {

        AppUpDataEntity.DataBean data = appUpDataEntity.getData();

        mVer = data.getVer();
        // Drops the first character when the string contains V, for example "V2.1.0" becomes
        // "2.1.0".
        if (mVer.contains("V")) {
            mVer = mVer.substring(1, mVer.length());
        }
        mContent = data.getContent();
        // This flag starts as "no update". Only a compareVersion result of 1 turns it false, and
        // that needs both a local version name and a non-empty server version.
        boolean canNotUpdata = true;
        String versionName = DeviceUtils.getVersionName(this);

        if (versionName != null) {
            if (!TextUtil.isEmpty(mVer)) {
                //是否可以更新判断
                canNotUpdata = DeviceUtils.compareVersion(mVer, versionName) == 1 ? false : true;
            }
        }
        if (canNotUpdata) {
            Toast.makeText(AboutActivity.this, "暂无新版本", Toast.LENGTH_SHORT).show();
        } else {
            String status = data.getStatus();
            mUrl = data.getUrl();

            // Statuses 1 and 2 both open the dialog, passing the parsed int 1 or 2. Status 9 only
            // shows a toast, and any other status does nothing.
            switch (status) {
                case "1"://建议更新
                    adviseUpDataApp(Integer.parseInt(status));
                    break;
                case "2"://强制更新
                    adviseUpDataApp(Integer.parseInt(status));
                    break;
                case "9"://禁用
                    Toast.makeText(AboutActivity.this, "此版本禁止更新", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * app的建议更新和强制更新
     */

    private void adviseUpDataApp(final int status) {
        View view = View.inflate(this, ltd.delite.chaotong.user.R.layout.dialog_update, null);
        TextView tv_version = (TextView) view.findViewById(ltd.delite.chaotong.user.R.id.tv_version);
        TextView tv_content = (TextView) view.findViewById(ltd.delite.chaotong.user.R.id.tv_update_content);
        tv_version.setText("已更新到" + mVer + "版本");
        tv_content.setText(mContent);
        Button bt_app = (Button) view.findViewById(ltd.delite.chaotong.user.R.id.bt_up_app);
        bt_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialogUtils.hideDialog();
                upDataApp(status);
            }
        });
        // For status 2 the cancel button is hidden, leaving the update button as the dialog's only
        // action.
        if (status == 2) {
            view.findViewById(ltd.delite.chaotong.user.R.id.bt_cancle).setVisibility(View.GONE);
        } else {
            view.findViewById(ltd.delite.chaotong.user.R.id.bt_cancle).setVisibility(View.VISIBLE);
        }
        Button bt_cancle = (Button) view.findViewById(ltd.delite.chaotong.user.R.id.bt_cancle);
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogUtils.hideDialog();
            }
        });
        CustomDialogUtils.showCustomViewDialog(this, view, 2, 1.0f, 2, 1.0f, false);
    }

    /**
     * UpdateManager receives the URL stored by handUpDataApp together with the status chosen
     * there.
     */
    private void upDataApp(int status) {
        UpdateManager updateManager = new UpdateManager(this, mUrl, status);
        updateManager.showDownloadDialog();
    }

    @Override
    public void showError() {
        dissmissDialog();
    }

    @Override
    public void complete() {
        dissmissDialog();
    }
}
