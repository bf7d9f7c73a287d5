/*
 * Shows the driver recruitment article. configViews binds the title and content views, shows a
 * progress dialog and asks the presenter for the article by ARTICLE_ID. show() fills the title and
 * renders the HTML body when the code is the success code and data is present; otherwise it shows
 * the server's message. Every presenter callback dismisses the dialog.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.DriverRecruitBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.contract.DriverRecruitContract;
import tech.ixnelin.taxi.user.ui.presenter.DriverRecruitPresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;

/**
 * 司机招募
 */
public class DriverRecruitActivity extends BaseActivity implements DriverRecruitContract.View {
    /**
     * Id of the recruitment article on the server.
     */
    private static final String ARTICLE_ID = "7";
    /**
     * The Dagger component fills this field in setupActivityComponent, and initDatas then attaches
     * it to this view.
     */
    @Inject
    DriverRecruitPresenter mDriverRecruitPresenter;
    private TextView tvTitle;
    private TextView tvContent;

    /**
     * The screen is started with a plain Intent and needs no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DriverRecruitActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_recruit;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("司机招募");
    }

    @Override
    protected void initDatas() {
        mDriverRecruitPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        // The request is sent after the text views are found, so show() always has views to write
        // to.
        showDialog();
        mDriverRecruitPresenter.getDriverRecruit(ARTICLE_ID);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void show(DriverRecruitBean bean) {
        dissmissDialog();
        // Both the success code and non-null data are needed, so a successful code with empty data
        // still ends in a toast.
        if (bean.code == Constant.SUCCESS_CODE && bean.getData() != null) {
            tvTitle.setText(bean.getData().getTitle());
            // The article body is HTML.
            tvContent.setText(Html.fromHtml(bean.getData().getContent()));
        } else {
            ToastUtils.showSingleToast(bean.msg);
        }
    }

    @Override
    public void showError() {
        // On failure the dialog is hidden, and the views keep their layout defaults.
        dissmissDialog();
    }

    @Override
    public void complete() {
        dissmissDialog();
    }
}
