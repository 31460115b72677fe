/*
 * Holds thirteen strings per instance, set through the thirteen-argument constructor or the
 * individual setters. It also has one static list that belongs to the whole class rather than to
 * any instance. The class does not implement Serializable, so passing an instance to Java
 * serialization throws NotSerializableException. Every value is a String, including the year,
 * month and day-number ones, so no numeric or date check happens here.
 */
package com.minofen.objects;

import java.util.ArrayList;

public class SchoolListEventCalenderObject {

    /**
     * The field is static and public, so one list is shared by every instance and by any code that
     * touches it. It starts null and this class never creates it, so using it before some caller
     * assigns a list throws a NullPointerException. ArrayList is not synchronized, so use from
     * more than one thread needs outside locking.
     */
    public static ArrayList<SchoolListEventCalenderObject> date_collection_arr;
    /**
     * The defaulted no-argument constructor leaves each of these null until its setter runs.
     */
    String evid, evDate, evTitale,evDesc,evStartdate,evEnddate,evLocation,date,evYear,evMounth,calenderevMounth,EventStartDateNum,EventStartDateMounth;

    public SchoolListEventCalenderObject() {
    }

    /**
     * The thirteen String parameters are copied straight to the fields of the same name. Because
     * they all share one type, passing two in the wrong order compiles and only shows up later as
     * wrong values.
     */
    public SchoolListEventCalenderObject(String evid, String evDate, String evTitale, String evDesc, String evStartdate, String evEnddate, String evLocation, String date, String evYear, String evMounth,String calenderevMounth,String EventStartDateNum,String EventStartDateMounth) {
        this.evid = evid;
        this.evDate = evDate;
        this.evTitale = evTitale;
        this.evDesc = evDesc;
        this.evStartdate = evStartdate;
        this.evEnddate = evEnddate;
        this.evLocation = evLocation;
        this.date =date;
        this.evYear =evYear;
        this.evMounth =evMounth;
        this.calenderevMounth =calenderevMounth;
        this.EventStartDateNum =EventStartDateNum;
        this.EventStartDateMounth = EventStartDateMounth;
    }

    public void setEvid(String evid) {
        this.evid = evid;
    }

    public String getEvid() {
        return evid;
    }

    public void setEvDate(String evDate) {
        this.evDate = evDate;
    }

    public String getEvDate() {
        return evDate;
    }

    public void setEvTitale(String evTitale) {
        this.evTitale = evTitale;
    }

    public String getEvTitale() {
        return evTitale;
    }

    public void setEvDesc(String evDesc) {
        this.evDesc = evDesc;
    }

    public String getEvDesc() {
        return evDesc;
    }

    public void setEvEnddate(String evEnddate) {
        this.evEnddate = evEnddate;
    }

    public String getEvEnddate() {
        return evEnddate;
    }
    public String getEvLocation() {
        return evLocation;
    }

    public void setEvLocation(String evLocation) {
        this.evLocation = evLocation;
    }

    public String getEvStartdate() {
        return evStartdate;
    }

    public void setEvStartdate(String evStartdate) {
        this.evStartdate = evStartdate;
    }

    public void setDate(String date) {
        this.date = date;
    }
    public String getDate() {
        return date;
    }


    public void setEvMounth(String evMounth) {
        this.evMounth = evMounth;
    }
    public String getEvMounth() {
        return evMounth;
    }


    public void setEvYear(String evYear) {
        this.evYear = evYear;
    }
    public String getEvYear() {
        return evYear;
    }

    public void setCalenderevMounth(String calenderevMounth) {
        this.calenderevMounth = calenderevMounth;
    }
    public String getCalenderevMounth() {
        return calenderevMounth;
    }

    public void setEventStartDateNum(String EventStartDateNum) {
        this.EventStartDateNum = EventStartDateNum;
    }
    public String getEventStartDateNum() { return EventStartDateNum; }

    public void setEventStartDateMounth(String EventStartDateMounth) {
        this.EventStartDateMounth = EventStartDateMounth;
    }
    public String getEventStartDateMounth() { return EventStartDateMounth; }



}
