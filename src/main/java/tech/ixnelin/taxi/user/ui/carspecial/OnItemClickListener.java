/*
 * Callback pair for a tap and a long press on a list item, given the item's view and position.
 */
package tech.ixnelin.taxi.user.ui.carspecial;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);

}
