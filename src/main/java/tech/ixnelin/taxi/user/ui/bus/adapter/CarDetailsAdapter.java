/*
 * Binds each bus comment from CarDetailBusCommentBean into a row. The star rating is drawn by
 * toggling five filled and five empty star views, next to the score text, the comment body and its
 * time. Private comments show an anonymous name with the default head image. Public ones show a
 * masked nickname and the user's avatar loaded by Glide.
 */
package tech.ixnelin.taxi.user.ui.bus.adapter;

import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.ui.bus.bean.CarDetailBusCommentBean;
import tech.ixnelin.taxi.user.utils.Date_U;
import tech.ixnelin.taxi.user.utils.TextUtil;

public class CarDetailsAdapter extends BaseQuickAdapter<CarDetailBusCommentBean.DataBean.ListsBean, BaseViewHolder> {
    public CarDetailsAdapter(@Nullable List<CarDetailBusCommentBean.DataBean.ListsBean> data) {
        super(R.layout.adapter_car_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDetailBusCommentBean.DataBean.ListsBean item) {
        View start1 = helper.getView(R.id.start_1);
        View start2 = helper.getView(R.id.start_2);
        View start3 = helper.getView(R.id.start_3);
        View start4 = helper.getView(R.id.start_4);
        View start5 = helper.getView(R.id.start_5);
        View noStart1 = helper.getView(R.id.no_start_1);
        View noStart2 = helper.getView(R.id.no_start_2);
        View noStart3 = helper.getView(R.id.no_start_3);
        View noStart4 = helper.getView(R.id.no_start_4);
        View noStart5 = helper.getView(R.id.no_start_5);
        ImageView mIvHead2 = helper.getView(R.id.head_view);
        // getStar must hold a whole number: parseInt throws NumberFormatException on text such as
        // "4.5" or an empty string. Only ratings 1 to 5 change the star views; any other number
        // leaves the visibility the recycled row had before.
        int start = Integer.parseInt(item.getStar());
        // For a rating n the first n filled stars are VISIBLE and the rest GONE; each branch also
        // sets all five empty stars explicitly.
        if (start == 1) {
            start1.setVisibility(View.VISIBLE);
            start2.setVisibility(View.GONE);
            start3.setVisibility(View.GONE);
            start4.setVisibility(View.GONE);
            start5.setVisibility(View.GONE);

            noStart1.setVisibility(View.VISIBLE);
            noStart2.setVisibility(View.VISIBLE);
            noStart3.setVisibility(View.VISIBLE);
            noStart4.setVisibility(View.VISIBLE);
            noStart5.setVisibility(View.GONE);

        } else if (start == 2) {
            start1.setVisibility(View.VISIBLE);
            start2.setVisibility(View.VISIBLE);
            start3.setVisibility(View.GONE);
            start4.setVisibility(View.GONE);
            start5.setVisibility(View.GONE);

            noStart1.setVisibility(View.GONE);
            noStart2.setVisibility(View.GONE);
            noStart3.setVisibility(View.VISIBLE);
            noStart4.setVisibility(View.VISIBLE);
            noStart5.setVisibility(View.VISIBLE);


        } else if (start == 3) {
            start1.setVisibility(View.VISIBLE);
            start2.setVisibility(View.VISIBLE);
            start3.setVisibility(View.VISIBLE);
            start4.setVisibility(View.GONE);
            start5.setVisibility(View.GONE);

            noStart1.setVisibility(View.VISIBLE);
            noStart2.setVisibility(View.VISIBLE);
            noStart3.setVisibility(View.GONE);
            noStart4.setVisibility(View.GONE);
            noStart5.setVisibility(View.GONE);
        } else if (start == 4) {
            start1.setVisibility(View.VISIBLE);
            start2.setVisibility(View.VISIBLE);
            start3.setVisibility(View.VISIBLE);
            start4.setVisibility(View.VISIBLE);
            start5.setVisibility(View.GONE);

            noStart1.setVisibility(View.VISIBLE);
            noStart2.setVisibility(View.GONE);
            noStart3.setVisibility(View.GONE);
            noStart4.setVisibility(View.GONE);
            noStart5.setVisibility(View.GONE);
        } else if (start == 5) {
            start1.setVisibility(View.VISIBLE);
            start2.setVisibility(View.VISIBLE);
            start3.setVisibility(View.VISIBLE);
            start4.setVisibility(View.VISIBLE);
            start5.setVisibility(View.VISIBLE);

            noStart1.setVisibility(View.GONE);
            noStart2.setVisibility(View.GONE);
            noStart3.setVisibility(View.GONE);
            noStart4.setVisibility(View.GONE);
            noStart5.setVisibility(View.GONE);
        }
        // The body view is hidden when TextUtil.isEmpty reports the content empty; its text is
        // still set below either way.
        if (TextUtil.isEmpty(item.getContent())) {
            helper.getView(R.id.content).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.content).setVisibility(View.VISIBLE);
        }

        // The score is the raw star string plus a suffix, so "4" shows as "4.0分"; Date_U.time
        // formats the comment time.
        helper.setText(R.id.tv_star, item.getStar() + ".0分")
              .setText(R.id.content, item.getContent())
              .setText(R.id.time, Date_U.time(item.getTime()));
        // is_private must be non-null since equals is called on it; "0" is the only value that
        // shows the real identity, and any other value, such as "1", gets the anonymous label and
        // default head.
        if (item.getIs_private().equals("0")) {
            StringBuilder stringBuffer = new StringBuilder(item.getNickname());
            // replace(1, length, "*") keeps the first character and swaps the rest for one
            // asterisk, so "abcd" becomes "a*" and a one-character name "a" also becomes "a*"; an
            // empty nickname makes replace throw because start 1 is past the length, and a null
            // nickname fails in the StringBuilder constructor.
            stringBuffer = stringBuffer.replace(1, stringBuffer.length(), "*");
            helper.setText(R.id.name, stringBuffer);

            if (item.getAvatar() != null) {
                if (item.getAvatar() != null) {
                    // Avatars without "http:" or "https:" get "http:" prepended; a null avatar
                    // shows the default head image.
                    if (item.getAvatar().contains("http:") || item.getAvatar().contains("https:")) {
                        Glide.with(mContext).load(item.getAvatar()).centerCrop().into(mIvHead2);
                    } else {
                        Glide.with(mContext).load("http:" + item.getAvatar()).centerCrop().into(mIvHead2);
                    }
                }
            } else {
                // A public comment with no avatar still loads the default head, so a recycled row
                // never keeps an earlier avatar.
                Glide.with(mContext).load(R.drawable.default_head).
                        centerCrop().into(mIvHead2);
            }
        } else {
            helper.setText(R.id.name, "匿名用户");
            // Anonymous rows always load the default head, replacing any image the recycled row
            // held.
            Glide.with(mContext).load(R.drawable.default_head).
                    centerCrop().into(mIvHead2);
        }
    }

    private int dp2px(float dipVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipVal, mContext.getResources().getDisplayMetrics());
    }
}
