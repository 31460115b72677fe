/*
 * Serializable record for one teacher-entered attendance entry. It holds teacher, class and
 * section ids, a roll number, a date string, absent and present counts, a general Count, and the
 * absent list as a single String. Both constructors and the setters only store values; nothing
 * derives the counts from absentList or checks that they add up.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherAddAttendenceObject implements Serializable{
	
	int teattendenceId,teacherId,studentRollno,classId,sectionId,Count;
	String date;
	int apsentcount,presentcount;
	
	/**
	 * Starts as the empty string, so an object built with the no-argument constructor returns ""
	 * rather than null from getAbsentList. The full constructor overwrites it with whatever is
	 * passed, including null.
	 */
	String absentList = "";
	
	
	public TeacherAddAttendenceObject(){
		
	}



	/**
	 * absentList sits between sectionId and Count in the arguments, and the absent and present
	 * counts come last, after date.
	 */
	public TeacherAddAttendenceObject(int teattendenceId, int teacherId,
			int studentRollno, int classId, int sectionId, String absentList,int Count,
			String date,int apsentcount,int presentcount) {
		super();
		this.teattendenceId = teattendenceId;
		this.teacherId = teacherId;
		this.studentRollno = studentRollno;
		this.classId = classId;
		this.sectionId = sectionId;
		this.absentList = absentList;
		this.Count=Count;
		this.date=date;
		this.apsentcount=apsentcount;
		this.presentcount=presentcount;
	}


	public String getAbsentList() {
		return absentList;
	}


	public int getClassId() {
		return classId;
	}
	
	public int getCount() {
		return Count;
	}


	public int getSectionId() {
		return sectionId;
	}


	public int getStudentRollno() {
		return studentRollno;
	}


	public int getTeacherId() {
		return teacherId;
	}


	public int getTeattendenceId() {
		return teattendenceId;
	}



	public void setAbsentList(String absentList) {
		this.absentList = absentList;
	}
	public void setClassId(int classId) {
		this.classId = classId;
	}



	/**
	 * The parameter shares the field's capitalized name, so the this prefix is needed here.
	 */
	public void setCount(int Count) {
		this.Count = Count;
	}

	
	
	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}



	public void setStudentRollno(int studentRollno) {
		this.studentRollno = studentRollno;
	}



	public void setTeacherId(int teacherId) {
		this.teacherId = teacherId;
	}



	public void setTeattendenceId(int teattendenceId) {
		this.teattendenceId = teattendenceId;
	}
	
	
	public void setDate(String date){
		this.date=date;
	}
	
	public String getDate(){
		return date;
	}
	
	public void setApsentcount(int apsentcount){
		this.apsentcount=apsentcount;
	}
	
	public void setPresentcount(int presentcount){
		this.presentcount=presentcount;
	}
	
	public int getApsentcount(){
		return apsentcount;
	}
	
	public int getPresentcount(){
		return presentcount;
	}
	
	

}
