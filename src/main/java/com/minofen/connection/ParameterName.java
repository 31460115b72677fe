/*
 * Holds the text keys that other code uses by exact name: keys with _SHARED_PREF or PREF_ names,
 * and field names grouped under header comments for login, homework, classwork, results, leave,
 * remarks, tests, polls, attendance and fees. Each public static final String set from a literal
 * is a compile-time constant, which Java copies into every class that reads it. After changing a
 * value, recompile those classes too, or they keep the old text. Many constants in different
 * groups share one value, such as "created_date" or "gcm_id". Editing one of them changes only
 * that constant, not its twins. The class has no methods and one instance field, so no call order
 * applies.
 */
package com.minofen.connection;

/**
 * There is no declared constructor, so Java supplies a public no-argument one. Every member except
 * REMARKTYPE_SPNDATA is static, so the constants are read through the class name and need no
 * instance.
 */
public class ParameterName {
    /**
     * Each value here acts as an exact text key: matching is case-sensitive and compares whole
     * strings, so "user_emailid" never matches "user_email" or "User_EmailId". Renaming a constant
     * changes only source code, but changing its value changes the key itself, and a lookup with
     * the new text will not find anything stored or sent under the old one.
     */
    public static final String EMAIL_SHARED_PREF = "user_emailid";
    public static final String LOGGEDIN_SHARED_PREF = "loggedin";
    public static final String SHARED_PREF_NAME = "myloginapp";
    public static final String USER_NAME = "user_name";
    public static final String USER_PWD_SHARED_PREF = "user_pwd";
    public static final String USER_TYPE_SHARED_PREF = "user_type";
    /**
     * Equal to LOGIN_STUDENT_CLASS_ID, so the stored key and the login field share one spelling.
     */
    public static final String STUDENT_CLASS_ID_SHARED_PREF = "student_class_id";
    /**
     * STUDENT_NAME_SHARED_PREF, STUDENT_ROLL_NO_SAHARED_PREF and STUDENT_SECTION_ID_SHARED_PREF
     * hold the same texts as LOGIN_STUDENT_NAME, LOGIN_STUDENT_ROLL_NO and
     * LOGIN_STUDENT_SECTION_ID. The constant names must be used as spelled.
     */
    public static final String STUDENT_NAME_SHARED_PREF = "student_name";
    public static final String STUDENT_ROLL_NO_SAHARED_PREF = "student_roll_number";
    public static final String STUDENT_SECTION_ID_SHARED_PREF = "student_section_id";
    /**
     * Equal to LOGIN_STUDENT_ID, so the stored key and the login field share one spelling.
     */
    public static final String STUDENT_ID_SHARED_PREF = "student_id";
    /**
     * The teacher id and name keys equal LOGIN_TEACHER_ID and LOGIN_TEACHER_NAME. The teacher
     * section and class keys below are the bare "section_id" and "class_id", equal to
     * LOGIN_TEACHER_SECTION_ID and LOGIN_TEACHER_CLASS_ID. The student keys are prefixed
     * "student_class_id" and "student_section_id", so the teacher and student pairs never name the
     * same key.
     */
    public static final String TEACHER_ID_SHARED_PREF = "teacher_id";
    public static final String TEACHER_NAME_SHARED_PREF = "teacher_name";
    public static final String TEACHER_SECTION_ID_SHARED_PREF = "section_id";
    public static final String TEACHER_CLASS_ID_SHARED_PREF = "class_id";
    /**
     * REG_ID, GCM_ID and GCM_ID_SHARED_PREF all hold "gcm_id". So do STU_CIRCULAR_GACM_ID,
     * STU_RESULT_GCM_ID, STU_HOMEWORK_GCM_ID, STU_CLASSWORK_GCM_ID and TE_LEAVE_GCM_ID further
     * down. Any of them names the same key, and editing one value splits that constant from the
     * rest.
     */
    public static final String REG_ID = "gcm_id";
    public static final String GCM_ID = "gcm_id";
    public static final String GCM_ID_SHARED_PREF = "gcm_id";

    /**
     * These two hold whole texts, "data not available" with its spaces and the lower-case "false".
     * A String.equals check against them matches only that exact text, case and spaces included,
     * so "Data not available" or "FALSE" would not match.
     */
    public static final String RESPONSE_DATA_NOT_AVLBLE = "data not available";
    public static final String RESPONSE_FALSE = "false";

    /**
     * Holds "status", the same text as LOGIN_SATUS under the principal login header, so both
     * constants name one key.
     */
    public static final String PREF_CHECK_STATUS = "status";
    /**
     * The three PREF_NAME_ values are mixed-case texts, unlike the lower-case keys around them.
     * Matching is case-sensitive, so "TeAttendence" and "teattendence" are different strings.
     */
    public static final String PREF_NAME_NOTIFICATION = "Edinivnotifi";
    public static final String PREF_NAME_TEATTENDENCE = "TeAttendence";
    public static final String PREF_NAME_CLAENDER = "stCalnder";
    /**
     * Each PREF_NOTI_ value is a distinct short text, so no two of them name the same key. Match
     * on the exact values: PREF_NOTI_HOMEWORK is "home", PREF_NOTI_REMARKS is "reamrks" and
     * PREF_NOTI_BADGE_COUNT is "bageCount".
     */
    public static final String PREF_NOTI_CIRCULAR = "cir";
    public static final String PREF_NOTI_RESULT = "stresult";
    public static final String PREF_NOTI_STLEAVE = "stleave";
    public static final String PREF_NOTI_TELEAVE = "teleave";
    public static final String PREF_NOTI_ATTENDENCE = "attendence";
    public static final String PREF_NOTI_BADGE_COUNT = "bageCount";
    public static final String PREF_NOTI_CHAT = "chat";
    public static final String PREF_NOTI_HOMEWORK = "home";
    public static final String PREF_NOTI_REMARKS = "reamrks";
    public static final String PREF_NOTI_RESOURCE = "resource";
    /**
     * These four keys are apart from STU_CLASSWORK_CREATED_DATE and STU_HOMEWORK_CREATED_DATE
     * below, which both hold "created_date". The id keys differ in plural form, "classworks_id"
     * against "homework_id", so each must be used exactly as written.
     */
    public static final String STU_CLASSWORK_DATE  = "classworkate";
    public static final String STU_HOMEWORK_DATE  = "homeworkate";
    public static final String STU_CLASSWORK_ID  = "classworks_id";
    public static final String STU_HOMEWORK_ID  = "homework_id";


    /**
     * Only the id, title, comments, attached-file and date keys of a circular carry the
     * "circular_" prefix. STU_CIRCULAR_SUBJECT holds "circular_comments". The remaining keys are
     * general texts such as "file_type", "class_name" and "class_id", which other groups use too.
     */
    public static final String STU_CIRCULAR_ID="circular_id";
    public static final String STU_CIRCULAR_TITLE="circular_title";
    public static final String STU_CIRCULAR_SUBJECT="circular_comments";
    public static final String STU_CIRCULAR_ATTCH_FILE="circular_attached_file";
    public static final String STU_CIRCULAR_FILE_TYPE="file_type";
    public static final String STU_CIRCULAR_DATE="circular_date";
    public static final String STU_CIRCULAR_GACM_ID="gcm_id";
    /**
     * STU_CIRCULAR_IS_ACTIVE holds "is_activate" and STU_CIRCULAR_ISACTIVE holds "isActive", so
     * they are two different keys. Neither equals the "is_active" held by the homework, classwork,
     * album and resource IS_ACTIVE constants.
     */
    public static final String STU_CIRCULAR_IS_ACTIVE="is_activate";
    public static final String STU_CIRCULAR_CREATE_DATE="created_date";
    public static final String STU_CIRCULAR_ISACTIVE="isActive";
    public static final String STU_CIRCULAR_CLASS_NAME="class_name";
    public static final String STU_CIRCULAR_CLASS_ID="class_id";

    /**
     * Each of these eight teacher keys has the same value as a LOGIN_TEACHER_ constant. For
     * example, STU_CIRCULAR_TEACHER_DOB and LOGIN_TEACHER_DOB both hold "teacher_birthdate". The
     * homework and classwork groups repeat the same eight texts.
     */
    public static final String STU_CIRCULAR_TEACHER_ID="teacher_id";
    public static final String STU_CIRCULAR_TEACHER_NAME="teacher_name";
    public static final String STU_CIRCULAR_TEACHER_EMAIL="teacher_email";
    public static final String STU_CIRCULAR_TEACHER_ADDRESS="teacher_address";
    public static final String STU_CIRCULAR_TEACHER_DOB="teacher_birthdate";
    public static final String STU_CIRCULAR_TEACHER_GENDER="teacher_gender";
    public static final String STU_CIRCULAR_TEACHER_PWD="teacher_pwd";
    public static final String STU_CIRCULAR_TEACHER_PHONE="teacher_phone";
    /*For result details marks*/
    public static final String STU_RESULT_SUBJECT_NAME="subject_name";
    public static final String STU_RESULT_OBTAINED_MARKS="obtained_mark";
    public static final String STU_RESULT_TOTAL_MARK="total_mark";

    /*for result table*/
    public static final String STU_RESULT_EXAME_NAME="exam_name";
    public static final String STU_RESULT_CLASS_ID="class_id";
    public static final String STU_RESULT_EXAMS_NOTE="exams_note";
    public static final String STU_RESULT_STUDENT_ID="student_id";
    public static final String STU_RESULT_SUBJECT_ID="subject_id";
    public static final String STU_RESULT_TEACHER_ID="teacher_id";
    public static final String STU_RESULT_CREATED_DATE="created_date";
    public static final String STU_RESULT_EXAME_DATE="exams_date";
    public static final String STU_RESULT_ID="student_result_id";
    public static final String STU_RESULT_EXAME_ID="exam_id";
    public static final String STU_RESULT_GCM_ID="gcm_id";
    public static final String STU_RESULT_ISACTIVE="isActive";

    /**  Exam View list param name **/
    public static final String STU_RESULT_VIEW_SUBJECT_ARRY="subject_marks";
    public static final String STU_RESULT_VIEW_TOATAL_MARKS="total_marks";
    public static final String STU_RESULT_VIEW_ID="student_result_id";
    public static final String STU_RESULT_VIEW_EXAME_ID="exam_id";
    public static final String STU_RESULT_VIEW_CLASS_ID="class_id";
    public static final String STU_RESULT_VIEW_TEACHER_ID="teacher_id";
    public static final String STU_RESULT_VIEW_STUDENT_ID="student_id";
    public static final String STU_RESULT_VIEW_CREATED_DATE="created_date";
    /*  For result view details*/
    public static final String STU_RESULT_VIEW_OBTAINED_MARKS="obtain_marks";
    public static final String STU_RESULT_VIEW_SUBJECT_NAME="subject_name";
    public static final String STU_RESULT_VIEW_SUBJECT_ID="subject_id";
    public static final String STU_RESULT_VIEW_SUBJECT_OBATINED_MARK="obtained_mark";
    public static final String STU_RESULT_VIEW_SUBJECT_TOTAL_MARK="total_mark";
    public static final String STU_RESULT_VIEW_EXAMS_NOTE="exams_note";
    public static final String STU_RESULT_VIEW_EXAME_DATE="exams_date";
    public static final String STU_RESULT_VIEW_EXAME_NAME="exam_name";
    /**
     * Go by the values, not the names: STU_RESULT_VIEW_HIGHEST_PERTAGE holds "highest_mark", and
     * STU_RESULT_VIEW_AVERAGE_PERTAGE holds "percentage", equal to GET_ALL_RESULT_PERCENTAGE.
     * STU_RESULT_VIEW_OBTAINED_MARKS likewise equals GET_ALL_RESULT_OBTAIN_MARKS.
     */
    public static final String STU_RESULT_VIEW_HIGHEST_PERTAGE="highest_mark";
    public static final String STU_RESULT_VIEW_AVERAGE_PERTAGE="percentage";


    /*for student login */

    public static final String LOGIN_SCHOOL_ID = "school_id";
    public static final String LOGIN_STUDENT_ID = "student_id";
    public static final String LOGIN_STUDENT_NAME = "student_name";
    public static final String LOGIN_STUDENT_FATHER_NAME = "student_father_name";
    public static final String LOGIN_STUDENT_MOTHER_NAME = "student_mother_name";
    public static final String LOGIN_STUDENT_CLASS_ID = "student_class_id";
    public static final String LOGIN_STUDENT_ROLL_NO = "student_roll_number";
    public static final String LOGIN_STUDENT_SECTION_ID = "student_section_id";
    public static final String LOGIN_STUDENT_PWD = "student_pwd";
    public static final String LOGIN_STUDENT_EMAIL = "student_email";
    public static final String LOGIN_STUDENT_PHONE = "student_phone";
    public static final String LOGIN_STUDENT_DOB = "student_birthdate";
    /**
     * Student, teacher and principal logins all hold "module_allowed" here, so the three
     * MODULE_ALLOWED constants are equal strings.
     */
    public static final String LOGIN_STUDENT_MODULE_ALLOWED = "module_allowed";
    public static final String LOGIN_STUDENT_ADDRESS = "student_address";
    public static final String LOGIN_STUDENT_GENDER = "student_gender";
    public static final String LOGIN_STUDENT_PROFILE_PIC = "student_profile_pic";
    public static final String LOGIN_STUDENT_ISACTIVE = "isActive";
    /**
     * LOGIN_STUDENT_ClASS_NAME_NUMERIC holds "class_numeric" and
     * LOGIN_STUDENT_SECTION_NAME_NUMERIC holds "section_alies". These equal EDINIV_CLASS_NUMERIC
     * and EDINIV_STANDERED_ALIES, just as the two name keys equal EDINIV_CLASS_NAME and
     * EDINIV_STANDERED_NAME.
     */
    public static final String LOGIN_STUDENT_ClASS_NAME = "class_name";
    public static final String LOGIN_STUDENT_SECTION_NAME = "section_name";
    public static final String LOGIN_STUDENT_ClASS_NAME_NUMERIC= "class_numeric";
    public static final String LOGIN_STUDENT_SECTION_NAME_NUMERIC = "section_alies";
    /**
     * Holds "created_date", which many *_CREATE_DATE and *_CREATED_DATE constants in other groups
     * share. Changing this value moves only the student login key.
     */
    public static final String LOGIN_STUENT_CREATE_DATE = "created_date";


    /*for teacher login */

    public static final String LOGIN_TEACHER_ID = "teacher_id";
    public static final String LOGIN_TEACHER_NAME = "teacher_name";
    public static final String LOGIN_TEACHER_EMAIL = "teacher_email";
    public static final String LOGIN_TEACHER_ADDRESS = "teacher_address";
    public static final String LOGIN_TEACHER_DOB = "teacher_birthdate";
    public static final String LOGIN_TEACHER_GENDER = "teacher_gender";
    public static final String LOGIN_TEACHER_PROFILE_PIC = "profile_pic";
    public static final String LOGIN_TEACHER_PWD = "teacher_pwd";
    public static final String LOGIN_TEACHER_PHONE_NO = "teacher_phone";
    public static final String LOGIN_TEACHER_CREATED_DATE = "created_date";
    public static final String LOGIN_TEACHER_ISACTIVE = "isActive";
    public static final String LOGIN_TEACHER_MODULE_ALLOWED = "module_allowed";
    public static final String LOGIN_TEACHER_CLASS_ID = "class_id";
    public static final String LOGIN_TEACHER_SECTION_ID = "section_id";
    public static final String LOGIN_TEACHER_CLASS_NAME = "class_name";
    public static final String LOGIN_TEACHER_SECTION_NAME = "section_name";



    /*for principle login */
    public static final String LOGIN_SATUS = "status";
    public static final String LOGIN_USER_TYPE = "user_type";

    public static final String LOGIN_PRINCIPLE_ID = "principal_id";
    public static final String LOGIN_PRINCIPLE_NAME = "principal_name";
    /**
     * LOGIN_PRINCIPLE_EMAIL holds "principal_username" and LOGIN_PRINCIPLE_PHONE_NO holds
     * "principal_contact_number". A lookup must use these exact values, whatever the constant
     * names suggest.
     */
    public static final String LOGIN_PRINCIPLE_EMAIL = "principal_username";
    public static final String LOGIN_PRINCIPLE_ADDRESS = "principal_address";
    public static final String LOGIN_PRINCIPLE_PWD = "principal_pwd";
    public static final String LOGIN_PRINCIPLE_PHONE_NO = "principal_contact_number";
    public static final String LOGIN_PRINCIPLE_CRTEATE_DATE = "created_date";
    /**
     * LOGIN_PRINCIPLE_ISACTIVE ("isActive") and LOGIN_PRINCIPLE_IS_ACTIVE ("is_active") differ
     * only in spelling style, but as strings they are two distinct keys.
     */
    public static final String LOGIN_PRINCIPLE_ISACTIVE = "isActive";
    public static final String LOGIN_PRINCIPLE_ACTIVE_DATE = "activated_date";
    public static final String LOGIN_PRINCIPLE_IS_ACTIVE = "is_active";
    public static final String LOGIN_PRINCIPLE_MODULE_ALLOWED = "module_allowed";
    public static final String LOGIN_PRINCIPLE_SCHOOL_NAME= "school_name";
    public static final String LOGIN_PRINCIPLE_SCHOOL_LOGO = "school_logo";
    public static final String LOGIN_PRINCIPLE_SCHOOL_ADRESS= "school_address";
    public static final String LOGIN_PRINCIPLE_SCHOOL_ACIVEKEY = "school_activat_key";
    public static final String LOGIN_PRINCIPLE_SCHOOL_CONTACT_NO = "school_contact_no";
    public static final String LOGIN_PRINCIPLE_TOTAL_ALLOWED_STUDENT = "total_student_allowed";



    /*start home work param*/
    public static final String STU_HOMEWORK_GCM_ID="gcm_id";
    public static final String STU_HOMEWORK_ISACTIVE="isActive";
    public static final String STU_HOMEWORK_CREATED_DATE="created_date";
    public static final String STU_HOMEWORK_CLASS_ID="class_id";
    public static final String STU_HOMEWORK_DESC="homeworks_desc";
    public static final String STU_HOMEWORK_FILE_TYPE="file_type";
    public static final String STU_HOMEWORK_IS_ACTIVE="is_active";
    public static final String STU_HOMEWORK_SECTION_ID="section_id";
    public static final String STU_HOMEWORK_SUBJECT_ID="subject_id";
    /**
     * Homework and classwork both hold "attached_file" here. Circulars use
     * "circular_attached_file" and resources use "uploaded_file_path", so the three file keys are
     * not interchangeable.
     */
    public static final String STU_HOMEWORK_ATTCH_FILE="attached_file";
    public static final String STU_HOMEWORK_SUBJECT_NAME="subject_name";
    public static final String STU_HOMEWORK_TEACHER_ID="teacher_id";
    public static final String STU_HOMEWORK_CLASS_NAME="class_name";
    public static final String STU_HOMEWORK_TEACHER_NAME="teacher_name";
    public static final String STU_HOMEWORK_TEACHER_EMAIL="teacher_email";
    public static final String STU_HOMEWORK_TEACHER_PHONE="teacher_phone";
    public static final String STU_HOMEWORK_TEACHER_GENDER="teacher_gender";
    public static final String STU_HOMEWORK_TEACHER_DOB="teacher_birthdate";
    public static final String STU_HOMEWORK_TEACHER_ADDRESS="teacher_address";
    public static final String STU_HOMEWORK_TEACHER_PWD="teacher_pwd";
    /*start classwork param*/

    public static final String STU_CLASSWORK_CREATED_DATE="created_date";
    public static final String STU_CLASSWORK_CLASS_ID="class_id";
    public static final String STU_CLASSWORK_DESC="classworks_desc";
    public static final String STU_CLASSWORK_FILE_TYPE="file_type";
    public static final String STU_CLASSWORK_SECTION_ID="section_id";
    public static final String STU_CLASSWORK_IS_ACTIVE="is_active";
    public static final String STU_CLASSWORK_ISACTIVE="isActive";
    public static final String STU_CLASSWORK_SUBJECT_ID="subject_id";
    /**
     * Holds "subject_name", the same key as STU_HOMEWORK_SUBJECT_NAME and the other *_SUBJECT_NAME
     * constants. Refer to the constant by its name as it stands.
     */
    public static final String STU_CLASSWORK_AUBJECT_NAME="subject_name";
    public static final String STU_CLASSWORK_ATTCH_FILE="attached_file";
    public static final String STU_CLASSWORK_TEACHER_ID="teacher_id";
    public static final String STU_CLASSWORK_CLASS_NAME="class_name";
    public static final String STU_CLASSWORK_GCM_ID="gcm_id";
    public static final String STU_CLASSWORK_TEACHER_NAME="teacher_name";
    public static final String STU_CLASSWORK_TEACHER_EMAIL="teacher_email";
    public static final String STU_CLASSWORK_TEACHER_PHONE="teacher_phone";
    public static final String STU_CLASSWORK_TEACHER_GENDER="teacher_gender";
    public static final String STU_CLASSWORK_TEACHER_DOB="teacher_birthdate";
    public static final String STU_CLASSWORK_TEACHER_ADDRESS="teacher_address";
    public static final String STU_CLASSWORK_TEACHER_PWD="teacher_pwd";

    /* student apply leave param*/
    public static final String STU_LEAVE_TYPE_NAME="leave_type";
    public static final String STU_LEAVE_CRATE_DATE="created_date";
    public static final String STU_LEAVE_TYPE_ID="leave_type_id";
    public static final String STU_LEAVE_ISACTIVE="isactive";
    /*********TEACHER APPLY LEAVE PARAM***********/

    public static final String TE_LEAVE_CREATED_DATE="leave_date";
    public static final String TE_LEAVE_FROM_DATE="leave_from_date";
    public static final String TE_LEAVE_TO_DATE="leave_to_date";
    public static final String TE_LEAVE_COMMENTS="leave_comments";
    public static final String TE_LEAVE_SUBJECT_="leave_subject";
    /**
     * Each TE_LEAVE_STUDENT_ key holds the same text as a LOGIN_STUDENT_ key; for example,
     * TE_LEAVE_STUDENT_BRITH_DATE and LOGIN_STUDENT_DOB both hold "student_birthdate".
     * TE_LEAVE_CLASS_ID ("class_id") and TE_LEAVE_STUDENT_CLASS_ID ("student_class_id") are two
     * different keys.
     */
    public static final String TE_LEAVE_STUDENT_ID="student_id";
    public static final String TE_LEAVE_GCM_ID="gcm_id";
    public static final String TE_LEAVE_TYPE_NAME="leave_type";
    public static final String TE_LEAVE_ID="leave_id";
    public static final String TE_LEAVE_CLASS_ID="class_id";
    public static final String TE_LEAVE_STUDENT_NAME="student_name";
    public static final String TE_LEAVE_STUDENT_CLASS_ID="student_class_id";
    public static final String TE_LEAVE_STUDENT_SECTION_ID="student_section_id";
    public static final String TE_LEAVE_STUDENT_MOTHER_NMAE="student_mother_name";
    public static final String TE_LEAVE_STUDENT_FATHER_NAME="student_father_name";
    public static final String TE_LEAVE_STUDENT_ROLL_NO="student_roll_number";
    public static final String TE_LEAVE_STUDENT_PWD="student_pwd";
    public static final String TE_LEAVE_STUDENT_PHONE="student_phone";
    public static final String TE_LEAVE_STUDENT_EMAIL="student_email";
    public static final String TE_LEAVE_STUDENT_ADDRESS="student_address";
    public static final String TE_LEAVE_STUDENT_GENDER="student_gender";
    public static final String TE_LEAVE_STUDENT_BRITH_DATE="student_birthdate";
    public static final String TE_LEAVE_TYPE_ID="leave_type_id";
    /**
     * Holds "is_approved", the same text as STU_GET_APPLY_LEAVE_STATUS.
     */
    public static final String TE_LEAVE_APPROVED="is_approved";


    /*********COMMON PARAM FOR STUDENT APPLY PARAM***********/
    public static final String STU_GET_APPLY_LEAVE_CREATE_DATE="created_date";
    public static final String STU_GET_APPLY_LEAVE_START_DATE="leave_from_date";
    public static final String STU_GET_APPLY_LEAVE_END_DATE="leave_to_date";
    public static final String STU_GET_APPLY_LEAVE_LEAVE_COMMENTS="leave_comments";
    public static final String STU_GET_APPLY_LEAVE_STATUS="is_approved";
    public static final String STU_GET_APPLY_LEAVE_LEAVE_TYPE="leave_type";
    public static final String STU_GET_APPLY_LEAVE_ID="leave_id";
    public static final String STU_GET_APPLY_LEAVE_STUDENT_ID="student_id";
    public static final String STU_GET_APPLY_LEAV_CLASS_ID="class_id";
    /***************start remarks param**********/
    public static final String STU_GET_REMARKS_CLASS_ID="class_id";
    public static final String STU_GET_REAMRKS_ROLL_NO="rollno";
    public static final String STU_GET_REAMARKS_STUDENT_ID="student_id";
    public static final String STU_GET_REAMRKS_ID="remarks_id";


    public static final String STU_REAMARKS_CLASSNAME="class_name";
    public static final String STU_REAMARKS_SECTIONNAME="section_name";
    public static final String STU_REAMRKS_COMMENTS="remark_comments";
    public static final String STU_REMARKS_CREATE_DATE="created_date";
    public static final String STU_REAMARKS_MERITS_ID="merits_id";
    public static final String STU_REAMARKS_NEED_ID="improvement_id";
    public static final String STU_REAMARKS_TEACHER_ID="teacher_id";
    public static final String STU_REAMARKS_TEACHER_NAME="teacher_name";
    /**
     * STU_REAMARKS_TYPE holds "reamrks_type" and TE_GET_REAMRKS_TYPE holds "remark_type", so they
     * are two separate keys and neither lookup finds the other's field.
     */
    public static final String STU_REAMARKS_TYPE="reamrks_type";
    public static final String STU_REMARKS_MERITS_TITLE="merits_title";

    /*  for teacher remarks param */
    public static final String TE_GET_REMARKS_CLASS_ID="class_id";
    public static final String TE_GET_REMARKS_SECTION_ID="section_id";

    public static final String TE_GET_REMARKS_ROLL_NO="student_roll_number";
    public static final String TE_GET_REMARKS_ID="remarks_id";
    public static final String TE_GET_REMARKS_STU_ID="student_id";
    public static final String TE_GET_REMARKS_STUDENT_NAME="student_name";
    public static final String TE_GET_REMARKS_MERITS_ID="merits_id";
    public static final String TE_GET_REMARKS_MERITS_DATE="created_date";
    public static final String TE_GET_REMARKS_NEEDS_ID="improvement_id";
    public static final String TE_GET_REMARKS_NEEDS_DATE="created_date";

    /*************************student calender param*********/
    public static final String STU_CLENDER_EVENT_ID="calender_event_id";
    public static final String STU_CLENDER_EVENT_TITLE="calender_event_title";
    public static final String STU_CLENDER_EVENT_DESC="calender_event_desc";
    public static final String STU_CLENDER_EVENT_CREATE_DATE="created_date";
    public static final String STU_CLENDER_EVENT_START_DATE="event_start_date";
    public static final String STU_CLENDER_EVENT_END_DATE="event_end_date";
    public static final String STU_CLENDER_EVET_LOCATION="event_location";

    /**
     * The teacher-id key differs by level: "class_teacher_id" for a class, "section_teacher_id"
     * for a section and plain "teacher_id" for a subject. All three levels hold the class id under
     * "class_id".
     */
    public static final String EDINIV_CLASS_ID="class_id";
    public static final String EDINIV_CLASS_NAME="class_name";
    public static final String EDINIV_CLASS_NUMERIC="class_numeric";
    public static final String EDINIV_CLASS_TECHER_ID="class_teacher_id";
    public static final String EDINIV_CLASS_ISACTIVE="isActive";

    /**
     * The STANDERED constants describe a section: their id, name and alias keys are "section_id",
     * "section_name" and "section_alies".
     */
    public static final String EDINIV_STANDERED_ID="section_id";
    public static final String EDINIV_STANDERED_NAME="section_name";
    public static final String EDINIV_STANDERED_CLASS_ID="class_id";
    public static final String EDINIV_STANDERED_TEACHER_ID="section_teacher_id";
    public static final String EDINIV_STANDERED_ALIES="section_alies";
    public static final String EDINIV_STANDERED_ISACTIVE="isActive";


    public static final String EDINIV_SUBJECT_ID="subject_id";
    public static final String EDINIV_SUBJECT_NAME="subject_name";
    public static final String EDINIV_SUBJECT_CLASS_ID="class_id";
    public static final String EDINIV_SUBJECT_TECHER_ID="teacher_id";
    public static final String EDINIV_SUBJECT_CREATE_DATE="created_date";
    public static final String EDINIV_SUBJECT_ISACTIVE="isActive";

    /**
     * Holds "response", the same text as TE_ATTENDENCE_LIST. STU_GET_ATTENDENCE_RESPONCE_ONE and
     * STU_GET_ATTENDENCE_RESPONCE_TWO hold the different keys "response_1" and "response_2".
     */
    public static final String EDINIV_API_RESPONSE="response";
    /**
     * Every EDINIV_STU_ key below holds the same text as a LOGIN_STUDENT_ constant. For example,
     * EDINIV_STU_ROOL_NO holds "student_roll_number", equal to LOGIN_STUDENT_ROLL_NO.
     */
    public static final String EDINIV_STU_STUDENT_PROFILE_PIC="student_profile_pic";
    public static final String EDINIV_STU_STUDENT_GENDER="student_gender";
    public static final String EDINIV_STU_STUDENT_EMAIL="student_email";
    /**
     * The value is "student_mother_name", the same text as LOGIN_STUDENT_MOTHER_NAME and
     * TE_LEAVE_STUDENT_MOTHER_NMAE. A lookup with this constant reads that field.
     */
    public static final String EDINIV_STU_STUDENT_MOTHER_NAME="student_mother_name";
    public static final String EDINIV_STU_STUDENT_FATHER_NAME="student_father_name";
    public static final String EDINIV_STU_SECTION_ID="student_section_id";
    public static final String EDINIV_STU_CLASS_ID="student_class_id";
    public static final String EDINIV_STU_ROOL_NO="student_roll_number";
    public static final String EDINIV_STU_STUDENT_NAME="student_name";
    public static final String EDINIV_STU_STUDENT_PHONE="student_phone";
    public static final String EDINIV_STU_ID="student_id";


    /**
     * The album keys use an "album_" prefix plus the shared "is_active" and "created_date". The
     * image keys further down use "gallery_image_name", "gallery_image_id" and "is_default_image".
     */
    public static final String EDINIV_ALBUM_ID="album_id";
    public static final String EDINIV_ALBUM_NAME="album_name";
    public static final String EDINIV_ALBUM_IS_ACTIVE="is_active";
    public static final String EDINIV_ALBUM_CREATE_DATE="created_date";
    /***********Teacher Directory************/
    public static final String GET_DIRECTROTY_DEATILS_TE_PROFILE_PIC="profile_pic";
    public static final String GET_DIRECTROTY_DEATILS_TE_GENDER="teacher_gender";
    public static final String GET_DIRECTROTY_DEATILS_TE_EMAIL_ID="teacher_email";
    public static final String GET_DIRECTROTY_DEATILS_TE_DOB="teacher_birthdate";
    public static final String GET_DIRECTROTY_DEATILS_TE_POST="teacher_professional";
    public static final String GET_DIRECTROTY_DEATILS_TE_ADDRESS="teacher_address";
    public static final String GET_DIRECTROTY_DEATILS_TE_PWD="teacher_pwd";
    public static final String GET_DIRECTROTY_DEATILS_TE_PHONE_NO="teacher_phone";
    public static final String GET_DIRECTROTY_DEATILS_TE_ID="teacher_id";
    public static final String GET_DIRECTROTY_DEATILS_TE_DATE="created_date";
    public static final String GET_DIRECTROTY_DEATILS_TE_NAME="teacher_name";

    /**
     * This group has five keys. Four of them repeat directory texts, and
     * GET_SCHOOLDIR_TEACHER_POST holds the distinct "designation".
     */
    public static final String GET_SCHOOLDIR_TEACHER_ID="teacher_id";
    public static final String GET_SCHOOLDIR_TEACHER_NAME="teacher_name";
    public static final String GET_SCHOOLDIR_TEACHER_GENDER="teacher_gender";
    public static final String GET_SCHOOLDIR_TEACHER_POST="designation";
    public static final String GET_SCHOOLDIR_TEACHER_PROFILE_PIC="profile_pic";


    public static final String EDINIV_ALBUM_IMAGE_NAME="gallery_image_name";
    public static final String EDINIV_ALBUM_IMAGE_ID="gallery_image_id";
    public static final String EDINIV_ALBUM_IS_DEFAULT_IMAGE="is_default_image";
    /******************TIME TABLE PARAM***************/
    public static final String GET_TIMETABLE_SATART_PERIOD_TIME="satarttime";
    public static final String GET_TIMETABLE_STOP_PERIOD_TIME="endtime";
    public static final String GET_TIMETABLE_DAY_ANME="dayname";
    public static final String GET_TIMETABLE_DESC="description";
    public static final String GET_TIMETABLE_COLOR="color";
    public static final String GET_TIMETABLE_SUBJECT_NAME="subject_name";
    public static final String GET_TIMETABLE_CALSS_NAME="class_name";
    public static final String GET_TIMETABLE_SECTION_NAME="section_name";
    public static final String GET_TIMETABLE_TEACHER_NAME="teacher_name";
    public static final String GET_TIMETABLE_DATE="date";

    /**
     * The timetable id keys reuse the general "subject_id", "class_id", "section_id" and
     * "teacher_id"; only "timetable_id" is specific to this group.
     */
    public static final String GET_TIMETABLE_ID="timetable_id";
    public static final String GET_TIMETABLE_SUBJECT_ID="subject_id";
    public static final String GET_TIMETABLE_CLASS_ID="class_id";
    public static final String GET_TIMETABLE_SECTION_ID="section_id";
    public static final String GET_TIMETABLE_TEACHER_ID="teacher_id";

    /**
     * Every video key carries the "video_" prefix except the created date, which is the shared
     * "created_date".
     */
    public static final String GET_VIDEO_URL="video_url";
    public static final String GET_VIDEO_IMAGE="video_image";
    public static final String GET_VIDEO_CREATE_DATE="created_date";
    public static final String GET_VIDEO_TITLE="video_title";
    public static final String GET_VIDEO_ID="video_id";
    public static final String GET_VIDEO_DESC="video_desc";

    /******************HOLIDAYS LIST PARAM***********************/
    public static final String GET_HOLIDAY_DATE="holidays_date";
    public static final String GET_HOLIDAY_ID="holidays_id";
    public static final String GET_HOLIDAY_NAME="holidays_name";
    /**
     * Holds "0", as do STU_REMARKS_TITLE, TE_GET_REAMRKS_TITLE and GET_STUDENT_FEES_HISTORY_SATUS.
     * All four are equal strings, so a map keyed by any of them holds one entry.
     */
    public static final String GET_HOLIDAY_TOTAL_DAYS="0";
    public static final String GET_HOLIDAY_END_DAY="end_date";
    public static final String GET_HOLIDAY_START_DAY="start_date";

    public static final String STU_REMARKS_TITLE="0";
    public static final String TE_GET_REAMRKS_TITLE="0";

    /**
     * TE_GET_REAMRKS_NEED_TITLE and TE_GET_REAMRKS_NEEDS_CONTENT both hold "improvement_title".
     * TE_GET_REAMRKS_MERITS_CONTENT equals STU_REMARKS_MERITS_TITLE ("merits_title"), and the
     * merit and need ids repeat the TE_GET_REMARKS_ ones.
     */
    public static final String TE_GET_REAMRKS_NEED_TITLE="improvement_title";
    public static final String TE_GET_REAMRKS_TYPE="remark_type";
    public static final String TE_GET_REAMRKS_MERITS_ID="merits_id";
    public static final String TE_GET_REAMRKS_NEEDS_ID="improvement_id";
    public static final String TE_GET_REAMRKS_SECTION_NAME="section_name";
    public static final String TE_GET_REAMRKS_COMMENTS="remark_comments";
    public static final String TE_GET_REAMRKS_DATE="created_date";

    public static final String TE_GET_REAMRKS_TEACHER_ID="teacher_id";
    public static final String TE_GET_REAMRKS_NEEDS_CONTENT="improvement_title";
    public static final String TE_GET_REAMRKS_MERITS_CONTENT="merits_title";
    /**
     * Unlike every other member, this is an instance field with package access, neither static nor
     * final. Each new ParameterName builds its own two-element array, with "Merits" at index 0 and
     * "Improvements" at index 1. Code in this package reaches it only through an instance, and
     * writing to one instance's array or reassigning its field leaves other instances unchanged.
     */
    String[] REMARKTYPE_SPNDATA={"Merits","Improvements"};

    /**
     * The teacher image key is the bare "profile_pic" and the student one is
     * "student_profile_pic". GET_CHAT_LAST_MSG, GET_CHAT_LAST_MSG_DATE and GET_CHAT_LAST_MSG_TIME
     * hold the same texts as GET_CHAT_MSG, GET_CHAT_MSG_DATE and GET_CHAT_MSG_TIME below.
     */
    public static final String GET_CHAT_LAST_ST_NAME="student_name";
    public static final String GET_CHAT_LAST_ST_ID="student_id";
    public static final String GET_CHAT_LAST_ST_GENDER="student_gender";
    public static final String GET_CHAT_LAST_ST_PIC="student_profile_pic";
    public static final String GET_CHAT_LAST_TE_NAME="teacher_name";
    public static final String GET_CHAT_LAST_TE_ID="teacher_id";
    public static final String GET_CHAT_LAST_TE_GENDER="teacher_gender";
    public static final String GET_CHAT_LAST_TE_IMG="profile_pic";
    public static final String GET_CHAT_LAST_MSG="message";
    public static final String GET_CHAT_LAST_MSG_DATE="message_date";
    public static final String GET_CHAT_LAST_MSG_TIME="message_time";

    /**
     * GET_CHAT_MSG_TYPE holds "messenger_type", and GET_CHAT_MSG_IS_ACTIVE holds the shared
     * "is_active".
     */
    public static final String GET_CHAT_MSG_FROM="message_from";
    public static final String GET_CHAT_MSG_TO="message_to";
    public static final String GET_CHAT_MSG="message";
    public static final String GET_CHAT_MSG_DATE="message_date";
    public static final String GET_CHAT_MSG_TIME="message_time";
    public static final String GET_CHAT_MSG_TYPE="messenger_type";
    public static final String GET_CHAT_MSG_ID="message_id";
    public static final String GET_CHAT_MSG_IS_ACTIVE="is_active";
    public static final String GET_CHAT_MSG_SCHOOL_ID="school_id";

    /**
     * Go by the values: STU_RESOURCE_DESC holds "resource_title" and STU_RESOURCE_ATTCH_FILE holds
     * "uploaded_file_path".
     */
    public static final String STU_RESOURCE_ID="resource_id";
    public static final String STU_RESOURCE_DESC="resource_title";
    public static final String STU_RESOURCE_FILE_TYPE="file_type";
    public static final String STU_RESOURCE_ATTCH_FILE="uploaded_file_path";
    public static final String STU_RESOURCE_TEACHER_ID="teacher_id";
    public static final String STU_RESOURCE_SCHOOL_ID="school_id";
    public static final String STU_RESOURCE_CLASS_ID="class_id";
    public static final String STU_RESOURCE_SECTION_ID="section_id";
    public static final String STU_RESOURCE_CREATED_DATE="created_date";
    public static final String STU_RESOURCE_IS_ACTIVE="is_active";
    public static final String STU_RESOURCE_TEACHER_NAME="teacher_name";
    public static final String STU_RESOURCE_CLASS_NAME="class_name";
    public static final String STU_RESOURCE_SECTION_NAME="section_name";


    /**
     * GET_TEST_EXAM_ID and GET_TEST_DETAILS_EXAM_ID hold "online_exams_id", while
     * GET_TEST_HISTROY_EXAM_ID holds "exams_id". The title key "online_exams_title" is shared by
     * all three test groups. GET_TEST_EXAM_IS_ACTIVE holds "is_given".
     */
    public static final String GET_TEST_EXAM_ID="online_exams_id";
    public static final String GET_TEST_EXAM_NOTE="exams_note";
    public static final String GET_TEST_EXAM_DATE="exams_date";
    public static final String GET_TEST_EXAM_TEACHER_ID="teacher_id";
    public static final String GET_TEST_EXAM_TEACHER_NAME="teacher_name";
    public static final String GET_TEST_EXAM_SUBJECT_ID="subject_id";
    public static final String GET_TEST_EXAM_SUBJECT_NAME="subject_name";
    public static final String GET_TEST_EXAM_IS_ACTIVE="is_given";
    public static final String GET_TEST_EXAM_NAME="online_exams_title";
    public static final String GET_TEST_EXAM_SCHOOL_ID="school_id";

    /*--------------------------GET TEST DETAILS PARAM-------------------------*/
    public static final String GET_TEST_DETAILS_SUBJECT_ID="subject_id";
    public static final String GET_TEST_DETAILS_SUBJECT_NAME="subject_name";
    public static final String GET_TEST_DETAILS_EXAM_ID="online_exams_id";
    public static final String GET_TEST_DETAILS_EXAM_NAME="online_exams_title";
    /**
     * The question-count keys differ by group: "question_count" here, "total_que" in the
     * start-test group and "total_exams_question" in the history group.
     */
    public static final String GET_TEST_DETAILS_TOTAL_QUESTION="question_count";
    /*--------------------------GET START TEST PARAM-------------------------*/
    public static final String GET_START_TEST_TOTAL_QUESTION="total_que";
    public static final String GET_START_TEST_QUESTION_ID="question_id";
    public static final String GET_START_TEST_QUESTION="question";
    /**
     * All four OPT constants hold "option" and all four _NUM constants hold "option_id", so within
     * each set the constants are equal strings. A HashMap put under OPT_ONE and then OPT_TWO keeps
     * one entry, and the second value replaces the first. GET_START_TEST_ONE to
     * GET_START_TEST_FOUR hold the digit texts "1" to "4".
     */
    public static final String GET_START_TEST_OPT_ONE="option";
    public static final String GET_START_TEST_OPT_TWO="option";
    public static final String GET_START_TEST_OPT_THREE="option";
    public static final String GET_START_TEST_OPT_FOUR="option";
    public static final String GET_START_TEST_ONE="1";
    public static final String GET_START_TEST_TWO="2";
    public static final String GET_START_TEST_THREE="3";
    public static final String GET_START_TEST_FOUR="4";
    public static final String GET_START_TEST_OPT_ONE_NUM="option_id";
    public static final String GET_START_TEST_OPT_TWO_NUM="option_id";
    public static final String GET_START_TEST_OPT_THREE_NUM="option_id";
    public static final String GET_START_TEST_OPT_FOUR_NUM="option_id";
    /**
     * The two answer keys are "right_ans" and "given_ans"; the selected-option key further down is
     * the separate "selected_option".
     */
    public static final String GET_START_TEST_ANS="right_ans";
    public static final String GET_START_TEST_USER_ANSWER="given_ans";

    /*---------------TEST RESULT HISTROY PARAM--------*/
    public static final String GET_TEST_HISTROY_RESULT_ID="online_result_id";
    public static final String GET_TEST_HISTROY_EXAM_ID="exams_id";
    public static final String GET_TEST_HISTROY_EXAM_NAME="online_exams_title";
    public static final String GET_TEST_HISTROY_TOTAL_QUESTION="total_exams_question";
    public static final String GET_TEST_HISTROY_ATTEMPTED_QUEST="attempted_question";
    public static final String GET_TEST_HISTROY_TOTAL_CORRECT_ANS="total_correct_ans";
    public static final String GET_TEST_HISTROY_TOTAL_WRONG_ANS="total_wrong_ans";
    public static final String GET_TEST_HISTROY_TOTAL_TIME_SPENT="total_time_spent";
    public static final String GET_TEST_HISTROY_CREATE_DATE="create_date";
    public static final String GET_TEST_HISTROY_RESULT_PERCENTAGE="result_percentage";
    public static final String GET_TEST_HISTROY_SUBJECT_NAME="subject_name";
    public static final String GET_TEST_HISTROY_TEACHER_NAME="teacher_name";

    /*-----------------GET ALL RESULT PARM---------------*/
    public static final String GET_ALL_RESULT_EXAM_NAME="exams_name";
    public static final String GET_ALL_RESULT_PERCENTAGE="percentage";
    public static final String GET_ALL_RESULT_OBTAIN_MARKS="obtain_marks";
    public static final String GET_ALL_RESULT_TOTAL_MARKS="total_marks";

    public static final String GET_OPT_DESC="optiondesc";
    public static final String GET_OPT_RESULT="selected_option";


    /*-----------------TEACEHR POLL LIST  PARM---------------*/
    public static final String GET_TE_POLL_DESC="poll_desc";
    public static final String GET_TE_POLL_CREATE_DATE="created_date";
    public static final String GET_TE_POLL_EXPIRE_DATE="poll_expire_date";
    public static final String GET_TE_POLL_SCHOOL_ID="schooll_id";
    public static final String GET_TE_POLL_TEACHER_ID="teacher_id";
    public static final String GET_TE_POLL_TEACEHR_NAME="teacher_name";
    public static final String GET_TE_POLL_ID="poll_id";
    public static final String GET_TE_POLL_TITLE="poll_title";
    public static final String GET_TE_POLL_OPTION_ONE="poll_option";
    public static final String GET_TE_POLL_OPTION_TWO="poll_option";
    public static final String GET_TE_POLL_OPTION_THREE="poll_option";
    public static final String GET_TE_POLL_OPTION_ONE_ID="poll_option_id";
    public static final String GET_TE_POLL_OPTION_TWO_ID="poll_option_id";
    public static final String GET_TE_POLL_OPTION_THREE_ID="poll_option_id";
    public static final String GET_TE_POLL_OPTION_ONE_RESULT="Total";
    public static final String GET_TE_POLL_OPTION_TWO_RESULT="Total";
    public static final String GET_TE_POLL_OPTION_THREE_RESULT="Total";

    /******************************TEACHER ATTENDENCE**********************************/
    public static final String TE_ATTENDENCE_LIST="response";
    public static final String TE_ATTENDENCE_COUNT="count";
    public static final String TE_ATTENDENCE_DATE="tedate";
    public static final String TE_ATTENDENCE_SAVE="tesave";

    public static final String ST_CLAENDER_DATE="tedate";
    public static final String ST_CLAENDER_SAVE="tesave";

    public static final String TAG="gplaces";

    /******************************STUDENT ATTENDENCE***********************************/
    public static final String STU_GET_ATTENDENCE_CLASS_ID="class_id";
    public static final String STU_GET_ATTENDENCE_SECTION_ID="section_id";
    public static final String STU_GET_ATTENDENCE_DATE_OF_ATTENDENCE="date_of_attendance";
    public static final String STU_GET_ATTENDENCE_SUBJECT_ID="subject_id";
    public static final String STU_GET_ATTENDENCE_STUDENT_ID="student_id";
    public static final String STU_GET_ATTENDENCE_IS_PRESENT="is_present";
    public static final String STU_GET_ATTENDENCE_ID="attendance_id";
    public static final String STU_GET_ATTENDENCE="attendance";
    public static final String STU_GET_ATTENDENCE_APSENTDATE="date_of_attendance";
    public static final String STU_GET_ATTENDENCE_FLAGE="is_present";
    /**
     * The summary keys are "totaldays", "absent_days", "present_days" and "average_persentge",
     * each to be matched exactly as written.
     */
    public static final String STU_GET_ATTENDENCE_TOTALDAYS="totaldays";
    public static final String STU_GET_ATTENDENCE_ABSENT_DAYS="absent_days";
    public static final String STU_GET_ATTENDENCE_PRESENT_DAYS="present_days";
    public static final String STU_GET_ATTENDENCE_AVERAGE_PERSENTGE="average_persentge";
    public static final String STU_GET_ATTENDENCE_RESPONCE_ONE="response_1";
    public static final String STU_GET_ATTENDENCE_RESPONCE_TWO="response_2";
    public static final String STU_GET_ATTENDENCE_OBJECT="attendance";



    /*--------------------Edinive Fee Parameter--------------------*/
    public static final String GET_FEES_ST_NAME="student_name";
    public static final String GET_FEES_ST_ID="student_id";
    public static final String GET_FEES_ST_IMG="student_profile_pic";


    /*-------for get teacher fees history params------------*/
    public static final String GET_TEACEHR_FEES_HISTORY_ID="fees_id";
    public static final String GET_TEACEHR_FEES_HISTORY_TITLE="fees_title";
    public static final String GET_TEACEHR_FEES_HISTORY_REASON="fees_reason";
    public static final String GET_TEACEHR_FEES_HISTORY_AMOUNT="fees_amount";
    public static final String GET_TEACEHR_FEES_HISTORY_DUE_DATE="fees_deu_date";
    public static final String GET_TEACEHR_FEES_HISTORY_START_DATE="fees_start_date";
    public static final String GET_TEACEHR_FEES_HISTORY_IS_ACTIVE="fees_is_active";
    public static final String GET_TEACEHR_FEES_HISTORY_TEACEHR_NAME="fees_teacher_name";
    public static final String GET_TEACEHR_FEES_HISTORY_SCHOOL_NAME="fees_school_name";
    public static final String GET_TEACEHR_FEES_HISTORY_SECTION_NAME="fees_section_name";
    public static final String GET_TEACEHR_FEES_HISTORY_CALSS_NAME="fees_class_name";
    public static final String GET_TEACEHR_FEES_HISTORY_COMMENT="fees_comment";
    public static final String GET_TEACEHR_FEES_HISTORY_TYPE="fees_type";
    /**
     * GET_TEACEHR_FEES_HISTORY_SATUS holds "fees_satus", while GET_STUDENT_FEES_HISTORY_SATUS
     * holds "0", so the two status constants name different keys.
     */
    public static final String GET_TEACEHR_FEES_HISTORY_SATUS="fees_satus";

    public static final String GET_TEACEHR_FEES_HISTORY_SCHOOL_ID="school_id";
    public static final String GET_TEACEHR_FEES_HISTORY_TEACHER_ID="fees_teacher_id";
    public static final String GET_TEACEHR_FEES_HISTORY_CLASS_ID="class_id";
    public static final String GET_TEACEHR_FEES_HISTORY_SECTION_ID="section_id";
    public static final String GET_TEACEHR_FEES_HISTORY_FLAG="fees_flag";
    /**
     * The roll list key is "fees_student_roll_list" and the count key is "fees_count"; neither
     * appears in the student fee group.
     */
    public static final String GET_TEACEHR_FEES_HISTORY_STUDENT_ROLLNO="fees_student_roll_list";
    public static final String GET_TEACEHR_FEES_HISTORY_STUDENT_COUNT="fees_count";

    /*-------for get Student fees history params------------*/
    public static final String GET_STUDENT_FEES_HISTORY_ID="fees_id";
    public static final String GET_STUDENT_FEES_HISTORY_TITLE="fees_title";
    public static final String GET_STUDENT_FEES_HISTORY_REASON="fees_reason";

    public static final String GET_STUDENT_FEES_HISTORY_AMOUNT="fees_amount";
    public static final String GET_STUDENT_FEES_HISTORY_DUE_DATE="fees_deu_date";
    public static final String GET_STUDENT_FEES_HISTORY_START_DATE="fees_start_date";
    /**
     * "fees_pay_date" appears only in the student group; the teacher group has no pay-date
     * constant.
     */
    public static final String GET_STUDENT_FEES_HISTORY_PAY_DATE="fees_pay_date";
    public static final String GET_STUDENT_FEES_HISTORY_TEACEHR_NAME="fees_st_name";
    public static final String GET_STUDENT_FEES_HISTORY_SCHOOL_NAME="fees_school_name";
    public static final String GET_STUDENT_FEES_HISTORY_SECTION_NAME="fees_st_section_name";
    public static final String GET_STUDENT_FEES_HISTORY_CALSS_NAME="fees_st_class_name";
    public static final String GET_STUDENT_FEES_HISTORY_SCHOOL_ID="school_id";
    public static final String GET_STUDENT_FEES_HISTORY_STUDENT_ID="fees_st_id";
    public static final String GET_STUDENT_FEES_HISTORY_CLASS_ID="class_id";
    public static final String GET_STUDENT_FEES_HISTORY_SECTION_ID="section_id";
    public static final String GET_STUDENT_FEES_HISTORY_SATUS="0";

    /**********************App config  url params************************/
    public static final String GET_APP_CONFIG_ID="config_id";
    public static final String GET_APP_VERSION_CODE="app_version";
    public static final String GET_APP_UPDATE_DATE="upated_date";
    public static final String GET_APP_UPDATE_ISFORCEFULLY="is_forcefully_updated";
}
