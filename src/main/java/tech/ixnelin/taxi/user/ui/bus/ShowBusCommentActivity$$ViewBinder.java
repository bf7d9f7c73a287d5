/*
 * Looks up eighteen views of the bus comment screen by id and assigns each one to its field in
 * ShowBusCommentActivity, cast to that field's type. No listeners are attached. unbind nulls the
 * same eighteen fields. The layout must therefore contain every listed id with a view of the
 * matching type.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.view.View;

import butterknife.ButterKnife;

import ltd.delite.chaotong.user.R;

public class ShowBusCommentActivity$$ViewBinder<T extends ShowBusCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing; the description string names the field in the
    // error.
    view = finder.findRequiredView(source, R.id.iv_head2, "field 'mIvHead2'");
    // castView converts the found view to the field's type, here CircelHeaderWeight. It fails with
    // the same field description if the layout puts a view of another type under iv_head2.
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
    view = finder.findRequiredView(source, R.id.arrow_3, "field 'mArrow3'");
    target.mArrow3 = finder.castView(view, R.id.arrow_3, "field 'mArrow3'");
    view = finder.findRequiredView(source, R.id.ll_star, "field 'mLlStar'");
    target.mLlStar = finder.castView(view, R.id.ll_star, "field 'mLlStar'");
    // The view under contain_flowlayout must be a TagFlowLayout, because the activity gives it a
    // TagAdapter.
    view = finder.findRequiredView(source, R.id.contain_flowlayout, "field 'mContainFlowlayout'");
    target.mContainFlowlayout = finder.castView(view, R.id.contain_flowlayout, "field 'mContainFlowlayout'");
    // Several fields, such as tv_titles, ll_linearlayout and tv_flag, keep their names unprefixed.
    // This binder writes to those exact names.
    view = finder.findRequiredView(source, R.id.tv_titles, "field 'tv_titles'");
    target.tv_titles = finder.castView(view, R.id.tv_titles, "field 'tv_titles'");
    view = finder.findRequiredView(source, R.id.comment, "field 'mComment'");
    target.mComment = finder.castView(view, R.id.comment, "field 'mComment'");
    view = finder.findRequiredView(source, R.id.ll_linearlayout, "field 'll_linearlayout'");
    target.ll_linearlayout = finder.castView(view, R.id.ll_linearlayout, "field 'll_linearlayout'");
    view = finder.findRequiredView(source, R.id.tv_title_people, "field 'tv_title_people'");
    target.tv_title_people = finder.castView(view, R.id.tv_title_people, "field 'tv_title_people'");
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    target.tv_flag = finder.castView(view, R.id.tv_flag, "field 'tv_flag'");
  }

  /**
   * Clears every field set in bind, so the activity holds no view references after unbinding.
   */
  @Override
  public void unbind(T target) {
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
    target.mArrow3 = null;
    target.mLlStar = null;
    target.mContainFlowlayout = null;
    target.tv_titles = null;
    target.mComment = null;
    target.ll_linearlayout = null;
    target.tv_title_people = null;
    target.tv_flag = null;
  }
}
