/*
 * Binds the activity's views to its fields by resource id and sends clicks on the check box, the
 * protocol text and the submit button to one onViewClicked handler. The three listeners are
 * ButterKnife debouncing listeners, so taps are filtered before they reach the activity. unbind
 * clears the four view fields.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.widget.CheckBoxWidget;

public class NewAffrimOrderActivity$$ViewBinder<T extends NewAffrimOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every
    // bound id must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'mCheckBoxWidget' and method 'onViewClicked'");
    target.mCheckBoxWidget = finder.castView(view, R.id.check_box, "field 'mCheckBoxWidget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.price, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'onViewClicked'");
    target.tv_protocol = finder.castView(view, R.id.tv_protocol, "field 'tv_protocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field; it only gets a click listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mCheckBoxWidget = null;
    target.mTextView = null;
    target.tv_protocol = null;
  }
}
