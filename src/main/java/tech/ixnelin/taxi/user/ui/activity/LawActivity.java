/*
 * Shows a legal statement, fetched through an injected presenter, as formatted HTML text.
 * configViews shows a progress dialog and starts the request. The result, error and completion
 * callbacks each dismiss that dialog, and only a success code puts the text on screen.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.LegalBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerSettingsComponent;
import tech.ixnelin.taxi.user.ui.contract.LegalContract;
import tech.ixnelin.taxi.user.ui.presenter.LegalPresenter;

/**
 * 法律声明
 */
public class LawActivity extends BaseActivity implements LegalContract.View {
    public static String TAG = LawActivity.class.getSimpleName();
    @Bind(R.id.law)
    TextView law;
    @Inject
    LegalPresenter mPresenter;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LawActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_law;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.law));
    }


    @Override
    protected void initDatas() {
        // Attaching this view lets the presenter call showLegalResult, showError and complete.
        mPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        // The dialog opened here stays up until one of the three callbacks dismisses it.
        showDialog();
        mPresenter.getLegalResult();
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingsComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }


    @Override
    public void showLegalResult(LegalBean bean) {
        dissmissDialog();
        if (bean.code == Constant.SUCCESS_CODE) {
            // Html.fromHtml turns the HTML string in data into styled text; a non-success code
            // leaves the view unchanged.
            law.setText(Html.fromHtml(bean.data));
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
}
