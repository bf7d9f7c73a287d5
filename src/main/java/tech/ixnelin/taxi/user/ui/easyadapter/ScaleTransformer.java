/*
 * Scales ViewPager pages by their offset from the centre. The centred page is full size, shrinking
 * linearly to 0.7 one page away, and pages farther out stay at 0.7.
 */
package tech.ixnelin.taxi.user.ui.easyadapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_ALPHA = 1f;
    private static final float MIN_SCALE = 0.7f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // This page is way off-screen to either side.
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Both branches work out to 1 - 0.3 * |position|, so a position of -0.5 or 0.5 both
            // scale to 0.85.
            if (position < 0) {
                //左侧页面，离中心越远越小
                page.setScaleX(1 + (1 - MIN_SCALE) * position);
                page.setScaleY(1 + (1 - MIN_SCALE) * position);
            } else {
                //右侧页面，离中心越远越小
                page.setScaleX(1 - (1 - MIN_SCALE) * position);
                page.setScaleY(1 - (1 - MIN_SCALE) * position);
            }

            // With MIN_ALPHA at 1, the added term is multiplied by zero, so alpha comes out as 1
            // whatever scale is.
            page.setAlpha(MIN_ALPHA +
                    (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }

    }
}
