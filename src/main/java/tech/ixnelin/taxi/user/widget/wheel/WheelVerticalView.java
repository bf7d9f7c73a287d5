/*
 * Shows five rows centred on currentItem, rebuilding them in showItems whenever the item or the
 * data changes. Touches drive AbstractWheel's setCurrentItem: a GestureDetector handles taps and
 * flings, and onTouchEvent turns drag distance into whole-item steps. Flings are replayed by
 * flingStep, one item every 40 ms. Every move goes through setCurrentItem, which clamps and
 * notifies listeners, so drags, taps and flings all stop at the first or last item. Row height is
 * measured once, from item 0, and kept.
 */
package tech.ixnelin.taxi.user.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tech.ixnelin.taxi.user.utils.DensityUtils;

/**
 * A vertical wheel showing the current item in the middle row between two lines, with two rows
 * above and below. Dragging moves one item per row height dragged, a fling runs on item by item,
 * and a tap on an outer row brings that row to the middle.
 */
public class WheelVerticalView extends AbstractWheel {

    /**
     * Odd so one row sits in the middle, with VISIBLE / 2 = 2 rows above and below it.
     */
    private static final int VISIBLE = 5;
    private static final int STEP_MS = 40;
    private final Paint linePaint = new Paint();
    private final GestureDetector gestures;
    private final List<View> rows = new ArrayList<>();
    private int itemHeight;
    private float lastY;
    /**
     * Drag distance not yet turned into steps; positive when the finger moves up.
     */
    private float dragged;
    /**
     * Items still to fling; positive moves to higher indexes, negative to lower.
     */
    private int flingSteps;

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (flingSteps == 0) {
                return;
            }
            int step = flingSteps > 0 ? 1 : -1;
            int before = currentItem;
            setCurrentItem(currentItem + step);
            // If setCurrentItem clamped at an end and nothing moved, the remaining steps are
            // dropped; otherwise one is used up. Example: 3 becomes 2, 1, then 0 over three runs.
            flingSteps = currentItem == before ? 0 : flingSteps - step;
            // Reposted even after reaching 0; the next run then returns at the check above, which
            // ends the chain.
            postDelayed(this, STEP_MS);
        }
    };

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setWillNotDraw(false);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(DensityUtils.dp2px(context, 1));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View row = getChildAt(i);
                    if (e.getY() >= row.getTop() && e.getY() < row.getBottom()) {
                        // Child i shows item currentItem + i - 2, so tapping the top row moves
                        // back two items and the bottom row forward two. A spacer row past the
                        // ends gives an index that setCurrentItem clamps.
                        setCurrentItem(currentItem + i - VISIBLE / 2);
                        break;
                    }
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (itemHeight > 0) {
                    // Converts speed to items. Example: a fling upward at 2000 px/s gives
                    // velocityY -2000, and with 40 px rows that is round(2000 / 200) = 10 steps
                    // towards higher indexes.
                    flingSteps = Math.round(-velocityY / (itemHeight * 5f));
                    post(flingStep);
                }
                return true;
            }
        });
    }

    @Override
    protected void showItems() {
        int count = itemsCount();
        // Measured once from item 0 without size limits and kept at least 40 dp; later data
        // changes never measure again.
        if (itemHeight == 0 && count > 0) {
            View first = adapter.getItem(0, null, this);
            first.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            itemHeight = Math.max(first.getMeasuredHeight(), DensityUtils.dp2px(getContext(), 40));
        }
        // Old rows go back to the adapter as convertView in order, so a rebuild reuses the
        // existing item views.
        List<View> recycled = new ArrayList<>(rows);
        rows.clear();
        removeAllViews();
        for (int i = currentItem - VISIBLE / 2; i <= currentItem + VISIBLE / 2; i++) {
            View row;
            if (i >= 0 && i < count) {
                row = adapter.getItem(i, recycled.isEmpty() ? null : recycled.remove(0), this);
                row.setAlpha(i == currentItem ? 1f : 0.4f);
                rows.add(row);
            } else {
                // A blank spacer outside the items keeps the current row in the middle near either
                // end.
                row = new View(getContext());
            }
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // showItems always adds five children, so the lines are skipped only before the first
        // showItems runs.
        if (getChildCount() == VISIBLE) {
            View middle = getChildAt(VISIBLE / 2);
            canvas.drawLine(0, middle.getTop(), getWidth(), middle.getTop(), linePaint);
            canvas.drawLine(0, middle.getBottom(), getWidth(), middle.getBottom(), linePaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every touch away from the child rows, so drags and taps reach onTouchEvent here.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling still running.
                removeCallbacks(flingStep);
                flingSteps = 0;
                lastY = event.getY();
                dragged = 0;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (itemHeight > 0) {
                    dragged += lastY - event.getY();
                    lastY = event.getY();
                    // Example: with 40 px rows, 95 px dragged up gives 2 steps and leaves 15 px
                    // towards the next. The cast truncates toward zero, so both directions behave
                    // alike.
                    int steps = (int) (dragged / itemHeight);
                    if (steps != 0) {
                        dragged -= steps * itemHeight;
                        setCurrentItem(currentItem + steps);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a pending fling step so it does not run after the view leaves the window.
        removeCallbacks(flingStep);
        super.onDetachedFromWindow();
    }
}
