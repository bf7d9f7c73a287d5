/*
 * Binds the three views of CompanyAuthenticationActivity: the licence image, the company photo and
 * the submit button. bind stores each view in the target's field and routes its clicks to the
 * single target.onViewClicked, which tells them apart by id. unbind nulls the three fields again.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class CompanyAuthenticationActivity$$ViewBinder<T extends CompanyAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks up the id, and the description string names the field and method in
    // the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    // castView casts the found view to the field's declared type, here ImageView.
    target.ivLicense = finder.castView(view, R.id.iv_license, "field 'ivLicense'");
    // DebouncingOnClickListener drops a click that comes before the listener is re-enabled on the
    // main thread after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound to the field named btn, and it uses the same click handler as the
    // two images.
    view = finder.findRequiredView(source, R.id.post_btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.post_btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind only clears the three fields and leaves the listeners attached.
    target.ivLicense = null;
    target.ivPhoto = null;
    target.btn = null;
  }
}
