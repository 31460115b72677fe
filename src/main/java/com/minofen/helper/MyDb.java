/*
 * Holds one flat registry of string constants, so other code can look up a name here instead of
 * repeating the literal text. The constants come in groups, each marked by a leading comment or a
 * blank line. Most groups open with a TABLE_ constant and list the matching COL_, STU_, TE_ or
 * GET_ constants after it. A few groups put the TABLE_ constant last or have none. Every member is
 * public static final and set from a string literal, so there is no mutable state, no method and
 * no call order to respect. Some constants in different groups hold the same string, so names that
 * read differently can carry equal values.
 */
package com.minofen.helper;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one and the class can
 * be instantiated, though an instance holds nothing of its own. Each member is a constant
 * variable, so reading one from another class does not initialize this class: the value is copied
 * into the reading class at compile time. A changed string here reaches another class only after
 * that class is recompiled too.
 */
public class MyDb {
    /**
     * These values are compared by exact content. Java String.equals is case-sensitive, so "name"
     * and "Name" count as different keys. Keep the spelling of each value exactly as written here,
     * even where it differs from the constant's own name, or lookups that use the old text stop
     * matching.
     */
    public static final String CONTACT_NAME = "name";
    public static final String CONTACT_PHONE_NO = "phoneno";
    public static final String CONTACT_EMAILL = "emaill";
    public static final String CONTACT_ADDRESS_ONE = "addressone";
    public static final String CONTACT_ADDRESS_TWO = "addresstwo";
    public static final String CONTACT_ADDRESS_THREE = "addressthree";
    /**
     * The bare value "id" differs from every other identifier string in this class, which all
     * carry a longer prefix or suffix such as "homework_id". Code that expects a generic id key
     * will not find it under any other constant.
     */
    public static final String CONTACT_ID = "id";
    /**
     * Static final constants can be declared in any order without changing behaviour, so this
     * group's name can sit after its members. Together with its seven companions above, it makes
     * up the smallest self-contained group in the class.
     */
    public static final String TABLE_CONTACT = "contact";
    /* Static variable for TABLE_NAME_HOMEWORK_PDF */
    public static final String TABLE_NAME_HOMEWORK_PDF = "homework_downloadpdf";
    /**
     * This value, "homework_id", is the same string as COL_HOMEWORK_ID. If a caller puts both
     * constants as keys into one HashMap, the second put replaces the first. For example,
     * put(COL_HOMEWORK_PDF_ID, "7") followed by put(COL_HOMEWORK_ID, "9") leaves a single entry
     * whose value is "9".
     */
    public static final String COL_HOMEWORK_PDF_ID = "homework_id";
    /**
     * "download_uri" also appears in COL_RESOURCE_PDF_URL and COL_CLASSWORK_ATTCHMENT_FILE_URL. A
     * key-based structure that mixes rows from these groups cannot tell their URL entries apart by
     * key alone.
     */
    public static final String COL_HOMEWORK_PDF_URL = "download_uri";
    /**
     * "download_pdf" is shared with COL_HOMEWORK_DOWNLOAD_PDF and COL_RESOURCE_PDF_DOWNLOAD.
     * Changing the value here changes only this constant. The other two keep "download_pdf", so
     * two keys that matched before would then differ.
     */
    public static final String COL_HOMEWORK_PDF_DOWNLOAD = "download_pdf";
    /**
     * "created_date" is the most reused value in the class: the remarks, leave, result, subject,
     * gallery, circular, classwork, poll and school-directory groups, among others, all hold it.
     * Only this constant moves if the string is edited here.
     */
    public static final String COL_HOMEWORK_CREATED_DATE = "created_date";

    /*Homework Static Variable*/
    public static final String TABLE_NAME_HOMEWORK = "homelist";
    /**
     * From here on the homework group spells out the full record, including teacher and subject
     * details. Its values carry no shared prefix, unlike the student homework group below, where
     * nearly every value starts with "st_".
     */
    public static final String COL_HOMEWORK_ID = "homework_id";
    public static final String COL_HOMEWORK_MSG = "homeworks_desc";
    public static final String COL_HOMEWORK_FILE_TYPE = "homewoek_file_type";
    public static final String COL_HOMEWORK_ATTCH_FILE = "attached_file";
    /**
     * "is_active" and the "isActive" held by COL_HOMEWORK_ISACTIVE are different strings. Worked
     * check: "is_active".equals("isActive") is false, and so is equalsIgnoreCase, because the
     * underscore stays a character either way. Code must pick the constant whose exact value it
     * means.
     */
    public static final String COL_HOMEWORK_IS_ACTIVE = "is_active";
    /**
     * The teacher fields from here down to the gender constant hold the same strings as the
     * matching constants in the circular and classwork groups, such as "teacher_name" and
     * "teacher_phone". A value read under one group's constant can be looked up under another
     * group's constant too.
     */
    public static final String COL_HOMEWORK_TEACHER_ID = "teacher_id";
    public static final String COL_HOMEWORK_TEACHER_NAME = "teacher_name";
    public static final String COL_HOMEWORK_TEACHER_EMAIL = "teacher_email";
    public static final String COL_HOMEWORK_TEACHER_PWD = "teacher_pwd";
    public static final String COL_HOMEWORK_TEACHER_DOB = "teacher_birthdate";
    public static final String COL_HOMEWORK_TEACHER_ADDRESS = "teacher_address";
    public static final String COL_HOMEWORK_TEACHER_PHONE = "teacher_phone";
    public static final String COL_HOMEWORK_TEACHER_GENDER = "teacher_gender";
    /**
     * "subject_id" and "subject_name" match the subject group's own constants and the timetable,
     * result and classwork constants. The section and class identifiers just below carry a
     * "homework_" prefix, so they do not match the plain "class_id" used elsewhere.
     */
    public static final String COL_HOMEWORK_SUBJECT_ID = "subject_id";
    public static final String COL_HOMEWORK_SUBJECT_NAME = "subject_name";
    public static final String COL_HOMEWORK_SECTION_ID = "homework_section_id";
    public static final String COL_HOMEWORK_CLASS_ID = "homework_class_id";
    public static final String COL_HOMEWORK_CLASS_NAME = "homework_class_name";
    /**
     * Three separate date strings follow: "homework_mounth", "homework_date_mounth" and
     * "homeworkdate". The third has no underscore. Typing "homework_date" by hand would match none
     * of them, so use the constants.
     */
    public static final String COL_HOMEWORK_MOUNTH = "homework_mounth";
    public static final String COL_HOMEWORK_DATEI = "homework_date_mounth";
    public static final String COL_HOMEWORK_DATE = "homeworkdate";
    public static final String COL_HOMEWORK_ISACTIVE = "isActive";
    /**
     * Holds the same value as COL_HOMEWORK_PDF_DOWNLOAD at the top of the homework PDF group.
     * Either constant reaches the same "download_pdf" key.
     */
    public static final String COL_HOMEWORK_DOWNLOAD_PDF = "download_pdf";

    /*Student Homework Static Variable*/
    public static final String TABLE_NAME_ST_HOMEWORK = "st_homelist";
    /**
     * Every value in this group starts with "st_" except the two activity flags, "is_active" and
     * "isActive". Only those two match strings in the homework group above; the other keys are
     * distinct from it.
     */
    public static final String COL_ST_HOMEWORK_ID = "st_homework_id";
    public static final String COL_ST_HOMEWORK_MSG = "st_homeworks_desc";
    public static final String COL_ST_HOMEWORK_FILE_TYPE = "st_homewoek_file_type";
    public static final String COL_ST_HOMEWORK_ATTCH_FILE = "st_homework_attached_file";
    public static final String COL_ST_HOMEWORK_CREATED_DATE = "st_homework_created_date";
    /**
     * This flag equals COL_HOMEWORK_IS_ACTIVE character for character. The student and non-student
     * homework groups share exactly this key and the "isActive" one below.
     */
    public static final String COL_ST_HOMEWORK_IS_ACTIVE = "is_active";
    public static final String COL_ST_HOMEWORK_TEACHER_ID = "st_homework_teacher_id";
    public static final String COL_ST_HOMEWORK_TEACHER_NAME = "st_homework_teacher_name";
    public static final String COL_ST_HOMEWORK_TEACHER_EMAIL = "st_homework_teacher_email";
    public static final String COL_ST_HOMEWORK_TEACHER_PWD = "st_homework_teacher_pwd";
    public static final String COL_ST_HOMEWORK_TEACHER_DOB = "st_homework_teacher_birthdate";
    public static final String COL_ST_HOMEWORK_TEACHER_ADDRESS = "st_homework_teacher_address";
    public static final String COL_ST_HOMEWORK_TEACHER_PHONE = "st_homework_teacher_phone";
    public static final String COL_ST_HOMEWORK_TEACHER_GENDER = "st_homework_teacher_gender";
    public static final String COL_ST_HOMEWORK_SUBJECT_ID = "st_homework_subject_id";
    public static final String COL_ST_HOMEWORK_SUBJECT_NAME = "st_homework_subject_name";
    public static final String COL_ST_HOMEWORK_SECTION_ID = "st_homework_section_id";
    public static final String COL_ST_HOMEWORK_CLASS_ID = "st_homework_class_id";
    public static final String COL_ST_HOMEWORK_CLASS_NAME = "st_homework_class_name";
    public static final String COL_ST_HOMEWORK_MOUNTH = "st_homework_mounth";
    public static final String COL_ST_HOMEWORK_DATEI = "st_homework_date_mounth";
    public static final String COL_ST_HOMEWORK_DATE = "st_homework_date";
    public static final String COL_ST_HOMEWORK_ISACTIVE = "isActive";
    /**
     * "st_homework_download_pdf" keeps this group's prefix. It does not equal the "download_pdf"
     * of the homework groups.
     */
    public static final String COL_ST_HOMEWORK_DOWNLOAD_PDF = "st_homework_download_pdf";
    /*
    *
    * Static Variable defiend for table Resource_Pdf
    */
    public static final String TABLE_NAME_RESOURCE_PDF = "resource_downloadpdf";
    /**
     * "resource_id" equals COL_RESOURCE_ID in the resource group below. The URL and download
     * values equal the homework PDF group's "download_uri" and "download_pdf", so only the
     * identifier string separates the two PDF groups.
     */
    public static final String COL_RESOURCE_PDF_ID = "resource_id";
    public static final String COL_RESOURCE_PDF_URL = "download_uri";
    public static final String COL_RESOURCE_PDF_DOWNLOAD = "download_pdf";

    /*
     *
     *
     * Static Variable defiend for table Circular_pdf
     */
    public static final String TABLE_NAME_CIRCULAR_PDF = "circular_downloadpdf";
    /**
     * This group prefixes its URL and download values with "circular_", unlike the resource and
     * homework PDF groups. COL_CIRCULAR_PDF_ID equals COL_CIRCULAR_ID, and
     * COL_CIRCULAR_PDF_DOWNLOAD equals COL_CIRCULAR_DOWNLOAD_PDF in the circular group.
     */
    public static final String COL_CIRCULAR_PDF_ID = "circular_id";
    public static final String COL_CIRCULAR_PDF_URL = "circular_download_uri";
    public static final String COL_CIRCULAR_PDF_DOWNLOAD = "circular_download_pdf";
    /*
    *
    * Static variable defined for table name RESOURCE
    */

    public static final String TABLE_NAME_RESOURCE = "resourcelist";
    /**
     * Every value in this group starts with "resource_", so none collides with the homework or
     * classwork keys. That includes the class name and download keys. The only equal value
     * elsewhere is COL_RESOURCE_PDF_ID.
     */
    public static final String COL_RESOURCE_ID = "resource_id";
    public static final String COL_RESOURCE_MSG = "resource_desc";
    public static final String COL_RESOURCE_FILE_TYPE = "resource_file_type";
    public static final String COL_RESOURCE_ATTCH_FILE = "resource_attached_file";
    public static final String COL_RESOURCE_DATE = "resource_created_date";
    /**
     * Two activity strings exist here: "resource_is_active" and "resource_isActive". They differ
     * in case and in the underscore, so each names a separate key.
     */
    public static final String COL_RESOURCE_IS_ACTIVE = "resource_is_active";
    public static final String COL_RESOURCE_TEACHER_ID = "resource_teacher_id";
    public static final String COL_RESOURCE_TEACHER_NAME = "resource_teacher_name";
    public static final String COL_RESOURCE_SUBJECT_ID = "resource_subject_id";
    public static final String COL_RESOURCE_SUBJECT_NAME = "resource_subject_name";
    public static final String COL_RESOURCE_SECTION_ID = "resource_section_id";
    public static final String COL_RESOURCE_CLASS_ID = "resource_class_id";
    public static final String COL_RESOURCE_TEACHER_GENDER = "resource_teacher_gender";
    public static final String COL_RESOURCE_MOUNTH = "resource_mounth";
    public static final String COL_RESOURCE_DATEI = "resource_date_mounth";
    public static final String COL_RESOURCE_ISACTIVE = "resource_isActive";
    public static final String COL_RESOURCE_CLASS_NAME = "resource_class_name";
    public static final String COL_RESOURCE_DOWNLOAD_PDF = "resource_download_pdf";

    /*
    * Static variable defined for table name ST_RESOURCE
    */
    public static final String TABLE_NAME_ST_RESOURCE = "st_resourcelist";
    /**
     * Every value in this group starts with "st_resource_". The group matches the resource group
     * field for field, plus a student identifier, "st_resource_student_id", that the resource
     * group lacks.
     */
    public static final String COL_ST_RESOURCE_ID = "st_resource_id";
    public static final String COL_ST_RESOURCE_MSG = "st_resource_desc";
    public static final String COL_ST_RESOURCE_FILE_TYPE = "st_resource_file_type";
    public static final String COL_ST_RESOURCE_ATTCH_FILE = "st_resource_attached_file";
    public static final String COL_ST_RESOURCE_DATE = "st_resource_created_date";
    public static final String COL_ST_RESOURCE_IS_ACTIVE = "st_resource_is_active";
    public static final String COL_ST_RESOURCE_TEACHER_ID = "st_resource_teacher_id";
    public static final String COL_ST_RESOURCE_TEACHER_NAME = "st_resource_teacher_name";
    public static final String COL_ST_RESOURCE_SUBJECT_ID = "st_resource_subject_id";
    public static final String COL_ST_RESOURCE_SUBJECT_NAME = "st_resource_subject_name";
    public static final String COL_ST_RESOURCE_SECTION_ID = "st_resource_section_id";
    public static final String COL_ST_RESOURCE_CLASS_ID = "st_resource_class_id";
    public static final String COL_ST_RESOURCE_STUDENT_ID = "st_resource_student_id";
    public static final String COL_ST_RESOURCE_TEACHER_GENDER = "st_resource_teacher_gender";
    public static final String COL_ST_RESOURCE_MOUNTH = "st_resource_mounth";
    public static final String COL_ST_RESOURCE_DATEI = "st_resource_date_mounth";
    public static final String COL_ST_RESOURCE_ISACTIVE = "st_resource_isActive";
    public static final String COL_ST_RESOURCE_CLASS_NAME = "st_resource_class_name";
    public static final String COL_ST_RESOURCE_DOWNLOAD_PDF = "st_resource_download_pdf";


    /**
     * "createdate", with no underscore, is a different string from the "created_date" held by
     * COL_CLENDER_CREATE_DATE a few constants below. Both belong to this group, so the two keys
     * must not be swapped.
     */
    public static final String TABLE_NAME_STU_CALENDER = "stdent_calender";
    public static final String COL_CLENDER_DATE = "createdate";
    public static final String COL_CLENDER_MOUNTH = "mounth";
    public static final String COL_CLENDER_MOUNTH_YEAR = "mounth_year";
    public static final String COL_CLENDER_DESC = "calender_event_desc";
    public static final String COL_CLENDER_START_DATE = "event_start_date";
    public static final String COL_CLENDER_END_DATE = "event_end_date";
    public static final String COL_CLENDER_CREATE_DATE = "created_date";
    public static final String COL_CLENDER_EVENT_ID = "calender_event_id";
    public static final String COL_CLENDER_LOCATION = "event_location";
    public static final String COL_CLENDER_TITLE = "calender_event_title";
    /**
     * This second calendar group reuses "mounth", "mounth_year", "event_start_date",
     * "event_end_date" and "created_date" from the group above. Only the "calender_mounth" and
     * start-date detail keys are new.
     */
    public static final String TABLE_NAME_STU_CALENDER_DATE = "student_clender_date";
    public static final String COL_CLENDER_DATE_DATE = "created_date";
    public static final String COL_CLENDER_DATE_MOUNTH = "mounth";
    public static final String COL_CLENDER_DATE_MOUNTH_YEAR = "mounth_year";
    public static final String COL_CLENDER_DATE_START_DATE = "event_start_date";
    public static final String COL_CLENDER_DATE_END_DATE = "event_end_date";
    /**
     * COL_CLENDER_DATE_SET_MOUNTH and the next constant both hold "calender_mounth". They are two
     * names for one string, and editing only one would split them.
     */
    public static final String COL_CLENDER_DATE_SET_MOUNTH = "calender_mounth";
    public static final String COL_CLENDER_DATE_EVENT_MOUNTH = "calender_mounth";
    /**
     * "event_start_datenum" and "event_start_date_mounth" both extend the "event_start_date" stem.
     * Prefix matching on the stem would pick up all three, so compare the full strings.
     */
    public static final String COL_CLENDER_EVENT_START_DATE_NUM = "event_start_datenum";
    public static final String COL_CLENDER_EVENT_START_DATE_MOUNTH = "event_start_date_mounth";


    /**
     * Four table-name strings sit together with no columns right after them. The remarks, merits
     * and needs columns follow in their own groups below. The absent-date table shares no prefix
     * with them.
     */
    public static final String TABLE_NAME_STUDENT_APESENT_DATE = "apsentdate";
    public static final String TABLE_NAME_STUDENT_REAMRKS = "student_remarks";
    public static final String TABLE_NAME_STUDENT_MERITS = "student_reamrks_merits";
    public static final String TABLE_NAME_STUDENT_NEEDS = "student_reamrks_need";

    /**
     * "rollno" here differs from the "student_roll_number" used by the roll-number, leave, login
     * and teacher remarks groups. Roll data keyed one way is not found under the other.
     */
    public static final String STU_GET_REAMRKS_ID = "remarks_id";
    public static final String STU_GET_REAMRKS_ROLL_NO = "rollno";
    public static final String STU_GET_REAMARKS_STUDENT_ID = "student_id";
    public static final String STU_GET_REMARKS_CLASS_ID = "class_id";
    public static final String STU_REMARKS_TITLE = "reamrks_title";
    public static final String STU_REAMRKS_COMMENTS = "remark_comments";
    public static final String STU_REAMARKS_SECTIONNAME = "section_name";
    public static final String STU_REAMARKS_CLASSNAME = "class_name";
    public static final String STU_REAMARKS_TEACHER_NAME = "teacher_name";
    public static final String STU_REAMARKS_TEACHER_ID = "teacher_id";
    /**
     * "reamrks_type" is not the same string as the "remark_type" held by TE_GET_REAMRKS_TYPE. The
     * student and teacher remarks groups therefore key their type under different names.
     */
    public static final String STU_REAMARKS_TYPE = "reamrks_type";
    public static final String STU_REMARKS_CREATE_DATE = "created_date";

    /**
     * The merits group repeats seven values from the remarks group above, including "remarks_id",
     * "rollno" and "class_id". It adds only "merits_id" and "merits_title", which the teacher
     * merits groups hold as well.
     */
    public static final String STU_GET_REAMRKS_MARITS_ID = "remarks_id";
    public static final String STU_GET_REAMRKS_MARITS_ROLL_NO = "rollno";
    public static final String STU_GET_REAMARKS_MARITS_STUDENT_ID = "student_id";
    public static final String STU_GET_REMARKS_MARITS_CLASS_ID = "class_id";
    public static final String STU_REAMARKS_MARITS_TEACHER_NAME = "teacher_name";
    public static final String STU_REAMARKS_MARITS_TEACHER_ID = "teacher_id";
    public static final String STU_REMARKS_MARITS_CREATE_DATE = "created_date";
    public static final String STU_REAMARKS_MERITS_ID = "merits_id";
    public static final String STU_REMARKS_MERITS_TITLE = "merits_title";

    /**
     * Like the merits group, this repeats the shared remarks keys and adds "improvement_id" and
     * "improvement_title". TE_GET_REMARKS_NEEDS_ID and TE_GET_REAMRKS_NEEDS_ID hold those same
     * strings.
     */
    public static final String STU_GET_REAMRKS_NEEDS_ID = "remarks_id";
    public static final String STU_GET_REAMRKS_NEEDS_ROLL_NO = "rollno";
    public static final String STU_GET_REAMARKS_NEEDS_STUDENT_ID = "student_id";
    public static final String STU_GET_REMARKS_NEEDS_CLASS_ID = "class_id";
    public static final String STU_REAMARKS_NEEDS_TEACHER_NAME = "teacher_name";
    public static final String STU_REAMARKS_NEEDS_TEACHER_ID = "teacher_id";
    public static final String STU_REMARKS_NEEDS_CREATE_DATE = "created_date";
    public static final String STU_REAMARKS_NEED_ID = "improvement_id";
    public static final String STU_REMARKS_NEEDS_TITALE = "improvement_title";


    /**
     * This attendance group has no table constant of its own. Its "student_id", "class_id",
     * "section_id", "mounth" and "mounth_year" equal values in the remarks, calendar and timetable
     * groups, so keys alone do not show which group a value came from.
     */
    public static final String STU_ATTENDENCE_STUDENT_ID = "student_id";
    public static final String STU_ATTENDENCE_CLASS_ID = "class_id";
    public static final String STU_ATTENDENCE_SECTION_ID = "section_id";
    public static final String STU_ATTENDENCE_MOUNTH = "mounth";
    public static final String STU_ATTENDENCE_MOUNTH_YEAR = "mounth_year";
    public static final String STU_ATTENDENCE_FALG = "attendence_flag";
    /**
     * The average, total, present and absent day strings are separate keys. Nothing in this class
     * ties them to one another, so any relation between the counts has to be enforced where they
     * are filled in.
     */
    public static final String STU_ATTENDENCE_AVERGE_PRESENTAGE = "average_persentge";
    public static final String STU_ATTENDENCE_TOTAL_DAYS = "totaldays";
    public static final String STU_ATTENDENCE_PRESENT_DAYS = "present_days";
    public static final String STU_ATTENDENCE_ABSENT_DAYS = "absent_days";
    public static final String STU_ATTENDENCE_YEAR = "year";
    /**
     * "present_date" and "apsent_date" are singular. The table-name constant for absent dates
     * holds "apsentdate" with no underscore, a different string again.
     */
    public static final String STU_ATTENDENCE_PRESENT_DATES = "present_date";
    public static final String STU_ATTENDENCE_APSENT_DATES = "apsent_date";
    public static final String STU_ATTENDENCE_DATE_ID = "date_id";

    /* ***Leave Type List Table and Variable*** */
    public static final String TABLE_LEAVE_TYPE = "leavetypelist";
    public static final String COL_LEAVE_TYPE_LIST_ID = "leave_type_id";
    public static final String COL_LEAVE_TYPE_LIST_NAME = "leave_type";


    /* tag for TABLE_NAME_LEAVE */
    public static final String TABLE_NAME_LEAVE = "leave";
    public static final String COL_LEAVE_ID = "leave_id";
    public static final String COL_LEAVE_STUDENT_NAME = "student_name";
    public static final String COL_LEAVE_STUDENT_GENDER = "student_gender";
    public static final String COL_LEAVE_STUDENT_FATHER_NAME = "student_father_name";
    public static final String COL_LEAVE_STUDENT_MOTHER_NMAE = "student_mother_name";
    public static final String COL_LEAVE_STUDENT_BRITH_DATE = "student_birthdate";
    public static final String COL_LEAVE_STUDENT_ADDRESS = "student_address";
    public static final String COL_LEAVE_STUDENT_EMAIL = "student_email";
    public static final String COL_LEAVE_STUDENT_PHONE = "student_phone";
    public static final String COL_LEAVE_STUDENT_PWD = "student_pwd";
    public static final String COL_LEAVE_STUDENT_ROLL_NO = "student_roll_number";
    public static final String COL_LEAVE_STUDENT_CLASS_ID = "student_class_id";
    public static final String COL_LEAVE_STUDENT_SECTION_ID = "student_section_id";
    /**
     * "class_id" is a separate key from "student_class_id" two lines above. Both live in this
     * group and hold different strings.
     */
    public static final String COL_LEAVE_CLASS_ID = "class_id";
    public static final String COL_LEAVE_TEACHER_ID = "leave_teaher_id";
    public static final String COL_LEAVE_TYPE_ID = "leave_type_id";
    public static final String COL_LEAVE_TYPE_NAME = "leave_type";
    public static final String COL_LEAVE_SUBJECT = "leave_subject";
    public static final String COL_LEAVE_COMMENTS = "leave_comments";
    public static final String COL_LEAVE_FROM_DATE = "leave_from_date";
    public static final String COL_LEAVE_TO_DATE = "leave_to_date";
    public static final String COL_LEAVE_APPROVED = "is_approved";
    public static final String COL_LEAVE_ISACTIVE = "isactive";
    /**
     * COL_LEAVE_CRATE_DATE and COL_LEAVE_CREATED_DATE both hold "created_date". They are
     * interchangeable, and changing either one alone splits them.
     */
    public static final String COL_LEAVE_CRATE_DATE = "created_date";
    public static final String COL_LEAVE_CREATED_DATE = "created_date";

    /**
     * COL_STU_ID and COL_STU_GET_APPLY_LEAVE_STUDENT_ID both hold "student_id". Apart from that,
     * the group reuses the leave group's strings: "leave_id", "leave_type", "leave_comments", the
     * two date keys and "is_approved".
     */
    public static final String TABLE_NAME_STU_LEAVELIST = "stuleave";
    public static final String COL_STU_ID = "student_id";
    public static final String COL_STU_GET_APPLY_LEAVE_ID = "leave_id";
    public static final String COL_STU_GET_APPLY_LEAV_CLASS_ID = "class_id";
    public static final String COL_STU_GET_APPLY_LEAVE_LEAVE_TYPE = "leave_type";
    public static final String COL_STU_GET_APPLY_LEAVE_LEAVE_COMMENTS = "leave_comments";
    public static final String COL_STU_GET_APPLY_LEAVE_START_DATE = "leave_from_date";
    public static final String COL_STU_GET_APPLY_LEAVE_END_DATE = "leave_to_date";
    public static final String COL_STU_GET_APPLY_LEAVE_STATUS = "is_approved";
    public static final String COL_STU_GET_APPLY_LEAVE_CREATE_DATE = "created_date";
    public static final String COL_STU_GET_APPLY_LEAVE_STUDENT_ID = "student_id";


    /* Varable for CLASS TABLE */
    public static final String TABLE_NAME_CLASS = "class";
    public static final String COL_CLASS_ID = "class_id";
    public static final String COL_CLASS_NAME = "class_name";
    public static final String COL_CLASS_NUMERIC = "class_numeric";
    public static final String COL_CLASS_TECHER_ID = "class_teacher_id";
    /**
     * "isActive" keeps its camel case. Systems that fold identifiers to lower case would see
     * "isactive", which equals COL_LEAVE_ISACTIVE's value but not this one under Java's equals.
     */
    public static final String COL_CLASS_ISACTIVE = "isActive";


    /* Varable for SECTION TABLE */
    public static final String TABLE_NAME_SECTION = "section";
    /**
     * Despite the STANDERED prefix on the names, the values start with "section", except the
     * "class_id" link key. "section_alies" matches the value suffix used by
     * LOGIN_STUDENT_SECTION_NAME_NUMERIC and COL_LOGIN_TEACHER_SECTION_ALIAS.
     */
    public static final String COL_STANDERED_ID = "section_id";
    public static final String COL_STANDERED_NAME = "section_name";
    public static final String COL_STANDERED_CLASS_ID = "class_id";
    public static final String COL_STANDERED_TEACHER_ID = "section_teacher_id";
    public static final String COL_STANDERED_ALIES = "section_alies";
    public static final String COL_STANDERED_ISACTIVE = "isActive";

    /*
    * Static Veriable For Rollno
    * */
    public static final String TABLE_NAME_ROLLNO = "rollnolist";
    public static final String COL_STU_ROOL_NO = "student_roll_number";
    public static final String COL_STU_STUDENT_NAME = "student_name";
    public static final String COL_STU_STUDENT_GENDER = "student_gender";
    public static final String COL_STU_STUDENT_FATHER_NAME = "student_father_name";
    public static final String COL_STU_STUDENT_MOTHER_NAME = "student_birthdate";
    public static final String COL_STU_CLASS_ID = "student_class_id";
    public static final String COL_STU_SECTION_ID = "student_section_id";
    public static final String COL_STU_STUDENT_EMAIL = "student_email";
    public static final String COL_STU_STUDENT_PROFILE_PIC = "student_profile_pic";
    public static final String COL_STU_STUDENT_PHONE = "student_phone";


    /**
     * These four login keys have no table constant nearby. They sit apart from the add-account
     * login group near the end of the class, even though their "student_" values follow the same
     * pattern.
     */
    public static final String LOGIN_STUDENT_CLASS_NAME = "student_class_name";
    public static final String LOGIN_STUDENT_CLASS_NAME_NUMERIC = "student_class_numeric";
    public static final String LOGIN_STUDENT_SECTION_NAME = "student_section_name";
    public static final String LOGIN_STUDENT_SECTION_NAME_NUMERIC = "student_section_alies";


    /*
    * Static Variable for Result Student it defined
    * */

    public static final String TABLE_NAME_RESULT = "result";
    public static final String COL_RESULT_ID = "student_result_id";
    public static final String COL_RESULT_TEACHER_ID = "teacher_id";
    public static final String COL_RESULT_STU_ID = "student_id";
    public static final String COL_RESULT_SUBJECT_ID = "subject_id";
    /**
     * "obtained_mark" and "total_mark" are singular here. The result-view and result-total groups
     * use "obtain_marks" and "total_marks", which are different strings, so the same idea is keyed
     * under two spellings.
     */
    public static final String COL_RESULT_OBTAINED_MARK = "obtained_mark";
    public static final String COL_RESULT_TOTAL_MARK = "total_mark";
    public static final String COL_RESULT_CLASS_ID = "class_id";
    public static final String COL_RESULT_CRATE_DATE = "created_date";
    public static final String COL_RESULT_EXAM_NOTE = "exams_note";
    public static final String COL_RESULT_SUBJECT_NAME = "subject_name";
    public static final String COL_RESULT_EXAM_DATE = "exams_date";
    public static final String COL_RESULT_EXAM_NAME = "exam_name";
    public static final String COL_RESULT_EXAM_ID = "exam_id";

    /*
    * static Veriable for teacher add Result
    * */

    public static final String TABLE_TEACHER_ADD_RESULT = "teacheraddresult";
    public static final String RESULT_FILE_PATH = "result_filepath";
    public static final String RESULT_FILE_TYPE = "result_filetype";
    public static final String RESULT_ADD_ID = "add_result_id";
    public static final String RESULT_ADD_CLASS = "add_result_class";
    public static final String RESULT_ADD_SATANDERD = "add_result_standerd";


    /*
    * Result view checking
    * static Vairable for taole result Checking flag define
    * */

    public static final String TABLE_NAME_RESULT_VIEW = "resultview";
    public static final String COL_STU_RESULT_VIEW_ID = "student_result_id";
    public static final String COL_STU_RESULT_VIEW_EXAME_DATE = "exams_date";
    public static final String COL_STU_RESULT_VIEW_AVERAGE_PERTAGE = "percentage";
    public static final String COL_STU_RESULT_VIEW_SUBJECT_OBATINED_MARK = "subject_obtained_mark";
    public static final String COL_STU_RESULT_VIEW_SUBJECT_AVERGE_PERTAGE = "subject_averge_perstage";
    public static final String COL_STU_RESULT_VIEW_EXAMS_NOTE = "exams_note";
    public static final String COL_STU_RESULT_VIEW_STUDENT_ID = "student_id";
    public static final String COL_STU_RESULT_VIEW_EXAME_ID = "exam_id";
    public static final String COL_STU_RESULT_VIEW_EXAME_NAME = "exam_name";
    public static final String COL_STU_RESULT_VIEW_TEACHER_ID = "teacher_id";
    public static final String COL_STU_RESULT_VIEW_SUBJECT_ID = "subject_id";
    public static final String COL_STU_RESULT_VIEW_SUBJECT_NAME = "subject_name";
    public static final String COL_STU_RESULT_VIEW_CLASS_ID = "class_id";
    public static final String COL_STU_RESULT_VIEW_OBTAINED_MARKS = "obtain_marks";
    public static final String COL_STU_RESULT_VIEW_TOATAL_MARKS = "total_marks";
    public static final String COL_STU_RESULT_VIEW_SUBJECT_TOTAL_MARK = "subject_total_mark";
    public static final String COL_STU_RESULT_VIEW_CREATED_DATE = "created_date";


    /*
    * static Veriable for result Total success Percentage and Data  and Obtian marks
    * */
    public static final String TABLE_NAME_RESULTOTAL_ID = "resulttotal";
    public static final String COL_STU_RESULTOTAL_ID = "student_result_id";
    public static final String COL_STU_RESULTOTAL_STUDENT_ID = "student_id";
    public static final String COL_STU_RESULTOTAL_EXAME_ID = "exam_id";
    public static final String COL_STU_RESULTOTAL_OBTAINED_MARKS = "obtain_marks";
    public static final String COL_STU_RESULTOTAL_TOATAL_MARKS = "total_marks";
    public static final String COL_STU_RESULTOTAL_AVERAGE_PERTAGE = "percentage";
    public static final String COL_STU_RESULTOTAL_HIGHEST_PERTAGE = "highest_percentage";


    /*
    * Timetable Static Variable
    * */
    public static final String TABLE_TIMETABLE = "timetable";
    public static final String COL_TIMETABLE_CLASS_ID = "class_id";
    public static final String COL_TIMETABLE_ID = "timetable_id";
    public static final String COL_TIMETABLE_COLOR = "color";
    public static final String COL_TIMETABLE_CALSS_NAME = "class_name";
    public static final String COL_TIMETABLE_DATE = "date";
    public static final String COL_TIMETABLE_DESC = "description";
    public static final String COL_TIMETABLE_DAY_ANME = "dayname";
    /**
     * The start and stop keys are "satarttime" and "endtime", with no underscore. The per-day
     * groups below use longer forms such as "monday_satart_peried_time", so the timetable and
     * per-day groups share no time key.
     */
    public static final String COL_TIMETABLE_SATART_PERIOD_TIME = "satarttime";
    public static final String COL_TIMETABLE_STOP_PERIOD_TIME = "endtime";
    public static final String COL_TIMETABLE_SECTION_ID = "section_id";
    public static final String COL_TIMETABLE_SECTION_NAME = "section_name";
    public static final String COL_TIMETABLE_SUBJECT_ID = "subject_id";
    public static final String COL_TIMETABLE_SUBJECT_NAME = "subject_name";
    public static final String COL_TIMETABLE_TEACHER_ID = "teacher_id";
    public static final String COL_TIMETABLE_TEACHER_NAME = "teacher_name";

    /*Static variable for timetable_monday*/
    public static final String TABLE_TIMETABLE_MONDAY = "timetable_monday";
    /**
     * The numbered keys use a three-letter stem ("mon_one" to "mon_five"), while the detail keys
     * use the full day ("monday_subject"). Building names from one day token cannot produce both
     * forms.
     */
    public static final String COL_MONDAY = "monday";
    public static final String COL_MONDAY_ONE = "mon_one";
    public static final String COL_MONDAY_TWO = "mon_two";
    public static final String COL_MONDAY_THREE = "mon_three";
    public static final String COL_MONDAY_FOR = "mon_for";
    public static final String COL_MONDAY_FIVE = "mon_five";
    public static final String COL_MONDAY_SUBJECT = "monday_subject";
    public static final String COL_MONDAY_TEACHER_NAME = "monday_teacher_name";
    public static final String COL_MONDAY_SATART_PERIOD_TIME = "monday_satart_peried_time";
    public static final String COL_MONDAY_STOP_PERIOD_TIME = "monday_stop_peried_time";
    public static final String COL_MONDAY_DESC = "monday_desc";
    public static final String COL_MONDAY_COLOR = "monday_color";

    /*Static variable for timetable_tuesday*/
    public static final String TABLE_TIMETABLE_TUESDAY = "timetable_tuesday";
    public static final String COL_TUEDAY = "tueday";
    public static final String COL_TUEDAY_ONE = "tue_one";
    public static final String COL_TUEDAY_TWO = "tue_two";
    public static final String COL_TUEDAY_THREE = "tue_three";
    public static final String COL_TUEDAY_FOR = "tue_for";
    public static final String COL_TUEDAY_FIVE = "tue_five";
    public static final String COL_TUESDAY_SUBJECT = "tuesday_subject";
    public static final String COL_TUESDAY_TEACHER_NAME = "tuesday_teacher_name";
    public static final String COL_TUESDAY_SATART_PERIOD_TIME = "tuesday_satart_peried_time";
    public static final String COL_TUESDAY_STOP_PERIOD_TIME = "tuesday_stop_peried_time";
    public static final String COL_TUESDAY_DESC = "tuesday_desc";
    public static final String COL_TUESDAY_COLOR = "tuesday_color";

    /*Static variable for timetable_wendesday*/
    public static final String TABLE_TIMETABLE_WENDESDAY = "timetable_wendesday";
    public static final String COL_WENDAY = "wenday";
    public static final String COL_WENDAY_ONE = "wed_one";
    public static final String COL_WENDAY_TWO = "wed_two";
    public static final String COL_WENDAY_THREE = "wed_three";
    public static final String COL_WENDAY_FOR = "wed_for";
    public static final String COL_WENDAY_FIVE = "wed_five";
    public static final String COL_WENDESDAY_SUBJECT = "wendesday_subject";
    public static final String COL_WENDESDAY_TEACHER_NAME = "wendesday_teacher_name";
    public static final String COL_WENDESDAY_SATART_PERIOD_TIME = "wendesday_satart_peried_time";
    public static final String COL_WENDESDAY_STOP_PERIOD_TIME = "wendesday_stop_peried_time";
    public static final String COL_WENDESDAY_DESC = "wendesday_desc";
    public static final String COL_WENDESDAY_COLOR = "wendesday_color";

    /*Static variable for timetable_thursday*/
    public static final String TABLE_TIMETABLE_THURSDAY = "timetable_thursday";
    public static final String COL_THUEDAY = "thueday";
    public static final String COL_THUEDAY_ONE = "thu_one";
    public static final String COL_THUEDAY_TWO = "thu_two";
    public static final String COL_THUEDAY_THREE = "thu_three";
    public static final String COL_THUEDAY_FOR = "thu_for";
    public static final String COL_THUEDAY_FIVE = "thu_five";
    public static final String COL_THURSDAY_SUBJECT = "thursday_subject";
    public static final String COL_THURSDAY_TEACHER_NAME = "thursday_teacher_name";
    public static final String COL_THURSDAY_SATART_PERIOD_TIME = "thursday_satart_peried_time";
    public static final String COL_THURSDAY_STOP_PERIOD_TIME = "thursday_stop_peried_time";
    public static final String COL_THURSDAY_DESC = "thursday_desc";
    public static final String COL_THURSDAY_COLOR = "thursday_color";

    /*Static variable for timetable_friday*/
    public static final String TABLE_TIMETABLE_FRIDAY = "timetable_friday";
    public static final String COL_FRIDAY = "friday";
    public static final String COL_FRIDAY_ONE = "fri_one";
    public static final String COL_FRIDAY_TWO = "fri_two";
    public static final String COL_FRIDAY_THREE = "fri_three";
    public static final String COL_FRIDAY_FOR = "fri_for";
    public static final String COL_FRIDAY_FIVE = "fri_five";
    public static final String COL_FRIDAY_SUBJECT = "friday_subject";
    public static final String COL_FRIDAY_TEACHER_NAME = "friday_teacher_name";
    public static final String COL_FRIDAY_SATART_PERIOD_TIME = "friday_satart_peried_time";
    public static final String COL_FRIDAY_STOP_PERIOD_TIME = "friday_stop_peried_time";
    public static final String COL_FRIDAY_DESC = "friday_desc";
    public static final String COL_FRIDAY_COLOR = "friday_color";

    /*Static variable for timetable_saturday*/
    public static final String TABLE_TIMETABLE_SATURDAY = "timetable_saturday";
    public static final String COL_SATDAY = "satday";
    public static final String COL_SATDAY_ONE = "sat_one";
    public static final String COL_SATDAY_TWO = "sat_two";
    public static final String COL_SATDAY_THREE = "sat_three";
    public static final String COL_SATDAY_FOR = "sat_for";
    public static final String COL_SATDAY_FIVE = "sat_five";
    public static final String COL_SATURDAY_SUBJECT = "saturday_subject";
    public static final String COL_SATURDAY_TEACHER_NAME = "saturday_teacher_name";
    public static final String COL_SATURDAY_SATART_PERIOD_TIME = "saturday_satart_peried_time";
    public static final String COL_SATURDAY_STOP_PERIOD_TIME = "saturday_stop_peried_time";
    public static final String COL_SATURDAY_DESC = "saturday_desc";
    public static final String COL_SATURDAY_COLOR = "saturday_color";


    /*subjectList static Variable*/
    public static final String TABLE_NAME_SUBJECT = "subject";
    public static final String COL_SUBJECT_ID = "subject_id";
    public static final String COL_SUBJECT_NAME = "subject_name";
    public static final String COL_SUBJECT_TECHER_ID = "teacher_id";
    public static final String COL_SUBJECT_CLASS_ID = "class_id";
    public static final String COL_SUBJECT_CREATE_DATE = "created_date";
    public static final String COL_SUBJECT_ISACTIVE = "isActive";

    /* Holiydays  static Variable*/
    public static final String TABLE_HOLIDAY = "holidays";
    public static final String COL_HOLIDAY_DATE = "holidays_date";
    public static final String COL_HOLIDAY_ID = "holidays_id";
    public static final String COL_HOLIDAY_NAME = "holidays_name";
    public static final String COL_HOLIDAY_TOTAL_DAYS = "total_day";
    public static final String COL_HOLIDAY_START_DAY = "start_day";
    public static final String COL_HOLIDAY_END_DAY = "end_day";

    /*Gallery Static Variable */
    public static final String TABLE_NAEM_GALLERY = "gallery";
    public static final String COL_ALBUM_ID = "album_id";
    public static final String COL_ALBUM_NAME = "album_name";
    public static final String COL_ALBUM_DATE = "created_date";


    /*SubGallery Static Variable */
    public static final String TABLE_NAME_SUBGALERY = "gallery_sub";
    public static final String COL_SUB_GALLERY_IMG_ID = "gallery_image_id";
    public static final String COL_GALLERY_IMAGE_ID = "gallery_image_id";
    public static final String COL_SUB_GALLERY_IMG_NAME = "gallery_image_name";
    public static final String COL_GALLERY_IMAGE_NAME = "gallery_image_name";
    public static final String COL_SUB_IS_DEFULT_IMG = "is_default_image";
    public static final String COL_IS_DEFULT_IMG = "is_default_image";
    public static final String COL_SUB_ALBUM_ID = "album_id";
    public static final String COL_SUB_ALBUM_DATE = "created_date";

    /*Circular Static Variable */
    public static final String TABLE_NAME_CIRCULAR = "circular";
    public static final String COL_CIRCULAR_ID = "circular_id";
    public static final String COL_CIRCULAR_SUBJECT = "circular_comments";
    public static final String COL_CIRCULAR_TITLE = "circular_title";
    public static final String COL_CIRCULAR_IS_ACTIVE = "is_activate";
    public static final String COL_CIRCULAR_TEACHER_ID = "teacher_id";
    public static final String COL_CIRCULAR_TEACHER_NAME = "teacher_name";
    public static final String COL_CIRCULAR_TEACHER_EMAIL = "teacher_email";
    public static final String COL_CIRCULAR_TEACHER_PWD = "teacher_pwd";
    public static final String COL_CIRCULAR_TEACHER_DOB = "teacher_birthdate";
    public static final String COL_CIRCULAR_TEACHER_ADDRESS = "teacher_address";
    public static final String COL_CIRCULAR_TEACHER_PHONE = "teacher_phone";
    public static final String COL_CIRCULAR_TEACHER_GENDER = "teacher_gender";
    public static final String COL_CIRCULAR_FILE_TYPE = "circular_file_type";
    public static final String COL_CIRCULAR_ATTCH_FILE = "circular_attached_file";
    public static final String COL_CIRCULAR_CLASS_NAME = "circular_class_name";
    public static final String COL_CIRCULAR_CREATE_DATE = "created_date";
    public static final String COL_CIRCULAR_ISACTIVE = "isActive";
    public static final String COL_CIRCULAR_DOWNLOAD_PDF = "circular_download_pdf";
    /**
     * "gcm_id" equals COL_LOGIN_GCM_ID in the add-account login group. This is the only key the
     * circular group shares with the login keys.
     */
    public static final String COL_CIRCULAR_GACM_ID = "gcm_id";
    public static final String COL_CIRCULAR_DATE = "circular_date";
    public static final String COL_CIRCULAR_SECTION_ID = "section_id";
    public static final String COL_CIRCULAR_CLASS_ID = "class_id";

    /*Student Circular Static Variable */
    public static final String TABLE_NAME_ST_CIRCULAR = "st_circular";
    public static final String COL_ST_CIRCULAR_ID = "st_circular_id";
    public static final String COL_ST_CIRCULAR_SUBJECT = "st_circular_comments";
    public static final String COL_ST_CIRCULAR_TITLE = "st_circular_title";
    public static final String COL_ST_CIRCULAR_IS_ACTIVE = "is_activate";
    public static final String COL_ST_CIRCULAR_TEACHER_ID = "st_teacher_id";
    public static final String COL_ST_CIRCULAR_TEACHER_NAME = "st_teacher_name";
    public static final String COL_ST_CIRCULAR_TEACHER_EMAIL = "st_teacher_email";
    public static final String COL_ST_CIRCULAR_TEACHER_PWD = "st_teacher_pwd";
    public static final String COL_ST_CIRCULAR_TEACHER_DOB = "st_teacher_birthdate";
    public static final String COL_ST_CIRCULAR_TEACHER_ADDRESS = "st_teacher_address";
    public static final String COL_ST_CIRCULAR_TEACHER_PHONE = "st_teacher_phone";
    public static final String COL_ST_CIRCULAR_TEACHER_GENDER = "st_teacher_gender";
    public static final String COL_ST_CIRCULAR_FILE_TYPE = "st_circular_file_type";
    public static final String COL_ST_CIRCULAR_ATTCH_FILE = "st_circular_attached_file";
    public static final String COL_ST_CIRCULAR_CLASS_NAME = "st_class_name";
    public static final String COL_ST_CIRCULAR_SECTION_NAME = "st_section_name";
    public static final String COL_ST_CIRCULAR_CREATE_DATE = "st_created_date";
    public static final String COL_ST_CIRCULAR_ISACTIVE = "isActive";
    public static final String COL_ST_CIRCULAR_DOWNLOAD_PDF = "st_circular_download_pdf";
    public static final String COL_ST_CIRCULAR_GACM_ID = "st_gcm_id";
    public static final String COL_ST_CIRCULAR_DATE = "st_circular_date";
    public static final String COL_ST_CIRCULAR_SECTION_ID = "st_section_id";
    public static final String COL_ST_CIRCULAR_CLASS_ID = "st_class_id";


    /*
    * Teacher Chat Student List Table's Static Field
    * */
    public static final String TABLE_TE_GET_FOT_CHAT_STUDENT_LIST = "te_chat_student_list";
    public static final String COL_TE_GET_ST_TEACHER_ID = "te_chat_student_teacherid";
    public static final String COL_TE_GET_ST_ID = "te_chat_studentid";
    public static final String COL_TE_GET_ST_NAME = "te_chat_student_name";
    public static final String COL_TE_GET_ST_FATHER_NAME = "te_chat_student_fathername";
    public static final String COL_TE_GET_ST_MOTHER_NAME = "te_chat_student_mothername";
    public static final String COL_TE_GET_ST_GENDER = "te_chat_student_gender";
    public static final String COL_TE_GET_ST_DATE = "te_chat_student_date";
    public static final String COL_TE_GET_ST_PWD = "te_chat_student_pwd";
    public static final String COL_TE_GET_ST_ROLL_NO = "te_chat_student_rollno";
    public static final String COL_TE_GET_ST_PROFILE_PIC = "te_chat_student_profilepic";
    public static final String COL_TE_GET_ST_EMAILL = "te_chat_student_emailid";
    public static final String COL_TE_GET_ST_CLASS_ID = "te_chat_student_classid";
    public static final String COL_TE_GET_ST_SECTION_ID = "te_chat_student_sectionid";
    public static final String COL_TE_GET_ST_SCHOOL_ID = "te_chat_student_schoolid";



    /*Classwork Static Veniable*/
    public static final String TABLE_NAME_CLASSWORK = "classlist";
    public static final String TABLE_NAME_CLASSWORK_ATTCHMENT = "classwork_attchmenttrack";
    public static final String COL_CLASSWORK_ID = "classworks_id";
    public static final String COL_CLASSWORK_MSG = "classworks_desc";
    public static final String COL_CLASSWORK_FILE_TYPE = "classwork_file_type";
    /**
     * "attached_file" equals COL_HOMEWORK_ATTCH_FILE, so classwork and homework attachments share
     * this key. The student groups use prefixed forms.
     */
    public static final String COL_CLASSWORK_ATTCH_FILE = "attached_file";
    public static final String COL_CLASSWORK_ATTCHMENT_ID = "classwork_id";
    public static final String COL_CLASSWORK_ATTCHMENT_FILE_URL = "download_uri";
    public static final String COL_CLASSWORK_ATTCHMENT_DOWNLOAD_FILE = "download_file";
    public static final String COL_CLASSWORK_CREATED_DATE = "created_date";
    public static final String COL_CLASSWORK_IS_ACTIVE = "is_active";
    public static final String COL_CLASSWORK_TEACHER_ID = "teacher_id";
    public static final String COL_CLASSWORK_TEACHER_NAME = "teacher_name";
    public static final String COL_CLASSWORK_TEACHER_EMAIL = "teacher_email";
    public static final String COL_CLASSWORK_TEACHER_PWD = "teacher_pwd";
    public static final String COL_CLASSWORK_TEACHER_DOB = "teacher_birthdate";
    public static final String COL_CLASSWORK_TEACHER_ADDRESS = "teacher_address";
    public static final String COL_CLASSWORK_TEACHER_PHONE = "teacher_phone";
    public static final String COL_CLASSWORK_SUBJECT_ID = "subject_id";
    public static final String COL_CLASSWORK_TEACHER_GENDER = "teacher_gender";
    public static final String COL_CLASSWORK_SECTION_ID = "classworks_section_id";
    public static final String COL_CLASSWORK_AUBJECT_NAME = "subject_name";
    public static final String COL_CLASSWORK_MOUNTH = "classwork_mounth";
    public static final String COL_CLASSWORK_DATE_MOUNTH = "classwork_date_mounth";
    public static final String COL_CLASSWORK_DATE = "classworkdate";
    public static final String COL_CLASSWORK_CLASS_ID = "classworks_class_id";
    public static final String COL_CLASSWORK_CLASS_NAME = "classworks_class_name";
    public static final String COL_CLASSWORK_ISACTIVE = "isActive";

    /*Student Classwork Static Veniable*/
    public static final String TABLE_NAME_ST_CLASSWORK = "st_classlist";
    public static final String COL_ST_CLASSWORK_ID = "st_classworks_id";
    public static final String COL_ST_CLASSWORK_MSG = "st_classworks_desc";
    public static final String COL_ST_CLASSWORK_FILE_TYPE = "st_classwork_file_type";
    public static final String COL_ST_CLASSWORK_ATTCH_FILE = "st_classworks_attached_file";
    public static final String COL_ST_CLASSWORK_CREATED_DATE = "st_classworks_created_date";
    public static final String COL_ST_CLASSWORK_IS_ACTIVE = "is_active";
    public static final String COL_ST_CLASSWORK_TEACHER_ID = "st_classworks_teacher_id";
    public static final String COL_ST_CLASSWORK_TEACHER_NAME = "st_classworks_teacher_name";
    public static final String COL_ST_CLASSWORK_TEACHER_EMAIL = "st_classworks_teacher_email";
    public static final String COL_ST_CLASSWORK_TEACHER_PWD = "st_classworks_teacher_pwd";
    public static final String COL_ST_CLASSWORK_TEACHER_DOB = "st_classworks_teacher_birthdate";
    public static final String COL_ST_CLASSWORK_TEACHER_ADDRESS = "st_classworks_teacher_address";
    public static final String COL_ST_CLASSWORK_TEACHER_PHONE = "st_classworks_teacher_phone";
    public static final String COL_ST_CLASSWORK_SUBJECT_ID = "st_classworks_subject_id";
    public static final String COL_ST_CLASSWORK_TEACHER_GENDER = "st_classworks_teacher_gender";
    public static final String COL_ST_CLASSWORK_SECTION_ID = "st_classworks_section_id";
    public static final String COL_ST_CLASSWORK_AUBJECT_NAME = "st_classworks_subject_name";
    public static final String COL_ST_CLASSWORK_MOUNTH = "st_classwork_mounth";
    public static final String COL_ST_CLASSWORK_DATE_MOUNTH = "st_classwork_date_mounth";
    public static final String COL_ST_CLASSWORK_DATE = "st_classworkdate";
    public static final String COL_ST_CLASSWORK_CLASS_ID = "st_classworks_class_id";
    public static final String COL_ST_CLASSWORK_CLASS_NAME = "st_classworks_class_name";
    public static final String COL_ST_CLASSWORK_ISACTIVE = "isActive";


    /*All Exam Result Percentage Static Veniable*/
    public static final String TABLE_NAME_STU_ALL_RESULT_PERSENTAGE_LIST = "result_all_exam_persentage";
    public static final String COL_ALL_RESULT_PERCENTAGE = "percentage";
    public static final String COL_ALL_RESULT_TOTAL_MARKS = "total_marks";
    public static final String COL_ALL_RESULT_OBTAIN_MARKS = "obtain_marks";
    public static final String COL_ALL_RESULT_EXAMNAME = "exam_name";
    public static final String COL_ALL_RESULT_EXAM_ID = "exam_id";

    /*
    * POLL LIST Static vARIABLE DEFINE
    * */

    public static final String TABLE_TEACHER_POLL_LIST = "poll_teacherlist";
    public static final String COL_TE_POLL_LIST_MOUNTH = "poll_create_mounth";
    public static final String COL_TE_POLL_LIST_DATE_NUM = "poll_create_date_num";
    public static final String COL_TE_POLL_LIST_ID = "poll_id";
    public static final String COL_TE_POLL_LIST_TITLE = "poll_title";
    public static final String COL_TE_POLL_LIST_TEACHER_ID = "teacher_id";
    public static final String COL_TE_POLL_LIST_TEACEHR_NAME = "teacher_name";
    public static final String COL_TE_POLL_LIST_SCHOOL_ID = "schooll_id";
    public static final String COL_TE_POLL_CREATE_DATE = "created_date";

    /* Poll Result Service static variable define datainsert  */
    public static final String TABLE_TEACHER_POLL_RESULT = "teacher_poll_result";
    public static final String COL_TE_POLL_RESULT_OPTION_ANSWERID = "poll_selected_answerid";
    public static final String COL_TE_POLL_RESULT_POLL_ID = "poll_id";
    public static final String COL_TE_POLL_RESULT_TITLE = "poll_title";
    public static final String COL_TE_POLL_RESULT_OPTION_ID = "poll_opt_id";
    public static final String COL_TE_POLL_RESULT_OPTION = "poll_opt";
    public static final String COL_TE_POLL_RESULT_OPTION_RESULT = "poll_opt_result";
    public static final String COL_TE_POLL_RESULT_OPTION_ANSWER = "poll_answer";

    /*
    * poll List data insery to student hrlpe
    * */
    public static final String TABLE_STUDENT_POLL_LIST = "student_polllist";
    public static final String COL_ST_POLL_LIST_MOUNTH = "poll_mounth";
    public static final String COL_ST_POLL_LIST_DATE_NUM = "poll_date_num";
    public static final String COL_ST_POLL_LIST_ID = "poll_id";
    public static final String COL_ST_POLL_LIST_TITLE = "poll_title";
    public static final String COL_ST_POLL_LIST_TEACHER_ID = "poll_teacher_id";
    public static final String COL_ST_POLL_LIST_TEACEHR_NAME = "poll_teacher_name";
    public static final String COL_ST_POLL_LIST_SCHOOL_ID = "poll_school_id";
    public static final String COL_ST_POLL_CREATE_DATE = "create_date";


/* tag for Student Poll Option Answer*/


    public static final String TABLE_STUDENT_POLL_RESULT = "student_poll_result";
    public static final String COL_ST_POLL_RESULT_ID = "poll_id";
    public static final String COL_ST_POLL_RESULT_OPTION_ID = "poll_opt_id";
    public static final String COL_ST_POLL_RESULT_TITLE = "poll_title";
    public static final String COL_ST_POLL_RESULT_OPTION = "poll_opt";
    public static final String COL_ST_POLL_RESULT_OPTION_RESULT = "poll_opt_result";
    public static final String COL_ST_POLL_RESULT_OPTION_ANSWER = "poll_answer";
    public static final String COL_ST_POLL_STUDENT_ID = "poll_studentid";
    public static final String COL_ST_POLL_OPTION_RESULT_SELECTE_ANSWER = "poll_selected_answerid";


    /*
    * Student start test
    * */

    public static final String COL_START_TEST_STUDENT_ID = "test_student_id";
    public static final String COL_START_TEST_STUDENT_NAME = "student_name";
    public static final String COL_START_TEST_ID = "test_id";
    public static final String COL_START_TEST_EXAM_ID = "exam_id";
    public static final String COL_START_TEST_SCHOOL_ID = "test_school_id";
    public static final String COL_START_TEST_NAME = "test_name";
    /**
     * COL_START_TEST_TOTAL_QUESTOIN holds "test_total_answer", and COL_START_TEST_TOTAL_QUESTION
     * below holds "test_total_question". These are two distinct keys, and only the exact constant
     * picks the right one.
     */
    public static final String COL_START_TEST_TOTAL_QUESTOIN = "test_total_answer";
    public static final String COL_START_TEST_ATTENED_QUESTOIN = "test_attend_question";
    public static final String COL_START_TEST_ANS = "test_answer";
    public static final String COL_START_TEST_USER_ANS = "test_user_anwser";
    public static final String COL_START_TEST_TOTAL_TIME = "test_total_time";
    public static final String COL_START_TEST_QUESTION = "test_question";
    public static final String COL_START_TEST_QUESTION_ID = "test_question_id";
    public static final String COL_START_TEST_TOTAL_QUESTION = "test_total_question";
    /**
     * The five option text keys run from "test_opt_one" to "test_opt_five". Their numeric partners
     * use "_num", with the fourth spelled "test_opt_for_num", so pair them through the constants
     * rather than by building names.
     */
    public static final String COL_START_TEST_OPT_ONE = "test_opt_one";
    public static final String COL_START_TEST_OPT_TWO = "test_opt_two";
    public static final String COL_START_TEST_OPT_THREE = "test_opt_three";
    public static final String COL_START_TEST_OPT_FOUR = "test_opt_four";
    public static final String COL_START_TEST_OPT_FIVE = "test_opt_five";
    public static final String COL_START_TEST_OPT_ONE_NUM = "test_opt_one_num";
    public static final String COL_START_TEST_OPT_TWO_NUM = "test_opt_two_num";
    public static final String COL_START_TEST_OPT_THREE_NUM = "test_opt_three_num";
    public static final String COL_START_TEST_OPT_FOUR_NUM = "test_opt_for_num";
    public static final String COL_START_TEST_OPT_FIVE_NUM = "test_opt_five_num";
    public static final String TABLE_STUDENT_START_TEST = "student_start_test";


    /* TEACHER_ATTEDENCE*/

    public static final String TABLE_TEACEHR_ADDATTENDENCE_STUDENTLIST = "teattenstudentlist";
    public static final String COl_TEACEHR_ADDATTENDENCE_STUDENT_SCHOOL_ID = "school_id";
    public static final String COl_TEACEHR_ADDATTENDENCE_STUDENT_SECTION_ID = "student_section_id";
    public static final String COl_TEACEHR_ADDATTENDENCE_STUDENT_TEACHER_ID = "teacher_id";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_ID = "student_id";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_CLASS_ID = "student_class_id";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_NAME = "student_name";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_ROLL_NO = "student_roll_number";
    /**
     * COL_TEACEHR_ADDATTENDENCE_STUDENT_FATHER_NAME and the later LOGIN variant both hold
     * "student_father_name". They are the same key under two names.
     */
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_FATHER_NAME = "student_father_name";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_MOTHER_NAME = "student_mother_name";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_PHONE = "student_phone";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_DOB = "student_birthdate";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_GENDER = "student_gender";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_ADDRESS = "student_address";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_EMAIL = "student_email";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_PWD = "student_pwd";
    public static final String COL_TEACEHR_ADDATTENDENCE_STUDENT_PROFILE_PIC = "student_profile_pic";
    public static final String COL_TEACEHR_ADDATTENDENCE_LOGIN_STUDENT_FATHER_NAME = "student_father_name";
    /**
     * The attendance record keys "present_count", "apsent_count", "absentlist" and "count" appear
     * only in this group. "date" equals COL_TIMETABLE_DATE.
     */
    public static final String TABLE_NAME_TE_ATTENDENCE = "teattendence";
    public static final String TE_ATTENDENCE_SECTION_ID = "section_id";
    public static final String TE_ATTENDENCE_ID = "te_attendence_id";
    public static final String TE_ATTENDENCE_CLASS_ID = "class_id";
    public static final String TE_ATTENDENCE_TEACHER_ID = "teacher_id";
    public static final String TE_ATTENDENCE_DATE = "date";
    public static final String TE_ATTENDENCE_STUDENT_ROLL_NO = "student_roll_no";
    public static final String TE_ATTENDENCE_PRESENT_COUNTER = "present_count";
    public static final String TE_ATTENDENCE_APSENT_COUNTER = "apsent_count";
    public static final String TE_ATTENDENCE_ABSENTLIST = "absentlist";
    public static final String TE_ATTENDENCE_COUNT = "count";
    /**
     * The teacher merits list keys its roll number as "student_roll_number", where the student
     * merits group uses "rollno". Moving rows between them needs a key translation.
     */
    public static final String TABLE_TE_MERITS_LIST = "teacher_remarks_merits";
    public static final String TE_GET_REMARKS_ID = "remarks_id";
    public static final String TE_GET_REMARKS_CLASS_ID = "class_id";
    public static final String TE_GET_REMARKS_ROLL_NO = "student_roll_number";
    public static final String TE_GET_REMARKS_SECTION_ID = "student_section_id";
    public static final String TE_GET_REMARKS_STU_ID = "student_id";
    public static final String TE_GET_REMARKS_MERITS_ID = "merits_id";
    public static final String TE_GET_REMARKS_MERITS_DATE = "created_date";
    public static final String TE_GET_REMARKS_STUDENT_NAME = "student_name";
    public static final String TE_GET_REMARKS_MERIT_TITLE = "merits_title";

    // Teacher Need list table static Define
    public static final String TABLE_TE_NEED_LIST = "teacher_remaks_need";
    public static final String TE_GET_REMARKS_NEEDS_CLASS_ID = "class_id";
    public static final String TE_GET_REMARKS_NEEDS_ID = "improvement_id";
    public static final String TE_GET_REMARKS_NEEDS_REID = "remarks_id";
    public static final String TE_GET_REMARKS_NEEDS_ROLL_NO = "student_roll_number";
    public static final String TE_GET_REMARKS_NEEDS_TITLE = "improvement_title";
    public static final String TE_GET_REMARKS_NEEDS_DATE = "created_date";
    public static final String TE_GET_REMARKS_NEEDS_SECTION_ID = "student_section_id";
    public static final String TE_GET_REMARKS_NEEDS_STU_ID = "student_id";

    //static Veriable For Teacher Merits lis-------------
    public static final String TABLE_TE_MERITS = "remaks_merits_list";
    public static final String TE_GET_REAMRKS_MERITS_ID = "merits_id";
    public static final String TE_GET_REAMRKS_MERITS_CONTENT = "merits_title";
    public static final String TE_GET_REAMRKS_DATE = "created_date";
    public static final String TE_GET_REAMRKS_SECTION_NAME = "section_name";
    public static final String TE_GET_REAMRKS_TEACHER_ID = "teacher_id";
    public static final String TE_GET_REAMRKS_COMMNETS = "reamrks_commnets";

    // Static Variable for Teachar Need List--------
    public static final String TABLE_TE_NEEDS = "remarks_needs_list";
    public static final String TE_GET_REAMRKS_NEEDS_ID = "improvement_id";
    public static final String TE_GET_REAMRKS_NEEDS_CONTENT = "improvement_title";
    public static final String TE_GET_REAMRKS_NEEDS_DATE = "created_date";
    public static final String TE_GET_REAMRKS_NEEDS_SECTION_NAME = "section_name";
    public static final String TE_GET_REAMRKS_NEEDS_TEACHER_ID = "teacher_id";
    public static final String TE_GET_REAMRKS_TYPE = "remark_type";

    //STudent FEES HISTORY Static Variable
    public static final String TABLE_STUDENT_FEES_HISTORY_LIST = "student_fees_history";

    public static final String COL_STUDENT_FEES_HISTORY_ID = "fees_id";

    public static final String COL_STUDENT_FEES_HISTORY_STUDENT_ID = "fees_st_id";
    public static final String COL_STUDENT_FEES_HISTORY_TEACEHR_NAME = "fees_st_name";
    public static final String COL_STUDENT_FEES_HISTORY_CLASS_ID = "fees_st_class_id";
    public static final String COL_STUDENT_FEES_HISTORY_SECTION_ID = "fees_st_section_id";
    public static final String COL_STUDENT_FEES_HISTORY_SCHOOL_ID = "fees_st_school_id";
    public static final String COL_STUDENT_FEES_HISTORY_TITLE = "fees_title";
    public static final String COL_STUDENT_FEES_HISTORY_DUE_DATE = "fees_due_date";
    public static final String COL_STUDENT_FEES_HISTORY_PAY_DATE = "fees_pay_date";
    public static final String COL_STUDENT_FEES_HISTORY_START_DATE = "fees_start_date";
    public static final String COL_STUDENT_FEES_HISTORY_AMOUNT = "fees_amount";
    public static final String COL_STUDENT_FEES_HISTORY_CALSS_NAME = "fees_st_class_name";
    public static final String COL_STUDENT_FEES_HISTORY_SECTION_NAME = "fees_st_section_name";
    public static final String COL_STUDENT_FEES_HISTORY_SCHOOL_NAME = "fees_school_name";
    public static final String COL_STUDENT_FEES_HISTORY_REASON = "fees_reason";
    public static final String COL_STUDENT_FEES_HISTORY_SATUS = "fees_satus";

    //Chat Table Static Variable
    public static final String COL_TABLE_NAME_STUDENT_CHAT_HISTORY = "st_chat_history";
    public static final String COL_STUDENT_CHAT_MSG_ID = "st_chat_history_id";
    public static final String COL_STUDENT_CHAT_USER_ST_ID = "st_chat_user_st_id";
    public static final String COL_STUDENT_CHAT_USER_TE_ID = "st_chat_user_te_id";
    public static final String COL_STUDENT_CHAT_MSG_TO = "st_chat_msg_to";
    public static final String COL_STUDENT_CHAT_MSG_FROM = "st_chat_msg_from";
    public static final String COL_STUDENT_CHAT_MSG_TYPE = "st_chat_msg_type";
    public static final String COL_STUDENT_CHAT_MSG_SCHOOL_ID = "st_chat_msg_schooid";
    public static final String COL_STUDENT_CHAT_MSG_DATE = "st_chat_msg_date";
    public static final String COL_STUDENT_CHAT_MSG_TIME = "st_chat_msg_time";
    public static final String COL_STUDENT_CHAT_MSG_IS_ACTIVE = "is_active";
    public static final String COL_STUDENT_CHAT_MSG = "st_chat_msg";



    //Chat Table Static Variable
    public static final String COL_TABLE_NAME_TEACHER_CHAT_HISTORY = "teacher_chat_history";
    public static final String COL_TEACHER_CHAT_MSG_ID = "chat_history_id";
    public static final String COL_TEACHER_CHAT_USER_ST_ID = "chat_user_st_id";
    public static final String COL_TEACHER_CHAT_USER_TE_ID = "chat_user_te_id";
    public static final String COL_TEACHER_CHAT_MSG_TO = "chat_msg_to";
    public static final String COL_TEACHER_CHAT_MSG_FROM = "chat_msg_from";
    public static final String COL_TEACHER_CHAT_MSG_TYPE = "chat_msg_type";
    public static final String COL_TEACHER_CHAT_MSG_SCHOOL_ID = "chat_msg_schooid";
    public static final String COL_TEACHER_CHAT_MSG_DATE = "chat_msg_date";
    public static final String COL_TEACHER_CHAT_MSG_TIME = "chat_msg_time";
    public static final String COL_TEACHER_CHAT_MSG_IS_ACTIVE = "is_active";
    public static final String COL_TEACHER_CHAT_MSG = "chat_msg";


    //Student _Lasst_Chat_History

    //Chat Table Static Variable
    public static final String COL_TABLE_NAME_STUDENT_CHAT_LAST_HISTORY = "student_chat_last_history";
    public static final String COL_ST_CHAT_LAST_TE_ID = "chat_last_teacher_id";
    public static final String COL_ST_CHAT_LAST_TE_NAME = "chat_last_teacher_name";
    public static final String COL_ST_CHAT_LAST_TE_IMG = "chat_last_profile_pic";
    public static final String COL_ST_CHAT_LAST_TE_GENDER = "chat_last_teacher_gender";
    public static final String COL_ST_CHAT_LAST_SCHOOL_ID = "chat_last_school_id";
    public static final String COL_ST_CHAT_LAST_MSG_TYPE = "chat_last_msg_type";
    public static final String COL_ST_CHAT_LAST_MSG = "chat_last_message";
    public static final String COL_ST_CHAT_LAST_MSG_DATE = "chat_last_message_date";
    public static final String COL_ST_CHAT_LAST_MSG_TIME = "chat_last_message_time";
    public static final String COL_ST_CHAT_LAST_IS_ACTIVE = "chat_last_is_active";
    public static final String COL_ST_CHAT_LAST_LAST_SCEEN = "chat_last_sceen";
    //Teacher_Lasst_ChaTable

    public static final String COL_TABLE_NAME_TEACHER_CHAT_LAST_HISTORY = "teacher_chat_last_history";
    public static final String COL_TE_CHAT_LAST_ST_ID = "chat_last_student_id";
    public static final String COL_TE_CHAT_LAST_ST_NAME = "chat_last_student_name";
    public static final String COL_TE_CHAT_LAST_ST_PIC = "chat_last_student_profile_pic";
    public static final String COL_TE_CHAT_LAST_ST_GENDER = "chat_last_student_gender";
    public static final String COL_TE_CHAT_LAST_SCHOOL_ID = "chat_last_school_id";
    public static final String COL_TE_CHAT_LAST_MSG_TYPE = "chat_last_msg_type";
    public static final String COL_TE_CHAT_LAST_MSG_FROM = "chat_last_msg_from";
    public static final String COL_TE_CHAT_LAST_MSG = "chat_last_message";
    public static final String COL_TE_CHAT_LAST_MSG_DATE = "chat_last_message_date";
    public static final String COL_TE_CHAT_LAST_MSG_TIME = "chat_last_message_time";
    public static final String COL_TE_CHAT_LAST_IS_ACTIVE = "chat_last_is_active";
    public static final String COL_TE_CHAT_LAST_SCEEN = "chat_last_sceen";


    /*
    * Login user
    * */
    public static final String TABLE_NAME_LOGIN = "login";
    public static final String COL_USER_ID = "user_id";
    public static final String COL_USER_NAME = "username";
    public static final String COL_USER_EMAIL = "user_emailid";
    public static final String COL_USER_PWD = "user_pwd";
    public static final String COL_USER_TYPE = "user_type";
    public static final String COL_LOGIN_EMAIL = "user_emailid";
    public static final String COL_LOGIN_PWD = "user_pwd";
    public static final String COL_LOGIN_IN = "loginin";
    public static final String COL_LOGIN_MODULE_ALLOWED = "module_allowed";


    /*
    * Add Account In the Login
    * */

    public static final String TABLE_NAME_ADD_ACCOUNT = "add_account_login";
    public static final String COL_LOGIN_STUDENT_ID = "student_id";
    public static final String COL_LOGIN_STUDENT_SECTION_ID = "student_section_id";
    public static final String COL_LOGIN_STUDENT_CLASS_ID = "student_class_id";
    public static final String COL_LOGIN_STUDENT_NAME = "student_name";
    public static final String COL_LOGIN_STUDENT_MOTHER_NAME = "student_mother_name";
    public static final String COL_LOGIN_STUDENT_FATHER_NAME = "student_father_name";
    public static final String COL_LOGIN_STUDENT_GENDER = "student_gender";
    public static final String COL_LOGIN_STUDENT_DOB = "student_birthdate";
    public static final String COL_LOGIN_STUDENT_ROLL_NO = "student_roll_number";
    public static final String COL_LOGIN_STUDENT_PROFILE_PIC = "student_profile_pic";
    public static final String COL_LOGIN_STUDENT_PHONE = "student_phone";
    public static final String COL_LOGIN_STUDENT_ADDRESS = "student_address";
    public static final String COL_LOGIN_STUDENT_EMAIL = "student_email";
    public static final String COL_LOGIN_STUDENT_PWD = "student_pwd";
    /**
     * "student_module_allowed" and "teacher_module_allowed" differ from COL_LOGIN_MODULE_ALLOWED's
     * "module_allowed". Each holds its own key.
     */
    public static final String COL_LOGIN_STUDENT_MODULE_ALLOWED = "student_module_allowed";
    public static final String COL_LOGIN_ID = "login_id";
    public static final String COL_LOGINN_TEACHER_GENDER = "teacher_gender";
    public static final String COL_LOGIN_USER_ISACTIVE = "isActive";
    public static final String COL_LOGIN_GCM_ID = "gcm_id";
    public static final String COL_LOGIN_SCHOOL_ID = "school_id";
    public static final String COL_LOGIN_USER_TYPE = "user_type";
    public static final String COL_LOGIN_USER_FALG = "userfalg";
    public static final String COL_LOGIN_PRINCIPLE_EMAIL = "principal_username";
    public static final String COL_LOGIN_PRINCIPLE_PWD = "principal_pwd";
    public static final String COL_LOGIN_PRINCIPLE_NAME = "principal_name";
    public static final String COL_LOGIN_PRINCIPLE_PHONE_NO = "principal_contact_number";
    public static final String COL_LOGIN_PRINCIPLE_SCHOOL_LOGO = "school_logo";
    public static final String COL_LOGIN_PRINCIPLE_SCHOOL_NAME = "school_name";
    public static final String COL_LOGIN_PRINCIPLE_SCHOOL_ADRESS = "school_address";
    public static final String COL_LOGIN_PRINCIPLE_SCHOOL_CONTACT_NO = "school_contact_no";
    public static final String COL_LOGIN_PRINCIPLE_ACTIVE_DATE = "activated_date";
    public static final String COL_LOGIN_PRINCIPLE_TOTAL_ALLOWED_STUDENT = "total_student_allowed";
    public static final String COL_LOGIN_PRINCIPLE_SCHOOL_ACIVEKEY = "school_activat_key";
    public static final String COL_LOGIN_PRINCIPLE_ADDRESS = "principal_address";
    public static final String COL_LOGIN_PRINCIPLE_ID = "principal_id";
    public static final String COL_LOGIN_TEACHER_ID = "teacher_id";
    public static final String COL_LOGIN_TEACHER_NAME = "teacher_name";
    public static final String COL_LOGIN_TEACHER_EMAIL = "teacher_email";
    public static final String COL_LOGIN_TEACHER_DOB = "teacher_birthdate";
    public static final String COL_LOGIN_TEACHER_PWD = "teacher_pwd";
    public static final String COL_LOGIN_TEACHER_PHONE_NO = "teacher_phone";
    public static final String COL_LOGIN_TEACHER_ADDRESS = "teacher_address";
    public static final String COL_LOGIN_TEACHER_PROFILE_PIC = "teacher_profile_pic";
    public static final String COL_LOGIN_TEACHER_MODULE_ALLOWED = "teacher_module_allowed";
    public static final String COL_LOGIN_TEACHER_CLASS_ID = "teacher_class_id";
    public static final String COL_LOGIN_TEACHER_CLASS_NAME = "teacher_class_name";
    public static final String COL_LOGIN_TEACHER_CLASS_NUMERIC = "teacher_class_numeric";
    public static final String COL_LOGIN_TEACHER_SECTION_ALIAS = "teacher_section_alies";
    public static final String COL_LOGIN_TEACHER_SECTION_NAME = "teacher_section_name";
    public static final String COL_LOGIN_TEACHER_SECTION_ID = "teacher_section_id";
    public static final String COL_LOGIN_TEACHER_CREATED_DATE = "created_date";
    public static final String COL_LOGIN_TEACHER_CLASS_TE_ID = "class_teacher_id";
    public static final String COL_LOGIN_TEACHER_SECTION_TE_ID = "section_teacher_id";
    /**
     * Holds "timetable", the same value as TABLE_TIMETABLE. The two names refer to one string.
     */
    public static final String TABLE_NAME_TIMETABLE = "timetable";


    /**
     * "online_exams_title" is held by both COL_TEST_EXAM_NAME and COL_TEST_DETAILS_EXAM_NAME.
     * COL_TEST_EXAM_ID's "online_exams_id" and COL_TEST_DETAILS_EXAM_ID's "exams_id" differ, and
     * so do "studentId" and "student_id".
     */
    public static final String TABLE_STUDENT_TEST_DEATILS = "student_test_details_list";

    public static final String COL_TEST_EXAM_STUDENT_ID = "studentId";
    public static final String COL_TEST_EXAM_NAME = "online_exams_title";
    public static final String COL_TEST_EXAM_ID = "online_exams_id";
    public static final String COL_TEST_EXAM_SCHOOL_ID = "school_id";
    public static final String COL_TEST_EXAM_DATE = "exams_date";
    public static final String COL_TEST_EXAM_DATE_MOUNTH = "exams_date_mounth";
    public static final String COL_TEST_EXAM_DATE_NUM = "exams_date_num";
    public static final String COL_TEST_EXAM_IS_ACTIVE = "is_active";
    public static final String COL_TEST_EXAM_NOTE = "exams_note";
    public static final String COL_TEST_EXAM_SUBJECT_ID = "subject_id";
    public static final String COL_TEST_EXAM_SUBJECT_NAME = "subject_name";
    public static final String COL_TEST_EXAM_TEACHER_ID = "teacher_id";
    public static final String COL_TEST_EXAM_TEACHER_NAME = "teacher_name";
    public static final String COL_TEST_DETAILS_EXAM_NAME = "online_exams_title";
    public static final String COL_TEST_DETAILS_EXAM_ID = "exams_id";
    public static final String COL_TEST_DETAILS_RESULT_ID = "online_result_id";
    public static final String COL_TEST_DETAILS_RESULT_PERCENTAGE = "result_percentage";
    public static final String COL_TEST_DETAILS_STATUS = "test_status";
    public static final String COL_TEST_DETAILS_STUDENT_ID = "student_id";
    public static final String COL_TEST_DETAILS_TEACHER_NAME = "teacher_name";
    public static final String COL_TEST_DETAILS_SUBJECT_NAME = "subject_name";
    public static final String COL_TEST_DETAILS_TOTAL_QUESTION = "total_exams_question";
    public static final String COL_TEST_DETAILS_ATTEMPTED_QUEST = "attempted_question";
    public static final String COL_TEST_DETAILS_TOTAL_CORRECT_ANS = "total_correct_ans";
    public static final String COL_TEST_DETAILS_TOTAL_WRONG_ANS = "total_wrong_ans";
    public static final String COL_TEST_DETAILS_TOTAL_TIME_SPENT = "total_time_spent";
    public static final String COL_TEST_DETAILS_CREATE_DATE = "create_date";


    /**
     * Every value in this group starts with "test_". They parallel the detail keys above, but with
     * the prefix added, so no history key equals a detail key.
     */
    public static final String TABLE_STUDENT_TEST_HISTORY = "student_test_history_list";

    public static final String COL_TEST_HISTORY_RESULT_ID = "test_online_result_id";
    public static final String COL_TEST_HISTORY_EXAM_NAME = "test_online_exams_title";
    public static final String COL_TEST_HISTORY_EXAM_ID = "test_exams_id";
    public static final String COL_TEST_HISTORY_RESULT_PERCENTAGE = "test_result_percentage";
    public static final String COL_TEST_HISTORY_STATUS = "test_status";
    public static final String COL_TEST_HISTORY_STUDENT_ID = "test_student_id";

    public static final String COL_TEST_HISTORY_SUBJECT_NAME = "test_subject_name";
    public static final String COL_TEST_HISTORY_TOTAL_QUESTION = "test_total_exams_question";
    public static final String COL_TEST_HISTORY_ATTEMPTED_QUEST = "test_attempted_question";
    public static final String COL_TEST_HISTORY_TOTAL_CORRECT_ANS = "test_total_correct_ans";
    public static final String COL_TEST_HISTORY_TOTAL_WRONG_ANS = "test_total_wrong_ans";
    public static final String COL_TEST_HISTORY_TOTAL_TIME_SPENT = "test_total_time_spent";
    public static final String COL_TEST_HISTORY_CREATE_DATE = "test_create_date";
    public static final String COL_TEST_HISTORY_TEACHER_NAME = "test_teacher_name";

    /**
     * Every value in this group starts with "test_history_". The fourth option number is again
     * "_for_num", matching the start-test naming.
     */
    public static final String TABLE_STUDENT_TEST_HISTORY_DEATILS = "student_test_history_details";

    public static final String COL_HISTORY_DEATILS_TEST_ID = "test_history_id";
    public static final String COL_HISTORY_DEATILS_TEST_EXAM_ID = "test_history_exam_id";
    public static final String COL_HISTORY_DEATILS_TEST_NAME = "test_history_name";
    public static final String COL_HISTORY_DEATILS_TEST_ATTENED_QUESTOIN = "test_history_attend_question";
    public static final String COL_HISTORY_DEATILS_TEST_ANS = "test_history_answer";
    public static final String COL_HISTORY_DEATILS_TEST_USER_ANS = "test_history_user_anwser";
    public static final String COL_HISTORY_DEATILS_TEST_TOTAL_TIME = "test_history_total_time";
    public static final String COL_HISTORY_DEATILS_TEST_QUESTION = "test_history_question";
    public static final String COL_HISTORY_DEATILS_TEST_QUESTION_ID = "test_history_question_id";
    public static final String COL_HISTORY_DEATILS_TEST_TOTAL_QUESTION = "test_history_total_question";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_ONE = "test_history_opt_one";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_TWO = "test_history_opt_two";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_THREE = "test_history_opt_three";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_FOUR = "test_history_opt_four";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_FIVE = "test_history_opt_five";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_ONE_NUM = "test_history_opt_one_num";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_TWO_NUM = "test_history_opt_two_num";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_THREE_NUM = "test_history_opt_three_num";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_FOUR_NUM = "test_history_opt_for_num";
    public static final String COL_HISTORY_DEATILS_TEST_OPT_FIVE_NUM = "test_history_opt_five_num";
    public static final String COL_HISTORY_DEATILS_TEST_STUDENT_ID = "test_history_student_id";
    public static final String COL_HISTORY_DEATILS_TEST_STUDENT_NAME = "test_history_student_name";


    /**
     * "final static" and "static final" are the same modifiers in a different order. This constant
     * behaves like every other one in the class.
     */
    public final static String TABLE_TEST_EXAM_LIST = "student_test_examlist";
// Schhol Drictory Deatils static Variable

    public static final String TABLE_NAME_SCHOOL_DIRECTROY_LIST = "school_directroy_list";
    public static final String GET_SCHOOLDIR_TEACHER_ID = "teacher_id";
    public static final String GET_SCHOOLDIR_TEACHER_NAME = "teacher_name";
    public static final String GET_SCHOOLDIR_TEACHER_POST = "designation";
    public static final String GET_SCHOOLDIR_TEACHER_PROFILE_PIC = "profile_pic";
    public static final String GET_SCHOOLDIR_TEACHER_GENDER = "teacher_gender";

    /**
     * This repeats the directory list keys and adds contact and date keys, all of which equal
     * teacher keys in other groups, such as "teacher_email" and "created_date".
     */
    public static final String TABLE_NAME_SCHOOL_DIRECTROY_DEATILS = "school_dirctroy_list_details";
    public static final String GET_DIRECTROTY_DEATILS_TE_PROFILE_PIC = "profile_pic";

    public static final String GET_DIRECTROTY_DEATILS_TE_ID = "teacher_id";
    public static final String GET_DIRECTROTY_DEATILS_TE_NAME = "teacher_name";
    public static final String GET_DIRECTROTY_DEATILS_TE_POST = "designation";
    public static final String GET_DIRECTROTY_DEATILS_TE_GENDER = "teacher_gender";
    public static final String GET_DIRECTROTY_DEATILS_TE_EMAIL_ID = "teacher_email";
    public static final String GET_DIRECTROTY_DEATILS_TE_PWD = "teacher_pwd";
    public static final String GET_DIRECTROTY_DEATILS_TE_DOB = "teacher_birthdate";
    public static final String GET_DIRECTROTY_DEATILS_TE_ADDRESS = "teacher_address";
    public static final String GET_DIRECTROTY_DEATILS_TE_PHONE_NO = "teacher_phone";
    public static final String GET_DIRECTROTY_DEATILS_TE_DATE = "created_date";


/*Table Name Static Variable for Fees teacher*/

    public static final String TABLE_TEACEHR_FEES_HISTORY_LIST = "teacher_fees_history";

    public static final String COL_TEACEHR_FEES_HISTORY_ID = "fees_id";

    public static final String COL_TEACEHR_FEES_HISTORY_TEACHER_ID = "fees_teacher_id";
    public static final String COL_TEACEHR_FEES_HISTORY_TEACEHR_NAME = "fees_teacher_name";
    public static final String COL_TEACEHR_FEES_HISTORY_CLASS_ID = "fees_class_id";
    public static final String COL_TEACEHR_FEES_HISTORY_SECTION_ID = "fees_section_id";
    public static final String COL_TEACEHR_FEES_HISTORY_SCHOOL_ID = "fees_school_id";
    public static final String COL_TEACEHR_FEES_HISTORY_TITLE = "fees_title";
    public static final String COL_TEACEHR_FEES_HISTORY_DUE_DATE = "fees_due_date";
    public static final String COL_TEACEHR_FEES_HISTORY_START_DATE = "fees_start_date";
    public static final String COL_TEACEHR_FEES_HISTORY_AMOUNT = "fees_amount";
    public static final String COL_TEACEHR_FEES_HISTORY_CALSS_NAME = "fees_class_name";
    public static final String COL_TEACEHR_FEES_HISTORY_SECTION_NAME = "fees_section_name";
    public static final String COL_TEACEHR_FEES_HISTORY_SCHOOL_NAME = "fees_school_name";
    public static final String COL_TEACEHR_FEES_HISTORY_REASON = "fees_reason";
    public static final String COL_TEACEHR_FEES_HISTORY_SATUS = "fees_satus";
    public static final String COL_TEACEHR_FEES_HISTORY_STUDENT_COUNT = "fees_count";
    public static final String COL_TEACEHR_FEES_HISTORY_COMMENT_TYPE = "fees_type";
    public static final String COL_TEACEHR_FEES_HISTORY_FLAG = "fees_flag";
    public static final String COL_TEACEHR_FEES_HISTORY_IS_ACTIVE = "fees_is_active";
    public static final String COL_TEACEHR_FEES_HISTORY_STUDENT_ROLLNO = "fees_student_roll_list";



    /*Table Name Pending Student Fees list Static Variable for Fees teacher*/

    public static final String TABLE_TEACEHR_FEES_PENDING_HISTORY_LIST = "teacher_fees_pending_student_list";

    public static final String COL_TEACEHR_FEES_PENDING_ST_ID = "student_id";

    public static final String COL_TEACEHR_FEES_PENDING_ST_NAME = "student_name";
    public static final String COL_TEACEHR_FEES_PENDING_ST_SATUS = "student_satus";
    public static final String COL_TEACEHR_FEES_PENDING_ST_IMG = "student_image";
    public static final String COL_TEACEHR_FEES_PENDING_ST_GENDER = "studnet_gender";
    public static final String COL_TEACEHR_FEES_PENDING_IS_ACTIVE = "is_active";



    /*Table Name Paid Student Fees list Static Variable for Fees teacher*/

    public static final String TABLE_TEACEHR_FEES_RECEVIED_HISTORY_LIST = "teacher_fees_received_student_list";

    public static final String COL_TEACEHR_FEES_RECEVIED_ST_ID = "student_id";

    public static final String COL_TEACEHR_FEES_RECEVIED_ST_NAME = "student_name";
    public static final String COL_TEACEHR_FEES_RECEVIED_ST_SATUS = "stundet_image";
    public static final String COL_TEACEHR_FEES_RECEVIED_ST_IMG = "student_satus";
    public static final String COL_TEACEHR_FEES_RECEVIED_ST_GENDER = "studnet_gender";
    public static final String COL_TEACEHR_FEES_RECEVIED_IS_ACTIVE = "is_active";

    /*School Moment videos*/
    public static final String TABLE_SCHOOL_MOMENTS_VIDEOS = "school_moment_videos";
    public static final String COL_SCHOOL_MOMENTS_VIDEO_ID = "video_id";
    public static final String COL_SCHOOL_MOMENTS_VIDEO_TITLE = "video_title";
    public static final String COL_SCHOOL_MOMENTS_VIDEO_URL = "video_url";
    public static final String COL_SCHOOL_MOMENTS_VIDEO_IMAGE = "video_image";
    public static final String COL_SCHOOL_MOMENTS_VIDEO_DESC = "video_desc";
    public static final String COL_SCHOOL_MOMENTS_VIDEO_CREATE_DATE = "created_date";
    public static final String COL_SCHOOL_MOMENTS_VIDEO_DOWNLOAD = "download_video";



}
