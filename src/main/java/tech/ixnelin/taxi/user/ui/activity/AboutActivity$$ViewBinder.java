/*
 * Connects AboutActivity's views to its fields and click handler. bind finds the version and phone
 * text views and the update button, and unbind clears the two field references.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if an id is absent, so all three ids must
    // exist in the bound layout.
    view = finder.findRequiredView(source, R.id.about_us_version, "field 'aboutUsVersion'");
    target.aboutUsVersion = finder.castView(view, R.id.about_us_version, "field 'aboutUsVersion'");
    view = finder.findRequiredView(source, R.id.about_us_tellnum, "field 'aboutUsTellnum'");
    target.aboutUsTellnum = finder.castView(view, R.id.about_us_tellnum, "field 'aboutUsTellnum'");
    view = finder.findRequiredView(source, R.id.about_us_update, "method 'onClick'");
    // ButterKnife's debouncing listener drops repeated taps before the next frame, then passes the
    // view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.aboutUsVersion = null;
    target.aboutUsTellnum = null;
  }
}
