/*
 * Shows each requirement as a toggle button labelled with its lineway name. The selection is kept
 * in each bean's isSelected flag rather than in the view, so it survives view reuse, and whoever
 * holds the same list can read the choices afterwards. An optional listener is told each time a
 * button becomes selected.
 */
package tech.ixnelin.taxi.user.ui.carspecial;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.RequirementBean;

public class ButtonAdapter extends EasyLVAdapter<RequirementBean.DataBean> {


    private OnClickButtonListener onClickButtonListener;
    /**
     * The colours and string are resolved once here, so binding a row does not look up resources.
     */
    int common_text_black_4;

    private int common_text_yellow;
    private String go_out_btn_add;

    public ButtonAdapter(Context context, List<RequirementBean.DataBean> mDatas, int... layoutId) {
        super(context, mDatas, R.layout.adapter_button);
        common_text_black_4 = context.getResources().getColor(R.color.common_text_black_4);
        common_text_yellow = context.getResources().getColor(R.color.common_text_yellow);
        go_out_btn_add = context.getResources().getString(R.string.go_out_btn_add);
        common_text_black_4 = context.getResources().getColor(R.color.common_text_black_4);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, final RequirementBean.DataBean bean) {

        final Button button = (Button) holder.getView(R.id.button);
        // Every bind shows the look that matches the bean's isSelected flag.
        if (bean.isSelected) {
            button.setBackgroundResource(R.drawable.shape_stroke_dark_red);
            button.setTextColor(common_text_yellow);
        } else {
            button.setBackgroundResource(R.drawable.shape_register_white);
            button.setTextColor(common_text_black_4);
        }
        button.setTextSize(12);
        button.setText(bean.getLineway_name());
        // A new click listener is set on every bind and captures this bind's bean and button, so a
        // tap on a recycled view toggles the bean it currently shows.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping flips isSelected and the look together. The listener fires only when a
                // button turns on, not when it turns off.
                if (!bean.isSelected) {
                    bean.isSelected = true;
                    button.setBackgroundResource(R.drawable.shape_stroke_dark_red);
                    button.setTextColor(common_text_yellow);
                    if (onClickButtonListener != null)
                        onClickButtonListener.onclick();
                } else {
                    bean.isSelected = false;
                    button.setTextColor(common_text_black_4);
                    button.setBackgroundResource(R.drawable.shape_register_white);
                }
            }
        });
    }

    /**
     * Only one listener is held; a null listener is allowed and checked before each call.
     */
    public void setOnClickButtonListener(OnClickButtonListener onClickButtonListener) {
        this.onClickButtonListener = onClickButtonListener;
    }

    /**
     * Called with no arguments each time a button changes from unselected to selected.
     */
    public interface OnClickButtonListener {
        void onclick();
    }
}
