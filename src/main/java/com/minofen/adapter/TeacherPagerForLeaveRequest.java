/*
 * Supplies the fragments for a three-tab leave request pager. The tabs are pending at position 0,
 * approved at position 1 and rejected at position 2. Each fragment receives a new Bundle carrying
 * the teacher id under "teacher_id" and the school id under "loginSchoolid", the only two values
 * the constructor keeps.
 */
package com.minofen.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.minofen.fragment.TeacherListApproveLeaveOnly;
import com.minofen.fragment.TeacherListPendingLeaveOnly;
import com.minofen.fragment.TeacherListRejectLeaveOnly;

public class TeacherPagerForLeaveRequest extends FragmentStatePagerAdapter {
    int tabCount;
    String teacherId, loginSchoolid;

    public TeacherPagerForLeaveRequest(FragmentManager supportFragmentManager, int tabCount, String teacherId, String loginSchoolid) {
        super(supportFragmentManager);
        // Only positions 0 to 2 map to fragments, so a tabCount above 3 leads to null pages.
        this.tabCount = tabCount;
        this.teacherId = teacherId;
        this.loginSchoolid = loginSchoolid;
    }
    @Override
    public int getCount() {
        return tabCount;
    }
    @Override
    public Fragment getItem(int position) {
        // The position decides which leave status list is built; tab order in the pager follows
        // these case numbers.
        switch (position) {
            case 0:
                TeacherListPendingLeaveOnly tab1 = new TeacherListPendingLeaveOnly();
                Bundle b = new Bundle();
                b.putString("teacher_id", teacherId);
                b.putString("loginSchoolid", loginSchoolid);
                // Set before returning so the arguments survive state saving and re-creation of
                // the fragment.
                tab1.setArguments(b);
                return tab1;
            case 1:
                TeacherListApproveLeaveOnly tab2 = new TeacherListApproveLeaveOnly();
                Bundle c = new Bundle();
                c.putString("teacher_id", teacherId);
                c.putString("loginSchoolid", loginSchoolid);
                tab2.setArguments(c);
                return tab2;
            case 2:
                TeacherListRejectLeaveOnly tab3 = new TeacherListRejectLeaveOnly();
                Bundle d = new Bundle();
                d.putString("teacher_id", teacherId);
                d.putString("loginSchoolid", loginSchoolid);
                tab3.setArguments(d);
                return tab3;
            default:
                // Any position outside 0 to 2 returns null.
                return null;
        }
    }
}
