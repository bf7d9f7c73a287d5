/*
 * Wires the income screen's views into its activity after the base list-screen binder has run,
 * then clears them again on unbind. bind looks up four text views by id and stores them on the
 * target. It also attaches click handlers to the share icon and the agent-level row, and both
 * forward to onOtherClick.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseRVActivity$$ViewBinder;

public class IncomeActivity$$ViewBinder<T extends tech.ixnelin.taxi.user.ui.activity.IncomeActivity> extends BaseRVActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the base screen's views before this screen's own ones.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // renamed id breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_total_number, "field 'tvTotalNumber'");
    target.tvTotalNumber = finder.castView(view, R.id.tv_total_number, "field 'tvTotalNumber'");
    view = finder.findRequiredView(source, R.id.tv_total_income, "field 'tvTotalIncome'");
    target.tvTotalIncome = finder.castView(view, R.id.tv_total_income, "field 'tvTotalIncome'");
    view = finder.findRequiredView(source, R.id.tv_agent_level, "field 'tvAgentLevel'");
    target.tvAgentLevel = finder.castView(view, R.id.tv_agent_level, "field 'tvAgentLevel'");
    view = finder.findRequiredView(source, R.id.iv_more, "method 'onOtherClick'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onOtherClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onOtherClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_agent_level, "method 'onOtherClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onOtherClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the four fields are cleared; the click listeners stay on their views.
    target.tvTotalAmount = null;
    target.tvTotalNumber = null;
    target.tvTotalIncome = null;
    target.tvAgentLevel = null;
  }
}
