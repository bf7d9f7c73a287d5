/*
 * Binds each selectable vehicle to the adapter_affrim_order row: score, price, plate number, seat
 * count, praise count, a notice text that can be expanded, a praise label and a cover image.
 * Tapping ll_show toggles the notice and swaps the two arrow icons. Clicks on item are routed to
 * the adapter's child-click listener.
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

import tech.ixnelin.taxi.user.bean.BusSelectBean;
import tech.ixnelin.taxi.user.utils.NumberUtils;

/**
 * 选择车型Adapter
 */

public class NewAffrimRecyclerViewAdapter extends BaseQuickAdapter<BusSelectBean.DataBean.CarsBean, BaseViewHolder> {

    private final String mDay;

    public NewAffrimRecyclerViewAdapter(@Nullable List<BusSelectBean.DataBean.CarsBean> data, String day) {
        super(R.layout.adapter_affrim_order, data);
        mDay = day;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BusSelectBean.DataBean.CarsBean item) {


        // The three views are captured per bind, so the click listener below toggles only the
        // views belonging to this row.
        final View view = helper.getView(R.id.tv_comment);
        final View arrow = helper.getView(R.id.arrow);

        final View arrow2 = helper.getView(R.id.arrow2);
        //监听点击事件
        helper.setOnClickListener(R.id.ll_show, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hidden and shown states alternate: when tv_comment is visible it is hidden and
                // arrow is shown, and otherwise tv_comment and arrow2 are shown. The listener is
                // set on every bind and replaces the one left by the row's earlier item.
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                    arrow2.setVisibility(View.GONE);
                    arrow.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    arrow2.setVisibility(View.VISIBLE);
                    arrow.setVisibility(View.GONE);
                }
            }
        });

        //判断不等于0才显示
        helper.setVisible(R.id.flag, false);
        // flag is always hidden. tv_flag is shown only for a rated item, meaning getLevel_star is
        // any non-null string other than "0".
        if (item.getLevel_star().equals("0")) {
            helper.setText(R.id.tv_grade, "未评分");
            helper.setVisible(R.id.tv_flag, false);
        } else {
            helper.setText(R.id.tv_grade, item.getLevel_star() + "分");
            helper.setVisible(R.id.tv_flag, true);
        }
        // tv_comment receives the notice text here; it is only seen after the ll_show toggle makes
        // it visible. The price is trimmed by NumberUtils.subZeroAndDot before 元 is appended.
        helper.addOnClickListener(R.id.item)
                .setText(R.id.tv_price, NumberUtils.subZeroAndDot(item.getPrice()) + "元")
                .setText(R.id.tv_title_numble, item.getNumber())
                .setText(R.id.tv_title_people, "可载人数：" + item.getSeat() + "人")
                .setText(R.id.tv_praise, item.getCount_praise() + "好评")
                .setText(R.id.tv_comment, item.getNotice());
        //好评等级
        int good = Integer.parseInt(item.getLevel_star());
        TextView mTvGood = helper.getView(R.id.tv_good);
        // The star string must be an integer string, or parseInt throws. 5 shows 非常好, 4 or 3 shows
        // 很好, 2 shows 中等, 1 shows 一般, and zero or below hides tv_good.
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


        if (item.getMain_pic() != null) {
            if (item.getMain_pic().contains("http")) {
                Glide.with(mContext).load(item.getMain_pic()).into(((ImageView) helper.getView(R.id.iv_head)));
            } else {
                // Here a path without "http" is given an "https:" prefix before Glide loads it
                // into iv_head.
                Glide.with(mContext).load("https:" + item.getMain_pic()).into(((ImageView) helper.getView(R.id.iv_head)));
            }
        }

    }


}
