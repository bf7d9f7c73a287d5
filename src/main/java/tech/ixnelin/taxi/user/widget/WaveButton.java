/*
 * Draws a centre dot a quarter of the half-size and, while an animator exists, RINGS expanding
 * rings around it. startAnimation moves phase from 0 to 1 every 2 seconds, repeating, and redraws
 * on each update. stopAnimation cancels the animator, drops it and resets phase. Detaching from
 * the window also stops it.
 */
package tech.ixnelin.taxi.user.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import ltd.delite.chaotong.user.R;

/**
 * A dot sending out rings, shown while an order waits for a driver. The rings move only between
 * startAnimation and stopAnimation.
 */
public class WaveButton extends View {

    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private ValueAnimator animator;
    private float phase;

    public WaveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = ContextCompat.getColor(context, R.color.main_color);
    }

    public void startAnimation() {
        // Stopping first means a second start never leaves two animators writing phase.
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Only the dot remains after the redraw, because onDraw draws rings only while animator is
        // non-null.
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        paint.setColor(color);
        if (animator != null) {
            // Each ring grows from the centre and fades out; the rings are a third of a cycle apart.
            for (int i = 0; i < RINGS; i++) {
                // Example at phase 0.5: the rings are at 0.5, 0.833 and 0.167 of the full radius,
                // with alpha 75, 25 and 125.
                float f = (phase + (float) i / RINGS) % 1f;
                paint.setAlpha((int) (150 * (1 - f)));
                canvas.drawCircle(cx, cy, max * f, paint);
            }
            // Full alpha again, so the centre dot is opaque.
            paint.setAlpha(255);
        }
        // For a 200x100 px view, max is 50 and the dot radius is 12.5 px.
        canvas.drawCircle(cx, cy, max / 4, paint);
    }
}
