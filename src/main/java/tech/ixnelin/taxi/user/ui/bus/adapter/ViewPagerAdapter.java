/*
 * Turns a list of fragments into pager pages: the page count is the list size and page i is the
 * fragment at index i.
 */
package tech.ixnelin.taxi.user.ui.bus.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import tech.ixnelin.taxi.user.base.BaseFragment;

/**
 * One page per fragment, in list order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The constructor stores the caller's list itself, not a copy, so later edits to that list
     * change what the pager reads.
     */
    private final List<BaseFragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
