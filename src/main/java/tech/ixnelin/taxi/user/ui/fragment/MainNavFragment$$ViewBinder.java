/*
 * Wires the drawer fragment's views when it is bound. Each required view is looked up in the
 * source, four of them are stored in the fragment's fields, and ten clickable views are hooked to
 * the fragment's single onClick. One view variable is reassigned for each lookup, so each listener
 * is attached right after its own lookup. unbind clears only the stored fields, and the listeners
 * set during bind stay on their views.
 */
package tech.ixnelin.taxi.user.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class MainNavFragment$$ViewBinder<T extends tech.ixnelin.taxi.user.ui.fragment.MainNavFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout. iv_head is both the ivHead field and a click source.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending. It then forwards to the fragment's onClick, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_name, tv_agent_level and ll_agent_level are stored as fields only, with no listener
        // attached.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_agent_level, "field 'tvAgentLevel'");
        target.tvAgentLevel = finder.castView(view, R.id.tv_agent_level, "field 'tvAgentLevel'");
        view = finder.findRequiredView(source, R.id.ll_agent_level, "field 'llAgentLevel'");
        target.llAgentLevel = finder.castView(view, R.id.ll_agent_level, "field 'llAgentLevel'");
        // From here on, views are only click sources and are not stored in fields, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_my_order, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_wallet, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_settings, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_record, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_service, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_agent, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_information, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_driver, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields assigned in bind are cleared; the click listeners stay attached to their
     * views.
     */
    @Override public void unbind(T target) {
        target.ivHead = null;
        target.tvName = null;
        target.tvAgentLevel = null;
        target.llAgentLevel = null;
    }
}
