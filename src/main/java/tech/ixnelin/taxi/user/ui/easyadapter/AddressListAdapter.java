/*
 * Binds MapEntity items to an AbsListView through EasyLVAdapter, one adapter_select_address row
 * per entry showing its name and address.
 */
package tech.ixnelin.taxi.user.ui.easyadapter;

import android.content.Context;

import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.MapEntity;

public class AddressListAdapter extends EasyLVAdapter<MapEntity> {
    public AddressListAdapter(Context context, List<MapEntity> mDatas) {
        super(context, mDatas, R.layout.adapter_select_address);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, MapEntity item) {
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_address, item.address);

    }
}
