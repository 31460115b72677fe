/*
 * Supplies the fragments for a two-tab pager that lists homework at position 0 and classwork at
 * position 1. The constructor stores five strings identifying the teacher, class, section and
 * school. getItem copies them into a new Bundle under the same five keys for either tab, so both
 * lists receive identical arguments.
 */
package com.minofen.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.minofen.fragment.TeacherListClasswork;
import com.minofen.fragment.TeacherListHomework;

public class TeacherPagerForHomeClassWork extends FragmentStatePagerAdapter {
    int tabCount;
    String TeacherId, Teachername, teClassid, teSectionid,loginSchoolid;
    /**
     * Parameter order is name, id, class, section, school; all are Strings, so a swapped argument
     * compiles and ends up under the wrong key.
     */
    public TeacherPagerForHomeClassWork(FragmentManager supportFragmentManager, int tabCount, String teacherName, String teacherId, String teClassid, String teSectionid, String loginSchoolid) {
        super(supportFragmentManager);

        this.tabCount=tabCount;
        this.TeacherId=teacherId;
        this.Teachername=teacherName;
        this.teClassid=teClassid;
        this.teSectionid=teSectionid;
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
                TeacherListHomework tab1=new TeacherListHomework();
                Bundle b=new Bundle();
                b.putString("teacherName",Teachername);
                // The key is spelled "teachreID" exactly, and the receiving fragments must read it
                // with this same spelling.
                b.putString("teachreID",TeacherId);
                b.putString("teClassid",teClassid);
                b.putString("teSectionid",teSectionid);
                b.putString("loginSchoolid",loginSchoolid);
                tab1.setArguments(b);
                return tab1;
            case 1:
                TeacherListClasswork tab2=new TeacherListClasswork();
                // The second tab gets its own Bundle holding the same values as the first.
                Bundle c=new Bundle();
                c.putString("teacherName",Teachername);
                c.putString("teachreID",TeacherId);
                c.putString("teClassid",teClassid);
                c.putString("teSectionid",teSectionid);
                c.putString("loginSchoolid",loginSchoolid);
                tab2.setArguments(c);
                return tab2;
        }
        // Positions other than 0 and 1 fall out of the switch and get null.
        return null;
    }
}
