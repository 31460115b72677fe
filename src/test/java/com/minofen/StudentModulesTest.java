/*
 * Runs the student-side screens of the app end to end under Robolectric: leave requests, the
 * weekday timetable, polls, online tests, fees and the card form, and teacher chat. Each test
 * first enters its module through tile(), which logs student 1 in and taps the matching dashboard
 * tile. It then drives the screens and checks both what they show and the rows held by the shared
 * SERVER fixture. Screens are started by hand from the intents earlier screens queued, so each
 * step opens only the activity it needs. The private helpers at the end find rows on screen, pick
 * dates and leave types, and read vote, result and track rows for one student.
 */
package com.minofen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.minofen.activity.SchoolOnlineTestActivity;
import com.minofen.activity.StudentChatforAllTeacherListActivity;
import com.minofen.activity.StudentFeesDetailActivity;
import com.minofen.activity.StudentFeesHistoryViewActivity;
import com.minofen.activity.StudentFeesPaymentActivity;
import com.minofen.activity.StudentFeesPaymentTransferActivity;
import com.minofen.activity.StudentListFeesHistoryActivity;
import com.minofen.activity.StudentListOfTestActivity;
import com.minofen.activity.StudentListOfTestHistoryActivity;
import com.minofen.activity.StudentListOfTimetableActivity;
import com.minofen.activity.StudentPollListActivity;
import com.minofen.activity.StudentTabLeaveRequestActivity;
import com.minofen.activity.StudentTeacherChatListActivity;
import com.minofen.activity.StudentTestHistoryExamwiseActivity;
import com.minofen.activity.StudentTestStartActivity;
import com.minofen.activity.StudentViewTestDetailActivity;
import com.minofen.activity.StudentforTeacherChatHistoryListActivity;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.activity.ViewPollDetailsStudentActivity;
import com.minofen.activity.ViewTimetableDetailActivity;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentListModuleObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StudentModulesTest extends JobTest {

    @Test
    public void leaveListApplyAndDelete() {
        Intent i = tile("Leave Request", StudentTabLeaveRequestActivity.class);
        StudentTabLeaveRequestActivity leave = start(StudentTabLeaveRequestActivity.class, i);
        ListView list = leave.findViewById(R.id.lst_leave_apply);
        // A result of 0 means the new row sits at adapter position 0, so the row(list, 0) check
        // that follows reads that same leave.
        waitUntil(() -> rowShowing(list, "Fever") == 0);
        assertTrue(shows(row(list, 0), "Approved"));
        beside(leave, R.id.txtststus, "Status", R.id.txtstaus_value);

        // Refused by the server (the student is no longer on its roll), the request is not listed.
        JsonObject tom = SERVER.find("students", "student_id", "1");
        // The student row is taken off the server just before applying and is put back only after
        // the refusal has been checked. Moving the add above the tap would let the request through
        // and break the refusal case.
        SERVER.table("students").remove(tom);
        // Tab index 1 is the apply form; index 0 holds the list read above.
        tapTab(leave, R.id.tabs, 1);
        tap(leave.findViewById(R.id.txt_leavetype_selection));
        pickLeaveType("Casual Leave");
        ((EditText) leave.findViewById(R.id.edt_leave_subject)).setText("Dentist visit");
        tap(leave.findViewById(R.id.btn_leave_apply));
        // The sorry message is read from whichever dialog is on top, so the wait holds only once
        // the refusal dialog, and not an earlier one, is the latest.
        waitUntil(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), leave.getString(R.string.str_sorry_try_again)));
        tap(word(ShadowDialog.getLatestDialog().getWindow().getDecorView(), leave.getString(R.string.str_ok)));
        // -1 means no row on screen carries the subject, so the refused request was not added
        // locally either.
        assertEquals(-1, rowShowing(list, "Dentist visit"));
        SERVER.table("students").add(tom);

        // The form tab is picked again after the refusal dialog, before the second try is filled
        // in.
        tapTab(leave, R.id.tabs, 1);
        beside(leave, R.id.txtdateto, "to", R.id.edt_leave_enddate);
        tapWord(leave, "Start date");
        // Tapping the start date label must open a dialog; it is dismissed without picking, so the
        // date stays as the screen set it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(leave.findViewById(R.id.txt_leavetype_selection));
        pickLeaveType("Casual Leave");
        ((EditText) leave.findViewById(R.id.edt_leave_subject)).setText("Dentist visit");
        tap(leave.findViewById(R.id.btn_leave_apply));
        // Success is judged on the server table first, then on the list, because the row only
        // appears once the server has stored it.
        waitUntil(() -> !myRows("leaves", "leave_comments", "Dentist visit").isEmpty());
        JsonObject stored = myRows("leaves", "leave_comments", "Dentist visit").get(0);
        // The type id and student id are checked as stored, which ties the picked "Casual Leave"
        // and the logged-in student to the saved row.
        assertEquals("2", stored.get("leave_type_id").getAsString());
        assertEquals("1", stored.get("student_id").getAsString());
        waitUntil(() -> rowShowing(list, "Dentist visit") == 0);
        assertTrue(shows(row(list, 0), "Pending"));

        // Opened again, the list holds the request under its server id; a long press deletes it.
        StudentTabLeaveRequestActivity again = start(StudentTabLeaveRequestActivity.class, i);
        ListView list2 = again.findViewById(R.id.lst_leave_apply);
        waitUntil(() -> rowShowing(list2, "Dentist visit") >= 0);
        // The long press opens a confirm dialog, and its positive view performs the delete.
        // Removal is checked on the server before the list.
        longTap(row(list2, "Dentist visit"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_positive));
        waitUntil(() -> myRows("leaves", "leave_comments", "Dentist visit").isEmpty());
        assertEquals(-1, rowShowing(list2, "Dentist visit"));
    }

    @Test
    public void leaveWithAnEmptyDateOrReasonIsRefused() {
        StudentTabLeaveRequestActivity leave = start(StudentTabLeaveRequestActivity.class,
                tile("Leave Request", StudentTabLeaveRequestActivity.class));
        // The count taken before any attempt is compared at the end, so none of the three refused
        // tries may add a leave row.
        int before = myRows("leaves", "student_id", "1").size();
        tapTab(leave, R.id.tabs, 1);
        tap(leave.findViewById(R.id.txt_leavetype_selection));
        pickLeaveType("Sick Leave");
        EditText reason = leave.findViewById(R.id.edt_leave_subject);
        EditText from = leave.findViewById(R.id.edt_leave_stardate);
        // The date picker is opened and dismissed without a pick; the field is set by hand below.
        tap(from);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        reason.setText("Flu");
        from.setText("");
        // A blank start date must be refused. The reason text still being there and the tab still
        // at 1 show the form was neither cleared nor left.
        tap(leave.findViewById(R.id.btn_leave_apply));
        assertEquals("Flu", reason.getText().toString());
        assertEquals(1, ((TabLayout) leave.findViewById(R.id.tabs)).getSelectedTabPosition());

        from.setText("01-01-2099");
        // A reason of only spaces counts as empty, so the check must trim it, not just test
        // length.
        reason.setText("   ");
        tap(leave.findViewById(R.id.btn_leave_apply));
        assertEquals("01-01-2099", from.getText().toString());
        assertEquals(1, ((TabLayout) leave.findViewById(R.id.tabs)).getSelectedTabPosition());

        // A start date picked after the end date (today) is refused; the end date turns red.
        tap(from);
        // Five days ahead of today falls after the end date, which the comment above takes to be
        // today, so the range is backwards.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 5);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        reason.setText("Flu");
        tap(leave.findViewById(R.id.btn_leave_apply));
        // The refusal here is shown by the end date's text turning the leave-absent colour, not by
        // a dialog.
        assertEquals(leave.getResources().getColor(R.color.bg_apsent_leave),
                ((EditText) leave.findViewById(R.id.edt_leave_enddate)).getCurrentTextColor());
        assertEquals(1, ((TabLayout) leave.findViewById(R.id.tabs)).getSelectedTabPosition());

        // Any pending work is let run before the final count, so a late insert would still be
        // caught.
        settle();
        assertEquals(before, myRows("leaves", "student_id", "1").size());
    }

    @Test
    public void timetableOfThePickedWeekday() {
        Intent i = tile("Timetable", StudentListOfTimetableActivity.class);
        StudentListOfTimetableActivity tt = start(StudentListOfTimetableActivity.class, i);
        ListView list = tt.findViewById(R.id.lst_monday);
        // pickDay moves forward to the next Monday (today counts), so the list shows Monday's
        // periods whatever day the test runs.
        pickDay(tt, Calendar.MONDAY);
        waitUntil(() -> shows(tt, "Monday") && shows(list, "Reading and phonics"));
        // The picked day reads on the white screen.
        assertTrue(ColorUtils.calculateContrast(((TextView) tt.findViewById(R.id.txt_day_selection)).getCurrentTextColor(), Color.WHITE) >= 4.5);
        // getChildCount counts rows laid out on screen, so this also holds only while both periods
        // fit without scrolling.
        assertEquals(2, list.getChildCount());     // class 1's Monday, not class 2's
        assertFalse(shows(list, "Plants around us"));
        tapRow(list, "Numbers and addition");
        // next() takes the intent the row tap queued, and start() opens the detail screen from it.
        ViewTimetableDetailActivity detail = start(ViewTimetableDetailActivity.class,
                next(tt, ViewTimetableDetailActivity.class));
        assertTrue(shows(detail, "Mathematics"));
        assertTrue(shows(detail, "Robert Mills"));
        beside(detail, R.id.txt_timetable_sub, "Subject", R.id.txt_timetable_subject);

        // Each day lists its own periods only, and a day without periods none.
        pickDay(tt, Calendar.TUESDAY);
        waitUntil(() -> shows(list, "Writing practice"));
        assertFalse(shows(list, "Reading and phonics"));
        pickDay(tt, Calendar.FRIDAY);
        settle();
        // Friday has no periods, so the check is that Tuesday's rows are gone; the list is not
        // required to report a count of zero.
        assertFalse(shows(list, "Writing practice"));
    }

    @Test
    public void pollVoteChangesTheTotals() {
        StudentPollListActivity polls = start(StudentPollListActivity.class, tile("Polls", StudentPollListActivity.class));
        ListView list = polls.findViewById(R.id.lst_poll);
        waitUntil(() -> shows(list, "class picnic"));
        tapRow(list, "class picnic");
        Intent open = next(polls, ViewPollDetailsStudentActivity.class);
        ViewPollDetailsStudentActivity poll = start(ViewPollDetailsStudentActivity.class, open);
        ListView options = poll.findViewById(R.id.lst_poll_result);
        // The poll's three options must all be laid out before child indexes 0 to 2 can be used.
        waitUntil(() -> options.getChildCount() == 3);
        assertTrue(shows(options.getChildAt(1), "0 votes"));   // Science museum
        tap(options.getChildAt(1).findViewById(R.id.rdbOptOne));
        // The vote is looked up by poll 1 and student 1. The stored option value "12" shows the
        // second row's radio was the one sent.
        waitUntil(() -> voteOf("1", "1") != null);
        assertEquals("12", voteOf("1", "1").get("selected_poll_option").getAsString());

        // Reopening from the same intent reloads the totals, which now count this vote on the
        // second option and the earlier one on the first.
        ViewPollDetailsStudentActivity again = start(ViewPollDetailsStudentActivity.class, open);
        ListView options2 = again.findViewById(R.id.lst_poll_result);
        waitUntil(() -> options2.getChildCount() == 3 && shows(options2.getChildAt(1), "1 votes"));
        assertTrue(shows(options2.getChildAt(0), "1 votes"));  // Zoo: Lucy's vote
    }

    @Test
    public void aPollIsVotedOnlyOnce() {
        StudentPollListActivity polls = start(StudentPollListActivity.class, tile("Polls", StudentPollListActivity.class));
        ListView list = polls.findViewById(R.id.lst_poll);
        waitUntil(() -> shows(list, "annual day"));
        tapRow(list, "annual day");
        Intent open = next(polls, ViewPollDetailsStudentActivity.class);
        ViewPollDetailsStudentActivity poll = start(ViewPollDetailsStudentActivity.class, open);
        ListView options = poll.findViewById(R.id.lst_poll_result);
        waitUntil(() -> options.getChildCount() == 3);
        // The first vote, on option row 0, is let settle completely so the second tap meets a poll
        // already voted on.
        tap(options.getChildAt(0).findViewById(R.id.rdbOptOne));
        waitUntil(() -> voteOf("2", "1") != null);
        settle();

        tap(options.getChildAt(1).findViewById(R.id.rdbOptOne));
        // The second tap must show the already-voted alert instead of sending. The count staying
        // at 1 and the option staying "21" show nothing was overwritten.
        assertEquals(poll.getString(R.string.str_you_alredy_voted), messageOf(ShadowAlertDialog.getLatestAlertDialog()));
        settle();
        assertEquals(1, votesOf("2", "1"));
        assertEquals("21", voteOf("2", "1").get("selected_poll_option").getAsString());

        // Opened again, the poll shows the vote and answers a tap the same way.
        ViewPollDetailsStudentActivity again = start(ViewPollDetailsStudentActivity.class, open);
        ListView options2 = again.findViewById(R.id.lst_poll_result);
        waitUntil(() -> options2.getChildCount() == 3);
        View row = options2.getChildAt(2);
        // On reopening, the radio is hidden for a voted poll; tapping the option image must still
        // give the same alert and add no vote.
        assertFalse(row.findViewById(R.id.rdbOptOne).isShown());
        tap(row.findViewById(R.id.imgOpt));
        assertEquals(poll.getString(R.string.str_you_alredy_voted), messageOf(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals(1, votesOf("2", "1"));
    }

    @Test
    public void onlineTestTakenScoredAndReviewed() {
        SchoolOnlineTestActivity home = start(SchoolOnlineTestActivity.class, tile("Online Test", SchoolOnlineTestActivity.class));
        tap(home.findViewById(R.id.txt_start_test));
        StudentListOfTestActivity tests = start(StudentListOfTestActivity.class, next(home, StudentListOfTestActivity.class));
        ListView list = tests.findViewById(R.id.lst_test);
        waitUntil(() -> rowShowing(list, "Maths Quiz") >= 0);
        // The other class's test must be missing from student 1's list.
        assertEquals(-1, rowShowing(list, "Science Quiz"));      // class 2's test
        tapRow(list, "Maths Quiz");
        Intent detailIntent = next(tests, StudentViewTestDetailActivity.class);
        StudentViewTestDetailActivity detail = start(StudentViewTestDetailActivity.class, detailIntent);
        ListView rows = detail.findViewById(R.id.lst_st_test_data);
        waitUntil(() -> rowShowing(rows, "Start Test") >= 0);
        // A test not yet taken shows no answer sheet link on its row.
        assertFalse(row(rows, 0).findViewById(R.id.txt_test_view_anssheet).isShown());   // not taken: no answer sheet
        tap(row(rows, 0).findViewById(R.id.txt_test_status));
        Intent startIntent = next(detail, StudentTestStartActivity.class);

        StudentTestStartActivity run = start(StudentTestStartActivity.class, startIntent);
        assertTrue(shows(run, "2 + 3 = ?"));
        // Three questions are answered right, wrong, right, so 2 correct of 3.
        tap(run.findViewById(R.id.rb_test_opt_two));     // 5: right
        tap(run.findViewById(R.id.txt_test_next));
        assertTrue(shows(run, "7 + 1 = ?"));
        tap(run.findViewById(R.id.rb_test_opt_one));     // 6: wrong
        tap(run.findViewById(R.id.txt_test_next));
        assertTrue(shows(run, "4 + 4 = ?"));
        tap(run.findViewById(R.id.rb_test_opt_one));     // 8: right
        tap(run.findViewById(R.id.txt_test_next));
        // The run screen finishing marks the end of the test, after which the result row is read.
        waitUntil(run::isFinishing);
        JsonObject result = resultOf("1", "1");
        assertEquals("2", result.get("total_correct_ans").getAsString());
        // 2 of 3 is 66.67 percent, and "66" is expected, so the percentage is cut down, not
        // rounded to 67.
        assertEquals("66", result.get("result_percentage").getAsString());
        // Three track rows, one per answer, are awaited separately from the result, since they may
        // arrive after it.
        waitUntil(() -> tracksOf("1", "1") == 3);          // each answer, sent as it was given

        // Robolectric does not pass a finished screen's result back by itself, so the run screen's
        // result intent is handed to the detail screen by hand. This is what makes it refresh the
        // row to 66 %.
        Shadows.shadowOf(detail).receiveResult(startIntent, Activity.RESULT_OK, Shadows.shadowOf(run).getResultIntent());
        waitUntil(() -> shows(row(rows, 0), "66 %"));
        tap(row(rows, 0).findViewById(R.id.txt_test_view_anssheet));
        Intent sheet = next(detail, StudentTestHistoryExamwiseActivity.class);          // opened once the sheet is stored
        settle();
        // After the one sheet intent taken above and a settle, no second start is left queued, so
        // the sheet tap opens the screen only once.
        assertEquals(null, Shadows.shadowOf(detail).peekNextStartedActivity());         // and only once
        StudentTestHistoryExamwiseActivity answers = start(StudentTestHistoryExamwiseActivity.class, sheet);
        ListView q = answers.findViewById(R.id.lst_test_history);
        // The answer sheet adapter holds all three questions, counted from the adapter rather than
        // the rows on screen.
        assertEquals(3, q.getAdapter().getCount());
        assertTrue(rowShowing(q, "7 + 1 = ?") >= 0);

        tap(home.findViewById(R.id.txt_test_history));
        StudentListOfTestHistoryActivity history = start(StudentListOfTestHistoryActivity.class,
                next(home, StudentListOfTestHistoryActivity.class));
        ListView h = history.findViewById(R.id.lst_test_history);
        waitUntil(() -> rowShowing(h, "Maths Quiz") >= 0);
        // The history row found for the quiz must carry the same 66 % score.
        assertTrue(shows(row(h, rowShowing(h, "Maths Quiz")), "66 %"));

        // Taken, the test is no longer listed to be taken again.
        tap(home.findViewById(R.id.txt_start_test));
        StudentListOfTestActivity later = start(StudentListOfTestActivity.class, next(home, StudentListOfTestActivity.class));
        ListView left = later.findViewById(R.id.lst_test);
        // The wait is for the adapter to fill before checking that the taken quiz is absent;
        // otherwise an empty list would pass too.
        waitUntil(() -> left.getAdapter() != null && left.getAdapter().getCount() > 0);
        assertFalse(shows(later, "Maths Quiz"));

        // A test whose details the server no longer has shows none of the other test's exams.
        settle();
        // The server entry for exam 2 is removed before tapping the other test, so its detail
        // request finds nothing. The screen must then not keep the previous test's exams.
        SERVER.table("online_tests").remove(SERVER.find("online_tests", "online_exams_id", "2"));
        tapRow(left, "English Quiz");
        StudentViewTestDetailActivity english = start(StudentViewTestDetailActivity.class, next(later, StudentViewTestDetailActivity.class));
        settle();
        assertFalse(shows(english, "Maths Quiz"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feesListDetailAndCardFormChecks() {
        StudentListFeesHistoryActivity fees = start(StudentListFeesHistoryActivity.class,
                tile("Fees", StudentListFeesHistoryActivity.class));
        ListView list = fees.findViewById(R.id.lst_fees);
        // Both fee rows must be in the adapter before rows are looked up by name.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // An unpaid fee's mark is not the paid one's picture.
        assertNotEquals(feeMark(list, "Term 2 Tuition Fee"), feeMark(list, "Annual Day Costume"));
        beside(fees, R.id.txt_to, "To", R.id.txt_fees_end_date);
        // The end date is read from the row's own view, so it checks the format as well as the
        // value.
        assertEquals("10-11-2026", ((TextView) row(list, "Annual Day Costume").findViewById(R.id.txt_fees_end_date)).getText().toString());
        tapRow(list, "Annual Day Costume");
        StudentFeesHistoryViewActivity view = start(StudentFeesHistoryViewActivity.class,
                next(fees, StudentFeesHistoryViewActivity.class));
        assertTrue(shows(view, "Costume for the annual day play"));
        assertTrue(shows(view, "300"));
        beside(view, R.id.txt_date, "Date", R.id.txt_fees_start_date);
        tap(view.findViewById(R.id.txt_fees_save));
        StudentFeesDetailActivity detail = start(StudentFeesDetailActivity.class, next(view, StudentFeesDetailActivity.class));
        // An unpaid fee shows the pay-now view and hides the success one; the paid fee at the end
        // checks the reverse through its text.
        assertTrue(detail.findViewById(R.id.txt_pay_now).isShown());       // not paid yet
        assertFalse(detail.findViewById(R.id.txt_success).isShown());
        beside(detail, R.id.txt_titale_stschofees, "Annual Day Costume", R.id.txt_stschofees);
        tap(detail.findViewById(R.id.txt_payment));
        StudentFeesPaymentActivity pay = start(StudentFeesPaymentActivity.class, next(detail, StudentFeesPaymentActivity.class));
        ListView methods = pay.findViewById(R.id.lst_payment);
        // Picking a method reveals the next button, which leads to the card form carrying the fee
        // amount.
        tapRow(methods, "Visacard");
        assertTrue(pay.findViewById(R.id.txt_next).isShown());
        tap(pay.findViewById(R.id.txt_next));
        StudentFeesPaymentTransferActivity card = start(StudentFeesPaymentTransferActivity.class,
                next(pay, StudentFeesPaymentTransferActivity.class));
        assertTrue(shows(card, "300"));
        int red = card.getResources().getColor(R.color.bg_apsent_leave);
        ((EditText) card.findViewById(R.id.txtNameofCardPerson)).setText("Tom Baker");
        // With only the name filled, paying must mark each empty field by turning its hint red.
        // The name's hint must stay another colour, so the check is per field, not all at once.
        tap(card.findViewById(R.id.txtPay));
        assertEquals(red, ((EditText) card.findViewById(R.id.txtCardNumValue)).getCurrentHintTextColor());
        assertEquals(red, ((EditText) card.findViewById(R.id.txtCvcValue)).getCurrentHintTextColor());
        assertEquals(red, ((EditText) card.findViewById(R.id.txtExpriDateValue)).getCurrentHintTextColor());
        assertNotEquals(red, ((EditText) card.findViewById(R.id.txtNameofCardPerson)).getCurrentHintTextColor());
        // A single tap on the expiry field opens the picker; confirming it must fill the field
        // with some date.
        tap(card.findViewById(R.id.txtExpriDateValue));   // one tap opens the picker
        tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotEquals("", ((EditText) card.findViewById(R.id.txtExpriDateValue)).getText().toString());

        // The paid fee shows as paid.
        tapRow(list, "Term 2 Tuition Fee");
        StudentFeesHistoryViewActivity paid = start(StudentFeesHistoryViewActivity.class,
                next(fees, StudentFeesHistoryViewActivity.class));
        tap(paid.findViewById(R.id.txt_fees_save));
        StudentFeesDetailActivity paidDetail = start(StudentFeesDetailActivity.class, next(paid, StudentFeesDetailActivity.class));
        assertTrue(shows(paidDetail, "Paid"));
        assertFalse(shows(paidDetail, "Pay now"));
        assertFalse(shows(paidDetail, "Payment"));
    }

    /** The colour in the middle of the status mark of the fee's row on screen. */
    private static int feeMark(ListView list, String fee) {
        // The main looper is idled first so pending layout runs and the rows are on screen before
        // their images are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), fee)) {
                // The cast assumes the status mark is a BitmapDrawable. The middle pixel is taken
                // so a border or transparent corner cannot make two different marks look the same.
                Bitmap b = ((BitmapDrawable) ((ImageView) list.getChildAt(i).findViewById(R.id.img_fees_status)).getDrawable()).getBitmap();
                return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            }
        }
        // A fee not laid out on screen fails the test here instead of returning a colour that
        // could compare wrongly.
        throw new AssertionError("no row on screen shows " + fee);
    }

    @Test
    public void chatWithATeacherIsStoredAndShown() {
        StudentTeacherChatListActivity chats = start(StudentTeacherChatListActivity.class,
                tile("Chat", StudentTeacherChatListActivity.class));
        RecyclerView recent = chats.findViewById(R.id.lst_teachername);
        // The first recent-chat row is tapped, so this needs at least one earlier conversation on
        // the server.
        waitUntil(() -> recent.getChildCount() > 0);
        tap(recent.getChildAt(0));
        StudentforTeacherChatHistoryListActivity talk = start(StudentforTeacherChatHistoryListActivity.class,
                next(chats, StudentforTeacherChatHistoryListActivity.class));
        ListView messages = talk.findViewById(R.id.msgview);
        waitUntil(() -> rowShowing(messages, "sums are in the homework list") >= 0);

        // A new conversation, with a teacher picked from the list of all teachers.
        tapWord(chats, "All users");
        StudentChatforAllTeacherListActivity all = start(StudentChatforAllTeacherListActivity.class,
                next(chats, StudentChatforAllTeacherListActivity.class));
        RecyclerView teachers = all.findViewById(R.id.lst_teachername);
        // The item count is read from the RecyclerView adapter, which holds every teacher, not
        // only those laid out.
        waitUntil(() -> teachers.getAdapter().getItemCount() == 2);
        tapRow(teachers, "Anna Price");
        StudentforTeacherChatHistoryListActivity anna = start(StudentforTeacherChatHistoryListActivity.class,
                next(all, StudentforTeacherChatHistoryListActivity.class));
        ListView annaMessages = anna.findViewById(R.id.msgview);
        ((EditText) anna.findViewById(R.id.msg)).setText("Can I borrow the story book?");
        tapWord(anna, "Send");
        waitUntil(() -> !myRows("chats", "message", "Can I borrow the story book?").isEmpty());
        JsonObject sent = myRows("chats", "message", "Can I borrow the story book?").get(0);
        // The stored row must carry the student as sender, the picked teacher as receiver and the
        // student messenger type.
        assertEquals("1", sent.get("message_from").getAsString());
        assertEquals("2", sent.get("message_to").getAsString());
        assertEquals("student", sent.get("messenger_type").getAsString());
        waitUntil(() -> rowShowing(annaMessages, "Can I borrow the story book?") >= 0);
        // Once the message is shown, the input box must be empty again.
        assertEquals("", ((EditText) anna.findViewById(R.id.msg)).getText().toString());

        // The next poll brings the stored message into the conversation's own cache.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        // Exactly one cached row is expected, so a poll that stores the same message twice fails
        // here.
        waitUntil(() -> MyDbSource.getQueryResult("SELECT * FROM st_chat_history WHERE st_chat_msg = 'Can I borrow the story book?'").getCount() == 1);
        assertTrue(rowShowing(annaMessages, "Can I borrow the story book?") >= 0);
        // Robert's message to Lucy (teacher 1, student 2) has the ids of this chat (student 1, teacher 2).
        assertFalse(shows(anna, "well done on the poem"));

        // The conversation is now among the student's chats.
        StudentTeacherChatListActivity chats2 = start(StudentTeacherChatListActivity.class, chats.getIntent());
        RecyclerView recent2 = chats2.findViewById(R.id.lst_teachername);
        waitUntil(() -> rowShowing(recent2, "Anna Price") >= 0);
        assertTrue(rowShowing(recent2, "Can I borrow the story book?") >= 0);

        // Reopened, it shows the stored messages though the server has none newer.
        tapRow(recent2, "Anna Price");
        StudentforTeacherChatHistoryListActivity again = start(StudentforTeacherChatHistoryListActivity.class,
                next(chats2, StudentforTeacherChatHistoryListActivity.class));
        ListView againMessages = again.findViewById(R.id.msgview);
        waitUntil(() -> rowShowing(againMessages, "Can I borrow the story book?") >= 0);

        // Searching for the second teacher as his name is written keeps his chat alone, and a tap opens it.
        assertEquals(1, rowShowing(recent2, "Robert Mills"));
        tapMenu(chats2, "Search");
        android.support.v7.widget.Toolbar bar = chats2.findViewById(R.id.toolbar);
        ((android.support.v7.widget.SearchView) bar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("Robert", false);
        waitUntil(() -> recent2.getAdapter().getItemCount() == 1);
        tapRow(recent2, "Robert Mills");
        StudentforTeacherChatHistoryListActivity robert = start(StudentforTeacherChatHistoryListActivity.class,
                next(chats2, StudentforTeacherChatHistoryListActivity.class));
        ListView robertMessages = robert.findViewById(R.id.msgview);
        // Tapping the filtered row must open that teacher's own conversation, shown by its earlier
        // message.
        waitUntil(() -> rowShowing(robertMessages, "sums are in the homework list") >= 0);
    }

    // ---- helpers ----

    /** Logs Tom in, opens his dashboard, scrolls to the named tile, taps it and returns the intent it started. */
    private static Intent tile(String name, Class<? extends Activity> expected) {
        // Each call logs in again and starts a fresh dashboard, so tests do not share a dashboard
        // screen.
        StudentsModuleListActivity home = start(StudentsModuleListActivity.class,
                login("tom@school.test", "pass123", StudentsModuleListActivity.class));
        GridView grid = home.findViewById(R.id.grid_menu_module);
        // The tile is searched in the adapter, not on screen, so a tile below the fold is still
        // found.
        for (int p = 0; p < grid.getAdapter().getCount(); p++) {
            if (((StudentListModuleObject) grid.getAdapter().getItem(p)).getName().equals(name)) {
                // Selecting the position scrolls the grid so the tile is laid out before tapRow
                // looks for it on screen.
                grid.setSelection(p);
                tapRow(grid, name);
                return next(home, expected);
            }
        }
        // A name with no tile fails with an assertion naming it.
        throw new AssertionError("no tile " + name);
    }

    /** Picks the weekday's next date (today included) in the screen's date picker. */
    private static void pickDay(Activity screen, int weekday) {
        // The tap opens the screen's date picker, which is read as the latest dialog below.
        tap(screen.findViewById(R.id.txt_day_selection));
        Calendar day = Calendar.getInstance();
        // Walks forward a day at a time from today, at most six steps. If today is Wednesday and
        // Monday is asked for, five days are added; if today is already the weekday, none are.
        while (day.get(Calendar.DAY_OF_WEEK) != weekday) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months run from 0, as DatePickerDialog.updateDate expects, so the month is
        // passed without change.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Finds the adapter position of the first on-screen row showing the text, or -1 if no laid-out
     * row shows it. The main looper is idled first so pending data and layout reach the list. The
     * index among children is offset by the first visible position to turn it into an adapter
     * position; with rows 3 to 8 on screen, child 2 is position 5.
     */
    private static int rowShowing(AdapterView<?> list, String text) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getFirstVisiblePosition() + i;
            }
        }
        return -1;
    }

    /** The row laid out on screen at that position. */
    private static View row(AdapterView<?> list, int position) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Subtracts the first visible position to get the child index. ViewGroup.getChildAt gives
        // null for an index out of range, so a row off screen comes back null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the leave type in the dialog's list; the dialog closes. */
    private static void pickLeaveType(String type) {
        // Waits until the top dialog is the leave type list and holds the type, since the list may
        // load after the dialog opens.
        waitUntil(() -> leaveTypes() != null && shows(leaveTypes(), type));
        // The dialog is kept before the tap so the wait checks that this instance closed, even if
        // another dialog becomes the latest later.
        Dialog d = ShadowDialog.getLatestDialog();
        tapRow(leaveTypes(), type);
        waitUntil(() -> !d.isShowing());
    }

    /** Whether the view (attached or not) holds a visible TextView with the text. */
    private static boolean has(View v, String text) {
        // A view that is not VISIBLE is skipped with its whole subtree, so text under a hidden or
        // gone parent never counts.
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The match is a substring, so "Pending" also matches a longer label that contains it.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        // Children are searched depth-first, stopping at the first hit.
        if (v instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                if (has(((ViewGroup) v).getChildAt(c), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The list of leave types in the dialog on top, if that is the dialog on top. */
    private static ListView leaveTypes() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog has shown. findViewById also gives null when the top dialog has no
        // leave type list, which keeps pickLeaveType's wait waiting.
        return d == null ? null : (ListView) d.findViewById(R.id.lst_leavetypelist_data);
    }

    /**
     * Returns the first vote of the student on the poll, or null if none; votesOf counts them all
     * so duplicates can be caught.
     */
    private static JsonObject voteOf(String poll, String student) {
        for (JsonObject v : myRows("poll_votes", "poll_id", poll)) {
            if (v.get("student_id").getAsString().equals(student)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Counts every vote row of the student on the poll, so a second stored vote shows up as 2.
     */
    private static int votesOf(String poll, String student) {
        int n = 0;
        for (JsonObject v : myRows("poll_votes", "poll_id", poll)) {
            n += v.get("student_id").getAsString().equals(student) ? 1 : 0;
        }
        return n;
    }

    /**
     * Returns the student's first result row for the exam and fails the test when there is none,
     * instead of returning null.
     */
    private static JsonObject resultOf(String exam, String student) {
        for (JsonObject r : myRows("test_results", "exams_id", exam)) {
            if (r.get("student_id").getAsString().equals(student)) {
                return r;
            }
        }
        throw new AssertionError("no result");
    }

    /**
     * Counts the student's track rows for the exam; the online test expects one per answered
     * question.
     */
    private static int tracksOf(String exam, String student) {
        int n = 0;
        for (JsonObject t : myRows("test_tracks", "exams_id", exam)) {
            n += t.get("student_id").getAsString().equals(student) ? 1 : 0;
        }
        return n;
    }

    private static String messageOf(AlertDialog dialog) {
        // Asserting first makes a missing dialog fail with a clear assertion instead of a null
        // pointer from the shadow.
        assertNotNull(dialog);
        return Shadows.shadowOf(dialog).getMessage().toString();
    }

    /**
     * The RecyclerView form returns getChildAdapterPosition of the matching child, which is
     * already an adapter position, so no offset is needed. It gives -1 when no laid-out child
     * shows the text.
     */
    private static int rowShowing(RecyclerView list, String text) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        return -1;
    }

    private static List<JsonObject> myRows(String table, String key, String value) {
        // Reads lock SERVER, so a read never interleaves with other code that synchronizes on the
        // same object.
        synchronized (SERVER) {
            return SERVER.where(table, key, value);
        }
    }
}
