/*
 * Builds a five-star rating row through StarManager and reports taps to a StarNumber listener. It
 * carries the same tag-label toggling code as EvaluateManager2, but initEvaluate only sets up the
 * stars. Once StarManager calls addSuccess, each star gets its index as a tag and a click handler
 * that relights the stars, notifies the listener and stores the 1-based rating in evaluateNum.
 */
package tech.ixnelin.taxi.user.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.PictureUtil;

import java.util.ArrayList;
import java.util.List;

import ltd.delite.chaotong.user.R;

public class EvaluateManager3 implements View.OnClickListener, StarManager.AddSuccessListener {
	private StarManager mStarManager = new StarManager();
	private Activity activity;
	private TextView evaluateText1, evaluateText2, evaluateText3, evaluateText4;
	private int evaluateNum = 5;

	private ArrayList<ImageView> starList = new ArrayList<>();

	/**
	 * Must be set through setStarListener before any star is tapped, since the click handler calls
	 * it directly.
	 */
	private StarNumber mStarNumber;


	public EvaluateManager3(Activity context) {
		this.activity = context;
	}

	public void initEvaluate() {
		mStarManager.addStar(activity, (LinearLayout)activity.findViewById(R.id.ll_star), evaluateNum, starList, this, true);

	}

	@Override
	public void onClick(View v) {
		selectEvaluateText(v);
	}

	private void initEvaluateText(View... views) {
		for (View view : views) {
			view.setBackgroundResource(R.drawable.shape_stroke_radius_gray);
			view.setTag(false);
			( (TextView)view ).setTextColor(activity.getResources().getColor(R.color.common_text_gray_2));
		}
	}

	private void selectEvaluateText(View view) {
		if (!( (boolean)view.getTag() )) {
			view.setBackgroundResource(R.drawable.shape_cartype_stroke_yellow);
			view.setTag(true);
			( (TextView)view ).setTextColor(activity.getResources().getColor(R.color.white));
		} else {
			view.setBackgroundResource(R.drawable.shape_stroke_radius_gray);
			view.setTag(false);
			( (TextView)view ).setTextColor(activity.getResources().getColor(R.color.common_text_gray_2));
		}
	}

	public List<String> getEvaluateText() {
		return getEvaluateText(evaluateText1, evaluateText2, evaluateText3, evaluateText4);
	}

	private List<String> getEvaluateText(View... views) {
		List<String> labels = new ArrayList<>();
		for (View view : views) {
			// The null check lets this run when the label fields were never looked up, returning
			// an empty list instead of failing.
			if (view != null
					&& (boolean)view.getTag()) {
				labels.add(( (TextView)view ).getText().toString() + " ");
			}
		}
		return labels;
	}

	public int getEvaluateNumber() {
		return evaluateNum;
	}

	@Override
	public void addSuccess() {
		final Bitmap star_true = PictureUtil.readBitMap(activity, R.drawable.icon_star_lg);
		final int size = starList.size();
		for (int i = 0; i < size; i++) {
			final int j = i + 1;
			ImageView imageView = starList.get(i);
			// each star carries its own index, reported to the listener
			imageView.setTag(i);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Unlights every star so that moving to a lower rating clears the stars above
					// it.
					resetStar();
					for (int i = 0; i < j; i++) {
						ImageView imageView = starList.get(i);
						imageView.setImageBitmap(star_true);
					}
					// The listener gets the 0-based index while evaluateNum gets j: tapping the
					// fourth star reports 3 to the listener and stores 4.
					mStarNumber.onStarListener((int)v.getTag());
					evaluateNum = j;
				}
			});
		}
	}

	public void setStarListener(StarNumber starListener) {
		this.mStarNumber = starListener;
	}


	private void resetStar() {
		Bitmap star = PictureUtil.readBitMap(activity, R.drawable.icon_star_unselected);
		int size = starList.size();
		for (int i = 0; i < size; i++) {
			ImageView imageView = starList.get(i);
			imageView.setImageBitmap(star);
		}
	}


	/**
	 * Callback for star taps; num is the tapped star's position counted from 0.
	 */
	public interface StarNumber {
		void onStarListener(int num);
	}

}
