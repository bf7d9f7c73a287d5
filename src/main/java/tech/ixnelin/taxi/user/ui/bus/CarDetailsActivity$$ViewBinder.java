/*
 * Connects the activity's two annotated view fields to the inflated layout: bind looks up each
 * required view by id from the source through the finder and assigns it, casting the list view to
 * RecyclerView, and unbind clears both references.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ltd.delite.chaotong.user.R;

public class CarDetailsActivity$$ViewBinder<T extends tech.ixnelin.taxi.user.ui.bus.CarDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view, "field 'mView'");
        target.mView = view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mView = null;
        target.mRecyclerView = null;
    }
}
