/*
 * Holds a serializable pairing of an int id, a string and a mutable boolean flag. It is created
 * whole by the three-argument constructor, or empty with 0, null and false.
 */
package com.minofen.objects;

import java.io.Serializable;

public class SchoolListOfLeaveTypeObject implements Serializable
{
    int LeavetypeId;
    String LeaveType;
    /**
     * A plain boolean that the constructor seeds and setCheckbox can overwrite at any time. It
     * never reads as null.
     */
    boolean checkbox;

    public SchoolListOfLeaveTypeObject() {
    }

    public SchoolListOfLeaveTypeObject(int leavetypeId, String leaveType, boolean checkbox) {
        LeavetypeId = leavetypeId;
        LeaveType = leaveType;
        this.checkbox = checkbox;
    }

    public void setLeaveType(String leaveType) {
        LeaveType = leaveType;
    }

    public void setLeavetypeId(int leavetypeId) {
        LeavetypeId = leavetypeId;
    }

    public int getLeavetypeId() {
        return LeavetypeId;
    }

    public String getLeaveType() {
        return LeaveType;
    }

    public boolean isCheckbox() {
        return checkbox;
    }
    public void setCheckbox(boolean checked) {
        checkbox = checked;
    }
}
