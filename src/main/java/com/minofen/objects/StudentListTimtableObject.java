/*
 * Carries one timetable slot as a serializable value object. The fourteen-argument constructor
 * sets every field, while the empty constructor and the setters let a caller build it up piece by
 * piece. Day name, time, date, start and end are all kept as unparsed strings, and nothing keeps
 * Time consistent with StartTime and EndTime, so whoever fills the object decides their format.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentListTimtableObject implements Serializable{
	
	int timtableId;
	String Dayname;
	String Time;
	String Subjectname,Classname,SectionName,Place;
	int ClassId,SectionId;
	String TeacherName;
	
	String  Date;
	
    String  StartTime;
	String  EndTime;
	int SubjectId;
	
	/**
	 * Leaves the ints at 0 and the strings null for the setters to fill.
	 */
	public StudentListTimtableObject(){
		
	}

	
	
	/**
	 * The last parameter, SubId, goes into SubjectId. TeacherName, Date, StartTime and EndTime
	 * share their fields' names, which is why those four assignments need the this prefix.
	 */
	public StudentListTimtableObject(int timtableId, String dayname, String time,
			String subjectname, String classname, String sectionName,
			String place, int classId, int sectionId,String TeacherName,String Date,String StartTime,String EndTime,int SubId) {
		super();
		this.timtableId = timtableId;
		Dayname = dayname;
		Time = time;
		Subjectname = subjectname;
		Classname = classname;
		SectionName = sectionName;
		Place = place;
		ClassId = classId;
		SectionId = sectionId;
		this.TeacherName=TeacherName;
		this.Date =Date;
		this.StartTime=StartTime;
		this.EndTime=EndTime;
		this.SubjectId=SubId;
	}



	public void setTeacherName(String TeacherName) {
		this.TeacherName=TeacherName;
		
	}

	public String getTeacherName() {
		return TeacherName;
	}
	
	public void setClassId(int classId) {
		ClassId = classId;
	}
	public int getClassId() {
		return ClassId;
	}
	/**
	 * This updates only the name; ClassId is left as it was, so callers must keep the id and the
	 * name matched themselves.
	 */
	public void setClassname(String classname) {
		Classname = classname;
	}

	public int getSectionId() {
		return SectionId;
	}

	public void setDayname(String dayname) {
		Dayname = dayname;
	}

	public void setPlace(String place){
		this.Place = place;
	}

	public void setSectionId(int sectionId) {
		SectionId = sectionId;
	}
	public void setSectionName(String sectionName){
		this.SectionName = sectionName;
	}

	public void setSubjectname(String subjectname){
		this.Subjectname = subjectname;
	}

	public void setTime(String time) {
		Time = time;
	}

	public void setTimtableId(int timtableId) {
		this.timtableId = timtableId;
	}
	public String getSectionName(){
		return SectionName;
	}
	
	public int getTimtableId() {
		return timtableId;
	}
	public String getClassname(){
		return Classname;
	}
	public String getDayname(){
		return Dayname;
	}
	public String getPlace(){
		return Place;
	}
	public String getSubjectname(){
		return Subjectname;
	}
	public String getTime() {
		return Time;
	}



	public void setDate(String date) {
       this.Date = date;	
	}
	public String getDate(){
		return Date;
	}
	public void setEndTime(String endTime) {
		this.EndTime=endTime;
	}
	public String getEndTime(){
		return EndTime;
	}
	public void setStartTime(String startTime) {
		this.StartTime=startTime;
	}
	public String getStartTime(){
		return StartTime;
	}
	/**
	 * subId maps to SubjectId, the same mapping the constructor uses.
	 */
	public void setSubjectId(int subId) {
		this.SubjectId=subId;
	}
	public int getSubjectId(){
		return SubjectId;
	}


}
