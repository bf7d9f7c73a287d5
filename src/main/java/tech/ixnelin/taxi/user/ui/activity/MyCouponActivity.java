/*
 * Shows the user's coupons as a paged list and lets the user pick one, reporting the choice over
 * EventBus and then closing. configViews builds the adapter with a tappable "no coupon" header and
 * triggers onRefresh, which asks the injected CouponPresenter for page 1. onLoadMore asks for the
 * following pages. The presenter answers through showCouponResult, complete or showError. The page
 * field is shared by the request methods and showCouponResult, which reads it to choose between
 * replacing and appending rows.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.base.BaseRVActivity;
import tech.ixnelin.taxi.user.bean.MyCouponBean;
import tech.ixnelin.taxi.user.bean.support.SelectCouponEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerAccountComponent;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.contract.CouponListContract;
import tech.ixnelin.taxi.user.ui.easyadapter.MyCouponAdapter;
import tech.ixnelin.taxi.user.ui.presenter.CouponPresenter;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;

public class MyCouponActivity extends BaseRVActivity<MyCouponBean.DataBean.RowsBean> implements CouponListContract.View {
    @Inject
    CouponPresenter mPresenter;
    /**
     * 1-based index of the most recently requested page. onRefresh resets it to 1 and onLoadMore
     * increments it. showCouponResult reads it when a reply arrives.
     */
    private int page = 1;
    public static String TAG = MyCouponActivity.class.getSimpleName();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.coupon));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        // Requests page 1 with a page size of 5 for the cached user id; the two empty strings are
        // passed to the presenter as they stand.
        mPresenter.getCouponResult(CacheManager.getInstance().getUserId(), "", "", page, 5);
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request is sent, so with pages 1 and 2 shown, the next call
        // asks for page 3.
        page++;
        mPresenter.getCouponResult(CacheManager.getInstance().getUserId(), "", "", page, 5);
    }

    @Override
    protected void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        initAdapter(MyCouponAdapter.class, true, true);
        // Tapping the header posts a SelectCouponEvent with an empty amount and -1 in place of a
        // coupon id, then closes the screen without any coupon row chosen.
        mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(MyCouponActivity.this).inflate(R.layout.header_no, null);
            }

            @Override
            public void onBindView(View headerView) {
                headerView.setOnClickListener (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new SelectCouponEvent("", -1));
                        finish();
                    }
                });
            }
        });
        mRecyclerView.removeAllItemDecoration();
        // The first load runs only after initAdapter, because showCouponResult writes into
        // mAdapter.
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
        // Sends the tapped row's amount and its id parsed to int. A non-numeric id makes
        // Integer.parseInt throw NumberFormatException before anything is posted.
        EventBus.getDefault().post(new SelectCouponEvent(mAdapter.getAllData().get(position).getAmount(), Integer.parseInt(mAdapter.getAllData().get(position).getId())));
        finish();
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        MyCouponHistoryActivity.startActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError() {
        dissmissDialog();
    }

    @Override
    public void complete() {
        dissmissDialog();
        // The null check keeps a late reply from failing when the list view is not bound.
        if (mRecyclerView != null)
            mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showCouponResult(MyCouponBean response) {
        // Page 1 means a refresh reply, so the old rows are cleared first; otherwise a
        // pull-to-refresh would duplicate the list.
        if (page == 1) {
            mAdapter.clear();
            if (mRecyclerView != null)
                mRecyclerView.setRefreshing(false);
        }

        mAdapter.addAll(response.getData().getRows());

        // The server's has_more flag decides paging: when it is false the adapter stops offering
        // load more, and when it is true the next scroll calls onLoadMore.
        if (!response.getData().isHas_more()) {
            mAdapter.stopMore();
        }
    }
}
