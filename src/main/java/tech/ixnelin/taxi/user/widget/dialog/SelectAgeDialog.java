/*
 * Bottom popup with a wheel of generation labels, 50 through 90 in steps of ten, each followed by
 * a string-resource suffix. It hands the chosen label to an OnChooseAgeListener. Layout and
 * dismissal work as in AddTipsDialog: touching below the panel or pressing cancel closes it, and
 * confirm delivers the selection. The result goes to a listener rather than EventBus, so a
 * listener must be set before confirm is pressed, or the confirm click throws
 * NullPointerException.
 */
package tech.ixnelin.taxi.user.widget.dialog;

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

public class SelectAgeDialog extends PopupWindow {

    private Activity activity;
    private LinearLayout ll_popup;
    /**
     * Public, and also settable through setOnChooseAgeListener. Confirm reads this field at click
     * time, so a later assignment still takes effect.
     */
    public  OnChooseAgeListener onChooseAgeListener;

    public SelectAgeDialog(final Activity activity) {
        this.activity = activity;
        View            view = LayoutInflater.from(this.activity).inflate(R.layout.popwindow_age, null);
        final WheelVerticalView tipWheel = (WheelVerticalView) view.findViewById(R.id.wheel);
        final ArrayList<String> tipList = new ArrayList<>();
        // Five entries: i takes 50, 60, 70, 80 and 90, so wheel index 0 maps to 50 and index 4
        // maps to 90.
        for (int i = 50; i <= 90; i += 10) {
            tipList.add(i+activity.getResources().getString(R.string.common_hou));
        }
        NumberAdapter tipAdapter   = new NumberAdapter(this.activity, tipList);
        tipWheel.setViewAdapter(tipAdapter);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        setAnimationStyle(R.style.AnimBottom);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs this background before outside touches and the back key can dismiss
        // it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        TextView date_cancel = (TextView) view.findViewById(R.id.date_cancel);
        TextView date_confirm = (TextView) view.findViewById(R.id.date_confirm);

        // The root layout is larger than ll_popup. An ACTION_UP at a y past the panel's height
        // dismisses, and returning true consumes every touch on the root.
        parent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = ll_popup.getHeight();
                int y = (int) event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y>height){
                        dismiss();
                        ll_popup.clearAnimation();
                    }
                }
                return true;
            }
        });
        date_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ll_popup.clearAnimation();
            }
        });
        date_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel's current item indexes tipList directly, so both must keep the same
                // order. The full label, suffix included, is passed on.
                String key = tipList.get(tipWheel.getCurrentItem());
                onChooseAgeListener.chooseAge(key);
                dismiss();
                ll_popup.clearAnimation();

            }
        });
    }
    /**
     * 设置回调接口
     * @param onChooseAgeListener
     */
    public void setOnChooseAgeListener(OnChooseAgeListener onChooseAgeListener) {
        this.onChooseAgeListener = onChooseAgeListener;
    }
    /**
     * 回调接口，将选中的item传递出去
     */
    public interface OnChooseAgeListener{
        /**
         * Receives the full label text, for example "80" followed by the suffix resource.
         */
        void chooseAge(String age);
    }
}
