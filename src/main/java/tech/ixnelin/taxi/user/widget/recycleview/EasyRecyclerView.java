/*
 * Wraps a RecyclerView in a SwipeRefreshLayout, both filling this frame, and passes layout
 * manager, adapter and decoration calls to the inner list. The pull gesture is off from
 * construction and turns on when setRefreshListener runs. setRefreshing only drives the spinner,
 * so callers turn it off themselves when their refresh ends.
 */
package tech.ixnelin.taxi.user.widget.recycleview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A RecyclerView inside a SwipeRefreshLayout. Pull-to-refresh stays off until a refresh listener
 * is set.
 */
public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout swipe;
    private final RecyclerView recycler;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        swipe = new SwipeRefreshLayout(context);
        swipe.setEnabled(false);
        swipe.addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
    }

    /**
     * Enables the gesture even when listener is null, and nothing in this class turns it off
     * again.
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipe.setEnabled(true);
        swipe.setOnRefreshListener(listener);
    }

    /** Shows or hides the refresh spinner; it does not call the refresh listener. */
    public void setRefreshing(boolean refreshing) {
        swipe.setRefreshing(refreshing);
    }

    public void removeAllItemDecoration() {
        // Removes index 0 repeatedly because each removal shifts the rest down; the loop ends once
        // the count reaches zero.
        while (recycler.getItemDecorationCount() > 0) {
            recycler.removeItemDecorationAt(0);
        }
    }
}
