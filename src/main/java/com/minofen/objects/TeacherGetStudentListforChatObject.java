/*
 * Holds one student's profile as sixteen text fields. These are the identifiers (tegetStuId, roll
 * number, school, teacher, class, section), name, parents' names, gender, address, phone, email,
 * tegetStPwd, profile picture and date of birth. It is filled either by the sixteen-argument
 * constructor or field by field through setters after the empty constructor. Each getter returns
 * exactly the stored string. Nothing is parsed: ids and the date stay text, and an unset field
 * reads null.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherGetStudentListforChatObject implements Serializable {
    /**
     * These fields are package-private. The prefix is tegetStu for the id and roll number but
     * tegetSt for all the rest, so look names up rather than guess them.
     */
    String tegetStuId, tegetStuRollno, tegetStSchoolid,tegetStTeacherid,tegetStName
            ,tegetStFathername,tegetStMothername,tegetStGender, tegetStAdsress,tegetStPhoneno, tegetStEmail, tegetStPwd
            ,tegetStClassid ,tegetStSectionid , tegetStProfilepic,tegetStDob ;

    /**
     * Leaves all sixteen fields null; callers using this form must set each field they need.
     */
    public TeacherGetStudentListforChatObject() {
    }

    /**
     * The sixteen String parameters come in declaration order. Because they all share one type, a
     * swapped pair still compiles and stores each value in the other's field. For example,
     * tegetStEmail and tegetStPhoneno passed in each other's slots.
     */
    public TeacherGetStudentListforChatObject(String tegetStuId, String tegetStuRollno, String tegetStSchoolid, String tegetStTeacherid, String tegetStName, String tegetStFathername, String tegetStMothername, String tegetStGender, String tegetStAdsress, String tegetStPhoneno, String tegetStEmail, String tegetStPwd, String tegetStClassid, String tegetStSectionid, String tegetStProfilepic, String tegetStDob) {
        this.tegetStuId = tegetStuId;
        this.tegetStuRollno = tegetStuRollno;
        this.tegetStSchoolid = tegetStSchoolid;
        this.tegetStTeacherid = tegetStTeacherid;
        this.tegetStName = tegetStName;
        this.tegetStFathername = tegetStFathername;
        this.tegetStMothername = tegetStMothername;
        this.tegetStGender = tegetStGender;
        this.tegetStAdsress = tegetStAdsress;
        this.tegetStPhoneno = tegetStPhoneno;
        this.tegetStEmail = tegetStEmail;
        this.tegetStPwd = tegetStPwd;
        this.tegetStClassid = tegetStClassid;
        this.tegetStSectionid = tegetStSectionid;
        this.tegetStProfilepic = tegetStProfilepic;
        this.tegetStDob = tegetStDob;
    }

    public String getTegetStuId() {
        return tegetStuId;
    }

    public void setTegetStuId(String tegetStuId) {
        this.tegetStuId = tegetStuId;
    }

    /**
     * The roll number is kept as text, so comparing two with compareTo puts "10" before "9".
     */
    public String getTegetStuRollno() {
        return tegetStuRollno;
    }

    public void setTegetStuRollno(String tegetStuRollno) {
        this.tegetStuRollno = tegetStuRollno;
    }

    public String getTegetStSchoolid() {
        return tegetStSchoolid;
    }

    public void setTegetStSchoolid(String tegetStSchoolid) {
        this.tegetStSchoolid = tegetStSchoolid;
    }

    public String getTegetStTeacherid() {
        return tegetStTeacherid;
    }

    public void setTegetStTeacherid(String tegetStTeacherid) {
        this.tegetStTeacherid = tegetStTeacherid;
    }

    public String getTegetStName() {
        return tegetStName;
    }

    public void setTegetStName(String tegetStName) {
        this.tegetStName = tegetStName;
    }

    public String getTegetStFathername() {
        return tegetStFathername;
    }

    public void setTegetStFathername(String tegetStFathername) {
        this.tegetStFathername = tegetStFathername;
    }

    public String getTegetStMothername() {
        return tegetStMothername;
    }

    public void setTegetStMothername(String tegetStMothername) {
        this.tegetStMothername = tegetStMothername;
    }

    public String getTegetStGender() {
        return tegetStGender;
    }

    public void setTegetStGender(String tegetStGender) {
        this.tegetStGender = tegetStGender;
    }

    public String getTegetStAdsress() {
        return tegetStAdsress;
    }

    public void setTegetStAdsress(String tegetStAdsress) {
        this.tegetStAdsress = tegetStAdsress;
    }

    public String getTegetStPhoneno() {
        return tegetStPhoneno;
    }

    public void setTegetStPhoneno(String tegetStPhoneno) {
        this.tegetStPhoneno = tegetStPhoneno;
    }

    public String getTegetStEmail() {
        return tegetStEmail;
    }

    public void setTegetStEmail(String tegetStEmail) {
        this.tegetStEmail = tegetStEmail;
    }

    public String getTegetStPwd() {
        return tegetStPwd;
    }

    public void setTegetStPwd(String tegetStPwd) {
        this.tegetStPwd = tegetStPwd;
    }

    public String getTegetStClassid() {
        return tegetStClassid;
    }

    public void setTegetStClassid(String tegetStClassid) {
        this.tegetStClassid = tegetStClassid;
    }

    public String getTegetStSectionid() {
        return tegetStSectionid;
    }

    public void setTegetStSectionid(String tegetStSectionid) {
        this.tegetStSectionid = tegetStSectionid;
    }

    /**
     * Returns the stored picture value unchanged; it is null if never set.
     */
    public String getTegetStProfilepic() {
        return tegetStProfilepic;
    }

    public void setTegetStProfilepic(String tegetStProfilepic) {
        this.tegetStProfilepic = tegetStProfilepic;
    }

    /**
     * The date of birth comes back in whatever format it was stored in; nothing is parsed or
     * checked here.
     */
    public String getTegetStDob() {
        return tegetStDob;
    }

    public void setTegetStDob(String tegetStDob) {
        this.tegetStDob = tegetStDob;
    }
}
