/*
 * Carries one student entry as four text fields: feesStudentId, feesStudentName, feesStudentImg
 * and feesStudentSatus. The constructor sets them together, or the setters set them one by one.
 * Nothing is validated, so a field that was never set reads back as null.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherFeesPendingStudentListObject implements Serializable {
    /**
     * Package-private, so code in the same package can change these without the setters.
     */
    String feesStudentId,feesStudentName,feesStudentImg,feesStudentSatus;

    /**
     * Arguments follow the field order; all are Strings, so a swapped pair compiles unnoticed.
     */
    public TeacherFeesPendingStudentListObject(String feesStudentId, String feesStudentName, String feesStudentImg, String feesStudentSatus) {
        this.feesStudentId = feesStudentId;
        this.feesStudentName = feesStudentName;
        this.feesStudentImg = feesStudentImg;
        this.feesStudentSatus = feesStudentSatus;
    }

    /**
     * All four fields stay null until set.
     */
    public TeacherFeesPendingStudentListObject() {
    }

    public String getFeesStudentId() {
        return feesStudentId;
    }

    public void setFeesStudentId(String feesStudentId) {
        this.feesStudentId = feesStudentId;
    }

    public String getFeesStudentName() {
        return feesStudentName;
    }

    public void setFeesStudentName(String feesStudentName) {
        this.feesStudentName = feesStudentName;
    }

    public String getFeesStudentImg() {
        return feesStudentImg;
    }

    public void setFeesStudentImg(String feesStudentImg) {
        this.feesStudentImg = feesStudentImg;
    }

    public String getFeesStudentSatus() {
        return feesStudentSatus;
    }

    public void setFeesStudentSatus(String feesStudentSatus) {
        this.feesStudentSatus = feesStudentSatus;
    }
}
