/*
 * Holds one question from a test history as a serializable record. It keeps the question text,
 * five option texts each paired with an int id, two answer values kept apart as TestAnswer and
 * UserAnswer, question counts, and an exam id. The eighteen-argument constructor fills every
 * field, while the no-argument constructor and paired setters let callers fill fields one at a
 * time. Getters return values as stored. Nothing compares the two answer values or checks the
 * counts, so any scoring is done by the caller.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentTestHistoryDetailsObject implements Serializable{
	
	/**
	 * TotalQuestion and TotalQues are separate fields with nothing linking them; the constructor
	 * and their setters each set them on their own.
	 */
	int testId,TotalQuestion,AttendQuestion,TestAnswer,UserAnswer,TotalQues,TestOptOneId,TestOptTwoId,TestOptThreeId,TestOptFourId,TestOptFiveId;
	int ExamId;
	/**
	 * The option texts pair by position with TestOptOneId through TestOptFiveId. A question always
	 * has all five slots, and slots left unset by the empty constructor stay null and 0.
	 */
	String TestQuesion,TestOptOne,TestOptTwo,TestOptThree,TestOptFour,TestOptFive;
	
	

		/**
		 * The ints come first, in field order, followed by the question and the five option texts.
		 * With twelve int parameters in a row, an argument placed one position off still compiles
		 * and shifts every value after it.
		 */
		public StudentTestHistoryDetailsObject(int testId, int totalQuestion,
			int attendQuestion, int testAnswer, int userAnswer, int totalQues,
			int testOptOneId, int testOptTwoId, int testOptThreeId,
			int testOptFourId, int testOptFiveId, int examId,
			String testQuesion, String testOptOne, String testOptTwo,
			String testOptThree, String testOptFour, String testOptFive) {
		super();
		this.testId = testId;
		TotalQuestion = totalQuestion;
		AttendQuestion = attendQuestion;
		TestAnswer = testAnswer;
		UserAnswer = userAnswer;
		TotalQues = totalQues;
		TestOptOneId = testOptOneId;
		TestOptTwoId = testOptTwoId;
		TestOptThreeId = testOptThreeId;
		TestOptFourId = testOptFourId;
		TestOptFiveId = testOptFiveId;
		ExamId = examId;
		TestQuesion = testQuesion;
		TestOptOne = testOptOne;
		TestOptTwo = testOptTwo;
		TestOptThree = testOptThree;
		TestOptFour = testOptFour;
		TestOptFive = testOptFive;
	}



		/**
		 * Every int stays at 0 and every String at null until set.
		 */
		public StudentTestHistoryDetailsObject() {
		}

		
		

		public int getTestId() {
			return testId;
		}



		public void setTestId(int testId) {
			this.testId = testId;
		}



		public int getTotalQuestion() {
			return TotalQuestion;
		}



		public void setTotalQuestion(int totalQuestion) {
			TotalQuestion = totalQuestion;
		}



		public int getAttendQuestion() {
			return AttendQuestion;
		}



		public void setAttendQuestion(int attendQuestion) {
			AttendQuestion = attendQuestion;
		}



		public int getTestAnswer() {
			return TestAnswer;
		}



		public void setTestAnswer(int testAnswer) {
			TestAnswer = testAnswer;
		}



		public int getUserAnswer() {
			return UserAnswer;
		}



		public void setUserAnswer(int userAnswer) {
			UserAnswer = userAnswer;
		}



		/**
		 * This reads its own field, which is independent of getTotalQuestion.
		 */
		public int getTotalQues() {
			return TotalQues;
		}



		public void setTotalQues(int totalQues) {
			TotalQues = totalQues;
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



		public int getExamId() {
			return ExamId;
		}



		public void setExamId(int examId) {
			ExamId = examId;
		}



		public String getTestQuesion() {
			return TestQuesion;
		}



		public void setTestQuesion(String testQuesion) {
			TestQuesion = testQuesion;
		}



		public String getTestOptOne() {
			return TestOptOne;
		}



		public void setTestOptOne(String testOptOne) {
			TestOptOne = testOptOne;
		}



		public String getTestOptTwo() {
			return TestOptTwo;
		}



		public void setTestOptTwo(String testOptTwo) {
			TestOptTwo = testOptTwo;
		}



		public String getTestOptThree() {
			return TestOptThree;
		}



		public void setTestOptThree(String testOptThree) {
			TestOptThree = testOptThree;
		}



		public String getTestOptFour() {
			return TestOptFour;
		}



		public void setTestOptFour(String testOptFour) {
			TestOptFour = testOptFour;
		}



		public String getTestOptFive() {
			return TestOptFive;
		}



		public void setTestOptFive(String testOptFive) {
			TestOptFive = testOptFive;
		}
		
}
