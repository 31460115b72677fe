package com.minofen;

import android.content.Intent;
import android.database.Cursor;
import android.widget.GridView;

import com.minofen.activity.PrincipleDashboradActivity;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.activity.TeacherModuleListActivity;
import com.minofen.helper.MyDbSource;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends JobTest {

    @Test
    public void eachRoleLandsOnItsDashboardAndIsSaved() {
        Intent st = login("tom@school.test", "pass123", StudentsModuleListActivity.class);
        StudentsModuleListActivity student = start(StudentsModuleListActivity.class, st);
        GridView grid = student.findViewById(R.id.grid_menu_module);
        assertTrue(grid.getAdapter().getCount() > 10);
        Cursor c = MyDbSource.getQueryResult("SELECT * FROM login");
        assertEquals(1, c.getCount());

        Intent te = login("robert@school.test", "pass123", TeacherModuleListActivity.class);
        TeacherModuleListActivity teacher = start(TeacherModuleListActivity.class, te);
        assertTrue(((GridView) teacher.findViewById(R.id.grid_menu_module)).getAdapter().getCount() > 10);

        Intent pr = login("principal@school.test", "pass123", PrincipleDashboradActivity.class);
        PrincipleDashboradActivity principal = start(PrincipleDashboradActivity.class, pr);
        assertEquals(9, ((GridView) principal.findViewById(R.id.grid_menu_module)).getAdapter().getCount());
        assertEquals(3, MyDbSource.getQueryResult("SELECT * FROM login").getCount());
    }
}
