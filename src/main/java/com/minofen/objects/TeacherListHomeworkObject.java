/*
 * Holds one homework entry as plain values. The twelve-argument constructor fills every field
 * except ImagePath. Each field then has a getter and setter that store or return it unchanged,
 * with no checks or conversions. All fields are Strings or ints, so the object serializes through
 * the Serializable marker alone.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherListHomeworkObject implements Serializable {

    /**
     * These fields have no access modifier, so code in the same package can read or change them
     * directly without going through the setters. Dates and the month are kept as text, so nothing
     * here parses or validates them.
     */
    String Date, Subject, Teachername, Decription, Filetype, ImagePath, downloadPdf, homeworkDate, homeworkMounth, homeworkClassname;
    /**
     * The three ids are primitives, so an instance built with the empty constructor reports 0 for
     * each until a setter runs, while the String fields read as null.
     */
    int homeId, homeworkclassId, homeworkSectionId;

    /**
     * Arguments arrive in a different order from the field declarations: date, subject,
     * decription, teachername, then the three ids, then filetype, downloadPdf, homeworkDate,
     * homeworkMounth and homeworkClassname. Swapping two adjacent String arguments still compiles
     * and silently stores each value in the other's field. ImagePath is not among the arguments
     * and stays null until setImagePath is called.
     */
    public TeacherListHomeworkObject(String date, String subject, String decription, String teachername, int homeId, int homeworkclassId, int homeworkSectionId, String filetype, String downloadPdf, String homeworkDate, String homeworkMounth, String homeworkClassname) {
        this.Subject = subject;
        this.Decription = decription;
        this.Date = date;
        this.Teachername = teachername;
        this.homeId = homeId;
        this.Filetype = filetype;
        this.downloadPdf = downloadPdf;
        this.homeworkDate = homeworkDate;
        this.homeworkMounth = homeworkMounth;
        this.homeworkclassId = homeworkclassId;
        this.homeworkSectionId = homeworkSectionId;
        this.homeworkClassname = homeworkClassname;
    }

    /**
     * Leaves every String null and every int 0, so the setters must fill the object afterwards.
     */
    public TeacherListHomeworkObject() {

    }

    public String getSubject() {
        return Subject;
    }

    public String getDecription() {
        return Decription;
    }

    public String getDate() {
        return Date;
    }

    public void setSubject(String subject) {
        this.Subject = subject;
    }

    public void setDecription(String decription) {
        this.Decription = decription;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    public String getTeachername() {
        return Teachername;
    }

    public void setTeachername(String teachername) {
        this.Teachername = teachername;
    }

    public void setHomeId(int homeId) {
        this.homeId = homeId;
    }

    public int getHomeId() {

        return homeId;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setFiletype(String Filetype) {
        this.Filetype = Filetype;
    }

    public String getFiletype() {
        return Filetype;
    }

    public void setDownloadPdf(String downloadPdf) {
        this.downloadPdf = downloadPdf;
    }

    public String getDownloadPdf() {
        return downloadPdf;
    }

    public void setHomeworkDate(String homeworkDate) {
        this.homeworkDate = homeworkDate;
    }

    public String getHomeworkDate() {
        return homeworkDate;
    }

//homeworkMounth

    public void setHomeworkMounth(String homeworkMounth) {
        this.homeworkMounth = homeworkMounth;
    }

    public String getHomeworkMounth() {
        return homeworkMounth;
    }

    //homeworkclassId
    public void setHomeworkclassId(int homeworkclassId) {
        this.homeworkclassId = homeworkclassId;
    }

    public int getHomeworkclassId() {

        return homeworkclassId;
    }

    // homeworkSectionId
    public void setHomeworkSectionId(int homeworkSectionId) {
        this.homeworkSectionId = homeworkSectionId;
    }

    public int getHomeworkSectionId() {

        return homeworkSectionId;
    }

    //homeworkClassname
    public void setHomeworkClassname(String homeworkClassname) {
        this.homeworkClassname = homeworkClassname;
    }

    public String getHomeworkClassname() {

        return homeworkClassname;
    }
}
