/*
 * Feeds balance-history entries to a BaseQuickAdapter list, one adapter_balance_details row per
 * entry with its description, time formatted by Date_U and amount. A minus or plus sign is chosen
 * by comparing the balance after the change with the balance before it.
 */
package tech.ixnelin.taxi.user.ui.easyadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.BalanceListBean;
import tech.ixnelin.taxi.user.utils.Date_U;

public class AmountDetailsAdapter extends BaseQuickAdapter<BalanceListBean.DataBean.ListsBean, BaseViewHolder> {
    public AmountDetailsAdapter(@Nullable List<BalanceListBean.DataBean.ListsBean> data) {
        super(R.layout.adapter_balance_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListBean.DataBean.ListsBean item) {
        helper.setText(R.id.tv_title, item.getDescription())
                .setText(R.id.tv_date, Date_U.times2(item.getTime()));
        // If either balance is null, tv_money shows the amount without a sign.
        if (item.getAmount_after() != null && item.getAmount_before() != null) {
            // Both balances are strings parsed as doubles, so a non-numeric value throws
            // NumberFormatException; before 10.5 and after 8 gives "- ", while equal balances take
            // the plus branch.
            if (Double.parseDouble(item.getAmount_after())<Double.parseDouble(item.getAmount_before()))
            {
                helper.setText(R.id.tv_money, "- " + item.getAmount());
            }else
            {
                helper.setText(R.id.tv_money, "+ " + item.getAmount());
            }
        } else {
            helper.setText(R.id.tv_money, item.getAmount());
        }

    }
}
