/*
 * Lays out adapter positions as headers, then items, then at most one footer: with 2 headers and
 * 10 items, positions 0-1 are headers, 2-11 items and 12 the footer. View types tell them apart:
 * each header has its own type at -100 or below, items use 0, and the footer uses -1 or -2 as
 * footerType decides from moreListener, noMore and the item list. Subclasses build item holders in
 * OnCreateViewHolder; this class attaches click handlers that subtract the header count before
 * reporting.
 */
package tech.ixnelin.taxi.user.widget.recycleview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list, with header rows before the items and, once more-loading is
 * set up, a footer after them. While more data may come the footer shows the "more" layout, and
 * showing it asks the OnLoadMoreListener for the next page, once per page. stopMore, or a page that
 * adds nothing, switches the footer to the "no more" layout. Positions passed to the listeners
 * count items only, not headers.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * A header row: onCreateView builds its view when a holder is created, and onBindView fills
     * that view each time it is bound.
     */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_MORE = -1;
    private static final int TYPE_NO_MORE = -2;
    /** Header i has view type TYPE_HEADER - i. */
    private static final int TYPE_HEADER = -100;

    protected final Context mContext;
    private final List<T> mObjects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnLoadMoreListener moreListener;
    private int moreLayout;
    private int noMoreLayout;
    /**
     * Set when a page comes back null or empty, or when stopMore runs; only clear resets it, and a
     * later non-empty addAll clears it too.
     */
    private boolean noMore;
    /**
     * True from the moment a load is posted until addAll, clear or stopMore runs, so binding the
     * footer again does not ask for the same page twice.
     */
    private boolean loading;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        loading = false;
        // A null or empty page marks the end: the footer switches to no-more. A non-empty page
        // re-arms it, so showing the footer asks for the next page.
        noMore = collection == null || collection.isEmpty();
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        noMore = false;
        loading = false;
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        // Returns the backing list itself; changes made through it are not announced to the
        // RecyclerView.
        return mObjects;
    }

    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setMore(@LayoutRes int layout, OnLoadMoreListener listener) {
        moreLayout = layout;
        moreListener = listener;
    }

    public void setNoMore(@LayoutRes int layout) {
        noMoreLayout = layout;
    }

    /** No further pages: the footer stops asking and shows the "no more" layout. */
    public void stopMore() {
        noMore = true;
        loading = false;
        notifyDataSetChanged();
    }

    /**
     * Returns 0 for no footer. Example: with a listener, 5 items and noMore false it gives
     * TYPE_MORE; after an empty page it gives TYPE_NO_MORE if a no-more layout was set, otherwise
     * 0. With no items there is no footer, so an empty list never triggers a load.
     */
    private int footerType() {
        if (moreListener == null || mObjects.isEmpty()) {
            return 0;
        }
        if (noMore) {
            return noMoreLayout != 0 ? TYPE_NO_MORE : 0;
        }
        return TYPE_MORE;
    }

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + (footerType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // Header 0 gets -100 and header 1 gets -101, so each header's type maps back to its
            // index.
            return TYPE_HEADER - position;
        }
        if (position - headers.size() < mObjects.size()) {
            return 0;
        }
        return footerType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER) {
            // Recovers the header index from the type: -101 gives 1.
            return new BaseViewHolder(headers.get(TYPE_HEADER - viewType).onCreateView(parent));
        }
        if (viewType == TYPE_MORE || viewType == TYPE_NO_MORE) {
            int layout = viewType == TYPE_MORE ? moreLayout : noMoreLayout;
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition counts headers, so subtracting them gives the item index; the
                // range check drops stale positions such as NO_POSITION (-1) after the row has
                // been removed.
                int position = holder.getAdapterPosition() - headers.size();
                if (itemClickListener != null && position >= 0 && position < mObjects.size()) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition() - headers.size();
                // Without a listener, or for a stale position, this returns false, so the long
                // press counts as not handled.
                return itemLongClickListener != null && position >= 0 && position < mObjects.size()
                        && itemLongClickListener.onItemLongClick(position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type <= TYPE_HEADER) {
            // Headers come first, so a header's adapter position equals its index in headers.
            headers.get(position).onBindView(holder.itemView);
        } else if (type == TYPE_MORE) {
            if (!loading) {
                loading = true;
                // Posted, so the listener may change the list outside this layout pass.
                final OnLoadMoreListener listener = moreListener;
                // The listener is captured before posting, so the posted call uses the one set
                // when the footer was bound.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadMore();
                    }
                });
            }
        } else if (type != TYPE_NO_MORE) {
            // Item index is the adapter position minus the header count.
            holder.setData(mObjects.get(position - headers.size()));
        }
    }
}
