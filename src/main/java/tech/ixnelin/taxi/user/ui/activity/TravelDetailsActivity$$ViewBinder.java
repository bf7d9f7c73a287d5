/*
 * Connects TravelDetailsActivity to its layout. bind looks up each required view by resource id in
 * source, casts it to the type of the matching field on target and stores it there, then wires the
 * call icon to target.onClick(). unbind clears the same fields so the activity stops holding views
 * after teardown. bind needs the layout already in place, because every lookup is required. The
 * field names quoted in each call are the text reported when a lookup or cast fails.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

/**
 * 行程详情("订单详情")
 */
public class TravelDetailsActivity$$ViewBinder<T extends TravelDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines follows one pattern. findRequiredView fails when the id is absent from
   * source, and castView fails when the found view is not the field's declared type. A layout
   * change that drops or retypes a view therefore shows up here when the screen opens, not later
   * as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_depature, "field 'tvDepature'");
    target.tvDepature = finder.castView(view, R.id.tv_depature, "field 'tvDepature'");
    view = finder.findRequiredView(source, R.id.tv_destination, "field 'tvDestination'");
    target.tvDestination = finder.castView(view, R.id.tv_destination, "field 'tvDestination'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.star_layout, "field 'starLayout'");
    target.starLayout = finder.castView(view, R.id.star_layout, "field 'starLayout'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'");
    target.tvStar = finder.castView(view, R.id.tv_star, "field 'tvStar'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    // rlCancel and rlDriverMsg are RelativeLayout rows whose visibility the activity switches
    // according to the order status.
    view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel'");
    target.rlCancel = finder.castView(view, R.id.rl_cancel, "field 'rlCancel'");
    view = finder.findRequiredView(source, R.id.rl_driver_msg, "field 'rlDriverMsg'");
    target.rlDriverMsg = finder.castView(view, R.id.rl_driver_msg, "field 'rlDriverMsg'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
    target.tvCouponAmount = finder.castView(view, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
    view = finder.findRequiredView(source, R.id.ll_star, "field 'llStar'");
    target.llStar = finder.castView(view, R.id.ll_star, "field 'llStar'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_1, "field 'tvEvaluate1'");
    target.tvEvaluate1 = finder.castView(view, R.id.tv_evaluate_1, "field 'tvEvaluate1'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_2, "field 'tvEvaluate2'");
    target.tvEvaluate2 = finder.castView(view, R.id.tv_evaluate_2, "field 'tvEvaluate2'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_3, "field 'tvEvaluate3'");
    target.tvEvaluate3 = finder.castView(view, R.id.tv_evaluate_3, "field 'tvEvaluate3'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_4, "field 'tvEvaluate4'");
    target.tvEvaluate4 = finder.castView(view, R.id.tv_evaluate_4, "field 'tvEvaluate4'");
    view = finder.findRequiredView(source, R.id.ll_complete, "field 'llComplete'");
    target.llComplete = finder.castView(view, R.id.ll_complete, "field 'llComplete'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    // The scroll container is bound like the other views; the activity sets it visible only after
    // a response whose code is SUCCESS_CODE.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    // The call icon is looked up only to attach a listener and is stored in no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after the
    // previous click. A fast double tap therefore reaches the activity's handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is dropped because the activity's handler takes no arguments.
          target.onClick();
        }
      });
  }

  /**
   * Sets every field that bind assigned back to null, in the same order; the listener stays
   * attached to the call icon view.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvDepature = null;
    target.tvDestination = null;
    target.tvStatus = null;
    target.ivHead = null;
    target.tvName = null;
    target.starLayout = null;
    target.tvStar = null;
    target.tvOrderNum = null;
    target.tvNumber = null;
    target.tvDescribe = null;
    target.rlCancel = null;
    target.rlDriverMsg = null;
    target.tvAmount = null;
    target.tvCouponAmount = null;
    target.llStar = null;
    target.tvEvaluate = null;
    target.tvEvaluate1 = null;
    target.tvEvaluate2 = null;
    target.tvEvaluate3 = null;
    target.tvEvaluate4 = null;
    target.llComplete = null;
    target.tvCarType = null;
    target.parent = null;
  }
}
