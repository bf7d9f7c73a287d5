/*
 * Inflates wight_add_location into this LinearLayout and makes its flag2 view remove the whole
 * widget from a parent LinearLayout supplied through setView.
 */
package tech.ixnelin.taxi.user.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ltd.delite.chaotong.user.R;

public class AddLocationWight extends LinearLayout {

    private LinearLayout mView;

    public AddLocationWight(Context context) {
        this(context, null);
    }

    public AddLocationWight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Passing this widget as root attaches the inflated views directly to it.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.wight_add_location, AddLocationWight.this);
        rootView.findViewById(R.id.flag2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // mView is the container given to setView. It must be set before flag2 is clicked,
                // or this call has no object to act on.
                mView.removeView(AddLocationWight.this);
            }
        });
    }

    public void setView(LinearLayout view) {
        mView = view;
    }
}
