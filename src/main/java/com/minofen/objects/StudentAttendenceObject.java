/*
 * Carries one set of attendance totals for a month and year as a serializable value holder. The
 * constructor or setters fill it, and the getters hand the same references back with no conversion
 * or validation.
 */
package com.minofen.objects;

import java.io.Serializable;

public class StudentAttendenceObject implements Serializable {
    String totalWorkingday;
    String totalPresentday;
    String totalAbsentday;
    String totalAvreagePersentag;
    /**
     * The year and mounth fields are CharSequence, so Java serialization of this object succeeds
     * only if the instances stored here are themselves serializable, such as String; any other
     * implementation makes writeObject throw NotSerializableException.
     */
    CharSequence year;
    CharSequence mounth;


    public StudentAttendenceObject() {
    }

    /**
     * The totals are passed as text and stored as given, so any arithmetic on them needs the
     * caller to parse them first.
     */
    public StudentAttendenceObject(String totalWorkingday, String totalPresentday, String totalAbsentday, String totalAvreagePersentag, CharSequence year, CharSequence mounth) {
        this.totalWorkingday = totalWorkingday;
        this.totalPresentday = totalPresentday;
        this.totalAbsentday = totalAbsentday;
        this.totalAvreagePersentag = totalAvreagePersentag;
        this.year = year;
        this.mounth = mounth;
    }


    public void setTotalAbsentday(String totalAbsentday) {
        this.totalAbsentday = totalAbsentday;
    }

    public void setTotalAvreagePersentag(String totalAvreagePersentag) {
        this.totalAvreagePersentag = totalAvreagePersentag;
    }

    public void setTotalPresentday(String totalPresentday) {
        this.totalPresentday = totalPresentday;
    }

    public void setTotalWorkingday(String totalWorkingday) {
        this.totalWorkingday = totalWorkingday;
    }

    public String getTotalAbsentday() {
        return totalAbsentday;
    }

    public String getTotalAvreagePersentag() {
        return totalAvreagePersentag;
    }

    public String getTotalPresentday() {
        return totalPresentday;
    }

    public String getTotalWorkingday() {
        return totalWorkingday;
    }

    public void setMounth(CharSequence mounth) {
        this.mounth = mounth;
    }

    public CharSequence getMounth() {
        return mounth;
    }

    public void setYear(CharSequence year) {
        this.year = year;
    }

    public CharSequence getYear() {
        return year;
    }

}
