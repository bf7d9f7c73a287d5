/*
 * Wires AuthResultActivity's views to its fields and its submit button to onClick, then clears
 * those fields again. bind looks up each view by id in source through the Finder, casts it to the
 * field's type and assigns it on target; unbind undoes only the field assignments.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class AuthResultActivity$$ViewBinder<T extends AuthResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id here
    // must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify'");
    target.tvVerify = finder.castView(view, R.id.tv_verify, "field 'tvVerify'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    view = finder.findRequiredView(source, R.id.rl_verify, "field 'rlVerify'");
    target.rlVerify = finder.castView(view, R.id.rl_verify, "field 'rlVerify'");
    view = finder.findRequiredView(source, R.id.post_btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.post_btn, "field 'btn'");
    // The debouncing listener drops clicks fired before it re-arms, so rapid repeated taps reach
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener set in bind stays on the button view; only the field references are
    // released here.
    target.ivLogo = null;
    target.tvVerify = null;
    target.tvName = null;
    target.tvCard = null;
    target.rlVerify = null;
    target.btn = null;
  }
}
