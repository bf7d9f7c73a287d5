package tech.ixnelin.taxi.user.widget.wheel;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the rows of a wheel. convertView is a row this adapter made before, or null.
 */
public abstract class AbstractWheelAdapter {

    /** The wheel showing this adapter; it redraws when the data changes. */
    AbstractWheel wheel;

    public abstract int getItemsCount();

    public abstract View getItem(int index, View convertView, ViewGroup parent);

    public void notifyDataChangedEvent() {
        if (wheel != null) {
            wheel.onDataChanged();
        }
    }
}
