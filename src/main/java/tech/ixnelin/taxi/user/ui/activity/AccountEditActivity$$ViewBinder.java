/*
 * Wires the account-editing layout into an AccountEditActivity. bind looks up eleven views by id
 * inside source, casts each one to its field's type and stores it on the target. It then attaches
 * click listeners to five more views, and every listener forwards to the target's single onClick
 * method. unbind clears the eleven view fields again. bind must run once the layout exists,
 * because every lookup is required and a missing id stops binding with an error that quotes the
 * description string.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class AccountEditActivity$$ViewBinder<T extends tech.ixnelin.taxi.user.ui.activity.AccountEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each field assignment must come right after its own
    // lookup, before view is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    // castView checks the found view against the field's declared type, so a layout element of the
    // wrong kind fails during binding rather than at first use.
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.et_company, "field 'etCompany'");
    target.etCompany = finder.castView(view, R.id.et_company, "field 'etCompany'");
    view = finder.findRequiredView(source, R.id.et_profession, "field 'etProfession'");
    target.etProfession = finder.castView(view, R.id.et_profession, "field 'etProfession'");
    view = finder.findRequiredView(source, R.id.et_sign, "field 'etSign'");
    target.etSign = finder.castView(view, R.id.et_sign, "field 'etSign'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view = finder.findRequiredView(source, R.id.affrim, "method 'onClick'");
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // finished with the first, so a quick double tap on the confirm view does not submit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // All five listeners pass the clicked view along, which lets onClick branch on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_edit_avater, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_age, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_authentication, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the view fields are cleared here; the click listeners set in bind stay on their views and
   * keep referencing the target.
   */
  @Override
  public void unbind(T target) {
    target.parent = null;
    target.ivHead = null;
    target.etNickname = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvIndustry = null;
    target.etCompany = null;
    target.etProfession = null;
    target.etSign = null;
    target.tv_tel = null;
    target.tv_account = null;
  }
}
