/*
 * Robolectric tests that sign a student account in, open its dashboard and drive the attendance,
 * results, remarks and resources screens through their tiles, checking the text and layout each
 * screen shows. The rows of a list or grid are read only once the main looper has idled, so that
 * posted adapter updates have run. The attendance helpers step the calendar from the current month
 * to a fixed month and then read back the marked days and the totals row. The remaining helpers
 * flatten list rows into strings, so a single assertion can check a whole row.
 */
package com.minofen;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.minofen.activity.StudentListAttendeanceActivity;
import com.minofen.activity.StudentListDetailForResultActivity;
import com.minofen.activity.StudentListExamwiseResultActivity;
import com.minofen.activity.StudentListOverallResultChartActivity;
import com.minofen.activity.StudentListReamrksActivity;
import com.minofen.activity.StudentListResourceActivity;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.activity.ViewResourceDetailActivity;
import com.minofen.activity.ViewResourceImageAttchmentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Extends JobTest for the login, start, tap and wait helpers and for the stub server that the
 * screens load their data from.
 */
public class StudentRecordsTest extends JobTest {


    /** Logs Tom in, opens his dashboard and taps the module's tile; returns the intent it started. */
    private static Intent tile(String module, Class<? extends Activity> screen) {
        // Each call makes a fresh login and a fresh dashboard, so two tiles opened this way do not
        // share a dashboard.
        return tile(dashboard("tom@school.test"), module, screen);
    }

    /**
     * Signs the email in with the shared test password, then starts the student dashboard from the
     * intent that login produced.
     */
    private static StudentsModuleListActivity dashboard(String email) {
        return start(StudentsModuleListActivity.class, login(email, "pass123", StudentsModuleListActivity.class));
    }

    /**
     * Accepts a dashboard that already exists, so one login can open several tiles in turn, as the
     * empty-list test does for a second account.
     */
    private static Intent tile(StudentsModuleListActivity home, String module, Class<? extends Activity> screen) {
        tapRow((GridView) home.findViewById(R.id.grid_menu_module), module);
        return next(home, screen);
    }

    /** The month grid's days (day numbers) marked absent, then present. */
    private static List<List<String>> marked(StudentListAttendeanceActivity a) {
        // Only the cells that are laid out are children of the grid, so the result covers the days
        // currently on screen.
        GridView grid = a.findViewById(R.id.gv_calendar);
        // Idles the main looper first so the adapter's pending redraw has set each cell's
        // background before it is inspected.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<String> absent = new ArrayList<>();
        List<String> present = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // Skips hidden cells and cells whose background is null or a plain colour. What
            // remains is a drawable-resource background, which marks the day.
            if (!cell.isShown() || cell.getBackground() == null
                    || cell.getBackground() instanceof ColorDrawable) {
                continue;
            }
            // The day number is taken from the cell's date label, not from its position, so
            // leading blank cells do not shift the numbers.
            String day = ((TextView) cell.findViewById(R.id.date)).getText().toString();
            (Shadows.shadowOf(cell.getBackground()).getCreatedFromResId()
                    == R.drawable.circle_red_background ? absent : present).add(day);
        }
        // The absent list goes first and the present list second, which is the order the tests'
        // expected strings are written in.
        List<List<String>> both = new ArrayList<>();
        both.add(absent);
        both.add(present);
        return both;
    }

    /** Steps the screen, which opens on this month, month by month to the month given. */
    private static void showMonth(StudentListAttendeanceActivity att, YearMonth month) {
        // The signed number of months from now to the target. For example, a target two months
        // before the current month gives -2, which means two taps on Previous. A result of zero
        // means no taps.
        long steps = YearMonth.now().until(month, ChronoUnit.MONTHS);
        for (long i = 0; i < Math.abs(steps); i++) {
            // Settles before each tap so the previous month's load has finished before the next
            // step begins.
            settle();
            tapWord(att, steps < 0 ? "Previous" : "Next");
        }
        settle();
        // Checks the header in the "MMMM yyyy" pattern with the default locale, which proves the
        // screen reached the target month.
        assertTrue(shows(att, month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))));
    }

    /**
     * The attendance totals for the two months follow from the stub data. In the first month 4 of
     * 5 working days were present, giving 80.00. In the next month 9 of 11 were present, giving 9
     * / 11 = 81.818, which shows as 81.82.
     */
    @Test
    public void attendanceShowsTheMonthsDaysAndTotalsMonthByMonth() {
        StudentListAttendeanceActivity att = start(StudentListAttendeanceActivity.class,
                tile("Attendance", StudentListAttendeanceActivity.class));
        showMonth(att, YearMonth.of(2026, 11));
        // A week to a row, under the weekday heads in a row.
        GridView grid = att.findViewById(R.id.gv_calendar);
        // Cells 0 and 6 share a top edge and cell 7 starts lower, so each row of the grid holds
        // exactly seven cells.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(6).getTop());
        assertTrue(grid.getChildAt(7).getTop() > grid.getChildAt(6).getTop());
        // The first and last weekday headings are level, so the headings form a single row.
        assertEquals(att.findViewById(R.id.txt_sun).getTop(), att.findViewById(R.id.txt_sat).getTop());
        assertEquals("[5, 4, 1, 80.00]", totals(att).toString());
        assertEquals("[[25], [23, 24, 26, 27]]", marked(att).toString());

        tapWord(att, "Next");
        // Waits for the totals instead of asserting them directly, because the new month's data
        // arrives after the Next tap.
        waitUntil(() -> totals(att).toString().equals("[11, 9, 2, 81.82]"));
        assertTrue(shows(att, "December 2026"));
        assertEquals("[[9, 10], [1, 2, 3, 4, 7, 8, 11, 14, 15]]", marked(att).toString());
        // Each total stands beside its own label.
        beside(att, R.id.txt_aten_totalwork, "Working days", R.id.txt_aten_totalworkday);
        beside(att, R.id.txt_aten_averg, "Average", R.id.txt_aten_avergday);
    }

    /**
     * A month with no stub attendance is expected to produce four zeros and two empty day lists,
     * rather than an empty totals row.
     */
    @Test
    public void aMonthWithNoAttendanceShowsNoMarkedDaysAndZeroTotals() {
        StudentListAttendeanceActivity att = start(StudentListAttendeanceActivity.class,
                tile("Attendance", StudentListAttendeanceActivity.class));
        showMonth(att, YearMonth.of(2027, 1));
        // Because totals returns values only when the list has exactly one row, this also confirms
        // that the totals row is present.
        assertEquals("[0, 0, 0, 0]", totals(att).toString());
        assertEquals("[[], []]", marked(att).toString());
    }

    /**
     * Follows the path from the exam list to one exam's marks and then to the chart. The marks add
     * up as 85 + 78 = 163 out of 200, which is 81.50 %.
     */
    @Test
    public void resultsShowTheExamsThenOneExamsMarksThenThePerformanceChart() {
        StudentListExamwiseResultActivity exams = start(StudentListExamwiseResultActivity.class,
                tile("Result", StudentListExamwiseResultActivity.class));
        ListView list = exams.findViewById(R.id.lst_result_data);
        // The exam list loads asynchronously, so the test waits for both rows before searching
        // them.
        waitUntil(() -> rows(list).size() == 2);
        // Finds the row index by its exam name, so the row order does not matter. The get throws
        // if no row names the exam.
        int pos = rows(list).indexOf(rows(list).stream().filter(r -> r.contains("Half Yearly Exam")).findFirst().get());
        assertTrue(rows(list).get(pos).contains("15-10-2026"));
        tapRow(list, "Half Yearly Exam");

        StudentListDetailForResultActivity exam = start(StudentListDetailForResultActivity.class,
                next(exams, StudentListDetailForResultActivity.class));
        ListView marks = exam.findViewById(R.id.listView);
        // The list's children include the totals footer, so two subjects give three rows.
        waitUntil(() -> rows(marks).size() == 3); // two subjects and the totals footer
        assertEquals("[1 Mathematics 85 100, 2 English 78 100]", rows(marks).subList(0, 2).toString());
        // A row's obtained marks stand in the column of their head, above the list.
        TextView head = exam.findViewById(R.id.txt_rv_obtainmark), mark = row(marks, "Mathematics").findViewById(R.id.txt_rv_totalmark);
        int[] h = new int[2], m = new int[2];
        head.getLocationOnScreen(h);
        mark.getLocationOnScreen(m);
        // All three values are compared in one string, so a failure shows the heading, the mark
        // and both x positions together. Equal x positions mean the mark sits in the heading's
        // column.
        assertEquals("Obtained 85 " + h[0], head.getText() + " " + mark.getText() + " " + m[0]);
        assertEquals("200", text(exam, R.id.txt_reToatal));
        assertEquals("163", text(exam, R.id.txt_re_obatined));
        assertEquals("81.50 %", text(exam, R.id.txt_re_average));
        // Each total stands beside its own label.
        beside(exam, R.id.txt_aten_totalwork, "Total marks", R.id.txt_reToatal);
        beside(exam, R.id.txt_aten_totalpresent, "Marks obtained", R.id.txt_re_obatined);
        beside(exam, R.id.txt_aten_averg, "Percentage", R.id.txt_re_average);
        tapMenu(exam, "Info");
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("163", ((TextView) info.findViewById(R.id.txt_my_persent)).getText().toString());
        // The info dialog places the student's own total next to the highest total, which comes
        // from the stub data.
        assertEquals("179", ((TextView) info.findViewById(R.id.txt_highest_persent)).getText().toString());

        tap(exam.findViewById(R.id.btn_perfprmance));
        StudentListOverallResultChartActivity chart = start(StudentListOverallResultChartActivity.class,
                next(exam, StudentListOverallResultChartActivity.class));
        // The chart labels each exam as name, obtained / total and percentage. For example, 87 /
        // 100 gives 87.00 %.
        waitUntil(() -> shows(chart, "Half Yearly Exam  (163 / 200)  81.50 %"));
        assertTrue(shows(chart, "Unit Test 1  (87 / 100)  87.00 %"));
    }

    @Test
    public void remarksShowMeritsAndNeedsImprovementAndTheFilterPicksOne() {
        StudentListReamrksActivity remarks = start(StudentListReamrksActivity.class,
                tile("Remarks", StudentListReamrksActivity.class));
        ListView list = remarks.findViewById(R.id.lst_stu_reamrk);
        // Without this settle, the wait below could be satisfied by the saved list before the
        // server's list replaces it.
        settle();   // the server's list, which replaces the saved one
        waitUntil(() -> rows(list).size() == 2);
        // Each assertion passes the row text as its message, so a failure shows what the row
        // actually held.
        assertTrue(rows(list).get(0), rows(list).get(0).contains("Handwriting") && rows(list).get(0).contains("Improvements")
                && rows(list).get(0).contains("Anna Price") && rows(list).get(0).contains("11-12-2026"));
        assertTrue(rows(list).get(1), rows(list).get(1).contains("Excellent  class  work") && rows(list).get(1).contains("merits")
                && rows(list).get(1).contains("All  sums  right"));

        // Each filter choice narrows the same list view in place. Choosing All restores both rows.
        filter(remarks, R.id.liner_merits, "Merits");
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0).contains("Excellent  class  work"));
        filter(remarks, R.id.liner_improvemnt, "Needs improvement");
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0).contains("Handwriting"));
        filter(remarks, R.id.liner_all, "All");
        assertEquals(2, rows(list).size());
    }

    /**
     * Covers a video resource that downloads and opens through a content provider, and an image
     * resource that opens by URL.
     */
    @Test
    public void resourcesOpenTheirDetailDownloadAndOpenTheFileAndShowAnImage() {
        StudentListResourceActivity resources = start(StudentListResourceActivity.class,
                tile("Resource", StudentListResourceActivity.class));
        ListView list = resources.findViewById(R.id.lst_st_resource);
        waitUntil(() -> rows(list).size() == 2);
        assertTrue(rows(list).get(0).contains("Picture words chart"));
        assertTrue(rows(list).get(1).contains("Sports day highlights") && rows(list).get(1).contains("By  Robert Mills"));

        tapRow(list, "Sports day highlights");
        ViewResourceDetailActivity video = start(ViewResourceDetailActivity.class,
                next(resources, ViewResourceDetailActivity.class));
        assertTrue(shows(video, "Sports day highlights"));
        beside(video, R.id.txt_home_msg, "Message", R.id.txt_stud_home_deatil);
        TextView download = video.findViewById(R.id.txt_show_attchment);
        assertEquals("Download", download.getText().toString());
        // Storage permissions are granted before the download tap, because that tap needs them
        // before it can save the file.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(download);
        TextView open = video.findViewById(R.id.txt_pdfdownload);
        // The Download label is replaced by Show attachment once the file is saved, so the wait
        // requires both changes.
        waitUntil(() -> open.isShown() && !download.isShown());
        File copy = new File(Environment.getExternalStorageDirectory(), "Ediniv/Ediniv attachment/sports_day.mp4");
        // The saved copy must be exactly as long as the stub server's file.
        assertEquals(new File("stubs/server/files/sports_day.mp4").length(), copy.length());
        assertEquals("Show attachment", open.getText().toString());
        tap(open);
        Intent view = Shadows.shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        // The view intent carries a URI from the app's provider, with a video MIME type, rather
        // than a raw file path.
        assertEquals("com.minofen.provider", view.getData().getAuthority());

        tapRow(list, "Picture words chart");
        ViewResourceDetailActivity image = start(ViewResourceDetailActivity.class,
                next(resources, ViewResourceDetailActivity.class));
        assertTrue(shows(image, "Picture words chart"));
        tap(image.findViewById(R.id.txt_showimg));
        Intent picture = next(image, ViewResourceImageAttchmentActivity.class);
        // The image screen receives the full URL in the "picture" extra, built from the stub
        // server's host and the file's path.
        assertEquals(SERVER.host() + "files/sports1.png", picture.getStringExtra("picture"));
        start(ViewResourceImageAttchmentActivity.class, picture);
    }

    @Test
    public void anEmptyListAnsweredFalseShowsTheNoDataNotice() {
        // The second account's remarks and resources come back empty, which is the case that shows
        // each screen's no-data notice.
        StudentsModuleListActivity sam = dashboard("sam@school.test");
        StudentListReamrksActivity remarks = start(StudentListReamrksActivity.class,
                tile(sam, "Remarks", StudentListReamrksActivity.class));
        // The notice becomes visible only after the empty reply arrives, so the test waits for it
        // rather than checking immediately.
        waitUntil(() -> remarks.findViewById(R.id.txt_merits_Alret).isShown());
        assertEquals(0, ((ListView) remarks.findViewById(R.id.lst_stu_reamrk)).getAdapter().getCount());

        StudentListResourceActivity resources = start(StudentListResourceActivity.class,
                tile(sam, "Resource", StudentListResourceActivity.class));
        waitUntil(() -> resources.findViewById(R.id.txt_Res_Alret).isShown());
        assertEquals(0, ((ListView) resources.findViewById(R.id.lst_st_resource)).getAdapter().getCount());
    }

    /** Opens the remarks filter and taps the row that shows the label. */
    private static void filter(StudentListReamrksActivity remarks, int row, String label) {
        // Opens a new filter dialog each time, so the latest dialog is the one just opened.
        tapMenu(remarks, "Filter");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.findViewById(row), label));
        tap(dialog.findViewById(row));
        // A choice must close the dialog, so a dialog that stays open fails here.
        assertFalse(dialog.isShowing());
    }

    /** Each row laid out on screen as the texts of its row's TextViews, joined by spaces. */
    private static List<String> rows(ListView list) {
        // Idles the main looper so the list has laid out its rows before they are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder b = new StringBuilder();
            texts(list.getChildAt(i), b);
            // Trimming removes only the trailing space left by the last TextView.
            rows.add(b.toString().trim());
        }
        return rows;
    }

    private static void texts(View v, StringBuilder b) {
        // Only the view's own visibility is checked. A visible TextView inside a hidden parent
        // still adds its text, because the recursion below enters every ViewGroup.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            b.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The totals row: working, present and absent days, and the percentage. */
    private static List<String> totals(StudentListAttendeanceActivity a) {
        ListView list = a.findViewById(R.id.lst_cal_data);
        List<String> values = new ArrayList<>();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Returns an empty list unless exactly one row is laid out. A string wait on the totals
        // therefore keeps waiting while the row is missing or still loading.
        if (list.getChildCount() == 1) {
            View row = list.getChildAt(0);
            for (int id : new int[]{R.id.txt_aten_totalworkday, R.id.txt_aten_totalpresentday,
                    R.id.txt_aten_totalabsentday, R.id.txt_aten_avergday}) {
                values.add(((TextView) row.findViewById(id)).getText().toString());
            }
        }
        return values;
    }
}
