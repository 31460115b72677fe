/*
 * Holds one timetable slot: ids for the slot, class, section, subject and teacher, alongside text
 * for day, time, subject, place, teacher, class, section and date. Separate start and end times
 * are kept as well. The fifteen-argument constructor sets every field, and each accessor stores or
 * returns a field unchanged. Time, StartTime and EndTime are independent strings, so nothing here
 * derives one from the others or checks that the end follows the start.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherListTimtableObject implements Serializable {

    /**
     * These fields are package-private and stay at 0 under the empty constructor.
     */
    int timtableId, ClassId, SectionId, SubjectId, TeacherId;
    /**
     * All times and the date are plain text, and Dayname is not checked against Date.
     */
    String Dayname, Time, Subjectname, Place, TeacherName, Classname, SectionName, Date, StartTime, EndTime;

    public TeacherListTimtableObject() {
    }

    /**
     * The positional order mixes types: slot id, day, time, subject name, class name, section
     * name, place, then TeacherId, ClassId, SectionId, teacher name, date, start, end. SubjectId
     * comes last, even though it is declared before TeacherId. Three adjacent ints mean a teacher
     * id passed where the class id belongs still compiles.
     */
    public TeacherListTimtableObject(int timtableId, String dayname, String time, String subjectname,
                                     String classname, String sectionName, String place, int TeacherId,
                                     int ClassId, int SectionId, String TeacherName, String Date,
                                     String StartTime, String EndTime, int SubjectId) {
        this.timtableId = timtableId;
        this.Dayname = dayname;
        this.Time = time;
        this.Subjectname = subjectname;
        this.Classname = classname;
        this.SectionName = sectionName;
        this.Place = place;
        // From ClassId onward the parameters share their field names exactly. The this. qualifier
        // is what makes each assignment write the field; without it the parameter would be
        // assigned to itself and the field would keep its default.
        this.ClassId = ClassId;
        this.SectionId = SectionId;
        this.TeacherId = TeacherId;
        this.TeacherName = TeacherName;
        this.Date = Date;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.SubjectId = SubjectId;
    }

    //TeacherId

    public void setTeacherId(int TeacherId) {
        this.TeacherId = TeacherId;
    }

    public int getTeacherId() {
        return TeacherId;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public String getTeacherName() {
        return TeacherName;
    }


    // ClassId
    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassname(String Classname) {
        this.Classname = Classname;
    }

    public int getSectionId() {
        return SectionId;
    }

    public void setDayname(String dayname) {
        this.Dayname = dayname;
    }

    public void setPlace(String place) {
        this.Place = place;
    }

    public void setSectionId(int sectionId) {
        this.SectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.SectionName = sectionName;
    }

    public void setSubjectname(String subjectname) {
        this.Subjectname = subjectname;
    }

    public void setTime(String time) {
        this.Time = time;
    }

    public void setTimtableId(int timtableId) {
        this.timtableId = timtableId;
    }

    public String getSectionName() {
        return SectionName;
    }

    public int getTimtableId() {

        return timtableId;
    }

    public String getClassname() {
        return Classname;
    }

    public String getDayname() {
        return Dayname;
    }

    public String getPlace() {
        return Place;
    }

    public String getSubjectname() {
        return Subjectname;
    }

    public String getTime() {
        return Time;
    }

    //Date

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getDate() {
        return Date;
    }

    //EndTime
    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    // StartTime
    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    // SubjectId
    public void setSubjectId(int SubjectId) {
        this.SubjectId = SubjectId;
    }

    public int getSubjectId() {
        return SubjectId;
    }

}
