/*
 * Connects the iv_position view in the inflated layout to the activity's ivPosition field when
 * bind runs, and sets that field back to null when unbind runs.
 */
package tech.ixnelin.taxi.user.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ltd.delite.chaotong.user.R;

public class BaseMapActivity$$ViewBinder<T extends BaseMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.iv_position, "field 'ivPosition'");
    target.ivPosition = finder.castView(view, R.id.iv_position, "field 'ivPosition'");
  }

  @Override public void unbind(T target) {
    target.ivPosition = null;
  }
}
