/*
 * Binds each order to the adapter_order_detail row, showing the vehicle, score, price and cover
 * image, plus driver contact details, a status label and an evaluate button chosen by the order's
 * numeric status code. convert sets fixed fields and child click targets first, then derives
 * visibility from the status. It calls initStatus, which sets the status label's text and colour.
 * All status checks treat the code as a string, except the switch, which uses it parsed as an
 * integer.
 */
package tech.ixnelin.taxi.user.ui.bus.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.ui.bus.bean.OrderDetailsBean;
import tech.ixnelin.taxi.user.utils.NumberUtils;

/**
 * 继承了BaseQuickAdapter的万用适配器
 */
public class OrderDetailsAdapter extends BaseQuickAdapter<OrderDetailsBean.DataBean.OrderDriverBean, BaseViewHolder> {


    public OrderDetailsAdapter(@Nullable List<OrderDetailsBean.DataBean.OrderDriverBean> data) {
        super(R.layout.adapter_order_detail, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.DataBean.OrderDriverBean item) {


        // These views change visibility with the status below: the divider, the linearLayout
        // block, the driver contact block, and the location button.
        View my_line = helper.getView(R.id.my_line);
        View linearLayout = helper.getView(R.id.linearLayout);
        View linear_layout_4 = helper.getView(R.id.linear_layout_4);
        View driver = helper.getView(R.id.driver);
        View location = helper.getView(R.id.location);

        TextView comment = helper.getView(R.id.comment);
        // The five child ids are registered so taps on them reach the adapter's child-click
        // listener. tv_grade shows the raw level_star string with no suffix.
        helper
                .addOnClickListener(R.id.item)
                .addOnClickListener(R.id.comment)
                .addOnClickListener(R.id.location)
                .addOnClickListener(R.id.driver)
                .addOnClickListener(R.id.ll_money)
                .setText(R.id.tv_grade, item.getLevel_star())
                .setText(R.id.tv_price, NumberUtils.subZeroAndDot(item.getPrice()) + "元")
                .setText(R.id.tv_praise, item.getCount_praise() + "好评")
                .setText(R.id.tv_title_numble, item.getNumber())
                .setText(R.id.tv_title_people, "可载人数：" + item.getSeat() + "人");
        // getStatus is dereferenced here, so it must be non-null at this point. The location
        // button is hidden for statuses 6, 7, 8, 10 and 11 and shown for every other code.
        if (item.getStatus().equals("6") || item.getStatus().equals("7") || item.getStatus().equals("8") || item.getStatus().equals("10") || item.getStatus().equals("11")) {
            location.setVisibility(View.GONE);
        } else {
            location.setVisibility(View.VISIBLE);
        }
        //好评等级
        int good = Integer.parseInt(item.getLevel_star());
        TextView mTvGood = helper.getView(R.id.tv_good);
        // level_star must parse as an integer. 5 shows 非常好, 4 or 3 shows 很好, 2 shows 中等, 1 shows
        // 一般, and zero or below hides tv_good.
        if (good > 0) {
            mTvGood.setVisibility(View.VISIBLE);
            if (good == 5) {
                mTvGood.setText("非常好");
            } else if (good == 4 || good == 3) {
                mTvGood.setText("很好");
            } else if (good == 2) {
                mTvGood.setText("中等");
            } else if (good < 2) {
                mTvGood.setText("一般");
            }
        } else {
            mTvGood.setVisibility(View.GONE);
        }
        // A cover path lacking "http" gets "http:" prepended, and a null path loads nothing.
        if (item.getMain_pic() != null) {
            if (item.getMain_pic().contains("http")) {
                Glide.with(mContext).load(item.getMain_pic()).into(((ImageView) helper.getView(R.id.iv_head)));
            } else {
                Glide.with(mContext).load("http:" + item.getMain_pic()).into(((ImageView) helper.getView(R.id.iv_head)));
            }
        }


        if (item.getStatus() != null) {
            String status1 = item.getStatus();
            // The code must be an integer string, or parseInt throws before any status view is
            // set. Only "7" labels the comment button 已评价; every other status shows 评价.
            int status = Integer.parseInt(status1);

            if (item.getStatus().equals("7")) {
                comment.setText("已评价");
            } else {
                comment.setText("评价");
            }
            // The driver block is reset to hidden on each bind. It is shown only when the status
            // is neither "0" nor "8" and getRealname is non-empty; getRealname must be non-null
            // there.
            linear_layout_4.setVisibility(View.GONE);
            if (status1.equals("0") || status1.equals("8")) {
                //已取消或司机取消的订单不显示司机信息
            } else {
                //有司机信息时显示联系司机的信息
                if (!item.getRealname().isEmpty()) {
                    linear_layout_4.setVisibility(View.VISIBLE);
                    helper.setText(R.id.name, item.getRealname())
                            .setText(R.id.tel, item.getTel());

                    // The driver avatar follows the same rule as the cover: it gets an "http:"
                    // prefix when "http" is absent and is skipped when null. It is centre-cropped
                    // into iv_header.
                    String main_pic = item.getAvatar();
                    if (main_pic != null) {
                        if (main_pic.contains("http")) {
                            Glide.with(mContext).load(item.getAvatar()).centerCrop().into((ImageView) helper.getView(R.id.iv_header));
                        } else {
                            Glide.with(mContext).load("http:" + item.getAvatar()).centerCrop().into((ImageView) helper.getView(R.id.iv_header));
                        }
                    }
                }
            }

            TextView tv_status = helper.getView(R.id.status);
            // initStatus must receive the string form of the code, because its switch matches
            // string literals rather than the parsed int.
            initStatus(tv_status, status1);
            //判断状态
            switch (status) {
                // Status 4 and statuses 3, 5 and 11 have the same effect: the divider and
                // linearLayout are shown and the comment button is hidden.
                case 4:
                    //已到达起点
                    my_line.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                    comment.setVisibility(View.GONE);
                    break;
                case 3:
                    //已接客
                case 5:
                case 11: //已到达终点
                    my_line.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                    comment.setVisibility(View.GONE);
                    break;
                // Statuses 6, 7, 9 and 10 fall through to this one branch, which shows the comment
                // button along with the divider and linearLayout. Status 7, for example, shows the
                // button labelled 已评价, and its location button was already hidden above.
                case 6:
                    // 已支付
                case 7:
                    //已评价
                case 9:
                    //线上支付
                case 10:
                    //显示评价
                    comment.setVisibility(View.VISIBLE);
                    my_line.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                    break;

                // Statuses 0, 1, 2, 8 and any other code hide these three views.
                default:
                    comment.setVisibility(View.GONE);
                    my_line.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * 根据订单状态设置状态文字和颜色
     * @param tv_status2
     * @param status1
     */
    private void initStatus(TextView tv_status2, String status1) {

        // Each code from "0" to "11" sets both the text and the colour, and any other string
        // changes neither. Codes share colours in groups: "0" and "8" use c_21_b; "1" and "2" use
        // main_color; "3", "4", "5" and "11" use f_c_2; "6", "7", "9" and "10" use red.
        switch (status1) {
            case "0":
                //已取消
                tv_status2.setText("已取消");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.c_21_b));
                break;
            case "1":
                //待确认
                tv_status2.setText("待确认");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.main_color));
                break;
            case "2":
                //已派单
                tv_status2.setText("已派单");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.main_color));
                break;
            case "3":
                //已接客
                tv_status2.setText("已接客");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.f_c_2));
                break;
            case "4":
                //"已到达起点
                tv_status2.setText("已到达起点");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.f_c_2));
                break;
            case "5":
                //待支付
                tv_status2.setText("待支付");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.f_c_2));
                break;
            case "6":
                //已支付
                tv_status2.setText("已支付");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case "7":
                //已评价
                tv_status2.setText("乘客已评价");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case "8":
                //司机取消订单
                tv_status2.setText("司机取消订单");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.c_21_b));
                break;
            case "9":
                //线上支付
                tv_status2.setText("线上支付");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case "10":
                //司机已评价
                tv_status2.setText("司机已评价");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case "11":
                //已到达终点
                tv_status2.setText("已到达终点");
                tv_status2.setTextColor(mContext.getResources().getColor(R.color.f_c_2));
                break;
            default:
                break;
        }
    }
}
