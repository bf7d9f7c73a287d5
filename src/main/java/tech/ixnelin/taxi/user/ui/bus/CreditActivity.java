/*
 * Lists the user's credit records page by page and shows the current credit amount. initDatas
 * attaches this activity to two presenters, asks one for user info and the other for page 1.
 * configViews installs the list adapter over the shared mCreditBeans list and hooks up load-more
 * and pull-to-refresh. Both paging paths change the page counter and call update, and show merges
 * each reply into the list.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.CreditBean;
import tech.ixnelin.taxi.user.bean.UserInfoBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerSettingsComponent;
import tech.ixnelin.taxi.user.ui.bus.adapter.CreditRecyclerViewAdapter;
import tech.ixnelin.taxi.user.ui.contract.CreditContract;
import tech.ixnelin.taxi.user.ui.contract.UserInfoContract;
import tech.ixnelin.taxi.user.ui.presenter.CreditPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;
import tech.ixnelin.taxi.user.utils.ChangeStatusBarTextColorUtil;
import tech.ixnelin.taxi.user.utils.StatusBarCompat;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class CreditActivity extends BaseActivity implements CreditContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, UserInfoContract.View {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_money)
    TextView tv_money;

    @Inject
    CreditPresenter mCreditPresenter;
    @Inject
    UserInfoPresenter userInfoPresenter;
    private CreditRecyclerViewAdapter mCreditRecyclerViewAdapter;
    /**
     * Backing list shared with the adapter; show changes it in place and then notifies the
     * adapter, so it must not be replaced with a new list.
     */
    private ArrayList<CreditBean.DataBean.ListsBean> mCreditBeans = new ArrayList<>();
    /**
     * Next page to request, starting at 1; load-more increments it and refresh resets it.
     */
    int page = 1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CreditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit;
    }

    @Override
    protected void initToolBar() {
        setCenterTitle(getResources().getString(R.string.wallet_credit));
        setTitleBack();
    }

    @Override
    protected void initDatas() {
        // The tint applies below KitKat or from Lollipop up. A statusBarColor of -1 leaves the bar
        // untouched, while 0 or any other value tints it with main_color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (statusBarColor == 0) {
                statusBarView = StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.main_color));
            } else if (statusBarColor != -1) {
                statusBarView = StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.main_color));
            }
        }
        ChangeStatusBarTextColorUtil.clearBarLightMode(this);
        mCreditPresenter.attachView(this);
        userInfoPresenter.attachView(this);
        userInfoPresenter.getUserInfo();
        mCreditPresenter.update(String.valueOf(page));
    }

    @Override
    protected void configViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCreditRecyclerViewAdapter = new CreditRecyclerViewAdapter(mCreditBeans);
        mRecyclerView.setAdapter(mCreditRecyclerViewAdapter);
        mCreditRecyclerViewAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingsComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void show(CreditBean bean) {
        if (bean.code == Constant.SUCCESS_CODE) {
            // Page 1 replaces the list and later pages append. After a refresh, page is 1 and old
            // rows are cleared; a load-more that raised page to 2 keeps them and adds the new
            // ones.
            if (page == 1) {
                mCreditBeans.clear();
            }
            mCreditBeans.addAll(bean.getData().getLists());
            mCreditRecyclerViewAdapter.notifyDataSetChanged();
            // A next_page of 0 tells the adapter there is nothing further, so it stops asking for
            // more.
            if (bean.getData().getNext_page() == 0) {
                mCreditRecyclerViewAdapter.loadMoreEnd();
            } else {
                mCreditRecyclerViewAdapter.loadMoreComplete();
            }
        } else {
            ToastUtils.showLongToast(bean.msg);
        }
        // Checked whatever the code, so a reply carrying this message also ends loading more.
        if (bean.msg.equals("暂无数据")) {
            mCreditRecyclerViewAdapter.loadMoreEnd();
        }
        // Stops the refresh spinner for every reply, success or not.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request, so show treats the reply as a page to append.
        page++;
        mCreditPresenter.update(String.valueOf(page));
    }

    @Override
    public void onRefresh() {
        page = 1;
        mCreditPresenter.update(String.valueOf(page));
    }

    @OnClick({R.id.btn_back, R.id.btn_topup})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_topup:
                // The top-up button opens the company authentication form.
                CompanyAuthenticationNextActivity.startActivity(this);
                break;
        }
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        if (bean.code == Constant.SUCCESS_CODE) {
            // The amount label changes only on a successful user-info reply.
            tv_money.setText(bean.getData().getCredit());
        }
    }
}
