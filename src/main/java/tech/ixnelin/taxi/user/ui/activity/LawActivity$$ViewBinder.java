/*
 * Binds the single law text view by id on bind and clears that field on unbind; a missing id fails
 * at bind time.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ltd.delite.chaotong.user.R;

public class LawActivity$$ViewBinder<T extends tech.ixnelin.taxi.user.ui.activity.LawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.law, "field 'law'");
    target.law = finder.castView(view, R.id.law, "field 'law'");
  }

  @Override public void unbind(T target) {
    target.law = null;
  }
}
