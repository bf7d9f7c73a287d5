/*
 * Lets the user edit a contact name and phone number and hands them back to the calling activity.
 * initDatas prefills both fields from the name and tel extras. click validates the input, returns
 * it as a RESULT_OK result under the same extra keys, and closes the screen. configViews must have
 * stored mResources before click runs, because the phone error message is read from it.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.utils.RegexUtil;
import tech.ixnelin.taxi.user.utils.ToastUtils;

/**
 * Function: 更换联系人
 */
public class LinkManActivity extends BaseActivity {
    @Bind(R.id.tv_bus_name)
    EditText tv_bus_name;//联系人姓名
    @Bind(R.id.tv_bus_tel)
    EditText tv_bus_tel;//联系人电话

    private Resources mResources;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_man;
    }


    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("更换联系人");
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String tel = intent.getStringExtra("tel");
        // A missing extra leaves the field as the layout defines it instead of setting null text.
        if (name != null) {
            tv_bus_name.setText(name);
        }
        if (tel != null) {
            tv_bus_tel.setText(tel);
        }
    }

    @Override
    protected void configViews() {
        mResources = getResources();
    }

    @OnClick(R.id.bt_check)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.bt_check:
                String name = tv_bus_name.getText().toString();
                String mMobile = tv_bus_tel.getText().toString();
                // The phone is checked before the name, so when both are invalid only the phone
                // error is shown. RegexUtil decides which strings count as phone numbers.
                if (!RegexUtil.isPhoneNumber(mMobile)) {
                    ToastUtils.showLongToast(mResources.getString(R.string.phone_err));
                    return;
                }
                // isEmpty tests length only, so a name made only of spaces passes this check.
                if (name.isEmpty()) {
                    ToastUtils.showLongToast("请输入名字");
                    return;
                }
                Intent intent = new Intent();
                // The caller reads back the keys name and tel, the same keys it may pass in at
                // launch.
                intent.putExtra("name", tv_bus_name.getText().toString());
                intent.putExtra("tel", tv_bus_tel.getText().toString());
                setResult(RESULT_OK, intent);
                finish();

                break;
            default:
                break;
        }
    }
}
