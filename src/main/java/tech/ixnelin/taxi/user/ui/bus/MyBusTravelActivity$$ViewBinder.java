/*
 * Binds the bus-travel screen's view fields to their layout views once the base binder has run,
 * and routes debounced taps on the driver and car tabs to the activity's onViewClicked. It also
 * clears those fields again on unbind. bind must run after the layout is inflated and before any
 * of these fields is used. unbind nulls the same eight fields that bind sets, after the base class
 * has cleared its own.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseRVActivity$$ViewBinder;

public class MyBusTravelActivity$$ViewBinder<T extends MyBusTravelActivity> extends BaseRVActivity$$ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Lets the base binder set its own fields before the ones declared on this subclass.
        super.bind(finder,target,source);

        // findRequiredView fails with an error that quotes this description if the id is missing
        // from the layout. The text names both the field and the method because this one view
        // feeds both.
        View view = finder.findRequiredView(source, R.id.tv_driver, "field 'mTvDriver' and method 'onViewClicked'");
        target.mTvDriver = (TextView)finder.castView(view, R.id.tv_driver, "field 'mTvDriver'");
        // The debouncing listener drops taps that arrive in quick succession, so a double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                /* 调用Activty中的该命名方法*/
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_driver_indicator, "field 'mTvDriverIndicator'");
        target.mTvDriverIndicator =(TextView)finder.castView(view, R.id.tv_driver_indicator, "field 'mTvDriverIndicator'");

        view = finder.findRequiredView(source, R.id.tv_car, "field 'mTvCar' and method 'onViewClicked'");
        target.mTvCar = (TextView)finder.castView(view, R.id.tv_car, "field 'mTvCar'");
        // Both tabs share one handler, and onViewClicked tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                /* 调用Activty中的该命名方法*/
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_car_indicator, "field 'mTvCarIndicator'");
        target.mTvCarIndicator  = (TextView)finder.castView(view, R.id.tv_car_indicator, "field 'mTvCarIndicator'");

        view = finder.findRequiredView(source, R.id.ll_bus, "field 'mLinearLayout'");
        target.mLinearLayout  = (LinearLayout)finder.castView(view, R.id.ll_bus, "field 'mLinearLayout'");

        view = finder.findRequiredView(source, R.id.fl_car, "field 'mFrameLayout'");
        target.mFrameLayout = (FrameLayout)finder.castView(view, R.id.fl_car, "field 'mFrameLayout'");

        view = finder.findRequiredView(source, R.id.bus_recyclerview, "field 'mBusRecyclerView'");
        target.mBusRecyclerView = (RecyclerView)finder.castView(view, R.id.bus_recyclerview, "field 'mBusRecyclerView'");

        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout  = (SwipeRefreshLayout)finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'");

    }

    /** 清除view引用 */
    public void unbind(T target) {
        // The base class clears its own references first. The fields below are then nulled so the
        // target stops holding on to views once it is unbound.
        super.unbind(target);
        target.mTvDriver = null;
        target.mTvDriverIndicator = null;
        target.mTvCar = null;
        target.mTvCarIndicator = null;
        target.mLinearLayout = null;
        target.mFrameLayout = null;
        target.mBusRecyclerView = null;
        target.mSwipeRefreshLayout = null;


    }

}
