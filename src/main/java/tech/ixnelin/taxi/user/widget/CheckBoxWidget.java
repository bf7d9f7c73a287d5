/*
 * Inflates weight_check_box into this LinearLayout and keeps a reference to its check_box view. A
 * CheckClick listener can be registered and stored through onCheckClickListener.
 */
package tech.ixnelin.taxi.user.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ltd.delite.chaotong.user.R;

public class CheckBoxWidget extends LinearLayout {

    private boolean flag = false;
    private View mCheckBox;
    private CheckClick mCheckClick;

    public CheckBoxWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckBoxWidget(Context context) {
        this(context, null);
    }


    private void init() {
        // Passing this widget as root attaches the layout's views to it, so findViewById on the
        // returned root finds check_box.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.weight_check_box, CheckBoxWidget.this);
        mCheckBox = rootView.findViewById(R.id.check_box);
    }

    public void onCheckClickListener(CheckClick checkClick) {
        mCheckClick = checkClick;
    }

    /**
     * Callback that takes a boolean flag. The widget keeps the registered one in mCheckClick.
     */
    public interface CheckClick {
        void onCheckClick(boolean flag);
    }

}
