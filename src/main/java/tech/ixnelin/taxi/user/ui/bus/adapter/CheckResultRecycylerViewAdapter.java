/*
 * Binds each one-way vehicle to the adapter_check_result row, showing brand, daily price, seat
 * count, plate number, praise count, star score with a praise label, cover image and check-box
 * state. BaseQuickAdapter calls convert for every row it binds, passing a recycled holder. Clicks
 * on check_box go to the adapter's child-click listener, and the row's tag records the item's
 * selected flag.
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

import tech.ixnelin.taxi.user.ui.bus.bean.AllCarBean;
import tech.ixnelin.taxi.user.utils.NumberUtils;

/**
 * Description ->单程车型界面展示的适配器
 */
public class CheckResultRecycylerViewAdapter extends BaseQuickAdapter<AllCarBean.DataBean.ListsBean, BaseViewHolder> {

    public CheckResultRecycylerViewAdapter(@Nullable List<AllCarBean.DataBean.ListsBean> data) {
        super(R.layout.adapter_check_result, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AllCarBean.DataBean.ListsBean item) {

        helper.getView(R.id.tv_seat).setVisibility(View.VISIBLE);//默认隐藏
        // The price goes through NumberUtils.subZeroAndDot before it is wrapped in ¥ and 元/天. The
        // praise count is concatenated as is, so a null count shows as "null个好评".
        helper.addOnClickListener(R.id.check_box)
                .setText(R.id.tv_title, item.getBrand())
                .setText(R.id.tv_price, "¥" + NumberUtils.subZeroAndDot(item.getPrice()) + "元/天")
                .setText(R.id.tv_title_people, "可载人数:" + item.getSeat()+"人")
                .setText(R.id.tv_title_numble, item.getNumber())
                .setText(R.id.tv_hight_praise, item.getCount_praise()+"个好评");
        // 评分
        if (item.getLevel_star().equals("0")) {
            // getLevel_star must be non-null. The literal "0" shows 未评分, and any other value is
            // shown followed by 分.
            helper.setText(R.id.tv_grade, "未评分");
        } else {
            helper.setText(R.id.tv_grade, item.getLevel_star() + "分");
        }
        //好评等级
        int good = Integer.parseInt(item.getLevel_star());
        TextView mTvGood = helper.getView(R.id.tv_good);
        // The star string must parse as an integer, or parseInt throws. 5 gives 非常好, 4 or 3 gives
        // 很好, 2 gives 中等 and 1 gives 一般; zero and below hide tv_good.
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
        ImageView imageView = helper.getView(R.id.iv_head);

        /**
         * 有图片展示图片，并判断是否含有“http”没有就抓去不到
         */
        if (item.getMain_pic() != null) {
            // Paths already containing "http" load unchanged, and other non-null paths get "http:"
            // prepended.
            if (item.getMain_pic().contains("http")) {
                Glide.with(mContext).load(item.getMain_pic()).into(imageView);

            } else {
                Glide.with(mContext).load("http:" + item.getMain_pic()).into(imageView);
            }

        }
        if (item.getMain_pic() != null) {
           //网络请求的时候判断是http
            if (item.getMain_pic().contains("http")) {
                Glide.with(mContext).load(item.getMain_pic());
            } else {
                Glide.with(mContext).load("http:"+item.getMain_pic());
            }

        }
        //判断是否勾选了
        if (item.isSelected()) {
            // The row's selected state is mirrored in two places: check_box's selected flag, and
            // the convert view's tag, set to "0" when selected and "1" when not.
            helper.getView(R.id.check_box).setSelected(true);
            helper.getConvertView().setTag("0");
        } else {
            helper.getView(R.id.check_box).setSelected(false);
            helper.getConvertView().setTag("1");
        }
    }
}
