package com.minofen.objects;

/**
 * One marked day of the event calendar: its yyyy-MM-dd date and the title of the event on it.
 * SchoolListDateCalenderAdapter keeps a list of these but reads nothing from them.
 */
public class SchoolListEventDateCalenderobject {

    private final String date;
    private final String title;

    public SchoolListEventDateCalenderobject(String date, String title) {
        this.date = date;
        this.title = title;
    }
}
