/*
 * Shows the current user's messages as a paged list with pull-to-refresh and load more. Refresh
 * resets page to 1 and load more increments it. Both ask the injected presenter for that page,
 * passing the cached user id and a fixed third argument of 5. showMessage clears the list on page
 * 1, appends each result's rows, and stops load more once the response says no more rows remain.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseRVActivity;
import tech.ixnelin.taxi.user.bean.MessageBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.component.DaggerMainComponent;
import tech.ixnelin.taxi.user.manager.CacheManager;
import tech.ixnelin.taxi.user.ui.contract.MessageContract;
import tech.ixnelin.taxi.user.ui.easyadapter.MessageAdapter;
import tech.ixnelin.taxi.user.ui.presenter.MessagePresenter;

/**
 * 消息界面
 */
public class MessageActivity extends BaseRVActivity<MessageBean.DataBean.RowsBean> implements MessageContract.View {

    public static String TAG = MessageActivity.class.getSimpleName();
    @Inject
    MessagePresenter mPresenter;
    /**
     * Last requested page; onRefresh sets it back to 1 and onLoadMore advances it before each
     * request.
     */
    private int page = 1;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initToolBar() {
        setTitleBack();
        setCenterTitle(getResources().getString(R.string.message));
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        mPresenter.getMessage(CacheManager.getInstance().getUserId(), page, 5);
    }

    @Override
    public void onLoadMore() {
        page++;
        mPresenter.getMessage(CacheManager.getInstance().getUserId(), page, 5);
    }

    @Override
    protected void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    protected void configViews() {
        initAdapter(MessageAdapter.class, true, true);
        mRecyclerView.removeAllItemDecoration();
        // Loads the first page once the adapter exists; the result handler clears and fills
        // mAdapter.
        onRefresh();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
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
    }

    @Override
    public void showMessage(MessageBean bean) {
        // Example: after a refresh page is 1, so the old rows are dropped and the spinner stops;
        // at page 2 the new rows are appended to the existing ones.
        if (page == 1) {
            mAdapter.clear();
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(false);
            }
        }
        mAdapter.addAll(bean.getData().getRows());
        // has_more false marks the last page and turns off load more.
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
        // Stops the refresh spinner only if the recycler view still exists.
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(false);
        }
    }
}
