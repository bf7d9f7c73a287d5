/*
 * Builds DIGITS one-digit EditText boxes in code, each with listeners that know their own index. A
 * typed digit moves focus forward and then checks completion. Delete on an empty box clears the
 * previous box and focuses it. checkComplete reads the boxes in order and reports only when none
 * is empty.
 */
package tech.ixnelin.taxi.user.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import tech.ixnelin.taxi.user.utils.DensityUtils;

/**
 * A row of one-digit boxes for an SMS code. Typing moves on to the next box and delete on an empty
 * box steps back. When every box holds a digit the listener gets the whole code.
 */
public class VerificationCodeInput extends LinearLayout {

    /** Digits in a code the server sends. */
    private static final int DIGITS = 4;

    public interface Listener {
        void onComplete(String content);
    }

    private Listener listener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int margin = DensityUtils.dp2px(context, 6);
        for (int i = 0; i < DIGITS; i++) {
            // A final copy per box, so each listener refers to its own position.
            final int index = i;
            final EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // One character per box, so a complete code is exactly DIGITS characters.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text means the box was just cleared, for example by the step back on
                    // delete. Returning here keeps focus from jumping forward again.
                    if (s.length() == 0) {
                        return;
                    }
                    // The last box has no next child, so it keeps focus.
                    if (index < DIGITS - 1) {
                        getChildAt(index + 1).requestFocus();
                    }
                    // Checked after every digit, not only in the last box, so filling an earlier
                    // gap last still completes the code.
                    checkComplete();
                }
            });
            box.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts only on the key-down of delete and only on an empty box after the
                    // first. Returning false lets a box holding a digit delete it normally.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && box.length() == 0 && index > 0) {
                        EditText previous = (EditText) getChildAt(index - 1);
                        // Moving back removes the previous digit in the same step; that box's
                        // watcher sees empty text and returns early.
                        previous.setText("");
                        previous.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams lp = new LayoutParams(DensityUtils.dp2px(context, 44), LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            addView(box, lp);
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < DIGITS; i++) {
            Editable text = ((EditText) getChildAt(i)).getText();
            // Stops at the first empty box; with boxes 1, empty, 3, 4 the listener is not called.
            if (text.length() == 0) {
                return;
            }
            code.append(text);
        }
        // Without a listener the completed code is not reported.
        if (listener != null) {
            listener.onComplete(code.toString());
        }
    }
}
