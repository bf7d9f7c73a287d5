/*
 * Inflates adapter_information for each string, but convert writes nothing, so every row shows the
 * layout as defined and the strings themselves are never read.
 */
package tech.ixnelin.taxi.user.ui.bus.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.delite.chaotong.user.R;

/**
 * 消息中心界面
 */
public class InformationCenterRecyclerViewAdpater extends BaseQuickAdapter<String, BaseViewHolder> {


    public InformationCenterRecyclerViewAdpater(@Nullable List<String> data) {
        super(R.layout.adapter_information, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
