/*
 * Holds one classwork entry as a Serializable value object: subject, description, teacher name,
 * three date-like strings, an int id, a file type and an image path. Each field has a plain getter
 * and setter, with no validation and no derived values.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentListClassworkObject implements Serializable {
	/**
	 * These fields are package-private, so other classes in com.minofen.objects can read or change
	 * them without going through the setters.
	 */
	String Subject, Decription,  Date,Teachername,ImagePath;
	String classworkDate,Filetype,classworkmounth;
	int classworkId;
	
	public StudentListClassworkObject(){}

	/**
	 * Arguments map to fields by position, and most of them are adjacent Strings, so a swapped
	 * pair still compiles. da goes to Date, dateOm to classworkDate and mo to classworkmounth.
	 * ImagePath is not set here and stays null until setImagePath is called.
	 */
	public StudentListClassworkObject(String subject, String decrption,String teacherName, 
			String da,int classworkid,String filetype,String dateOm,String mo) {
		
		this.Subject=subject;
		this.Decription=decrption;	
		this.Date=da;
		this.Teachername=teacherName;
		this.classworkId=classworkid;
		this.Filetype=filetype;
		this.classworkDate=dateOm;
		this.classworkmounth=mo;
	}
	
	public void setTeachername(String teachername) {
		Teachername = teachername;
	}

	public String getTeachername() {
		return Teachername;
	}
	
	public void setSubject(String subject) {
		Subject = subject;
	}

	public String getSubject() {
		return Subject;
	}

	public void setImagePath(String imagePath) {
		ImagePath = imagePath;
	}

	public String getImagePath() {
		return ImagePath;
	}
	
	
	public void setClassworkDate(String classworkDate) {
		this.classworkDate = classworkDate;
	}

	public String getDate() {
		return Date;
	}

	
	public void setClassworkId(int classworkId) {
		this.classworkId = classworkId;
	}

	public int getClassworkId() {
		return classworkId;
	}

	
	public void setClassworkmounth(String classworkmounth) {
		this.classworkmounth = classworkmounth;
	}

	public String getClassworkDate() {
		return classworkDate;
	}

	
	public void setDate(String date) {
		Date = date;
	}

	public String getDecription() {
		return Decription;
	}

	
	public void setDecription(String decription) {
		Decription = decription;
	}

	public String getClassworkmounth() {
		return classworkmounth;
	}

	
	public void setFiletype(String filetype) {
		Filetype = filetype;
	}

	public String getFiletype() {
		return Filetype;
	}

}
