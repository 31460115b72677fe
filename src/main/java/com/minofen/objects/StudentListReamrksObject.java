/*
 * Holds one remark about a student as a Serializable value object. It keeps merit, need, class,
 * remark, teacher and student ids, a roll number, the class, section, student and teacher names,
 * and the remark's date, content, type and comment. Members only store and return fields. Nothing
 * looks up a name from its id, so ids and names can disagree if callers set them separately.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentListReamrksObject implements Serializable {

	/**
	 * Every id is an int, so an object from the no-argument constructor reports 0 for each until
	 * it is set. Here, 0 cannot be told apart from an unset id.
	 */
	int meritsId,needsId,remarksClassId,remarksId;
	String remarksClassname,remarksDate,remarksContent,remarksSectionname,remarksStudentname,teacherName,reamrksType,reamekComment;
	int remarksRollno;
	int remarksStudentId;
	int teacherId;
	
	public StudentListReamrksObject() {}

	/**
	 * Fifteen positional arguments: seven ints (remarksId, merits_id, needsId, teacherId, rollno,
	 * classId, studId) followed by eight Strings. Swapping two of the same type still compiles.
	 * merits_id is stored as meritsId, and studId as remarksStudentId.
	 */
	public StudentListReamrksObject(int remarksId,int merits_id,int needsId,int teacherId,
			int rollno,int classId,int studId,String classname,String content,String date,
			String sectionname,String studentname,String teacherName,String remarksType,String remarksComment) {
		
		this.meritsId=merits_id;
		this.needsId=needsId;
		this.remarksClassId=classId;
		this.remarksId=remarksId;
		this.remarksClassname=classname;
		this.remarksDate=date;
		this.remarksContent=content;
		this.remarksRollno=rollno;
		this.remarksSectionname=sectionname;
		this.remarksStudentId=studId;
		this.remarksStudentname=studentname;
		this.teacherId=teacherId;
		this.teacherName=teacherName;
		this.reamrksType=remarksType;
		this.reamekComment=remarksComment;
		
	}

	public void setTeacherId(int teacherId) {
		this.teacherId = teacherId;
	}

	public int getTeacherId() {
		return teacherId;
	}


	public void setMeritsId(int meritsId) {
		this.meritsId = meritsId;
	}

	public int getMeritsId() {
		return meritsId;
	}

	
	public void setNeedsId(int needsId) {
		this.needsId = needsId;
	}

	public int getNeedsId() {
		return needsId;
	}

	
	public void setRemarksClassId(int remarksClassId) {
		this.remarksClassId = remarksClassId;
	}

	public int getRemarksClassId() {
		return remarksClassId;
	}

	
	public void setRemarksClassname(String remarksClassname) {
		this.remarksClassname = remarksClassname;
	}

	public String getRemarksClassname() {
		return remarksClassname;
	}

	
	public void setRemarksContent(String remarksContent) {
		this.remarksContent = remarksContent;
	}

	public String getRemarksContent() {
		return remarksContent;
	}

	
	public void setRemarksDate(String remarksDate) {
		this.remarksDate = remarksDate;
	}

	public String getRemarksDate() {
		return remarksDate;
	}


	public void setRemarksId(int remarksId) {
		this.remarksId = remarksId;
	}

	public int getRemarksId() {
		return remarksId;
	}

	
	public void setRemarksRollno(int remarksRollno) {
		this.remarksRollno = remarksRollno;
	}

	public int getRemarksRollno() {
		return remarksRollno;
	}

	
	public void setRemarksSectionname(String remarksSectionname) {
		this.remarksSectionname = remarksSectionname;
	}

	public String getRemarksSectionname() {
		return remarksSectionname;
	}

	
	public void setRemarksStudentId(int remarksStudentId) {
		this.remarksStudentId = remarksStudentId;
	}

	public int getRemarksStudentId() {
		return remarksStudentId;
	}

	public void setRemarksStudentname(String remarksStudentname) {
		this.remarksStudentname = remarksStudentname;
	}

	public String getRemarksStudentname() {
		return remarksStudentname;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setReamrksType(String reamrksType) {
		this.reamrksType = reamrksType;
	}

	public String getReamrksType() {
		return reamrksType;
	}

	/**
	 * The constructor's remarksComment argument lands here as reamekComment, which is kept apart
	 * from remarksContent.
	 */
	public void setReamekComment(String reamekComment) {
		this.reamekComment = reamekComment;
	}

	public String getReamekComment() {
		return reamekComment;
	}

}
