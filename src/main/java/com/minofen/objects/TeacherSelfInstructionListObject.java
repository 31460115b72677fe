/*
 * Serializable holder for one instruction entry: an int id, the message text, the name of who
 * issued it and a creation date kept as a string. It is built either empty or through the
 * four-argument constructor, and setters and getters move the four values in and out with no
 * checks or conversions.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherSelfInstructionListObject implements Serializable {
    int instructionId;
    String instructionMsg;
    String instructionByName;
    String instructionCreatedate;
    String teacherId;

    public TeacherSelfInstructionListObject() {
    }

    /**
     * Sets the id, message, name and date; teacherId is left null because neither constructor
     * assigns it.
     */
    public TeacherSelfInstructionListObject(int instructionId, String instructionMsg, String instructionByName, String instructionCreatedate) {
        this.instructionId = instructionId;
        this.instructionMsg = instructionMsg;
        this.instructionByName = instructionByName;
        this.instructionCreatedate = instructionCreatedate;
    }

    public void setInstructionId(int instructionId) {
        this.instructionId = instructionId;
    }

    public int getInstructionId() {
        return instructionId;
    }

    public void setInstructionMsg(String instructionMsg) {
        this.instructionMsg = instructionMsg;
    }

    public String getInstructionMsg() {
        return instructionMsg;
    }

    public void setInstructionByName(String instructionByName) {
        this.instructionByName = instructionByName;
    }

    public String getInstructionByName() {
        return instructionByName;
    }

    public void setInstructionCreatedate(String instructionCreatedate) {
        this.instructionCreatedate = instructionCreatedate;
    }

    public String getInstructionCreatedate() {
        return instructionCreatedate;
    }
}
