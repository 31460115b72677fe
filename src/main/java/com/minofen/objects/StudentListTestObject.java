/*
 * Holds one test entry as a serializable record. The seventeen-argument constructor fills every
 * field in one call, while the no-argument constructor and the setters let a caller fill it one
 * field at a time, and each getter returns the stored value unchanged. No method validates or
 * derives anything, so ids are kept exactly as given and the date and month values stay unparsed
 * strings.
 */
package com.minofen.objects;

import java.io.Serializable;

/**
 * Serializable is implemented without a declared serialVersionUID, so Java derives the version
 * from the class structure; adding, removing or retyping a field makes instances serialized
 * earlier unreadable.
 */
public class StudentListTestObject implements Serializable{
	
	/**
	 * The fields are package-private, so other classes in com.minofen.objects can read and write
	 * them directly without going through the setters.
	 */
	int TestClassId,TestId;
	String Testsubject,TestClassname,TestCreateDate,TestDate,TestMounth,TestTeachername,Testname;
	int TestSectionId;
	String TestExamDate;
	int testSchoolId;
	String TestNote;
	/**
	 * isGiveExam is an int, not a boolean; nothing here gives meaning to its values, so callers
	 * decide how to read it.
	 */
	int TestTeacherId,TeSubjectId,TestStudentId,isGiveExam;
	
	/**
	 * Every int stays 0 and every String stays null until a setter is called.
	 */
	public StudentListTestObject() {
	}

	
	
	/**
	 * The parameter order differs from the field order: testId comes before classId, all ids come
	 * before the strings, and the name and subject arrive as Name and subjectName. Swapping two
	 * int or two String arguments still compiles and stores the wrong value, so match positions
	 * carefully.
	 */
	public StudentListTestObject(int testId, int classId, int schoolId,
			int sectionId, int StudentId, int SubjectID, int TeacherID,
			String testDate, String classname, String createDate,
			String mounth, String Name, String subjectName,
			String TeacherName, String examDate, String note,int isGiveExam) {
		super();
		TestClassId = classId;
		TestId = testId;
		Testsubject = subjectName;
		TestClassname = classname;
		TestCreateDate = createDate;
		TestDate = testDate;
		TestMounth = mounth;
		TestTeachername = TeacherName;
		Testname = Name;
		TestSectionId = sectionId;
		TestExamDate = examDate;
		testSchoolId = schoolId;
		TestNote = note;
		TestTeacherId = TeacherID;
		TeSubjectId = SubjectID;
		TestStudentId = StudentId;
		// The this prefix is required because the parameter isGiveExam shadows the field of the
		// same name.
		this.isGiveExam=isGiveExam;

	}
	
	
	
	public void setTestClassId(int testClassId) {

		this.TestClassId = testClassId;
	}
	public int getTestClassId() {

		return TestClassId;
	}
	
	public void setTestId(int testId) {

		this.TestId = testId;
	}
	public int getTestId() {

		return TestId;
	}
	public void setTestClassname(String testClassname){
		this.TestClassname = testClassname;
	}
	public String getTestClassname(){
		return TestClassname;
	}

	
	

	public void setTestCreateDate(String testCreateDate){
		this.TestCreateDate = testCreateDate;
	}
	public String getTestCreateDate(){
		return TestCreateDate;
	}
	public void setTestDate(String testDate){
		this.TestDate = testDate;
	}
	public String getTestDate(){
		return TestDate;
	}

	public void setTestMounth(String testMounth){
		this.TestMounth = testMounth;
	}
	public String getTestMounth(){
		return TestMounth;
	}

	public void setTestsubject(String testsubject){
		this.Testsubject = testsubject;
	}
	public String getTestsubject(){
		return Testsubject;
	}
	public void setTestname(String testname){
		this.Testname = testname;
	}
	public String getTestname(){
		return Testname;
	}

	public void setTestTeachername(String testTeachername){
		this.TestTeachername = testTeachername;
	}
	public String getTestTeachername(){
		return TestTeachername;
	}

	public void setTestSectionId(int testSectionId) {

		this.TestSectionId = testSectionId;
	}
	public int getTestSectionId() {

		return TestSectionId;
	}
	
	public void setTestExamDate(String testExamDate){
		this.TestExamDate = testExamDate;
	}
	public String getTestExamDate(){
		return TestExamDate;
	}

	public void setTestSchoolId(int testSchoolId) {

		this.testSchoolId = testSchoolId;
	}
	public int getTestSchoolId() {

		return testSchoolId;
	}
	
	
	public void setTestNote(String testNote){
		this.TestNote = testNote;
	}
	public String getTestNote(){
		return TestNote;
	}
	
	public void setTestTeacherId(int testTeacherId) {

		this.TestTeacherId = testTeacherId;
	}
	public int getTestTeacherId() {

		return TestTeacherId;
	}
	
	public void setTeSubjectId(int teSubjectId) {

		this.TeSubjectId = teSubjectId;
	}
	public int getTeSubjectId() {

		return TeSubjectId;
	}
	
	public void setTestStudentId(int testStudentId) {

		this.TestStudentId = testStudentId;
	}
	public int getTestStudentId() {

		return TestStudentId;
	}

	/**
	 * The value is stored as given, with no range check.
	 */
	public void setIsGiveExam(int isGiveExam) {

		this.isGiveExam= isGiveExam;
	}
	public int getIsGiveExam() {

		return isGiveExam;
	}
}
