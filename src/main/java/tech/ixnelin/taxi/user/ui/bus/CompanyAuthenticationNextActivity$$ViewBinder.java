/*
 * Wires the views of the company authentication screen into its activity fields through
 * ButterKnife and routes clicks to its handler. bind looks up each required view by id, casts it
 * to the field's type and assigns it. The status row and the next button also get a debounced
 * click listener that calls onViewClicked with the clicked view. unbind clears the same thirteen
 * fields so the activity stops holding its view references.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class CompanyAuthenticationNextActivity$$ViewBinder<T extends CompanyAuthenticationNextActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds the view, failing with the
    // quoted description if the id is absent, then casts it to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'");
    target.mEtNumber = finder.castView(view, R.id.et_number, "field 'mEtNumber'");
    view = finder.findRequiredView(source, R.id.tv_company_status, "field 'mTvCompanyStatus'");
    target.mTvCompanyStatus = finder.castView(view, R.id.tv_company_status, "field 'mTvCompanyStatus'");
    // The description names the click method too, so a missing status row reports both the field
    // and the handler that depends on it.
    view = finder.findRequiredView(source, R.id.ll_company_status, "field 'mLlCompanyStatus' and method 'onViewClicked'");
    target.mLlCompanyStatus = finder.castView(view, R.id.ll_company_status, "field 'mLlCompanyStatus'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_tel, "field 'mEtTel'");
    target.mEtTel = finder.castView(view, R.id.et_tel, "field 'mEtTel'");
    view = finder.findRequiredView(source, R.id.et_people, "field 'mEtPeople'");
    target.mEtPeople = finder.castView(view, R.id.et_people, "field 'mEtPeople'");
    view = finder.findRequiredView(source, R.id.rl_balance, "field 'mRlBalance'");
    target.mRlBalance = finder.castView(view, R.id.rl_balance, "field 'mRlBalance'");
    view = finder.findRequiredView(source, R.id.et_location, "field 'mEtLocation'");
    target.mEtLocation = finder.castView(view, R.id.et_location, "field 'mEtLocation'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
    // The next button shares onViewClicked with the status row, and the handler tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.parent, "field 'mParent'");
    view = finder.findRequiredView(source, R.id.text_view, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.text_view, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.flag1, "field 'flag1'");
    target.flag1 = finder.castView(view, R.id.flag1, "field 'flag1'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
  }

  /**
   * Nulling the fields lets the views be collected; any later use of these fields in the activity
   * throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mEtName = null;
    target.mEtNumber = null;
    target.mTvCompanyStatus = null;
    target.mLlCompanyStatus = null;
    target.mEtTel = null;
    target.mEtPeople = null;
    target.mRlBalance = null;
    target.mEtLocation = null;
    target.mBtNext = null;
    target.mParent = null;
    target.mTextView = null;
    target.flag1 = null;
    target.tv_hint = null;
  }
}
