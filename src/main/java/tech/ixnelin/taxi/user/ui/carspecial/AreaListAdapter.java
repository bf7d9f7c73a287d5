/*
 * Lists regions by name and narrows the list as the user types. On its first run the filter saves
 * a copy of the full list in mOriginalValues. After that, every query is matched against that
 * copy, and the adapter's own mList is refilled with the result, so a later, shorter prefix can
 * bring back items an earlier query removed. Matching ignores case and accepts a name whose start,
 * or the start of any space-separated word, equals the prefix.
 */
package tech.ixnelin.taxi.user.ui.carspecial;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.ArrayList;
import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.RegionBean;

public class AreaListAdapter extends EasyLVAdapter<RegionBean.DataBean> implements Filterable {

    /**
     * Every row uses the adapter_select_area layout.
     */
    public AreaListAdapter(Context context, List<RegionBean.DataBean> mDatas) {
        super(context, mDatas, R.layout.adapter_select_area);
    }
    @Override
    public void convert(EasyLVHolder holder, int position, final RegionBean.DataBean bean) {

        holder.setText(R.id.tv_name_weishang,bean.getRegion_name());
    }

    /**
     * Null until the first filtering; from then on it holds the full list that every query is
     * matched against.
     */
    private ArrayList<RegionBean.DataBean> mOriginalValues; // 原始数据
    private final Object mLock = new Object();              // 用与在修改mOriginalValues时进行同步
    private ArrayFilter mFilter;

    // 自定义Filter类
    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // 没有过滤的内容，则使用源数据
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<RegionBean.DataBean>(mList);
                }
            }

            // A null or empty prefix returns a copy of the full list, which undoes any earlier
            // narrowing.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<RegionBean.DataBean> list;
                synchronized (mLock) {
                    list = new ArrayList<RegionBean.DataBean>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // 添加同步锁
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<RegionBean.DataBean> values;
                synchronized (mLock) {
                    // The loop works on a private copy, so the lock is held only for the copy and
                    // not for the whole match.
                    values = new ArrayList<RegionBean.DataBean>(mOriginalValues);
                }
                final int count = values.size();
                final ArrayList<RegionBean.DataBean> newValues = new ArrayList<RegionBean.DataBean>();

                for (int i = 0; i < count; i++) {
                    final RegionBean.DataBean value = values.get(i);
                    final String valueText = value.getRegion_name().toLowerCase();
                    // First match against the whole, non-splitted value
                    if (valueText.startsWith(prefixString)) {
                        newValues.add(value);
                    } else {
                        // The split is on single spaces, so a run of spaces yields empty words;
                        // those match only an empty prefix, which never reaches this branch.
                        final String[] words = valueText.split(" ");
                        final int wordCount = words.length;
                        // Start at index 0, in case valueText starts with space(s)
                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The adapter's visible list is replaced in place by the filter's result.
            mList.clear();
            if (results.values != null)
                mList.addAll((List<RegionBean.DataBean>) results.values);
            // A non-empty result refreshes the list; an empty result invalidates it instead.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    @Override
    public Filter getFilter() {
        // The filter is created lazily, and that one instance is reused, so mOriginalValues is
        // shared by every query.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }
}
