/*
 * Shows a bottom popup with a searchable wheel of drivers and reports the choice through
 * OnChooseDriverListener. The constructor inflates the layout, binds a DriverAdapter over the
 * given list to the wheel, and wires each control. Typing in the search box pushes the text into
 * the adapter's filter, confirm passes the item at the wheel position to chooseDriver, and cancel
 * calls clear. A release below the panel just closes the window. Each closing path dismisses the
 * window first and then clears any animation left on the panel.
 */
package tech.ixnelin.taxi.user.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.DriverList;
import tech.ixnelin.taxi.user.ui.carspecial.DriverAdapter;
import tech.ixnelin.taxi.user.widget.wheel.WheelVerticalView;

/**
 * @Description: 选择司机
 */
public class SelectDriverDialog extends PopupWindow {
    private Activity activity;
    /**
     * Panel whose height marks the edge of the tap-to-dismiss region and whose animation is
     * cleared on every close.
     */
    private LinearLayout ll_popup;
    private final DriverAdapter adapter;


    /**
     * Callbacks for the two button outcomes; a release outside the panel calls neither.
     */
    public interface OnChooseDriverListener {
        void chooseDriver(DriverList.DataBean driverName);

        void clear();
    }

    /**
     * Must be set before cancel or confirm is tapped, because both handlers call it with no null
     * check.
     */
    public OnChooseDriverListener listener;

    public void setOnChooseDriverListener(OnChooseDriverListener listener) {
        this.listener = listener;
    }

    public SelectDriverDialog(final Activity activity, final List<DriverList.DataBean> tipList) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_driver, null);
        final WheelVerticalView tipWheel = (WheelVerticalView) view.findViewById(R.id.wheel);
        adapter = new DriverAdapter(activity, tipList);
        tipWheel.setViewAdapter(adapter);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background is set so that, together with focus and outside-touchable, taps outside the
        // window and the back key can close it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        TextView cancel = (TextView) view.findViewById(R.id.date_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.date_confirm);
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touch y is in the parent's coordinates, so a release below the panel's height
                // (for example y 900 against a 600-pixel panel) counts as outside and closes the
                // window; returning true consumes every touch on the parent.
                int height = ll_popup.getHeight();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                        ll_popup.clearAnimation();
                    }
                }
                return true;
            }
        });
        EditText et_search = (EditText) view.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hands the full current text to the adapter's filter on every change, not just
                // the typed characters.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // clear runs after dismiss, so the caller resets its state with the popup already
                // closed.
                listener.clear();
                ll_popup.clearAnimation();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel's current position is used as an index into tipList to pick the item
                // handed to the listener before the window closes.
                DriverList.DataBean tip = tipList.get(tipWheel.getCurrentItem());
                listener.chooseDriver(tip);
                dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

}
