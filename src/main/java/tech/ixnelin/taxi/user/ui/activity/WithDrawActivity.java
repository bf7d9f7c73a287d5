/*
 * Withdrawal screen. It takes the withdrawable amount from the starting intent, shows it, and asks
 * the presenter for stored bank details to prefill the name and account fields. Pressing the
 * button checks that name, account number and amount are non-empty before passing them to the
 * presenter. Each presenter callback closes the loading dialog opened before the request. A
 * successful withdrawal posts a WalletRefreshEvent and closes the screen.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.GetBankInfoBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.bean.support.WalletRefreshEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.contract.WithDrawContract;
import tech.ixnelin.taxi.user.ui.presenter.WithDrawPresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class WithDrawActivity extends BaseActivity implements WithDrawContract.View {
    public static String TAG = "WithDrawActivity";
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.tv_this_withdraw)
    TextView tvThisWithdraw;


    private String amount;


    /**
     * The amount travels as a string extra under the key "amount", which configViews reads back;
     * it is shown and copied as text and never parsed.
     */
    public static void startActivity(Context context, String amount) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    @Inject
    WithDrawPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("提现");
    }

    @Override
    protected void initDatas() {
        // Registers this activity as the view the presenter reports its results to.
        presenter.attachView(this);
    }

    @Override
    protected void configViews() {
        amount = getIntent().getStringExtra("amount");
        // Example: an extra of "50" makes the label read 本次可提现50元.
        tvThisWithdraw.setText("本次可提现" + amount + "元");

        //获取银行信息
        showDialog();
        // The dialog opened here is closed by showBanInfo, showError or complete, whichever the
        // presenter calls.
        presenter.getBankInfo();

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @OnClick({R.id.post_btn, R.id.tv_total_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_btn:
                withDraw();
                break;

            case R.id.tv_total_withdraw:
                // Copies the full withdrawable amount into the amount field as a shortcut.
                etAmount.setText(amount);
                break;
        }
    }

    @Override
    public void showBanInfo(GetBankInfoBean getBankBean) {
        dissmissDialog();
        // On any other code the fields keep what the user typed and no message is shown.
        if (getBankBean.code == Constant.SUCCESS_CODE) {

            String pay_bank_name = getBankBean.getData().getPay_bank_name();
            // A real null and the literal string "null" are both skipped, so neither is written
            // into the field.
            if (pay_bank_name != null && !pay_bank_name.equals("null")) {
                etName.setText(pay_bank_name);
            }


            String pay_bank_account = getBankBean.getData().getPay_bank_account();
            if (pay_bank_account != null && !pay_bank_account.equals("null")) {
                etNumber.setText(pay_bank_account);
            }
        }
    }

    private void withDraw() {
        // Checks run in the order name, number, amount and stop at the first empty one with a
        // toast; only emptiness is checked, not format.
        if (getEditTextString(etName).equals("")) {
            ToastUtils.showSingleToast("请输入正确的银行开户名");
        } else if (getEditTextString(etNumber).equals("")) {
            ToastUtils.showSingleToast("请输入正确银行卡号");
        } else if (getEditTextString(etAmount).equals("")) {
            ToastUtils.showSingleToast("请输入提现金额");
        } else {
            showDialog();
            // The presenter takes account number, then name, then amount, which differs from the
            // order on screen.
            presenter.withDraw(getEditTextString(etNumber), getEditTextString(etName), getEditTextString(etAmount));
        }
    }

    @Override
    public void showWithDrawResult(BaseBean postBean) {
        dissmissDialog();
        // The reply message is shown whatever the outcome.
        ToastUtils.showSingleToast(postBean.msg);
        if (postBean.code == Constant.SUCCESS_CODE) {
            // Posted on the default bus before finishing, so any subscriber learns that the wallet
            // changed.
            EventBus.getDefault().post(new WalletRefreshEvent());
            finish();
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
