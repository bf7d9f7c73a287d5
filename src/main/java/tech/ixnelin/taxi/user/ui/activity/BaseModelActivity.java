/*
 * Bare BaseActivity subclass that shows the activity_main layout under a toolbar with a back
 * action and the main_departure title; its data, view and component hooks do nothing, so nothing
 * is injected or loaded.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.component.AppComponent;

public class BaseModelActivity extends BaseActivity {


    public static String TAG = BaseModelActivity.class.getSimpleName();

    /**
     * Launches with a plain intent carrying no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BaseModelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.main_departure));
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
