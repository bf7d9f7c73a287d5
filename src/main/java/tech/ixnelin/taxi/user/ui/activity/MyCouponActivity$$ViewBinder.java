/*
 * Wires MyCouponActivity's click binding on top of the base binder: bind runs the base binding
 * first, then looks up the required tv_right view and attaches a debouncing listener that calls
 * the activity's no-argument onClick. unbind only delegates to the base binder, because this
 * binder keeps no references of its own.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseRVActivity$$ViewBinder;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> extends BaseRVActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
