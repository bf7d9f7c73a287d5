/*
 * Shows the user's coupon history as a read-only paged list, fetched 5 rows at a time through the
 * injected CouponHistoryPresenter. onRefresh and onLoadMore set the shared page counter and
 * request that page. The presenter replies with showCouponHistoryResult, complete or showError,
 * and the first and last of these read page to decide whether to replace rows, append them or roll
 * the counter back. The presenter is attached in initDatas and detached in onDestroy.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseRVActivity;
import tech.ixnelin.taxi.user.bean.CouponHistory;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerAccountComponent;
import tech.ixnelin.taxi.user.ui.contract.CouponHistoryContract;
import tech.ixnelin.taxi.user.ui.easyadapter.MyCouponHistoryAdapter;
import tech.ixnelin.taxi.user.ui.presenter.CouponHistoryPresenter;

public class MyCouponHistoryActivity extends BaseRVActivity<CouponHistory.DataBean> implements CouponHistoryContract.View {
    @Inject
    CouponHistoryPresenter mPresenter;

    /**
     * 1-based page last requested. It is reset by onRefresh, incremented by onLoadMore and
     * decremented again when a later page fails.
     */
    private int page = 1;
    public static String TAG = MyCouponHistoryActivity.class.getSimpleName();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyCouponHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_history;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.coupon_history));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        mPresenter.getCouponHistoryResult(page, 5);
    }

    @Override
    public void onLoadMore() {
        page++;
        // Increments before requesting; if this request fails, showError steps the counter back.
        mPresenter.getCouponHistoryResult(page, 5);
    }

    @Override
    protected void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        initAdapter(MyCouponHistoryAdapter.class, true, false);
        mRecyclerView.removeAllItemDecoration();
        onRefresh();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAccountComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }


    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops presenter callbacks from reaching this finished
        // screen.
        mPresenter.detachView();
    }

    @Override
    public void showError() {
        dissmissDialog();
        // A failed first page empties the list and stops the spinner. A failed later page rolls
        // the counter back so the next load retries it: if page 3 fails, page becomes 2, and the
        // next onLoadMore asks for 3 again.
        if (page == 1) {
            mAdapter.clear();
            if (mRecyclerView != null)
                mRecyclerView.setRefreshing(false);
        } else {
            page--;
        }
        List<CouponHistory.DataBean> list = new ArrayList<>();
        mAdapter.addAll(list);
    }

    @Override
    public void complete() {
        dissmissDialog();
        if (mRecyclerView != null)
            mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showCouponHistoryResult(CouponHistory response) {
        // On page 1 the old rows are cleared before the reply is added, so a refresh replaces the
        // list instead of extending it.
        if (page == 1) {
            mAdapter.clear();
            if (mRecyclerView != null)
                mRecyclerView.setRefreshing(false);
        }

        mAdapter.addAll(response.getData());

        // addAll has already run, so getCount includes this reply. Load-more stops when a reply
        // holds fewer rows than the page size of 5.
        if (response.getData() != null && response.getData().size() < 5) {
            // With 5 per page, a reply of 3 rows stops paging. A reply of exactly 5 keeps it on,
            // so one more request follows and returns fewer rows. A null data list skips this
            // check.
            mAdapter.stopMore();
        }
    }
}
