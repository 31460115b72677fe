/*
 * Summarizes one test attempt as a serializable record. It holds ids for the row, the student and
 * the exam; strings such as name, subject, teacher, status and dates; and result figures such as
 * correct and wrong counts, a percentage and word counts. The nineteen-argument constructor fills
 * every field in one call, and the setters and getters adjust or read fields one by one. No method
 * computes Percentage or any total, so every figure is stored exactly as supplied and the caller
 * must keep the counts consistent.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentTestHistoryListObject implements Serializable{
	
	int testDeatilsId;
	/**
	 * The question total and the attended and not-attended counts are Strings, unlike the int
	 * result counts on the next line, so arithmetic on them needs parsing by the caller.
	 */
	String Testname,TestotalAttend,TesttotalNotattend,TestStatus,TestSubjectname,TesttotalQuest;
	/**
	 * Percentage is an int and holds only whole values. A caller storing 7 correct out of 9 must
	 * round or truncate first: truncation gives 77, from 77.7.
	 */
	int TesttotalTime,TotalCorrectAnswer,TotalWords,TotalWronganswer,Percentage,RemainWords;
	/**
	 * Time spent is a String while TesttotalTime is an int, and no conversion links the two.
	 */
	String TesttotaltimeSpent;
	int testExamId;
	String TestTeacherName;
	String TestExamDate;
	String TestExamcreateDate;	
	int testStudentId;
	
	
	
		
		

	/**
	 * All ints stay at 0 and all Strings at null until a setter runs.
	 */
	public StudentTestHistoryListObject() {
	}

	/**
	 * The arguments mix ints and Strings and do not follow field order: the not-attended count
	 * comes after the status, and testExamId is last. Five ints in a row, from totalCorrectAnswer
	 * to remainWords, share a type, so a misplaced argument still compiles and silently stores the
	 * wrong figure.
	 */
	public StudentTestHistoryListObject(int testDeatilsId, int testStudentId,
			String testname, String testTeacherName, String testSubjectname,
			String testExamcreateDate, String testtotalQuest, int testtotalTime, String testotalAttend,
			String testStatus, String testtotalNotattend, String testExamDate, 
			int totalCorrectAnswer,int totalWords, int totalWronganswer, int percentage,int remainWords, String testtotaltimeSpent,
			int testExamId) {
		super();
		this.testDeatilsId = testDeatilsId;
		Testname = testname;
		TestotalAttend = testotalAttend;
		TesttotalNotattend = testtotalNotattend;
		TestStatus = testStatus;
		TestSubjectname = testSubjectname;
		TesttotalQuest = testtotalQuest;
		TesttotalTime = testtotalTime;
		TotalCorrectAnswer = totalCorrectAnswer;
		TotalWords = totalWords;
		TotalWronganswer = totalWronganswer;
		Percentage = percentage;
		RemainWords = remainWords;
		TesttotaltimeSpent = testtotaltimeSpent;
		this.testExamId = testExamId;
		TestTeacherName = testTeacherName;
		TestExamDate = testExamDate;
		TestExamcreateDate = testExamcreateDate;
		this.testStudentId = testStudentId;
		
	}

	public int getTestDeatilsId() {
		return testDeatilsId;
	}

	public void setTestDeatilsId(int testDeatilsId) {
		this.testDeatilsId = testDeatilsId;
	}

	public int getTestExamId() {
		return testExamId;
	}

	public void setTestExamId(int testExamId) {
		this.testExamId = testExamId;
	}

	public int getTestStudentId() {
		return testStudentId;
	}

	public void setTestStudentId(int testStudentId) {
		this.testStudentId = testStudentId;
	}

	public String getTestname() {
		return Testname;
	}

	public void setTestname(String testname) {
		Testname = testname;
	}

	public String getTestSubjectname() {
		return TestSubjectname;
	}

	public void setTestSubjectname(String testSubjectname) {
		TestSubjectname = testSubjectname;
	}
	
	

	public String getTestTeacherName() {
		return TestTeacherName;
	}

	public void setTestTeacherName(String testTeacherName) {
		TestTeacherName = testTeacherName;
	}

	public String getTesttotalQuest() {
		return TesttotalQuest;
	}

	public void setTesttotalQuest(String testtotalQuest) {
		TesttotalQuest = testtotalQuest;
	}

	public String getTestotalAttend() {
		return TestotalAttend;
	}

	public void setTestotalAttend(String testotalAttend) {
		TestotalAttend = testotalAttend;
	}

	public String getTesttotalNotattend() {
		return TesttotalNotattend;
	}

	public void setTesttotalNotattend(String testtotalNotattend) {
		TesttotalNotattend = testtotalNotattend;
	}
	public String getTestStatus() {
		return TestStatus;
	}

	public void setTestStatus(String testStatus) {
		TestStatus = testStatus;
	}
	
	public String getTesttotaltimeSpent() {
		return TesttotaltimeSpent;
	}

	public void setTesttotaltimeSpent(String testtotaltimeSpent) {
		TesttotaltimeSpent = testtotaltimeSpent;
	}

	public String getTestExamDate() {
		return TestExamDate;
	}

	public void setTestExamDate(String testExamDate) {
		TestExamDate = testExamDate;
	}
	public String getTestExamcreateDate() {
		return TestExamcreateDate;
	}

	public void setTestExamcreateDate(String testExamcreateDate) {
		TestExamcreateDate = testExamcreateDate;
	}

	public int getTotalCorrectAnswer() {
		return TotalCorrectAnswer;
	}

	public void setTotalCorrectAnswer(int totalCorrectAnswer) {
		TotalCorrectAnswer = totalCorrectAnswer;
	}

	public int getTotalWronganswer() {
		return TotalWronganswer;
	}

	public void setTotalWronganswer(int totalWronganswer) {
		TotalWronganswer = totalWronganswer;
	}

	public int getRemainWords() {
		return RemainWords;
	}

	public void setRemainWords(int remainWords) {
		RemainWords = remainWords;
	}

	/**
	 * Returns the stored value; it is not recomputed from the correct and total counts.
	 */
	public int getPercentage() {
		return Percentage;
	}



	public void setPercentage(int percentage) {
		Percentage = percentage;
	}



	public int getTotalWords() {
		return TotalWords;
	}



	public void setTotalWords(int totalWords) {
		TotalWords = totalWords;
	}



	public int getTesttotalTime() {
		return TesttotalTime;
	}



	public void setTesttotalTime(int testtotalTime) {
		TesttotalTime = testtotalTime;
	}
	
	
}
