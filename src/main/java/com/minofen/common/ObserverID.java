/*
 * Integer ids for app notifications, mostly in pairs of an event and its Reset id
 * (nNotificationCir 1, nNotificationCirReaset 5). The fields are static but not final, so they are
 * not compile-time constants: they cannot be switch case labels, and any code can change them.
 */
package com.minofen.common;

public class ObserverID
{
	public static int nNotificationCir = 1;
	public static int nNotificationHome = 2;
	public static int nNotificationLeave = 3;
	public static int getnNotificationTeLeave = 4;
	public static int nNotificationCirReaset = 5;
	public static int nNotificationHomeReset = 6;
	public static int nNotificationLeaveReset = 7;
	public static int nNotificationRemark = 8;
	public static int nNotificationRemarkReset = 9;
	public static int nNotificationTeLeaveReset = 10;
	public static int Leaverefeshadpter = 12;
	public static int LeaveApproved = 13;
	public static int LeaveReject = 14;
	public static int LeavePending = 15;
	/**
	 * Ids are declared out of numeric order, so check every value here before picking a new one.
	 */
	public static int TeacherLeaverefeshadpter = 20;
	public static int nNotificationResult = 16;
	public static int nNotificationResultReset = 17;
	public static int nNotificationAttendence = 18;
	public static int nNotificationAttendenceReset = 19;
	public static int nNotificationResource = 21;
	public static int nNotificationResourceReaset = 22;
	public static int nNotificationChat = 23;
	public static int nNotificationChatReset = 24;
	public static int getTeFeesrefeshadpter = 25;
}
