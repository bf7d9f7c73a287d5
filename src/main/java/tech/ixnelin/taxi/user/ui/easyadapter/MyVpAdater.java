/*
 * Pages through car levels in a ViewPager; each page shows the level, its starting daily price and
 * a count with add and minus buttons. Only one level may hold a nonzero count. beforeNum remembers
 * the chosen page, and adding on a different page zeroes the old one in its list entry and,
 * through the position tag, on its view if that view is attached. Each count is kept both in the
 * page's tv_number text and in the list entry's num, and the two are updated together. Changes
 * reach the host through ClickListener, and setCurrentItem lets the host set a count directly.
 */
package tech.ixnelin.taxi.user.ui.easyadapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;
import tech.ixnelin.taxi.user.utils.NumberUtils;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class MyVpAdater extends PagerAdapter {
    private Context context;
    /**
     * The constructor replaces this with the caller's list object itself, so getDataList returns
     * that same list with its num values changed by clicks.
     */
    private List<ScheduleLeftBean.DataBean.ListsBean> list = new ArrayList<ScheduleLeftBean.DataBean.ListsBean>();
    /**
     * Position of the page last incremented or set, or -1 while no page is chosen.
     */
    int beforeNum = -1;
    private View mCurrentView;
    private int mCurrentItem;

    public MyVpAdater(Context context, List<ScheduleLeftBean.DataBean.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The tag set below is what lets setPageNumber find this page again by its position.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_seat, null);
        TextView tvPrice = view.findViewById(R.id.text_view);
        final TextView textNumber = view.findViewById(R.id.tv_number);
        tvPrice.setText(list.get(position).getCar_level());
        View childViewById1 = view.findViewById(R.id.imageview_add);
        TextView iv_price = view.findViewById(R.id.iv_price);
        iv_price.setText(NumberUtils.subZeroAndDot(list.get(position).getPrice())+"元起/天");
        childViewById1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding on a page other than the chosen one shows a toast saying only one car
                // type may be picked, then still adds here and clears the old page. For example,
                // with beforeNum 0 and page 2 showing 0: page 2 becomes 1, page 0 is reset to 0,
                // beforeNum becomes 2 and the listener receives 1.
                if (beforeNum != -1 && position != beforeNum) {
                    ToastUtils.showLongToast("只能选择1种车型");
                    // tv_number's text is parsed as an int, so it must only ever hold digits.
                    int paramNumberInt = Integer.parseInt(textNumber.getText().toString()) + 1;
                    textNumber.setText(String.valueOf(paramNumberInt));
                    list.get(position).setNum(String.valueOf(paramNumberInt));
                    // The old page is found by its position tag; if it is not attached, only its
                    // stored count is reset.
                    setPageNumber(container, beforeNum, "0");
                    list.get(beforeNum).setNum("0");
                    beforeNum = position;
                } else {
                    beforeNum = position;
                    int paramNumberInt = Integer.parseInt(textNumber.getText().toString()) + 1;
                    textNumber.setText(String.valueOf(paramNumberInt));
                    list.get(position).setNum(String.valueOf(paramNumberInt));
                }
                // The listener is called with no null check, so setOnViewPagerClickListener must
                // be called before any add click.
                mClickListener.onClick(Integer.parseInt(textNumber.getText().toString()));

            }
        });

        View childViewById2 = view.findViewById(R.id.imageview_minus);
        childViewById2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count stops at 0. Reaching 0 on the chosen page clears beforeNum, so the
                // next add on any page goes through without the toast. The listener is told only
                // of counts that stay above 0.
                int paramNumberInt = Integer.parseInt(textNumber.getText().toString()) - 1;
                if (paramNumberInt <= 0) {
                    textNumber.setText(String.valueOf(0));
                    list.get(position).setNum("0");
                    if (position == beforeNum) {
                        beforeNum = -1;
                    }
                } else {
                    textNumber.setText(String.valueOf(paramNumberInt));
                    list.get(position).setNum(String.valueOf(paramNumberInt));
                    mClickListener.onClick(Integer.parseInt(textNumber.getText().toString()));
                }
            }
        });
        view.setTag(position);
        container.addView(view);
        // setCurrentItem relies on mContainer, which stays null until the first page has been
        // instantiated.
        mContainer = container;

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentView = (View) object;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    public List<ScheduleLeftBean.DataBean.ListsBean> getDataList() {
        return list;
    }

    /**
     * Sets the count at index from outside a click, with the same rule as the add button: a
     * different chosen page is zeroed and index becomes the chosen one. No listener call is made
     * here.
     */
    public void setCurrentItem(int index, int paramNumberInt) {

        if (beforeNum != -1 && index != beforeNum) {
            setPageNumber(mContainer, index, String.valueOf(paramNumberInt));
            list.get(index).setNum(String.valueOf(paramNumberInt));
            setPageNumber(mContainer, beforeNum, "0");
            list.get(beforeNum).setNum("0");
            beforeNum = index;
        } else {
            beforeNum = index;
            setPageNumber(mContainer, index, String.valueOf(paramNumberInt));
            list.get(index).setNum(String.valueOf(paramNumberInt));
        }
    }

    private static void setPageNumber(ViewGroup container, int position, String number) {
        // findViewWithTag compares tags with equals, so the boxed Integer position matches the tag
        // set in instantiateItem.
        View page = container.findViewWithTag(position);
        if (page != null) {
            ((TextView) page.findViewById(R.id.tv_number)).setText(number);
        }
    }

    private ClickListener mClickListener;
    private ViewGroup mContainer;

    // 点击View后函数回调的接口
    public interface ClickListener {
        void onClick(int paramNumber);
    }

    public void setOnViewPagerClickListener(ClickListener listener) {
        this.mClickListener = listener;
    }
}
