/*
 * Share screen: asks SharePresenter for share content with an empty id, shows its title, content
 * and URL, and opens the share dialog from btn_share once the content has arrived. The presenter
 * answers through the ShareContract.View methods, each of which dismisses the loading dialog shown
 * in configViews; a picked platform comes back to onClick, which shares the loaded content as a
 * web page.
 */
package tech.ixnelin.taxi.user.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mob.MobSDK;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.ShareBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.activity.ShareActivity;
import tech.ixnelin.taxi.user.ui.contract.ShareContract;
import tech.ixnelin.taxi.user.ui.presenter.SharePresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialogUtils;

/**
 * 分享行程 / 活动
 */
public class CustomShareActivity extends BaseActivity implements ShareContract.View, View.OnClickListener {

    /**
     * Set by the Dagger component in setupActivityComponent.
     */
    @Inject
    SharePresenter sharePresenter;
    private TextView tvShareTitle;
    private TextView tvShareContent;
    private TextView tvShareUrl;
    /**
     * Filled by showShareResult on code 0; until then the share button does nothing.
     */
    private ShareBean.DataBean data;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CustomShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("分享");
    }

    @Override
    protected void initDatas() {
        sharePresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        // MobSDK is initialised before any share can be triggered from this screen.
        MobSDK.init(this);
        tvShareTitle = (TextView) findViewById(R.id.tv_share_title);
        tvShareContent = (TextView) findViewById(R.id.tv_share_content);
        tvShareUrl = (TextView) findViewById(R.id.tv_share_url);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until showShareResult has stored data, so the dialog never
                // opens without content.
                if (data != null) {
                    ShareActivity.showShareDialog(CustomShareActivity.this, CustomShareActivity.this);
                }
            }
        });
        showDialog();
        // Opened from the home's floating menu, with no trip: an empty id asks for the general
        // promotion.
        sharePresenter.share("");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showShareResult(ShareBean bean) {
        dissmissDialog();
        // Success needs both the success code and a non-null payload; otherwise the server's msg
        // is toasted and data keeps its earlier value.
        if (bean.code == Constant.SUCCESS_CODE && bean.getData() != null) {
            data = bean.getData();
            tvShareTitle.setText(data.getTitle());
            tvShareContent.setText(data.getContent());
            tvShareUrl.setText(data.getUrl());
        } else {
            ToastUtils.showSingleToast(bean.msg);
        }
    }

    @Override
    public void onClick(View view) {
        // Expects data to be set, which btn_share ensures by opening the dialog only after
        // loading; the view id selects the platform.
        ShareActivity.share(view.getId(), ShareActivity.ShareType.SHARE_WEBPAGE, data.getTitle(), data.getContent(), data.getUrl(), data.getImg());
        // Closes the share dialog once a platform is chosen.
        CustomDialogUtils.hideDialog();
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
