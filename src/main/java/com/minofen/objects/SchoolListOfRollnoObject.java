/*
 * Holds a serializable record of three int ids, five strings and a mutable boolean flag. It is
 * built by the nine-argument constructor, or left at 0, null and false by the empty one. Its
 * section fields mirror SchoolListOfSectionObject, with a roll number, a student name and a
 * student id added. The roll number and the student id are Strings, so no numeric check applies to
 * them.
 */
package com.minofen.objects;

import java.io.Serializable;

public class SchoolListOfRollnoObject implements Serializable
{
      public SchoolListOfRollnoObject(){
      }
    /**
     * The argument order is section id, class id, teacher id, roll number, section name, alias,
     * student name, flag, student id, which differs from the field declarations below. The ints
     * and the strings each share a type, so a swapped pair compiles unnoticed.
     */
    public SchoolListOfRollnoObject(int sectionId, int classId, int sectionTeacherId, String rollno, String sectionName, String sectionAlies,String StudentName,boolean checkb,String StudentID)
    {
        SectionId = sectionId;
        ClassId = classId;
        SectionTeacherId = sectionTeacherId;
        SectionName = sectionName;
        SectionAlies = sectionAlies;
        Rollno = rollno;
        this.StudentName =StudentName;
        checkbox = checkb;
        this.StudentID = StudentID;
    }
    int SectionId,ClassId,SectionTeacherId;
    String SectionName,SectionAlies;
    String Rollno;
    String StudentName,StudentID;
    /**
     * A plain boolean, seeded by the eighth constructor argument and changeable through
     * setCheckbox.
     */
    boolean checkbox;

    public void setClassId(int classId) {
        ClassId = classId;
    }
    public int getClassId() {
        return ClassId;
    }

    public void setRollno(String rollno) {
        Rollno = rollno;
    }
    public String getRollno() { return Rollno;
  }
  public void setSectionAlies(String sectionAlies) {
        SectionAlies = sectionAlies;
    }
    public int getSectionId() {
        return SectionId;
    }

    public String getSectionAlies() {
        return SectionAlies;
    }
    public void setSectionId(int sectionId) {
        SectionId = sectionId;
    }
    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }
    public int getSectionTeacherId() {
        return SectionTeacherId;
    }
    public void setSectionTeacherId(int sectionTeacherId) {
        SectionTeacherId = sectionTeacherId;
    }
    public String getSectionName() {
        return SectionName;
    }
    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }
    public String getStudentName() {
        return StudentName;
    }
    public boolean isCheckbox() {
        return checkbox;
    }
    public void setCheckbox(boolean checked) {
        checkbox = checked;
    }
    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }
    public String getStudentID() {
        return StudentID;
    }

}
