/*
 * Holds the server endpoint URLs and the request key strings listed with them, all as public
 * static fields. Each URL is built once, when the class initialises, by appending a PHP script
 * name to strHost, which comes from the minofen.host system property or a built-in default. Key
 * strings sit near the endpoint they are grouped with, and several keys share the same text across
 * groups. Because no field is final, any code can reassign one, and reassigning a field changes no
 * other field, including URLs already built.
 */
package com.minofen.connection;

public class AppConfigApi
{

    /**
     * Plain key text; unlike the endpoint fields below, these do not depend on strHost.
     */
    public  static  String strSectionId = "section_id";
    public  static  String strClssId = "class_id";
    public  static  String strSubjectId = "subject_id";
    public static String strLoginuserEmail = "user_emailid";
    /**
     * Same text as getLogoutGcmId, yet a separate field: reassigning one leaves the other as it
     * was.
     */
    public static  String strLoginGcm = "gcm_id";
    public static  String strLoginuserPwd = "user_pwd";
    public static String strDayTimetable = "days";
    public static  String strUserId = "user_id";
    public static  String getLogoutUserType = "user_type";
    public static  String getLogoutGcmId = "gcm_id";
    public static String strStudentId = "student_id";
    public static String strStRollno = "student_roll_number";
    /**
     * The keys above follow no prefix or order, so search by value before adding a key that may
     * already exist.
     */
    public static String strUserSchoolid = "school_id";


    public static String strTeacherId = "teacher_id";
    /**
     * Read once from the minofen.host system property, falling back to the built-in host; the
     * property must be set before this class first loads, because every URL below is concatenated
     * from it during static initialisation. The value must end with '/', since script names are
     * appended with no separator. Endpoint fields must stay below this line, as a forward
     * reference by simple name will not compile.
     */
    private static String strHost = System.getProperty("minofen.host", "https://edu-portal.example/master/app_api/");
    /**
     * With minofen.host set to 'h/', this field becomes 'h/get_app_configuration.php'; every URL
     * below is built the same way.
     */
    public static String getAppVesionUpdate = strHost + "get_app_configuration.php";
    /**
     * Login and logout URLs; the login keys strLoginuserEmail, strLoginuserPwd and strLoginGcm are
     * declared near the top, not beside them.
     */
    public static String LOGIN_URL = strHost + "parents_login.php";
    public static String LOGOUT_URL = strHost + "user_logout.php";

    //Teacher
    public static String strTeacherCircularAdd = strHost + "add_circular.php";
    /**
     * Keys for the circular title, message and date, listed after strTeacherCircularAdd.
     */
    public static String getStrParamGetcircularTitale = "circular_title";
    public static String getStrParamGetcircularDesc = "circular_message";
    public static String getStrParamGetcircularDate = "circular_date";
    /**
     * Teacher leave list and leave type URLs, followed by album and achievement URLs; stralbumId
     * is the key listed beside the album URLs.
     */
    public static String strGetLeaveList = strHost+"get_teacher_leave_list.php";
    public static String strGetLeaveType = strHost+"get_leavelist_type.php";
    public static String strGetAlbumList = strHost+"get_album_list.php";
    public static String strGetAlbumImages = strHost+"get_album_images.php";
    public static String strGetAchievementList = strHost+"get_achievement_list.php";
    public static String stralbumId = "album_id";
    //Circular
    public static String StrgetCircular = strHost+"get_circular_list.php";

    //Calender
    public static String strStudentCalenderList = strHost+"get_calender_list.php";

    //StanderS List
    public static String strGetSatnderdList = strHost+"get_standerd_list.php";
    //Class List:
    public static String strGetClassList = strHost+"get_class_list.php";
    //RollNO List:
    public static String strGetRollnoList = strHost+"get_class_roll_number.php";
    //Subject List:
    public static String strGetSubjectList = strHost+"get_subject_list.php";
    //HomeWork List:
    public static String strGethomeworkList = strHost+"get_student_homework.php";

    //ClassWork List:
    public static String strGetclassworkList = strHost+"get_student_classworks.php";

    //result exam List:
    public static String strGetresultList = strHost+"get_exams_list.php";

    //result View List:
    public static String strGetresultViewList = strHost+"get_student_result.php";
    /**
     * Same text, 'exams_id', as strExamid further down; either constant yields the identical key.
     */
    public static  String getStrParamGetResultviewLisExamsId = "exams_id";

    //Student Req leave:
    public static String straddLeaveRequest = strHost+"request_leave.php";
    /**
     * Four leave request keys: type, comments, start date and end date, in that order.
     */
    public static String getGetGetStrParamGetReqleavetype = "leave_type";
    public static String getGetStrParamGetReqleaveSubject = "leave_comments";
    public static String getGetStrParamGetReqleaveStartDate = "leave_from_date";
    public static String getGetGetStrParamGetReqleaveEndDate = "leave_to_date";

    //Get Apply LeaveCall
    public static String strgetApplyLeaveList = strHost+"get_apply_leave_list.php";

    //Response Leave Req-Accept or reject
    public static String strgetResponseLeaveReq = strHost+"response_request_leave.php";
    /**
     * Same text, 'leave_id', as strremoveLeaveId below.
     */
    public static String getGetStrParamResponseLeaveGetLeave = "leave_id";
    public static String getGetSattParmleaveResponse = "leave_response";

    //Add ClassWork
    public static String strgetAddClasswork = strHost+"add_class_works.php";
    /**
     * Classwork keys; the file and file type texts equal those of the homework and resource keys,
     * so all three uploads use identical key text for the file and its type.
     */
    public static String strGetParamaddClassworkClassDesc = "classworks_desc";
    public static String strGetParamaddClassworkAttchFille = "attached_file";
    public static String strGetParamaddClassworkFileType = "file_type";

    //Add Homework
    public static String strgetAddHomework = strHost+"add_homeworks.php";
    public static String strGetParamaddHomeworkClassDesc = "homeworks_desc";
    public static String strGetParamaddHomeworkAttchFille = "attached_file";
    public static String strGetParamaddHomeworkFileType = "file_type";

    //Student Attendence Call:
    public static String strgetStudentAttendence = strHost+"get_student_attendance.php";
    /**
     * Key text 'roll_number', which differs from strStRollno's 'student_roll_number'.
     */
    public static String strGetParmAtdenStuRollno = "roll_number";
    public static String strGetParamattendenMoth = "month";
    public static String strGetParamattendenYear = "year";

    //Get Student RollList
    public static String strgeClassRollno = strHost+"get_studentcount_of_class.php";

    //Get student List:
    public static String strgetStudentListforAttendnce = strHost+"get_class_student.php";

    //Add Attendence:
    public static String strgetTeacherAddAttendence = strHost+"add_attendance.php";
    public static String strGetPartAttenAbsentnum = "absent_number";

    //Get complete attendence Student vice
    public static String strGetParmAttendenceCount = "count";
    /**
     * Count and date keys, declared ahead of strSaveTeAttendence, the URL they are grouped with.
     */
    public static String strGetParmAttendenceDate = "date";
    public static String strSaveTeAttendence = strHost+"student_vise_attendance.php";
    /**
     * Generic 'response' key; nothing in this class ties it to one endpoint.
     */
    public static String strResponse = "response";


    //Add TeacherNeedimprovList List;
    public static String straddTeNeedimprovList = strHost+"add_remarks.php";
    /**
     * Holds 'remarks_type', which differs by one letter from the 'remark_type' held by
     * strReamrksType and strgetTereamrkType, so these are not interchangeable.
     */
    public static String strNeedsreamrkstype = "remarks_type";
    public static String strNeedsid = "improvement_id";
    public static String strMeritsid = "merits_id";
    public static String strRemarksCommnets = "remark_comments";


    //Get TeacherNeedimprovList List;
    public static String strgetTeNeedimprovList = strHost+"get_improvment_list.php";
    /**
     * Merits list URL, grouped with the improvement list; strNeedsid and strMeritsid are declared
     * above with the add-remarks keys.
     */
    public static String strgetTeMeritsList = strHost+"get_merits_list.php";


    //Get Remarks
    public static String strgetReamrksList = strHost+"get_remark.php";
    public static String strReamrksType = "remark_type";
    public static String strRemarksTeachername = "teacher_name";

    //Get Teacher Remarks
    public static String strgetTeReamrklist = strHost+"get_given_remark.php";
    public static String strgetTereamrkType = "remark_type";

    //Get Complete Teacher FEEdBACK Remarks
    public static String strgetClasswiseReameklist = strHost+"get_added_remark.php";

    //School Directory List:
    public static String strgetSchooldirectoryList = strHost+"get_directory_list.php";

    //get Directory list COllection
    public static String strgetDirectorylistDetails = strHost+"get_directory_listing_details.php";

    //Calender Event List
    public static String strGetCalenderEventList = strHost+"get_calender_monthly.php";
    /**
     * Month and year keys for the monthly calendar URL above them.
     */
    public static String strgetClenderEventMounth = "event_month";
    public static String strgetCalenderEventYear = "event_year";

    //Holiday List
    public static String strGetHolidayList = strHost+"get_hollyday_list.php";

    //GetAllResult
    public static String strGetallresultPesentge = strHost+"get_all_exams_result.php";

    //Get Video List
    public static String strGetVideolist = strHost+"get_video_url.php";

    //Remove Data List
    public static String strRemovelistItem = strHost+"remove_datas.php";
    /**
     * Id keys for strRemovelistItem, one per removable kind, plus strRemoveType; strremoveLeaveId
     * equals getGetStrParamResponseLeaveGetLeave.
     */
    public static String strremoveCircularId = "circular_id";
    public static String strremoveHomeworkId = "homework_id";
    public static String strremoveClassworkId = "classwork_id";
    public static String strremoveLeaveId = "leave_id";
    public static String strremoveReamrksId = "remarks_id";
    public static String strRemoveType = "remove_type";

    //Timetable

    public static String strgetTimetable = strHost+"get_timetable.php";
    /**
     * Add URL, then keys for start time, end time and description.
     */
    public static String straddTimetable = strHost+"add_timetable.php";
    public static String strSatrtTime = "satarttime";
    public static String strEndTime = "endtime";
    public static String strTimeDesc = "description";
    //Get Student Test Exam List
    public static String strGetTestExamList = strHost+"get_online_exams_list.php";

    //Get Student Test Exam History List
    public static String strGetTestExamHistoryList = strHost+"get_online_exams_result.php";

    //Get Student Test Exam Deatils List
    public static String strGetTestExamDeatilsList = strHost+"get_exams_details.php";

    //Get Student Test Question Answer List
    public static String strgetTestQuestionAnswerList = strHost+"get_exams_question.php";
    /**
     * Exam id key for the question list above; same text as getStrParamGetResultviewLisExamsId.
     */
    public static String strExamid = "exams_id";

    //Put Student Test Result
    public static String strputTestResult = strHost+"store_online_result.php";
    /**
     * Eight result keys for strputTestResult: time spent, question count, correct, wrong,
     * attempted, percentage, exam date and attempted flag.
     */
    public static String strTotalTestTimespent = "total_time_spent";
    public static String strTotalTestQuestion = "total_exams_question";
    public static String strTotalTestCorrectAns = "total_correct_ans";
    public static String strTotalTestWrongAns = "total_wrong_ans";
    public static String strTotalTestAttemotedQues = "attempted_question";
    public static String strTotalTestPersentage = "result_percentage";
    public static String strTestExamDate ="exams_date";
    public static String strTestSataus = "is_attempted_exams";

    //Get Student Test View Sheet
    public static String strGetTestExamViewSheet = strHost+"get_online_exams_track.php";

    //Put Student Test Question for the Track Exam
    public static String strputTestExamTrack = strHost+"add_student_exams_track.php";
    /**
     * Answer and question id keys for the exam track URL above.
     */
    public static String strTestExamAnsweId = "ans_id";
    public static String strTestExamQuestId = "question_id";

    //Add Student Poll
    public static String strAddPoll =strHost+"add_poll.php";
    /**
     * Poll title plus exactly three option keys; a poll with more options has no key here.
     */
    public static String strPollTitle = "poll_title";
    public static String strPollOptionOne = "poll_option_1";
    public static String strPollOptTwo = "poll_option_2";
    public static String strPollOptThree = "poll_option_3";

    //Get Teacher Poll
    public static String strGetTePoll =strHost+"get_teacher_poll.php";


    //Get Student Poll Result
    public static String strGetPollResult =strHost+"get_poll_percentage.php";
    /**
     * Poll id key, declared after strGetPollResult and before strStAddPollResult.
     */
    public static String strPollId = "poll_id";

    //Add Student Poll Result
    public static String strStAddPollResult =strHost+"add_poll_result.php";

    //add the Selected Option For the Poll
    public static String strSelectedOptionForPoll = "selected_poll_option";

    //GET Student List
    public static String strGetChatStudentalllist =strHost+"get_student_list.php";

    //send Msg to Other User
   public static String strSendMsgtoOther = strHost+"add_chat_message.php";
    /**
     * These four message keys go with strSendMsgtoOther; the first three also go with
     * strGetMsgChat, where the type tells a teacher's id from a student's.
     */
    public static String strMsgFrom = "message_from";
    public static String strMsgTo = "message_to";
    public static String strMsgType = "messenger_type";
    public static String strMsg = "message";

    //Get allMsgHistory Chat to user to Other perticual User
    public static String strLstMsgid = "last_msg_id";
    /**
     * Chat history URL; strLstMsgid, declared just before it, is its one key not shared with the
     * send URL.
     */
    public static String strGetMsgChat = strHost+"get_chat_message.php";

    //GET Latest Chat History
    public static String strGetLatestHistoryChat = strHost+"get_latest_chat.php";

    //Add Resource
    public static String strTeAddResource = strHost+"add_resources.php";
    /**
     * Resource upload keys; the file and file type texts match the classwork and homework keys.
     */
    public static String strResTitle = "resource_title";
    public static String strResFileType = "file_type";
    public static String strResFile = "attached_file";


    //Get Resource
    public static String strTeGetResourceList = strHost+"get_resource_list.php";

    //Generate Fees
    public static String strTeAddFees = strHost+"generate_fees.php";
    /**
     * Fee generation keys: title, reason, amount, start date, due date and student list, six in
     * all.
     */
    public static String strFeesTitle = "fees_title";
    public static String strFeesReason = "fees_reason";
    public static String strFeesAmount = "fees_amount";
    public static String strFeesStartdate = "fees_start_date";
    public static String strFeesDuedate = "fees_deu_date";
    public static String strFeesStudentlist = "student_list";

    //Fees History List
    public static String strTeGetFeesHistoryList = strHost+"get_generated_fees_list.php";

    //Get Student Pending Fees
    public static String strTeGetPendingFeesHistoryList = strHost+"get_fees_pending_list.php";
    /**
     * Fee id key, grouped after the pending fees URL.
     */
    public static String strFeesId = "fees_id";

    //Get Student Recevied Fees
    public static String strTeGetReceviedFeesHistoryList = strHost+"get_fees_received_list.php";

    //Add Student Pending Fees
    public static String strTeAddPendingStudentFeesHistoryList = ""+strHost+"";

    //Add Student Recevied Fees
    public static String strTeAddReceviedStudentFeesHistoryList = strHost+"add_received_fees.php";

    //Get Student Fees
    public static String strGetStFeesList = strHost+"get_student_fees_list.php";



    public static String strGetNearbyLocationMap = ""+strHost+"";


}
