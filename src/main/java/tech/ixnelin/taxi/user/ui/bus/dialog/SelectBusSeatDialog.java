/*
 * Shows a bottom popup with a vertical wheel that lists the car level of each entry in the given
 * list. On confirm, it reports the chosen level together with that entry's id through a listener.
 * Wheel labels follow the same index order as the list, so one wheel position selects both the
 * label and the id. The popup closes on cancel, on confirm, or when a touch is released below the
 * content.
 */
package tech.ixnelin.taxi.user.ui.bus.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;
import tech.ixnelin.taxi.user.widget.wheel.NumberAdapter;
import tech.ixnelin.taxi.user.widget.wheel.WheelVerticalView;

public class SelectBusSeatDialog extends PopupWindow {


    private Activity activity;
    private LinearLayout ll_popup;
    /**
     * Public, and also assigned by both setter methods below; the confirm handler reads it.
     */
    public OnChooseSexListener onChooseSexListener;

    /**
     * lists must be non-null, because its size is read immediately to build the labels.
     */
    public SelectBusSeatDialog(final Activity activity, final List<ScheduleLeftBean.DataBean.ListsBean> lists) {
        this.activity = activity;
        View view = LayoutInflater.from(this.activity).inflate(R.layout.popwindow_vip_car_level, null);
        final WheelVerticalView tipWheel = view.findViewById(R.id.wheel);
        final ArrayList<String> tipList = new ArrayList<>();
        // Builds the labels in list order, so wheel item i always maps to lists.get(i).
        for (int i=0;i<lists.size();i++){
            tipList.add(lists.get(i).getCar_level());
        }
        NumberAdapter tipAdapter = new NumberAdapter(this.activity, tipList);
        tipWheel.setViewAdapter(tipAdapter);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets PopupWindow close on outside touches on older Android
        // releases, together with setOutsideTouchable.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        TextView cancel =  view.findViewById(R.id.date_cancel);
        TextView confirm =  view.findViewById(R.id.date_confirm);

        // Dismiss when a touch is released below the popup content
        parent.setOnTouchListener(new View.OnTouchListener() {

            // The y value is taken relative to the parent layout and compared with the content
            // height. Returning true consumes every touch on the parent, including touches above
            // the threshold.
            public boolean onTouch(View v, MotionEvent event) {
                int height = ll_popup.getHeight();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {

                        SelectBusSeatDialog.this.dismiss();
                        ll_popup.clearAnimation();
                    }
                }
                return true;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectBusSeatDialog.this.dismiss();
                ll_popup.clearAnimation();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One wheel index selects both values. For example, with the wheel at position 2,
                // the listener receives tipList.get(2) and lists.get(2).getId().
                String level = tipList.get(tipWheel.getCurrentItem());
                // A listener must be set before confirm is tapped, because the field is called
                // without a null check.
                onChooseSexListener.chooseSex(level,lists.get(tipWheel.getCurrentItem()).getId());
                SelectBusSeatDialog.this.dismiss();
                ll_popup.clearAnimation();

            }
        });

    }

    /**
     * Both setters write to the same single listener field, so whichever one is called last
     * replaces the other.
     */
    public void setOnChooseSexListener(OnChooseSexListener onChooseSexListener) {
        this.onChooseSexListener = onChooseSexListener;
    }

    public void setOnChooseAndPositionSexListener(OnChooseSexListener onChooseSexListener) {
        this.onChooseSexListener = onChooseSexListener;
    }

    public interface OnChooseSexListener {
        void chooseSex(String level,String id);
    }
}
