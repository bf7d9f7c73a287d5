/*
 * Drives a rating panel. Four tag labels toggle between a selected and an unselected look, with
 * the state kept as a Boolean in each view's tag, and a row of stars built through StarManager
 * sets the rating. initEvaluate must run first: it finds the views, resets the labels' tags to
 * false and passes this class as the callback to addStar. addSuccess, when called, gives each star
 * a click listener. getEvaluateText and getEvaluateNumber read back the chosen labels and the star
 * count, which starts at 5.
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

public class EvaluateManager implements View.OnClickListener, StarManager.AddSuccessListener {
    private Activity activity;
    private StarManager mStarManager = new StarManager();

    private TextView evaluateText1, evaluateText2, evaluateText3, evaluateText4;


    /**
     * Star rating returned by getEvaluateNumber. It stays 5 until a star is tapped, then becomes
     * the tapped star's 1-based position.
     */
    private int evaluateNum = 5;

    /**
     * Passed to addStar and read by addSuccess and resetStar; index 0 is the first star.
     */
    private ArrayList<ImageView> starList = new ArrayList<>();

    /**
     * Receives the tapped star's 0-based index, which is one less than the rating.
     */
    public interface StarNumber {
        void onStarListener(int select);
    }

    private StarNumber mStarNumber;

    public EvaluateManager(Activity activity) {
        this.activity = activity;
    }

    public void initEvaluate() {
        //评价标签
        evaluateText1 = (TextView) activity.findViewById(R.id.tv_evaluate_1);
        evaluateText2 = (TextView) activity.findViewById(R.id.tv_evaluate_2);
        evaluateText3 = (TextView) activity.findViewById(R.id.tv_evaluate_3);
        evaluateText4 = (TextView) activity.findViewById(R.id.tv_evaluate_4);


        evaluateText1.setOnClickListener(this);
        evaluateText2.setOnClickListener(this);
        evaluateText3.setOnClickListener(this);
        evaluateText4.setOnClickListener(this);

        // Sets every tag to false before any tap, which selectEvaluateText and getEvaluateText
        // rely on when they cast the tag to boolean.
        initEvaluateText(evaluateText1, evaluateText2, evaluateText3, evaluateText4);

        //5颗星
        LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.ll_star);
        // Passing this as the AddSuccessListener makes addSuccess the hook that wires up the stars
        // in starList.
        mStarManager.addStar(activity, linearLayout, evaluateNum, starList, this, true);
    }

    @Override
    public void onClick(View v) {
        selectEvaluateText(v);
    }

    private void initEvaluateText(View... views) {
        for (View view : views) {
            view.setBackgroundResource(R.drawable.shape_stroke_radius_gray);
            view.setTag(false);
            ((TextView) view).setTextColor(activity.getResources().getColor(R.color.common_text_gray_2));
        }
    }

    /**
     * 选中评价
     */
    private void selectEvaluateText(View view) {

        // The tag holds the selected state; each tap flips it and swaps the background and text
        // color to match.
        if (!(boolean) view.getTag()) {

            view.setBackgroundResource(R.drawable.shape_cartype_stroke_yellow);
            view.setTag(true);
            ((TextView) view).setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.shape_stroke_radius_gray);
            view.setTag(false);
            ((TextView) view).setTextColor(activity.getResources().getColor(R.color.common_text_gray_2));
        }
    }

    //获取选中评价标签
    public List<String> getEvaluateText() {
        return getEvaluateText(evaluateText1, evaluateText2, evaluateText3, evaluateText4);
    }

    private List<String> getEvaluateText(View... views) {
        List<String> labels = new ArrayList<>();

        for (View view : views) {
            // Null views are skipped, so calling this before initEvaluate returns an empty list.
            if (view != null && (boolean) view.getTag()) {
                // Each label gets a trailing space, so selecting labels A and B yields "A " and "B
                // ".
                labels.add(((TextView) view).getText().toString() + " ");
            }
        }
        return labels;
    }

    //获取几颗星
    public int getEvaluateNumber() {
        return evaluateNum;
    }

    @Override
    public void addSuccess() {
        // The lit-star bitmap is read once here and shared by every star's listener.
        final Bitmap star_true = PictureUtil.readBitMap(activity, R.drawable.icon_star_lg);

        int size = starList.size();
        for (int i = 0; i < size; i++) {
            final int j = i + 1;
            final ImageView imageView = starList.get(i);
            // The 0-based index stored in the tag is the value the listener passes to
            // onStarListener.
            imageView.setTag(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping star j clears all, then lights stars 1..j and calls the listener
                    // once with the tapped star's index j-1; tapping the third gives 2 and a
                    // rating of 3. setStarListener must be called before any tap.
                    resetStar();

                    for (int i = 0; i < j; i++) {
                        ImageView imageView = starList.get(i);
                        imageView.setImageBitmap(star_true);
                    }
                    mStarNumber.onStarListener((int) v.getTag());
                    // Stored after the listener call, so a listener that calls getEvaluateNumber
                    // still sees the previous rating.
                    evaluateNum = j;
                }
            });
        }
    }

    public void setStarListener(StarNumber listener) {
        mStarNumber = listener;
    }

    private void resetStar() {
        // Reads the unselected bitmap on each call and applies it to every star before the tapped
        // range is lit again.
        Bitmap star = PictureUtil.readBitMap(activity, R.drawable.icon_star_unselected);

        int size = starList.size();
        for (int i = 0; i < size; i++) {
            ImageView imageView = starList.get(i);
            imageView.setImageBitmap(star);
        }
    }
}
