/*
 * Describes one resource entry with ids for the resource, class and section. It also holds text
 * for subject, description, teacher, image path, file type, resourdownloadPdf, two separate date
 * fields, month and class name. The thirteen-argument constructor sets every field, and each
 * getter and setter passes its value through unchanged. Nothing links date with resourDate or
 * resourMounth, so a caller updating one must update the others itself.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherListResourceObject implements Serializable {

    /**
     * These ints stay at 0 when the empty constructor is used.
     */
    int resourId, resourclassId, resourSectionId;
    /**
     * date and resourDate are independent fields with separate accessors. resourMounth is kept as
     * text beside them rather than derived from either.
     */
    String resourSubject, resourDecription, date, resourTeachername, resourImagePath, resourFiletype, resourdownloadPdf, resourDate, resourMounth, resourClassname;

    public TeacherListResourceObject() {
    }

    /**
     * The parameters follow the field declaration order exactly: three ints, then ten Strings.
     * Because the ten Strings are adjacent, one shifted argument still compiles and moves every
     * later value into the wrong field.
     */
    public TeacherListResourceObject(int resourId, int resourclassId, int resourSectionId, String resourSubject, String resourDecription, String date, String resourTeachername, String resourImagePath, String resourFiletype, String resourdownloadPdf, String resourDate, String resourMounth, String resourClassname) {
        this.resourId = resourId;
        this.resourclassId = resourclassId;
        this.resourSectionId = resourSectionId;
        this.resourSubject = resourSubject;
        this.resourDecription = resourDecription;
        this.date = date;
        this.resourTeachername = resourTeachername;
        this.resourImagePath = resourImagePath;
        this.resourFiletype = resourFiletype;
        this.resourdownloadPdf = resourdownloadPdf;
        this.resourDate = resourDate;
        this.resourMounth = resourMounth;
        this.resourClassname = resourClassname;
    }

    public int getResourId() {
        return resourId;
    }

    public void setResourId(int resourId) {
        this.resourId = resourId;
    }

    public int getResourclassId() {
        return resourclassId;
    }

    public void setResourclassId(int resourclassId) {
        this.resourclassId = resourclassId;
    }

    public int getResourSectionId() {
        return resourSectionId;
    }

    public void setResourSectionId(int resourSectionId) {
        this.resourSectionId = resourSectionId;
    }

    public String getResourSubject() {
        return resourSubject;
    }

    public void setResourSubject(String resourSubject) {
        this.resourSubject = resourSubject;
    }

    public String getResourDecription() {
        return resourDecription;
    }

    public void setResourDecription(String resourDecription) {
        this.resourDecription = resourDecription;
    }

    /**
     * Returns the date field, not resourDate.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getResourTeachername() {
        return resourTeachername;
    }

    public void setResourTeachername(String resourTeachername) {
        this.resourTeachername = resourTeachername;
    }

    public String getResourImagePath() {
        return resourImagePath;
    }

    public void setResourImagePath(String resourImagePath) {
        this.resourImagePath = resourImagePath;
    }

    public String getResourFiletype() {
        return resourFiletype;
    }

    public void setResourFiletype(String resourFiletype) {
        this.resourFiletype = resourFiletype;
    }

    public String getResourdownloadPdf() {
        return resourdownloadPdf;
    }

    public void setResourdownloadPdf(String resourdownloadPdf) {
        this.resourdownloadPdf = resourdownloadPdf;
    }

    /**
     * Returns resourDate, which is set separately from the date field.
     */
    public String getResourDate() {
        return resourDate;
    }

    public void setResourDate(String resourDate) {
        this.resourDate = resourDate;
    }

    public String getResourMounth() {
        return resourMounth;
    }

    public void setResourMounth(String resourMounth) {
        this.resourMounth = resourMounth;
    }

    public String getResourClassname() {
        return resourClassname;
    }

    public void setResourClassname(String resourClassname) {
        this.resourClassname = resourClassname;
    }
}
