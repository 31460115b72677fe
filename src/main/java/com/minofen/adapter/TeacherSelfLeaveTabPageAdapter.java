/*
 * Supplies a two-page ViewPager for teacher leave screens: page 0 is a TeacherLeaveRequestFragment
 * titled "Pending" and page 1 is a TeacherApplyLeaveFragment titled "Received". getItem and
 * getPageTitle share one position numbering, and getCount returns FRAGMENT_COUNT, so both are
 * asked only for 0 and 1.
 */
package com.minofen.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.minofen.fragment.TeacherApplyLeaveFragment;
import com.minofen.fragment.TeacherLeaveRequestFragment;

public class TeacherSelfLeaveTabPageAdapter extends FragmentPagerAdapter {

    private static final String TAG = TeacherSelfLeaveTabPageAdapter.class.getSimpleName();
    private static final int FRAGMENT_COUNT = 2;

    public TeacherSelfLeaveTabPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // each page is created fresh here.
        switch (position) {
            case 0:
                return new TeacherLeaveRequestFragment();
            case 1:
                return new TeacherApplyLeaveFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Pending";
            case 1:
                return "Received";
        }
        return null;
    }
}
