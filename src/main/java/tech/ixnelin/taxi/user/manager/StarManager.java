/*
 * Fills a horizontal LinearLayout with five square star images, lit ones first, once the layout
 * has been measured. addStar registers a one-shot global layout listener. When it fires, the stars
 * are sized to the layout's height and appended to the caller's list. The caller is then told
 * through AddSuccessListener so it can attach click handlers.
 */
package tech.ixnelin.taxi.user.manager;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tools.PictureUtil;

import java.util.ArrayList;

import ltd.delite.chaotong.user.R;

public class StarManager{
    private AddSuccessListener addSuccessListener;
    /**
     * num is the count of lit stars; isBig picks between the large and small image pairs.
     */
    public void addStar(final Context context, final LinearLayout layout, final int num, final ArrayList<ImageView> list, AddSuccessListener addSuccessListener, final boolean isBig){

        ViewTreeObserver observer = layout.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(16)
            @Override
            public void onGlobalLayout() {
                // Waiting for global layout means the height is the measured value; each star is
                // height by height, so a 40 px row gets 40×40 stars.
                final int height = layout.getHeight();
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
                Bitmap star_true;
                Bitmap star;
                if (isBig) {
                    star_true = PictureUtil.readBitMap(context, R.drawable.icon_star_lg);
                    star = PictureUtil.readBitMap(context, R.drawable.icon_star_unselected);
                }else{
                    star_true = PictureUtil.readBitMap(context, R.drawable.star_true);
                    star = PictureUtil.readBitMap(context, R.drawable.icon_star_sunselected);
                }

                layout.removeAllViews();
                // With num = 3 this adds three lit stars and then two unlit ones; with num of 5 or
                // more the second loop adds nothing.
                for (int i = 0; i < num; i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setLayoutParams(params);
                    imageView.setImageBitmap(star_true);
                    layout.addView(imageView);
                    // The list is appended to, not cleared, so it matches the layout only if it is
                    // passed in empty.
                    list.add(imageView);
                }
                for (int i = 0; i < 5-num; i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setLayoutParams(params);
                    imageView.setImageBitmap(star);
                    layout.addView(imageView);
                    list.add(imageView);
                }
                // The listener passed to addStar takes precedence; the one from
                // setAddSuccessListener is used only when that argument is null.
                if (addSuccessListener != null) {
                    addSuccessListener.addSuccess();
                } else if (StarManager.this.addSuccessListener != null) {
                    StarManager.this.addSuccessListener.addSuccess();
                }
                // Removing the listener makes the build run once; otherwise every later layout
                // pass would rebuild the stars and keep growing the list.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        observer.addOnGlobalLayoutListener(globalLayoutListener);
    }

    public interface AddSuccessListener{
        void addSuccess();
    }

    public void setAddSuccessListener(AddSuccessListener addSuccessListener){
        this.addSuccessListener = addSuccessListener;
    }
}
