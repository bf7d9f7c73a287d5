/*
 * Callback for a list item tap with the view, position and item.
 */
package tech.ixnelin.taxi.user.common;

import android.view.View;

public interface OnRvItemClickListener <T>{
    void onItemClick(View v,int position,T data);
}
