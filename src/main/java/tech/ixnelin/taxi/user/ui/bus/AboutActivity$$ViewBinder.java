/*
 * Connects AboutActivity to its layout. Each of the nine fields is found by id in the source,
 * required to exist and cast to its declared type. No click handlers are set here, so unbind only
 * nulls the same nine fields, releasing the activity's hold on its views.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ltd.delite.chaotong.user.R;

public class AboutActivity$$ViewBinder<T extends tech.ixnelin.taxi.user.ui.bus.AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id throws at bind time, with the quoted text naming the field; castView fails
        // in the same way if the view's class does not match the field, for example if logo were
        // not an ImageView.
        view = finder.findRequiredView(source, R.id.logo, "field 'mLogo'");
        target.mLogo = finder.castView(view, R.id.logo, "field 'mLogo'");
        view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
        target.mCompanyName = finder.castView(view, R.id.company_name, "field 'mCompanyName'");
        view = finder.findRequiredView(source, R.id.version_number, "field 'mVersionNumber'");
        target.mVersionNumber = finder.castView(view, R.id.version_number, "field 'mVersionNumber'");
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
        target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
        // The call-phone row is bound as a field only; this binder attaches no click listener to
        // it.
        view = finder.findRequiredView(source, R.id.ll_call_phone, "field 'mLlCallPhone'");
        target.mLlCallPhone = finder.castView(view, R.id.ll_call_phone, "field 'mLlCallPhone'");
        view = finder.findRequiredView(source, R.id.tv_company_tel, "field 'mTvCompanyTel'");
        target.mTvCompanyTel = finder.castView(view, R.id.tv_company_tel, "field 'mTvCompanyTel'");
        view = finder.findRequiredView(source, R.id.tv_company_email, "field 'mTvCompanyEmail'");
        target.mTvCompanyEmail = finder.castView(view, R.id.tv_company_email, "field 'mTvCompanyEmail'");
        view = finder.findRequiredView(source, R.id.tv_company_net, "field 'mTvCompanyNet'");
        target.mTvCompanyNet = finder.castView(view, R.id.tv_company_net, "field 'mTvCompanyNet'");
        view = finder.findRequiredView(source, R.id.tv_company_location, "field 'mTvCompanyLocation'");
        target.mTvCompanyLocation = finder.castView(view, R.id.tv_company_location, "field 'mTvCompanyLocation'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so adding a bound field means adding a line to
        // both methods.
        target.mLogo = null;
        target.mCompanyName = null;
        target.mVersionNumber = null;
        target.mTvCompanyName = null;
        target.mLlCallPhone = null;
        target.mTvCompanyTel = null;
        target.mTvCompanyEmail = null;
        target.mTvCompanyNet = null;
        target.mTvCompanyLocation = null;
    }
}
