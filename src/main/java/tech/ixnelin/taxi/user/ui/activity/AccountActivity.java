/*
 * Shows the signed-in user's profile. configViews registers for events and asks the injected
 * presenter for user info, showing a loading dialog that showUserInfo, showError or complete
 * dismisses. showUserInfo fills the views, keeps the bean for the edit screen and records the
 * verification status as a tag on tvVerify. onClick later reads that tag to choose the
 * authentication screen. A UserInfoEvent on the event bus triggers the same reload, so the screen
 * refreshes whenever another screen posts one.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yuyh.easyadapter.glide.GlideCircleTransform;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.UserInfoBean;
import tech.ixnelin.taxi.user.bean.support.UserInfoEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.ui.contract.UserInfoContract;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;

/**
 * <p>
 * 个人资料
 */

public class AccountActivity extends BaseActivity implements UserInfoContract.View {
    public static String TAG = "AccountActivity";

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_other_info)
    TextView tvOtherInfo;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;

    @Bind(R.id.tv_verify)
    TextView tvVerify;

    /**
     * Holds the last successful response; it stays null until a load succeeds, which keeps the
     * edit button inert.
     */
    private UserInfoBean bean;

    @Inject
    UserInfoPresenter mPresenter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("");
        setRightText(getResources().getString(R.string.edit_info));
        tv_right.setTextColor(getResources().getColor(R.color.common_text_yellow));
    }

    @Override
    protected void initDatas() {
        // Relies on setupActivityComponent having injected mPresenter before this runs.
        mPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        // Paired with unregister in onDestroy; without that the bus would keep a reference to the
        // finished activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        getUserInfoTask();
    }

    public void getUserInfoTask() {
        showDialog();
        mPresenter.getUserInfo();
    }

    /**
     * Runs on the main thread, so the dialog and presenter call happen there whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfoEvent(UserInfoEvent event) {
        getUserInfoTask();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_auth, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right: {
                if (bean != null) {
                    AccountEditActivity.startActivity(this, bean);
                }
            }
            break;
            case R.id.rl_auth: {
                // The tag is set only by showUserInfo, and only for statuses 0, 1, 2 and 4, so
                // before a load or for any other status nothing happens. Status 0 opens the
                // authentication form; the other three show the result screen.
                if (tvVerify.getTag() != null) {
                    switch ((int) tvVerify.getTag()) {

                        case 0: {
                            AuthActivity.startActivity(this);

                        }
                        break;
                        case 1: {
                            AuthResultActivity.startActivity(this);
                        }
                        break;
                        case 2: {
                            AuthResultActivity.startActivity(this);
                        }
                        break;
                        case 4: {
                            AuthResultActivity.startActivity(this);
                        }
                        break;

                    }
                }
            }
            break;
        }
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        dissmissDialog();
        // Any other code only dismisses the dialog, leaving the views and bean as they were.
        if (bean.code == Constant.SUCCESS_CODE) {
            this.bean =  bean;
            tvName.setText(bean.getData().getNickname());
            String phone = bean.getData().getTel();
            // Concatenating with "" turns a null signature into the text "null", so this check
            // skips both a null value and a literal "null" string.
            if (!(bean.getData().getSignature() + "").equals("null")) {
                tvSign.setText(bean.getData().getSignature());
            }
            // Masks the middle digits: "13812345678" becomes "138" + "****" + "5678". Numbers
            // shorter than 11 characters leave tvMobile unchanged.
            if (phone.length() >= 11) {
                tvMobile.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
            }
            // The avatar value is prefixed with "http:", so a value starting with "//" becomes a
            // full URL. The placeholder shows while the image loads.
            Glide.with(mContext).load("http:" + bean.getData().getAvatar())
                    .placeholder(R.drawable.account_avatar)
                    .transform(new GlideCircleTransform(mContext))
                    .into(ivHead);

            // A status outside 0, 1, 2 and 4 leaves the label and tag from any earlier load in
            // place.
            switch (Integer.parseInt(bean.getData().getIs_verify())) {

                case 0: {
                    tvVerify.setText("未认证");
                    tvVerify.setTag(0);
                }
                break;
                case 1: {
                    tvVerify.setText("已认证");
                    tvVerify.setTag(1);
                }
                break;
                case 2: {
                    tvVerify.setText("认证中");
                    tvVerify.setTag(2);
                }
                break;
                case 4: {
                    tvVerify.setText("认证失败");
                    tvVerify.setTag(4);
                }
                break;
            }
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
