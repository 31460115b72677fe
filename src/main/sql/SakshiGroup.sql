-- Local cache of SakshiGroup.sqlite, built into assets/ and copied on first run by SqliteHelper.

-- Accounts: AppAddAcountActivity, AppListAddAccountAdapter, AppLoginActivity, StudentProfileActivity, StudentsModuleListActivity, TeacherModuleListActivity, TeacherProfileActivity
CREATE TABLE login (
    login_id INTEGER,
    school_id TEXT,
    user_type TEXT,
    user_emailid TEXT,
    user_pwd TEXT,
    userfalg TEXT,
    isActive TEXT,
    student_id TEXT,
    student_module_allowed TEXT,
    student_email TEXT,
    student_class_id TEXT,
    student_address TEXT,
    student_birthdate TEXT,
    student_profile_pic TEXT,
    student_father_name TEXT,
    student_phone TEXT,
    student_name TEXT,
    student_gender TEXT,
    student_mother_name TEXT,
    student_pwd TEXT,
    student_roll_number TEXT,
    student_section_id TEXT,
    teacher_module_allowed TEXT,
    teacher_address TEXT,
    teacher_gender TEXT,
    teacher_pwd TEXT,
    teacher_phone TEXT,
    teacher_name TEXT,
    created_date TEXT,
    teacher_id TEXT,
    teacher_email TEXT,
    teacher_birthdate TEXT,
    teacher_profile_pic TEXT,
    loginin INTEGER,
    gcm_id TEXT,
    teacher_class_id TEXT,
    teacher_section_id TEXT,
    teacher_section_name TEXT,
    teacher_class_name TEXT,
    student_class_name TEXT,
    student_section_name TEXT,
    student_class_numeric TEXT,
    student_section_alies TEXT,
    principal_id TEXT,
    principal_name TEXT,
    principal_username TEXT,
    principal_pwd TEXT,
    principal_contact_number TEXT,
    principal_address TEXT,
    school_name TEXT,
    school_activat_key TEXT,
    school_contact_no TEXT,
    school_address TEXT,
    school_logo TEXT,
    total_student_allowed TEXT,
    module_allowed TEXT
);

-- login_id numbers the saved accounts in the order they were added: after a logout the account
-- switcher (AppListAddAccountAdapter) opens the one with the highest. The app writes NULL there on
-- insert and update, so the row keeps its own number.
CREATE TRIGGER login_number_new AFTER INSERT ON login WHEN NEW.login_id IS NULL
BEGIN UPDATE login SET login_id = NEW.rowid WHERE rowid = NEW.rowid; END;
CREATE TRIGGER login_number_kept AFTER UPDATE OF login_id ON login WHEN NEW.login_id IS NULL
BEGIN UPDATE login SET login_id = NEW.rowid WHERE rowid = NEW.rowid; END;

-- Demo contact row: StudentListCircularActivity
CREATE TABLE contact (
    id INTEGER PRIMARY KEY,
    name TEXT,
    addressone TEXT,
    addresstwo TEXT,
    addressthree TEXT,
    emaill TEXT,
    phoneno TEXT
);

-- Teacher class, section and subject pickers: TeacherAddAttendenaceActivity, TeacherAddAttendenceListActivity, TeacherAddHomeworkActivity, TeacherAddRemarksActivity, TeacherAddResourceActivity, TeacherAddTimetableActivity, TeacherCahtStudentNameListActivity, TeacherClassListForCircularActivity, TeacherClassListForComplainActivity, TeacherCreateFeesFragment, TeacherFeesHistoryListOnlyFragment, TeacherListCircularActivity, TeacherListClasswork, TeacherListHomework, TeacherListTimetableActivity, TecherChatforAllStudnetListActivity
CREATE TABLE class (
    class_id INTEGER,
    class_teacher_id INTEGER,
    class_name TEXT
);
CREATE TABLE section (
    section_id INTEGER,
    section_name TEXT,
    section_alies TEXT,
    class_id INTEGER,
    section_teacher_id INTEGER
);
CREATE TABLE subject (
    subject_id INTEGER,
    subject_name TEXT,
    class_id INTEGER,
    teacher_id INTEGER
);

-- Attendance: StudentListAttendeanceActivity, TeacherAddAttendenaceActivity, TeacherAddAttendenceListActivity, TeacherAddFeesSelectStudentActivity
CREATE TABLE teattendence (
    teacher_id INTEGER,
    class_id INTEGER,
    section_id INTEGER,
    student_roll_no INTEGER,
    date TEXT,
    count INTEGER,
    absentlist TEXT
);
CREATE TABLE teattenstudentlist (
    student_id INTEGER,
    student_name TEXT,
    student_roll_number INTEGER,
    student_father_name TEXT,
    student_mother_name TEXT,
    student_birthdate TEXT,
    student_gender TEXT,
    student_profile_pic TEXT,
    student_address TEXT,
    student_phone TEXT,
    student_email TEXT,
    student_pwd TEXT,
    student_class_id TEXT,
    student_section_id TEXT,
    school_id TEXT,
    teacher_id TEXT
);
CREATE TABLE apsentdate (
    date_id INTEGER PRIMARY KEY,
    student_id INTEGER,
    mounth_year TEXT,
    absent_days TEXT,
    mounth INTEGER,
    average_persentge TEXT,
    present_days TEXT,
    totaldays TEXT,
    year TEXT,
    present_date TEXT,
    apsent_date TEXT,
    attendence_flag TEXT
);

-- Homework and classwork: StudentListClasswork, StudentListHomework, TeacherListClasswork, TeacherListHomework
CREATE TABLE homelist (
    homework_id INTEGER,
    teacher_name TEXT,
    subject_name TEXT,
    homework_class_name TEXT,
    homeworks_desc TEXT,
    homeworkdate TEXT,
    homewoek_file_type TEXT,
    attached_file TEXT,
    homework_date_mounth TEXT,
    homework_mounth TEXT,
    homework_class_id INTEGER,
    homework_section_id INTEGER,
    download_pdf TEXT
);
CREATE TABLE classlist (
    classworks_id INTEGER,
    teacher_name TEXT,
    classworkdate TEXT,
    subject_name TEXT,
    classworks_desc TEXT,
    classwork_file_type TEXT,
    attached_file TEXT,
    classwork_date_mounth TEXT,
    classwork_mounth TEXT,
    classworks_class_id INTEGER,
    classworks_section_id INTEGER,
    classworks_class_name TEXT
);
CREATE TABLE st_homelist (
    st_homework_id INTEGER,
    st_homework_teacher_name TEXT,
    st_homework_subject_name TEXT,
    st_homeworks_desc TEXT,
    st_homework_class_name TEXT,
    st_homework_date TEXT,
    st_homewoek_file_type TEXT,
    st_homework_attached_file TEXT,
    st_homework_date_mounth TEXT,
    st_homework_mounth TEXT,
    st_homework_class_id INTEGER,
    st_homework_section_id INTEGER,
    st_homework_download_pdf TEXT
);
CREATE TABLE st_classlist (
    st_classworks_id INTEGER,
    st_classworks_class_id INTEGER,
    st_classworks_section_id INTEGER,
    st_classworks_teacher_name TEXT,
    st_classworkdate TEXT,
    st_classworks_subject_name TEXT,
    st_classworks_desc TEXT,
    st_classwork_file_type TEXT,
    st_classworks_attached_file TEXT,
    st_classwork_date_mounth TEXT,
    st_classwork_mounth TEXT,
    st_classworks_class_name TEXT
);

-- Resources: StudentListResourceActivity, ViewResourceDetailActivity
CREATE TABLE st_resourcelist (
    st_resource_id INTEGER,
    st_resource_teacher_name TEXT,
    st_resource_class_name TEXT,
    st_resource_desc TEXT,
    st_resource_created_date TEXT,
    st_resource_file_type TEXT,
    st_resource_attached_file TEXT,
    st_resource_date_mounth TEXT,
    st_resource_mounth TEXT,
    st_resource_class_id INTEGER,
    st_resource_section_id INTEGER,
    st_resource_download_pdf TEXT
);
CREATE TABLE resource_downloadpdf (
    resource_id INTEGER,
    download_uri TEXT,
    download_pdf TEXT
);

-- Circulars: StudentListCircularActivity, StudentViewCircularDetailActivity, TeacherListCircularActivity, ViewCircularDetailActivity
CREATE TABLE circular (
    circular_id INTEGER,
    teacher_name TEXT,
    circular_class_name TEXT,
    class_id INTEGER,
    circular_title TEXT,
    teacher_id TEXT,
    circular_date TEXT,
    circular_comments TEXT,
    section_id INTEGER,
    circular_attached_file TEXT,
    circular_file_type TEXT,
    circular_download_pdf TEXT
);
CREATE TABLE st_circular (
    st_circular_id INTEGER,
    st_teacher_name TEXT,
    st_class_id INTEGER,
    st_class_name TEXT,
    st_section_id INTEGER,
    st_circular_title TEXT,
    st_teacher_id TEXT,
    st_circular_date TEXT,
    st_circular_comments TEXT,
    st_circular_attached_file TEXT,
    st_circular_file_type TEXT,
    st_circular_download_pdf TEXT
);
CREATE TABLE circular_downloadpdf (
    circular_id INTEGER,
    circular_download_uri TEXT,
    circular_download_pdf TEXT
);

-- Timetable: StudentListOfTimetableActivity, TeacherListTimetableActivity
CREATE TABLE timetable (
    timetable_id INTEGER,
    class_id INTEGER,
    subject_name TEXT,
    section_id INTEGER,
    teacher_id INTEGER,
    subject_id INTEGER,
    date TEXT,
    description TEXT,
    class_name TEXT,
    section_name TEXT,
    dayname TEXT,
    satarttime TEXT,
    endtime TEXT,
    teacher_name TEXT
);

-- Leave: StudentApplyLeave, StudentListLeaveRequest, TeacherLeaveAnswerActivity, TeacherListApproveLeaveOnly, TeacherListPendingLeaveOnly, TeacherListRejectLeaveOnly
CREATE TABLE leave (
    leave_id INTEGER,
    leave_comments TEXT,
    student_name TEXT,
    student_roll_number TEXT,
    leave_type TEXT,
    leave_from_date TEXT,
    leave_to_date TEXT,
    is_approved TEXT,
    created_date TEXT,
    leave_teaher_id INTEGER
);
CREATE TABLE stuleave (
    leave_id INTEGER,
    leave_type TEXT,
    leave_comments TEXT,
    leave_from_date TEXT,
    leave_to_date TEXT,
    is_approved TEXT,
    class_id TEXT,
    created_date TEXT,
    student_id TEXT
);
CREATE TABLE leavetypelist (
    leave_type_id INTEGER,
    leave_type TEXT
);

-- Fees: StudentListFeesHistoryActivity, TeacherAddFeesPendingCommentActivity, TeacherFeesHistoryListOnlyFragment, TeacherFeesPendingOnlyFragment, TeacherFeesReceivedOnlyFragment
CREATE TABLE teacher_fees_history (
    fees_id INTEGER,
    fees_class_id INTEGER,
    fees_section_id INTEGER,
    fees_school_id TEXT,
    fees_title TEXT,
    fees_reason TEXT,
    fees_amount TEXT,
    fees_start_date TEXT,
    fees_due_date TEXT,
    fees_type TEXT,
    fees_teacher_id TEXT,
    fees_teacher_name TEXT,
    fees_satus TEXT
);
CREATE TABLE teacher_fees_pending_student_list (
    student_id INTEGER,
    student_name TEXT,
    student_image TEXT
);
CREATE TABLE teacher_fees_received_student_list (
    student_id INTEGER,
    student_name TEXT,
    student_satus TEXT
);
CREATE TABLE student_fees_history (
    fees_id INTEGER,
    fees_st_class_id TEXT,
    fees_st_id TEXT,
    fees_st_section_id TEXT,
    fees_st_school_id TEXT,
    fees_title TEXT,
    fees_reason TEXT,
    fees_amount TEXT,
    fees_start_date TEXT,
    fees_due_date TEXT,
    fees_satus TEXT
);

-- Remarks: StudentListReamrksActivity, TeacherAddRemarksActivity
CREATE TABLE student_remarks (
    remarks_id INTEGER,
    student_id INTEGER,
    teacher_id INTEGER,
    merits_id INTEGER,
    reamrks_title TEXT,
    reamrks_type TEXT,
    improvement_id INTEGER,
    created_date TEXT,
    class_id INTEGER,
    teacher_name TEXT,
    rollno INTEGER,
    remark_comments TEXT
);
CREATE TABLE rollnolist (
    student_roll_number INTEGER,
    student_id INTEGER,
    student_class_id INTEGER,
    student_section_id INTEGER,
    student_name TEXT
);
CREATE TABLE remaks_merits_list (
    merits_id INTEGER,
    merits_title TEXT,
    created_date TEXT
);
CREATE TABLE remarks_needs_list (
    improvement_id INTEGER,
    improvement_title TEXT,
    created_date TEXT
);

-- Results: StudentListDetailForResultActivity, StudentListExamwiseResultActivity, StudentListOverallResultChartActivity, TeacherListResultActivity
CREATE TABLE result (
    student_result_id TEXT,
    exam_name TEXT,
    exams_date TEXT,
    exam_id TEXT,
    created_date TEXT,
    exams_note TEXT
);
CREATE TABLE resultview (
    subject_name TEXT,
    subject_total_mark TEXT,
    subject_obtained_mark TEXT,
    exam_id TEXT,
    subject_id TEXT,
    student_result_id TEXT,
    student_id TEXT
);
CREATE TABLE resulttotal (
    total_marks TEXT,
    obtain_marks TEXT,
    percentage TEXT,
    exam_id TEXT,
    highest_percentage TEXT,
    student_id TEXT
);
CREATE TABLE result_all_exam_persentage (
    student_id TEXT,
    exam_id INTEGER,
    exam_name TEXT,
    percentage TEXT,
    total_marks TEXT,
    obtain_marks TEXT
);
CREATE TABLE teacheraddresult (
    add_result_id INTEGER,
    add_result_standerd TEXT,
    add_result_class TEXT,
    result_filepath TEXT,
    result_filetype TEXT
);

-- Online tests: StudentListOfTestActivity, StudentListOfTestHistoryActivity, StudentListTestDetailAdapter, StudentTestHistoryExamwiseActivity, StudentTestHistoryListAdapter, StudentTestStartActivity, StudentViewTestDetailActivity
CREATE TABLE student_test_examlist (
    online_exams_id INTEGER,
    school_id INTEGER,
    online_exams_title TEXT,
    exams_note TEXT,
    exams_date TEXT,
    exams_date_num TEXT,
    exams_date_mounth TEXT,
    teacher_name TEXT,
    teacher_id INTEGER,
    subject_name TEXT,
    subject_id INTEGER,
    studentId INTEGER,
    is_active INTEGER
);
CREATE TABLE student_test_details_list (
    online_result_id INTEGER PRIMARY KEY,
    total_time_spent TEXT,
    total_exams_question INTEGER,
    total_correct_ans INTEGER,
    total_wrong_ans INTEGER,
    attempted_question INTEGER,
    result_percentage INTEGER,
    test_status INTEGER,
    student_id INTEGER,
    exams_id INTEGER,
    online_exams_title TEXT,
    subject_name TEXT,
    teacher_name TEXT,
    create_date TEXT
);
CREATE TABLE student_start_test (
    test_user_anwser INTEGER,
    test_question_id INTEGER,
    test_question TEXT,
    test_opt_one TEXT,
    test_opt_two TEXT,
    test_opt_three TEXT,
    test_opt_four TEXT,
    test_opt_one_num INTEGER,
    test_opt_two_num INTEGER,
    test_opt_three_num INTEGER,
    test_opt_for_num INTEGER,
    test_answer INTEGER,
    test_total_question INTEGER,
    exam_id INTEGER,
    test_school_id TEXT
);
CREATE TABLE student_test_history_details (
    test_history_question_id INTEGER,
    test_history_question TEXT,
    test_history_opt_one TEXT,
    test_history_opt_two TEXT,
    test_history_opt_three TEXT,
    test_history_opt_four TEXT,
    test_history_opt_one_num INTEGER,
    test_history_opt_two_num INTEGER,
    test_history_opt_three_num INTEGER,
    test_history_opt_for_num INTEGER,
    test_history_answer INTEGER,
    test_history_total_question INTEGER,
    test_history_user_anwser INTEGER,
    test_history_id INTEGER
);
CREATE TABLE student_test_history_list (
    test_student_id TEXT,
    test_online_result_id INTEGER,
    test_exams_id INTEGER,
    test_online_exams_title TEXT,
    test_result_percentage INTEGER,
    test_subject_name TEXT,
    test_teacher_name TEXT,
    test_total_exams_question INTEGER,
    test_attempted_question INTEGER,
    test_total_correct_ans INTEGER,
    test_total_wrong_ans INTEGER,
    test_total_time_spent TEXT,
    test_status TEXT,
    test_create_date TEXT
);

-- Polls: StudentPollListActivity, TeacherPollListActivity, ViewPollDetailsStudentActivity, ViewPollDetailsTeacherActivity
CREATE TABLE poll_teacherlist (
    poll_title TEXT,
    poll_id INTEGER,
    teacher_id TEXT,
    teacher_name TEXT,
    schooll_id TEXT,
    created_date TEXT,
    poll_create_mounth TEXT,
    poll_create_date_num TEXT
);
CREATE TABLE teacher_poll_result (
    poll_title TEXT,
    poll_id INTEGER,
    poll_opt TEXT,
    poll_opt_id INTEGER,
    poll_opt_result INTEGER,
    poll_selected_answerid TEXT,
    poll_answer INTEGER
);
CREATE TABLE student_polllist (
    poll_title TEXT,
    poll_id INTEGER,
    poll_teacher_id INTEGER,
    poll_teacher_name TEXT,
    poll_school_id INTEGER,
    create_date TEXT,
    poll_mounth TEXT,
    poll_date_num TEXT
);
CREATE TABLE student_poll_result (
    poll_id INTEGER,
    poll_opt TEXT,
    poll_opt_id INTEGER,
    poll_opt_result INTEGER,
    poll_selected_answerid TEXT,
    poll_studentid TEXT,
    poll_title TEXT,
    poll_answer INTEGER
);

-- Chat: StudentTeacherChatListActivity, StudentforTeacherChatHistoryListActivity, TeacherCahtStudentNameListActivity, TeacherforStudentChatHistoryListActivity, TecherChatforAllStudnetListActivity
CREATE TABLE te_chat_student_list (
    te_chat_studentid INTEGER,
    te_chat_student_name TEXT,
    te_chat_student_gender TEXT,
    te_chat_student_profilepic TEXT,
    te_chat_student_classid INTEGER,
    te_chat_student_sectionid INTEGER,
    te_chat_student_schoolid TEXT,
    te_chat_student_teacherid TEXT
);
CREATE TABLE teacher_chat_last_history (
    chat_last_student_id TEXT,
    chat_last_student_name TEXT,
    chat_last_student_profile_pic TEXT,
    chat_last_message TEXT,
    chat_last_message_date TEXT,
    chat_last_message_time TEXT,
    chat_last_school_id TEXT,
    chat_last_student_gender TEXT
);
CREATE TABLE teacher_chat_history (
    chat_history_id INTEGER,
    chat_msg_schooid TEXT,
    chat_msg_from TEXT,
    chat_msg_to TEXT,
    chat_msg_type TEXT,
    chat_msg TEXT,
    chat_msg_date TEXT,
    chat_msg_time TEXT,
    chat_user_st_id TEXT,
    chat_user_te_id TEXT
);
CREATE TABLE student_chat_last_history (
    chat_last_teacher_id TEXT,
    chat_last_teacher_name TEXT,
    chat_last_profile_pic TEXT,
    chat_last_message TEXT,
    chat_last_message_date TEXT,
    chat_last_message_time TEXT,
    chat_last_school_id TEXT,
    chat_last_teacher_gender TEXT,
    chat_last_is_active TEXT
);
CREATE TABLE st_chat_history (
    st_chat_history_id INTEGER,
    st_chat_msg_schooid TEXT,
    st_chat_msg_from TEXT,
    st_chat_msg_to TEXT,
    st_chat_msg_type TEXT,
    st_chat_msg TEXT,
    st_chat_msg_date TEXT,
    st_chat_msg_time TEXT,
    st_chat_user_te_id TEXT,
    st_chat_user_st_id TEXT
);

-- School directory: SchoolDirectoryListActivity, SchoolDirectroyDeatilsActivity, StudentChatforAllTeacherListActivity
CREATE TABLE school_directroy_list (
    teacher_id INTEGER,
    teacher_name TEXT,
    profile_pic TEXT,
    designation TEXT,
    teacher_gender TEXT
);
CREATE TABLE school_dirctroy_list_details (
    teacher_id TEXT,
    teacher_name TEXT,
    teacher_phone TEXT,
    teacher_email TEXT,
    designation TEXT,
    profile_pic TEXT,
    teacher_gender TEXT
);

-- Gallery, event videos and holidays: SchoolGalleryListActivity, SchoolHolidayListActivity, SchoolListOfEventVideoActivity, SchoolListVideoAdapter, SchoolSubGalleryListActivity
CREATE TABLE gallery (
    album_id INTEGER,
    album_name TEXT,
    gallery_image_name TEXT
);
CREATE TABLE gallery_sub (
    album_id INTEGER,
    gallery_image_name TEXT,
    gallery_image_id INTEGER
);
CREATE TABLE school_moment_videos (
    video_id INTEGER,
    video_title TEXT,
    video_desc TEXT,
    video_url TEXT,
    created_date TEXT,
    download_video TEXT
);
CREATE TABLE holidays (
    holidays_id INTEGER,
    holidays_name TEXT,
    holidays_date TEXT,
    start_day TEXT,
    end_day TEXT,
    total_day TEXT
);
