/*
 * Shows one car-level row with a seat counter that the user adjusts with plus and minus buttons.
 * The row's bean travels in the fragment arguments under "list" and is read back in attachView.
 * Each tap parses the counter's displayed text, changes it, and writes the same count into the
 * bean as a string, so the bean always matches the screen.
 */
package tech.ixnelin.taxi.user.ui.bus.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.base.BaseFragment;
import tech.ixnelin.taxi.user.bean.ScheduleLeftBean;
import tech.ixnelin.taxi.user.component.AppComponent;
import tech.ixnelin.taxi.user.utils.ToastUtils;

public class SelectCarSeatFragment extends BaseFragment {

    private ScheduleLeftBean.DataBean.ListsBean mListsBean;

    /**
     * Stores the bean as a Parcelable; attachView reads it back with the same key, so this is the
     * way to build the fragment.
     */
    public static SelectCarSeatFragment newInstance(ScheduleLeftBean.DataBean.ListsBean listsBean) {
        Bundle args = new Bundle();
        args.putParcelable("list", listsBean);
        SelectCarSeatFragment fragment = new SelectCarSeatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_seat;
    }

    /**
     * Nothing is injected for this fragment.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void attachView() {
        mListsBean = getArguments().getParcelable("list");
        TextView textView = (TextView) parentView.findViewById(R.id.text_view);
        final TextView textNumber = (TextView) parentView.findViewById(R.id.tv_number);
        textView.setText(mListsBean.getCar_level());
        View imageViewAdd = parentView.findViewById(R.id.imageview_add);
        imageViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed text is the counter's only store, so it must parse as an int;
                // otherwise parseInt throws NumberFormatException.
                int number = Integer.parseInt(textNumber.getText().toString());
                number++;
                textNumber.setText(String.valueOf(number));
                mListsBean.setNum(String.valueOf(number));
            }
        });
        View imageViewMinus = parentView.findViewById(R.id.imageview_minus);
        imageViewMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same parsing as the plus button; the count is read back from the text on every
                // tap.
                int number = Integer.parseInt(textNumber.getText().toString());
                number--;
                // Clamps at zero: text "1" goes to 0 and shows 0, and text "0" goes to -1, which
                // is reset to 0, so the count never goes negative.
                if (number <= 0) {
                    textNumber.setText(String.valueOf(0));
                    mListsBean.setNum("0");
                } else {
                    textNumber.setText(String.valueOf(number));
                    mListsBean.setNum(String.valueOf(number));
                }
            }
        });
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {

    }
}
