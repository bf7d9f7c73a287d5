/*
 * Binds each credit record to the adapter_credit row, showing a signed amount, its description and
 * its time formatted by Date_U.times2.
 */
package tech.ixnelin.taxi.user.ui.bus.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.CreditBean;
import tech.ixnelin.taxi.user.utils.Date_U;

/**
 * 充值积分展示的适配器
 */
public class CreditRecyclerViewAdapter extends BaseQuickAdapter<CreditBean.DataBean.ListsBean, BaseViewHolder> {


    public CreditRecyclerViewAdapter(@Nullable List<CreditBean.DataBean.ListsBean> data) {
        super(R.layout.adapter_credit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditBean.DataBean.ListsBean item) {

        // If either balance is null, tv_money is cleared.
        if (item.getAmount_after()!=null&&item.getAmount_before()!=null){
            //余额减少就显示减号
            if (Double.parseDouble(item.getAmount_after()) < Double.parseDouble(item.getAmount_before())) {
                // Both balances are parsed as doubles, so non-numeric text throws. A drop such as
                // 100 to 80 prefixes the amount with "- ", and an equal or higher after-balance
                // prefixes it with "+ ".
                helper.setText(R.id.tv_money, "- " + item.getAmount());
            }else {
                helper.setText(R.id.tv_money, "+ " + item.getAmount());
            }

        } else {
            helper.setText(R.id.tv_money, "");
        }

        helper
                .setText(R.id.tv_title, item.getDescription())
                .setText(R.id.tv_date, Date_U.times2(item.getTime()));


    }
}
