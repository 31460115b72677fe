/*
 * Supplies the fragments for a two-tab fees pager. Position 0 is the fee creation fragment, which
 * receives the teacher name, teacher id, class id and school id. Position 1 is the fee history
 * fragment, which receives an empty Bundle.
 */
package com.minofen.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.minofen.fragment.TeacherCreateFeesFragment;
import com.minofen.fragment.TeacherFeesHistoryListOnlyFragment;

// FEES ACTIVITIES
public class TeacherPagerForFees extends FragmentStatePagerAdapter {
    int tabCount;
    String TeacherId,Teachername,teClassid,loginSchoolid;
    /**
     * The order of parameters is name first, then id; callers must pass them in that order,
     * because both are plain Strings and a swap would not fail to compile.
     */
    public TeacherPagerForFees(FragmentManager supportFragmentManager, int tabCount, String teacherName, String teacherId, String teClassid, String loginSchoolid) {
        super(supportFragmentManager);
        this.tabCount=tabCount;
        this.TeacherId=teacherId;
        this.Teachername=teacherName;
        this.teClassid=teClassid;
        this.loginSchoolid=loginSchoolid;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                TeacherCreateFeesFragment tab1=new TeacherCreateFeesFragment();
                Bundle b=new Bundle();
                // The keys use underscores ("teacher_name", "teacher_id") next to camel-case keys,
                // and the reading fragment must match each spelling exactly.
                b.putString("teacher_name",Teachername);
                b.putString("teacher_id",TeacherId);
                b.putString("teClassid",teClassid);
                b.putString("loginSchoolid",loginSchoolid);
                tab1.setArguments(b);
                return tab1;
            case 1:
                TeacherFeesHistoryListOnlyFragment tab2=new TeacherFeesHistoryListOnlyFragment();
                Bundle c=new Bundle();
                // The history tab gets no values from this adapter, only an empty Bundle.
                tab2.setArguments(c);
                return tab2;
            default:
                // Only positions 0 and 1 are handled; a tabCount above 2 produces null pages.
                return null;
        }
    }
}
