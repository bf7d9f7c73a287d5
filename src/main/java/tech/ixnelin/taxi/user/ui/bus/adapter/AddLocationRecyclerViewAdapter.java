/*
 * Shows one destination string per row in the add-location layout.
 */
package tech.ixnelin.taxi.user.ui.bus.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.delite.chaotong.user.R;

public class AddLocationRecyclerViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddLocationRecyclerViewAdapter(@Nullable List<String> data) {
        super(R.layout.wight_add_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registers flag2 as a child click target, so its taps reach the adapter's item-child
        // click listener with the row position and are not treated as row clicks.
        helper.addOnClickListener(R.id.flag2)
              .setText(R.id.tv_bus_destination, item);
    }
}
