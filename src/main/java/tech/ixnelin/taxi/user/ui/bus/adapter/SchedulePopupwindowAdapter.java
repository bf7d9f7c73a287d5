/*
 * Binds each filter option in a popup list to the iv_pw row, writing its name and highlighting the
 * option whose type equals the type given to the constructor.
 */
package tech.ixnelin.taxi.user.ui.bus.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.ui.bus.bean.SchedulePopuwindowBean;

/**
 * 我的行程界面筛选状态展示的PopuupWindow
 */
public class SchedulePopupwindowAdapter extends BaseQuickAdapter<SchedulePopuwindowBean, BaseViewHolder> {

    @Nullable
    private List<SchedulePopuwindowBean> mData;
    /**
     * The type to highlight, fixed at construction and compared with each item's getType in
     * convert.
     */
    private final int mType;

    public SchedulePopupwindowAdapter(@Nullable List<SchedulePopuwindowBean> data, int type) {
        super(R.layout.iv_pw, data);
        mData = data;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchedulePopuwindowBean item) {

        helper
                .setText(R.id.text_view, item.getName());
        // On a match, text_view turns main_color and iv_select is made visible. A non-matching row
        // gets no colour or visibility call here.
        if (item.getType() == mType) {
            TextView view = helper.getView(R.id.text_view);
            view.setTextColor(mContext.getResources().getColor(R.color.main_color));
            helper.setVisible(R.id.iv_select, true);
        }
    }
}
