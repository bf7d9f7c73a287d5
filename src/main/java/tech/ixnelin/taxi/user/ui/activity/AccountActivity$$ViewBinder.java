/*
 * Connects an AccountActivity to its layout. bind looks up each required view in source by id,
 * casts it into the matching target field, and wires two clickable views to target.onClick. unbind
 * clears those fields again. bind must run after the layout exists and before the fields are used.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent, so a
        // layout missing any of these views stops binding at that point.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_other_info, "field 'tvOtherInfo'");
        target.tvOtherInfo = finder.castView(view, R.id.tv_other_info, "field 'tvOtherInfo'");
        view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
        target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify'");
        target.tvVerify = finder.castView(view, R.id.tv_verify, "field 'tvVerify'");
        view = finder.findRequiredView(source, R.id.rl_auth, "method 'onClick'");
        // The debouncing listener suppresses rapid repeat taps, so one quick double tap opens the
        // next screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six view fields are cleared here; the click listeners set in bind stay on their
        // views.
        target.ivHead = null;
        target.tvName = null;
        target.tvOtherInfo = null;
        target.tvSign = null;
        target.tvMobile = null;
        target.tvVerify = null;
    }
}
