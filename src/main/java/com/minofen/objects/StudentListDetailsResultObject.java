/*
 * Holds one subject line of a student's exam result as a Serializable value object, with every
 * value kept as a String, including ids, marks and percentage. Members only store and return
 * fields. No marks are parsed or summed, and the percentage is not calculated from them.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentListDetailsResultObject implements Serializable {
	
	/**
	 * Two pairs of mark fields sit side by side: exaObtainMarks with exmTotalMark, and
	 * ObtainedMarks with toatalMarks. Each field is filled from its own constructor argument.
	 */
	String examId,exmSubject,exaObtainMarks,Persentage,ObtainedMarks,toatalMarks,exmTotalMark,examSubjectId,Studentresultid;
	
	public StudentListDetailsResultObject() {}
	
	/**
	 * There are nine String parameters in a row, so argument order is the only guard. obtainMrks
	 * and obtainsMrks go to different fields, as do exmTotalMark and totalMrks.
	 */
	public StudentListDetailsResultObject(String examId,String subjectName,String obtainMrks,String exmTotalMark,
	String sujectId,String resultId,String totalMrks,String obtainsMrks,String per) {
		
		this.examId=examId;
		this.exmSubject=subjectName;
		this.exaObtainMarks=obtainMrks;
		this.exmTotalMark=exmTotalMark;
		this.examSubjectId=sujectId;
		this.Studentresultid=resultId;
		this.toatalMarks=totalMrks;
		this.ObtainedMarks=obtainsMrks;
		this.Persentage=per;
	}

	
	public void setExamId(String examId) {
		this.examId = examId;
	}
	public String getExamId() {
		return examId;
	}

	
	public void setExmSubject(String exmSubject) {
		this.exmSubject = exmSubject;
	}

	public String getExmSubject() {
		return exmSubject;
	}

	
	public String getExaObtainMarks() {
		return exaObtainMarks;
	}
	
	/**
	 * Writes the same field as setExaObtainMarks, so either setter changes what getExaObtainMarks
	 * returns.
	 */
	public void setExmObtainMarks(String exaObtainMarks) {
		this.exaObtainMarks = exaObtainMarks;
	}

	
	public void setExmTotalMark(String exmTotalMark) {
		this.exmTotalMark = exmTotalMark;
	}

	public String getExmTotalMark() {
		return exmTotalMark;
	}

	
	public void setExamSubjectId(String examSubjectId) {
		this.examSubjectId = examSubjectId;
	}

	public String getExamSubjectId() {
		return examSubjectId;
	}

	
	public void setExaObtainMarks(String exaObtainMarks) {
		this.exaObtainMarks = exaObtainMarks;
	}

	public String getStudentresultid() {
		return Studentresultid;
	}

	
	public void setStudentresultid(String studentresultid) {
		Studentresultid = studentresultid;
	}

	
	public void setPersentage(String persentage) {
		Persentage = persentage;
	}

	
	public void setToatalMarks(String toatalMarks) {
		this.toatalMarks = toatalMarks;
	}
	public String getObtainedMarks() {
		return ObtainedMarks;
	}

	public void setObtainedMarks(String obtainedMarks) {
		ObtainedMarks = obtainedMarks;
	}

	public String getPersentage() {
		return Persentage;
	}

	public String getToatalMarks() {
		return toatalMarks;
	}


	

}
