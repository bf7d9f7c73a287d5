/*
 * Binds the text_view id in source to the target's mTextView, failing with the field description
 * if the id is absent; unbind clears that reference.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ltd.delite.chaotong.user.R;

public class BusProtocolActivity$$ViewBinder<T extends BusProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.text_view, "field 'mTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mTextView = null;
  }
}
