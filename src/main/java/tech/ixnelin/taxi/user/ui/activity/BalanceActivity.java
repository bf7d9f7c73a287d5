/*
 * Wallet screen showing the current amount and a paged list of amount records. Three injected
 * presenters are attached in initDatas: the list presenter fetches records page by page, the
 * user-info presenter supplies the amount shown in tvMoney, and the balance presenter is queried
 * alongside it. page is shared state: refresh resets it to 1, load-more increments it, and
 * showBalanceList reads it to choose between replacing and appending. An EventBus wallet event or
 * a successful top-up result triggers another amount fetch.
 */
package tech.ixnelin.taxi.user.ui.activity;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.BalanceBean;
import tech.ixnelin.taxi.user.bean.BalanceListBean;
import tech.ixnelin.taxi.user.bean.UserInfoBean;
import tech.ixnelin.taxi.user.bean.support.WalletRefreshEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.bus.TopupActivity;
import tech.ixnelin.taxi.user.ui.contract.BalanceContract;
import tech.ixnelin.taxi.user.ui.contract.BalanceListContract;
import tech.ixnelin.taxi.user.ui.contract.UserInfoContract;
import tech.ixnelin.taxi.user.ui.easyadapter.AmountDetailsAdapter;
import tech.ixnelin.taxi.user.ui.presenter.BalanceListPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BalancePresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;
import tech.ixnelin.taxi.user.utils.ChangeStatusBarTextColorUtil;
import tech.ixnelin.taxi.user.utils.StatusBarCompat;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class BalanceActivity extends BaseActivity implements BalanceContract.View, UserInfoContract.View, BalanceListContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    public static String TAG = BalanceActivity.class.getSimpleName();
    @Inject
    BalancePresenter balancePresenter;
    @Inject
    UserInfoPresenter userInfoPresenter;
    @Inject
    BalanceListPresenter mBalanceListPresenter;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.tv_money)
    TextView tvMoney;
    /**
     * The adapter draws from dataBeans directly, so changing that list and calling
     * notifyDataSetChanged is what updates the screen.
     */
    private AmountDetailsAdapter mAmountDetailsAdapter;
    /**
     * Request code for TopupActivity, matched in onActivityResult.
     */
    private final int TOP_UP = 1;
    private ArrayList<BalanceListBean.DataBean.ListsBean> dataBeans = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BalanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initToolBar() {
    }

    /**
     * Page to request next; 1 marks a first load, whose reply replaces the list instead of
     * appending.
     */
    int page = 1;

    @Override
    protected void initDatas() {
        // The tinted status bar is applied below API 19 and from API 21 on, so API 19 and 20 skip
        // it; a statusBarColor of -1 leaves it alone and every other value uses main_color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (statusBarColor == 0) {
                statusBarView = StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.main_color));
            } else if (statusBarColor == -1) {

            } else {
                statusBarView = StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.main_color));
            }
        }
        ChangeStatusBarTextColorUtil.clearBarLightMode(this);
        balancePresenter.attachView(this);
        userInfoPresenter.attachView(this);
        mBalanceListPresenter.attachView(this);

        mBalanceListPresenter.balance(String.valueOf(page));
    }

    @Override
    protected void configViews() {
        // Registered here and unregistered in onDestroy, so walletRefreshEvent is delivered only
        // between those two points.
        EventBus.getDefault().register(this);

        balancePresenter.balance(CacheManager.getInstance().getUserId());
        userInfoPresenter.getUserInfo();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAmountDetailsAdapter = new AmountDetailsAdapter(dataBeans);
        mRecyclerView.setAdapter(mAmountDetailsAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the list scrolls to its end, which drives
        // page upward.
        mAmountDetailsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAmountDetailsAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.iv_empty, null));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showBalance(BalanceBean balanceBean) {
        if (balanceBean.code == Constant.SUCCESS_CODE) {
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

    @OnClick({R.id.btn_back, R.id.btn_deposit, R.id.btn_topup})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_deposit:
                // tvMoney holds the amount string set by showUserInfo; withdrawal opens only when
                // it parses above zero, so "0.00" shows the toast instead.
                if (Double.parseDouble(tvMoney.getText().toString()) > 0) {
                    WithDrawActivity.startActivity(this, tvMoney.getText().toString());

                } else {
                    ToastUtils.showSingleToast("没有可提现的金额");
                }
                break;
            case R.id.btn_topup:
                intent = new Intent(this, TopupActivity.class);
                // Started for a result so onActivityResult can pass the success on and reload the
                // amount.
                startActivityForResult(intent, TOP_UP);

                break;
        }
    }

    /**
     * Delivered on the main thread; reloads the balance and the user info so tvMoney reflects
     * changes made on other screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void walletRefreshEvent(WalletRefreshEvent event) {
        balancePresenter.balance(CacheManager.getInstance().getUserId());
        userInfoPresenter.getUserInfo();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        dissmissDialog();
        if (bean.code == Constant.SUCCESS_CODE) {
            tvMoney.setText(bean.getData().getAmount());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TOP_UP:
                    intent = new Intent();
                    // Passes RESULT_OK on to whoever started this screen, so a caller waiting for
                    // a result also learns that the top-up succeeded.
                    setResult(RESULT_OK, intent);
                    userInfoPresenter.getUserInfo();
                    break;
            }
        }
    }

    @Override
    public void showBalanceList(BalanceListBean bean) {
        if (bean.code == Constant.SUCCESS_CODE) {
            // Page 1 means a first load or a pull-to-refresh, so old rows are dropped before the
            // new ones go in.
            if (page == 1) {
                dataBeans.clear();
            }
            dataBeans.addAll(bean.getData().getLists());
            mAmountDetailsAdapter.notifyDataSetChanged();
            // A next_page of 0 marks the last page: loadMoreEnd stops further load-more calls,
            // while loadMoreComplete re-arms them. For example, page 3 with next_page 0 adds its
            // rows and ends paging.
            if (bean.getData().getNext_page() == 0) {
                mAmountDetailsAdapter.loadMoreEnd();
            } else {
                mAmountDetailsAdapter.loadMoreComplete();
            }
        } else {
            ToastUtils.showLongToast(bean.msg);
        }
        // Checked whatever the code was, so any reply carrying this exact message text also ends
        // paging.
        if (bean.msg.equals("暂无数据")) {
            mAmountDetailsAdapter.loadMoreEnd();
        }
        // The refresh spinner is stopped on every list reply, success or not.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Resets paging; the reply then replaces the whole list in showBalanceList.
        page = 1;
        mBalanceListPresenter.balance(String.valueOf(page));
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances before the request, so after the first page the next call asks for "2",
        // then "3".
        page++;
        mBalanceListPresenter.balance(String.valueOf(page));

    }
}
