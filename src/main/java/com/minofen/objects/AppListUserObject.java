/*
 * Holds one user record as plain, mutable text fields, grouped by prefix into teacher, student and
 * principle sets alongside unprefixed shared values such as email, password, userType, loginId,
 * loginIn and userSchoolid. A record is filled in one of two ways: all at once through the long
 * positional constructor, or field by field through setters after the no-argument constructor. It
 * is read back through getters that return each stored value unchanged. No method checks, converts
 * or links one field to another, so the code that builds the record decides which group of fields
 * is meaningful. The class is Serializable, so a whole record can travel through an object stream.
 */
package com.minofen.objects;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and copies serialized before the change will then fail
 * to deserialize. Neither equals nor hashCode is overridden and the class extends Object, so two
 * records with identical field values are still unequal, and List.contains or HashSet lookups
 * match only the same instance.
 */
public class AppListUserObject implements Serializable {
    /**
     * Fields carry no access modifier, so any class in com.minofen.objects can read or assign them
     * directly without the setters below. Every field starts as null until something sets it.
     */
    String email, password, teacherName, teacheDOB, teacherModule, teacherGender, teacherAddress, teacherEmail, teacherPwd;
    /**
     * Free text with no set of allowed values enforced here, and nothing ties its value to which
     * field group is filled.
     */
    String userType;
    String studentFatherName, studentMotherName, studentName, studentDOB, studentGender, studentAddress, studentEmail, studentPwd;
    /**
     * isActive is kept as text rather than a boolean, so callers must compare strings, and a
     * record from the no-argument constructor holds null here.
     */
    String teacherId, teacherPhone, teacherCreatedDate, isActive, studentId;
    String studentRollNumber, studentPhone, studentCreatedDate, studentClassId, studentSectionId;
    String loginId;
    /**
     * The only field that is not a String. Being a boxed Boolean, it starts as null rather than
     * false, so unboxing it directly, as in if (getLoginIn()), throws NullPointerException until
     * the constructor or setLoginIn has given it a value.
     */
    Boolean loginIn;
    String gcm_id;
    String studentProfilepic,teacherProfilepic;
    String teacherClassid,teacherSectionid;
    /**
     * Capitalised field, written by setStatus and by the constructor's lowercase status parameter
     * and read by getStatus. Code in this package that touches the field directly must spell it
     * with the capital S.
     */
    String Status;
    String teSectionname;
    /**
     * studnetSectionname keeps that exact spelling in its constructor parameter, setter and
     * getter, so callers must write getStudnetSectionname and setStudnetSectionname. It is a
     * separate field from teSectionname.
     */
    String studentClassname,studentClassnumeric,studnetSectionname,studentSectionnumeric,studentModule;
    /**
     * Userflag is capitalised like Status, but its accessors are setUserflag and getUserflag, with
     * a lowercase f after User.
     */
    String Userflag,teacherClassname;
    String userSchoolid;
    /**
     * Every principle value is text, including principleAllowedStudentTotal and
     * principleCreatedate. Nothing here parses or range-checks them, so any string passes through,
     * and a caller wanting a number or date must convert it itself.
     */
    String principleId,principleName,principleEmaild,principleAddress,principlePhoneno,principlePwd,
           principleSchoolAddress,principleActivekey,principleCreatedate,principleAllowedStudentTotal,principleSchoolLogo,
           principleSchoolName,principleSchooolPhoneno;


    /**
     * Leaves every field null, loginIn included. Records built this way get their values only
     * through the setters or direct package access.
     */
    public AppListUserObject() {
    }

    /**
     * Assigns every field from a positional argument list whose order does not follow the field
     * declarations. For example, teacherAddress, teacherEmail and teacherGender come fifth to
     * seventh, while teacherModule and studentModule are the last two parameters. Since loginIn is
     * the only non-String parameter, the compiler flags nothing if two text arguments are swapped:
     * passing a gender fifth stores it as teacherAddress. Adding a field means adding a parameter
     * here and updating each call in the same order.
     */
    public AppListUserObject(String email, String password, String teacherName, String teacheDOB, String teacherAddress, String teacherEmail, String teacherGender, String teacherPwd, String studentAddress, String studentDOB, String studentEmail, String studentFatherName, String studentMotherName, String studentGender, String studentPwd, String userType, String studentName, String studentClassId, String isActive, String studentCreatedDate, String studentId, String studentPhone, String studentSectionId, String studentRollNumber, String teacherCreatedDate, String teacherId, String teacherPhone, String loginId, Boolean loginIn, String gcm_id, String teacherProfilepic, String studentProfilepic, String teacherClassid, String teacherSectionid, String status, String teSectionname, String studentClassname, String studentClassnumeric, String studnetSectionname, String studentSectionnumeric,String userFlag,String teacherClassname,String userSchoolid,String principleId,
                            String principleName,
                            String principleAddress,
                            String principlePhoneno,
                            String principleEmaild,
                            String principlePwd,
                            String principleSchoolName,
                            String principleSchoolLogo,
                            String principleSchooolPhoneno,
                            String principleSchoolAddress,
                            String principleCreatedate,
                            String principleAllowedStudentTotal,
                            String principleActivekey,String studentModule,String teacherModule) {
        // Arguments are stored as given, with no null or format check, so a null argument leaves
        // its field null.
        this.email = email;
        this.password = password;
        this.teacherName = teacherName;
        this.teacheDOB = teacheDOB;
        // teacherModule is assigned early here although its argument is the very last one, so this
        // block's order is no guide to the parameter order.
        this.teacherModule= teacherModule;
        this.teacherGender = teacherGender;
        this.teacherAddress = teacherAddress;
        this.teacherEmail = teacherEmail;
        this.teacherPwd = teacherPwd;
        this.userType = userType;
        this.studentFatherName = studentFatherName;
        this.studentMotherName = studentMotherName;
        this.studentName = studentName;
        this.studentDOB = studentDOB;
        this.studentGender = studentGender;
        this.studentAddress = studentAddress;
        this.studentEmail = studentEmail;
        this.studentPwd = studentPwd;
        this.teacherId = teacherId;
        this.teacherPhone = teacherPhone;
        this.teacherCreatedDate = teacherCreatedDate;
        this.isActive = isActive;
        this.studentId = studentId;
        this.studentRollNumber = studentRollNumber;
        this.studentPhone = studentPhone;

        this.studentCreatedDate = studentCreatedDate;
        this.studentClassId = studentClassId;
        this.studentSectionId = studentSectionId;
        this.loginId = loginId;
        // The boxed parameter may be null; a primitive true or false passed by a caller is
        // autoboxed.
        this.loginIn = loginIn;
        this.gcm_id = gcm_id;
        this.studentProfilepic = studentProfilepic;
        this.teacherProfilepic = teacherProfilepic;
        this.teacherClassid = teacherClassid;
        this.teacherSectionid = teacherSectionid;
        // The lowercase status parameter fills the capitalised Status field.
        this.Status = status;
        this.teSectionname = teSectionname;
        this.studentClassname = studentClassname;
        this.studentClassnumeric = studentClassnumeric;
        this.studnetSectionname = studnetSectionname;
        this.studentSectionnumeric = studentSectionnumeric;
        this.studentModule=studentModule;
        // The userFlag parameter fills the capitalised Userflag field.
        this.Userflag=userFlag;
        this.teacherClassname=teacherClassname;
        this.userSchoolid=userSchoolid;
        // The principle arguments arrive as Name, Address, Phoneno, Emaild, Pwd, SchoolName,
        // SchoolLogo, SchooolPhoneno, SchoolAddress, Createdate, AllowedStudentTotal, Activekey.
        // That differs from the assignment order below, so match a call by reading the parameter
        // list.
        this.principleId=principleId;
        this.principleName=principleName;
        this.principleEmaild=principleEmaild;
        this.principleAddress=principleAddress;
        this.principlePhoneno=principlePhoneno;
        this.principlePwd=principlePwd;
        this.principleSchoolAddress=principleSchoolAddress;
        this.principleActivekey=principleActivekey;
        this.principleCreatedate=principleCreatedate;
        this.principleAllowedStudentTotal=principleAllowedStudentTotal;
        this.principleSchoolLogo=principleSchoolLogo;
        this.principleSchoolName=principleSchoolName;
        this.principleSchooolPhoneno=principleSchooolPhoneno;

    }


    /**
     * Getters return the stored reference itself. Because String is immutable, a caller cannot
     * alter the record through a returned value, only through a setter or direct package access.
     */
    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getStudentClassId() {
        return studentClassId;
    }

    public String getStudentCreatedDate() {
        return studentCreatedDate;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentPhone() {
        return studentPhone;
    }

    public String getStudentRollNumber() {
        return studentRollNumber;
    }

    public String getStudentSectionId() {
        return studentSectionId;
    }

    public String getTeacherCreatedDate() {
        return teacherCreatedDate;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherPhone() {
        return teacherPhone;
    }

    public String getStudentAddress() {
        return studentAddress;
    }

    public String getStudentDOB() {
        return studentDOB;
    }

    public String getStudentEmail() {
        return studentEmail;
    }

    public String getStudentFatherName() {
        return studentFatherName;
    }

    public String getTeacheDOB() {
        return teacheDOB;
    }

    public String getStudentGender() {
        return studentGender;
    }

    public String getTeacherAddress() {
        return teacherAddress;
    }

    public String getStudentMotherName() {
        return studentMotherName;
    }

    public String getTeacherEmail() {
        return teacherEmail;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentPwd() {
        return studentPwd;
    }

    public String getTeacherGender() {
        return teacherGender;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPwd() {
        return teacherPwd;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Setters overwrite without validation. Passing null is accepted and makes the matching getter
     * return null.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setStudentDOB(String studentDOB) {
        this.studentDOB = studentDOB;
    }

    public void setStudentEmail(String studentEmail) {
        this.studentEmail = studentEmail;
    }

    public void setStudentFatherName(String studentFatherName) {
        this.studentFatherName = studentFatherName;
    }

    public void setStudentGender(String studentGender) {
        this.studentGender = studentGender;
    }

    public void setStudentMotherName(String studentMotherName) {
        this.studentMotherName = studentMotherName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentPwd(String studentPwd) {
        this.studentPwd = studentPwd;
    }

    public void setTeacheDOB(String teacheDOB) {
        this.teacheDOB = teacheDOB;
    }

    public void setTeacherAddress(String teacherAddress) {
        this.teacherAddress = teacherAddress;
    }

    public void setTeacherEmail(String teacherEmail) {
        this.teacherEmail = teacherEmail;
    }

    public void setTeacherGender(String teacherGender) {
        this.teacherGender = teacherGender;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherPwd(String teacherPwd) {
        this.teacherPwd = teacherPwd;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setStudentAddress(String studentAddress) {
        this.studentAddress = studentAddress;
    }

    public void setStudentClassId(String studentClassId) {
        this.studentClassId = studentClassId;
    }

    public void setStudentCreatedDate(String studentCreatedDate) {
        this.studentCreatedDate = studentCreatedDate;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentPhone(String studentPhone) {
        this.studentPhone = studentPhone;
    }

    public void setStudentRollNumber(String studentRollNumber) {
        this.studentRollNumber = studentRollNumber;
    }

    public void setStudentSectionId(String studentSectionId) {
        this.studentSectionId = studentSectionId;
    }

    public void setTeacherCreatedDate(String teacherCreatedDate) {
        this.teacherCreatedDate = teacherCreatedDate;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherPhone(String teacherPhone) {
        this.teacherPhone = teacherPhone;
    }

    public String getLoginId() {
        return loginId;
    }

    /**
     * May return null, not just true or false, when loginIn was never set or was set to null.
     */
    public Boolean getLoginIn() {
        return loginIn;
    }

    /**
     * Accepts null as well as true or false. This is the only way besides the constructor to make
     * loginIn safe to unbox.
     */
    public void setLoginIn(Boolean loginIn) {
        this.loginIn = loginIn;
    }

    public String getGcm_id() {
        return gcm_id;
    }

    public void setGcm_id(String gcm_id) {
        this.gcm_id = gcm_id;
    }

    public void setStudentProfilepic(String studentProfilepic) {
        this.studentProfilepic = studentProfilepic;
    }

    public String getStudentProfilepic()
    {
        return studentProfilepic;
    }

    public void setTeacherProfilepic(String teacherProfilepic) {
        this.teacherProfilepic = teacherProfilepic;
    }

    public String getTeacherProfilepic()
    {
        return teacherProfilepic;
    }

    /**
     * teacherClassid and teacherClassname are independent fields: setting one does not touch the
     * other, so whoever fills the record keeps the pair consistent. The same holds for the student
     * class id and class name pair.
     */
    public void setTeacherClassid(String teacherClassid)
    {
        this.teacherClassid=teacherClassid;
    }

    public void setTeacherClassname(String teacherClassname)
    {
        this.teacherClassname=teacherClassname;
    }

    public String getTeacherClassname()
    {
       return teacherClassname;
    }

    public String getTeacherClassid()
    {
        return teacherClassid;
    }

    public void setTeacherSectionid(String teacherSectionid) {
        this.teacherSectionid = teacherSectionid;
    }

    public String getTeacherSectionid()
    {
        return teacherSectionid;
    }

    /**
     * Stores into the capitalised Status field; this setter and getStatus are the only accessors.
     */
    public void setStatus(String status)
    {
        this.Status=status;
    }

    public String getStatus(){
        return Status;
    }

    /**
     * The teacher section name lives in teSectionname, separate from studnetSectionname for
     * students, and the two are never synchronised.
     */
    public void setTeSectionname(String teSectionname) {
        this.teSectionname = teSectionname;
    }

    public String getTeSectionname()
    {
        return teSectionname;
    }

    public void setStudentClassname(String studentClassname) {
        this.studentClassname = studentClassname;
    }

    public String getStudentClassname(){return studentClassname;}

    public void setStudentClassnumeric(String studentClassnumeric) {
        this.studentClassnumeric = studentClassnumeric;
    }

    public String getStudentClassnumeric(){return studentClassnumeric;}

    /**
     * The setter keeps the studnet spelling of its field, so a property name built from the getter
     * or setter will use that spelling too.
     */
    public void setStudnetSectionname(String studnetSectionname) {
        this.studnetSectionname = studnetSectionname;
    }

    public String getStudnetSectionname(){return studnetSectionname;}

    public void setStudentSectionnumeric(String studentSectionnumeric) {
        this.studentSectionnumeric = studentSectionnumeric;
    }

    public String getStudentSectionnumeric(){
        return studentSectionnumeric;
    }

    /**
     * The userFlag parameter is stored in the capitalised Userflag field.
     */
    public void setUserflag(String userFlag){
        this.Userflag=userFlag;
    }

    public String getUserflag(){
        return Userflag;
    }

    /**
     * One school id is shared by the whole record rather than kept per teacher, student or
     * principle group.
     */
    public void setUserSchoolid(String userSchoolid) {
        this.userSchoolid = userSchoolid;
    }

    public String getUserSchoolid()
    {
        return userSchoolid;
    }

    public void setPrincipleId(String principleId) {
        this.principleId = principleId;
    }

    public String getPrincipleId()
    {
        return principleId;
    }

    public void setPrincipleName(String principleName)
    {
        this.principleName=principleName;
    }

    public String getPrincipleName()
    {
        return principleName;
    }

    public void setPrincipleEmaild(String principleEmaild) {
        this.principleEmaild = principleEmaild;
    }

    public String getPrincipleEmaild(){
        return principleEmaild;
    }

    public void setPrincipleAddress(String principleAddress) {
        this.principleAddress = principleAddress;
    }

    public String getPrincipleAddress(){
        return principleAddress;
    }

    public void setPrinciplePhoneno(String principlePhoneno) {
        this.principlePhoneno = principlePhoneno;
    }

    public String getPrinciplePhoneno(){
        return principlePhoneno;
    }

    public void setPrinciplePwd(String principlePwd) {
        this.principlePwd = principlePwd;
    }

    public String getPrinciplePwd(){
        return principlePwd;
    }

    public void setPrincipleCreatedate(String principleCreatedate) {
        this.principleCreatedate = principleCreatedate;
    }

    public String getPrincipleCreatedate(){
        return principleCreatedate;
    }

    public void setPrincipleSchoolLogo(String principleSchoolLogo) {
        this.principleSchoolLogo = principleSchoolLogo;
    }

    public String getPrincipleSchoolLogo(){
        return principleSchoolLogo;
    }

    public void setPrincipleSchoolAddress(String principleSchoolAddress)
    {
        this.principleSchoolAddress=principleSchoolAddress;
    }

    public String getPrincipleSchoolAddress()
    {
        return principleSchoolAddress;
    }

    public void setPrincipleSchoolName(String principleSchoolName) {
        this.principleSchoolName = principleSchoolName;
    }

    public String getPrincipleSchoolName(){
        return principleSchoolName;
    }

    public void setPrincipleSchooolPhoneno(String principleSchooolPhoneno) {
        this.principleSchooolPhoneno = principleSchooolPhoneno;
    }

    public String getPrincipleSchooolPhoneno() {
        return principleSchooolPhoneno;
    }

    public void setPrincipleActivekey(String principleActivekey) {
        this.principleActivekey = principleActivekey;
    }

    public String getPrincipleActivekey() {
        return principleActivekey;
    }

    /**
     * Takes the allowed-student total as a string; values like "" or "abc" are stored unchanged.
     */
    public void setPrincipleAllowedStudentTotal(String principleAllowedStudentTotal) {
        this.principleAllowedStudentTotal = principleAllowedStudentTotal;
    }

    public String getPrincipleAllowedStudentTotal() {
        return principleAllowedStudentTotal;
    }

    /**
     * studentModule and teacherModule, set here, correspond to the last two constructor
     * parameters, in that order.
     */
    public void setStudentModule(String studentModule)
    {
        this.studentModule=studentModule;
    }

    public void setTeacherModule(String teacherModule)
    {
        this.teacherModule=teacherModule;
    }

    public String getStudentModule()
    {
        return studentModule;
    }

    public String getTeacherModule(){
        return teacherModule;
    }
}
