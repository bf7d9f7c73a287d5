/*
 * Binds CheckBackBusFragment's fields to the views of its inflated layout and routes clicks to the
 * fragment's single click handler. bind looks up each view by resource id in source, casts it to
 * the field's declared type and stores it on the target. Six of the views also get, or only get, a
 * click listener that forwards to onViewClicked, which tells them apart by view id. unbind clears
 * the stored fields so the fragment stops referencing the views, and is meant to follow bind.
 */
package tech.ixnelin.taxi.user.ui.bus.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class CheckBackBusFragment$$ViewBinder<T extends CheckBackBusFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView needs the id to exist under source; the quoted text names the field or
    // method in the failure message when it is absent.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    // ll_grade both fills a field and receives a click listener, so the same looked-up view is
    // used for both steps before view is reassigned to the next id.
    view = finder.findRequiredView(source, R.id.ll_grade, "field 'mBtSeat' and method 'onViewClicked'");
    target.mBtSeat = finder.castView(view, R.id.ll_grade, "field 'mBtSeat'");
    // The debouncing listener drops a click that arrives too soon after another debounced click,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_check, "field 'mBtCheck' and method 'onViewClicked'");
    target.mBtCheck = finder.castView(view, R.id.bt_check, "field 'mBtCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_selected, "field 'll_selected'");
    target.ll_selected = finder.castView(view, R.id.ll_selected, "field 'll_selected'");
    view = finder.findRequiredView(source, R.id.tx_all, "field 'mTxAll' and method 'onViewClicked'");
    target.mTxAll = finder.castView(view, R.id.tx_all, "field 'mTxAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_grade, "field 'mTxGrade'");
    target.mTxGrade = finder.castView(view, R.id.tx_grade, "field 'mTxGrade'");
    view = finder.findRequiredView(source, R.id.tx_price, "field 'mTxPrice'");
    target.mTxPrice = finder.castView(view, R.id.tx_price, "field 'mTxPrice'");
    view = finder.findRequiredView(source, R.id.tx_state, "field 'mTxState'");
    target.mTxState = finder.castView(view, R.id.tx_state, "field 'mTxState'");
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'mIvGrade'");
    target.mIvGrade = finder.castView(view, R.id.iv_grade, "field 'mIvGrade'");
    view = finder.findRequiredView(source, R.id.iv_price, "field 'mIvPrice'");
    target.mIvPrice = finder.castView(view, R.id.iv_price, "field 'mIvPrice'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'mIvState'");
    target.mIvState = finder.castView(view, R.id.iv_state, "field 'mIvState'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_car_count, "field 'tv_car_count'");
    target.tv_car_count = finder.castView(view, R.id.tv_car_count, "field 'tv_car_count'");
    view = finder.findRequiredView(source, R.id.tv_car_price, "field 'tv_car_price'");
    target.tv_car_price = finder.castView(view, R.id.tv_car_price, "field 'tv_car_price'");
    // These three views have no field on the fragment; only their click is wired, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_state, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.post_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mRecyclerview = null;
    target.mBtSeat = null;
    target.mBtCheck = null;
    target.ll_selected = null;
    target.mTxAll = null;
    target.mTxGrade = null;
    target.mTxPrice = null;
    target.mTxState = null;
    target.mIvGrade = null;
    target.mIvPrice = null;
    target.mIvState = null;
    target.mSwipeRefreshLayout = null;
    target.tv_car_count = null;
    target.tv_car_price = null;
  }
}
