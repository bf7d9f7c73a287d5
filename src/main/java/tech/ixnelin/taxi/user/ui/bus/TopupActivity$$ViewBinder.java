/*
 * Wires the top-up screen's views to the fields of TopupActivity and sends clicks on both payment
 * checkboxes and the submit button to the single onViewClicked method, which tells them apart by
 * view id. unbind clears the three fields again.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.widget.CheckBoxWidget;

public class TopupActivity$$ViewBinder<T extends TopupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the quoted field when the id is missing from
    // the inflated layout, so a renamed id fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckBox' and method 'onViewClicked'");
    target.mCheckBox = finder.castView(view, R.id.check_box, "field 'mCheckBox'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_box_2, "field 'mCheckBox2' and method 'onViewClicked'");
    target.mCheckBox2 = finder.castView(view, R.id.check_box_2, "field 'mCheckBox2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button gets only a listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvPrice = null;
    target.mCheckBox = null;
    target.mCheckBox2 = null;
  }
}
