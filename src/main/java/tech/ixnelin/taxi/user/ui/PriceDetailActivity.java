/*
 * Shows a fare-breakdown screen titled 车费明细 that displays only its layout. It sets a
 * back-navigating title bar, and it has no data loading, view setup or dependency injection.
 */
package tech.ixnelin.taxi.user.ui;

import android.content.Context;
import android.content.Intent;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.component.AppComponent;

public class PriceDetailActivity extends BaseActivity {

    /**
     * Opens this screen from any Context with a plain explicit Intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_detail;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle("车费明细");
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void configViews() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
