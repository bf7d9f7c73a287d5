/*
 * Lists coupon history in a RecyclerArrayAdapter; each adapter_coupon_history row shows the
 * failure time behind a validity label, the amount and the coupon title.
 */
package tech.ixnelin.taxi.user.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.tools.UsualTools;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.CouponHistory;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.BaseViewHolder;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;

public class MyCouponHistoryAdapter extends RecyclerArrayAdapter<CouponHistory.DataBean> {

    public MyCouponHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CouponHistory.DataBean>(parent, R.layout.adapter_coupon_history) {
            @Override
            public void setData(CouponHistory.DataBean entity) {
                // The label reads "valid until", and the timestamp is formatted as yyyy-MM-dd
                // HH:mm.
                holder.setText(R.id.tv_date, "有效期至：" + UsualTools.TimestampToDate(entity.getFailure_time(),"yyyy-MM-dd HH:mm"));

                // Concatenating with an empty string turns the amount into its string form before
                // it reaches setText.
                holder.setText(R.id.tv_price, entity.getAmount() + "");

                holder.setText(R.id.tv_deduction, entity.getTitle());
            }
        };
    }
}
