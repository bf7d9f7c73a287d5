/*
 * Shows saved routes in a RecyclerArrayAdapter list. Each adapter_common_address row shows the
 * start and end points, and shows the iv_tuijian image only when the row's recommend flag is 1.
 */
package tech.ixnelin.taxi.user.ui.easyadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.CommonAddressSpecial;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.BaseViewHolder;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;

public class CommonAddressAdapter extends RecyclerArrayAdapter<CommonAddressSpecial.DataBean.RowsBean> {

    public CommonAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CommonAddressSpecial.DataBean.RowsBean>(parent, R.layout.adapter_common_address) {
            @Override
            public void setData(CommonAddressSpecial.DataBean.RowsBean entity) {
                holder.setText(R.id.tv_depature, entity.getStart_point());

                holder.setText(R.id.tv_destination, entity.getEnd_point());
                // Any other value, including 0, hides the image with GONE so it takes no space.
                // Both branches set visibility, so the image always matches the entity just bound.
                if (entity.getRecommend() == 1) {
                    holder.getView(R.id.iv_tuijian).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_tuijian).setVisibility(View.GONE);
                }
            }
        };
    }
}
