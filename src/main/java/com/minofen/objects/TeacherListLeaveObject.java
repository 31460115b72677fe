/*
 * Holds one leave record carrying a student name and roll number, start, end and leave dates,
 * subject and status. The eleven-argument constructor sets every field, and each field has a
 * getter and setter that pass the value through unchanged. It keeps both the leave type's numeric
 * id and its name, and nothing ties the two together. Setting one therefore does not update the
 * other.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherListLeaveObject implements Serializable{

    /**
     * The roll number is stored as a String, so leading zeros or letters are kept as given. The
     * dates and status are free text.
     */
    String adStuName, adStuRollno, adLStrtDate, adLEnddate, adLDate, adLSubject, adLStatus, LeavTypeName;
    /**
     * The empty constructor leaves these ints at 0 and all Strings null.
     */
    int adminLeavtTypeId, leaveTeacherId, LeaveId;

    public TeacherListLeaveObject() {
    }

    /**
     * The order is name, roll number, type id, start, end, leave date, status, subject, leave id,
     * type name, teacher id. Status comes before subject here, although the fields declare subject
     * first. Callers must therefore follow the parameter list, not the field list.
     */
    public TeacherListLeaveObject(String adStuName, String adStuRollno, int adminLeavtTypeId, String adLStrtDate, String adLEnddate, String adLDate, String adLStatus, String adLSubject, int leaveId, String leavTypeName, int leaveTeacherId) {
        this.adStuName = adStuName;
        this.adStuRollno = adStuRollno;
        this.adminLeavtTypeId = adminLeavtTypeId;
        this.adLStrtDate = adLStrtDate;
        this.adLEnddate = adLEnddate;
        this.adLDate = adLDate;
        this.adLSubject = adLSubject;
        this.adLStatus = adLStatus;
        this.LeavTypeName = leavTypeName;
        this.LeaveId = leaveId;
        this.leaveTeacherId = leaveTeacherId;
    }

    //LeaveId
    public void setLeaveId(int leaveId) {
        this.LeaveId = leaveId;
    }

    public int getLeaveId() {
        return LeaveId;
    }

    // adStuName
    public void setAdStuName(String adStuName) {
        this.adStuName = adStuName;
    }

    public String getAdStuName() {
        return adStuName;
    }

    // adStuRoll

    public void setAdStuRollno(String adStuRollno) {
        this.adStuRollno = adStuRollno;
    }

    public String getAdStuRollno() {
        return adStuRollno;
    }

    //adLDate

    public void setAdLDate(String adLDate) {
        this.adLDate = adLDate;
    }

    public String getAdLDate() {
        return adLDate;
    }

    // adLStatus

    public void setAdLStatus(String adLStatus) {
        this.adLStatus = adLStatus;
    }

    public String getAdLStatus() {
        return adLStatus;
    }

    // adLEnddate
    public String getAdLEnddate() {
        return adLEnddate;
    }

    public String getAdLStrtDate() {
        return adLStrtDate;
    }

    public void setAdLEnddate(String adLEnddate) {
        this.adLEnddate = adLEnddate;
    }

    public void setAdLStrtDate(String adLStrtDate) {
        this.adLStrtDate = adLStrtDate;
    }

    // adLSubject
    public void setAdLSubject(String adLSubject) {
        this.adLSubject = adLSubject;
    }

    public String getAdLSubject() {
        return adLSubject;
    }

    //adminLeavtTypeId
    public void setAdminLeavtTypeId(int adminLeavtTypeId) {
        this.adminLeavtTypeId = adminLeavtTypeId;
    }

    public int getAdminLeavtTypeId() {
        return adminLeavtTypeId;
    }

    public String getLeavTypeName() {
        return LeavTypeName;
    }

    public void setLeavTypeName(String leavTypeName) {
        this.LeavTypeName = leavTypeName;
    }

    public void setLeaveTeacherId(int leaveTeacherId) {
        this.leaveTeacherId = leaveTeacherId;
    }

    public int getLeaveTeacherId() {
        return leaveTeacherId;
    }
}
