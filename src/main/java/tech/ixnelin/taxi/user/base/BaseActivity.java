/*
 * Base for the app's screens. It fixes the startup order so that views are bound and dependencies
 * injected before any subclass setup runs. It also offers null-tolerant helpers for the shared
 * title bar and slide animations for bottom panels. Each screen gets one lazily created loading
 * dialog, which is closed on destroy.
 */
package tech.ixnelin.taxi.user.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.app.MyApplication;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialog;

/**
 * Sets the layout, binds its views, injects the screen, then runs initToolBar, initDatas and
 * configViews in that order. The title bar views come from the layout's common_toolbar and stay
 * null where a layout has none.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate, right after the layout, for helpers that take a Context.
     */
    protected Context mContext;
    /**
     * 0：状态栏着色，-1：不着色
     */
    protected int statusBarColor = 0;
    protected View statusBarView = null;

    protected RelativeLayout rl_back;
    protected TextView tv_center_title;
    protected ImageView iv_more;
    protected ImageView iv_right;
    protected ImageView btn_userinfo;
    protected LinearLayout ll_city;
    protected TextView tv_city;
    protected TextView tv_right;

    private CustomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because findViewById and ButterKnife.bind search this
        // content view and would find nothing before it.
        setContentView(getLayoutId());
        mContext = this;
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        btn_userinfo = (ImageView) findViewById(R.id.btn_userinfo);
        ll_city = (LinearLayout) findViewById(R.id.ll_city);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_right = (TextView) findViewById(R.id.tv_right);
        ButterKnife.bind(this);
        // The cast requires the manifest to name MyApplication as the application class; otherwise
        // a ClassCastException ends onCreate.
        setupActivityComponent(((MyApplication) getApplication()).getAppComponent());
        // These three run only after injection, so subclasses can use injected fields and bound
        // views in all of them.
        initToolBar();
        initDatas();
        configViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views ButterKnife bound, then closes any dialog still on screen so it does
        // not outlive the window.
        ButterKnife.unbind(this);
        dissmissDialog();
    }

    protected abstract int getLayoutId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    protected abstract void initToolBar();

    protected abstract void initDatas();

    protected abstract void configViews();

    protected void setCenterTitle(String title) {
        if (tv_center_title != null) {
            tv_center_title.setText(title);
        }
    }

    protected void setCenterCity(String city) {
        if (tv_city != null) {
            tv_city.setText(city);
        }
    }

    /**
     * Shows the back area and makes a tap on it finish this screen; a layout without rl_back is
     * left unchanged.
     */
    protected void setTitleBack() {
        visible(rl_back);
        if (rl_back != null) {
            rl_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected void setRightMore() {
        visible(iv_more);
    }

    protected void setRightText(String text) {
        if (tv_right != null) {
            tv_right.setText(text);
            visible(tv_right);
        }
    }

    /**
     * setRightSelect and setRightLogo both target iv_right, so whichever runs last decides the
     * click action.
     */
    protected void setRightSelect(View.OnClickListener listener) {
        setClick(iv_right, listener);
    }

    protected void setRightLogo(View.OnClickListener listener) {
        setClick(iv_right, listener);
    }

    protected void setLeftLogo(View.OnClickListener listener) {
        setClick(btn_userinfo, listener);
    }

    /**
     * Makes the view visible before attaching the listener; a null view, meaning the layout lacks
     * it, is ignored.
     */
    private void setClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(listener);
        }
    }

    /**
     * Returns the text without leading or trailing whitespace; editText itself must not be null.
     */
    protected String getEditTextString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Null entries are skipped, so views absent from the current layout can be passed without
     * checks.
     */
    protected void gone(final View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    protected void visible(final View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 从底部滑入
     */
    protected void showToTopView(View view) {
        // The view is made visible first so the animation has something to draw; it starts one
        // view-height below and ends in place.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(slide(1, 0));
    }

    /**
     * 滑出到底部
     */
    protected void hideToBottomView(View view) {
        view.setVisibility(View.GONE);
        view.startAnimation(slide(0, 1));
    }

    /**
     * Offsets are fractions of the view's own height. For a 200-pixel panel, slide(1, 0) moves it
     * from 200 pixels below into place and slide(0, 1) does the reverse, each over 300 ms. X stays
     * at 0.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    /**
     * Creates the dialog on first use and reuses the same instance on later calls for the life of
     * this activity.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = CustomDialog.instance(this);
        }
        dialog.show();
    }

    /**
     * Does nothing when no dialog was ever shown.
     */
    public void dissmissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
