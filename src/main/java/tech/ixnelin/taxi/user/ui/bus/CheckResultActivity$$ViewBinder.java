/*
 * Wires the views of the car selection screen to the activity's fields and click handling through
 * ButterKnife. bind looks up each id in source with findRequiredView, which fails with the quoted
 * field or method description when the id is absent, then casts the view into the matching field
 * on target. Six views get a DebouncingOnClickListener that forwards to the single onViewClicked,
 * which tells them apart by view id. Three of those six (price row, state row and submit) are only
 * made clickable and never stored. unbind clears the fourteen stored fields once the layout is no
 * longer in use.
 */
package tech.ixnelin.taxi.user.ui.bus;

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

/**
 * Generic in T so the same binder serves CheckResultActivity and any subclass, writing straight to
 * its package-visible fields.
 */
public class CheckResultActivity$$ViewBinder<T extends CheckResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView and setOnClickListener acts on the
    // view fetched just before it.
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    // The grade row is both stored as mBtSeat and made clickable, so its lookup description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.ll_grade, "field 'mBtSeat' and method 'onViewClicked'");
    target.mBtSeat = finder.castView(view, R.id.ll_grade, "field 'mBtSeat'");
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, which applies to each of the six clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_check, "field 'mBtCheck' and method 'onViewClicked'");
    target.mBtCheck = finder.castView(view, R.id.bt_check, "field 'mBtCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_selected, "field 'll_selected'");
    target.ll_selected = finder.castView(view, R.id.ll_selected, "field 'll_selected'");
    view = finder.findRequiredView(source, R.id.tx_all, "field 'mTxAll' and method 'onViewClicked'");
    target.mTxAll = finder.castView(view, R.id.tx_all, "field 'mTxAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The price row has no field on the activity, so only its click is bound.
    view = finder.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_state, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.post_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the stored fields are cleared here; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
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
