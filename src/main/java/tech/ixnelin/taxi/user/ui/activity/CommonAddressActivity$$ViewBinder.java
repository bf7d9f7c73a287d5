/*
 * Connects the activity's view fields and click handlers to its inflated layout. `bind` looks up
 * each required view by resource id, casts it to the field's type and stores it on the target. It
 * then attaches debounced click listeners that forward to the target's handler methods.
 * `home_layout` and `company_layout` share `onClick`, and `tv_address_city` and `ll_cancel` share
 * `onAddressOnClick`, so those handlers tell the source apart by view id. `unbind` only clears the
 * stored field references.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

/**
 * The type bound lets the same binder fill the fields of `CommonAddressActivity` or any subclass
 * of it.
 */
public class CommonAddressActivity$$ViewBinder<T extends CommonAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from `source`, `findRequiredView` fails with an error that quotes the
    // description string, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.home_address_text, "field 'homeAddressText'");
    // `castView` checks the found view against the field's declared type and reports a mismatch
    // with the same description.
    target.homeAddressText = (TextView) finder.castView(view, R.id.home_address_text, "field 'homeAddressText'");
    view = finder.findRequiredView(source, R.id.company_address_text, "field 'companyAddressText'");
    target.companyAddressText = (TextView) finder.castView(view, R.id.company_address_text, "field 'companyAddressText'");
    view = finder.findRequiredView(source, R.id.tv_home_status, "field 'tvHomeStatus'");
    target.tvHomeStatus = (TextView) finder.castView(view, R.id.tv_home_status, "field 'tvHomeStatus'");
    view = finder.findRequiredView(source, R.id.tv_company_status, "field 'tvCompanyStatus'");
    target.tvCompanyStatus = (TextView) finder.castView(view, R.id.tv_company_status, "field 'tvCompanyStatus'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_content, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lvSearch'");
    target.lvSearch = (ListView) finder.castView(view, R.id.lv, "field 'lvSearch'");
    view = finder.findRequiredView(source, R.id.ll_layout_select_address, "field 'layoutSelectAddress'");
    target.layoutSelectAddress = (LinearLayout) finder.castView(view, R.id.ll_layout_select_address, "field 'layoutSelectAddress'");
    view = finder.findRequiredView(source, R.id.rl_layout_city_select, "field 'layoutSelectCity'");
    target.layoutSelectCity = (RelativeLayout) finder.castView(view, R.id.rl_layout_city_select, "field 'layoutSelectCity'");
    view = finder.findRequiredView(source, R.id.rl_common_address, "field 'rlCommonAddress'");
    target.rlCommonAddress = (RelativeLayout) finder.castView(view, R.id.rl_common_address, "field 'rlCommonAddress'");
    // The description names both the field and the method, because this one view is stored on the
    // target and also gets a click listener below.
    view = finder.findRequiredView(source, R.id.tv_address_city, "field 'tvAddressCity' and method 'onAddressOnClick'");
    target.tvAddressCity = (TextView) finder.castView(view, R.id.tv_address_city, "field 'tvAddressCity'");
    // A debouncing listener ignores further clicks until the main thread re-enables it, so a quick
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressOnClick(p0);
      }
    });
    // `company_layout` and `home_layout` both call `onClick`, which picks home or company from the
    // view id.
    view = finder.findRequiredView(source, R.id.company_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `ll_cancel` shares `onAddressOnClick` with `tv_address_city`, so that handler must switch on
    // the id.
    view = finder.findRequiredView(source, R.id.ll_cancel, "method 'onAddressOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onCityClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.homeAddressText = null;
    target.companyAddressText = null;
    target.tvHomeStatus = null;
    target.tvCompanyStatus = null;
    target.etSearch = null;
    target.lvSearch = null;
    target.layoutSelectAddress = null;
    target.layoutSelectCity = null;
    target.rlCommonAddress = null;
    target.tvAddressCity = null;
  }
}
