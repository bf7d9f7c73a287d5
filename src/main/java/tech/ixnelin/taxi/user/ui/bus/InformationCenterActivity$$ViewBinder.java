/*
 * Binds and releases the RecyclerView field of an InformationCenterActivity for ButterKnife: bind
 * looks up the recyclerview id in the source and stores it in mRecyclerview, and unbind clears
 * that reference.
 */
package tech.ixnelin.taxi.user.ui.bus;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ltd.delite.chaotong.user.R;

public class InformationCenterActivity$$ViewBinder<T extends InformationCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field if the id is absent from the
        // layout, so a missing view stops binding here.
        view = finder.findRequiredView(source, ltd.delite.chaotong.user.R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, ltd.delite.chaotong.user.R.id.recyclerview, "field 'mRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerview = null;
    }
}
