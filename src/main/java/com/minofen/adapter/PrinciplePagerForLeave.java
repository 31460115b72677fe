package com.minofen.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.minofen.R;
import com.minofen.fragment.PrincipleLeaveAppoved;

/**
 * The principal's leave tabs: 0 pending, 1 approved, 2 rejected. Each page is a
 * PrincipleLeaveAppoved given the status text of its tab (a string resource id under "status"),
 * STATUS[is_approved].
 */
public class PrinciplePagerForLeave extends FragmentStatePagerAdapter {
    int tabCount;
    public static final int[] STATUS = {R.string.str_peanding_leave_tab, R.string.str_leave_satus_approve, R.string.str_reject_leave_tab};

    public PrinciplePagerForLeave(FragmentManager supportFragmentManager, int tabCount) {
        super(supportFragmentManager);
        this.tabCount = tabCount;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        PrincipleLeaveAppoved tab = new PrincipleLeaveAppoved();
        Bundle b = new Bundle();
        b.putInt("status", STATUS[position]);
        tab.setArguments(b);
        return tab;
    }
}
