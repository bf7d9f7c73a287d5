/*
 * Shows a bottom popup with a wheel of seat counts from one to five, each label a number followed
 * by a string resource suffix. Cancel, confirm and a release below the panel all dismiss the
 * window and then clear the panel's animation. Confirm also reads the label under the wheel before
 * closing.
 */
package tech.ixnelin.taxi.user.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.widget.wheel.NumberAdapter;
import tech.ixnelin.taxi.user.widget.wheel.WheelVerticalView;

/**
 * @Description: 选择乘客
 */
public class SelectSeatDialog extends PopupWindow {
    private Activity activity;
    private LinearLayout ll_popup;

    public SelectSeatDialog(final Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_seat, null);
        final WheelVerticalView tipWheel = (WheelVerticalView) view.findViewById(R.id.wheel);
        final ArrayList<String> tipList = new ArrayList<String>();

        // The loop runs from 1 through 5 inclusive, so the wheel has five entries and index 0
        // holds 1 followed by the suffix.
        for (int i = 1; i <= 5; i++) {
            tipList.add(i + activity.getResources().getString(R.string.common_zuo));
        }
        NumberAdapter tipAdapter = new NumberAdapter(activity, tipList);
        tipWheel.setViewAdapter(tipAdapter);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background is set so that, with focus and outside-touchable, taps outside the window
        // and the back key can close it.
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
                // Touch y is in the parent's coordinates, so on release any point lower than the
                // panel's height, such as y 800 against a 500-pixel panel, closes the window.
                int height = ll_popup.getHeight();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                        ll_popup.clearAnimation();
                    }
                }
                // Returning true consumes every touch on the parent, including those over the
                // panel.
                return true;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ll_popup.clearAnimation();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel index maps straight onto tipList, because the adapter was built from
                // the same list.
                String tip = tipList.get(tipWheel.getCurrentItem());

                dismiss();
                ll_popup.clearAnimation();

            }
        });

    }

}
