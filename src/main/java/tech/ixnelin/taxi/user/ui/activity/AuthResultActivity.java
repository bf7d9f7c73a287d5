/*
 * Shows the user's real-name verification status. After injection supplies a UserVerifyPresenter,
 * initDatas attaches this view, configViews opens a loading dialog and requests the info, and the
 * presenter answers through showUserVerifyInfo, showError or complete, each of which closes the
 * dialog. The status value picks the icon and text, and status 4 reveals a button leading back to
 * AuthActivity. onDestroy detaches the presenter.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.UserVerifyInfoBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerAccountComponent;
import tech.ixnelin.taxi.user.ui.contract.UserVerifyContract;
import tech.ixnelin.taxi.user.ui.presenter.UserVerifyPresenter;

public class AuthResultActivity extends BaseActivity implements UserVerifyContract.View {

    public static String TAG = AuthResultActivity.class.getSimpleName();

    @Inject
    UserVerifyPresenter userVerifyPresenter;

    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_verify)
    TextView tvVerify;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.rl_verify)
    RelativeLayout rlVerify;
    @Bind(R.id.post_btn)
    Button btn;

    /**
     * Uses a plain intent with no extras; the screen fetches everything it shows by itself.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AuthResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_result;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.auth));
    }

    @Override
    protected void initDatas() {
        userVerifyPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        // The dialog opened here is closed by whichever of the three callbacks the presenter
        // reaches.
        showDialog();
        userVerifyPresenter.userVerifyInfo();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAccountComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showUserVerify(BaseBean baseBean) {

    }

    @Override
    public void showUserVerifyInfo(UserVerifyInfoBean userVerifyInfoBean) {
        dissmissDialog();
        if (userVerifyInfoBean.code == Constant.SUCCESS_CODE) {
            // is_verify arrives as a string and is parsed to an int; only 1, 2 and 4 are handled,
            // and any other value keeps the layout's default icon and text while the name and card
            // rows below are still filled in.
            switch (Integer.parseInt(userVerifyInfoBean.getData().getIs_verify())) {
                case 1:
                    ivLogo.setImageResource(R.drawable.icon_approve_circle);
                    tvVerify.setText("实名认证成功");
                    break;
                case 2:
                    ivLogo.setImageResource(R.drawable.auth_ing);
                    tvVerify.setText("正在审核");
                    tvVerify.setTextColor(getResources().getColor(R.color.common_text_yellow));
                    break;
                // Only this status makes the resubmit button visible.
                case 4:
                    ivLogo.setImageResource(R.drawable.icon_notpass_circle);
                    tvVerify.setText("以下信息认证失败");
                    btn.setVisibility(View.VISIBLE);
                    break;
            }
            rlVerify.setVisibility(View.VISIBLE);
            tvName.setText(userVerifyInfoBean.getData().getRealname());
            String id_card = userVerifyInfoBean.getData().getId_card();
            // Mask the ID number, keeping only the first and last three characters
            if (id_card.length() >= 18) {
                // For an 18-character number "123456789012345678" this yields
                // "123************678"; numbers shorter than 18 leave tvCard with whatever text
                // the layout gives it.
                tvCard.setText(id_card.substring(0, 3) + "************" + id_card.substring(id_card.length() - 3, id_card.length()));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the field is set only by injection.
        if (userVerifyPresenter != null) {
            userVerifyPresenter.detachView();
        }
    }

    @OnClick(R.id.post_btn)
    public void onClick() {
        // Finishing after the launch means going back from AuthActivity does not return to this
        // result screen.
        AuthActivity.startActivity(this);
        finish();

    }
}
