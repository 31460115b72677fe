/*
 * Holds one exam result row for a student as a Serializable value object. It keeps the exam name
 * and date, the student, teacher, exam, subject and result ids, the subject name, and the total
 * and obtained marks, all as Strings. Getters and setters only copy fields, and marks are neither
 * parsed nor compared.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentListResultObject implements Serializable {
	String subjectName;
	/**
	 * techerId is not a constructor argument, so it stays null until setTecherId is called.
	 */
	String studentId,techerId;
	String examId,subjectId;
	String examName,examDate;
	String studentResultId;
	String totalMarks,obtainedMarks;
	
	public StudentListResultObject() {}
	
	/**
	 * Nine String parameters whose order differs from the field order: subject_name is seventh and
	 * goes to subjectName, while examId and subjectId come last. Because all of them are Strings,
	 * a misordered call compiles and silently shifts values.
	 */
	public StudentListResultObject(String examName,String examDate,String studentId,String studentResultId,
			String totalMarks,String obtainedMarks,String subject_name,String examId,String subjectId) {
		
		this.examName=examName;
		this.examDate=examDate;
		this.studentId=studentId;
		this.subjectName=subject_name;
		this.studentResultId=studentResultId;
		this.totalMarks=totalMarks;
		this.obtainedMarks=obtainedMarks;
		this.examId=examId;
		this.subjectId=subjectId;
		
	}

	public void setExamName(String examName) {
		this.examName = examName;
	}

	public String getExamName() {
		return examName;
	}

	
	
	public void setExamDate(String examDate) {
		this.examDate = examDate;
	}

	public String getExamDate() {
		return examDate;
	}

	public String getExamId() {
		return examId;
	}

	public String getObtainedMarks() {
		return obtainedMarks;
	}

	

	public String getTecherId() {
		return techerId;
	}


	public String getStudentId() {
		return studentId;
	}

	

	

	public String getStudentResultId() {
		return studentResultId;
	}

	

	
	public String getSubjectId() {
		return subjectId;
	}

	
	public String getSubjectName() {
		return subjectName;
	}

	
	public String getTotalMarks() {
		return totalMarks;
	}

	
	public void setExamId(String examId) {
		this.examId = examId;
	}

	
	public void setObtainedMarks(String obtainedMarks) {
		this.obtainedMarks = obtainedMarks;
	}

	

	
	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	

	
	public void setStudentResultId(String studentResultId) {
		this.studentResultId = studentResultId;
	}

	

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	
	public void setTecherId(String techerId) {
		this.techerId = techerId;
	}

	

	public void setTotalMarks(String totalMarks) {
		this.totalMarks = totalMarks;
	}

}
