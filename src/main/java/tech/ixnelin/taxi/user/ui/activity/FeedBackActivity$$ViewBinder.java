/*
 * Binds the feedback screen's text box, submit button and character counter to FeedBackActivity
 * fields by resource id, failing with the field name when a view is missing. No click handlers are
 * attached here, because the activity sets the submit listener itself, and unbind only nulls the
 * three fields.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import ltd.delite.chaotong.user.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.et_content, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.tv_text_count, "field 'mTvTextCount'");
    target.mTvTextCount = finder.castView(view, R.id.tv_text_count, "field 'mTvTextCount'");
  }

  @Override public void unbind(T target) {
    target.contentEdit = null;
    target.btnSubmit = null;
    target.mTvTextCount = null;
  }
}
