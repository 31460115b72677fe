/*
 * Carries one leave application as plain values. The eight-argument constructor sets every field,
 * and the accessors store or return them unchanged. The teacher reference teId is held as a
 * String, unlike the int application id.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherListLeaveApplyObject implements Serializable {

    /**
     * These fields are package-private. The start, end and apply dates are plain text with no
     * ordering check, so an end date earlier than the start date is stored as given.
     */
    String teId, leaveType, leaveStatus, startDate, endDate, levaeapplyDate, leaveSubject;
    int leaveapplyId;

    /**
     * The positional order is id, teId, type, start, end, status, subject, apply date. Status and
     * subject are adjacent Strings, so swapping them compiles but stores each in the other's
     * field.
     */
    public TeacherListLeaveApplyObject(int leaveapplyId, String teId, String leaveType, String startDate, String endDate, String leaveStatus,String leaveSubject, String levaeapplyDate) {
        this.teId = teId;
        this.leaveapplyId = leaveapplyId;
        this.levaeapplyDate = levaeapplyDate;
        this.leaveStatus = leaveStatus;
        this.leaveType = leaveType;
        this.leaveSubject = leaveSubject;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Leaves every String null and leaveapplyId at 0.
     */
    public TeacherListLeaveApplyObject() {

    }


    public void setLeaveapplyId(int leaveapplyId) {
        this.leaveapplyId = leaveapplyId;
    }

    public int getLeaveapplyId() {

        return leaveapplyId;
    }

    public void setTeId(String teId) {
        this.teId = teId;
    }

    public String getTeId() {
        return teId;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setLeaveSubject(String leaveSubject) {
        this.leaveSubject = leaveSubject;
    }

    public String getLeaveSubject() {
        return leaveSubject;
    }

    public void setLevaeapplyDate(String levaeapplyDate) {
        this.levaeapplyDate = levaeapplyDate;
    }

    public String getLevaeapplyDate() {
        return levaeapplyDate;
    }
}
