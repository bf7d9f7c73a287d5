/*
 * Lists the payment methods from BusPayBean, one row each with icon, title, description and
 * amount, and shows the first row as selected.
 */
package tech.ixnelin.taxi.user.ui.bus.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.BusPayBean;

public class BusPayRecycleViewAdapter extends BaseQuickAdapter<BusPayBean.DataBean.PayMethodBean, BaseViewHolder> {


    public BusPayRecycleViewAdapter(@Nullable List<BusPayBean.DataBean.PayMethodBean> data) {
        super(R.layout.adapter_bus_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusPayBean.DataBean.PayMethodBean item) {
        // Set on every bind because holders are recycled: position 0 is marked selected and every
        // other row is explicitly cleared.
        helper.getView(R.id.check_box).setSelected(helper.getLayoutPosition() == 0);
        if (item.getAmount() == null) {
            helper.setText(R.id.pay_count, "");
        } else {
            helper.setText(R.id.pay_count, item.getAmount());
        }

        // Icons without a scheme get "http:" prepended
        String iconUrl = item.getIcon();
        if (item.getIcon() != null) {
            if (item.getIcon().contains("http")) {
                iconUrl = item.getIcon();
            } else {
                iconUrl = "http:" + item.getIcon();
            }
        }
        Glide.with(mContext).load(iconUrl).into((ImageView) helper.getView(R.id.head_view));
        helper.setText(R.id.pay_name, item.getTitle())
              .setText(R.id.pay_content, item.getDescription());

    }
}
