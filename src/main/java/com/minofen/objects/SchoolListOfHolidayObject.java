/*
 * Holds a serializable record of one int id and five strings, set through the six-argument
 * constructor or the setters. The total day count is kept as a String like the dates. It is
 * neither computed from the start and end values nor checked against them here, so callers supply
 * all three and must keep them consistent.
 */
package com.minofen.objects;

import java.io.Serializable;

public class SchoolListOfHolidayObject implements Serializable {
    /**
     * The id is an int, so a record that was never set reads as 0 rather than null.
     */
    int holidayid;
    String holidayName,holidayDate,holidayStartDay,holidayEndDay,holidayTotaldays;

    public SchoolListOfHolidayObject(){

    }

    /**
     * Five of the six parameters are Strings in a fixed order: name, date, start, end, total. A
     * call that swaps two of them compiles and stores them in the wrong fields.
     */
    public SchoolListOfHolidayObject(int holidayid, String holidayName, String holidayDate, String holidayStartDay, String holidayEndDay,String holidayTotaldays) {
        this.holidayid = holidayid;
        this.holidayName = holidayName;
        this.holidayDate = holidayDate;
        this.holidayStartDay = holidayStartDay;
        this.holidayEndDay = holidayEndDay;
        this.holidayTotaldays = holidayTotaldays;
    }

    public void setHolidayid(int holidayid) {
        this.holidayid = holidayid;
    }
    public int getHolidayid() {
        return holidayid;
    }
    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }
    public String getHolidayName() {
        return holidayName;
    }
    public void setHolidayDate(String holidayDate) {
        this.holidayDate = holidayDate;
    }
    public String getHolidayDate() {
        return holidayDate;
    }
    public void setHolidayEndDay(String holidayEndDay) {
        this.holidayEndDay = holidayEndDay;
    }
    public String getHolidayEndDay() { return holidayEndDay; }

    public void setHolidayStartDay(String holidayStartDay) {
        this.holidayStartDay = holidayStartDay;
    }
    public String getHolidayStartDay() {return holidayStartDay; }

    public void setHolidayTotaldays(String holidayTotaldays) {
        this.holidayTotaldays = holidayTotaldays;
    }
    public String getHolidayTotaldays() {return holidayTotaldays;}
}
