/*
 * Holds one student's attendance record for a date together with the running totals that go with
 * it, as a plain mutable holder with no logic of its own. Values enter through the ten-argument
 * constructor or the setters and leave unchanged through the getters. Nothing is checked, parsed
 * or derived, so the totals stay in whatever text form the caller supplied.
 */
package com.minofen.objects;

public class StudentAttendenceDateObject {
    int Dateid;
    String apsentDate;
    int studentId;

    String totalWorkingday;
    String totalPresentday;
    String totalAbsentday;
    String totalAvreagePersentag;
    /**
     * Typed CharSequence rather than String, so a caller that needs a String must call toString()
     * on what getYear returns.
     */
    CharSequence year;

    public StudentAttendenceDateObject() {
    }

    /**
     * Arguments are positional and mostly Strings, so a swapped pair still compiles. Note that
     * presentDate and attendenceFlag come last here, even though their fields are declared further
     * down the class.
     */
    public StudentAttendenceDateObject(int dateid, String apsentDate, int studentId, String totalWorkingday, String totalPresentday, String totalAbsentday, String totalAvreagePersentag, CharSequence year,String presentDate,String attendenceFlag) {
        this.Dateid = dateid;
        this.apsentDate = apsentDate;
        this.studentId = studentId;
        this.presentDate=presentDate;
        this.totalWorkingday = totalWorkingday;
        this.totalPresentday = totalPresentday;
        this.totalAbsentday = totalAbsentday;
        this.totalAvreagePersentag = totalAvreagePersentag;
        this.year = year;
        this.attendenceFlag=attendenceFlag;
    }

    public int getDateid() {
        return Dateid;
    }

    public void setDateid(int dateid) {
        Dateid = dateid;
    }

    public void setApsentDate(String apsentDate) {
        this.apsentDate = apsentDate;
    }

    public String getApsentDate() {
        return apsentDate;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setTotalAbsentday(String totalAbsentday) {
        this.totalAbsentday = totalAbsentday;
    }

    public void setTotalAvreagePersentag(String totalAvreagePersentag) {
        this.totalAvreagePersentag = totalAvreagePersentag;
    }

    public void setTotalPresentday(String totalPresentday) {
        this.totalPresentday = totalPresentday;
    }

    public void setTotalWorkingday(String totalWorkingday) {
        this.totalWorkingday = totalWorkingday;
    }

    public String getTotalAbsentday() {
        return totalAbsentday;
    }
    /**
     * Declared between the getters but set by the constructor and setAttendenceFlag like any other
     * field; a no-arg instance leaves it null.
     */
    String attendenceFlag;


   String presentDate;

    public void setPresentDate(String presentDate) {
        this.presentDate = presentDate;
    }
    public String getPresentDate() {
        return presentDate;
    }

    public String getTotalAvreagePersentag() {
        return totalAvreagePersentag;
    }
   public String getTotalPresentday() {
        return totalPresentday;
    }
    public String getTotalWorkingday() {
        return totalWorkingday;
    }

    public void setYear(CharSequence year) {
        this.year = year;
    }

    public CharSequence getYear() {
        return year;
    }

    public void setAttendenceFlag(String attendenceFlag) {
        this.attendenceFlag = attendenceFlag;
    }

    public String getAttendenceFlag() {
        return attendenceFlag;
    }
}
