/*
 * Shows income entries in a RecyclerArrayAdapter list; each adapter_income row gets the entry's
 * time as yyyy-MM-dd HH:mm, its realname value and its amount.
 */
package tech.ixnelin.taxi.user.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.tools.UsualTools;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.IncomeBean;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.BaseViewHolder;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;

public class MyIncomeAdapter extends RecyclerArrayAdapter<IncomeBean.DataBean.ListsBean> {

    public MyIncomeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<IncomeBean.DataBean.ListsBean>(parent, R.layout.adapter_income) {
            @Override
            public void setData(IncomeBean.DataBean.ListsBean entity) {
                holder.setText(R.id.tv_date, UsualTools.TimestampToDate(entity.getTime(), "yyyy-MM-dd HH:mm"));
                holder.setText(R.id.tv_message, entity.getRealname());
                // The amount is shown as given, with no sign or currency added, unlike the balance
                // list, which prefixes a sign.
                holder.setText(R.id.tv_money, entity.getAmount());
            }
        };
    }
}
