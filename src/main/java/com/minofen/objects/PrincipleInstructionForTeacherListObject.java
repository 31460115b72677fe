/*
 * Holds one instruction entry: an instruction id, a teacher id and name, the message text and a
 * creation date as text. It is filled through the constructor or setters, read through getters,
 * and is Serializable; nothing validates or converts the values.
 */
package com.minofen.objects;

import java.io.Serializable;

public class PrincipleInstructionForTeacherListObject implements Serializable {

    /**
     * Both ids are primitive ints, so they read 0 rather than null when never set.
     */
    int instructionId;
    String instructionTeacherName,instructionCreatedate,instructionMsg;
    int  instructionTeacherId;



    public PrincipleInstructionForTeacherListObject() {

    }

    /**
     * The two int parameters come first, so swapping instructionId and instructionTeacherId
     * compiles silently. For example, (7, 3, ...) means instruction 7 by teacher 3, while (3, 7,
     * ...) stores instruction 3 by teacher 7. The message comes before the date, unlike the field
     * declaration order.
     */
    public PrincipleInstructionForTeacherListObject(int instructionId,
                                                    int instructionTeacherId,
                                                    String instructionTeacherName,
                                                    String instructionMsg,
                                                    String instructionCreatedate) {
        this.instructionId=instructionId;
        this.instructionTeacherName = instructionTeacherName;
        this.instructionTeacherId = instructionTeacherId;
        this.instructionCreatedate = instructionCreatedate;
        this.instructionMsg=instructionMsg;

    }


    public void setInstructionId(int instructionId)
    {
        this.instructionId=instructionId;
    }

    public int getInstructionId()
    {
        return instructionId;
    }

    public void setInstructionTeacherId(int instructionTeacherId)
    {
        this.instructionTeacherId=instructionTeacherId;
    }

    public int getInstructionTeacherId()
    {
        return instructionTeacherId;
    }

    public void setInstructionTeacherName(String instructionTeacherName)
    {
        this.instructionTeacherName=instructionTeacherName;
    }

    public String getInstructionTeacherName()
    {
        return instructionTeacherName;
    }

    public void setInstructionMsg(String instructionMsg)
    {
        this.instructionMsg=instructionMsg;
    }

    public String getInstructionMsg()
    {
        return instructionMsg;
    }
    /**
     * The creation date is stored as free text, so any format passes through unchanged.
     */
    public void setInstructionCreatedate(String instructionCreatedate)
    {
        this.instructionCreatedate=instructionCreatedate;
    }

    public String getInstructionCreatedate()
    {
        return instructionCreatedate;
    }

}
