/*
 * Draws a column of index strings spread evenly over the view's height and turns touches into
 * choices among them. setCharInfo supplies the strings and clears the highlight. onTouchEvent maps
 * the finger's y to an index, reports each new index once to the listener and shows it in the
 * optional TextView. Lifting or cancelling clears the highlight and hides that TextView. onDraw
 * and onTouchEvent divide the height by the same count, so the drawn row and the touched row
 * agree.
 */
package tech.ixnelin.taxi.user.widget.carspecial.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A column of index letters. Touching or sliding over a letter reports it and shows it large in
 * the TextView set by setTextView, which hides again when the finger lifts.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] chars = new String[0];
    /**
     * Index of the highlighted entry, or -1 for none; it also keeps the listener from firing again
     * while the finger stays on the same entry.
     */
    private int choose = -1;
    private TextView textView;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setCharInfo(String[] chars) {
        this.chars = chars;
        choose = -1;
        invalidate();
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no entries there is nothing to draw, and a touch maps to index 0, which the range
        // check in onTouchEvent rejects.
        if (chars.length == 0) {
            return;
        }
        float height = (float) getHeight() / chars.length;
        for (int i = 0; i < chars.length; i++) {
            paint.setColor(i == choose ? 0xFF3399FF : 0xFF666666);
            // The baseline is the row centre plus a third of the text size, which roughly centres
            // the glyph in its row.
            canvas.drawText(chars[i], getWidth() / 2f, height * i + height / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(INVISIBLE);
            }
        } else {
            // Example: height 260 with 26 entries, a touch at y 135 gives 135 / 260 * 26 = 13.5,
            // cast down to 13. Dragging well above or below the view gives an index outside 0 to
            // length - 1, which the next check ignores.
            int index = (int) (event.getY() / getHeight() * chars.length);
            if (index != choose && index >= 0 && index < chars.length) {
                choose = index;
                if (listener != null) {
                    listener.onTouchingLetterChanged(chars[index]);
                }
                if (textView != null) {
                    textView.setText(chars[index]);
                    textView.setVisibility(VISIBLE);
                }
            }
        }
        invalidate();
        // Returning true claims the gesture, so the following MOVE, UP and CANCEL events keep
        // coming here.
        return true;
    }
}
