package schoolserver;

/*
 * Stands in for the scripts the student screens call, some of which the teacher screens call too:
 * app configuration (StudentsModuleListActivity), circulars, homework, classwork, resources,
 * remarks, timetable, attendance, leave (StudentApplyLeave, StudentListLeaveRequest, remove_datas
 * for every list), exam results, online tests, polls, chat and the student's fees.
 * Tables and their row keys (the keys the app's list parsers read):
 *   circulars      circular_id school_id class_id section_id class_name teacher_id teacher_name circular_title
 *                  circular_comments circular_date(yyyy-MM-dd) file_type circular_attached_file created_date
 *   homework       homework_id school_id class_id section_id class_name subject_id subject_name teacher_id teacher_name
 *                  homeworks_desc homeworkate(yyyy-MM-dd HH:mm:ss) attached_file file_type gcm_id
 *   classwork      classworks_id ... as homework, with classworks_desc and classworkate
 *   resources      resource_id school_id class_id section_id class_name section_name teacher_id teacher_name
 *                  resource_title file_type uploaded_file_path created_date(yyyy-MM-dd HH:mm:ss)
 *   remarks        remarks_id school_id class_id section_id student_id teacher_id teacher_name merits_id
 *                  improvement_id (the other one "0") "0"(the merit or improvement title) remark_comments created_date
 *   timetable      timetable_id school_id class_id section_id class_name section_name subject_id subject_name teacher_id
 *                  teacher_name dayname(Monday...) satarttime endtime description date
 *   attendance     class_id section_id school_id date(yyyy-MM-dd) absent(array of roll-number strings), one per day
 *   leave_types    leave_type_id school_id leave_type
 *   leaves         leave_id school_id class_id section_id student_id student_name student_roll_number leave_type_id
 *                  leave_type(name) leave_from_date leave_to_date leave_comments leave_date created_date(yyyy-MM-dd)
 *                  is_approved ("0" pending, "1" approved, "2" rejected)
 *   exams          exam_id school_id class_id exam_name exams_date exams_note created_date
 *   results        student_result_id exam_id student_id class_id subject_id total_mark obtained_mark created_date
 *   online_tests   online_exams_id school_id class_id section_id online_exams_title subject_id subject_name teacher_id
 *                  teacher_name exams_note exams_date
 *   test_questions question_id online_exams_id question right_ans(an option_id) option{"1".."4":{option, option_id}}
 *   test_tracks    track_id exams_id student_id school_id question_id given_ans
 *   test_results   online_result_id exams_id student_id school_id online_exams_title subject_name teacher_name
 *                  total_exams_question attempted_question total_correct_ans total_wrong_ans total_time_spent
 *                  result_percentage exams_date is_attempted_exams create_date
 *   polls          poll_id school_id teacher_id teacher_name poll_title poll_option_1..3 created_date(dd-MM-yyyy);
 *                  option n of poll p has the poll_option_id p*10+n
 *   poll_votes     poll_vote_id poll_id student_id selected_poll_option
 *   chats          message_id school_id message_from message_to messenger_type("student"/"teacher") message
 *                  message_date(yyyy-MM-dd) message_time(HH:mm:ss) is_active
 *   fees           fees_id school_id class_id section_id teacher_id fees_title fees_reason fees_amount
 *                  fees_start_date fees_deu_date(yyyy-MM-dd) created_date
 *   fee_students   fees_id student_id class_id section_id school_id fees_satus("1" paid, "0" not) fees_pay_date
 * File names in the data are sent as the URLs the server serves them at; file_type is one of
 * "img", "pdf", "docx", "ppt", "text", "video" (R.string.str_file_type_*), or "" for none.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static schoolserver.LoginScripts.text;

class StudentScripts {

    /** The fee status texts of R.string.str_fees_paid and R.string.str_fees_not_paid. */
    static final String FEES_PAID = "Paid";
    static final String FEES_NOT_PAID = "Not paid";

    static void register(final SchoolServer s) {
        s.add("get_app_configuration.php", body -> list(rows(s, "app_configuration", body)));

        s.add("get_circular_list.php", body -> list(withUrls(s,
                rows(s, "circulars", body, "school_id", "class_id", "section_id"), "circular_attached_file")));

        s.add("get_student_homework.php", body -> list(withUrls(s,
                rows(s, "homework", body, "school_id", "class_id", "section_id"), "attached_file")));

        s.add("get_student_classworks.php", body -> list(withUrls(s,
                rows(s, "classwork", body, "school_id", "class_id", "section_id"), "attached_file")));

        s.add("get_resource_list.php", body -> list(withUrls(s,
                rows(s, "resources", body, "school_id", "class_id", "section_id"), "uploaded_file_path")));

        s.add("get_remark.php", body -> list(rows(s, "remarks", body, "school_id", "student_id", "class_id")));

        s.add("get_timetable.php", body -> {
            List<JsonObject> periods = new ArrayList<>();
            for (JsonObject row : rows(s, "timetable", body, "school_id", "class_id", "section_id")) {
                if (text(row, "dayname").equalsIgnoreCase(text(body, "days").trim())) {
                    periods.add(row);
                }
            }
            return list(periods);
        });

        s.add("get_student_attendance.php", body -> studentAttendance(s, body));

        s.add("get_leavelist_type.php", body -> list(rows(s, "leave_types", body, "school_id")));

        s.add("get_apply_leave_list.php", body -> list(rows(s, "leaves", body, "school_id", "student_id")));

        // The dates come as the picker writes them (dd-MM-yyyy) and are kept as yyyy-MM-dd.
        s.add("request_leave.php", body -> {
            JsonObject student = s.find("students", "student_id", text(body, "student_id"));
            if (student == null) {
                return SchoolServer.none();
            }
            JsonObject type = s.find("leave_types", "leave_type_id", text(body, "leave_type"));
            String today = LocalDate.now().toString();
            JsonObject leave = new JsonObject();
            leave.addProperty("leave_id", s.nextId("leaves"));
            leave.addProperty("school_id", text(student, "school_id"));
            leave.addProperty("class_id", text(student, "student_class_id"));
            leave.addProperty("section_id", text(student, "student_section_id"));
            leave.addProperty("student_id", text(student, "student_id"));
            leave.addProperty("student_name", text(student, "student_name"));
            leave.addProperty("student_roll_number", text(student, "student_roll_number"));
            leave.addProperty("leave_type_id", text(body, "leave_type"));
            leave.addProperty("leave_type", type == null ? text(body, "leave_type") : text(type, "leave_type"));
            leave.addProperty("leave_from_date", isoDate(text(body, "leave_from_date")));
            leave.addProperty("leave_to_date", isoDate(text(body, "leave_to_date")));
            leave.addProperty("leave_comments", text(body, "leave_comments"));
            leave.addProperty("leave_date", today);
            leave.addProperty("created_date", today);
            leave.addProperty("is_approved", "0");
            s.table("leaves").add(leave);
            return SchoolServer.ok(leave.deepCopy());
        });

        // Which list the row is in follows from the id key sent (remove_type is a label).
        s.add("remove_datas.php", body -> {
            String[][] kinds = {{"circular_id", "circulars", "circular_id"}, {"homework_id", "homework", "homework_id"},
                    {"classwork_id", "classwork", "classworks_id"}, {"leave_id", "leaves", "leave_id"},
                    {"remarks_id", "remarks", "remarks_id"}};
            for (String[] kind : kinds) {
                JsonObject row = body.has(kind[0]) ? s.find(kind[1], kind[2], text(body, kind[0])) : null;
                if (row != null) {
                    s.table(kind[1]).remove(row);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("status", "true");
                    reply.addProperty("msg", "Removed successfully");
                    return reply;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "false");
            reply.addProperty("msg", "No such record");
            return reply;
        });

        s.add("get_exams_list.php", body -> {
            List<JsonObject> exams = new ArrayList<>();
            for (JsonObject exam : rows(s, "exams", body, "school_id", "class_id")) {
                if (!marks(s, text(exam, "exam_id"), text(body, "student_id")).isEmpty()) {
                    exams.add(exam);
                }
            }
            return list(exams);
        });

        s.add("get_student_result.php", body -> {
            JsonObject exam = s.find("exams", "exam_id", text(body, "exams_id"));
            List<JsonObject> marks = marks(s, text(body, "exams_id"), text(body, "student_id"));
            if (exam == null || marks.isEmpty()) {
                return SchoolServer.none();
            }
            JsonArray subjects = new JsonArray();
            double total = 0;
            double obtained = 0;
            for (JsonObject mark : marks) {
                JsonObject subject = s.find("subjects", "subject_id", text(mark, "subject_id"));
                JsonObject row = mark.deepCopy();
                row.addProperty("subject_name", text(subject, "subject_name"));
                row.addProperty("teacher_id", text(subject, "teacher_id"));
                row.addProperty("exam_name", text(exam, "exam_name"));
                row.addProperty("exams_date", text(exam, "exams_date"));
                row.addProperty("exams_note", text(exam, "exams_note"));
                subjects.add(row);
                total += number(text(mark, "total_mark"));
                obtained += number(text(mark, "obtained_mark"));
            }
            // The best total of any student of the class in this exam.
            Map<String, Double> totals = new LinkedHashMap<>();
            for (JsonObject mark : s.where("results", "exam_id", text(exam, "exam_id"))) {
                String student = text(mark, "student_id");
                totals.put(student, (totals.containsKey(student) ? totals.get(student) : 0) + number(text(mark, "obtained_mark")));
            }
            double highest = 0;
            for (double value : totals.values()) {
                highest = Math.max(highest, value);
            }
            JsonObject result = new JsonObject();
            result.addProperty("total_marks", format(total));
            result.addProperty("obtain_marks", format(obtained));
            result.addProperty("percentage", percent(obtained, total));
            result.addProperty("highest_mark", format(highest));
            result.add("subject_marks", subjects);
            return SchoolServer.ok(result);
        });

        s.add("get_all_exams_result.php", body -> {
            List<JsonObject> exams = new ArrayList<>();
            for (JsonObject exam : rows(s, "exams", body, "school_id", "class_id")) {
                List<JsonObject> marks = marks(s, text(exam, "exam_id"), text(body, "student_id"));
                if (marks.isEmpty()) {
                    continue;
                }
                double total = 0;
                double obtained = 0;
                for (JsonObject mark : marks) {
                    total += number(text(mark, "total_mark"));
                    obtained += number(text(mark, "obtained_mark"));
                }
                JsonObject row = new JsonObject();
                row.addProperty("exam_id", text(exam, "exam_id"));
                row.addProperty("exam_name", text(exam, "exam_name"));
                row.addProperty("percentage", percent(obtained, total));
                row.addProperty("total_marks", format(total));
                row.addProperty("obtain_marks", format(obtained));
                exams.add(row);
            }
            return list(exams);
        });

        // The tests of the student's class, each with is_given 1 once the student has sent a result.
        s.add("get_online_exams_list.php", body -> {
            JsonObject student = s.find("students", "student_id", text(body, "student_id"));
            if (student == null) {
                return SchoolServer.none();
            }
            List<JsonObject> tests = new ArrayList<>();
            for (JsonObject test : rows(s, "online_tests", body, "school_id")) {
                String section = text(test, "section_id");
                if (text(test, "class_id").equals(text(student, "student_class_id"))
                        && (section.isEmpty() || section.equals(text(student, "student_section_id")))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("is_given", testResult(s, text(test, "online_exams_id"), text(student, "student_id")) == null ? 0 : 1);
                    row.add("exams_data", test.deepCopy());
                    tests.add(row);
                }
            }
            return list(tests);
        });

        s.add("get_exams_details.php", body -> {
            JsonObject test = s.find("online_tests", "online_exams_id", text(body, "exams_id"));
            if (test == null) {
                return SchoolServer.none();
            }
            JsonObject row = new JsonObject();
            row.addProperty("online_exams_id", text(test, "online_exams_id"));
            row.addProperty("online_exams_title", text(test, "online_exams_title"));
            row.addProperty("subject_id", text(test, "subject_id"));
            row.addProperty("subject_name", text(test, "subject_name"));
            row.addProperty("question_count", s.where("test_questions", "online_exams_id", text(test, "online_exams_id")).size());
            JsonArray details = new JsonArray();
            details.add(row);
            return SchoolServer.ok(details);
        });

        // StudentListTestDetailAdapter looks for "Data not available" when the test has no questions.
        s.add("get_exams_question.php", body -> {
            JsonArray questions = questions(s, text(body, "exams_id"), null);
            if (questions.size() == 0) {
                JsonObject reply = new JsonObject();
                reply.addProperty("status", "false");
                reply.addProperty("response", "Data not available");
                return reply;
            }
            return SchoolServer.ok(questions);
        });

        // One answer per student, test and question; a later answer replaces the earlier one.
        s.add("add_student_exams_track.php", body -> {
            String examId = text(body, "exams_id");
            String studentId = text(body, "student_id");
            JsonObject track = null;
            for (JsonObject row : s.where("test_tracks", "exams_id", examId)) {
                if (text(row, "student_id").equals(studentId) && text(row, "question_id").equals(text(body, "question_id"))) {
                    track = row;
                }
            }
            if (track == null) {
                track = new JsonObject();
                track.addProperty("track_id", s.nextId("test_tracks"));
                s.table("test_tracks").add(track);
            }
            track.addProperty("exams_id", examId);
            track.addProperty("student_id", studentId);
            track.addProperty("school_id", text(body, "school_id"));
            track.addProperty("question_id", text(body, "question_id"));
            track.addProperty("given_ans", text(body, "ans_id"));
            return SchoolServer.ok(track.deepCopy());
        });

        // The answer sheet: every question of the test with the student's answer (0 when unanswered).
        s.add("get_online_exams_track.php", body -> {
            JsonArray questions = questions(s, text(body, "exams_id"), text(body, "student_id"));
            return questions.size() == 0 ? SchoolServer.none() : SchoolServer.ok(questions);
        });

        // The figures the app counted, kept as the student's result of that test (sent again: replaced).
        s.add("store_online_result.php", body -> {
            String examId = text(body, "exams_id");
            String studentId = text(body, "student_id");
            JsonObject test = s.find("online_tests", "online_exams_id", examId);
            if (test == null) {
                return SchoolServer.none();
            }
            JsonObject result = testResult(s, examId, studentId);
            if (result == null) {
                result = new JsonObject();
                result.addProperty("online_result_id", s.nextId("test_results"));
                s.table("test_results").add(result);
            }
            result.addProperty("exams_id", examId);
            result.addProperty("student_id", studentId);
            result.addProperty("school_id", text(body, "school_id"));
            result.addProperty("online_exams_title", text(test, "online_exams_title"));
            result.addProperty("subject_name", text(test, "subject_name"));
            result.addProperty("teacher_name", text(test, "teacher_name"));
            for (String key : new String[]{"total_exams_question", "attempted_question", "total_correct_ans",
                    "total_wrong_ans", "total_time_spent", "result_percentage", "is_attempted_exams"}) {
                result.addProperty(key, text(body, key));
            }
            result.addProperty("exams_date", text(body, "exams_date").isEmpty() ? text(test, "exams_date") : text(body, "exams_date"));
            result.addProperty("create_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            return SchoolServer.ok(result.deepCopy());
        });

        s.add("get_online_exams_result.php", body -> list(rows(s, "test_results", body, "school_id", "student_id")));

        s.add("get_teacher_poll.php", body -> list(rows(s, "polls", body, "school_id")));

        // selected_option is the option the student (user_id) voted for, null before voting.
        s.add("get_poll_percentage.php", body -> {
            JsonObject poll = s.find("polls", "poll_id", text(body, "poll_id"));
            if (poll == null) {
                return SchoolServer.none();
            }
            List<JsonObject> votes = s.where("poll_votes", "poll_id", text(poll, "poll_id"));
            JsonArray details = new JsonArray();
            for (int n = 1; n <= 3; n++) {
                String optionId = optionId(poll, n);
                int total = 0;
                for (JsonObject vote : votes) {
                    if (text(vote, "selected_poll_option").equals(optionId)) {
                        total++;
                    }
                }
                JsonObject option = new JsonObject();
                option.addProperty("poll_option_id", optionId);
                option.addProperty("poll_option", text(poll, "poll_option_" + n));
                option.addProperty("Total", total);
                details.add(option);
            }
            JsonObject vote = vote(s, text(poll, "poll_id"), text(body, "user_id"));
            JsonObject result = new JsonObject();
            result.add("selected_option", vote == null ? JsonNull.INSTANCE : new JsonPrimitive(text(vote, "selected_poll_option")));
            result.add("details", details);
            return SchoolServer.ok(result);
        });

        // A second vote of the same student is refused (still a JSON reply, so the app marks the
        // poll as voted and answers any further tap with str_you_alredy_voted).
        s.add("add_poll_result.php", body -> {
            JsonObject poll = s.find("polls", "poll_id", text(body, "poll_id"));
            String option = text(body, "selected_poll_option");
            if (poll == null || !(option.equals(optionId(poll, 1)) || option.equals(optionId(poll, 2)) || option.equals(optionId(poll, 3)))) {
                return SchoolServer.none();
            }
            if (vote(s, text(poll, "poll_id"), text(body, "student_id")) != null) {
                JsonObject reply = new JsonObject();
                reply.addProperty("status", "false");
                reply.addProperty("response", "You have already voted");
                return reply;
            }
            JsonObject vote = new JsonObject();
            vote.addProperty("poll_vote_id", s.nextId("poll_votes"));
            vote.addProperty("poll_id", text(poll, "poll_id"));
            vote.addProperty("student_id", text(body, "student_id"));
            vote.addProperty("selected_poll_option", option);
            s.table("poll_votes").add(vote);
            return SchoolServer.ok(vote.deepCopy());
        });

        s.add("add_chat_message.php", body -> {
            LocalDateTime now = LocalDateTime.now();
            JsonObject message = new JsonObject();
            message.addProperty("message_id", s.nextId("chats"));
            message.addProperty("school_id", text(body, "school_id"));
            message.addProperty("message_from", text(body, "message_from"));
            message.addProperty("message_to", text(body, "message_to"));
            message.addProperty("messenger_type", text(body, "messenger_type"));
            message.addProperty("message", text(body, "message"));
            message.addProperty("message_date", now.toLocalDate().toString());
            message.addProperty("message_time", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            message.addProperty("is_active", "1");
            s.table("chats").add(message);
            return SchoolServer.ok(message.deepCopy());
        });

        // The messages after last_msg_id between the user (message_from, of type messenger_type) and
        // the other side (message_to, of the other type): teachers and students share ids.
        s.add("get_chat_message.php", body -> {
            String me = text(body, "message_from");
            String other = text(body, "message_to");
            String myType = text(body, "messenger_type");
            int after = (int) number(text(body, "last_msg_id"));
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject message : rows(s, "chats", body, "school_id")) {
                boolean mine = myType.equals(text(message, "messenger_type"));
                if (text(message, "message_from").equals(mine ? me : other) && text(message, "message_to").equals(mine ? other : me)
                        && number(text(message, "message_id")) > after) {
                    messages.add(message);
                }
            }
            return list(messages);
        });

        // Each person the user (message_from, of type messenger_type) has chatted with, newest first,
        // with the last message: teachers for a student, students for a teacher.
        s.add("get_latest_chat.php", body -> {
            String me = text(body, "message_from");
            String myType = text(body, "messenger_type");
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject message : rows(s, "chats", body, "school_id")) {
                boolean mine = myType.equals(text(message, "messenger_type"));
                if (text(message, mine ? "message_from" : "message_to").equals(me)) {
                    String other = text(message, mine ? "message_to" : "message_from");
                    last.remove(other);
                    last.put(other, message);
                }
            }
            List<JsonObject> people = new ArrayList<>();
            for (Map.Entry<String, JsonObject> entry : last.entrySet()) {
                JsonObject row = new JsonObject();
                if (myType.equals("student")) {
                    JsonObject teacher = s.find("teachers", "teacher_id", entry.getKey());
                    row.addProperty("teacher_id", entry.getKey());
                    row.addProperty("teacher_name", text(teacher, "teacher_name"));
                    row.addProperty("teacher_gender", text(teacher, "teacher_gender"));
                    row.addProperty("profile_pic", SchoolScripts.url(s, text(teacher, "profile_pic")));
                } else {
                    JsonObject student = s.find("students", "student_id", entry.getKey());
                    row.addProperty("student_id", entry.getKey());
                    row.addProperty("student_name", text(student, "student_name"));
                    row.addProperty("student_gender", text(student, "student_gender"));
                    row.addProperty("student_profile_pic", SchoolScripts.url(s, text(student, "student_profile_pic")));
                }
                row.addProperty("message", text(entry.getValue(), "message"));
                row.addProperty("message_date", text(entry.getValue(), "message_date"));
                row.addProperty("message_time", text(entry.getValue(), "message_time"));
                people.add(0, row);
            }
            return list(people);
        });

        // The fees given to the student, with the paid status under the key "0".
        s.add("get_student_fees_list.php", body -> {
            List<JsonObject> fees = new ArrayList<>();
            for (JsonObject given : rows(s, "fee_students", body, "school_id", "student_id")) {
                JsonObject fee = s.find("fees", "fees_id", text(given, "fees_id"));
                if (fee != null) {
                    JsonObject row = fee.deepCopy();
                    row.addProperty("fees_pay_date", text(given, "fees_pay_date"));
                    row.addProperty("0", "1".equals(text(given, "fees_satus")) ? FEES_PAID : FEES_NOT_PAID);
                    fees.add(row);
                }
            }
            return list(fees);
        });
    }

    /**
     * Days of the month on which the class (and the student's section) took attendance. The app
     * counts an entry whose is_present is "1" as an absent day, so absent days carry "1".
     */
    private static JsonObject studentAttendance(SchoolServer s, JsonObject body) {
        String roll = text(body, "roll_number");
        String classId = text(body, "class_id");
        String section = "";
        for (JsonObject student : s.where("students", "student_class_id", classId)) {
            if (text(student, "student_roll_number").equals(roll) && section.isEmpty()) {
                section = text(student, "student_section_id");
            }
        }
        String month = text(body, "year").trim() + "-" + text(body, "month").trim() + "-";
        JsonArray days = new JsonArray();
        JsonArray absentDates = new JsonArray();
        int absent = 0;
        for (JsonObject day : rows(s, "attendance", body, "school_id", "class_id")) {
            if (!text(day, "date").startsWith(month) || !(section.isEmpty() || section.equals(text(day, "section_id")))) {
                continue;
            }
            boolean away = false;
            for (JsonElement number : day.getAsJsonArray("absent")) {
                away |= number.getAsString().equals(roll);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("date_of_attendance", text(day, "date"));
            entry.addProperty("is_present", away ? "1" : "0");
            days.add(entry);
            if (away) {
                absent++;
                absentDates.add(text(day, "date"));
            }
        }
        int total = days.size();
        JsonObject summary = new JsonObject();
        summary.addProperty("totaldays", String.valueOf(total));
        summary.addProperty("present_days", String.valueOf(total - absent));
        summary.addProperty("absent_days", String.valueOf(absent));
        summary.addProperty("average_persentge", percent(total - absent, total));
        summary.add("attendance", days);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", total > 0 ? "true" : "false");
        reply.add("response_1", summary);
        reply.add("response_2", absentDates);
        return reply;
    }

    /** The test's questions as the app reads them; with a student, the student's answers too. */
    private static JsonArray questions(SchoolServer s, String examId, String studentId) {
        List<JsonObject> questions = s.where("test_questions", "online_exams_id", examId);
        JsonArray reply = new JsonArray();
        for (JsonObject question : questions) {
            JsonObject row = question.deepCopy();
            row.addProperty("total_que", questions.size());
            if (studentId != null) {
                String given = "0";
                for (JsonObject track : s.where("test_tracks", "exams_id", examId)) {
                    if (text(track, "student_id").equals(studentId) && text(track, "question_id").equals(text(question, "question_id"))) {
                        given = text(track, "given_ans");
                    }
                }
                row.addProperty("given_ans", given);
            }
            reply.add(row);
        }
        return reply;
    }

    private static JsonObject testResult(SchoolServer s, String examId, String studentId) {
        for (JsonObject result : s.where("test_results", "exams_id", examId)) {
            if (text(result, "student_id").equals(studentId)) {
                return result;
            }
        }
        return null;
    }

    private static List<JsonObject> marks(SchoolServer s, String examId, String studentId) {
        List<JsonObject> marks = new ArrayList<>();
        for (JsonObject mark : s.where("results", "exam_id", examId)) {
            if (text(mark, "student_id").equals(studentId)) {
                marks.add(mark);
            }
        }
        return marks;
    }

    private static String optionId(JsonObject poll, int n) {
        return String.valueOf((int) number(text(poll, "poll_id")) * 10 + n);
    }

    private static JsonObject vote(SchoolServer s, String pollId, String studentId) {
        for (JsonObject vote : s.where("poll_votes", "poll_id", pollId)) {
            if (text(vote, "student_id").equals(studentId)) {
                return vote;
            }
        }
        return null;
    }

    /** The table's rows whose keys equal the body's values for those keys (a key not sent matches all). */
    static List<JsonObject> rows(SchoolServer s, String table, JsonObject body, String... keys) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : s.table(table)) {
            JsonObject row = element.getAsJsonObject();
            boolean match = true;
            for (String key : keys) {
                String value = text(body, key);
                match &= value.isEmpty() || value.equals(text(row, key));
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Copies of the rows with the file under fileKey as the URL it is served at. */
    private static List<JsonObject> withUrls(SchoolServer s, List<JsonObject> rows, String fileKey) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            copy.addProperty(fileKey, SchoolScripts.url(s, text(row, fileKey)));
            copies.add(copy);
        }
        return copies;
    }

    /** {"status":"true","response":[rows]}, or none() when there are no rows. */
    private static JsonObject list(List<JsonObject> rows) {
        if (rows.isEmpty()) {
            return SchoolServer.none();
        }
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row.deepCopy());
        }
        return SchoolServer.ok(array);
    }

    /** dd-MM-yyyy (as the date pickers write it) to yyyy-MM-dd; other text stays as it is. */
    private static String isoDate(String date) {
        try {
            return LocalDate.parse(date.trim(), DateTimeFormatter.ofPattern("d-M-yyyy")).toString();
        } catch (DateTimeParseException e) {
            return date;
        }
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
    }

    private static String percent(double part, double whole) {
        return whole == 0 ? "0" : String.format(Locale.US, "%.2f", part * 100 / whole);
    }
}
