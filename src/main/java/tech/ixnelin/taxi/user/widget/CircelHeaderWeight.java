/*
 * Clips the ImageView's normal drawing to a circle centred in the view, with radius half the
 * shorter side; a 120x80 px view gets radius 40 at (60, 40).
 */
package tech.ixnelin.taxi.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A head image cut to the largest circle that fits the view.
 */
public class CircelHeaderWeight extends ImageView {

    private final Path circle = new Path();

    public CircelHeaderWeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Restoring to the saved count keeps the clip from affecting anything drawn after this
        // view.
        int save = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
