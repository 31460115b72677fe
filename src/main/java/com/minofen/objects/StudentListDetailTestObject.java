/*
 * Carries the summary of one student's test attempt as a Serializable value object. It holds the
 * detail, student and exam ids, the test, subject and teacher names, two dates, and the question,
 * attendance, answer, word and time figures. Every member only stores or returns a field, and
 * nothing is computed or checked. The percentage, counts and status are whatever the caller
 * supplies.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentListDetailTestObject implements Serializable {
	/**
	 * Question, attendance and not-attended counts and time spent are Strings here. TesttotalTime,
	 * Percentage and the answer and word counts are ints, so callers must convert between the two
	 * forms themselves.
	 */
	String Testname,TestSubjectname,TesttotalNotattend,TesttotalQuest,TestotalAttend,TesttotaltimeSpent,TestTeacherName,TestExamDate,TestExamcreateDate;
	/**
	 * An object made with the no-argument constructor has every int at 0 and every String null
	 * until its setters run.
	 */
	int TesttotalTime,Percentage,testDeatilsId,TestStatus,TotalWords,RemainWords,TotalCorrectAnswer,TotalWronganswer,testExamId,testStudentId;
	
	public StudentListDetailTestObject() {}
	
	
	/**
	 * Nineteen positional arguments mixing String and int. The String run from testName to
	 * testtotalQuest, and the int run from TotalCrorectAnswer to Reamin, can have two members
	 * swapped without a compile error. The last argument, totalExamId, is stored as testExamId.
	 * testExamdate and testExamcreateDate fill two separate date fields.
	 */
	public StudentListDetailTestObject(int testDeatilsId,int testStudentId,String testName, String testTeacherName,String testSubjectName, String testExamcreateDate,
			String testtotalQuest,int testtotalTime,String totalAttend, int testStatus,String totalNotattend,String testExamdate,int TotalCrorectAnswer,int TotlWrd,
			int TotalWrong,int per,int Reamin,String totalTimeSpent,int totalExamId) {
		
		this.testDeatilsId = testDeatilsId;
		this.Testname=testName;
		this.TestotalAttend=totalAttend;
		this.TesttotalNotattend=totalNotattend;
		this.TestStatus=testStatus;
		this.TestSubjectname=testSubjectName;
		this.TesttotalQuest=testtotalQuest;
		this.TesttotalTime=testtotalTime;
		this.TotalCorrectAnswer=TotalCrorectAnswer;
		this.TotalWords=TotlWrd;
		this.TotalWronganswer=TotalWrong;
		this.Percentage=per;
		this.RemainWords=Reamin;
		this.TesttotaltimeSpent=totalTimeSpent;
		this.testExamId=totalExamId;
		this.TestTeacherName=testTeacherName;
		this.TestExamDate=testExamdate;
		this.TestExamcreateDate=testExamcreateDate;
		this.testStudentId=testStudentId;
	}
	
	/**
	 * TestStatus is an opaque int; this class attaches no meaning to any of its values.
	 */
	public void setTestStatus(int testStatus) {
		TestStatus = testStatus;
	}

	public int getTestStatus() {
		return TestStatus;
	}

	
	public void setTestDeatilsId(int testDeatilsId) {
		this.testDeatilsId = testDeatilsId;
	}

	public int getTestDeatilsId() {
		return testDeatilsId;
	}

	
	public void setTestname(String testname) {
		Testname = testname;
	}

	public String getTestname() {
		return Testname;
	}

	
	public void setTestotalAttend(String testotalAttend) {
		TestotalAttend = testotalAttend;
	}

	public String getTestotalAttend() {
		return TestotalAttend;
	}
	
	public void setTestSubjectname(String testSubjectname) {
		TestSubjectname = testSubjectname;
	}

	public String getTestSubjectname() {
		return TestSubjectname;
	}

	
	public void setTesttotalNotattend(String testtotalNotattend) {
		TesttotalNotattend = testtotalNotattend;
	}

	public String getTesttotalNotattend() {
		return TesttotalNotattend;
	}

	
	public void setTesttotalQuest(String testtotalQuest) {
		TesttotalQuest = testtotalQuest;
	}

	public String getTesttotalQuest() {
		return TesttotalQuest;
	}

	
	public void setTesttotalTime(int testtotalTime) {
		TesttotalTime = testtotalTime;
	}

	public int getTesttotalTime() {
		return TesttotalTime;
	}

	
	/**
	 * Percentage is stored as given and is not derived from TotalCorrectAnswer or TotalWords, so
	 * keeping these consistent is up to the caller.
	 */
	public void setPercentage(int percentage) {
		Percentage = percentage;
	}

	public int getPercentage() {
		return Percentage;
	}


	public int getRemainWords() {
		return RemainWords;
	}


	/**
	 * RemainWords is stored independently of TotalWords, and nothing here keeps it at or below
	 * TotalWords.
	 */
	public void setRemainWords(int remainWords) {
		RemainWords = remainWords;
	}

	public void setTotalCorrectAnswer(int totalCorrectAnswer) {
		TotalCorrectAnswer = totalCorrectAnswer;
	}

	public int getTotalCorrectAnswer() {
		return TotalCorrectAnswer;
	}

	public void setTotalWords(int totalWords) {
		TotalWords = totalWords;
	}

	public int getTotalWords() {
		return TotalWords;
	}

	public void setTotalWronganswer(int totalWronganswer) {
		TotalWronganswer = totalWronganswer;
	}

	public int getTotalWronganswer() {
		return TotalWronganswer;
	}

	public void setTesttotaltimeSpent(String testtotaltimeSpent) {
		TesttotaltimeSpent = testtotaltimeSpent;
	}

	public String getTesttotaltimeSpent() {
		return TesttotaltimeSpent;
	}

	public void setTestExamId(int testExamId) {
		this.testExamId = testExamId;
	}

	public int getTestExamId() {
		return testExamId;
	}

	public void setTestTeacherName(String testTeacherName) {
		TestTeacherName = testTeacherName;
	}

	public String getTestTeacherName() {
		return TestTeacherName;
	}

	
	public void setTestExamDate(String testExamDate) {
		TestExamDate = testExamDate;
	}

	public String getTestExamDate() {
		return TestExamDate;
	}

	
	public void setTestExamcreateDate(String testExamcreateDate) {
		TestExamcreateDate = testExamcreateDate;
	}

	public String getTestExamcreateDate() {
		return TestExamcreateDate;
	}


	public void setTestStudentId(int testStudentId) {
		this.testStudentId = testStudentId;
	}


	public int getTestStudentId() {
		return testStudentId;
	}

}
