/*
 * Holds one fee record as twelve text fields, filled either all at once by the twelve-argument
 * constructor or one at a time through setters after the no-argument constructor. No method here
 * checks or converts a value. Dates, amount and ids stay as the exact strings given, and a field
 * that was never set reads back as null.
 */
package com.minofen.objects;

import java.io.Serializable;

public class TeacherFeesHistoryListObject implements Serializable {
    /**
     * All twelve fields are package-private Strings, so any class in com.minofen.objects can read
     * or write them directly and skip the accessors.
     */
    String feesStartdate,feesDuedate,feesTitle,fesDesc,feesAmount,feesClassid,feesSectionid,feesTeacherid,feesSchoolid,feesId,feesSatus,feesComment;

    /**
     * Every argument is a String, so swapping two of them compiles without error and stores each
     * value in the other's field. For example, passing feesSectionid where feesClassid belongs
     * does this, so callers must follow this exact order.
     */
    public TeacherFeesHistoryListObject( String feesStartdate, String feesDuedate, String feesTitle, String fesDesc, String feesAmount, String feesClassid, String feesSectionid, String feesTeacherid, String feesSchoolid, String feesId, String feesSatus, String feesComment) {
        this.feesStartdate = feesStartdate;
        this.feesDuedate = feesDuedate;
        this.feesTitle = feesTitle;
        this.fesDesc = fesDesc;
        this.feesAmount = feesAmount;
        this.feesClassid= feesClassid;
        this.feesSectionid = feesSectionid;
        this.feesTeacherid = feesTeacherid;
        this.feesSchoolid = feesSchoolid;
        this.feesId = feesId;
        this.feesSatus = feesSatus;
        this.feesComment = feesComment;
    }


    /**
     * Leaves every field null until the matching setter runs.
     */
    public TeacherFeesHistoryListObject() {

    }

    public String getFeesStartdate() {
        return feesStartdate;
    }

    public void setFeesStartdate(String feesStartdate) {
        this.feesStartdate = feesStartdate;
    }

    public String getFeesDuedate() {
        return feesDuedate;
    }

    public void setFeesDuedate(String feesDuedate) {
        this.feesDuedate = feesDuedate;
    }

    public String getFeesTitle() {
        return feesTitle;
    }

    public void setFeesTitle(String feesTitle) {
        this.feesTitle = feesTitle;
    }

    public String getFesDesc() {
        return fesDesc;
    }

    public void setFesDesc(String fesDesc) {
        this.fesDesc = fesDesc;
    }

    /**
     * Returns the amount as the text it was given, for example "1500" or "1,500.00"; no numeric
     * form is kept.
     */
    public String getFeesAmount() {
        return feesAmount;
    }

    public void setFeesAmount(String feesAmount) {
        this.feesAmount = feesAmount;
    }

    public void setFeesClassid(String feesClassid) {
        this.feesClassid = feesClassid;
    }

    public String getFeesClassid() {
        return feesClassid;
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

    public void setFeesTeacherid(String feesTeacherid) {
        this.feesTeacherid = feesTeacherid;
    }

    public String getFeesTeacherid() {
        return feesTeacherid;
    }
    public void setFeesId(String feesId) {
        this.feesId = feesId;
    }

    public String getFeesId() {
        return feesId;
    }

    public void setFeesSatus(String feesSatus) {
        this.feesSatus = feesSatus;
    }

    public String getFeesSatus() {
        return feesSatus;
    }

    public void setFeesComment(String feesComment) {
        this.feesComment = feesComment;
    }

    public String getFeesComment() {
        return feesComment;
    }
}
