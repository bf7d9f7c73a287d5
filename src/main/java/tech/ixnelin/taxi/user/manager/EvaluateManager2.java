/*
 * Wires four toggleable tag labels and a five-star rating row into an activity's layout.
 * initEvaluate looks up the labels, resets them to unselected, and asks StarManager to build the
 * stars. StarManager calls addSuccess back once the stars exist, and only then do the stars get
 * click handlers. Each label keeps its selection as a Boolean tag, and the rating lives in
 * evaluateNum; getEvaluateText and getEvaluateNumber read both back.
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

public class EvaluateManager2 implements View.OnClickListener ,StarManager.AddSuccessListener {
    private StarManager mStarManager = new StarManager();
    private Activity activity;
    private TextView evaluateText1,evaluateText2,evaluateText3,evaluateText4;
    /**
     * Starts at 5, so all five stars are drawn lit and getEvaluateNumber reports 5 until a star is
     * tapped.
     */
    private int evaluateNum = 5;

    /**
     * StarManager fills this left to right, so index 0 is the leftmost star; it stays empty until
     * the layout pass has run.
     */
    private ArrayList<ImageView> starList = new ArrayList<>();

    public EvaluateManager2(Activity context){
        this.activity = context;
    }

    public void initEvaluate(){
        evaluateText1 = (TextView)activity.findViewById(R.id.tv_evaluate_1);
        evaluateText2 = (TextView)activity.findViewById(R.id.tv_evaluate_2);
        evaluateText3 = (TextView)activity.findViewById(R.id.tv_evaluate_3);
        evaluateText4 = (TextView)activity.findViewById(R.id.tv_evaluate_4);
        evaluateText1.setOnClickListener(this);
        evaluateText2.setOnClickListener(this);
        evaluateText3.setOnClickListener(this);
        evaluateText4.setOnClickListener(this);
        // Must run before any tap or getEvaluateText call, because both unbox the tag as a boolean
        // and an untagged view would throw.
        initEvaluateText(evaluateText1, evaluateText2, evaluateText3, evaluateText4);

        // Passing this as the listener makes addSuccess fire after the layout is measured and the
        // stars are added.
        mStarManager.addStar(activity, (LinearLayout)activity.findViewById(R.id.ll_star), evaluateNum, starList, this,true);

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

    private void selectEvaluateText(View view) {
        // Each tap toggles the label between the yellow selected look and the gray unselected
        // look, flipping the tag to match.
        if (!((boolean)view.getTag())) {
            view.setBackgroundResource(R.drawable.shape_cartype_stroke_yellow);
            view.setTag(true);
            ((TextView) view).setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.shape_stroke_radius_gray);
            view.setTag(false);
            ((TextView) view).setTextColor(activity.getResources().getColor(R.color.common_text_gray_2));
        }
    }

    public List<String> getEvaluateText() {
        return getEvaluateText(evaluateText1, evaluateText2, evaluateText3, evaluateText4);
    }

    private List<String> getEvaluateText(View... views){
        List<String > labels = new ArrayList<>();
        for (View view : views) {
            if ((boolean) view.getTag()) {
                // A space is appended to each selected label; with nothing selected the list is
                // empty.
                labels.add(((TextView) view).getText().toString()+" ");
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
            // clicking a star lights it and every star before it
            final int j = i+1;
            ImageView imageView = starList.get(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every star first is what lets the rating go down: moving from 5 to
                    // 2 must unlight stars three to five, which the loop below never touches.
                    resetStar();
                    for (int i = 0; i < j; i++) {
                        ImageView imageView = starList.get(i);
                        imageView.setImageBitmap(star_true);
                    }
                    evaluateNum = j;
                }
            });
        }
    }
    private void resetStar(){
        Bitmap star = PictureUtil.readBitMap(activity, R.drawable.icon_star_unselected);
        int size = starList.size();
        for (int i = 0; i < size; i++) {
            ImageView imageView = starList.get(i);
            imageView.setImageBitmap(star);
        }
    }

}
