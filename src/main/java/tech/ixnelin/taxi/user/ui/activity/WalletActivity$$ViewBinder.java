/*
 * Wires WalletActivity to its layout. bind stores three required text views in the target's fields
 * and attaches a click listener to each of four rows, all forwarding to target.onClick(View).
 * unbind clears the three fields.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a wrong view type fails during bind, reporting the field or method quoted in
   * that call.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_coupon_num, "field 'tvCouponNum'");
    target.tvCouponNum = finder.castView(view, R.id.tv_coupon_num, "field 'tvCouponNum'");
    view = finder.findRequiredView(source, R.id.tv_credit_num, "field 'tv_credit_num'");
    target.tv_credit_num = finder.castView(view, R.id.tv_credit_num, "field 'tv_credit_num'");
    // Every row hands the clicked view to the same handler, so onClick tells the rows apart by
    // view.getId(). The row views themselves are stored in no field.
    view = finder.findRequiredView(source, R.id.rl_balance, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_income, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_credit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the three fields are cleared; the listeners stay on the four row views.
   */
  @Override public void unbind(T target) {
    target.tvAmount = null;
    target.tvCouponNum = null;
    target.tv_credit_num = null;
  }
}
