/*
 * Holds one question of a test being taken as a Serializable value object: question text, five
 * option texts each paired with an int id, the correct answer, the user's answer, counters, and
 * exam, test, school and student ids. There is no explicit constructor, so objects start with null
 * Strings and zero ints and are filled through setters. Nothing compares UserAnswer to TestAnswer
 * or updates AttendQuestion; callers do that.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentListStartTestObject implements Serializable {
	/**
	 * Here the school and student ids are Strings, while testId and ExamId are ints.
	 */
	String TestQuesion,TestOptOne,TestOptTwo,TestOptThree,TestOptFour,TestOptFive,testSchoolId,testStudentId;
	int AttendQuestion,TotalQuestion,TestAnswer,TotalQues,UserAnswer,testId;
	/**
	 * Each option text has its own int id field. The class does not tie TestAnswer or UserAnswer
	 * to either the option position or an option id, so callers decide which one they store.
	 */
	int TestOptOneId,TestOptTwoId,TestOptThreeId,TestOptFourId,TestOptFiveId,ExamId;
	
	public void setTestId(int testId) {
		this.testId = testId;
	}
	public int getTestId() {
		return testId;
	}

	public void setTestAnswer(int testAnswer) {
		TestAnswer = testAnswer;
	}

	public int getTestAnswer() {
		return TestAnswer;
	}

	public void setTestOptFive(String testOptFive) {
		TestOptFive = testOptFive;
	}

	public String getTestOptFive() {
		return TestOptFive;
	}

	public void setTestOptFour(String testOptFour) {
		TestOptFour = testOptFour;
	}

	public String getTestOptFour() {
		return TestOptFour;
	}

	public void setTestOptOne(String testOptOne) {
		TestOptOne = testOptOne;
	}

	public String getTestOptOne() {
		return TestOptOne;
	}

	public void setTestOptThree(String testOptThree) {
		TestOptThree = testOptThree;
	}

	public String getTestOptThree() {
		return TestOptThree;
	}

	public void setTestOptTwo(String testOptTwo) {
		TestOptTwo = testOptTwo;
	}

	public String getTestOptTwo() {
		return TestOptTwo;
	}

	public void setTestQuesion(String testQuesion) {
		TestQuesion = testQuesion;
	}

	public String getTestQuesion() {
		return TestQuesion;
	}

	/**
	 * UserAnswer is 0 until set, so 0 cannot be told apart from no answer unless callers never use
	 * 0 as an answer value.
	 */
	public void setUserAnswer(int userAnswer) {
		UserAnswer = userAnswer;
	}

	public int getUserAnswer() {
		return UserAnswer;
	}

	public void setAttendQuestion(int attendQuestion) {
		AttendQuestion = attendQuestion;
	}

	public int getAttendQuestion() {
		return AttendQuestion;
	}

	
	
	public void setTotalQuestion(int totalQuestion) {
		TotalQuestion = totalQuestion;
	}
	
	/**
	 * TotalQues and TotalQuestion are separate fields with separate accessors, so setting one
	 * leaves the other unchanged.
	 */
	public void setTotalQues(int totalQues) {
		TotalQues = totalQues;
	}
	public int getTotalQues() {
		return TotalQues;
	}

	
	public int getTotalQuestion() {
		return TotalQuestion;
	}
	public int getTestOptOneId() {
		return TestOptOneId;
	}

	public void setTestOptOneId(int testOptOneId) {
		TestOptOneId = testOptOneId;
	}

	
	public int getTestOptTwoId() {
		return TestOptTwoId;
	}

	public void setTestOptTwoId(int testOptTwoId) {
		TestOptTwoId = testOptTwoId;
	}

	
	public int getTestOptThreeId() {
		return TestOptThreeId;
	}

	public void setTestOptThreeId(int testOptThreeId) {
		TestOptThreeId = testOptThreeId;
	}

	
	public int getTestOptFourId() {
		return TestOptFourId;
	}

	public void setTestOptFourId(int testOptFourId) {
		TestOptFourId = testOptFourId;
	}

	
	public int getTestOptFiveId() {
		return TestOptFiveId;
	}

	public void setTestOptFiveId(int testOptFiveId) {
		TestOptFiveId = testOptFiveId;
	}
	public void setExamId(int examId) {
		ExamId = examId;
	}

	public int getExamId() {
		return ExamId;
	}

	
	public void setTestSchoolId(String testSchoolId) {
		this.testSchoolId = testSchoolId;
	}
	public void setTestStudentId(String testStudentId) {
		this.testStudentId = testStudentId;
	}
	public String getTestSchoolId() {
		return testSchoolId;
	}

	public String getTestStudentId() {
		return testStudentId;
	}
	

}
