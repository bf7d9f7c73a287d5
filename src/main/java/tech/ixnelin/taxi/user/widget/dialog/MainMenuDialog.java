/*
 * Drop-down popup menu anchored to a view, with rows for complaint, adding a tip, cancelling the
 * order and calling service. The constructor measures the content once to compute the x offset
 * that show uses. type chooses which of the add-tip and cancel-order rows is visible. Each row's
 * click performs its action and then dismisses the popup. The add-tip row only posts an
 * AddTipsEvent with an empty label and type 1.
 */
package tech.ixnelin.taxi.user.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ltd.delite.chaotong.user.R;

import org.greenrobot.eventbus.EventBus;

import tech.ixnelin.taxi.user.bean.support.AddTipsEvent;
import tech.ixnelin.taxi.user.ui.activity.ComplainActivity;
import tech.ixnelin.taxi.user.utils.DialogUtils;

public class MainMenuDialog extends PopupWindow {
    private final View mView;
    /**
     * Horizontal offset passed to showAsDropDown, computed once in the constructor.
     */
    private       int xpos = 0;

    public MainMenuDialog(final Activity context, int type, final String order_id){
        mView = LayoutInflater.from(context).inflate(R.layout.popwindow_menu, null);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(mView);
        this.setFocusable(true);
        // A background drawable lets the focusable popup close on an outside touch or the back
        // key.
        this.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getWidth() still returns WRAP_CONTENT (-2) here, so the content is measured to get its width.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mView.measure(unspecified, unspecified);
        // With a 1080 px display and 300 px of content, xpos = 540 - 150 = 390. showAsDropDown
        // applies it relative to the anchor's left edge.
        xpos = manager.getDefaultDisplay().getWidth() / 2 - mView.getMeasuredWidth() / 2;
        this.setAnimationStyle(R.style.popupAnimation);
        // Any type other than 1 or 2 leaves both rows with the visibility set in the layout.
        switch (type){
            case 1:
                mView.findViewById(R.id.rl_add).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.rl_cancel_order).setVisibility(View.GONE);
                break;
            case 2:
                mView.findViewById(R.id.rl_cancel_order).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.rl_add).setVisibility(View.GONE);
                break;
        }
        mView.findViewById(R.id.rl_complain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplainActivity.startActivity(context, order_id);
                dismiss();
            }
        });
        mView.findViewById(R.id.rl_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 separates this request from the confirmed amount that AddTipsDialog posts
                // with type 0.
                EventBus.getDefault().post(new AddTipsEvent("",1));
                dismiss();
            }
        });
        mView.findViewById(R.id.rl_cancel_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showCancelOrderDialog(context);
                dismiss();
            }
        });
        mView.findViewById(R.id.rl_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.takePhone(context,"4000000000");
                dismiss();
            }
        });

    }

    public void show(View parent) {
        // A y offset of -10 pulls the popup 10 px up over the anchor's bottom edge.
        showAsDropDown(parent, xpos, -10);
    }

    /**
     * Can be called after construction to hide the add-tip row, even when type 1 showed it.
     */
    public void setAddGone(){
        mView.findViewById(R.id.rl_add).setVisibility(View.GONE);
    }
}
