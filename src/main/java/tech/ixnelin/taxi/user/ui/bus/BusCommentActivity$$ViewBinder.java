/*
 * Connects the comment screen's layout to its activity. bind looks up each required view in the
 * source by resource ID, casts it to the field's declared type and stores it on the target. It
 * also attaches click handlers to the privacy row and the submit button, and both forward to
 * target.onClick. unbind clears the same fields so the activity no longer holds the views. bind
 * must run against an already inflated layout, because every lookup is a required one.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

/**
 * The bound type T may be BusCommentActivity or any subclass, so the same binder serves both and
 * writes straight to the package-visible fields.
 */
public class BusCommentActivity$$ViewBinder<T extends BusCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, and the library uses it in the error it raises when
    // the view is absent or its type does not match the field.
    view = finder.findRequiredView(source, R.id.contain_flowlayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.contain_flowlayout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.tv_comment_star, "field 'comment'");
    target.comment = finder.castView(view, R.id.tv_comment_star, "field 'comment'");
    view = finder.findRequiredView(source, R.id.iv_head2, "field 'mIvHead2'");
    target.mIvHead2 = finder.castView(view, R.id.iv_head2, "field 'mIvHead2'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tel, "field 'mTel'");
    target.mTel = finder.castView(view, R.id.tel, "field 'mTel'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.car_module, "field 'mCarModule'");
    target.mCarModule = finder.castView(view, R.id.car_module, "field 'mCarModule'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'mTvGrade'");
    target.mTvGrade = finder.castView(view, R.id.tv_grade, "field 'mTvGrade'");
    view = finder.findRequiredView(source, R.id.tv_good, "field 'mTvGood'");
    target.mTvGood = finder.castView(view, R.id.tv_good, "field 'mTvGood'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
    target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_titles, "field 'tv_titles'");
    target.tv_titles = finder.castView(view, R.id.tv_titles, "field 'tv_titles'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
    // The description names both the field and the method because this one view is stored on the
    // activity and also receives a click handler.
    view = finder.findRequiredView(source, R.id.ll_check, "field 'll_check' and method 'onClick'");
    target.ll_check = finder.castView(view, R.id.ll_check, "field 'll_check'");
    // The debouncing listener drops further clicks that arrive in quick succession, so one tap on
    // the row toggles privacy only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cw_check, "field 'cw_check'");
    target.cw_check = finder.castView(view, R.id.cw_check, "field 'cw_check'");
    view = finder.findRequiredView(source, R.id.tv_title_people, "field 'tv_title_people'");
    target.tv_title_people = finder.castView(view, R.id.tv_title_people, "field 'tv_title_people'");
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    target.tv_flag = finder.castView(view, R.id.tv_flag, "field 'tv_flag'");
    // The submit button is looked up only to attach its handler, so no field on the activity holds
    // it.
    view = finder.findRequiredView(source, R.id.btn_evaluate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All eighteen fields assigned in bind are cleared here; the click listeners stay attached to
    // the views themselves.
    target.mFlowLayout = null;
    target.comment = null;
    target.mIvHead2 = null;
    target.mName = null;
    target.mTel = null;
    target.mIvHead = null;
    target.mTvTitle = null;
    target.mCarModule = null;
    target.mTvGrade = null;
    target.mTvGood = null;
    target.mTvPraise = null;
    target.mTvNumber = null;
    target.tv_titles = null;
    target.et_comment = null;
    target.ll_check = null;
    target.cw_check = null;
    target.tv_title_people = null;
    target.tv_flag = null;
  }
}
