/*
 * Feedback screen: the user types text, a watcher keeps a counter label in step, and the submit
 * button sends the text to the injected presenter after showing a progress dialog. The presenter
 * reports back through showFeedbackResult, showError or complete, and each of these dismisses that
 * dialog. The screen closes only on a success code.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerSettingsComponent;
import tech.ixnelin.taxi.user.ui.contract.FeedbackContract;
import tech.ixnelin.taxi.user.ui.presenter.FeedbackPresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class FeedBackActivity extends BaseActivity implements FeedbackContract.View {
    public static String TAG = "FeedbackActivity";

    @Bind(R.id.et_content)
    EditText contentEdit;

    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Bind(R.id.tv_text_count)
    TextView mTvTextCount;

    @Inject FeedbackPresenter mPresenter;

    public static void startActivity(Context context){
        Intent intent=new Intent(context,FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.settings_help_feedback));
    }

    @Override
    protected void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        // Empty input shows a reminder instead of calling the presenter, so no progress dialog is
        // left waiting for a reply.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = getEditTextString(contentEdit);
                if(content.equals("")){
                    ToastUtils.showSingleToast(getResources().getString(R.string.remind_empty));
                }else{
                    showDialog();
                    // Reads the text box a second time rather than reusing content; both reads
                    // happen within the same click, so they see the same text.
                    mPresenter.feedback(getEditTextString(contentEdit));
                }
            }
        });
        // Registered after the views are bound, since the watcher writes to mTvTextCount.
        contentEdit.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingsComponent.builder().appComponent(appComponent).build().inject(this);
    }

    private TextWatcher mTextWatcher=new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current length against a fixed 120; for example, 37 typed characters
            // display "37/120". This code only shows the count and does not cut the text.
            mTvTextCount.setText(s.length()+"/120");
        }
    };

    @Override
    public void showFeedbackResult(BaseBean baseBean) {
        dissmissDialog();
        ToastUtils.showSingleToast(baseBean.msg);
        // On failure the message toast appears and the typed text stays for another attempt.
        if(baseBean.code==Constant.SUCCESS_CODE){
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
