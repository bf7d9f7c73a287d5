/*
 * Wheel adapter that shows drivers with their name, star images, rating text, finished-order count
 * and driver number, and that can be filtered by the start of the driver number. getItem inflates
 * a row once and keeps its views in a ViewHolder stored as the view's tag, so a recycled row only
 * has to be rebound. On its first run the filter saves a copy of the list in mOriginalValues.
 * Every result then clears and refills the list passed to the constructor, and that is the
 * caller's own list object, so the caller sees the filtered contents too.
 */
package tech.ixnelin.taxi.user.ui.carspecial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.ArrayList;
import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.DriverList;
import tech.ixnelin.taxi.user.widget.wheel.AbstractWheelAdapter;

public class DriverAdapter extends AbstractWheelAdapter implements Filterable {


    private List<DriverList.DataBean> list;
    /**
     * Used only to get the layout inflater in getItem.
     */
    private Context context;

    public DriverAdapter(Context context, List<DriverList.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void convert(EasyLVHolder holder, int position, final DriverList.DataBean bean) {

        holder.setText(R.id.tv_name_weishang, bean.getDriver_name());

        String level_star = bean.getLevel_star();
        Float.valueOf(level_star).intValue();

        holder.setText(R.id.tv_star_num, level_star);
        holder.setText(R.id.tv_car_trade, bean.getCount_finish());
        holder.setText(R.id.tv_car_number, bean.getDriver_number());
    }


    /**
     * Every branch first resets all five images to star_selected, then switches 5 - num_star of
     * them to star, starting from iv_star5 and working down. Example: num_star 2 sets iv_star5,
     * iv_star4 and iv_star3 to star, and iv_star2 and iv_star1 keep star_selected. A value of 0, 5
     * or anything outside 1..4 leaves all five at star_selected.
     */
    private void setStar(int num_star, ViewHolder holder) {

        if (num_star == 4) {
            resetStar(holder);
            holder.iv_star5.setImageResource(R.drawable.star);
        } else if (num_star == 3) {
            resetStar(holder);
            holder.iv_star5.setImageResource(R.drawable.star);
            holder.iv_star4.setImageResource(R.drawable.star);
        } else if (num_star == 2) {
            resetStar(holder);
            holder.iv_star5.setImageResource(R.drawable.star);
            holder.iv_star4.setImageResource(R.drawable.star);
            holder.iv_star3.setImageResource(R.drawable.star);
        } else if (num_star == 1) {
            resetStar(holder);
            holder.iv_star5.setImageResource(R.drawable.star);
            holder.iv_star4.setImageResource(R.drawable.star);
            holder.iv_star3.setImageResource(R.drawable.star);
            holder.iv_star2.setImageResource(R.drawable.star);
        } else {
            resetStar(holder);
        }
    }


    /**
     * Runs at the start of every setStar branch, so a reused holder never keeps the star images of
     * the row it showed before.
     */
    private void resetStar(ViewHolder holder) {
        holder.iv_star5.setImageResource(R.drawable.star_selected);
        holder.iv_star4.setImageResource(R.drawable.star_selected);
        holder.iv_star3.setImageResource(R.drawable.star_selected);
        holder.iv_star2.setImageResource(R.drawable.star_selected);
        holder.iv_star1.setImageResource(R.drawable.star_selected);
    }
    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {

        final DriverList.DataBean bean = list.get(index);
        ViewHolder holder;
        // First use inflates the row and caches its views in a ViewHolder set as the view's tag. A
        // reused view gets its holder back from that tag.
        if (convertView == null) {

            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_select_driver, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name_weishang);
            holder.tv_star_num = (TextView) convertView.findViewById(R.id.tv_star_num);
            holder.tv_car_trade = (TextView) convertView.findViewById(R.id.tv_car_trade);
            holder.tv_car_number = (TextView) convertView.findViewById(R.id.tv_car_number);
            holder.iv_star1 = (ImageView) convertView.findViewById(R.id.iv_star1);
            holder.iv_star2 = (ImageView) convertView.findViewById(R.id.iv_star2);
            holder.iv_star3 = (ImageView) convertView.findViewById(R.id.iv_star3);
            holder.iv_star4 = (ImageView) convertView.findViewById(R.id.iv_star4);
            holder.iv_star5 = (ImageView) convertView.findViewById(R.id.iv_star5);

            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_name.setText(bean.getDriver_name());

        String level_star = bean.getLevel_star();
        // The rating string is parsed as a float and truncated, for example "4.8" gives 4.8f and
        // then 4. A string that is not a number throws NumberFormatException here.
        int num_star = (int) Float.valueOf(level_star).floatValue();
        setStar(num_star, holder);
        // This runs after setStar, so a rating that truncates to 0 (such as "0.5") shows all five
        // images as star_selected while the text reads 5.
        if (num_star == 0) {
            num_star = 5;
        }
        holder.tv_star_num.setText(num_star+"");
        // The finished count is shown with a fixed one-character suffix.
        holder.tv_car_trade.setText(bean.getCount_finish()+"单");
        holder.tv_car_number.setText(bean.getDriver_number());


        return convertView;
    }

    /**
     * Holds the row's view lookups so that a reused row skips findViewById.
     */
    class ViewHolder {
        public ImageView iv_star1, iv_star2, iv_star3, iv_star4, iv_star5;
        public TextView tv_name, tv_star_num, tv_car_trade, tv_car_number;
    }


    /**
     * Null until the first filtering; after that it is the full driver list that every query is
     * matched against.
     */
    private ArrayList<DriverList.DataBean> mOriginalValues; // 原始数据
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
                    // The copy is taken from list on the first run only, before publishResults has
                    // replaced the list's contents with a subset.
                    mOriginalValues = new ArrayList<DriverList.DataBean>(list);
                }
            }

            if (prefix == null || prefix.length() == 0) {
                // This local name hides the field: in this branch, list is the fresh copy and not
                // the adapter's list.
                ArrayList<DriverList.DataBean> list;
                synchronized (mLock) {
                    list = new ArrayList<DriverList.DataBean>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // 添加同步锁
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<DriverList.DataBean> values;
                synchronized (mLock) {
                    values = new ArrayList<DriverList.DataBean>(mOriginalValues);
                }
                final int count = values.size();
                final ArrayList<DriverList.DataBean> newValues = new ArrayList<DriverList.DataBean>();

                for (int i = 0; i < count; i++) {
                    final DriverList.DataBean value = values.get(i);
                    // Only the driver number is matched. Example: prefix "a1" matches the number
                    // "A123" because both sides are lowercased.
                    final String valueText = value.getDriver_number().toLowerCase();
                    // First match against the whole, non-splitted value
                    if (valueText.startsWith(prefixString)) {
                        newValues.add(value);
                    } else {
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
            // The caller's list is cleared and refilled. The wheel is then told to redraw, whether
            // or not the result is empty.
            list.clear();
            if (results.values != null)
                list.addAll((List<DriverList.DataBean>) results.values);
            notifyDataChangedEvent();
        }
    }

    @Override
    public Filter getFilter() {
        // One filter is created lazily and reused, so its saved copy persists between queries.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }
}
