/*
 * Confirms a submitted charter order. The caller passes the order id as the extra "order_id", and
 * initDatas reads it. configViews calls AppManager's finishAll, shows the number and wires two
 * buttons. The details button opens OrderDetailActivity for that id, and both buttons then finish
 * this screen.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.utils.AppManager;

/**
 * 包车订单提交成功
 */
public class OrderOverActivity extends BaseActivity implements View.OnClickListener {

    private String orderId;

    /**
     * This launcher takes an Activity instead of a Context, and puts the id under the same key
     * that initDatas reads.
     */
    public static void startActivity(Activity context, String orderId) {
        Intent intent = new Intent(context, OrderOverActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_over;
    }

    /**
     * The screen injects nothing, so no component is built.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initToolBar() {
        // Only a centre title is set; no back action is set here, unlike the other screens.
        setCenterTitle("提交成功");
    }

    @Override
    protected void initDatas() {
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void configViews() {
        // The order is in; the screens of the ordering flow behind this one are closed.
        AppManager.getInstance().finishAll();
        ((TextView) findViewById(R.id.tv_order_id)).setText("订单号：" + orderId);
        findViewById(R.id.btn_order_detail).setOnClickListener(this);
        findViewById(R.id.btn_back_home).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the details button opens another screen; the home button only reaches the finish()
        // below.
        if (view.getId() == R.id.btn_order_detail) {
            OrderDetailActivity.startActivity(this, orderId);
        }
        // Both buttons end here, so this screen is closed whichever one is pressed.
        finish();
    }
}
