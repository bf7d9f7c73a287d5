/*
 * Shows a bottom popup with day, hour and minute wheels for picking a departure time, and
 * publishes a valid choice on the EventBus. The constructor sets up the window, and setAdapter
 * then fills the three label lists and binds them to the wheels. Confirm builds a time on today's
 * date from the selected hour and minute, converts it with Date_U, and adds whole days for the
 * later day entries. It then checks the result against the current time plus thirty minutes. A
 * pick that is too early shows a toast and keeps the popup open; otherwise a SelectTimeEvent is
 * posted and the popup closes.
 */
package tech.ixnelin.taxi.user.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.support.SelectTimeEvent;
import tech.ixnelin.taxi.user.utils.Date_U;
import tech.ixnelin.taxi.user.utils.TimeUtil;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.wheel.AbstractWheel;
import tech.ixnelin.taxi.user.widget.wheel.NumberAdapter;

/**
 * @Description: 选择时间
 */
public class SelectTimeDialog extends PopupWindow {
    private Activity activity;


    /**
     * The wheels are assigned in setAdapter, and each wheel's current item is an index into the
     * list bound to it.
     */
    private AbstractWheel hourWheel;
    private AbstractWheel minWheel;
    private AbstractWheel dayWheel;

    /**
     * Panel whose height marks the edge of the tap-to-dismiss region and whose animation is
     * cleared on close.
     */
    private View conentView;

    private ArrayList<String> hourList = new ArrayList<String>();
    private ArrayList<String> minList = new ArrayList<String>();
    private ArrayList<String> dayList = new ArrayList<String>();


    public SelectTimeDialog(final Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_select_time, null);
        conentView = view.findViewById(R.id.ll_popup);

        this.setAnimationStyle(R.style.AnimBottom);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);

        // Must run before any confirm tap, because the confirm handler reads the wheels and lists
        // that it assigns.
        setAdapter(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        TextView cancel = (TextView) view.findViewById(R.id.date_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.date_confirm);
        parent.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touch y is in the parent's coordinates; a release lower than the panel's height,
                // for example y 900 against a 700-pixel panel, closes the window, and every touch
                // on the parent is consumed.
                int height = conentView.getHeight();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                        conentView.clearAnimation();
                    }
                }
                return true;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                conentView.clearAnimation();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int dayid = dayWheel.getCurrentItem();
                int hourid = hourWheel.getCurrentItem();
                int minid = minWheel.getCurrentItem();
                String dayString = dayList.get(dayid);
                String hourString = hourList.get(hourid);
                String minuteString = minList.get(minid);
                // Strips the unit suffixes from the labels to build HH:mm:ss; for example, 08 with
                // the hour suffix and 30 with the minute suffix give 08:30:00.
                String time = hourString.replace(activity.getResources().getString(R.string.main_dian), "") + ":" +
                        minuteString.replace(activity.getResources().getString(R.string.main_fen), "") + ":00";

                String date = Date_U.getTodayDate();
                String dataTime = date + "," + time;
                // Converts the "date,time" string for today into a numeric string, which the
                // following code treats as seconds.
                String departure_time = Date_U.getTime2(dataTime);

                // Index 1 adds one day of 86400 seconds and index 2 adds two days, 172800 seconds;
                // index 0 keeps today's time unchanged.
                if (dayid == 1) {
                    int departure_time_int = Integer.parseInt(departure_time) + 86400;
                    departure_time = Integer.toString(departure_time_int);

                } else if (dayid == 2) {
                    int departure_time_int = Integer.parseInt(departure_time) + 86400 + 86400;
                    departure_time = Integer.toString(departure_time_int);
                }

                long departureTime = Long.parseLong(departure_time);

                // Adds a lead time of 1,800,000 ms to the current time in milliseconds.
                long timemillis = System.currentTimeMillis() + 1800000L;

                // Dividing by 1000 gives whole seconds, comparable with departureTime; the
                // zero-padded format does not change the parsed value.
                long timenow = Long.parseLong(String.format("%010d", timemillis / 1000));

                //如果选择时间早于当前时间30分钟后，直接提示
                if (TimeUtil.TimeStampCompare(departureTime, timenow) == false) {
                    // On a pick that is too early, the popup stays open so another time can be
                    // chosen.
                    ToastUtils.showSingleToast(activity.getResources().getString(R.string.pick_time_text_1));
                } else {
                    // The display label is the day entry, two tabs and HH:mm without seconds; for
                    // example, the second day entry followed by two tabs and 08:30.
                    String time_text = dayString + "\t\t" + hourString.replace(activity.getResources().getString(R.string.main_dian), "") + ":" +
                            minuteString.replace(activity.getResources().getString(R.string.main_fen), "");
                    // The event carries the display label, the departure time string in seconds
                    // and false; the popup closes only after it is posted.
                    EventBus.getDefault().post(new SelectTimeEvent(time_text, departure_time, false));
                    dismiss();
                    conentView.clearAnimation();
                }


            }
        });


    }

    /**
     * 设置滚轮的adapter
     *
     * @param view
     */
    private void setAdapter(View view) {

        // Hours 0 to 23 are zero-padded to two digits, so 5 becomes 05 before the unit suffix is
        // appended.
        for (int i = 0; i < 24; i++) {
            String h = "" + i;
            if (h.length() == 1)
                h = "0" + i;
            hourList.add(h + activity.getResources().getString(R.string.main_dian));
        }
        // Minutes step by ten, giving six entries from 0 to 50.
        minList.add("0" + activity.getResources().getString(R.string.main_fen));
        minList.add("10" + activity.getResources().getString(R.string.main_fen));
        minList.add("20" + activity.getResources().getString(R.string.main_fen));
        minList.add("30" + activity.getResources().getString(R.string.main_fen));
        minList.add("40" + activity.getResources().getString(R.string.main_fen));
        minList.add("50" + activity.getResources().getString(R.string.main_fen));
        // Order matters: confirm treats index 1 as one day ahead and index 2 as two days ahead.
        dayList.add(activity.getResources().getString(R.string.main_today));
        dayList.add(activity.getResources().getString(R.string.main_tomorrow));
        dayList.add(activity.getResources().getString(R.string.main_hou));


        dayWheel = (AbstractWheel) view.findViewById(R.id.day_wheel);

        hourWheel = (AbstractWheel) view.findViewById(R.id.min_wheel);
        minWheel = (AbstractWheel) view.findViewById(R.id.sec_wheel);
        NumberAdapter dayAdapter = new NumberAdapter(activity, dayList);
        NumberAdapter hourAdapter = new NumberAdapter(activity, hourList);
        NumberAdapter minAdapter = new NumberAdapter(activity, minList);
        dayWheel.setViewAdapter(dayAdapter);

        hourWheel.setViewAdapter(hourAdapter);
        minWheel.setViewAdapter(minAdapter);
        dayWheel.setCurrentItem(0);
        // The wheels start on their middle entries: hour index 24/2 = 12, and minute index 6/2 =
        // 3, which is the 30 entry; the day wheel starts on today.
        hourWheel.setCurrentItem(hourList.size() / 2);
        minWheel.setCurrentItem(minList.size() / 2);

    }
}
