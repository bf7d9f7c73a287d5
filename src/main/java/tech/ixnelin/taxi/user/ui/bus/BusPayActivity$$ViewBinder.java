/*
 * Binds the pay screen's views into a BusPayActivity. bind looks up the submit button, the method
 * list and the price label by id in source, stores them in the target's fields and wires the
 * button's click to onViewClicked. unbind clears the same three fields so the activity no longer
 * holds those views.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class BusPayActivity$$ViewBinder<T extends BusPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes this description if the id is not in the
    // inflated layout, so each bound id must exist there.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on submit does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
  }

  @Override
  public void unbind(T target) {
    target.btn_submit = null;
    target.mRecyclerView = null;
    target.tv_price = null;
  }
}
