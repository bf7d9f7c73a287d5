/*
 * Full-screen popup that lists regions, with a search box that filters the list as the user types.
 * It reports a tapped region to an onItemClick listener. The list field is shared with
 * AreaListAdapter. notifyAdatpter replaces its contents in place and refreshes the adapter, so the
 * adapter keeps reading the same list object. Tapping an item or pressing cancel dismisses the
 * popup.
 */
package tech.ixnelin.taxi.user.widget.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.RegionBean;
import tech.ixnelin.taxi.user.ui.carspecial.AreaListAdapter;

public class SelectCityZCDialog extends PopupWindow {

    private Activity activity;
    private       AreaListAdapter adapter;
    public        onItemClick listener;
    /**
     * Passed to the adapter by reference. It must be changed in place, not reassigned, or the
     * adapter stops seeing updates.
     */
    private List<RegionBean.DataBean> list = new ArrayList<>();
    private final ListView lv;
    private       EditText et_search;

    public SelectCityZCDialog(final Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(this.activity).inflate(R.layout.layout_select_city, null);
        lv = (ListView) view.findViewById(R.id.lv);
        adapter = new AreaListAdapter(activity,list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (listener!=null){
                    listener.onclick(list.get(i));
                }
                dismiss();
            }
        });
        et_search = (EditText) view.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke passes the whole current text to the adapter's Filter. Android's
                // Filter runs the filtering on a worker thread and publishes the results later.
                adapter.getFilter().filter(charSequence);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        TextView date_cancel = (TextView) view.findViewById(R.id.date_cancel);
        date_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setAnimationStyle(R.style.AnimBottom);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Fills the screen in both directions, unlike the wheel popups, which wrap their height.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
    }

    public void notifyAdatpter(List<RegionBean.DataBean> datas) {
        // Clears and then refills the shared list. Passing this dialog's own list as datas would
        // empty it before the copy.
        list.clear();
        list.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    public interface onItemClick{
        void onclick(RegionBean.DataBean bean);
    }

    /**
     * Replaces any earlier listener. With null, item clicks only dismiss the popup.
     */
    public void  setonItemClick(onItemClick listener){
        this.listener = listener;
    }
}
