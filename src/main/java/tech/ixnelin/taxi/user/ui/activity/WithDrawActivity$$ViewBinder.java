/*
 * Wires WithDrawActivity to its layout. Each bound field is looked up by id in the source,
 * required to exist and cast to the field's type. Two clickable views share the activity's onClick
 * handler, which tells them apart by id. unbind clears the same four fields so the activity no
 * longer holds those views.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class WithDrawActivity$$ViewBinder<T extends tech.ixnelin.taxi.user.ui.activity.WithDrawActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the source, and the quoted
        // description names the field in that error.
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
        target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
        view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
        target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
        view = finder.findRequiredView(source, R.id.tv_this_withdraw, "field 'tvThisWithdraw'");
        target.tvThisWithdraw = finder.castView(view, R.id.tv_this_withdraw, "field 'tvThisWithdraw'");
        // This view is wired for clicks only and is never stored in a field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.tv_total_withdraw, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.post_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Listeners attached in bind stay on their views; only the field references are released.
     */
    @Override
    public void unbind(T target) {
        target.etName = null;
        target.etNumber = null;
        target.etAmount = null;
        target.tvThisWithdraw = null;
    }
}
