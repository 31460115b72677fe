/*
 * Represents one fee entry for a student, combining the fee's own data (id, title, amount, dates,
 * status, reasons) with the student, class, section and school it belongs to. Every field is a
 * String, filled either through the fifteen-argument constructor or the setters and read back
 * unchanged. The object is serializable so it can be passed whole.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentFeeListObject implements Serializable {
    String feesid;
    /**
     * The amount is text, so summing or comparing amounts requires the caller to parse it; an
     * empty or non-numeric value is accepted here without error.
     */
    String feesAmount;
    String feesDueDate;
    String feesStartDate;
    String feesEndDate;
    String feesTitale;
    String feesStuName;
    String feesStuClassname;
    String feesSectionName;
    String feesSatus;
    String feesStuid;
    String feesReasons;
    String feesSchoolid;

    /**
     * Declared after feesSchoolid and assigned last in the constructor, from its fifteenth
     * argument.
     */
    String feesClassid;
    String feesSectionid;



    /**
     * A no-arg instance leaves every field null, so readers such as getFeesAmount return null
     * until the matching setter runs.
     */
    public StudentFeeListObject() {
    }

    /**
     * The parameter order differs from the field order: feesStuid comes second, the three dates
     * come as start, end, due, and feesSectionid precedes feesClassid at the end. Because all
     * fifteen are Strings, getting any of these positions wrong compiles and silently swaps
     * values; for example, passing the class id in the fourteenth slot stores it as the section
     * id.
     */
    public StudentFeeListObject(String feesid, String feesStuid, String feesTitale,String feesStartDate, String feesEndDate,String feesDueDate,  String feesStuName, String feesStuClassname, String feesSectionName, String feesAmount, String feesSatus, String feesReasons,String feesSchoolid,String feesSectionid,String feesClassid) {
        this.feesid = feesid;
        this.feesAmount = feesAmount;
        this.feesDueDate = feesDueDate;
        this.feesStartDate = feesStartDate;
        this.feesEndDate = feesEndDate;
        this.feesTitale = feesTitale;
        this.feesStuName = feesStuName;
        this.feesStuClassname = feesStuClassname;
        this.feesSectionName = feesSectionName;
        this.feesSatus = feesSatus;
        this.feesStuid = feesStuid;
        this.feesReasons = feesReasons;
        this.feesSchoolid=feesSchoolid;
        this.feesClassid=feesClassid;
        this.feesSectionid=feesSectionid;
    }

    public void setFeesid(String feesid) {
        this.feesid = feesid;
    }

    public String getFeesid() {
        return feesid;
    }

    public void setFeesAmount(String feesAmount) {
        this.feesAmount = feesAmount;
    }

    public String getFeesAmount() {
        return feesAmount;
    }

    public void setFeesDueDate(String feesDueDate) {
        this.feesDueDate = feesDueDate;
    }

    public String getFeesDueDate() {
        return feesDueDate;
    }



    public void setFeesEndDate(String feesEndDate) {
        this.feesEndDate = feesEndDate;
    }

    public String getFeesEndDate() {
        return feesEndDate;
    }

    /**
     * Status is stored as free text, with no fixed set of values enforced here.
     */
    public void setFeesSatus(String feesSatus) {
        this.feesSatus = feesSatus;
    }

    public String getFeesSatus() {
        return feesSatus;
    }

    public void setFeesSectionName(String feesSectionName) {
        this.feesSectionName = feesSectionName;
    }

    public String getFeesSectionName() {
        return feesSectionName;
    }

    public void setFeesStartDate(String feesStartDate) {
        this.feesStartDate = feesStartDate;
    }

    public String getFeesStartDate() {
        return feesStartDate;
    }

    public void setFeesStuClassname(String feesStuClassname) {
        this.feesStuClassname = feesStuClassname;
    }

    public String getFeesStuClassname() {
        return feesStuClassname;
    }

    public void setFeesStuid(String feesStuid) {
        this.feesStuid = feesStuid;
    }

    public String getFeesStuid() {
        return feesStuid;
    }

    public void setFeesStuName(String feesStuName) {
        this.feesStuName = feesStuName;
    }

    public String getFeesStuName() {
        return feesStuName;
    }

    public void setFeesTitale(String feesTitale) {
        this.feesTitale = feesTitale;
    }

    public String getFeesTitale() {
        return feesTitale;
    }

    public void setFeesReasons(String feesReasons) {
        this.feesReasons = feesReasons;
    }

    public String getFeesReasons() {
        return feesReasons;
    }

    public void setFeesSchoolid(String feesSchoolid) {
        this.feesSchoolid = feesSchoolid;
    }

    public String getFeesSchoolid() {
        return feesSchoolid;
    }

    public void setFeesSectionid(String feesSectionid) {
        this.feesSectionid = feesSectionid;
    }

    public String getFeesSectionid() {
        return feesSectionid;
    }

    public void setFeesClassid(String feesClassid) {
        this.feesClassid = feesClassid;
    }

    public String getFeesClassid() {
        return feesClassid;
    }
}
