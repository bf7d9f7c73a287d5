/*
 * Builds a bottom sheet entirely in code. builder creates the Dialog and the items group, and
 * every other method uses those fields, so calling them before builder throws a
 * NullPointerException. Items stack in one rounded group and the cancel row sits in its own
 * rounded card below it. Each item's index is the number of items added before it.
 */
package tech.ixnelin.taxi.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.ixnelin.taxi.user.utils.DensityUtils;

/**
 * A sheet of choices rising from the bottom, with 取消 below them. Call builder() first, then add
 * items and show. Picking an item closes the sheet and tells its listener.
 */
public class ActionSheetDialog {

    /**
     * Carries the ARGB text colour for a row; Blue is also the colour of the cancel row.
     */
    public enum SheetItemColor {
        Blue(0xFF037BFF);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /** which is the item's index, from 0 in the order added. */
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout items;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Lays out the items group, then the 48dp cancel row 8dp below it. The window is made
     * transparent, pinned to the bottom and stretched to full width, so only the rounded cards
     * show.
     */
    public ActionSheetDialog builder() {
        int pad = DensityUtils.dp2px(context, 8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        // The grey shows only through the 1px gaps between rows; the outline rounds the corners.
        items.setBackground(card(0xFFDDDDDD));
        items.setClipToOutline(true);
        root.addView(items);
        TextView cancel = row("取消", SheetItemColor.Blue.color);
        cancel.setBackground(card(Color.WHITE));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; no item listener is called.
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 48));
        lp.topMargin = pad;
        root.addView(cancel, lp);

        dialog = new Dialog(context);
        // Must come before setContentView, because a window feature cannot be requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Taken before the row is added, so the first item gets 0, the second 1, and so on.
        final int which = items.getChildCount();
        TextView item = row(text, color.color);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener runs, so a listener that opens
                // another dialog does so with the sheet already closing.
                dialog.dismiss();
                listener.onClick(which);
            }
        });
        // The row above gets a 1px bottom margin so the grey group shows through as a divider. The
        // newest row has no margin, so no line appears under the last item.
        if (which > 0) {
            ((LinearLayout.LayoutParams) items.getChildAt(which - 1).getLayoutParams()).bottomMargin = 1;
        }
        items.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 48)));
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Plain white covers the grey group everywhere except the gaps; the cancel row later swaps
     * this for a rounded card.
     */
    private TextView row(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(17);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    /**
     * The 10dp corner radius is converted to px; it is shared by the items group and the cancel
     * row.
     */
    private GradientDrawable card(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DensityUtils.dp2px(context, 10));
        return drawable;
    }
}
