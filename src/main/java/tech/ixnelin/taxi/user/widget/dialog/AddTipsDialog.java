/*
 * Bottom popup that lets the user pick a tip amount from a vertical wheel and reports the choice
 * over EventBus. The constructor builds twenty labels, each a multiple of five followed by a
 * currency-unit string resource, and gives them to the wheel. It then wires three ways to close:
 * touching the root below the panel, pressing cancel, or pressing confirm. Only confirm posts an
 * AddTipsEvent carrying the selected label with type 0; the other two just dismiss.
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

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.bean.support.AddTipsEvent;
import tech.ixnelin.taxi.user.widget.wheel.NumberAdapter;
import tech.ixnelin.taxi.user.widget.wheel.WheelVerticalView;

public class AddTipsDialog  extends PopupWindow {
    private Activity activity;
    private LinearLayout ll_popup;

    public AddTipsDialog(Activity activity) {
        this.activity = activity;
        View            view = LayoutInflater.from(this.activity).inflate(R.layout.popwindow_add_tips, null);
        final WheelVerticalView tipWheel = (WheelVerticalView) view.findViewById(R.id.wheel);
        final ArrayList<String> tipList = new ArrayList<>();
        // i*5 for i from 0 to 19 gives 0, 5, … 95. Index i of tipList is what the wheel's current
        // item refers to on confirm.
        for (int i = 0; i < 20; i++) {
            tipList.add((i*5)+activity.getResources().getString(R.string.common_yuan));
        }
        NumberAdapter tipAdapter   = new NumberAdapter(this.activity, tipList);
        tipWheel.setViewAdapter(tipAdapter);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        setAnimationStyle(R.style.AnimBottom);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a background drawable before outside touches and the back key can
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        TextView date_cancel = (TextView) view.findViewById(R.id.date_cancel);
        TextView date_confirm = (TextView) view.findViewById(R.id.date_confirm);

        // The root layout is larger than the ll_popup panel. An ACTION_UP at a y greater than the
        // panel's height lands past the panel and dismisses the popup. Returning true consumes
        // every touch on the root, including those over the panel.
        parent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = ll_popup.getHeight();
                int y = (int) event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y>height){
                        dismiss();
                        // Stops any animation still attached to the panel after the popup is
                        // dismissed.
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
                // The posted key is the label text, for example "15" followed by the unit string,
                // so subscribers receive text rather than a number.
                String key = tipList.get(tipWheel.getCurrentItem());
                EventBus.getDefault().post(new AddTipsEvent(key,0));
                dismiss();
                ll_popup.clearAnimation();

            }
        });
    }
}
