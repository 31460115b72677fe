/*
 * Holds one remark row that joins ids for the remark, class, section, student and teacher with
 * text for names, content, date, type and comment. The fourteen-argument constructor sets every
 * field except teacherName, which only setTeacherName fills. Every accessor stores or returns its
 * field unchanged. Both the numeric ids and the matching names are kept, and nothing here keeps a
 * name consistent with its id after either one changes.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherListRemarksObject implements Serializable {
    /**
     * The roll number is an int here, so a roll number containing letters or leading zeros cannot
     * be held as written.
     */
    int  meritsId,meritscClassId,meritsStudentId,meritsRollno,meritsSectionId,teacherId,remarksId;
    /**
     * teacherName is absent from the full constructor and stays null until setTeacherName runs.
     * Comment is capitalised but is an ordinary field like the others.
     */
    String  meritsContent,meritsDate,sectionName,remarksType,teacherName,className,studentName,Comment;
    /**
     * Leaves all seven ints at 0 and every String null.
     */
    public TeacherListRemarksObject() {
    }

    /**
     * The int parameters run meritsId, meritscClassId, meritsRollno, meritsSectionId,
     * meritsStudentId, teacherId, remarksId, which differs from the field order. Seven ints in a
     * row mean a misordered call still compiles. For example, passing a student id third stores it
     * as meritsRollno. The Strings follow as content, date, section name, remarks type, student
     * name, class name, comment.
     */
    public TeacherListRemarksObject(int  meritsId, int meritscClassId, int meritsRollno, int meritsSectionId,int meritsStudentId, int teacherId,  int remarksId, String  meritsContent, String  meritsDate, String  sectionName, String  remarksType, String studentName, String className, String Comment) {
        this.meritsId = meritsId;
        this.meritscClassId = meritscClassId;
        this.meritsStudentId = meritsStudentId;
        this.meritsRollno = meritsRollno;
        this.meritsSectionId = meritsSectionId;
        this.remarksId = remarksId;
        this.teacherId = teacherId;
        this.meritsContent = meritsContent;
        this.meritsDate = meritsDate;
        this.sectionName = sectionName;
        this.remarksType = remarksType;
        this.studentName = studentName;
        this.className = className;
        this.Comment = Comment;


    }

    public void setRemarksId(int  remarksId) {
        this.remarksId = remarksId;
    }

    public int  getRemarksId() {
        return remarksId;
    }
   //  teacherId
    public void setTeacherId(int  teacherId) {
        this.teacherId = teacherId;
    }

    public int  getTeacherId() {
        return teacherId;
    }

    public void setMeritsRollno(int meritsRollno) {
        this.meritsRollno = meritsRollno;
    }

    public int getMeritsRollno() {

        return meritsRollno;
    }
   public void setMeritscClassId(int  meritscClassId)
   {
    this.meritscClassId = meritscClassId;
   }
   public int  getMeritscClassId()
   {
    return meritscClassId;
   }
   public void setMeritsSectionId(int  meritsSectionId)
   {
    this.meritsSectionId = meritsSectionId;
   }
   public int  getMeritsSectionId()
   {
    return meritsSectionId;
   }
  // meritsStudentId
  public void setMeritsStudentId(int  meritsStudentId)
  {
   this.meritsStudentId = meritsStudentId;
  }
  public int  getMeritsStudentId()
  {

   return meritsStudentId;
  }
// meritsId
    public void setMeritsId(int  meritsId)
    {
        this.meritsId = meritsId;
    }
    public int  getMeritsId()
    {

        return meritsId;
    }
 /**
  * This is the only place teacherName receives a value, since the full constructor never sets it.
  */
 public void setTeacherName(String  teacherName)
 {
     this.teacherName = teacherName;
 }
 public String  getTeacherName()
 {

     return teacherName;
 }


    // meritsContent
    public void setMeritsContent(String  meritsContent)
    {
        this.meritsContent = meritsContent;
    }
    public String  getMeritsContent()
    {
        return meritsContent;
    }
   //  meritsDate
    public void setMeritsDate(String  meritsDate)
    {
        this.meritsDate = meritsDate;
    }
    public String  getMeritsDate()
    {
        return meritsDate;
    }

   // sectionName

    public void setSectionName(String  sectionName)
    {
        this.sectionName = sectionName;
    }
    public String  getSectionName()
    {
        return sectionName;
    }
 //remarksType

    public void setRemarksType(String  remarksType)
    {
        this.remarksType = remarksType;
    }
    public String  getRemarksType()
    {
        return remarksType;
    }


  public void setStudentName(String  studentName)
  {
      this.studentName = studentName;
  }
  public String  getStudentName()
  {
      return studentName;
  }
// className
    public void setClassName(String  className)
    {
        this.className = className;
    }
    public String  getClassName()
    {
        return className;
    }


    public void setComment(String  Comment)
    {
        this.Comment = Comment;
    }
    public String  getComment()
    {

        return Comment;
    }

}
