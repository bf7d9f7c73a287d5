/*
 * Supplies coupon rows to a RecyclerArrayAdapter; OnCreateViewHolder returns a holder whose
 * setData fills each row from a MyCouponBean row entity.
 */
package tech.ixnelin.taxi.user.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.MyCouponBean;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.BaseViewHolder;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;

public class MyCouponAdapter extends RecyclerArrayAdapter<MyCouponBean.DataBean.RowsBean> {

    public MyCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate adapter_bus_coupon; each shows its coupon's amount.
        return new BaseViewHolder<MyCouponBean.DataBean.RowsBean>(parent, R.layout.adapter_bus_coupon) {
            @Override
            public void setData(MyCouponBean.DataBean.RowsBean entity) {
                // getAmount goes straight to setText with no formatting or unit added, so the row
                // shows the amount exactly as the entity holds it.
                holder.setText(R.id.tv_price, entity.getAmount());
            }
        };
    }
}
