package schoolserver;

/*
 * Stands in for the scripts only teacher screens call: class, section, subject and student pickers
 * (get_class_list, get_standerd_list, get_subject_list, get_class_roll_number,
 * get_studentcount_of_class, get_class_student, get_student_list), the adds whose lists the
 * student side reads (add_circular, add_homeworks, add_class_works, add_attendance, add_remarks,
 * add_resources, add_timetable, add_poll, generate_fees), attendance by date
 * (student_vise_attendance), the remark pickers (get_merits_list, get_improvment_list), leaves
 * (get_teacher_leave_list and response_request_leave, which the principal's screens send too) and
 * the fee lists (get_generated_fees_list, get_fees_pending_list, get_fees_received_list,
 * add_received_fees).
 *
 * A teacher's classes are those it is class teacher of, has a section of, or teaches a subject
 * in. Leave status is_approved is "0" pending, "1" approved, "2" rejected. A generated fee gets a
 * fee_students row (fees_satus "0" unpaid, "1" paid) for each student of its class and section
 * except those in student_list (the students the teacher crossed off).
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static schoolserver.LoginScripts.text;

class TeacherScripts {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(final SchoolServer s) {
        s.add("get_class_list.php", body -> {
            String teacherId = text(body, "teacher_id");
            JsonArray classes = new JsonArray();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : s.table("classes")) {
                JsonObject row = element.getAsJsonObject();
                if (teachesClass(s, teacherId, text(row, "class_id"))) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject row) -> number(text(row, "class_numeric"))));
            for (JsonObject row : rows) {
                classes.add(pick(row, "class_id", "school_id", "class_name", "class_numeric", "class_teacher_id"));
            }
            return list(classes);
        });

        // All sections of the class for its class or subject teachers, else those the teacher has.
        s.add("get_standerd_list.php", body -> {
            String teacherId = text(body, "teacher_id");
            String classId = text(body, "class_id");
            boolean wholeClass = isClassTeacher(s, teacherId, classId) || teachesSubject(s, teacherId, classId);
            JsonArray sections = new JsonArray();
            for (JsonObject row : s.where("sections", "class_id", classId)) {
                if (wholeClass || teacherId.equals(text(row, "section_teacher_id"))) {
                    sections.add(pick(row, "section_id", "class_id", "school_id", "section_name", "section_alies",
                            "section_teacher_id"));
                }
            }
            return list(sections);
        });

        // The teacher's subjects in the class; a class teacher gets all of them.
        s.add("get_subject_list.php", body -> {
            String teacherId = text(body, "teacher_id");
            String classId = text(body, "class_id");
            boolean all = isClassTeacher(s, teacherId, classId);
            JsonArray subjects = new JsonArray();
            for (JsonObject row : s.where("subjects", "class_id", classId)) {
                if (all || teacherId.equals(text(row, "teacher_id"))) {
                    subjects.add(pick(row, "subject_id", "class_id", "subject_name", "teacher_id"));
                }
            }
            return list(subjects);
        });

        s.add("get_class_roll_number.php", body -> {
            JsonArray students = new JsonArray();
            for (JsonObject row : students(s, body)) {
                students.add(pick(row, "student_id", "student_name", "student_roll_number", "student_class_id",
                        "student_section_id"));
            }
            return list(students);
        });

        // The attendance grid runs from roll number 1 to count.
        s.add("get_studentcount_of_class.php", body -> {
            List<JsonObject> students = students(s, body);
            int count = students.size();
            for (JsonObject row : students) {
                count = Math.max(count, number(text(row, "student_roll_number")));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "true");
            reply.addProperty("count", count);
            return reply;
        });

        // Answered under "students"; teacher_id is the section teacher.
        s.add("get_class_student.php", body -> {
            JsonObject section = s.find("sections", "section_id", text(body, "section_id"));
            JsonArray students = new JsonArray();
            for (JsonObject row : students(s, body)) {
                JsonObject student = pick(row, "student_id", "school_id", "student_name", "student_roll_number",
                        "student_father_name", "student_mother_name", "student_birthdate", "student_gender",
                        "student_phone", "student_address", "student_email", "student_pwd", "gcm_id",
                        "student_class_id", "student_section_id", "isActive");
                student.addProperty("student_profile_pic", SchoolScripts.url(s, text(row, "student_profile_pic")));
                student.addProperty("teacher_id", text(section, "section_teacher_id"));
                students.add(student);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", students.size() > 0 ? "true" : "false");
            if (students.size() > 0) {
                reply.add("students", students);
            } else {
                reply.addProperty("students", "false");
            }
            return reply;
        });

        s.add("get_student_list.php", body -> {
            JsonArray students = new JsonArray();
            for (JsonObject row : students(s, body)) {
                JsonObject student = pick(row, "student_id", "student_name", "student_gender", "student_roll_number");
                student.addProperty("student_profile_pic", SchoolScripts.url(s, text(row, "student_profile_pic")));
                students.add(student);
            }
            return list(students);
        });

        // Today's absentees of a class and section (absent_number arrives as a list or its text).
        s.add("add_attendance.php", body -> {
            String today = LocalDate.now().format(DAY);
            JsonObject row = attendance(s, body, today);
            if (row == null) {
                row = new JsonObject();
                s.table("attendance").add(row);
            }
            row.addProperty("school_id", text(body, "school_id"));
            row.addProperty("class_id", text(body, "class_id"));
            row.addProperty("section_id", text(body, "section_id"));
            row.addProperty("teacher_id", text(body, "teacher_id"));
            row.addProperty("date", today);
            JsonArray absent = new JsonArray();
            for (String roll : ids(body.get("absent_number"))) {
                absent.add(roll);
            }
            row.add("absent", absent);
            return SchoolServer.ok(new JsonPrimitive("Attendance saved"));
        });

        // The absent roll numbers of that day as a list of numbers ([] when none was taken);
        // the date comes as dd-MMM-yyyy.
        s.add("student_vise_attendance.php", body -> {
            JsonObject row = attendance(s, body, date(text(body, "date")));
            JsonArray absent = new JsonArray();
            if (row != null && row.has("absent")) {
                for (JsonElement roll : row.getAsJsonArray("absent")) {
                    String value = roll.getAsString();
                    if (value.matches("\\d+")) {
                        absent.add(Integer.parseInt(value));
                    } else {
                        absent.add(value);
                    }
                }
            }
            return SchoolServer.ok(absent);
        });

        s.add("add_circular.php", body -> {
            JsonObject row = new JsonObject();
            String id = s.nextId("circulars");
            row.addProperty("circular_id", id);
            putClass(s, row, body);
            putTeacher(s, row, body);
            row.addProperty("circular_title", text(body, "circular_title"));
            row.addProperty("circular_comments", text(body, "circular_message"));
            String date = date(text(body, "circular_date"));
            row.addProperty("circular_date", date.isEmpty() ? LocalDate.now().format(DAY) : date);
            row.addProperty("file_type", "");
            row.addProperty("circular_attached_file", "");
            row.addProperty("created_date", LocalDateTime.now().format(STAMP));
            s.table("circulars").add(row);
            return SchoolServer.ok(idObject("circular_id", id));
        });

        s.add("add_homeworks.php", body -> addWork(s, body, "homework", "homework_id", "homeworks_desc", "homeworkate"));
        s.add("add_class_works.php", body -> addWork(s, body, "classwork", "classworks_id", "classworks_desc", "classworkate"));

        // Multipart: the file part arrives saved, its URL under attached_file. The screen reads
        // response, status and file_type.
        s.add("add_resources.php", body -> {
            JsonObject row = new JsonObject();
            String id = s.nextId("resources");
            row.addProperty("resource_id", id);
            putClass(s, row, body);
            putTeacher(s, row, body);
            row.addProperty("resource_title", text(body, "resource_title"));
            putAttachment(s, row, body, "uploaded_file_path");
            row.addProperty("created_date", LocalDateTime.now().format(STAMP));
            s.table("resources").add(row);
            JsonObject reply = SchoolServer.ok(idObject("resource_id", id));
            reply.addProperty("file_type", text(row, "file_type"));
            return reply;
        });

        // A merit (merits_id) or a needs-improvement remark (improvement_id); the other id is 0.
        s.add("add_remarks.php", body -> {
            String meritId = text(body, "merits_id");
            String improvementId = text(body, "improvement_id");
            JsonObject remark = meritId.isEmpty() || meritId.equals("0")
                    ? s.find("improvements", "improvement_id", improvementId)
                    : s.find("merits", "merits_id", meritId);
            JsonObject student = s.find("students", "student_id", text(body, "student_id"));
            if (student == null || remark == null) {
                return SchoolServer.none();
            }
            JsonObject row = new JsonObject();
            String id = s.nextId("remarks");
            row.addProperty("remarks_id", id);
            putClass(s, row, body);
            putTeacher(s, row, body);
            row.addProperty("student_id", text(student, "student_id"));
            row.addProperty("student_name", text(student, "student_name"));
            row.addProperty("student_roll_number", text(student, "student_roll_number"));
            row.addProperty("merits_id", remark.has("merits_id") ? text(remark, "merits_id") : "0");
            row.addProperty("improvement_id", remark.has("improvement_id") ? text(remark, "improvement_id") : "0");
            row.addProperty("remarks_type", text(body, "remarks_type"));
            row.addProperty("0", remark.has("merits_id") ? text(remark, "merits_title") : text(remark, "improvement_title"));
            row.addProperty("remark_comments", text(body, "remark_comments"));
            row.addProperty("created_date", LocalDateTime.now().format(STAMP));
            s.table("remarks").add(row);
            return SchoolServer.ok(idObject("remarks_id", id));
        });

        s.add("get_merits_list.php", body -> {
            JsonArray merits = new JsonArray();
            for (JsonObject row : s.where("merits", "school_id", text(body, "school_id"))) {
                merits.add(pick(row, "merits_id", "merits_title", "created_date"));
            }
            return list(merits);
        });

        s.add("get_improvment_list.php", body -> {
            JsonArray needs = new JsonArray();
            for (JsonObject row : s.where("improvements", "school_id", text(body, "school_id"))) {
                needs.add(pick(row, "improvement_id", "improvement_title", "created_date"));
            }
            return list(needs);
        });

        // days is the weekday name the screen shows (e.g. "Monday"), stored as dayname.
        s.add("add_timetable.php", body -> {
            JsonObject row = new JsonObject();
            String id = s.nextId("timetable");
            row.addProperty("timetable_id", id);
            putClass(s, row, body);
            putTeacher(s, row, body);
            putSubject(s, row, body);
            JsonObject section = s.find("sections", "section_id", text(body, "section_id"));
            row.addProperty("section_name", text(section, "section_name"));
            row.addProperty("dayname", text(body, "days"));
            row.addProperty("satarttime", text(body, "satarttime"));
            row.addProperty("endtime", text(body, "endtime"));
            row.addProperty("description", text(body, "description"));
            row.addProperty("date", LocalDate.now().format(DAY));
            s.table("timetable").add(row);
            return SchoolServer.ok(idObject("timetable_id", id));
        });

        // The three options stay under the keys the screen sends (poll_option_1 .. _3).
        s.add("add_poll.php", body -> {
            JsonObject row = new JsonObject();
            String id = s.nextId("polls");
            row.addProperty("poll_id", id);
            row.addProperty("school_id", text(body, "school_id"));
            putTeacher(s, row, body);
            row.addProperty("poll_title", text(body, "poll_title"));
            row.addProperty("poll_option_1", text(body, "poll_option_1"));
            row.addProperty("poll_option_2", text(body, "poll_option_2"));
            row.addProperty("poll_option_3", text(body, "poll_option_3"));
            row.addProperty("created_date", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            s.table("polls").add(row);
            return SchoolServer.ok(idObject("poll_id", id));
        });

        // Leaves of the students in the teacher's own section and the sections it heads; with no
        // teacher named (the principal's tabs), the leaves of all the school's classes.
        s.add("get_teacher_leave_list.php", body -> {
            JsonObject teacher = s.find("teachers", "teacher_id", text(body, "teacher_id"));
            JsonArray leaves = new JsonArray();
            for (JsonElement element : s.table("leaves")) {
                JsonObject leave = element.getAsJsonObject();
                JsonObject student = s.find("students", "student_id", text(leave, "student_id"));
                boolean listed = teacher == null
                        ? text(body, "teacher_id").isEmpty() && text(leave, "school_id").equals(text(body, "school_id"))
                        : headsSection(s, teacher, text(student, "student_section_id"));
                if (student == null || !listed) {
                    continue;
                }
                JsonObject row = leave.deepCopy();
                row.addProperty("student_name", text(student, "student_name"));
                row.addProperty("student_roll_number", text(student, "student_roll_number"));
                leaves.add(row);
            }
            return list(leaves);
        });

        // leave_response: 1 approves, 2 rejects (0 sets it back to pending).
        s.add("response_request_leave.php", body -> {
            JsonObject leave = s.find("leaves", "leave_id", text(body, "leave_id"));
            String status = text(body, "leave_response");
            if (leave == null || !status.matches("[012]")) {
                return SchoolServer.none();
            }
            leave.addProperty("is_approved", status);
            return SchoolServer.ok(new JsonPrimitive("Leave updated"));
        });

        // Dates come as dd-MM-yyyy (or yyyy-MM-dd) and are kept as yyyy-MM-dd. Sending the same
        // fee again (same class, section, title and dates) updates it instead of adding another.
        s.add("generate_fees.php", body -> {
            String start = date(text(body, "fees_start_date"));
            String due = date(text(body, "fees_deu_date"));
            JsonObject fee = null;
            for (JsonObject row : classRows(s, "fees", body)) {
                if (text(row, "fees_title").equals(text(body, "fees_title"))
                        && text(row, "fees_start_date").equals(start) && text(row, "fees_deu_date").equals(due)) {
                    fee = row;
                }
            }
            boolean isNew = fee == null;
            if (isNew) {
                fee = new JsonObject();
                fee.addProperty("fees_id", s.nextId("fees"));
                fee.addProperty("school_id", text(body, "school_id"));
                fee.addProperty("class_id", text(body, "class_id"));
                fee.addProperty("section_id", text(body, "section_id"));
                fee.addProperty("teacher_id", text(body, "teacher_id"));
                fee.addProperty("created_date", LocalDateTime.now().format(STAMP));
                s.table("fees").add(fee);
            }
            fee.addProperty("fees_title", text(body, "fees_title"));
            fee.addProperty("fees_reason", text(body, "fees_reason"));
            fee.addProperty("fees_amount", text(body, "fees_amount"));
            fee.addProperty("fees_start_date", start);
            fee.addProperty("fees_deu_date", due);
            if (isNew) {
                List<String> leftOut = ids(body.get("student_list"));
                for (JsonObject student : students(s, body)) {
                    if (!leftOut.contains(text(student, "student_id"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("fees_id", text(fee, "fees_id"));
                        row.addProperty("student_id", text(student, "student_id"));
                        row.addProperty("class_id", text(body, "class_id"));
                        row.addProperty("section_id", text(body, "section_id"));
                        row.addProperty("school_id", text(body, "school_id"));
                        row.addProperty("fees_satus", "0");
                        row.addProperty("fees_pay_date", "");
                        s.table("fee_students").add(row);
                    }
                }
            }
            return SchoolServer.ok(idObject("fees_id", text(fee, "fees_id")));
        });

        s.add("get_generated_fees_list.php", body -> {
            JsonArray fees = new JsonArray();
            for (JsonObject row : classRows(s, "fees", body)) {
                fees.add(pick(row, "fees_id", "school_id", "class_id", "section_id", "teacher_id", "fees_title",
                        "fees_reason", "fees_amount", "fees_start_date", "fees_deu_date", "created_date"));
            }
            return list(fees);
        });

        s.add("get_fees_pending_list.php", body -> feeStudents(s, body, "0"));

        s.add("get_fees_received_list.php", body -> feeStudents(s, body, "1"));

        // student_id holds the list of students who paid.
        s.add("add_received_fees.php", body -> {
            List<String> paid = ids(body.get("student_id"));
            for (JsonObject row : s.where("fee_students", "fees_id", text(body, "fees_id"))) {
                if (paid.contains(text(row, "student_id"))) {
                    row.addProperty("fees_satus", "1");
                    row.addProperty("fees_pay_date", LocalDate.now().format(DAY));
                }
            }
            return SchoolServer.ok(new JsonPrimitive("Fees received"));
        });
    }

    private static JsonObject feeStudents(SchoolServer s, JsonObject body, String status) {
        JsonArray students = new JsonArray();
        for (JsonObject row : s.where("fee_students", "fees_id", text(body, "fees_id"))) {
            JsonObject student = s.find("students", "student_id", text(row, "student_id"));
            if (student != null && status.equals(text(row, "fees_satus"))) {
                JsonObject reply = pick(student, "student_id", "student_name", "student_roll_number");
                reply.addProperty("student_profile_pic", SchoolScripts.url(s, text(student, "student_profile_pic")));
                reply.addProperty("fees_pay_date", text(row, "fees_pay_date"));
                students.add(reply);
            }
        }
        return list(students);
    }

    private static boolean teachesClass(SchoolServer s, String teacherId, String classId) {
        if (isClassTeacher(s, teacherId, classId) || teachesSubject(s, teacherId, classId)) {
            return true;
        }
        for (JsonObject section : s.where("sections", "class_id", classId)) {
            if (teacherId.equals(text(section, "section_teacher_id"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isClassTeacher(SchoolServer s, String teacherId, String classId) {
        return teacherId.equals(text(s.find("classes", "class_id", classId), "class_teacher_id"));
    }

    private static boolean teachesSubject(SchoolServer s, String teacherId, String classId) {
        for (JsonObject subject : s.where("subjects", "class_id", classId)) {
            if (teacherId.equals(text(subject, "teacher_id"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean headsSection(SchoolServer s, JsonObject teacher, String sectionId) {
        return sectionId.equals(text(teacher, "section_id"))
                || text(teacher, "teacher_id").equals(text(s.find("sections", "section_id", sectionId), "section_teacher_id"));
    }

    /** The students of the class and section sent, by roll number. */
    private static List<JsonObject> students(SchoolServer s, JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.where("students", "student_class_id", text(body, "class_id"))) {
            if (text(row, "student_section_id").equals(text(body, "section_id"))
                    && (!body.has("school_id") || text(row, "school_id").equals(text(body, "school_id")))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> number(text(row, "student_roll_number"))));
        return rows;
    }

    /** Rows of a table for the class, section and school sent. */
    private static List<JsonObject> classRows(SchoolServer s, String table, JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.where(table, "class_id", text(body, "class_id"))) {
            if (text(row, "section_id").equals(text(body, "section_id"))
                    && text(row, "school_id").equals(text(body, "school_id"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject attendance(SchoolServer s, JsonObject body, String date) {
        for (JsonObject row : classRows(s, "attendance", body)) {
            if (text(row, "date").equals(date)) {
                return row;
            }
        }
        return null;
    }

    /** The class and section sent; the school is the class's when not sent (add_timetable). */
    /** A homework or classwork row, keyed as the students' lists read it. */
    private static JsonObject addWork(SchoolServer s, JsonObject body, String table, String idKey, String descKey, String dateKey) {
        JsonObject row = new JsonObject();
        String id = s.nextId(table);
        row.addProperty(idKey, id);
        putClass(s, row, body);
        putTeacher(s, row, body);
        putSubject(s, row, body);
        row.addProperty(descKey, text(body, descKey));
        row.addProperty(dateKey, LocalDateTime.now().format(STAMP));
        putAttachment(s, row, body, "attached_file");
        row.addProperty("gcm_id", "");
        s.table(table).add(row);
        return SchoolServer.ok(idObject(idKey, id));
    }

    private static void putClass(SchoolServer s, JsonObject row, JsonObject body) {
        JsonObject classRow = s.find("classes", "class_id", text(body, "class_id"));
        String schoolId = text(body, "school_id");
        row.addProperty("school_id", schoolId.isEmpty() ? text(classRow, "school_id") : schoolId);
        row.addProperty("class_id", text(body, "class_id"));
        row.addProperty("section_id", text(body, "section_id"));
        row.addProperty("class_name", text(classRow, "class_name"));
        row.addProperty("section_name", text(s.find("sections", "section_id", text(body, "section_id")), "section_name"));
    }

    private static void putTeacher(SchoolServer s, JsonObject row, JsonObject body) {
        row.addProperty("teacher_id", text(body, "teacher_id"));
        row.addProperty("teacher_name", text(s.find("teachers", "teacher_id", text(body, "teacher_id")), "teacher_name"));
    }

    private static void putSubject(SchoolServer s, JsonObject row, JsonObject body) {
        row.addProperty("subject_id", text(body, "subject_id"));
        row.addProperty("subject_name", text(s.find("subjects", "subject_id", text(body, "subject_id")), "subject_name"));
    }

    /**
     * file_type and the file's URL under urlKey. The file comes either already saved (multipart,
     * its URL) or as Base64 text (the homework screen), which is saved here.
     */
    private static void putAttachment(SchoolServer s, JsonObject row, JsonObject body, String urlKey) {
        String file = text(body, "attached_file");
        String type = text(body, "file_type");
        if (!file.isEmpty() && !file.contains("://")) {
            try {
                file = s.saveFile("attachment." + extension(type), Base64.getMimeDecoder().decode(file));
            } catch (IllegalArgumentException e) {
                file = "";
            }
        }
        row.addProperty("file_type", file.isEmpty() ? "" : type);
        row.addProperty(urlKey, file);
    }

    private static String extension(String fileType) {
        switch (fileType) {
            case "pdf": return "pdf";
            case "docx": return "docx";
            case "ppt": return "pptx";
            case "text": return "txt";
            case "video": return "mp4";
            default: return "jpg";
        }
    }

    /** The ids of a list the app sends either as a JSON array or as its text, e.g. "[3, 7]". */
    private static List<String> ids(JsonElement value) {
        List<String> ids = new ArrayList<>();
        if (value == null || value.isJsonNull()) {
            return ids;
        }
        if (value.isJsonArray()) {
            for (JsonElement id : value.getAsJsonArray()) {
                ids.add(id.getAsString().trim());
            }
            return ids;
        }
        for (String id : value.getAsString().replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** A date sent as yyyy-MM-dd, dd-MM-yyyy or dd-MMM-yyyy, as yyyy-MM-dd ("" if unreadable). */
    private static String date(String value) {
        for (String pattern : new String[] {"yyyy-MM-dd", "dd-MM-yyyy", "dd-MMM-yyyy"}) {
            try {
                return LocalDate.parse(value.trim(), DateTimeFormatter.ofPattern(pattern, Locale.US)).format(DAY);
            } catch (DateTimeParseException ignored) {
            }
        }
        return "";
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject idObject(String key, String id) {
        JsonObject object = new JsonObject();
        object.addProperty(key, id);
        return object;
    }

    private static JsonObject list(JsonArray rows) {
        return rows.size() == 0 ? SchoolServer.none() : SchoolServer.ok(rows);
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            row.addProperty(key, text(from, key));
        }
        return row;
    }
}
