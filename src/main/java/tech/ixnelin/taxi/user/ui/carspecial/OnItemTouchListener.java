/*
 * Turns raw touch events on a RecyclerView into item-level click and long-press callbacks. The
 * constructor wraps a gesture listener in a GestureDetector, and onInterceptTouchEvent feeds each
 * intercepted event to that detector. When the detector recognises a tap or a long press, the
 * listener finds the child view under the touch point in the stored RecyclerView. It converts that
 * view to its adapter position and passes both to onItemClick or onItemLongClick, which a subclass
 * supplies. Touches are only observed, not consumed.
 */
package tech.ixnelin.taxi.user.ui.carspecial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

//监听RecyclerView的点击事件
public abstract class OnItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {

    // 点击长点击手势
    private GestureDetector.SimpleOnGestureListener mSimpleOnGesture = new GestureDetector.SimpleOnGestureListener() {
        @Override   // 长按
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            if (mGestureDetector != null) {
                // The event coordinates are relative to the RecyclerView, which is what
                // findChildViewUnder expects. A null result means the press landed on padding or
                // past the last row, and no callback is made.
                View childViewUnder = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
// 找到触摸点下的 ItemView
                if (childViewUnder != null) {
// 找到 childViewUnder 是 RecyclerView 中的第几行（position）
                    int position = mRecyclerView.getChildAdapterPosition(childViewUnder);

                    // The position can be RecyclerView.NO_POSITION (-1) when the view is being
                    // removed or the adapter changed since the last layout; it reaches the
                    // callback as is.
                    onItemLongClick(childViewUnder, position);
                }
            }


        }

        @Override   // 单击
        public boolean onSingleTapUp(MotionEvent e) {
            if (mGestureDetector != null) {
// 找到触摸点下的 ItemView
                View childUnder = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childUnder != null) {
// 找到 childViewUnder 是 RecyclerView 中的第几行（position）
                    int position = mRecyclerView.getChildAdapterPosition(childUnder);

                    onItemClick(childUnder, position);
                }
            }

            // The item callback has already run; the superclass result (false) leaves the tap
            // unclaimed by the detector.
            return super.onSingleTapUp(e);
        }
    };

    /**
     * 单击事件
     */
    public abstract void onItemClick(View item, int position);

    /**
     * 长按事件
     */
    public abstract void onItemLongClick(View item, int position);

    private RecyclerView mRecyclerView;
    //滑动类，点击之类的效果需要这个类配合使用
    private GestureDetector mGestureDetector;

    /**
     * The gesture listener field is initialised before this body runs, so it is non-null when
     * handed to the detector.
     */
    public OnItemTouchListener(Context context, RecyclerView recyclerView) {
//        创建这个手势的处理类
        mGestureDetector = new GestureDetector(context, mSimpleOnGesture);

        mRecyclerView = recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // 将用户的手势交给 mGestureDetector 处理
        mGestureDetector.onTouchEvent(e);
        // The superclass returns false, so the RecyclerView keeps its own scrolling and child
        // clicks.
        return super.onInterceptTouchEvent(rv, e);
    }
}
