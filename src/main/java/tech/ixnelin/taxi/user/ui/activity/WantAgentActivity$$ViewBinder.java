/*
 * Binds WantAgentActivity's views for ButterKnife. bind looks up each view by resource id in the
 * given source, casts it into the matching activity field, and wires click listeners that forward
 * to onOtherClick or onPayClick; unbind later clears the eight fields. A required view missing
 * from the layout makes bind throw, and the quoted description names the field or method it was
 * meant for.
 */
package tech.ixnelin.taxi.user.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class WantAgentActivity$$ViewBinder<T extends WantAgentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup, so each setOnClickListener call applies to
    // the view found just above it.
    view = finder.findRequiredView(source, R.id.rg_agent, "field 'rgAgent'");
    target.rgAgent = finder.castView(view, R.id.rg_agent, "field 'rgAgent'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onOtherClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // DebouncingOnClickListener ignores a second click until it re-enables itself after the first,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOtherClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay'");
    target.rlPay = finder.castView(view, R.id.rl_pay, "field 'rlPay'");
    view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay'");
    target.cbAlipay = finder.castView(view, R.id.cb_alipay, "field 'cbAlipay'");
    view = finder.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat'");
    target.cbWechat = finder.castView(view, R.id.cb_wechat, "field 'cbWechat'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'paySubmit' and method 'onPayClick'");
    target.paySubmit = finder.castView(view, R.id.btn_pay, "field 'paySubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    // These three views get only a listener and no field; the activity sees them only through the
    // View passed to its click handlers.
    view = finder.findRequiredView(source, R.id.iv_pay_cancel, "method 'onOtherClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOtherClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "method 'onOtherClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOtherClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'onPayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wechat, "method 'onPayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPayClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.rgAgent = null;
    target.btnSubmit = null;
    target.webView = null;
    target.rlPay = null;
    target.cbAlipay = null;
    target.cbWechat = null;
    target.paySubmit = null;
    target.tvAmount = null;
  }
}
