/*
 * End-to-end Robolectric tests for the teacher-side modules: leave, timetable, polls, results,
 * fees and chat. Every test signs in as the teacher through teacherDashboard, opens a module from
 * the dashboard grid, and walks its screens by tapping views and starting each intent the previous
 * screen fired. It then checks the rows read back from SERVER and, in most tests, signs in as a
 * student to confirm the change is visible there. The private helpers at the bottom locate
 * dashboard tiles, dialogs, pickers, fragments and list rows. Row lookups only search children
 * that are currently laid out, so several callers scroll or wait before using them.
 */
package com.minofen;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.minofen.activity.StudentListFeesHistoryActivity;
import com.minofen.activity.StudentListOfTimetableActivity;
import com.minofen.activity.StudentPollListActivity;
import com.minofen.activity.StudentTabLeaveRequestActivity;
import com.minofen.activity.StudentTeacherChatListActivity;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.activity.TeacherAddFeesPendingCommentActivity;
import com.minofen.activity.TeacherAddFeesSelectStudentActivity;
import com.minofen.activity.TeacherAddPollActivity;
import com.minofen.activity.TeacherAddResultActivity;
import com.minofen.activity.TeacherAddTimetableActivity;
import com.minofen.activity.TeacherCahtStudentNameListActivity;
import com.minofen.activity.TeacherClassListForComplainActivity;
import com.minofen.activity.TeacherFeesStatusTabActivity;
import com.minofen.activity.TeacherLeaveAnswerActivity;
import com.minofen.activity.TeacherListResultActivity;
import com.minofen.activity.TeacherListTimetableActivity;
import com.minofen.activity.TeacherModuleListActivity;
import com.minofen.activity.TeacherPollListActivity;
import com.minofen.activity.TeacherPollModuleActivity;
import com.minofen.activity.TeacherTabFeesModuleActivity;
import com.minofen.activity.TeacherTabLeaveListActivity;
import com.minofen.activity.TeacherViewResultActivity;
import com.minofen.activity.TeacherforStudentChatHistoryListActivity;
import com.minofen.activity.TecherChatforAllStudnetListActivity;
import com.minofen.activity.ViewPollDetailsStudentActivity;
import com.minofen.activity.ViewPollDetailsTeacherActivity;
import com.minofen.fragment.TeacherCreateFeesFragment;
import com.minofen.fragment.TeacherFeesHistoryListOnlyFragment;
import com.minofen.fragment.TeacherFeesPendingOnlyFragment;
import com.minofen.fragment.TeacherFeesReceivedOnlyFragment;
import com.minofen.fragment.TeacherListApproveLeaveOnly;
import com.minofen.fragment.TeacherListPendingLeaveOnly;
import com.minofen.helper.MyDbSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Uses SERVER, waitUntil, start, login, next, shows and the view-tapping helpers from JobTest
 * without qualification, so tests here can only be written against the state and setup that
 * JobTest provides.
 */
public class TeacherModulesTest extends JobTest {

    /**
     * Lucy's pending leave is approved. The list screen must then reflect the approval after it
     * comes back to the front. A remove dialog opened before a refresh must still act on its own
     * row, and the student must finally see "Approved".
     */
    @Test
    public void teacherApprovesPendingLeaveAndStudentSeesIt() {
        TeacherModuleListActivity dash = teacherDashboard();
        // Built with a controller rather than start so the test can drive pause, stop and restart
        // by hand later, mimicking the list being covered by the answer screen.
        ActivityController<TeacherTabLeaveListActivity> screen = Robolectric.buildActivity(TeacherTabLeaveListActivity.class,
                tap(dash, "Students' leave", TeacherTabLeaveListActivity.class)).setup();
        TeacherTabLeaveListActivity tabs = screen.get();
        ListView pending = fragmentView(tabs, TeacherListPendingLeaveOnly.class).findViewById(R.id.lst_leave_adminside);
        waitUntil(() -> rowIndex(pending, "Lucy Hale") >= 0);
        beside(tabs, R.id.txt_stu_rollno, "Roll number", R.id.txt_stu_id);
        tapRow(pending, "Lucy Hale");
        TeacherLeaveAnswerActivity answer = start(TeacherLeaveAnswerActivity.class, next(tabs, TeacherLeaveAnswerActivity.class));
        // Stopping the list while the answer screen is in front mirrors what Android does to a
        // covered activity, so the restart below runs the list's real resume path.
        screen.pause().stop();
        assertTrue(shows(answer, "Cousin's wedding"));
        beside(answer, R.id.txt_msg, "Message", R.id.txt_adminl_msg);
        tap(answer.findViewById(R.id.txt_adminl_approve));
        // The approve tap only opens a confirmation dialog, and the request goes out once its
        // positive button is pressed.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive));
        // Leave 2 is the one Lucy's row leads to, which is why its is_approved flag is polled
        // here.
        waitUntil(() -> "1".equals(SERVER.find("leaves", "leave_id", "2").get("is_approved").getAsString()));
        waitUntil(answer::isFinishing);
        assertFalse(sorryShown(answer));

        // Restart and resume after the answer screen finished. The pager is expected on index 1,
        // the approved tab, and both lists must have reloaded.
        screen.restart().start().resume();
        assertEquals(1, tabs.<ViewPager>findViewById(R.id.pager_te_leave).getCurrentItem());
        View approved = fragmentView(tabs, TeacherListApproveLeaveOnly.class);
        waitUntil(() -> shows(approved, "Lucy Hale"));
        // pending is the same ListView captured before approval, so this waits for that list to
        // drop the row after reloading.
        waitUntil(() -> rowIndex(pending, "Lucy Hale") < 0);

        // The list refreshes while the remove question is open: the leave chosen is the one removed.
        settle();
        tapTab(tabs, R.id.tab_te_leave, 1);
        longTap(row((ListView) approved.findViewById(R.id.lst_leave_adminside), "Tom Baker"));
        // Held before the restart so the tap below reaches the dialog opened for Tom's row, even
        // though the list underneath has reloaded meanwhile.
        Dialog remove = ShadowDialog.getLatestDialog();
        screen.pause().stop();
        screen.restart().start().resume();
        settle();
        tap(remove.findViewById(R.id.txt_positive));
        settle();
        // Tom's leave (id 1) must be gone while Lucy's (id 2) survives. A removal keyed to a list
        // position after the reload would hit the wrong row.
        assertNull(SERVER.find("leaves", "leave_id", "1"));
        assertTrue(SERVER.find("leaves", "leave_id", "2") != null);

        // Signing in as Lucy gives a student dashboard, so the leave status is checked from the
        // student's side of the same SERVER data.
        StudentsModuleListActivity student = signIn("lucy@school.test", StudentsModuleListActivity.class);
        StudentTabLeaveRequestActivity leave = start(StudentTabLeaveRequestActivity.class,
                tap(student, "Leave Request", StudentTabLeaveRequestActivity.class));
        waitUntil(() -> shows(leave, "Cousin's wedding"));
        assertTrue(shows(leave, "Approved"));
    }

    /**
     * A Thursday period is added from the list screen. The test checks the stored fields, that the
     * list only shows it on Thursday, and that the student timetable shows it.
     */
    @Test
    public void teacherAddsTimetablePeriodAndStudentSeesIt() {
        TeacherModuleListActivity dash = teacherDashboard();
        TeacherListTimetableActivity list = start(TeacherListTimetableActivity.class,
                tap(dash, "Timetable", TeacherListTimetableActivity.class));
        // TemporalAdjusters.next never returns today, so both dates lie within the next seven
        // days. For example, on a Wednesday, monday is five days away and thursday is tomorrow.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        LocalDate thursday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.THURSDAY));
        // The day is picked before the section and again after it, so the list reloads with both a
        // day and a section set.
        tap(list.findViewById(R.id.txt_day_selection));
        pickDate(monday);
        tap(list.findViewById(R.id.txt_section_selection));
        Dialog sections = dialogShowing(R.id.lst_sectionlist_data, "Section A");
        JobTest.tapRow((ListView) sections.findViewById(R.id.lst_sectionlist_data), "Section A");
        tap(sections.findViewById(R.id.txt_dialog_ok));
        tap(list.findViewById(R.id.txt_day_selection));
        pickDate(monday);
        // "Numbers and addition" is a seeded Monday period, and the next checks expect Tuesday's
        // period only on Tuesday.
        waitUntil(() -> shows(list, "Numbers and addition"));
        // Each day lists its own periods only, and a day without periods none.
        tap(list.findViewById(R.id.txt_day_selection));
        pickDate(monday.plusDays(1));
        waitUntil(() -> shows(list, "Writing practice"));
        assertFalse(shows(list, "Numbers and addition"));
        tap(list.findViewById(R.id.txt_day_selection));
        // monday plus four days is Friday, which is expected to have no periods, and the list is
        // left on Friday for the add step.
        pickDate(monday.plusDays(4));
        settle();
        assertFalse(shows(list, "Writing practice"));

        tap(list.findViewById(R.id.btn_monday));
        Intent addIntent = next(list, TeacherAddTimetableActivity.class);
        TeacherAddTimetableActivity add = start(TeacherAddTimetableActivity.class, addIntent);
        // The nanoTime suffix keeps the description unique, so SERVER.find matches only the row
        // this run creates.
        String desc = "Fractions quiz " + System.nanoTime();
        pickSectionAndSubject(add);
        tap(add.findViewById(R.id.txt_day_selection));
        pickDate(thursday);
        tap(add.findViewById(R.id.edt_start_time));
        // Times are given on the 24-hour clock; 13:30 and 14:15 are expected back as "01:30 PM"
        // and "02:15 PM" in the stored row.
        pickTime(13, 30);
        tap(add.findViewById(R.id.edt_end_time));
        pickTime(14, 15);
        ((EditText) add.findViewById(R.id.edt_desc)).setText(desc);
        tap(add.findViewById(R.id.btn_teacher_add));

        waitUntil(add::isFinishing);
        JsonObject row = SERVER.find("timetable", "description", desc);
        assertEquals("Thursday", row.get("dayname").getAsString());
        assertEquals("01:30 PM", row.get("satarttime").getAsString());
        assertEquals("02:15 PM", row.get("endtime").getAsString());
        // Section A, picked in pickSectionAndSubject, is stored as section id "1".
        assertEquals("1", row.get("section_id").getAsString());
        assertEquals("Mathematics", row.get("subject_name").getAsString());
        // Back on Friday's list, Thursday's period is not put in; Thursday's list shows it.
        Shadows.shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, Shadows.shadowOf(add).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The list still shows Friday, so the new Thursday period must not be added to it.
        assertFalse(shows(list, desc));
        tap(list.findViewById(R.id.txt_day_selection));
        pickDate(thursday);
        waitUntil(() -> shows(list, desc));
        assertTrue(shows(list, "01:30 PM"));

        // Tom signs in to check the same Thursday period on the student timetable.
        StudentsModuleListActivity student = signIn("tom@school.test", StudentsModuleListActivity.class);
        StudentListOfTimetableActivity week = start(StudentListOfTimetableActivity.class,
                tap(student, "Timetable", StudentListOfTimetableActivity.class));
        tap(week.findViewById(R.id.txt_day_selection));
        pickDate(thursday);
        waitUntil(() -> shows(week, desc));
        assertTrue(shows(week, "01:30 PM"));
    }

    /**
     * Saving is refused twice: once with no day, and once with a blank description. In both cases
     * the offending field turns the bg_apsent_leave colour and nothing is stored.
     */
    @Test
    public void timetablePeriodWithoutDayOrDescriptionIsRefused() {
        TeacherModuleListActivity dash = teacherDashboard();
        TeacherListTimetableActivity list = start(TeacherListTimetableActivity.class,
                tap(dash, "Timetable", TeacherListTimetableActivity.class));
        tap(list.findViewById(R.id.btn_monday));
        TeacherAddTimetableActivity add = start(TeacherAddTimetableActivity.class, next(list, TeacherAddTimetableActivity.class));
        // The table size is recorded first so the final check proves that no refused attempt
        // inserted a row.
        int before = SERVER.table("timetable").size();
        pickSectionAndSubject(add);
        ((EditText) add.findViewById(R.id.edt_desc)).setText("No day given");
        TextView dayLabel = add.findViewById(R.id.txt_day_selection);
        // With no day chosen, the day label's text colour is what signals the refusal.
        tap(add.findViewById(R.id.btn_teacher_add));
        assertEquals(add.getResources().getColor(R.color.bg_apsent_leave), dayLabel.getCurrentTextColor());

        tap(add.findViewById(R.id.txt_day_selection));
        pickDate(LocalDate.now().plusDays(1));
        ((EditText) add.findViewById(R.id.edt_desc)).setText("  ");
        tap(add.findViewById(R.id.btn_teacher_add));
        assertEquals(add.getResources().getColor(R.color.bg_apsent_leave),
                ((EditText) add.findViewById(R.id.edt_desc)).getCurrentHintTextColor());

        // Pending main-thread work is run first so a late finish or upload would surface before
        // the assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(add.isFinishing());
        assertEquals(before, SERVER.table("timetable").size());
    }

    /**
     * A teacher creates a three-option poll and Lucy votes for "Sack race". The teacher, signed in
     * again, sees one vote for it and none for "Relay".
     */
    @Test
    public void teacherAddsPollStudentVotesAndTeacherSeesTheResult() {
        TeacherModuleListActivity dash = teacherDashboard();
        TeacherPollModuleActivity polls = start(TeacherPollModuleActivity.class, tap(dash, "Polls", TeacherPollModuleActivity.class));
        tap(polls.findViewById(R.id.relative_createpoll));
        TeacherAddPollActivity add = start(TeacherAddPollActivity.class, next(polls, TeacherAddPollActivity.class));
        // A unique title lets both the teacher and student lists be matched without hitting older
        // polls.
        String title = "Sports day race " + System.nanoTime();
        fillPoll(add, title, "Relay", "Sack race", "Tug of war");
        tap(add.findViewById(R.id.txtAddpoll));
        // After a successful add, the add screen opens the poll list itself.
        TeacherPollListActivity list = start(TeacherPollListActivity.class, next(add, TeacherPollListActivity.class));
        waitUntil(() -> shows(list, title));
        // The poll id is needed to count this poll's rows in poll_votes.
        String pollId = SERVER.find("polls", "poll_title", title).get("poll_id").getAsString();

        StudentsModuleListActivity student = signIn("lucy@school.test", StudentsModuleListActivity.class);
        StudentPollListActivity studentPolls = start(StudentPollListActivity.class, tap(student, "Polls", StudentPollListActivity.class));
        waitUntil(() -> shows(studentPolls, title));
        tapRow((ListView) studentPolls.findViewById(R.id.lst_poll), title);
        ViewPollDetailsStudentActivity vote = start(ViewPollDetailsStudentActivity.class,
                next(studentPolls, ViewPollDetailsStudentActivity.class));
        ListView options = vote.findViewById(R.id.lst_poll_result);
        waitUntil(() -> shows(options, "Sack race"));
        // Tapping the radio button inside the "Sack race" row casts the vote, and exactly one
        // poll_votes row must result.
        tap(rowOf(options, "Sack race").findViewById(R.id.rdbOptOne));
        waitUntil(() -> SERVER.where("poll_votes", "poll_id", pollId).size() == 1);

        TeacherModuleListActivity again = signIn("robert@school.test", TeacherModuleListActivity.class);
        TeacherPollModuleActivity polls2 = start(TeacherPollModuleActivity.class, tap(again, "Polls", TeacherPollModuleActivity.class));
        // relative_poll opens the existing polls, whereas relative_createpoll above opened the add
        // screen.
        tap(polls2.findViewById(R.id.relative_poll));
        TeacherPollListActivity list2 = start(TeacherPollListActivity.class, next(polls2, TeacherPollListActivity.class));
        waitUntil(() -> shows(list2, title));
        tapRow((ListView) list2.findViewById(R.id.lst_poll), title);
        ViewPollDetailsTeacherActivity result = start(ViewPollDetailsTeacherActivity.class,
                next(list2, ViewPollDetailsTeacherActivity.class));
        // The counts are read in the rows laid out under the chart.
        ListView votes = result.findViewById(R.id.lst_poll_result);
        waitUntil(() -> shows(votes, "Tug of war"));
        // The counts use the wording "1 vote" and "0 vote". rowHas matches substrings, so the
        // check reads each option's own row.
        assertTrue(shows(rowOf(votes, "Sack race"), "1 vote"));
        assertTrue(shows(rowOf(votes, "Relay"), "0 vote"));
    }

    /**
     * An empty middle option must block the poll: its hint turns the bg_apsent_leave colour, no
     * screen opens and the polls table keeps its size.
     */
    @Test
    public void pollWithAnEmptyOptionIsNotSent() {
        TeacherModuleListActivity dash = teacherDashboard();
        TeacherPollModuleActivity polls = start(TeacherPollModuleActivity.class, tap(dash, "Polls", TeacherPollModuleActivity.class));
        tap(polls.findViewById(R.id.relative_createpoll));
        TeacherAddPollActivity add = start(TeacherAddPollActivity.class, next(polls, TeacherAddPollActivity.class));
        int before = SERVER.table("polls").size();
        fillPoll(add, "Half-filled poll", "Yes", "", "Maybe");
        tap(add.findViewById(R.id.txtAddpoll));
        // Pending posts are run so a deferred upload or navigation would show before the
        // assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        EditText second = add.findViewById(R.id.edtOptTwo);
        assertEquals(add.getResources().getColor(R.color.bg_apsent_leave), second.getCurrentHintTextColor());
        assertNull(Shadows.shadowOf(add).peekNextStartedActivity());
        assertEquals(before, SERVER.table("polls").size());
    }

    /**
     * A result is saved, its row appears in the list once the add screen's result is delivered,
     * and tapping that row shows the entered standard and class.
     */
    @Test
    public void teacherAddsResultAndViewsIt() {
        TeacherModuleListActivity dash = teacherDashboard();
        TeacherListResultActivity list = start(TeacherListResultActivity.class, tap(dash, "Results", TeacherListResultActivity.class));
        tap(list.findViewById(R.id.txt_result_add));
        Intent addIntent = next(list, TeacherAddResultActivity.class);
        TeacherAddResultActivity add = start(TeacherAddResultActivity.class, addIntent);
        ((EditText) add.findViewById(R.id.edt_result_standerd)).setText("Term 1 examination");
        ((EditText) add.findViewById(R.id.edt_result_class)).setText("Class One A");
        tap(add.findViewById(R.id.btn_result_save));
        // Saving finishes the screen at once, without waiting on the server, so the result can be
        // forwarded to the list straight away.
        assertTrue(add.isFinishing());
        Shadows.shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, Shadows.shadowOf(add).getResultIntent());
        waitUntil(() -> shows(list, "Term 1 examination"));

        ListView rows = list.findViewById(R.id.lst_result_teacher);
        // The row's position is found by its text and turned back into its on-screen view before
        // tapping.
        tap(rowAt(rows, rowShowing(rows, "Term 1 examination")));
        TeacherViewResultActivity view = start(TeacherViewResultActivity.class, next(list, TeacherViewResultActivity.class));
        assertTrue(shows(view, "Term 1 examination"));
        assertTrue(shows(view, "Class One A"));
        beside(view, R.id.txt_result_satander, "Standard", R.id.txt_result_satnedername);
    }

    /**
     * The fee flow covers creating a Section A fee for both students and marking Tom as paid. A
     * comment on Lucy's pending fee must be stored locally without creating a new fee, and Tom
     * must see the fee.
     */
    @Test
    public void teacherCreatesFeeTakesOnePaymentCommentsOnAPendingOneAndStudentSeesIt() {
        TeacherModuleListActivity dash = teacherDashboard();
        TeacherTabFeesModuleActivity fees = start(TeacherTabFeesModuleActivity.class, tap(dash, "Fees", TeacherTabFeesModuleActivity.class));
        View create = fragmentView(fees, TeacherCreateFeesFragment.class);
        tap(create.findViewById(R.id.txt_section_selection));
        pickRow(R.id.lst_sectionlist_data, "Section A");
        String title = "Library fee " + System.nanoTime();
        ((EditText) create.findViewById(R.id.edt_fees_title)).setText(title);
        ((EditText) create.findViewById(R.id.edt_fees_desc)).setText("Books for the term");
        ((EditText) create.findViewById(R.id.edt_fees_amount)).setText("250");
        // A single tap is enough to open the date picker, so pickDate can take the latest dialog
        // directly.
        tap(create.findViewById(R.id.edt_fees_due_date));   // one tap opens the picker
        pickDate(LocalDate.now().plusDays(10));
        tap(create.findViewById(R.id.txt_next));
        TeacherAddFeesSelectStudentActivity pick = start(TeacherAddFeesSelectStudentActivity.class,
                next(fees, TeacherAddFeesSelectStudentActivity.class));
        // Waits for both the student list and the toolbar's save view, since the save is tapped by
        // id right after.
        waitUntil(() -> shows(pick, "Lucy Hale") && pick.findViewById(R.id.txt_save) != null);
        assertEquals(1, TeacherDashboardTest.showing(pick.getWindow().getDecorView(), "Save"));   // the toolbar's
        tap(pick.findViewById(R.id.txt_save));
        waitUntil(pick::isFinishing);
        String feeId = SERVER.find("fees", "fees_title", title).get("fees_id").getAsString();
        // LocalDate.toString gives yyyy-MM-dd, so the due date is expected to be stored in ISO
        // form.
        assertEquals(LocalDate.now().plusDays(10).toString(), SERVER.find("fees", "fees_title", title).get("fees_deu_date").getAsString());
        // Both Section A students, Tom and Lucy, are expected to be attached to the new fee.
        assertEquals(2, SERVER.where("fee_students", "fees_id", feeId).size());

        // Tab 1 is the fee history, which needs its own section choice before it lists the fee.
        tapTab(fees, R.id.tab_fees, 1);
        View history = fragmentView(fees, TeacherFeesHistoryListOnlyFragment.class);
        tap(history.findViewById(R.id.txt_section_selection));
        pickRow(R.id.lst_sectionlist_data, "Section A");
        ListView feeList = history.findViewById(R.id.lst_leave_adminside);
        waitUntil(() -> rowIndex(feeList, title) >= 0);
        tapRow(feeList, title);
        Intent statusIntent = next(fees, TeacherFeesStatusTabActivity.class);
        TeacherFeesStatusTabActivity status = start(TeacherFeesStatusTabActivity.class, statusIntent);
        View pending = fragmentView(status, TeacherFeesPendingOnlyFragment.class);
        waitUntil(() -> shows(pending, "Tom Baker") && shows(pending, "Lucy Hale") && status.findViewById(R.id.txt_save) != null);
        assertEquals(1, TeacherDashboardTest.showing(status.getWindow().getDecorView(), "Save"));   // the toolbar's
        RecyclerView students = pending.findViewById(R.id.lst_student);
        // img_atten in Tom's row marks him as paid. After saving, student 1 (Tom) must have
        // fees_satus "1" while student 2 (Lucy) stays "0".
        tap(rowOf(students, "Tom Baker").findViewById(R.id.img_atten));
        tap(status.findViewById(R.id.txt_save));
        waitUntil(() -> "1".equals(feeStatus(feeId, "1")));
        assertEquals("0", feeStatus(feeId, "2"));

        // Counted before commenting so the comment can be shown not to add a fee.
        int feeCount = SERVER.table("fees").size();
        tap(rowOf(students, "Lucy Hale"));
        TeacherAddFeesPendingCommentActivity comment = start(TeacherAddFeesPendingCommentActivity.class,
                next(status, TeacherAddFeesPendingCommentActivity.class));
        assertTrue(shows(comment, title));
        ((EditText) comment.findViewById(R.id.edt_msg)).setText("Reminder sent to parents");
        tapWord(comment, "Save");
        // The comment is checked in the local teacher_fees_history table through MyDbSource, not
        // on SERVER.
        waitUntil(() -> MyDbSource.getQueryResult("SELECT * FROM teacher_fees_history WHERE fees_id = '" + feeId + "'").getCount() == 1);
        assertEquals(feeCount, SERVER.table("fees").size());

        // A fresh status screen from the same intent reloads the received tab, which must list Tom
        // only.
        View received = fragmentView(start(TeacherFeesStatusTabActivity.class, statusIntent), TeacherFeesReceivedOnlyFragment.class);
        waitUntil(() -> shows(received, "Tom Baker"));
        assertFalse(shows(received, "Lucy Hale"));

        StudentsModuleListActivity tom = signIn("tom@school.test", StudentsModuleListActivity.class);
        StudentListFeesHistoryActivity tomFees = start(StudentListFeesHistoryActivity.class, tap(tom, "Fees", StudentListFeesHistoryActivity.class));
        waitUntil(() -> shows(tomFees, title));
    }

    /**
     * The teacher opens Tom's existing chat, then starts one with Lucy from the all-users list.
     * Lucy's chat list must show the message.
     */
    @Test
    public void teacherReadsAStudentsMessageAndStartsAChatTheStudentSees() {
        TeacherModuleListActivity dash = teacherDashboard();
        TeacherClassListForComplainActivity classes = start(TeacherClassListForComplainActivity.class,
                tap(dash, "Chat", TeacherClassListForComplainActivity.class));
        ListView classList = classes.findViewById(R.id.recy_classlist);
        waitUntil(() -> rowIndex(classList, "Class One") >= 0);
        tapRow(classList, "Class One");
        TeacherCahtStudentNameListActivity chats = start(TeacherCahtStudentNameListActivity.class,
                next(classes, TeacherCahtStudentNameListActivity.class));
        waitUntil(() -> shows(chats, "Tom Baker"));
        tapRow(chats.findViewById(R.id.lst_st_name), "Tom Baker");
        TeacherforStudentChatHistoryListActivity withTom = start(TeacherforStudentChatHistoryListActivity.class,
                next(chats, TeacherforStudentChatHistoryListActivity.class));
        waitUntil(() -> shows(withTom, "I missed the maths class today"));

        // tapWord is called on the student-name screen, which is still current once Tom's chat is
        // closed, and it opens the all-users list.
        tapWord(chats, "All users");
        TecherChatforAllStudnetListActivity everyone = start(TecherChatforAllStudnetListActivity.class,
                next(chats, TecherChatforAllStudnetListActivity.class));
        tap(everyone.findViewById(R.id.txt_section_selection));
        pickRow(R.id.lst_sectionlist_data, "Section A");
        waitUntil(() -> shows(everyone, "Lucy Hale"));
        tapRow(everyone.findViewById(R.id.lst_st_name), "Lucy Hale");
        TeacherforStudentChatHistoryListActivity withLucy = start(TeacherforStudentChatHistoryListActivity.class,
                next(everyone, TeacherforStudentChatHistoryListActivity.class));
        String text = "Please bring your drawing book " + System.nanoTime();
        EditText field = withLucy.findViewById(R.id.msg);
        field.setText(text);
        tapWord(withLucy, "Send");
        // A sent message clears the field and appears in the history, and both must hold before
        // SERVER is read.
        waitUntil(() -> field.length() == 0 && shows(withLucy, text));
        JsonObject sent = SERVER.find("chats", "message", text);
        // The stored sender "1" is the signed-in teacher and the receiver "2" is Lucy.
        assertEquals("1", sent.get("message_from").getAsString());
        assertEquals("2", sent.get("message_to").getAsString());

        StudentsModuleListActivity lucy = signIn("lucy@school.test", StudentsModuleListActivity.class);
        StudentTeacherChatListActivity lucyChats = start(StudentTeacherChatListActivity.class,
                tap(lucy, "Chat", StudentTeacherChatListActivity.class));
        waitUntil(() -> shows(lucyChats, text));
    }

    // --- helpers ---

    private static TeacherModuleListActivity teacherDashboard() {
        // Every test starts here, signed in as the teacher with the shared password.
        return start(TeacherModuleListActivity.class, login("robert@school.test", "pass123", TeacherModuleListActivity.class));
    }

    /**
     * The dashboard class tells login which screen to expect, so the same helper signs in students
     * and teachers.
     */
    private static <T extends Activity> T signIn(String email, Class<T> dashboard) {
        return start(dashboard, login(email, "pass123", dashboard));
    }

    /**
     * Only fills the fields; the caller taps txtAddpoll, so tests can leave an option empty before
     * submitting.
     */
    private static void fillPoll(TeacherAddPollActivity add, String title, String one, String two, String three) {
        ((EditText) add.findViewById(R.id.edtpollTitale)).setText(title);
        ((EditText) add.findViewById(R.id.edtOptOne)).setText(one);
        ((EditText) add.findViewById(R.id.edtOptTwo)).setText(two);
        ((EditText) add.findViewById(R.id.edtOptThree)).setText(three);
    }

    /** Scrolls to the dashboard tile with the name, taps it and returns the intent it started. */
    private static Intent tap(Activity dashboard, String name, Class<? extends Activity> expected) {
        // The tile is matched by its adapter item's name rather than its view, and setSelection
        // brings it into the grid's laid-out rows before tapRow looks for it.
        GridView grid = dashboard.findViewById(R.id.grid_menu_module);
        for (int pos = 0; pos < grid.getAdapter().getCount(); pos++) {
            if (name.equals(nameOf(grid.getAdapter().getItem(pos)))) {
                grid.setSelection(pos);
                tapRow(grid, name);
                return next(dashboard, expected);
            }
        }
        // No tile with that name in the adapter fails the test instead of returning null.
        throw new AssertionError("no tile " + name);
    }

    /**
     * Reads getName by reflection, so any adapter item type with a public getName works. A missing
     * method or failed call fails the test.
     */
    private static String nameOf(Object item) {
        try {
            Method m = item.getClass().getMethod("getName");
            return (String) m.invoke(item);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Picks Section A and Mathematics in the add-timetable screen's dialogs. */
    private static void pickSectionAndSubject(TeacherAddTimetableActivity add) {
        tap(add.findViewById(R.id.txt_section_selection));
        pickRow(R.id.lst_sectionlist_data, "Section A");
        tap(add.findViewById(R.id.txt_subject_selection));
        pickRow(R.id.lst_subjectlist_data, "Mathematics");
    }

    /** Waits for the dialog holding the list and taps the row showing the text; the dialog closes. */
    private static void pickRow(int listId, String text) {
        // The list's own dialog is used, and the wait for it to close keeps the next step from
        // finding it as the latest dialog.
        Dialog d = dialogShowing(listId, text);
        JobTest.tapRow((ListView) d.findViewById(listId), text);
        waitUntil(() -> !d.isShowing());
    }

    /** The dialog on top, once it shows the list with a row laid out that shows the text. */
    private static Dialog dialogShowing(int listId, String text) {
        // Checks for null at each step because the latest dialog may not exist yet or may be a
        // different dialog without this list.
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            ListView l = d == null ? null : d.findViewById(listId);
            return l != null && d.isShowing() && shows(l, text);
        });
        // Read again after the wait, when the condition held for this dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static void pickDate(LocalDate day) {
        // The cast assumes the tap just before opened a date picker; any other latest dialog fails
        // with a ClassCastException.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so a March date (monthValue 3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void pickTime(int hour, int minute) {
        // updateTime takes the 24-hour hour, so 13 means 1 PM.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The position of the first list row whose view shows the text. */
    private static int rowShowing(AdapterView<?> list, String text) {
        // Unlike rowIndex, a missing row fails the test instead of yielding -1.
        int row = rowIndex(list, text);
        if (row < 0) {
            throw new AssertionError("no row shows " + text);
        }
        return row;
    }

    /** The position of the first row laid out on screen that shows the text, or -1. */
    private static int rowIndex(AdapterView<?> list, String text) {
        // Idling first lets pending adapter updates lay out before the children are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                // Child index is offset by the first visible position: first visible 4 and child 2
                // give position 6.
                return list.getFirstVisiblePosition() + i;
            }
        }
        return -1;
    }

    /** The row laid out on screen at that position. */
    private static View rowAt(AdapterView<?> list, int position) {
        // The inverse of rowIndex: position 6 with first visible 4 is child 2. A row off screen
        // gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The view of the activity's fragment of that type, once its pager has made it. */
    private static View fragmentView(AppCompatActivity activity, Class<? extends Fragment> type) {
        // A one-slot array lets the lambda hand the fragment out, since captured locals must be
        // effectively final.
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Keeps scanning, so when several fragments of the type have views, the last one
                // listed is used.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    /** The shown row of the list that shows the text. */
    private static View rowOf(android.view.ViewGroup list, String text) {
        // Does not wait or idle, so callers first wait until the row text shows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rowHas(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the recycler row laid out on screen that shows the text. */
    private static void tapRow(RecyclerView list, String text) {
        // Waits until some laid-out row shows the text, then taps the row that rowOf finds for it.
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return true;
                }
            }
            return false;
        });
        tap(rowOf(list, text));
    }

    /** Whether a dialog showing the "sorry, try again" message is up. */
    private static boolean sorryShown(Activity a) {
        // Compared against the resource text, so the check follows the app's own wording.
        String sorry = a.getString(R.string.str_sorry_try_again);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only showing dialogs with a window are searched, so dismissed dialogs from earlier
            // steps do not count.
            if (d.isShowing() && d.getWindow() != null && shows(d.getWindow().getDecorView(), sorry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the student is not attached to the fee, which never equals "1" in the wait
     * above.
     */
    private static String feeStatus(String feeId, String studentId) {
        for (JsonObject row : SERVER.where("fee_students", "fees_id", feeId)) {
            if (studentId.equals(row.get("student_id").getAsString())) {
                return row.get("fees_satus").getAsString();
            }
        }
        return null;
    }

    private static boolean rowHas(View v, String text) {
        // Matching is by substring, so "Tom" would match a row showing "Tom Baker".
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        // Descends depth-first through nested groups, so text deep inside a row's layout still
        // counts.
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (rowHas(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
