/*
 * Bottom popup where the user picks ride requirements from a grid of toggle buttons and may type a
 * remark. The constructor builds the content view through createDialog, including the popup's
 * size, animation and focus settings. On confirm, the lineway ids of the selected beans are joined
 * with commas and passed, with the trimmed remark, to the commit listener, and then the popup
 * closes. Selection is stored in the beans of the list passed in, so reusing that list keeps
 * earlier choices.
 */
package tech.ixnelin.taxi.user.ui.carspecial;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.RequirementBean;

public class GoOutRequireDialogUtil extends PopupWindow {


    /**
     * Per instance, so each popup reports to the listener set on it.
     */
    public OnCommitListener onCommitListener;

    private void createDialog(final Context activity, final List<RequirementBean.DataBean> listRequirement) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_go_out_required, null);
        final Button btn_go_out = view.findViewById(R.id.btn_go_out);

        final TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        GridView gridView = view.findViewById(R.id.gridView);
        final ButtonAdapter adapter = new ButtonAdapter(activity, listRequirement,
                null);

        // The confirm button's text changes only when a requirement becomes selected. Deselecting
        // every button later does not change it back.
        adapter.setOnClickButtonListener(new ButtonAdapter.OnClickButtonListener() {
            @Override
            public void onclick() {
                btn_go_out.setText(activity.getResources().getText(R.string.go_out_btn_add));
            }
        });
        gridView.setAdapter(adapter);


        final EditText et_remark = view.findViewById(R.id.et_remark);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoOutRequireDialogUtil.this.dismiss();
            }
        });
        btn_go_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: ids 3, 7 and 9 with 3 and 9 selected give "3,9". When nothing is
                // selected, labels stays null, so null is passed on.
                int size = listRequirement.size();
                StringBuilder labels = null;
                for (int i = 0; i < size; i++) {
                    RequirementBean.DataBean bean = listRequirement.get(i);
                    if (bean.isSelected) {
                        if (labels == null) {
                            labels = new StringBuilder();
                            labels.append(bean.getLineway_id());
                        } else {
                            labels.append(",").append(bean.getLineway_id());
                        }

                    }
                }

                String labelsText = null;
                String remark = null;
                if (labels != null) {
                    labelsText = labels.toString();
                }
                // An empty box gives a null remark. The trim happens after the emptiness check, so
                // a remark of only spaces becomes "" rather than null.
                if (et_remark.getText() != null && !et_remark.getText().toString().equalsIgnoreCase("")) {
                    remark = et_remark.getText().toString().trim();
                }
                // The listener is optional; without one, confirming just closes the popup.
                if (onCommitListener != null) {
                    onCommitListener.onCommit(labelsText,  remark);
                }

                GoOutRequireDialogUtil.this.dismiss();
            }
        });
        // The popup spans the full width and fits its content's height. It is made focusable so
        // the remark field can take keyboard input.
        setAnimationStyle(R.style.AnimBottom);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);

    }

    /**
     * All construction work is done in createDialog; the caller still has to show the popup.
     */
    public GoOutRequireDialogUtil(@NonNull final Context context, List<RequirementBean.DataBean> listRequirement) {
        createDialog(context, listRequirement);
    }



    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    /**
     * Either argument may be null: labels when nothing is selected, and remark when the box is
     * empty.
     */
    public interface OnCommitListener {
         void onCommit(String labels, String remark);
    }
}
