/*
 * Feeds a list of strings, possibly null, to BaseQuickAdapter rows inflated from adapter_company;
 * convert writes nothing into the row views.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.delite.chaotong.user.R;

public class CompanyRecyclerViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CompanyRecyclerViewAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
