/*
 * Carries one student's details as plain text fields, created either in one call through a
 * positional constructor or empty and then filled through setters, and read back through getters.
 * Nothing here validates, converts or relates the fields, and the class is Serializable so a
 * record can pass through an object stream. Its field names are spelled differently from the
 * student fields of AppListUserObject, for example studentRollno against studentRollNumber and
 * studentClassid against studentClassId. Copying between the two classes therefore has to map each
 * field by hand.
 */
package com.minofen.objects;

import java.io.Serializable;

/**
 * As with the other records in this package, no serialVersionUID is declared, so changing the
 * fields changes the derived one. equals is not overridden, so records compare by identity.
 */
public class FeesListStudentDetailsListObject implements Serializable {

    /**
     * Package-private fields, all null until set. The address field keeps the studentAdsress
     * spelling, which its getter and setter repeat, so callers must write getStudentAdsress.
     */
    String studentId,studentRollno,studentSchoolid,studentTeacherid,
           studentName,studentFathername,studentMothername,studentGender,
           studentAdsress,studentPhoneno,studentEmail,studentPwd,studentClassid,
           studentSectionid,studentProfilepic,studentDob;

    /**
     * Leaves every field null; the setters are then the only way to fill the record from outside
     * the package.
     */
    public FeesListStudentDetailsListObject() {

    }

    /**
     * Parameters follow the field declaration order exactly, with studentDob last. Since all of
     * them are String, swapping two arguments still compiles: passing a phone number tenth into
     * the email slot would store it as studentEmail.
     */
    public FeesListStudentDetailsListObject(String studentId,
                                            String studentRollno,
                                            String studentSchoolid,
                                            String studentTeacherid,
                                            String studentName,
                                            String studentFathername,
                                            String studentMothername,
                                            String studentGender,
                                            String studentAdsress,
                                            String studentPhoneno,
                                            String studentEmail,
                                            String studentPwd,
                                            String studentClassid,
                                            String studentSectionid,
                                            String studentProfilepic,
                                            String studentDob)
    {
        // Each argument is stored as given; null is accepted and simply leaves that field null.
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
        // The password is held as a plain String like every other field, and getStudentPwd returns
        // it unchanged.
        this.studentPwd = studentPwd;
        this.studentClassid = studentClassid;
        this.studentSectionid = studentSectionid;
        this.studentProfilepic = studentProfilepic;
        this.studentDob=studentDob;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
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

    /**
     * The getter keeps the studentAdsress spelling of its field.
     */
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

    public String getStudentPwd() {
        return studentPwd;
    }

    public void setStudentPwd(String studentPwd) {
        this.studentPwd = studentPwd;
    }

    /**
     * Note the lowercase id in studentClassid here, against studentClassId in AppListUserObject.
     */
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

    public String getStudentProfilepic() {
        return studentProfilepic;
    }

    public void setStudentProfilepic(String studentProfilepic) {
        this.studentProfilepic = studentProfilepic;
    }

    /**
     * studentDob is a plain string, so no date format is enforced.
     */
    public void setStudentDob(String studentDob)
    {
        this.studentDob=studentDob;
        
    }

    public String getStudentDob()
    {
        return studentDob;
    }
}
