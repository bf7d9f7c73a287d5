/*
 * RecyclerView adapter where every row inflates the same layout. It keeps its own list of items. A
 * subclass fills each row in convert, which gets a BaseAdapterHelper holding the row's cached
 * views, plus the item and its position.
 */
package tech.ixnelin.taxi.user.ui.carspecial;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list where every row uses one layout; subclasses fill a row in
 * convert.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {

    private final Context context;
    private final int layoutResId;
    /**
     * The adapter owns this list. Because replaceAll copies the items in, later changes to the
     * caller's list do not reach the rows.
     */
    private final List<T> data = new ArrayList<>();

    public QuickAdapter(Context context, @LayoutRes int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(BaseAdapterHelper helper, T item, int position);

    /**
     * This returns the live list, not a copy. A change made through it shows on screen only after
     * a notify call.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * A null argument makes addAll throw after clear has already run, so the list is left empty
     * and no notify is sent.
     */
    public void replaceAll(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params, while
        // RecyclerView attaches the row itself later.
        return new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper helper, int position) {
        convert(helper, data.get(position), position);
    }
}
