/*
 * Shows a bottom popup with one wheel of five fixed company-type labels. Confirm passes the
 * selected label to OnChooseSexListener.chooseSex and closes the popup; cancel, or lifting a
 * finger below the panel, just closes it. The wheel's adapter and the confirm handler share
 * tipList, so the wheel index maps straight into it.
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

public class SelectCompanyStatusDialog extends PopupWindow {
	public OnChooseSexListener onChooseSexListener;
	private Activity activity;
	private LinearLayout ll_popup;

	public SelectCompanyStatusDialog(Activity activity) {
		super();
		this.activity = activity;
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		final View view2 = inflater.inflate(R.layout.popwindow_sex, null);
		// Declared final so the confirm handler can read its current position.
		final WheelVerticalView tipWheel = (WheelVerticalView) view2.findViewById(R.id.wheel);
		final ArrayList<String> tipList = new ArrayList<>();
		tipList.add("国有企业");
		tipList.add("集体企业");
		tipList.add("有限责任公司");
		tipList.add("股份有限公司");
		tipList.add("私营企业");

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
						SelectCompanyStatusDialog.this.dismiss();
						ll_popup.clearAnimation();
					}
				}
				return true;
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SelectCompanyStatusDialog.this.dismiss();
				ll_popup.clearAnimation();
			}
		});

		confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String tip = tipList.get(tipWheel.getCurrentItem());
				// Called without a null check, so setOnChooseSexListener must run before the user
				// confirms.
				onChooseSexListener.chooseSex(tip);
				SelectCompanyStatusDialog.this.dismiss();
				ll_popup.clearAnimation();
			}
		});
	}

	public void setOnChooseSexListener(OnChooseSexListener onChooseSexListener) {
		this.onChooseSexListener = onChooseSexListener;
	}

	/**
	 * Receives the chosen label text exactly as shown on the wheel.
	 */
	public interface OnChooseSexListener {
		void chooseSex(String sex);
	}
}
