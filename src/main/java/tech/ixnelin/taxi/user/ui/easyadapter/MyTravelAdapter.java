/*
 * Renders orders in a RecyclerArrayAdapter list, one adapter_my_travel row each, with departure
 * time, departure, destination and a status label set from the order's status code.
 */
package tech.ixnelin.taxi.user.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.OrderListBean;
import tech.ixnelin.taxi.user.manager.AppManager;
import tech.ixnelin.taxi.user.utils.Date_U;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.BaseViewHolder;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;

public class MyTravelAdapter extends RecyclerArrayAdapter<OrderListBean.DataBean.RowsBean> {

    public MyTravelAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<OrderListBean.DataBean.RowsBean>(parent, R.layout.adapter_my_travel) {
            @Override
            public void setData(OrderListBean.DataBean.RowsBean entity) {
                // The status TextView and the adapter's mContext are handed to
                // AppManager.setStatusText, so the mapping from status value to label text lives
                // there, not in this holder.
                AppManager.setStatusText(mContext, entity.getStatus(), (TextView) holder.getView(R.id.tv_status));
                holder.setText(R.id.tv_date, Date_U.time(entity.getDeparture_time()));
                holder.setText(R.id.tv_depature, entity.getDeparture());
                holder.setText(R.id.tv_destination, entity.getDestination());
            }
        };
    }
}
