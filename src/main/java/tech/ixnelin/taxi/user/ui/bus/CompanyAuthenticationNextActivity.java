/*
 * Shows a company authentication form, loads the company's current record through an injected
 * presenter, and either leaves the form editable or fills it read-only. After injection, initDatas
 * attaches this view to the presenter and configViews asks it for the company. The presenter calls
 * back show, which sets the form state from the returned status. Pressing next validates the
 * inputs with check, packs them into a CompanyInformationBean and opens
 * CompanyAuthenticationActivity for a result; a successful result closes this screen as well.
 * Tapping the status row opens a bottom dialog whose choice is written into the status text.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.CompanyInformationBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerAccountComponent;
import tech.ixnelin.taxi.user.ui.bus.bean.CompanyBean;
import tech.ixnelin.taxi.user.ui.bus.dialog.SelectCompanyStatusDialog;
import tech.ixnelin.taxi.user.ui.contract.CompanyContract;
import tech.ixnelin.taxi.user.ui.presenter.CompanyIsAuthenticationPresenter;
import tech.ixnelin.taxi.user.utils.RegexUtil;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class CompanyAuthenticationNextActivity extends BaseActivity implements CompanyContract.View {
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_number)
    EditText mEtNumber;
    @Bind(R.id.tv_company_status)
    TextView mTvCompanyStatus;
    @Bind(R.id.ll_company_status)
    LinearLayout mLlCompanyStatus;
    @Bind(R.id.et_tel)
    EditText mEtTel;
    @Bind(R.id.et_people)
    EditText mEtPeople;
    @Bind(R.id.rl_balance)
    RelativeLayout mRlBalance;
    @Bind(R.id.et_location)
    EditText mEtLocation;
    @Bind(R.id.bt_next)
    Button mBtNext;
    @Bind(R.id.parent)
    LinearLayout mParent;
    @Bind(R.id.text_view)
    TextView mTextView;
    @Bind(R.id.flag1)
    ImageView flag1;
    @Bind(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Filled by setupActivityComponent through the account component; initDatas dereferences it,
     * so injection has to have run first.
     */
    @Inject
    CompanyIsAuthenticationPresenter mCompanyIsAuthenticationPresenter;

    /**
     * Static launcher used by CreditActivity's top-up button; it passes no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CompanyAuthenticationNextActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_authencication_next;
    }

    @Override
    protected void initToolBar() {
        setCenterTitle(getResources().getString(R.string.settings_authentication));
        setTitleBack();
    }

    @Override
    protected void initDatas() {
        mCompanyIsAuthenticationPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        // Requests the stored company record; the reply arrives in show.
        mCompanyIsAuthenticationPresenter.getCompany();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAccountComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @OnClick({R.id.bt_next, R.id.ll_company_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:

                // check returns true on invalid input, so the negated test proceeds only when
                // every field passed. The bean gets name, code, status, phone, headcount and
                // address as text.
                if (!check()) {
                    CompanyInformationBean companyInformationBean = new CompanyInformationBean(mEtName.getText().toString(), mEtNumber.getText().toString(), mTvCompanyStatus.getText().toString(), mEtTel.getText().toString(), mEtPeople.getText().toString(), mEtLocation.getText().toString());
                    Intent intent = new Intent(this, CompanyAuthenticationActivity.class);
                    intent.putExtra("bean", companyInformationBean);
                    // Request code 0 is what onActivityResult matches to close this screen after
                    // the next step succeeds.
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.ll_company_status:
                // The chosen value is only shown in mTvCompanyStatus; check later reads it from
                // there, so an unchosen status blocks submission.
                SelectCompanyStatusDialog selectSexDialog = new SelectCompanyStatusDialog(this);
                selectSexDialog.setOnChooseSexListener(new SelectCompanyStatusDialog.OnChooseSexListener() {
                    @Override
                    public void chooseSex(String sex) {
                        mTvCompanyStatus.setText(sex);
                    }
                });
                // Anchored to the root layout and shown at the bottom edge with no offset.
                selectSexDialog.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0 finishes this activity; a cancelled next step
        // leaves the form open for editing.
        if (resultCode == RESULT_OK && requestCode == 0) {
            finish();
        }
    }

    // Returns true when some input is missing or invalid
    private boolean check() {
        // Checks run in field order and stop at the first failure, which gets its own long toast.
        // For example, an empty name with an empty phone reports only the name.
        if (mEtName.getText().toString().isEmpty()) {
            ToastUtils.showLongToast("请输入公司名称");
            return true;
        } else if (mEtNumber.getText().toString().isEmpty()) {
            ToastUtils.showLongToast("请输入公司诚信代码");
            return true;
        } else if (mTvCompanyStatus.getText().toString().isEmpty()) {
            ToastUtils.showLongToast("请选择公司性质");
            return true;
        } else if (mEtTel.getText().toString().isEmpty()) {
            ToastUtils.showLongToast("请输入公司电话");
            return true;
        } else if (!RegexUtil.isPhoneNumber(mEtTel.getText())) {
            ToastUtils.showLongToast("请输入正确手机号码");
            return true;
        } else if (mEtPeople.getText().toString().isEmpty()) {
            ToastUtils.showLongToast("请输入企业人数");
            return true;
        } else if (mEtLocation.getText().toString().isEmpty()) {
            ToastUtils.showLongToast("请输入公司地址");
            return true;
        }
        return false;
    }

    @Override
    public void show(CompanyBean bean) {
        // A non-success code skips the status logic; only the exact message checked in the else
        // branch can still reveal the next button.
        if (bean.code == Constant.SUCCESS_CODE) {


            // Status "7" or "9" keeps the form editable and shows the next button, the text view
            // and flag1, with a hint text per status. Any other status locks the form and shows
            // the stored values.
            if (bean.getData().getCompany_status().equals("7")||bean.getData().getCompany_status().equals("9")) {
                mBtNext.setVisibility(View.VISIBLE);
                mTextView.setVisibility(View.VISIBLE);
                flag1.setVisibility(View.VISIBLE);
                if (bean.getData().getCompany_status().equals("7")) {
                    tv_hint.setText("资料未提交");
                } else if (bean.getData().getCompany_status().equals("9")) {
                    tv_hint.setText("拒绝审核");
                }
            } else {

                // Each field gets three calls: disabled, not focusable and with no key listener,
                // so it takes neither taps nor keyboard input.
                mEtName.setEnabled(false);//不可编辑
                mEtName.setFocusable(false);//不可编辑，且不可输入
                mEtName.setKeyListener(null);//不允许输入

                mEtNumber.setEnabled(false);//不可编辑
                mEtNumber.setFocusable(false);//不可编辑，且不可输入
                mEtNumber.setKeyListener(null);//不允许输入

                mTvCompanyStatus.setEnabled(false);//不可编辑
                mTvCompanyStatus.setFocusable(false);//不可编辑，且不可输入
                mTvCompanyStatus.setKeyListener(null);//不允许输入

                mEtTel.setEnabled(false);//不可编辑
                mEtTel.setFocusable(false);//不可编辑，且不可输入
                mEtTel.setKeyListener(null);//不允许输入

                mEtPeople.setEnabled(false);//不可编辑
                mEtPeople.setFocusable(false);//不可编辑，且不可输入
                mEtPeople.setKeyListener(null);//不允许输入

                mEtLocation.setEnabled(false);//不可编辑
                mEtLocation.setFocusable(false);//不可编辑，且不可输入
                mEtLocation.setKeyListener(null);//不允许输入

                flag1.setVisibility(View.GONE);
                // Removing the listener ButterKnife attached stops the status dialog from opening
                // on a locked form.
                mLlCompanyStatus.setOnClickListener(null);

                CompanyBean.DataBean data=bean.getData();
                mEtName.setText(data.getCompany_name());
                mEtNumber.setText(data.getCompany_code());
                mTvCompanyStatus.setText(data.getCompany_type());
                mEtTel.setText(data.getCompany_tel());
                mEtPeople.setText(data.getCompany_num());
                mEtLocation.setText(data.getCompany_address());


                // The hint is shown for every locked status, but its text is set only for "8";
                // other statuses keep whatever text the hint already had.
                tv_hint.setVisibility(View.VISIBLE);
                if (bean.getData().getCompany_status().equals("8")) {
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText("待审核");
                }
                // Hiding the next button means a locked record cannot be resubmitted from this
                // screen.
                mBtNext.setVisibility(View.GONE);
                mTextView.setVisibility(View.GONE);

            }
        } else {
            // A failure whose message equals this exact text reveals the submit controls on the
            // blank form; any other failure leaves the views unchanged.
            if(bean.msg.equals("未申请企业认证")){
                mBtNext.setVisibility(View.VISIBLE);
                mTextView.setVisibility(View.VISIBLE);
                flag1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Failure and completion callbacks do nothing, so a failed getCompany leaves the form as
     * inflated.
     */
    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

}
