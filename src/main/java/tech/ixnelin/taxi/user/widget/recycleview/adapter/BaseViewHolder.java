package tech.ixnelin.taxi.user.widget.recycleview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A row of a RecyclerArrayAdapter. Subclasses fill the row in setData through holder, which looks
 * views up once and keeps them.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    protected final BaseViewHolder<M> holder = this;
    protected final Context mContext;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    /** Shows one item; the adapter calls it for every bind. */
    public void setData(M data) {
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /** Not visible means gone: the view takes no room. */
    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
