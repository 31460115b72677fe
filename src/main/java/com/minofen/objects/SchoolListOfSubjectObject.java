/*
 * Holds a serializable record of four ints, one string and a mutable boolean flag, filled by the
 * six-argument constructor or by setters. The create date is an int rather than a date type or a
 * string, so it is stored and returned exactly as passed, with no conversion.
 */
package com.minofen.objects;

import java.io.Serializable;

public class SchoolListOfSubjectObject  implements Serializable
    {
      public SchoolListOfSubjectObject(){
      }
    /**
     * The parameter order is subject, class, teacher, create date, while the body assigns the
     * class first. Each value still reaches its own field, but because four parameters are ints, a
     * call that swaps two of them compiles without complaint.
     */
    public SchoolListOfSubjectObject(int subjectId, int classId, int teacherId, int createDate, String subjectName,boolean checkb)
    {
        ClassId = classId;
        SubjectId = subjectId;
        TeacherId = teacherId;
        SubjectName = subjectName;
        CreateDate = createDate;
        checkbox = checkb;
    }
    int ClassId,SubjectId,TeacherId,CreateDate;
    String SubjectName;
    boolean checkbox;

    public void setClassId(int classId) {
        ClassId = classId;
    }
    public void setCreateDate(int CreateDate) {
        this.CreateDate = CreateDate;
    }
    public void setSubjectId(int subjectId) {
        SubjectId = subjectId;
    }
    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }
    public void setTeacherId(int teacherId) { TeacherId = teacherId; }

    public int getClassId() {
        return ClassId;
    }
     public int getCreateDate() {
       return CreateDate;
  }
    public int getSubjectId() {
        return SubjectId;
    }
    public int getTeacherId() { return TeacherId;  }

    public String getSubjectName() {
        return SubjectName;
    }
    public boolean isCheckbox() {
        return checkbox;
    }
    public void setCheckbox(boolean checked) {
        checkbox = checked;
    }

}
