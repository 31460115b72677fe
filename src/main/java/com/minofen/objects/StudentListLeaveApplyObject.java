/*
 * Holds one leave application as a Serializable value object: student id, leave type, start and
 * end dates, status, subject, apply date, class id and an application id. Every value except the
 * application id is a plain String. Nothing checks that the end date follows the start date.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentListLeaveApplyObject implements Serializable {
	String studentId, leaveType, startDate, endDate,leaveStatus,leaveSubject,levaeapplyDate,classid;
	/**
	 * This is an Integer rather than an int, so leaveapplyId is null on an object made with the
	 * no-argument constructor. Unboxing getLeaveapplyId into an int then throws
	 * NullPointerException.
	 */
	Integer leaveapplyId;
	
	public StudentListLeaveApplyObject() {}
	
	/**
	 * The last argument, id, fills leaveapplyId, and leaveapplyDate is stored in levaeapplyDate.
	 * Every value is kept unchanged.
	 */
	public StudentListLeaveApplyObject(String studId, String leaveType,
			String startDate, String endDate,String leavestatus,String leaveSubject,String leaveapplyDate,String classid,Integer id) {
		
		this.studentId = studId;
		this.leaveType = leaveType;
		this.startDate = startDate;
		this.endDate = endDate;
		this.leaveStatus=leavestatus;
		this.leaveSubject=leaveSubject;
		this.levaeapplyDate=leaveapplyDate;
		this.classid=classid;
		this.leaveapplyId=id;
	}

	

	public String getStudentId() {
		return studentId;
	}

	public String getLeaveType() {
		return leaveType;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	
	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public void setLeaveType(String leaveType) {
		this.leaveType = leaveType;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getLeaveStatus() {
		return leaveStatus;
	}

	public void setLeaveStatus(String leaveStatus) {
		this.leaveStatus = leaveStatus;
	}

	public void setLeaveSubject(String leaveSubject) {
		this.leaveSubject = leaveSubject;
	}

	public String getLeaveSubject() {
		return leaveSubject;
	}

	public void setLevaeapplyDate(String levaeapplyDate) {
		this.levaeapplyDate = levaeapplyDate;
	}

	public String getLevaeapplyDate() {
		return levaeapplyDate;
	}

	public void setClassid(String classid) {
		this.classid = classid;
	}

	public void setLeaveapplyId(Integer leaveapplyId) {
		this.leaveapplyId = leaveapplyId;
	}

	public Integer getLeaveapplyId() {
		return leaveapplyId;
	}

	
}
