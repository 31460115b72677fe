/*
 * Builds the two tab pages of a leave pager: position 0 is a StudentListLeaveRequest fragment and
 * position 1 a StudentApplyLeave fragment. Both get the class, student and school ids as string
 * arguments under the keys class_id, student_id and loginSchoolid. getCount returns the caller's
 * tab count, while getItem returns null for any position other than 0 or 1. A tab count above 2
 * therefore yields pages with no fragment.
 */
package com.minofen.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.minofen.fragment.StudentApplyLeave;
import com.minofen.fragment.StudentListLeaveRequest;

public class StudentPagerForLeave extends FragmentStatePagerAdapter {

    //integer to count number of tabs
    int tabCount;
    String StudentId, loginSchoolid, Classid;

    //Constructor to the class
    public StudentPagerForLeave(FragmentManager fm, int tabCount, String classId, String studentId, String schoolId) {
        // Fragments are created lazily by the state pager through getItem, so the ids wait in
        // fields until a page is needed.
        super(fm);
        //Initializing tab count
        this.tabCount = tabCount;
        this.Classid = classId;
        this.StudentId = studentId;
        this.loginSchoolid = schoolId;
    }

    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            StudentListLeaveRequest tab1 = new StudentListLeaveRequest();

            // The ids are passed as fragment arguments, so a fragment the state pager recreates
            // still receives them; each key must match exactly what the fragment reads.
            Bundle bundle = new Bundle();
            bundle.putString("class_id", Classid);
            bundle.putString("student_id", StudentId);
            bundle.putString("loginSchoolid", loginSchoolid);
            tab1.setArguments(bundle);
            return tab1;
        } else if (position == 1) {
            StudentApplyLeave tab2 = new StudentApplyLeave();
            Bundle bundle = new Bundle();
            bundle.putString("class_id", Classid);
            bundle.putString("student_id", StudentId);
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
