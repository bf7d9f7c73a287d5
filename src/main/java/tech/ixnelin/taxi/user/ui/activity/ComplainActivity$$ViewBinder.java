/*
 * Wires ComplainActivity to its inflated layout. bind looks up each view by resource id and casts
 * it into the matching activity field. It also attaches click handlers to the three reason rows
 * and the post button, and all of them forward to the activity's single onClicked method. Lookups
 * run in a fixed order and stop at the first missing id, because findRequiredView raises an error
 * that names the field given in its last argument. unbind clears the same fields afterwards, so
 * the activity must not use them once unbound.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.view.flowlayout.TagFlowLayout;

import ltd.delite.chaotong.user.R;

public class ComplainActivity$$ViewBinder<T extends ComplainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches for views, and target receives the fields. Each cast
   * follows its own findRequiredView call, so view always holds the view that was just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.miss_cb, "field 'iv_miss'");
    target.iv_miss = finder.castView(view, R.id.miss_cb, "field 'iv_miss'");
    view = finder.findRequiredView(source, R.id.service_cb, "field 'iv_service'");
    target.iv_service = finder.castView(view, R.id.service_cb, "field 'iv_service'");
    view = finder.findRequiredView(source, R.id.road_cb, "field 'iv_road'");
    target.iv_road = finder.castView(view, R.id.road_cb, "field 'iv_road'");
    view = finder.findRequiredView(source, R.id.tv_miss, "field 'tv_miss'");
    target.tv_miss = finder.castView(view, R.id.tv_miss, "field 'tv_miss'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service'");
    target.tv_service = finder.castView(view, R.id.tv_service, "field 'tv_service'");
    view = finder.findRequiredView(source, R.id.tv_road, "field 'tv_road'");
    target.tv_road = finder.castView(view, R.id.tv_road, "field 'tv_road'");
    view = finder.findRequiredView(source, R.id.miss_layout, "field 'miss_layout' and method 'onClicked'");
    target.miss_layout = finder.castView(view, R.id.miss_layout, "field 'miss_layout'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap on a row toggles it once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.service_layout, "field 'service_layout' and method 'onClicked'");
    target.service_layout = finder.castView(view, R.id.service_layout, "field 'service_layout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.road_layout, "field 'road_layout' and method 'onClicked'");
    target.road_layout = finder.castView(view, R.id.road_layout, "field 'road_layout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mark_edit, "field 'et_mark_edit'");
    target.et_mark_edit = finder.castView(view, R.id.mark_edit, "field 'et_mark_edit'");
    view = finder.findRequiredView(source, R.id.contain_flowlayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.contain_flowlayout, "field 'mFlowLayout'");
    // The post button gets only a click handler and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.post_btn, "method 'onClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClicked(p0);
        }
      });
  }

  /**
   * Only the fields are reset to null; the click listeners stay on the views and still call into
   * target.
   */
  @Override public void unbind(T target) {
    target.iv_miss = null;
    target.iv_service = null;
    target.iv_road = null;
    target.tv_miss = null;
    target.tv_service = null;
    target.tv_road = null;
    target.miss_layout = null;
    target.service_layout = null;
    target.road_layout = null;
    target.et_mark_edit = null;
    target.mFlowLayout = null;
  }
}
