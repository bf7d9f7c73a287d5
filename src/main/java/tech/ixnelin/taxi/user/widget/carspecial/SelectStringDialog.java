/*
 * Bottom popup that shows tipList on a vertical wheel and reports the chosen string. Confirm reads
 * the wheel's current index, looks up that entry in tipList, passes it to onChooseStringListener
 * and dismisses. Cancel, or a release below the panel, only dismisses.
 */
package tech.ixnelin.taxi.user.widget.carspecial;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.widget.wheel.NumberAdapter;
import tech.ixnelin.taxi.user.widget.wheel.WheelVerticalView;

public class SelectStringDialog extends PopupWindow {

    private Activity activity;
    /**
     * The visible panel. Its height marks the point below which a touch counts as outside.
     */
    private LinearLayout ll_popup;

    public SelectStringDialog(Activity activity, final ArrayList<String> tipList) {
        this.activity = activity;


        View view = LayoutInflater.from(this.activity).inflate(R.layout.popwindow_sex, null);
        final WheelVerticalView tipWheel = (WheelVerticalView) view
                .findViewById(R.id.wheel);
        NumberAdapter tipAdapter = new NumberAdapter(this.activity, tipList);
        tipWheel.setViewAdapter(tipAdapter);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        setAnimationStyle(R.style.AnimBottom);
        setWidth(WindowManager.LayoutParams.FILL_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);

        RelativeLayout parent = (RelativeLayout) view
                .findViewById(R.id.parent);
        TextView cancel = (TextView) view.findViewById(R.id.date_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.date_confirm);

        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release, a y greater than ll_popup's height dismisses the popup. For example,
                // with a panel 300 px tall, a release at y 450 dismisses and one at y 200 does
                // not. Returning true consumes every touch on parent.
                int height = ll_popup.getHeight();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                        // Clears any animation still set on the panel after dismissing.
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
                // getCurrentItem is used directly as an index into tipList, so the wheel must hold
                // exactly tipList's entries. An empty list throws here.
                int curTip = tipWheel.getCurrentItem();
                final String tip = tipList.get(curTip);
                // onChooseStringListener must be set through setOnChooseStringListener before
                // confirm is tapped.
                onChooseStringListener.chooseString(tip);
                dismiss();
                ll_popup.clearAnimation();
            }
        });


    }

    public interface OnChooseStringListener {
        void chooseString(String string);
    }

    public OnChooseStringListener onChooseStringListener;

    public void setOnChooseStringListener(OnChooseStringListener onChooseStringListener) {
        this.onChooseStringListener = onChooseStringListener;
    }

}
