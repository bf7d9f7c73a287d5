/*
 * Serves each string of the given list as a centred TextView row, reusing the view a wheel passes
 * back when it is a TextView. The list is kept by reference, so its size sets the count, and later
 * changes to it show once notifyDataChangedEvent runs.
 */
package tech.ixnelin.taxi.user.widget.wheel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A wheel of plain text rows, one per string.
 */
public class NumberAdapter extends AbstractWheelAdapter {

    private final Activity activity;
    private final ArrayList<String> items;

    public NumberAdapter(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // The style is set again on every call, so a reused row looks the same as a new one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        view.setGravity(Gravity.CENTER);
        // Read in sp, the default unit of TextView.setTextSize.
        view.setTextSize(18);
        view.setTextColor(0xFF333333);
        view.setText(items.get(index));
        return view;
    }
}
