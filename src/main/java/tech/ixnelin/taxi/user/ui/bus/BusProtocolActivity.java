/*
 * Shows the user agreement text. initDatas attaches the activity to ProtocolPresenter and requests
 * the protocol, and showProtocol puts the agreement string into the bound text view. A response
 * whose code is not SUCCESS_CODE leaves the view as it was, and showError and complete do nothing.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerSettingsComponent;
import tech.ixnelin.taxi.user.ui.bus.bean.ProtocolBean;
import tech.ixnelin.taxi.user.ui.contract.ProtocolContract;
import tech.ixnelin.taxi.user.ui.presenter.ProtocolPresenter;

public class BusProtocolActivity extends BaseActivity implements ProtocolContract.View {
    @Bind(R.id.text_view)
    TextView mTextView;

    @Inject
    ProtocolPresenter mProtocolPresenter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BusProtocolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.protocol));
    }

    @Override
    protected void initDatas() {
        // Attaching first gives the presenter this view to deliver showProtocol to.
        mProtocolPresenter.attachView(this);
        mProtocolPresenter.getProtocol();
    }

    @Override
    protected void configViews() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injection through the settings component sets mProtocolPresenter, which initDatas
        // dereferences.
        DaggerSettingsComponent.builder().appComponent(appComponent).build().inject(this);
    }


    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showProtocol(ProtocolBean bean) {
        // Only a successful response changes the text; otherwise the view keeps its layout
        // content.
        if (bean.code == Constant.SUCCESS_CODE) {
            mTextView.setText(bean.getData().getU_agreement());
        }
    }
}
