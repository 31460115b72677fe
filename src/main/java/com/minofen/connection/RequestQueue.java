/*
 * Int codes, one per kind of server call, used as request tags through
 * AppController.addToRequestQueue(request, tag). They are static final with constant values, so
 * unlike ObserverID's fields they are compile-time constants and can serve as switch case labels.
 * All values are distinct, and none equals 111, the tag the request helper puts in place of 0.
 */
package com.minofen.connection;

public class RequestQueue
{
    /**
     * Never used as a tag as is: addToRequestQueue replaces 0 with 111, so cancel login requests
     * with 111.
     */
    public  static final int getLogin =0;
    public  static final int getLogout =1;
    public  static final int getClasslist =2;
    public  static final int getSectionList =3;
    public  static final int getSubjectsList =4;
    public  static final int getHomework =5;
    public  static final int addHomework =6;
    public  static final int getClasswork =7;
    public  static final int addClasswork =8;
    public  static final int getAllResult =9;
    public  static  final  int getPerticularResult = 10;
    public  static  final  int getResultChart = 11;
    public  static  final  int getTeacherNeedresmarksList = 12;
    public  static  final  int getTeacherMetricsresmarksList = 13;
    public  static  final  int getStdentNeedresmarksList = 14;
    public  static  final  int getCircular = 15;
    public  static  final  int addCircular = 16;
    public  static  final  int getStudentMetricsList = 17;
    public  static  final  int getStudentClenderDate = 18;
    public  static  final  int getStudentClenderDetails = 19;
    public  static  final  int getStudentAttendenceDate = 20;
    public  static  final  int getStudentAttendenceDetails = 21;
    /**
     * Approved, pending and rejected leave lists use separate codes 22, 45 and 46; keeping them
     * distinct lets requests for each be cancelled on their own.
     */
    public  static  final  int getTeacherLeavelistApproved = 22;
    public  static  final  int getLeavetype = 23;
    public  static  final  int getStudentLeaveApplyList = 24;
    public  static  final  int getAlbumlist = 25;
    public  static  final  int getAlbumimages = 26;
    public  static  final  int getRollnoList = 27;
    public  static  final  int addstudentApplyLeave = 28;
    public  static  final  int getTeacherResponseLeaveReq = 29;
    public  static  final  int addTeacherAttendence = 30;
    public  static  final  int getTeachersaveAttendence = 31;
    public  static  final  int TeacherNeedimprovList = 32;
    public  static  final  int addTeacherNeedimprovList = 33;
    public  static  final  int addTeacherMetricsList = 34;
    public  static  final  int getSchooldirectoryList = 35;
    public  static  final  int getSchooldirectorylistDetails = 36;
    public  static  final  int getVideolist = 37;
    public  static  final  int getClassRollnoattendence = 38;
    public  static  final  int addTeacherwiseNeedimprovList = 39;
    public  static  final  int addTeacherwiseMetricsList = 40;
    public  static  final  int addTeacherwiseRemarksCalsswiseList = 41;
    public  static  final  int switchLogin = 42;
    public  static  final  int removeListItem = 43;
    /**
     * No constant takes 44; a new code may use it or any value above 72, but never 111.
     */
    public  static  final  int getTeacherLeavelistPending = 45;
    public  static  final  int getTeacherLeavelistReject = 46;
    public  static  final  int addTimetable = 47;
    public  static  final  int getTimetable = 48;
    /**
     * Shares its name with the AppConfigApi URL field getAppVesionUpdate, but this one is the int
     * 49, not a URL.
     */
    public  static  final  int getAppVesionUpdate = 49;
    public  static  final  int getStudentTestQuestionList = 50;
    public  static  final  int addStudentTestDeatils = 51;
    public  static  final  int addStudentTestExamList = 52;
    public  static  final  int addStudentTestExamDeatils = 53;
    public  static  final  int getTeacherPolllst = 54;
    public  static  final  int addTeacherPoll = 55;
    public  static  final  int getPollResult = 56;
    public  static  final  int addStudentPollResult = 57;
    public  static  final  int addStudentExamtrack = 58;
    public  static  final  int getTestExamViewSheet = 59;
    public  static  final  int getAStudentDeatilsforAttendence = 60;
    /**
     * Chat codes are 61 to 63 and 66, with the resource codes 64 and 65 between them.
     */
    public  static  final  int getTeChatallStudentlist = 61;
    public  static  final  int addSentMsgforChat = 62;
    public  static  final  int getMsgChatListPrticularuser = 63;
    public  static  final  int addResource = 64;
    public  static  final  int getResource = 65;
    public  static  final  int getLatestChatHistorylist = 66;
    /**
     * Fee codes span 67 to 72 in one consecutive block.
     */
    public  static  final  int getTeacherfeesPendinghistoryStudentList = 67;
    public  static  final  int getTeacherfeesReceviedhistoryStRollnoList = 68;
    public  static  final  int addTeacherFeeslist = 69;
    public  static  final  int getTeacherFesslist = 70;
    public  static  final  int getStudentFesslist = 71;
    public  static  final  int addTeacherReceviedStudentFesslist = 72;

}
