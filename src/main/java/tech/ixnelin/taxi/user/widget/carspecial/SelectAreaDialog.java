/*
 * Full-screen popup that lists routes grouped by pinyin and start city, with a side letter bar for
 * jumping between groups. getRouteList loads a RouteListBean2. It records the first row of each
 * pinyin group in mCityPinyinBeans and the group letters in mCityPinyinList, feeds the letters to
 * SideBar, then hands the rows to mQuickAdapter. Each row's convert compares it with the previous
 * row, so a pinyin or city header shows only where a group starts. Tapping a row posts a
 * RouteListEvent and dismisses; the cancel button dismisses and notifies ClickCancelListener.
 */
package tech.ixnelin.taxi.user.widget.carspecial;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.bean.RegionBean;
import tech.ixnelin.taxi.user.ui.carspecial.AreaListAdapter;
import tech.ixnelin.taxi.user.ui.carspecial.BaseAdapterHelper;
import tech.ixnelin.taxi.user.ui.carspecial.QuickAdapter;
import tech.ixnelin.taxi.user.widget.carspecial.newroute.bean.CityPinyinBean;
import tech.ixnelin.taxi.user.widget.carspecial.newroute.bean.RouteListBean2;
import tech.ixnelin.taxi.user.widget.carspecial.sidebar.SideBar;

/**
 * <p>
 * 选择区域的dialog 包含服务地点和行政区域 而且还有航线
 */

public class SelectAreaDialog extends PopupWindow {

    /**
     * Used for inflation and to read strings and colours in setTv_start, setTv_end and show.
     */
    private Activity activity;

    private final TextView tv_start;
    private final TextView tv_end;
    private AreaListAdapter adapter;
    /**
     * Backs adapter. notifyAdatpter refills it in place, so adapter keeps the same list reference.
     */
    private List<RegionBean.DataBean> list = new ArrayList<>();

    public SelectAreaDialog(Activity activity) {

        this.activity = activity;


        View view = LayoutInflater.from(this.activity).inflate(R.layout.layout_select_area, null);

        ImageView iv_change = (ImageView) view.findViewById(R.id.iv_change);
        tv_start = (TextView) view.findViewById(R.id.tv_start);
        tv_end = (TextView) view.findViewById(R.id.tv_end);
        tv_select_char_dialog = (TextView) view.findViewById(R.id.tv_select_char_dialog);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Rows are compared only with the row above, so headers group correctly only when equal
        // pinyins and equal start cities sit next to each other.
        mQuickAdapter = new QuickAdapter<RouteListBean2.DataBean.ListsBean>(activity, R.layout.item_select_route) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final RouteListBean2.DataBean.ListsBean item, int position) {

                helper.setText(R.id.tv_pinyin, item.getP_NamePinyin());
                helper.setText(R.id.tv_city, item.getStart_city_name());

                // Row 0 always shows both headers. For rows A-city1, A-city1, A-city2, the second
                // row hides both headers, and the third hides the pinyin but shows city2 with its
                // pinyin-to-city line.
                if (position != 0) {
                    // getData() is the adapter's current list, so position - 1 is the row above.
                    // The pinyin of this row must not be null.
                    if (item.getP_NamePinyin().equals(getData().get(position - 1).getP_NamePinyin())) {
                        helper.setVisible(R.id.tv_pinyin, false);
                        helper.setVisible(R.id.line_pinyin_and_city, true);
                    } else {
                        helper.setVisible(R.id.tv_pinyin, true);
                        helper.setVisible(R.id.line_pinyin_and_city, false);
                    }
                    if (item.getStart_city_name().equals(getData().get(position - 1).getStart_city_name())) {
                        helper.setVisible(R.id.tv_city, false);
                        helper.setVisible(R.id.line_city_and_route, false);
                        helper.setVisible(R.id.line_bottom, true);
                    } else {
                        helper.setVisible(R.id.tv_city, true);
                        helper.setVisible(R.id.line_city_and_route, true);
                        helper.setVisible(R.id.line_bottom, false);
                    }


                } else {
                    helper.setVisible(R.id.tv_city, true);
                    helper.setVisible(R.id.line_city_and_route, true);
                    helper.setVisible(R.id.line_bottom, false);
                    helper.setVisible(R.id.tv_pinyin, true);
                    helper.setVisible(R.id.line_pinyin_and_city, false);
                }

                // Reads the visibility set just above. When a row shares the previous row's city,
                // the pinyin-to-city line is also hidden, leaving only line_bottom as the
                // separator.
                View line_bottom = helper.getView(R.id.line_bottom);

                if (line_bottom.getVisibility() == View.VISIBLE) {
                    helper.setVisible(R.id.line_pinyin_and_city, false);
                }
                helper.setText(R.id.tv_departure, item.getStart_point());
                helper.setText(R.id.tv_destination, item.getEnd_point());

                // item is final, so each listener posts the entry bound to its own row.
                helper.setOnClickListener(R.id.cl_routeListItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus eventBus = EventBus.getDefault();
                        // Subscribers to RouteListEvent on the default bus receive the chosen
                        // entry, and the popup dismisses right after posting.
                        eventBus.post(new RouteListEvent(item));
                        dismiss();

                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(mQuickAdapter);

        mSideBar = (SideBar) view.findViewById(R.id.sideBar);
        // SideBar shows the touched letter in tv_select_char_dialog.
        mSideBar.setTextView(tv_select_char_dialog);
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The letter's index in mCityPinyinList matches its index in mCityPinyinBeans,
                // because getRouteList adds to both together. getRouteList must have run first,
                // since both lists are created there.
                int position = mCityPinyinList.indexOf(s);
                // A letter not in the list gives -1 and is ignored.
                if (position >= 0) {
                    int positionList = mCityPinyinBeans.get(position).getCityPosition();
                    recyclerView.smoothScrollToPosition(positionList);
                }
            }
        });
        btn_cancel = (ImageButton) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying. The listener is optional.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.cancel();
                }
            }
        });

        adapter = new AreaListAdapter(activity, list);

        setAnimationStyle(R.style.AnimBottom);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
    }

    /**
     * Clears and refills the shared list rather than replacing it, so adapter sees the new rows on
     * notifyDataSetChanged. datas must not be null.
     */
    public void notifyAdatpter(List<RegionBean.DataBean> datas) {
        list.clear();
        list.addAll(datas);
        adapter.notifyDataSetChanged();
    }


    public void setTv_start(String startPlace) {
        // A null place leaves the text and grey colour set by show. Otherwise the text turns black
        // to mark a chosen value.
        if (startPlace != null) {

            tv_start.setText(startPlace);
            tv_start.setTextColor(activity.getResources().getColor(R.color.common_text_black));
        }
    }

    public void setTv_end(String endPlace) {

        if (endPlace != null) {

            tv_end.setText(endPlace);
            tv_end.setTextColor(activity.getResources().getColor(R.color.common_text_black));
        }

    }

    private final RecyclerView recyclerView;
    private final QuickAdapter<RouteListBean2.DataBean.ListsBean> mQuickAdapter;
    private SideBar mSideBar;
    private final TextView tv_select_char_dialog;
    private final ImageButton btn_cancel;

    /**
     * When isOrigin is true, both labels reset to their prompt strings in grey; when false, the
     * last chosen places stay. The popup is anchored to the top of view's window with no offset.
     */
    public void show(View view, boolean isOrigin) {

        if (isOrigin) {
            tv_start.setText(activity.getResources().getString(R.string.main_destinaton_start));
            tv_end.setText(activity.getResources().getString(R.string.main_destinaton_end));
            tv_start.setTextColor(activity.getResources().getColor(R.color.common_text_gray));
            tv_end.setTextColor(activity.getResources().getColor(R.color.common_text_gray));

        }
        showAtLocation(view, Gravity.TOP, 0, 0);
    }

    private ClickCancelListener cancelListener;

    public void setClickCancelListener(ClickCancelListener listener) {
        cancelListener = listener;
    }

    public interface ClickCancelListener {
        void cancel();
    }

    private List<CityPinyinBean> mCityPinyinBeans;
    private List<String> mCityPinyinList;

    public void getRouteList(RouteListBean2 routeListBean2) {

        // getData() must not be null. A null or empty list skips the rebuild and leaves the
        // SideBar letters and both index lists as they were.
        if (routeListBean2.getData().getLists() != null && routeListBean2.getData().getLists().size() > 0) {
            List<RouteListBean2.DataBean.ListsBean> listsBeans = routeListBean2.getData().getLists();
            mCityPinyinBeans = new ArrayList<>();
            mCityPinyinList = new ArrayList<>();

            for (int i = 0; i < listsBeans.size(); i++) {

                // A group is recorded only where the pinyin changes from the row before. Pinyins
                // A, A, B, B, C give entries A->0, B->2, C->4 and letters A, B, C.
                if (i != 0) {
                    if (!listsBeans.get(i).getP_NamePinyin().equals(listsBeans.get(i - 1).getP_NamePinyin())) {
                        mCityPinyinBeans.add(new CityPinyinBean(listsBeans.get(i).getP_NamePinyin(), i));
                        mCityPinyinList.add(listsBeans.get(i).getP_NamePinyin());
                    }
                } else {
                    mCityPinyinBeans.add(new CityPinyinBean(listsBeans.get(i).getP_NamePinyin(), i));
                    mCityPinyinList.add(listsBeans.get(i).getP_NamePinyin());
                }
            }

            // The letters keep the order in which they first appear in the rows.
            String[] chars = mCityPinyinList.toArray(new String[mCityPinyinList.size()]);

            mSideBar.setCharInfo(chars);
        }
        // The rows are replaced even when the index was not rebuilt.
        mQuickAdapter.replaceAll(routeListBean2.getData().getLists());

    }
}
