package com.minofen;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.minofen.activity.StudentListAttendeanceActivity;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.adapter.StudentListDateOfAttendenceAdapter;
import com.minofen.objects.StudentListModuleObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StudentRecordsTest extends JobTest {

    /** Logs Tom in, opens his dashboard and taps the module's tile; returns the intent it started. */
    private static Intent tile(String module, Class<? extends Activity> screen) {
        StudentsModuleListActivity home = start(StudentsModuleListActivity.class,
                login("tom@school.test", "pass123", StudentsModuleListActivity.class));
        GridView grid = home.findViewById(R.id.grid_menu_module);
        for (int pos = 0; pos < grid.getAdapter().getCount(); pos++) {
            if (((StudentListModuleObject) grid.getAdapter().getItem(pos)).getName().equals(module)) {
                grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
                return next(home, screen);
            }
        }
        throw new AssertionError("no tile " + module);
    }

    /** The month grid's days (day numbers) marked absent, then present. */
    private static List<List<String>> marked(StudentListAttendeanceActivity a) {
        GridView grid = a.findViewById(R.id.gv_calendar);
        StudentListDateOfAttendenceAdapter cal = (StudentListDateOfAttendenceAdapter) grid.getAdapter();
        List<String> absent = new ArrayList<>();
        List<String> present = new ArrayList<>();
        for (int i = 0; i < cal.getCount(); i++) {
            android.view.View cell = cal.getView(i, null, grid);
            if (cell.getVisibility() != android.view.View.VISIBLE || cell.getBackground() == null
                    || cell.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
                continue;
            }
            String day = ((TextView) cell.findViewById(R.id.date)).getText().toString();
            (org.robolectric.Shadows.shadowOf(cell.getBackground()).getCreatedFromResId()
                    == R.drawable.circle_red_background ? absent : present).add(day);
        }
        List<List<String>> both = new ArrayList<>();
        both.add(absent);
        both.add(present);
        return both;
    }

    @Test
    public void attendanceShowsTheMonthsDaysAndTotalsMonthByMonth() {
        StudentListAttendeanceActivity att = start(StudentListAttendeanceActivity.class,
                tile("Attendance", StudentListAttendeanceActivity.class));
        waitUntil(() -> totals(att).toString().equals("[11, 9, 2, 81.82]"));
        assertTrue(shows(att, "December 2026"));
        assertEquals("[[9, 10], [1, 2, 3, 4, 7, 8, 11, 14, 15]]", marked(att).toString());
        assertEquals("[11, 9, 2, 81.82]", totals(att).toString());

        att.findViewById(R.id.ib_prev).performClick();
        waitUntil(() -> totals(att).toString().equals("[5, 4, 1, 80.00]"));
        assertTrue(shows(att, "November 2026"));
        assertEquals("[[25], [23, 24, 26, 27]]", marked(att).toString());

        att.findViewById(R.id.Ib_next).performClick();
        waitUntil(() -> totals(att).toString().equals("[11, 9, 2, 81.82]"));
        assertTrue(shows(att, "December 2026"));
        assertEquals("[[9, 10], [1, 2, 3, 4, 7, 8, 11, 14, 15]]", marked(att).toString());
    }

    @Test
    public void aMonthWithNoAttendanceShowsNoMarkedDaysAndZeroTotals() {
        StudentListAttendeanceActivity att = start(StudentListAttendeanceActivity.class,
                tile("Attendance", StudentListAttendeanceActivity.class));
        waitUntil(() -> totals(att).toString().equals("[11, 9, 2, 81.82]"));
        att.findViewById(R.id.Ib_next).performClick();
        waitUntil(() -> totals(att).toString().equals("[0, 0, 0, 0]"));
        assertTrue(shows(att, "January 2027"));
        assertEquals("[[], []]", marked(att).toString());
    }

    /** The totals row: working, present and absent days, and the percentage. */
    private static List<String> totals(StudentListAttendeanceActivity a) {
        ListView list = a.findViewById(R.id.lst_cal_data);
        List<String> values = new ArrayList<>();
        if (list.getAdapter().getCount() == 1) {
            android.view.View row = list.getAdapter().getView(0, null, list);
            for (int id : new int[]{R.id.txt_aten_totalworkday, R.id.txt_aten_totalpresentday,
                    R.id.txt_aten_totalabsentday, R.id.txt_aten_avergday}) {
                values.add(((TextView) row.findViewById(id)).getText().toString());
            }
        }
        return values;
    }
}
