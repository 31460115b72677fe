/*
 * Has the same four text fields and accessors as the pending-student entry in this package, one
 * for one. Because it is a separate type, a value of one cannot be passed where the other is
 * expected. Values pass through unchanged, and an unset field reads null.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherFeesReceviedStudentListObject implements Serializable {
    /**
     * Package-private, so classes in com.minofen.objects can bypass the setters.
     */
    String feesStudentId,feesStudentName,feesStudentImg,feesStudentSatus;

    public TeacherFeesReceviedStudentListObject(String feesStudentId, String feesStudentName, String feesStudentImg, String feesStudentSatus) {
        this.feesStudentId = feesStudentId;
        this.feesStudentName = feesStudentName;
        this.feesStudentImg = feesStudentImg;
        this.feesStudentSatus = feesStudentSatus;
    }

    /**
     * All four fields stay null until a setter runs.
     */
    public TeacherFeesReceviedStudentListObject() {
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
