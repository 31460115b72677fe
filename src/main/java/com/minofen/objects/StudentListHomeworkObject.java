/*
 * Holds one homework entry as a Serializable value object: date, subject, description, teacher
 * name, int id, file type, a downloadPdf string, and separate homework date and month strings.
 * Each has a plain getter and setter.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentListHomeworkObject implements Serializable {

	/**
	 * Package-private fields can be read or written directly by other classes in
	 * com.minofen.objects.
	 */
	String Subject;
	String Decription,Teachername;
	String Date;
	String ImagePath;
	int homeId;
	String Filetype,homeworkDate,homeworkMounth,downloadPdf;
		
	public StudentListHomeworkObject() {}
	
	/**
	 * Unlike the classwork object's constructor, date comes first here. homeworkD and homeworKM
	 * fill homeworkDate and homeworkMounth, which are kept apart from Date. ImagePath is not a
	 * parameter and stays null until setImagePath is called.
	 */
	public StudentListHomeworkObject(String date, String subject, String decrption,String teacherName,
			int homeid,String filetype,String downloadpdf,String homeworkD,String homeworKM) {
		
		this.Subject=subject;
		this.Decription=decrption;	
		this.Date=date;
		this.Teachername=teacherName;	
		this.homeId=homeid;
		this.Filetype=filetype;
		this.downloadPdf=downloadpdf;
		this.homeworkDate=homeworkD;
		this.homeworkMounth=homeworKM;
	
	}

	public void setDate(String date) {
		Date = date;
	}

	public String getDate() {
		return Date;
	}

	
	public void setDecription(String decription) {
		Decription = decription;
	}

	public String getDecription() {
		return Decription;
	}


	public void setDownloadPdf(String downloadPdf) {
		this.downloadPdf = downloadPdf;
	}

	public String getDownloadPdf() {
		return downloadPdf;
	}

	
	public void setFiletype(String filetype) {
		Filetype = filetype;
	}

	public String getFiletype() {
		return Filetype;
	}

	
	public void setHomeId(int homeId) {
		this.homeId = homeId;
	}

	public int getHomeId() {
		return homeId;
	}

	
	public void setHomeworkDate(String homeworkDate) {
		this.homeworkDate = homeworkDate;
	}

	public String getHomeworkDate() {
		return homeworkDate;
	}

	
	public void setHomeworkMounth(String homeworkMounth) {
		this.homeworkMounth = homeworkMounth;
	}

	public String getHomeworkMounth() {
		return homeworkMounth;
	}

	
	public void setImagePath(String imagePath) {
		ImagePath = imagePath;
	}

	public String getImagePath() {
		return ImagePath;
	}


	
	public void setSubject(String subject) {
		Subject = subject;
	}

	public String getSubject() {
		return Subject;
	}


	
	public void setTeachername(String teachername) {
		Teachername = teachername;
	}

	public String getTeachername() {
		return Teachername;
	}
}
