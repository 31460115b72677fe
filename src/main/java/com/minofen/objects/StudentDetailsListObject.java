/*
 * Holds the profile of one student, an int id plus fifteen text fields, as a serializable holder
 * passed around whole. It is built either in one call through the sixteen-argument constructor or
 * empty and then filled through setters. Every getter returns the stored reference as is, with no
 * formatting, trimming or checks.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentDetailsListObject implements Serializable {

    /**
     * The only numeric field; a no-arg instance leaves it at 0, while every String field stays
     * null until set.
     */
    int  studentId;
   String studentRollno;
    String studentSchoolid;
    String studentTeacherid;
    String studentName;
    String studentFathername;
   String studentMothername;
   String studentGender;
    String studentAdsress;
    String studentPhoneno;
    String studentEmail;
    String studentPwd;
    /**
     * Class and section ids are Strings here, unlike studentId, so comparing them with numeric ids
     * needs a conversion on the caller's side.
     */
    String studentClassid;
    String studentSectionid;
    String studentProfilepic;

    /**
     * Kept as text, so no date parsing happens here and any format the caller passes survives
     * unchanged.
     */
    String studentDob;


    public StudentDetailsListObject() {
    }

    /**
     * Parameters follow the declaration order of the fields one to one. Apart from the leading int
     * they are all Strings, so two arguments in the wrong places still compile and only show up as
     * misplaced values on read.
     */
    public StudentDetailsListObject(int studentId, String studentRollno, String studentSchoolid, String studentTeacherid, String studentName, String studentFathername, String studentMothername, String studentGender, String studentAdsress, String studentPhoneno, String studentEmail, String studentPwd, String studentClassid, String studentSectionid, String studentProfilepic, String studentDob) {
        this.studentId = studentId;
        this.studentRollno = studentRollno;
        this.studentSchoolid = studentSchoolid;
        this.studentTeacherid = studentTeacherid;
        this.studentName = studentName;
        this.studentFathername = studentFathername;
        this.studentMothername = studentMothername;
        this.studentGender = studentGender;
        this.studentAdsress = studentAdsress;
        this.studentPhoneno = studentPhoneno;
        this.studentEmail = studentEmail;
        this.studentPwd = studentPwd;
        this.studentClassid = studentClassid;
        this.studentSectionid = studentSectionid;
        this.studentProfilepic = studentProfilepic;
        this.studentDob = studentDob;
    }

    /**
     * Setters and getters in this class are plain field access; calling a setter with null simply
     * stores null, and later getters return it without complaint.
     */
    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getStudentRollno() {
        return studentRollno;
    }

    public void setStudentRollno(String studentRollno) {
        this.studentRollno = studentRollno;
    }

    public String getStudentSchoolid() {
        return studentSchoolid;
    }

    public void setStudentSchoolid(String studentSchoolid) {
        this.studentSchoolid = studentSchoolid;
    }

    public String getStudentTeacherid() {
        return studentTeacherid;
    }

    public void setStudentTeacherid(String studentTeacherid) {
        this.studentTeacherid = studentTeacherid;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentFathername() {
        return studentFathername;
    }

    public void setStudentFathername(String studentFathername) {
        this.studentFathername = studentFathername;
    }

    public String getStudentMothername() {
        return studentMothername;
    }

    public void setStudentMothername(String studentMothername) {
        this.studentMothername = studentMothername;
    }

    public String getStudentGender() {
        return studentGender;
    }

    public void setStudentGender(String studentGender) {
        this.studentGender = studentGender;
    }

    public String getStudentAdsress() {
        return studentAdsress;
    }

    public void setStudentAdsress(String studentAdsress) {
        this.studentAdsress = studentAdsress;
    }

    public String getStudentPhoneno() {
        return studentPhoneno;
    }

    public void setStudentPhoneno(String studentPhoneno) {
        this.studentPhoneno = studentPhoneno;
    }

    public String getStudentEmail() {
        return studentEmail;
    }

    public void setStudentEmail(String studentEmail) {
        this.studentEmail = studentEmail;
    }

    /**
     * Returns the stored text exactly as it was given to the constructor or setStudentPwd; this
     * class applies no transformation to it.
     */
    public String getStudentPwd() {
        return studentPwd;
    }

    public void setStudentPwd(String studentPwd) {
        this.studentPwd = studentPwd;
    }

    public String getStudentClassid() {
        return studentClassid;
    }

    public void setStudentClassid(String studentClassid) {
        this.studentClassid = studentClassid;
    }

    public String getStudentSectionid() {
        return studentSectionid;
    }

    public void setStudentSectionid(String studentSectionid) {
        this.studentSectionid = studentSectionid;
    }

    /**
     * The picture is stored as a String reference, not image data, so whatever displays it must
     * resolve that text itself.
     */
    public String getStudentProfilepic() {
        return studentProfilepic;
    }

    public void setStudentProfilepic(String studentProfilepic) {
        this.studentProfilepic = studentProfilepic;
    }

    public void setStudentDob(String studentDob) {
        this.studentDob = studentDob;
    }

    public String getStudentDob() {
        return studentDob;
    }
}
