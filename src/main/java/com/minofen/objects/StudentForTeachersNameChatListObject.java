/*
 * Holds one teacher's id, name, picture, status, gender and post as a serializable holder. It is
 * filled by the six-argument constructor or the setters, and each getter returns the stored value
 * unchanged.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentForTeachersNameChatListObject implements Serializable {
    /**
     * The id is an int, while other chat types in this package keep teacher ids as Strings, so
     * matching between them needs a conversion.
     */
    int teacherId;
    String teacherName;
    String teacherProfilepic;
    String teacherSatus;

    String teacherGender;
    String teacherPost;



    /**
     * Parameters follow the field order; the five Strings after the id all share one type, so
     * their order matters and is not checked.
     */
    public StudentForTeachersNameChatListObject(int teacherId, String teacherName, String teacherProfilepic, String teacherSatus, String teacherGender, String teacherPost) {
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.teacherProfilepic = teacherProfilepic;
        this.teacherSatus = teacherSatus;
        this.teacherGender = teacherGender;
        this.teacherPost = teacherPost;
    }

    public StudentForTeachersNameChatListObject() {
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherProfilepic() {
        return teacherProfilepic;
    }

    public void setTeacherProfilepic(String teacherProfilepic) {
        this.teacherProfilepic = teacherProfilepic;
    }

    public String getTeacherSatus() {
        return teacherSatus;
    }

    public void setTeacherSatus(String teacherSatus) {
        this.teacherSatus = teacherSatus;
    }

    public void setTeacherGender(String teacherGender) {
        this.teacherGender = teacherGender;
    }

    public String getTeacherGender() {
        return teacherGender;
    }

    public void setTeacherPost(String teacherPost) {
        this.teacherPost = teacherPost;
    }

    public String getTeacherPost() {
        return teacherPost;
    }
}
