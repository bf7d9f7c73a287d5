/*
 * Builds a bottom popup with day, hour and half-hour wheels for choosing a bus departure, and
 * hands the result to OnChooseSexListener. The constructor styles the popup and calls setAdapter.
 * setAdapter fills dayList (day labels) and dateList (epoch milliseconds, same index), the full
 * hourList, the two-entry minList, and mArrayList, which holds the hours allowed on the first day.
 * The day wheel's listener swaps the hour wheel between mArrayList and hourList. On confirm, the
 * three wheel positions are read back through those lists and joined into a timestamp via Date_U,
 * which is accepted only if at least 30 minutes after now, or after startTime when one was given.
 */
package tech.ixnelin.taxi.user.ui.bus.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.utils.Date_U;
import tech.ixnelin.taxi.user.utils.ToastUtils;
import tech.ixnelin.taxi.user.widget.wheel.AbstractWheel;
import tech.ixnelin.taxi.user.widget.wheel.NumberAdapter;
import tech.ixnelin.taxi.user.widget.wheel.OnWheelChangedListener;

public class SelectBusTimeDialog extends PopupWindow {
	/**
	 * Optional reference time in seconds as a decimal string: setAdapter adds 3600 to it and
	 * appends "000" to make milliseconds; null means the current time is the reference.
	 */
	private String mStartTime;
	private AbstractWheel hourWheel;
	private AbstractWheel minWheel;
	private AbstractWheel dayWheel;
	private ArrayList<String> hourList = new ArrayList<>();
	private ArrayList<String> minList = new ArrayList<>();
	private ArrayList<String> dayList = new ArrayList<>();
	/**
	 * Epoch milliseconds for each day, read with the same index as dayList; confirm divides the
	 * selected entry by 1000 to get seconds.
	 */
	private ArrayList<Long> dateList = new ArrayList<>();
	public OnChooseSexListener onChooseSexListener;
	private View conentView;
	private Activity activity;
	/**
	 * Set only when mStartTime falls before 23:00 today; setAdapter then moves the day wheel to
	 * index 1 at the end.
	 */
	private boolean isToday = false;
	/**
	 * Hour labels offered on the first day: a copy of hourList from which every hour before mS is
	 * removed.
	 */
	private ArrayList<String> mArrayList = new ArrayList<>();
	private NumberAdapter mHourAdapter;
	/**
	 * First label of mArrayList, used to keep the same hour selected when the day wheel leaves
	 * index 0 and the full hourList is installed.
	 */
	private String TimeTag;
	/**
	 * Hour label one hour after now or after mStartTime, matched against hourList entries to find
	 * where the first day's hours begin.
	 */
	private String mS;

	public SelectBusTimeDialog(Activity activity) {
		this(activity, null);
	}

	/**
	 * startTime, when not null, must be a numeric seconds string, since setAdapter and the confirm
	 * handler parse it with Long.parseLong and anything else throws NumberFormatException.
	 */
	public SelectBusTimeDialog(Activity activity, String startTime) {
		super();
		this.activity = activity;
		mStartTime = startTime;
		LayoutInflater inflater = LayoutInflater.from(activity);
		final View view = inflater.inflate(R.layout.popwindow_select_time, null);
		conentView = view.findViewById(R.id.ll_popup);

		setAnimationStyle(R.style.AnimBottom);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// A non-null background is what lets the outside-touch and focus settings below close the
		// popup on older Android versions.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(view);

		// Must run before the handlers below can fire, because it assigns the three wheel fields
		// and fills the lists they read.
		setAdapter(view);

		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		TextView cancel = (TextView) view.findViewById(R.id.date_cancel);
		TextView confirm = (TextView) view.findViewById(R.id.date_confirm);

		parent.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touches below the content panel (y greater than its height) close the popup when
				// the finger lifts; returning true consumes every touch so nothing under the popup
				// reacts.
				int height = conentView.getHeight();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y > height) {
						SelectBusTimeDialog.this.dismiss();
						conentView.clearAnimation();
					}
				}
				return true;
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SelectBusTimeDialog.this.dismiss();
				conentView.clearAnimation();
			}
		});

		confirm.setOnClickListener(new View.OnClickListener() {
			private String mHourString;

			@Override
			public void onClick(View v) {
				// 拿到几天后检索位子
				int dayid = dayWheel.getCurrentItem();
				int hourid = hourWheel.getCurrentItem();
				int minid = minWheel.getCurrentItem();
				String dayString = dayList.get(dayid);
				// The hour wheel shows mArrayList on day 0 and hourList otherwise, so the same
				// hourid means different hours; with mArrayList starting at 15, index 0 is 15 on
				// day 0 but 00 on day 1.
				if (dayid == 0) {
					mHourString = mArrayList.get(hourid);
				} else {
					mHourString = hourList.get(hourid);
				}
				String minuteString = minList.get(minid);

				// Stripping the hour and minute unit strings leaves digits: an hour label "08"
				// plus unit and minute "30" plus unit give time "08:30:00" and time2 "08:30".
				String time = (mHourString.replace(activity.getResources().getString(R.string.main_dian), "") + ":"
						+ minuteString.replace(activity.getResources().getString(R.string.main_fen), "")) + ":00";
				String time2 = (mHourString.replace(activity.getResources().getString(R.string.main_dian), "") + ":"
						+ minuteString.replace(activity.getResources().getString(R.string.main_fen), ""));
				String date = Date_U.getTodayDate();
				String dataTime = date + "," + time;
				String departure_time = Date_U.getTime2(dataTime);

				int departure_time_int = 0;
				// Day 1 adds 86400 seconds and day 2 adds 172800 to the value built from today's
				// date.
				if (dayid == 1) {
					departure_time_int = Integer.parseInt(departure_time) + 24 * 60 * 60;
					departure_time = Integer.toString(departure_time_int);
				} else if (dayid == 2) {
					departure_time_int = Integer.parseInt(departure_time) + 24 * 60 * 60 + 24 * 60 * 60;
					departure_time = Integer.toString(departure_time_int);
				}

				long departure_time_long = 0;
				String ave = "%010d";
				// Seconds are zero-padded to ten digits, so a dateList entry of 1234567890123 ms
				// gives "1234567890".
				String data = String.format(ave, dateList.get(dayid) / 1000);

				// The chosen day's date, a comma and time are turned by Date_U.getTime2 into the
				// departure timestamp that is checked and passed on.
				String daytime = Date_U.timet(data) + "," + time;
				// 拼接的出发时间
				String departure_time_stap = Date_U.getTime2(daytime);

				Log.e("ZCH", "onClick: " + departure_time_stap);
				departure_time_long = Long.parseLong(departure_time_stap);

				// The earliest allowed departure is now plus 30 minutes, or startTime plus 1800
				// seconds; startTime "1000000000" gives 1000001800, so 1000001799 shows the toast
				// and the popup stays open.
				if (startTime == null) {

					Date date1 = new Date();
					long time3 = date1.getTime();
					ave = "%010d";
					// 当前时间+30min的时间戳
					long time_beijing = (time3 + 30 * 60 * 1000) / 1000;
					String timest = String.format(ave, time_beijing);
					long curtime = Long.parseLong(timest);

					if (departure_time_long < curtime) {
						ToastUtils.showLongToast("请选择30分钟以后");
						return;
					}
				} else {
					// 传过来的时间
					ave = "%010d";
					// 得到出发时间 + 30min的时间戳
					String ssss = String.format(ave, Long.parseLong(startTime) + 30 * 60) + "";
					long curtime = Long.parseLong(ssss);

					if (departure_time_long < curtime) {
						ToastUtils.showLongToast("请选择30分钟以后");
						return;
					}
				}

				// The listener is invoked without a null check, so setOnChooseSexListener must be
				// called before the user can confirm.
				onChooseSexListener.chooseSex(Date_U.timets(data),
						Date_U.weekOne(Date_U.time(departure_time_stap)), time2, departure_time_stap);

				String selectedTime = dayString + "\t\t"
						+ mHourString.replace(activity.getResources().getString(R.string.main_dian), "") + ":"
						+ minuteString.replace(activity.getResources().getString(R.string.main_fen), "");
				// Reached only when the time passed the check; the early returns above leave the
				// popup open for another choice.
				SelectBusTimeDialog.this.dismiss();
				conentView.clearAnimation();
			}
		});
	}

	/**
	 * Order matters: hourList and minList first, then the first dayList/dateList entry, then
	 * getmoutianMD appends later days, then mS trims mArrayList (possibly dropping the first day),
	 * and only then are the adapters attached.
	 */
	private void setAdapter(View view) {
		for (int i = 0; i < 24; i++) {

			String h = i + "";
			// Single-digit hours get a leading zero, so 7 becomes "07".
			if (h.length() == 1) {
				h = "0" + i;
			}
			hourList.add(h + activity.getResources().getString(R.string.main_dian));
		}

		minList.add("00" + activity.getResources().getString(R.string.main_fen));
		minList.add("30" + activity.getResources().getString(R.string.main_fen));
		// With a start time, the first day is "today" with the current time if the start is before
		// 23:00 today, otherwise the start day's own label with mStartTime turned into
		// milliseconds.
		if (mStartTime != null) {

			String todayDateTimes = Date_U.getTodayDateTimes();
			String s = todayDateTimes + "," + "23:00";

			// 生成拼接时间的时间戳
			String time1 = Date_U.getTime1(s);
			long perveliu = Long.parseLong(mStartTime);
			// 两个时间戳进行比较
			if (perveliu < Long.parseLong(time1)) {
				dayList.add(activity.getResources().getString(R.string.main_today));
				dateList.add(new Date().getTime());
				isToday = true;
			} else {
				String time = Date_U.timets(mStartTime) + Date_U.changeweek(mStartTime);
				if (!dayList.contains(time))

					dayList.add(time);
				dateList.add(Long.parseLong(mStartTime + "000"));
			}

		} else {
			dayList.add(activity.getResources().getString(R.string.main_today));
			dateList.add(new Date().getTime());
		}
		getmoutianMD();

		dayWheel = (AbstractWheel) view.findViewById(R.id.day_wheel);
		// In the layout, min_wheel holds hours and sec_wheel holds minutes.
		hourWheel = (AbstractWheel) view.findViewById(R.id.min_wheel);
		minWheel = (AbstractWheel) view.findViewById(R.id.sec_wheel);

		NumberAdapter minAdapter = new NumberAdapter(activity, minList);
		minWheel.setViewAdapter(minAdapter);
		dayWheel.setCurrentItem(0);
		// minList always has two entries, so size/2 is 1 and the wheel starts on the "30" entry.
		minWheel.setCurrentItem((minList.size() / 2));
		// Moving to day 0 installs mArrayList and selects its first hour; moving from day 0 to a
		// later day installs hourList at TimeTag's index. Moves between two later days keep the
		// current adapter and position.
		dayWheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				if (newValue == 0) {
					mHourAdapter = new NumberAdapter(activity, mArrayList);
					hourWheel.setViewAdapter(mHourAdapter);

					hourWheel.setCurrentItem(0);
					TimeTag = mArrayList.get(0);
				} else {
					if (oldValue == 0) {
						mHourAdapter = new NumberAdapter(activity, hourList);
						hourWheel.setViewAdapter(mHourAdapter);
						int i = hourList.indexOf(TimeTag);
						hourWheel.setCurrentItem(i);

					}
				}
			}
		});

		Date date = new Date();
		long time2 = date.getTime();
		if (mStartTime == null) {
			String ave = "%010d";
			// 时间戳加一个小时
			mS = Date_U.times6(Long.parseLong(String.format(ave, time2 / 1000 + 3600))) + "点";

		} else {
			String ave = "%010d";
			// 出发时间戳加1小时
			mS = Date_U.times6(Long.parseLong(String.format(ave, Long.parseLong(mStartTime) + 3600))) + "点";

			// "00点" means the hour after the start time is midnight, so the day wheel starts on
			// the next entry.
			if (mS.equals("00点")) {
				dayWheel.setCurrentItem(1);
			}
		}
		// The loop removes each label before mS and stops at the first match; mS "15点" leaves 15
		// to 23 in mArrayList and puts the hour wheel on index 15. If nothing matches, mArrayList
		// ends empty and get(0) below throws.
		mArrayList.addAll(hourList);
		for (int i = 0; i < hourList.size(); i++) {
			if (!mS.equals(hourList.get(i))) {
				String s = hourList.get(i);
				mArrayList.remove(s);
				continue;
			} else {

				if (mStartTime != null) {

					// A match at index 0 with a start time means the next hour falls on the
					// following day, so the first day entry is dropped from both lists together to
					// keep their indexes aligned.
					if (i == 0) {
						dayList.remove(0);
						dateList.remove(0);
					}
				}
				hourWheel.setCurrentItem(i);
				break;

			}
		}

		// set adapter
		NumberAdapter dayAdapter = new NumberAdapter(activity, dayList);
		NumberAdapter hourAdapter = new NumberAdapter(activity, mArrayList);
		hourWheel.setViewAdapter(hourAdapter);
		dayWheel.setViewAdapter(dayAdapter);
		TimeTag = mArrayList.get(0);
		// The hour index is the first allowed hour minus one, so a first entry "15点" selects index
		// 14.
		if (isToday) {
			dayWheel.setCurrentItem(1);
			hourWheel.setCurrentItem(Integer.parseInt(mArrayList.get(0).replace("点", "")) - 1);
		}

	}

	/**
	 * Appends later days to dayList and dateList, stepping one day at a time from now at the
	 * current time of day, and stops once dayList holds ten entries. With mStartTime, a day is
	 * skipped until its instant is later than mStartTime, and the start's own date is skipped
	 * because setAdapter already added it. Labels are month and day plus the weekday from weekOne.
	 */
	private void getmoutianMD() {
		Date date = new Date();
		// 预约上车时间
		SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
		Date curDate;
		String timet1;
		String weekOne;
		Calendar calendar2 = new GregorianCalendar();
		calendar2.setTime(date);
		while (true) {
			try {
				calendar2.add(calendar2.DAY_OF_MONTH, 1);
				curDate = calendar2.getTime();
				long time = curDate.getTime();
				String ave = "%010d";

				// 当前的时间戳
				if (mStartTime != null) {
					// 出发时间戳
					if (Long.parseLong(String.format(ave, time / 1000)) > Long.parseLong(mStartTime)) {
					} else {
						continue;
					}
					timet1 = formatter.format(curDate);
					if (timet1.equals(formatter.format(new Date(Long.parseLong(mStartTime) * 1000)))) {
						continue;
					}

					weekOne = weekOne(curDate);
					dayList.add(timet1 + " " + weekOne);
					dateList.add(curDate.getTime());

				} else {

					timet1 = formatter.format(curDate);

					weekOne = weekOne(curDate);
					String s1 = timet1 + " " + weekOne;
					// A duplicate label is not added again.
					if (!dayList.contains(s1))
						dayList.add(s1);
					dateList.add(curDate.getTime());
				}

				if (dayList.size() == 10) {
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 星期
	public String weekOne(Date time) {
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; if the lookup throws,
		// mydate stays 0 and null is returned.
		String week = null;
		int mydate = 0;
		try {
			Calendar cd = Calendar.getInstance();
			cd.setTime(time);
			mydate = cd.get(Calendar.DAY_OF_WEEK);
			// 获取指定日期转换成星期几
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mydate == 1) {
			week = "星期日";
		} else if (mydate == 2) {
			week = "星期一";
		} else if (mydate == 3) {
			week = "星期二";
		} else if (mydate == 4) {
			week = "星期三";
		} else if (mydate == 5) {
			week = "星期四";
		} else if (mydate == 6) {
			week = "星期五";
		} else if (mydate == 7) {
			week = "星期六";
		}

		return week;
	}

	public void setOnChooseSexListener(OnChooseSexListener onChooseSexListener) {
		this.onChooseSexListener = onChooseSexListener;
	}

	/**
	 * Receives the chosen day's date from Date_U.timets, the departure's weekday, the time as
	 * "HH:mm", and the departure timestamp string.
	 */
	public interface OnChooseSexListener {
		void chooseSex(String date, String week, String time, String departure_time);
	}
}
