/*
 * Binds each bus order from MyOrderBean into a row. Departure and arrival each appear as date,
 * time and weekday produced by Date_U, alongside the route, car count, order number and amount. A
 * status label takes both its text and its color from the status code.
 */
package tech.ixnelin.taxi.user.ui.bus.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.MyOrderBean;
import tech.ixnelin.taxi.user.utils.Date_U;
import tech.ixnelin.taxi.user.utils.NumberUtils;

public class BusOrderRecyclerViewAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.ListsBean, BaseViewHolder> {
    public BusOrderRecyclerViewAdapter(@Nullable List<MyOrderBean.DataBean.ListsBean> data) {
        super(R.layout.layout_bus_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean.ListsBean item) {

        // Each raw time string is formatted three times by Date_U, once for each of its labels.
        String startTime = item.getDeparture_time();
        String endTime = item.getDestination_time();
        String startTime1 = Date_U.timets(startTime);//11-01
        String startTime2 = Date_U.times5(startTime);//08:50
        String startTime3 = Date_U.changeweekOne(startTime);//周一
        String endTime1 = Date_U.timets(endTime);//11-01
        String endTime2 = Date_U.times5(endTime);//08:50
        String endTime3 = Date_U.changeweekOne(endTime);//周一
        // The car count gets a unit suffix and the order number a label prefix; amount and status
        // are set below because they need branches.
        helper.setText(R.id.depature_hhmm, startTime2)
                .setText(R.id.depature_mmdd, startTime1)
                .setText(R.id.depature_week, startTime3)
                .setText(R.id.destination_mmdd, endTime1)
                .setText(R.id.destination_hhmm, endTime2)
                .setText(R.id.destination_week, endTime3)
                .setText(R.id.tv_departure, item.getDeparture())
                .setText(R.id.tv_destination, item.getDestination())
                .setText(R.id.tv_car, item.getCar_num() + "辆")
                .setText(R.id.order_num, "订单号："+ item.getSN());

        // A null amount shows "0.00"; a present one is passed through NumberUtils.subZeroAndDot
        // before display.
        if (item.getOrder_amount() != null) {
            helper.setText(R.id.tv_price, NumberUtils.subZeroAndDot(item.getOrder_amount()));
        } else {
            helper.setText(R.id.tv_price, "0.00");
        }


        // The status view belongs to a recycled holder, so its text and color have to be set on
        // every bind.
        TextView mStatus = helper.getView(R.id.name);
        // Switching on a String throws NullPointerException when getStatus returns null. Codes "0"
        // to "11" each set a label, and colors group them: c_21_b for 0 and 8, main_color for 1
        // and 2, f_c_2 for 3, 4, 5 and 11, red for 6, 7, 9 and 10. Any other code matches no case
        // and leaves the text and color the recycled row had before.
        switch (item.getStatus()) {
            case "0":
                mStatus.setText("已取消");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.c_21_b));
                break;

            case "1":
                mStatus.setText("待确认");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.main_color));
                break;
            case "2":
                mStatus.setText("已派单");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.main_color));

                break;
            case "3":
                mStatus.setText("已接客");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.f_c_2));

                break;
            case "4":
                mStatus.setText("已到达起点");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.f_c_2));

                break;
            case "5":
                mStatus.setText("待支付");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.f_c_2));

                break;

            case "6":
                mStatus.setText("已支付");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.red));

                break;

            case "7":
                mStatus.setText("乘客已评价");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.red));

                break;
            case "8":
                mStatus.setText("司机取消订单");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.c_21_b));

                break;
            case "9":
                mStatus.setText("线上支付");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case "10":
                mStatus.setText("司机已评价");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case "11":
                mStatus.setText("已到达终点");
                mStatus.setTextColor(mContext.getResources().getColor(R.color.f_c_2));
                break;

        }
    }
}
