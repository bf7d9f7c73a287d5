/*
 * Binds the fee container and total price views of a MoneyDetailsAcivity for ButterKnife. bind
 * looks up the linearLayout and price ids in the source and casts them to the field types
 * LinearLayout and TextView, and unbind sets both fields back to null.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ltd.delite.chaotong.user.R;

public class MoneyDetailsAcivity$$ViewBinder<T extends MoneyDetailsAcivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup throws if its id is missing, and the message names the field.
        view = finder.findRequiredView(source, ltd.delite.chaotong.user.R.id.linearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, ltd.delite.chaotong.user.R.id.linearLayout, "field 'mLinearLayout'");
        view = finder.findRequiredView(source, ltd.delite.chaotong.user.R.id.price, "field 'mPrice'");
        target.mPrice = finder.castView(view, ltd.delite.chaotong.user.R.id.price, "field 'mPrice'");
    }

    @Override
    public void unbind(T target) {
        target.mLinearLayout = null;
        target.mPrice = null;
    }
}
