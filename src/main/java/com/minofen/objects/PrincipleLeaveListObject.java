/*
 * Holds one serializable record made of two int ids and seven strings, and does nothing beyond
 * storing and returning them. An instance is either built whole through the nine-argument
 * constructor or created empty and filled through the setters, in any order. Until a field is set,
 * the ints read as 0 and the strings as null. The dates and the status are kept as plain strings,
 * so no format, range or ordering is checked here.
 */
package com.minofen.objects;

import java.io.Serializable;

public class PrincipleLeaveListObject implements Serializable {

    int LeaveId,LuserId;
    String LcreateDate,LeavTypeName, LStartDate, LEnddate, LSubject,LStatus,LuserName;

    public PrincipleLeaveListObject() {
    }

    /**
     * The parameter order differs from the field declaration order: the user name comes second and
     * the create date seventh. Because seven of the arguments are Strings, a call that swaps two
     * of them still compiles and silently stores each value in the wrong field.
     */
    public PrincipleLeaveListObject(int leaveId, String LuserName, String leavTypeName, String LStartDate, String LEnddate, String LSubject, String lcreateDate, String LStatus, int luserId) {
        LeaveId = leaveId;
        LcreateDate = lcreateDate;
        LeavTypeName = leavTypeName;
        this.LStartDate = LStartDate;
        this.LEnddate = LEnddate;
        this.LSubject = LSubject;
        this.LStatus = LStatus;
        this.LuserName = LuserName;
        this.LuserId = luserId;
    }

    public void setLeaveId(int leaveId) {
        LeaveId = leaveId;
    }

    public int getLeaveId() {
        return LeaveId;
    }

    public void setLcreateDate(String lcreateDate) {
        LcreateDate = lcreateDate;
    }

    public String getLcreateDate() {
        return LcreateDate;
    }

    public void setLeavTypeName(String leavTypeName) {
        LeavTypeName = leavTypeName;
    }

    public String getLeavTypeName() {
        return LeavTypeName;
    }

   public void setLEnddate(String LEnddate)
    {
        this.LEnddate=LEnddate;
    }
    public String getLEnddate()
    {
        return LEnddate;
    }

    public void setLStartDate(String LStartDate)
    {
        this.LStartDate=LStartDate;
    }
    public String getLStartDate()
    {
        return LStartDate;
    }
    public void setLStatus(String LStatus)
    {
        this.LStatus=LStatus;
    }
    public String getLStatus()
    {
        return LStatus;
    }
    public void setLSubject(String LSubject)
    {
        this.LSubject=LSubject;
    }
    public String getLSubject()
    {
        return LSubject;
    }
    public void setLuserName(String LuserName)
    {
        this.LuserName=LuserName;
    }
    public String getLuserName()
    {
        return LuserName;
    }

    public void setLuserId(int LuserId)
    {
        this.LuserId=LuserId;
    }
    public int getLuserId()
    {
        return LuserId;
    }
}
