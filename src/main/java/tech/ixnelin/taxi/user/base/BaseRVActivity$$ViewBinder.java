/*
 * Binds the recyclerview id to mRecyclerView of a BaseRVActivity and clears the field on unbind.
 */
package tech.ixnelin.taxi.user.base;

import android.view.View;

import butterknife.ButterKnife;

import ltd.delite.chaotong.user.R;

/**
 * Binds the list of every BaseRVActivity; the subclasses' binders call this first.
 */
public class BaseRVActivity$$ViewBinder<T extends BaseRVActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup is required: a layout without R.id.recyclerview makes binding fail, and the
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
