/*
 * Builds the two tab pages of a pager: position 0 is a StudentListHomework fragment and position 1
 * a StudentListClasswork fragment. Both receive the class, section and school ids as string
 * arguments under the keys stClassid, stSectionid and loginSchoolid. getCount returns the tab
 * count given by the caller, while getItem returns null for any position other than 0 or 1. A tab
 * count above 2 therefore produces pages with no fragment.
 */
package com.minofen.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.minofen.fragment.StudentListClasswork;
import com.minofen.fragment.StudentListHomework;

public class StudentPagerForHomeClasswork extends FragmentStatePagerAdapter {

    //integer to count number of tabs
    int tabCount;
    String loginSchoolid, stClassid, stSectionid;

    //Constructor to the class
    public StudentPagerForHomeClasswork(FragmentManager fm, int tabCount, String stdClassid, String sectionId, String schoolId) {
        // The state pager calls getItem only when a page needs a new fragment, so the ids are kept
        // in fields until then.
        super(fm);
        //Initializing tab count
        this.tabCount = tabCount;
        this.stClassid = stdClassid;
        this.stSectionid = sectionId;
        this.loginSchoolid = schoolId;
    }

    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            StudentListHomework tab1 = new StudentListHomework();

            // The ids travel as fragment arguments, so a fragment that the state pager recreates
            // still has them; the key strings are case-sensitive and must match what each fragment
            // reads back.
            Bundle bundle = new Bundle();
            bundle.putString("stClassid", stClassid);
            bundle.putString("stSectionid", stSectionid);
            bundle.putString("loginSchoolid", loginSchoolid);
            tab1.setArguments(bundle);
            return tab1;
        } else if (position == 1) {
            StudentListClasswork tab2 = new StudentListClasswork();
            Bundle bundle = new Bundle();
            bundle.putString("stClassid", stClassid);
            bundle.putString("stSectionid", stSectionid);
            bundle.putString("loginSchoolid", loginSchoolid);
            tab2.setArguments(bundle);
            return tab2;

        }
        // Reached for every position other than 0 and 1.
        return null;
    }

    //Overriden method getCount to get the number of tabs
    @Override
    public int getCount() {
        return tabCount;
    }

}
