/*
 * Base for list screens. It builds the adapter by reflection and wires refresh, paging and item
 * taps to this activity.
 */
package tech.ixnelin.taxi.user.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import java.lang.reflect.Constructor;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.widget.recycleview.EasyRecyclerView;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;

/**
 * A list screen: the layout's recyclerview shows mAdapter, pulls refresh through onRefresh and, when
 * asked for, loads the next page through onLoadMore.
 */
public abstract class BaseRVActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in BaseActivity.onCreate, so initAdapter must run no earlier than
     * initToolBar.
     */
    @Bind(R.id.recyclerview)
    protected EasyRecyclerView mRecyclerView;
    protected RecyclerArrayAdapter<T> mAdapter;

    /**
     * The adapter class needs a constructor taking a Context.
     */
    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T>> clazz, boolean refreshable, boolean loadmoreable) {
        try {
            // Looks for a constructor whose single parameter is exactly Context; a non-static
            // inner class, or one that takes Activity, has none.
            Constructor<? extends RecyclerArrayAdapter<T>> constructor = clazz.getDeclaredConstructor(android.content.Context.class);
            mAdapter = constructor.newInstance(this);
        } catch (Exception e) {
            // Any reflection failure, including a constructor this activity cannot access,
            // surfaces as IllegalArgumentException with the cause kept.
            throw new IllegalArgumentException("no (Context) constructor in " + clazz.getName(), e);
        }
        // A LinearLayoutManager gives a vertical single-column list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        if (loadmoreable) {
            mAdapter.setMore(R.layout.common_more_view, this);
            mAdapter.setNoMore(R.layout.common_nomore_view);
        }
        if (refreshable) {
            mRecyclerView.setRefreshListener(this);
        }
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Only shows the spinner; subclasses override this to reload, and override onLoadMore to
        // fetch a page.
        mRecyclerView.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public abstract void onItemClick(int position);
}
