/*
 * Connects AuthActivity's layout to its view fields and click handlers. bind looks up each
 * required view by id in the source, casts it into the matching field of the target, and attaches
 * debouncing click listeners to the submit button and the two image views. unbind clears the same
 * six fields.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

/**
 * Generic over T so the same binder serves AuthActivity or a subclass, writing straight into its
 * package-visible fields.
 */
public class AuthActivity$$ViewBinder<T extends AuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every id listed
    // here must exist in the inflated layout; the quoted text names the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_card, "field 'etCard'");
    target.etCard = finder.castView(view, R.id.et_card, "field 'etCard'");
    view = finder.findRequiredView(source, R.id.post_btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.post_btn, "field 'btn'");
    // The submit button calls onClick without the view, while the two image views share
    // onViewClicked, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ivQualificationCertificate, "field 'mIvQualificationCertificate' and method 'onViewClicked'");
    target.mIvQualificationCertificate = finder.castView(view, R.id.ivQualificationCertificate, "field 'mIvQualificationCertificate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivFace, "field 'ivFace' and method 'onViewClicked'");
    target.ivFace = finder.castView(view, R.id.ivFace, "field 'ivFace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_face, "field 'tvFace'");
    target.tvFace = finder.castView(view, R.id.tv_face, "field 'tvFace'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the references to the views once the activity is torn down; bind
    // must run again before the fields are used.
    target.etName = null;
    target.etCard = null;
    target.btn = null;
    target.mIvQualificationCertificate = null;
    target.ivFace = null;
    target.tvFace = null;
  }
}
