package tech.ixnelin.taxi.user.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker holding one current item of its adapter. setCurrentItem is ignored while the wheel has
 * no adapter or no items, and otherwise clamped to the items.
 */
public abstract class AbstractWheel extends LinearLayout {

    protected AbstractWheelAdapter adapter;
    protected int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the current index, pulled back inside the new items when it falls past their end. */
    public void setViewAdapter(AbstractWheelAdapter viewAdapter) {
        if (adapter != null) {
            adapter.wheel = null;
        }
        adapter = viewAdapter;
        adapter.wheel = this;
        onDataChanged();
    }

    void onDataChanged() {
        int count = itemsCount();
        if (count > 0 && currentItem >= count) {
            currentItem = count - 1;
        }
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        showItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Shows the rows around the current item. */
    protected abstract void showItems();
}
