/*
 * Shows the user's trips in two tabs. The driver tab holds the ride-order list, which the base
 * recycler activity and MyTravelPresenter fill five rows per page. The car tab holds a bus-order
 * list kept in mStrings and loaded by MyOrderPresenter. Tapping a tab swaps which container is
 * visible, and the bus list is only built the first time the car tab is opened. Each list keeps
 * its own page counter: resetting it to 1 makes the matching presenter callback clear the list
 * before adding rows. EventBus events can reload the ride list or close the screen, and onDestroy
 * undoes the EventBus registration and presenter attachment.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

import tech.ixnelin.taxi.user.base.BaseRVActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.MyOrderBean;
import tech.ixnelin.taxi.user.bean.OrderListBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.bean.support.BookOrderDetailsEvent;
import tech.ixnelin.taxi.user.bean.support.CurrentOrderEvent;
import tech.ixnelin.taxi.user.bean.support.EvaluateEvent;
import tech.ixnelin.taxi.user.bean.support.RefreshTravelEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.activity.TravelDetailsActivity;
import tech.ixnelin.taxi.user.ui.bus.adapter.BusOrderRecyclerViewAdapter;
import tech.ixnelin.taxi.user.ui.contract.DeleteOrderContract;
import tech.ixnelin.taxi.user.ui.contract.MyOrderContract;
import tech.ixnelin.taxi.user.ui.contract.MyTravelContract;
import tech.ixnelin.taxi.user.ui.easyadapter.MyTravelAdapter;
import tech.ixnelin.taxi.user.ui.presenter.DeleteOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MyOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MyTravelPresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialogUtils;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;

public class MyBusTravelActivity extends BaseRVActivity<OrderListBean.DataBean.RowsBean> implements MyTravelContract.View,
        DeleteOrderContract.View, RecyclerArrayAdapter.OnItemLongClickListener ,MyOrderContract.View{

    /**
     * Posting this exact string on EventBus closes the screen through finish(String).
     */
    public static String TAG = "MyBusTravelActivity";

    @Inject
    MyTravelPresenter mPresenter;
    @Inject
    DeleteOrderPresenter deleteOrderPresenter;
    @Bind(R.id.tv_driver)
    TextView mTvDriver;
    @Bind(R.id.tv_driver_indicator)
    TextView mTvDriverIndicator;
    @Bind(R.id.tv_car)
    TextView mTvCar;
    @Bind(R.id.tv_car_indicator)
    TextView mTvCarIndicator;
    @Bind(R.id.ll_bus)
    LinearLayout mLinearLayout;
    @Bind(R.id.fl_car)
    FrameLayout mFrameLayout;
    @Bind(R.id.bus_recyclerview)
    RecyclerView mBusRecyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Passed as the request code when a bus order's detail screen is opened. onActivityResult
     * checks only the result code, not this value.
     */
    private int TO_ORDER_REQUEST_CODE = 0;
    /**
     * Current page of the ride list. While it is 1, the next showOrderList response replaces the
     * list instead of adding to it.
     */
    private int page = 1;
    /**
     * Current page of the bus list, sent to the presenter as a string. While it is 1,
     * showBusOrderList clears mStrings before adding rows.
     */
    private int busPage = 1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyBusTravelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bus_travel;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.navi_trip));
    }

    /**
     * Runs on the main thread for every String posted on EventBus, and only a string equal to TAG
     * closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(String event) {
        if (event.equals(TAG)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTravelEvent(RefreshTravelEvent event) {
        // The loading dialog shown here is dismissed by showOrderList or showError when the reload
        // answers.
        showDialog();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The page is reset before the request goes out, so that showOrderList clears the old rows
        // when the response arrives.
        page = 1;
        mPresenter.getOrderList(CacheManager.getInstance().getUserId(), null, page, 5);
    }

    @Override
    public void onLoadMore() {
        // Increments before asking. For example, after the first page has loaded, this requests
        // page 2, and showOrderList adds those rows because page is no longer 1.
        page++;
        mPresenter.getOrderList(CacheManager.getInstance().getUserId(), null, page, 5);
    }

    @Override
    public void showDeleteResult(BaseBean bean) {
        ToastUtils.showSingleToast(bean.msg);
        dissmissDialog();
        if (bean.code == Constant.SUCCESS_CODE) {
            onRefresh();
        }
    }

    @Override
    protected void initDatas() {
        // All three presenters are attached to this view here, and all three are detached in
        // onDestroy.
        mPresenter.attachView(this);
        deleteOrderPresenter.attachView(this);
        mMyOrderPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        // Registered here and unregistered in onDestroy, so that events are only delivered while
        // the screen exists.
        EventBus.getDefault().register(this);
        initAdapter(MyTravelAdapter.class, true, true);
        mRecyclerView.removeAllItemDecoration();
        mAdapter.setOnItemLongClickListener(this);
        // Loads the first page of rides as soon as the views are configured.
        onRefresh();
    }

    @Override
    public void onItemClick(int position) {
        String id = mAdapter.getAllData().get(position).getId();
        // Chooses the action by the order's status value. For 1, 11, 5, 9, 2, 3 and 4 it posts
        // CurrentOrderEvent and closes this screen. For 6 it posts EvaluateEvent with the order's
        // id and type. For 12 it posts BookOrderDetailsEvent. Any other status opens
        // TravelDetailsActivity and leaves this screen open.
        switch (mAdapter.getAllData().get(position).getStatus()) {
            case 1:
            case 11:
                EventBus.getDefault().post(new CurrentOrderEvent());
                ((Activity) mContext).finish();
                break;

            case 5:
            case 9:
                EventBus.getDefault().post(new CurrentOrderEvent());
                ((Activity) mContext).finish();
                break;

            case 2:
            case 3:
            case 4:
                EventBus.getDefault().post(new CurrentOrderEvent());
                ((Activity) mContext).finish();
                break;

            case 6:
                EventBus.getDefault().post(new EvaluateEvent(mAdapter.getAllData().get(position).getId(), mAdapter.getAllData().get(position).getOrder_type()));
                ((Activity) mContext).finish();
                break;

            case 12:
                EventBus.getDefault().post(new BookOrderDetailsEvent(id));
                ((Activity) mContext).finish();
                break;


            default:                                // 订单详情
                TravelDetailsActivity.startActivity(mContext, mAdapter.getAllData().get(position).getId());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the list, whatever requestCode the result carries.
        if (Activity.RESULT_OK == resultCode) {
            // Only the bus order's detail is started for a result: reload the bus list.
            busPage = 1;
            mMyOrderPresenter.getOrderList(String.valueOf(busPage));
        }
    }

    @Override
    public boolean onItemLongClick(int position) {

        // Only statuses outside this list get the delete dialog. For example, status 6 or 11
        // offers deletion, while status 4 does nothing. The method returns false in every case.
        switch (mAdapter.getAllData().get(position).getStatus()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 9:
            case 10:
            case 12:
            break;
            default:
                showDeleteDialog(position);
        }
        return false;
    }

    /**
     * The order id is read from the adapter when the dialog opens, so a later change to the list
     * does not alter which order is deleted.
     */
    private void showDeleteDialog(final int position) {
        final String orderId = mAdapter.getAllData().get(position).getId();
        // In the dialog, tapping delete shows the loading dialog, sends the delete request and
        // hides the dialog. The outcome arrives later in showDeleteResult.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null);
        CustomDialogUtils.showCustomViewDialog(this, dialogView, true);
        dialogView.findViewById(R.id.tv_delete).setOnClickListener((v) -> {
            showDialog();
            deleteOrderPresenter.deleteOrder(orderId);
            CustomDialogUtils.hideDialog();
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

        // Fills the three @Inject presenters through the members injector, which must happen
        // before initDatas attaches them.
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void showOrderList(OrderListBean bean) {
        dissmissDialog();
        // A first-page response empties the adapter and stops the pull-to-refresh spinner before
        // the new rows are added. Later pages only add rows.
        if (page == 1) {
            mAdapter.clear();
            if (mRecyclerView != null)
                mRecyclerView.setRefreshing(false);
        }
        mAdapter.addAll(bean.getData().getRows());
        // When the server reports no more rows, load-more is stopped. For example, a page 2
        // response with has_more false adds its rows and then ends paging.
        if (!bean.getData().isHas_more()) {
            mAdapter.stopMore();
        }
    }

    @Override
    public void showError() {
        dissmissDialog();
    }

    @Override
    public void complete() {
        // Stops the refresh spinner whenever a request finishes, guarded because the recycler view
        // may no longer be bound.
        if (mRecyclerView != null)
            mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity. Detaching
        // releases the presenters' reference to this view.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        deleteOrderPresenter.detachView();
        mMyOrderPresenter.detachView();
    }

    @OnClick({R.id.tv_car, R.id.tv_driver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_car:
                // mStrings is empty on the first visit, or after a load that returned nothing, so
                // only then is page 1 fetched. Returning to the tab keeps the rows already loaded.
                if (mStrings.size() == 0) {
                    busPage = 1;
                    mMyOrderPresenter.getOrderList(String.valueOf(busPage));
                }
                clearSelect(1);
                // The bus list is built lazily, and a null adapter means it has not been built
                // yet.
                if (mBusOrderRecyclerViewAdapter == null) {
                    initBus();
                }
                mFrameLayout.setVisibility(View.GONE);
                mLinearLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_driver:
                mLinearLayout.setVisibility(View.GONE);
                mFrameLayout.setVisibility(View.VISIBLE);
                clearSelect(0);
                break;
        }
    }

    /**
     * Resets both tabs to their unselected colours, then highlights one of them: 0 is the driver
     * tab and 1 the car tab. Any other value leaves both tabs unselected.
     */
    private void clearSelect(int selectedIndex) {
        Resources mResources = getResources();
        mTvDriver.setTextColor(mResources.getColor(R.color.c_29));
        mTvCar.setTextColor(mResources.getColor(R.color.c_29));
        mTvDriverIndicator.setBackgroundColor(mResources.getColor(R.color.white));
        mTvCarIndicator.setBackgroundColor(mResources.getColor(R.color.white));

        switch (selectedIndex) {
            case 0:
                mTvDriver.setTextColor(mResources.getColor(R.color.main_color));
                mTvDriverIndicator.setBackgroundColor(mResources.getColor(R.color.main_color));
                break;
            case 1:
                mTvCar.setTextColor(mResources.getColor(R.color.main_color));
                mTvCarIndicator.setBackgroundColor(mResources.getColor(R.color.main_color));
                break;
        }
    }

    private BusOrderRecyclerViewAdapter mBusOrderRecyclerViewAdapter;
    /**
     * The bus adapter is built on this same list, so showBusOrderList changes mStrings in place
     * and then notifies the adapter.
     */
    private ArrayList<MyOrderBean.DataBean.ListsBean> mStrings = new ArrayList<>();
    @Inject
    MyOrderPresenter mMyOrderPresenter;

    public void initBus() {
        // Sets up the bus list, then its three listeners. Pull-to-refresh resets busPage to 1,
        // load-more increments busPage before asking for that page, and an item tap opens the
        // order's detail screen for a result.
        mBusRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBusOrderRecyclerViewAdapter = new BusOrderRecyclerViewAdapter(mStrings);
        mBusRecyclerView.setAdapter(mBusOrderRecyclerViewAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                busPage = 1;
                mMyOrderPresenter.getOrderList(String.valueOf(busPage));
            }
        });
        mBusOrderRecyclerViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                busPage++;
                mMyOrderPresenter.getOrderList(String.valueOf(busPage));
            }
        });

        mBusOrderRecyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The result comes back through onActivityResult, where RESULT_OK reloads the
                // bus list.
                OrderDetailActivity.startActivity(MyBusTravelActivity.this, mStrings.get(position).getId(), TO_ORDER_REQUEST_CODE);
            }
        });

    }

    @Override
    public void showBusOrderList(MyOrderBean bean) {
        // The list is only changed on the success code. For any code, the refresh spinner is still
        // stopped at the end.
        if (bean.code == Constant.SUCCESS_CODE) {
            if (busPage == 1) {
                mStrings.clear();
            }
            if (bean.getData().getLists() != null) {
                mStrings.addAll(bean.getData().getLists());
            }
            mBusOrderRecyclerViewAdapter.notifyDataSetChanged();
            // A next_page of 0 ends load-more, and any other value re-arms it. The second check
            // then ends paging whenever the rows are null or empty. For example, an empty page
            // with next_page 4 first calls loadMoreComplete and then loadMoreEnd.
            if (bean.getData().getNext_page() == 0) {
                mBusOrderRecyclerViewAdapter.loadMoreEnd();
            } else {
                mBusOrderRecyclerViewAdapter.loadMoreComplete();
            }
            if (bean.getData().getLists() == null || bean.getData().getLists().size() == 0) {
                mBusOrderRecyclerViewAdapter.loadMoreEnd();
            } else if (bean.getData().getNext_page() != 0) {
                mBusOrderRecyclerViewAdapter.loadMoreComplete();
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
