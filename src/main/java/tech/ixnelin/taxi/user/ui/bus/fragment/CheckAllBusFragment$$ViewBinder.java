/*
 * Binds the check-all-bus fragment's views and click handlers to its fields through ButterKnife's
 * Finder. bind looks up each view in the source by resource id, casts it to the field's type and
 * stores it on the target. Six clickable views all call the fragment's single onViewClicked, which
 * tells them apart by view id. unbind clears the stored view fields so the fragment does not keep
 * views after they are released.
 */
package tech.ixnelin.taxi.user.ui.bus.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ltd.delite.chaotong.user.R;

public class CheckAllBusFragment$$ViewBinder<T extends CheckAllBusFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view only needs to be held until it
        // is cast and, where needed, given a listener.
        View view;
        // findRequiredView fails with an error if the id is not in the source, and the quoted text
        // names the field or method in that message; castView then casts the view to the field's
        // declared type.
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
        // ll_grade is looked up once and used twice: it is stored as mBtSeat and it also gets the
        // click listener below.
        view = (View) finder.findRequiredView(source, R.id.ll_grade, "field 'mBtSeat' and method 'onViewClicked'");
        target.mBtSeat = (LinearLayout) finder.castView(view, R.id.ll_grade, "field 'mBtSeat'");
        // DebouncingOnClickListener drops a click that follows too soon after the previous one, so
        // a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_check, "field 'mBtCheck' and method 'onViewClicked'");
        target.mBtCheck = (Button) finder.castView(view, R.id.bt_check, "field 'mBtCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no listener, such as this one, are only stored; the fragment changes their
        // visibility or text later.
        view = (View) finder.findRequiredView(source, R.id.ll_selected, "field 'll_selected'");
        target.ll_selected = (LinearLayout) finder.castView(view, R.id.ll_selected, "field 'll_selected'");
        view = (View) finder.findRequiredView(source, R.id.tx_all, "field 'mTxAll' and method 'onViewClicked'");
        target.mTxAll = (TextView) finder.castView(view, R.id.tx_all, "field 'mTxAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tx_grade, "field 'mTxGrade'");
        target.mTxGrade = (TextView) finder.castView(view, R.id.tx_grade, "field 'mTxGrade'");
        view = (View) finder.findRequiredView(source, R.id.tx_price, "field 'mTxPrice'");
        target.mTxPrice = (TextView) finder.castView(view, R.id.tx_price, "field 'mTxPrice'");
        view = (View) finder.findRequiredView(source, R.id.tx_state, "field 'mTxState'");
        target.mTxState = (TextView) finder.castView(view, R.id.tx_state, "field 'mTxState'");
        view = (View) finder.findRequiredView(source, R.id.iv_grade, "field 'mIvGrade'");
        target.mIvGrade = (ImageView) finder.castView(view, R.id.iv_grade, "field 'mIvGrade'");
        view = (View) finder.findRequiredView(source, R.id.iv_price, "field 'mIvPrice'");
        target.mIvPrice = (ImageView) finder.castView(view, R.id.iv_price, "field 'mIvPrice'");
        view = (View) finder.findRequiredView(source, R.id.iv_state, "field 'mIvState'");
        target.mIvState = (ImageView) finder.castView(view, R.id.iv_state, "field 'mIvState'");
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_car_count, "field 'tv_car_count'");
        target.tv_car_count = (TextView) finder.castView(view, R.id.tv_car_count, "field 'tv_car_count'");
        view = (View) finder.findRequiredView(source, R.id.tv_car_price, "field 'tv_car_price'");
        target.tv_car_price = (TextView) finder.castView(view, R.id.tv_car_price, "field 'tv_car_price'");
        // ll_price, ll_state and post_order are bound only for clicks and get no field, so unbind
        // has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_state, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.post_order, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears all fourteen bound fields; the click listeners stay on the views and are not
        // removed here.
        target.mRecyclerview = null;
        target.mBtSeat = null;
        target.mBtCheck = null;
        target.ll_selected = null;
        target.mTxAll = null;
        target.mTxGrade = null;
        target.mTxPrice = null;
        target.mTxState = null;
        target.mIvGrade = null;
        target.mIvPrice = null;
        target.mIvState = null;
        target.mSwipeRefreshLayout = null;
        target.tv_car_count = null;
        target.tv_car_price = null;
    }
}
