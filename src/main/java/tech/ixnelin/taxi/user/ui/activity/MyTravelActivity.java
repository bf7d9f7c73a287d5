/*
 * Lists the user's trips page by page, 5 at a time, and routes a tapped trip by its status. It
 * either posts an EventBus event and closes, or opens TravelDetailsActivity. Long-pressing a trip
 * outside a fixed set of statuses opens a delete dialog, and a successful delete through
 * DeleteOrderPresenter reloads from page 1. The shared page field ties onRefresh and onLoadMore to
 * showOrderList. The activity is registered on the default EventBus from configViews until
 * onDestroy, receiving close requests as TAG strings and reload requests as RefreshTravelEvent.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tech.ixnelin.taxi.user.base.BaseRVActivity;
import tech.ixnelin.taxi.user.base.Constant;
import tech.ixnelin.taxi.user.bean.OrderListBean;
import tech.ixnelin.taxi.user.bean.base.BaseBean;
import tech.ixnelin.taxi.user.bean.support.BookOrderDetailsEvent;
import tech.ixnelin.taxi.user.bean.support.CurrentOrderEvent;
import tech.ixnelin.taxi.user.bean.support.EvaluateEvent;
import tech.ixnelin.taxi.user.bean.support.RefreshTravelEvent;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.contract.DeleteOrderContract;
import tech.ixnelin.taxi.user.ui.contract.MyTravelContract;
import tech.ixnelin.taxi.user.ui.easyadapter.MyTravelAdapter;
import tech.ixnelin.taxi.user.ui.presenter.DeleteOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MyTravelPresenter;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.dialog.CustomDialogUtils;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;

public class MyTravelActivity extends BaseRVActivity<OrderListBean.DataBean.RowsBean> implements
        MyTravelContract.View,
        DeleteOrderContract.View,
        RecyclerArrayAdapter.OnItemLongClickListener {
    @Inject
    MyTravelPresenter mPresenter;
    @Inject
    DeleteOrderPresenter deleteOrderPresenter;
    /**
     * 1-based page last requested. showOrderList reads it to choose between replacing and
     * appending rows.
     */
    private int page = 1;
    public static String TAG = MyTravelActivity.class.getSimpleName();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyTravelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_travel;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.navi_trip));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(String s) {
        if (s.equals(TAG)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTravelEvent(RefreshTravelEvent refreshTravelEvent) {
        // The loading dialog shown here is dismissed when showOrderList or showError arrives.
        showDialog();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        // Passes null as the second argument as it stands and asks for page 1 with 5 rows per
        // page.
        mPresenter.getOrderList(CacheManager.getInstance().getUserId(), null, page, 5);
    }

    @Override
    public void onLoadMore() {
        // Increments before requesting, so the request always asks for the page after the last one
        // shown.
        page++;
        mPresenter.getOrderList(CacheManager.getInstance().getUserId(), null, page, 5);
    }


    @Override
    public void showDeleteResult(BaseBean response) {
        // The server message is shown whatever the outcome. Only SUCCESS_CODE reloads from page 1
        // so the deleted trip drops out of the list.
        ToastUtils.showSingleToast(response.msg);
        dissmissDialog();
        if (response.code == Constant.SUCCESS_CODE) {
            onRefresh();
        }
    }

    @Override
    protected void initDatas() {
        mPresenter.attachView(this);
        deleteOrderPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        // Registering here, before the first load, means events can trigger a refresh only once
        // the adapter exists; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initAdapter(MyTravelAdapter.class, true, true);
        mRecyclerView.removeAllItemDecoration();
        // Long presses go to onItemLongClick, which decides whether deletion is offered.
        mAdapter.setOnItemLongClickListener(this);
        onRefresh();
    }

    @Override
    public void onItemClick(int position) {
        // The order id is captured up front but used only by the status-12 branch.
        final String orderId = mAdapter.getAllData().get(position).getId();
        // Statuses 1, 2, 3, 4, 5, 9 and 11 post CurrentOrderEvent and close; 6 posts an
        // EvaluateEvent with the id and order type; 12 posts a BookOrderDetailsEvent. Any other
        // status, such as 7 or 10, opens TravelDetailsActivity and leaves this list open.
        switch (mAdapter.getAllData().get(position).getStatus()) {
            case 1:
                EventBus.getDefault().post(new CurrentOrderEvent());
                ((Activity) mContext).finish();
                break;
            case 2:
            case 3:
            case 4:
            case 11:
                EventBus.getDefault().post(new CurrentOrderEvent());
                ((Activity) mContext).finish();
                break;
            case 5:
            case 9:
                EventBus.getDefault().post(new CurrentOrderEvent());
                ((Activity) mContext).finish();
                break;
            case 6: //待评价
                EventBus.getDefault().post(new EvaluateEvent(mAdapter.getAllData().get(position).getId(), mAdapter.getAllData().get(position).getOrder_type()));
                ((Activity) mContext).finish();
                break;
            case 12:
                EventBus.getDefault().post(new BookOrderDetailsEvent(orderId));
                ((Activity) mContext).finish();
                break;
            default:
                TravelDetailsActivity.startActivity(mContext, mAdapter.getAllData().get(position).getId());
                break;

        }
    }

    @Override
    public boolean onItemLongClick(final int position) {
        // Statuses 1, 2, 3, 4, 5, 9, 10 and 12 never offer deletion; any other, such as 6 or 11,
        // opens the delete dialog. The method returns false in every case.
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
                break;
        }
        return false;
    }

    private void showDeleteDialog(final int position) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null);
        CustomDialogUtils.showCustomViewDialog(this, dialogView, true);

        // The delete button shows the loading dialog, requests deletion of the row at the position
        // captured when the dialog opened, and hides the custom dialog; showDeleteResult handles
        // the reply.
        dialogView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                deleteOrderPresenter.deleteOrder(mAdapter.getAllData().get(position).getId());
                CustomDialogUtils.hideDialog();
            }
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }


    @Override
    public void showOrderList(OrderListBean response) {
        // Dismisses the loading dialog shown by refreshTravelEvent or the delete flow.
        dissmissDialog();
        if (page == 1) {
            mAdapter.clear();
            if (mRecyclerView != null)
                mRecyclerView.setRefreshing(false);
        }

        mAdapter.addAll(response.getData().getRows());

        // has_more false stops load more; otherwise the next scroll calls onLoadMore for the
        // following page.
        if (!response.getData().isHas_more()) {
            mAdapter.stopMore();
        }

    }

    @Override
    public void showError() {
        dissmissDialog();
    }

    @Override
    public void complete() {
        // Only the refresh spinner is stopped here; the loading dialog is dismissed by
        // showOrderList, showError or showDeleteResult.
        if (mRecyclerView != null)
            mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in configViews so the bus no longer delivers strings or
        // refresh events to this activity.
        EventBus.getDefault().unregister(this);
    }

}
