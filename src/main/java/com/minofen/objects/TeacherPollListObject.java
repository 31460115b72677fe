/*
 * Holds one poll entry: an id, title, PollByTeachername, a full date plus separate month and
 * day-number text, and the teacher and school ids. The eight-argument constructor sets every
 * field, and the accessors store or return values unchanged. PollDate, PollDateMounth and
 * PollDatenum are independent, so updating one leaves the others as they were.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherPollListObject implements Serializable {
    int Pollid, PollTeacherId, PollSchoolId;
    /**
     * PollDatenum is a String, not a number, so it keeps whatever formatting it was given.
     */
    String PollByTeachername, PollDate, PollTitle, PollDateMounth, PollDatenum;

    /**
     * Leaves the three ids at 0 and all Strings null.
     */
    public TeacherPollListObject() {
    }

    /**
     * The title comes second and the two ints come last, so the argument order differs from the
     * field declarations. Every parameter shares its field's name, which is why each assignment
     * needs the this. qualifier.
     */
    public TeacherPollListObject(int Pollid, String PollTitle, String PollByTeachername,
                                 String PollDate, String PollDatenum, String PollDateMounth,
                                 int PollTeacherId, int PollSchoolId) {
        this.Pollid = Pollid;
        this.PollByTeachername = PollByTeachername;
        this.PollDate = PollDate;
        this.PollDateMounth = PollDateMounth;
        this.PollDatenum = PollDatenum;
        this.PollTitle = PollTitle;
        this.PollTeacherId = PollTeacherId;
        this.PollSchoolId = PollSchoolId;
    }

    //  Pollid

    public void setPollid(int Pollid) {
        this.Pollid = Pollid;
    }

    public int getPollid() {

        return Pollid;
    }

    // PollByTeachername
    public void setPollByTeachername(String PollByTeachername) {
        this.PollByTeachername = PollByTeachername;
    }

    public String getPollByTeachername() {
        return PollByTeachername;
    }

    //PollDate
    public void setPollDate(String PollDate) {
        this.PollDate = PollDate;
    }

    public String getPollDate() {
        return PollDate;
    }

    // PollDateMounth
    public void setPollDateMounth(String PollDateMounth) {
        this.PollDateMounth = PollDateMounth;
    }

    public String getPollDateMounth() {
        return PollDateMounth;
    }

    //PollDatenum
    public void setPollDatenum(String PollDatenum) {
        this.PollDatenum = PollDatenum;
    }

    public String getPollDatenum() {
        return PollDatenum;
    }

    // PollTitle
    public void setPollTitle(String PollTitle) {
        this.PollTitle = PollTitle;
    }

    public String getPollTitle() {
        return PollTitle;
    }

    //PollTeacherId
    public void setPollTeacherId(int PollTeacherId) {
        this.PollTeacherId = PollTeacherId;
    }

    public int getPollTeacherId() {

        return PollTeacherId;
    }

//PollSchoolId

    public void setPollSchoolId(int PollSchoolId) {
        this.PollSchoolId = PollSchoolId;
    }

    public int getPollSchoolId() {

        return PollSchoolId;
    }
}
