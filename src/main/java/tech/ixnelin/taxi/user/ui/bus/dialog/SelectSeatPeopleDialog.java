/*
 * Shows a bottom popup with a wheel of the numbers 5 to 49, each followed by "辆". Confirm passes
 * both the label and its wheel index to OnChooseSexListener.chooseSex and closes the popup;
 * cancel, or lifting a finger below the panel, just closes it.
 */
package tech.ixnelin.taxi.user.ui.bus.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.widget.wheel.NumberAdapter;
import tech.ixnelin.taxi.user.widget.wheel.WheelVerticalView;

public class SelectSeatPeopleDialog extends PopupWindow {
	public OnChooseSexListener onChooseSexListener;
	private Activity activity;
	private LinearLayout ll_popup;

	public SelectSeatPeopleDialog(Activity activity) {
		super();
		this.activity = activity;
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		final View view2 = inflater.inflate(R.layout.popwindow_car, null);
		final WheelVerticalView tipWheel = (WheelVerticalView) view2.findViewById(R.id.wheel);
		final ArrayList<String> tipList = new ArrayList<>();
		// Produces 45 entries, so index n stands for n + 5: index 0 is "5辆" and index 44 is "49辆".
		for (int i = 5; i < 50; i++) {
			tipList.add(String.valueOf(i) + "辆");
		}
		NumberAdapter tipAdapter = new NumberAdapter(this.activity, tipList);
		tipWheel.setViewAdapter(tipAdapter);
		// Its height marks the bottom edge of the panel for the touch handler below.
		ll_popup = (LinearLayout) view2.findViewById(R.id.ll_popup);

		setAnimationStyle(R.style.AnimBottom);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// A non-null background lets the outside-touch setting close the popup on older Android
		// versions.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(view2);

		RelativeLayout parent = (RelativeLayout) view2.findViewById(R.id.parent);
		TextView cancel = (TextView) view2.findViewById(R.id.date_cancel);
		TextView confirm = (TextView) view2.findViewById(R.id.date_confirm);

		parent.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A finger lifted below the panel closes the popup; returning true consumes every
				// touch so nothing beneath reacts.
				int height = ll_popup.getHeight();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y > height) {
						SelectSeatPeopleDialog.this.dismiss();
						ll_popup.clearAnimation();
					}
				}
				return true;
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SelectSeatPeopleDialog.this.dismiss();
				ll_popup.clearAnimation();
			}
		});

		confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String tip = tipList.get(tipWheel.getCurrentItem());
				// The position lets the caller get the number as position + 5 without parsing the
				// label; the listener has no null check, so it must be set before the user
				// confirms.
				onChooseSexListener.chooseSex(tip, tipWheel.getCurrentItem());
				SelectSeatPeopleDialog.this.dismiss();
				ll_popup.clearAnimation();
			}
		});
	}

	public void setOnChooseSexListener(OnChooseSexListener onChooseSexListener) {
		this.onChooseSexListener = onChooseSexListener;
	}

	/**
	 * Sets the same field as setOnChooseSexListener, so whichever setter runs last wins.
	 */
	public void setOnChooseAndPositionSexListener(OnChooseSexListener onChooseSexListener) {
		this.onChooseSexListener = onChooseSexListener;
	}

	/**
	 * position is the wheel index, not the number shown.
	 */
	public interface OnChooseSexListener {
		void chooseSex(String sex, int position);
	}

}
