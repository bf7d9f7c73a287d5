/*
 * Shows a bottom popup with a two-entry wheel of sex labels and reports the pick through
 * OnChooseSexListener. The labels come from string resources, and the same list feeds both the
 * wheel's adapter and the confirm handler, so wheel positions and list indices match. Confirm
 * passes the chosen label to chooseSex and then closes the window. Cancel and a release below the
 * panel close it without any callback.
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
 * @Description: 选择性别
 */
public class SelectSexDialog extends PopupWindow {
    private Activity activity;
    private LinearLayout ll_popup;

    /**
     * Receives the localized label text itself, not an index or code.
     */
    public interface OnChooseSexListener {
        void chooseSex(String sex);
    }

    /**
     * Must be set before confirm is tapped, because the confirm handler calls it with no null
     * check.
     */
    public OnChooseSexListener onChooseSexListener;

    public void setOnChooseSexListener(OnChooseSexListener onChooseSexListener) {
        this.onChooseSexListener = onChooseSexListener;
    }

    public SelectSexDialog(final Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_sex, null);
        final WheelVerticalView tipWheel = (WheelVerticalView) view.findViewById(R.id.wheel);
        final ArrayList<String> tipList = new ArrayList<String>();
        // Insertion order fixes the wheel order: position 0 is the man label and position 1 is the
        // woman label.
        tipList.add(activity.getResources().getString(R.string.sex_man));
        tipList.add(activity.getResources().getString(R.string.sex_woman));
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

                // Touch y is in the parent's coordinates; a release lower than the panel's height,
                // for example y 700 against a 400-pixel panel, closes the window, and returning
                // true consumes every touch.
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
                String tip = tipList.get(tipWheel.getCurrentItem());
                // The callback runs before dismiss, so the listener receives the choice while the
                // popup is still showing.
                onChooseSexListener.chooseSex(tip);
                dismiss();
                ll_popup.clearAnimation();
            }
        });
    }
}
