/*
 * Connects the two EditText fields and the confirm button of a LinkManActivity for ButterKnife.
 * bind stores tv_bus_name and tv_bus_tel, then routes clicks on bt_check to target.click, and
 * unbind clears the two field references.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class LinkManActivity$$ViewBinder<T extends LinkManActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bus_name, "field 'tv_bus_name'");
        target.tv_bus_name = finder.castView(view, R.id.tv_bus_name, "field 'tv_bus_name'");
        view = finder.findRequiredView(source, R.id.tv_bus_tel, "field 'tv_bus_tel'");
        target.tv_bus_tel = finder.castView(view, R.id.tv_bus_tel, "field 'tv_bus_tel'");
        // The button is looked up only to attach a listener. DebouncingOnClickListener drops
        // repeated clicks that arrive too close together before it forwards the view to click.
        view = finder.findRequiredView(source, R.id.bt_check, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays set on the button.
        target.tv_bus_name = null;
        target.tv_bus_tel = null;
    }
}
