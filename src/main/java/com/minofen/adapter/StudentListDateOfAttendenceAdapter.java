package com.minofen.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Month grid of a student's attendance, the twin of SchoolListDateCalenderAdapter. day_string
 * holds one yyyy-MM-dd string per cell, whole weeks from the Sunday before day 1. Days of other
 * months stay invisible; days found in absentList get a red circle and days in presentList the
 * present circle. Both lists are the caller's and must hold dates in the same yyyy-MM-dd form.
 */
public class StudentListDateOfAttendenceAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * The caller's calendar, not a copy: refreshDays reads whatever month the caller has moved it
     * to.
     */
    private GregorianCalendar month;
    private List<String> absentList;
    private List<String> presentList;
    public List<String> day_string = new ArrayList<String>();
    SimpleDateFormat df;
    /**
     * "yyyy-MM" of the month shown; a cell belongs to it when its date starts with this.
     */
    String monthPrefix;

    public StudentListDateOfAttendenceAdapter(Activity activity, GregorianCalendar monthCalendar,
                                              List<String> absentList, List<String> presentList) {
        this.activity = activity;
        this.month = monthCalendar;
        this.absentList = absentList;
        this.presentList = presentList;
        df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        refreshDays();
    }

    public int getCount() {
        return day_string.size();
    }

    public Object getItem(int position) {
        return day_string.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = vi.inflate(R.layout.row_calender_item, null);
        }
        TextView txtDate = (TextView) row.findViewById(R.id.date);
        txtDate.setClickable(false);
        txtDate.setFocusable(false);
        txtDate.setTypeface(AppController.tazRegular);

        String date = day_string.get(position);
        // "2017-03-05" shows as "5".
        txtDate.setText(date.substring(8).replaceFirst("^0", ""));

        // Every property is set on every bind, so a recycled cell keeps nothing from its last date.
        if (!date.startsWith(monthPrefix)) {
            // Days of the previous or next month keep their place in the grid but are not shown.
            row.setVisibility(View.INVISIBLE);
            row.setBackgroundColor(Color.TRANSPARENT);
        } else if (absentList.contains(date)) {
            row.setVisibility(View.VISIBLE);
            row.setBackgroundResource(R.drawable.circle_red_background);
            txtDate.setTextColor(Color.WHITE);
        } else if (presentList.contains(date)) {
            row.setVisibility(View.VISIBLE);
            row.setBackgroundResource(R.drawable.app_attendence_present);
            txtDate.setTextColor(Color.WHITE);
        } else {
            row.setVisibility(View.VISIBLE);
            row.setBackgroundColor(Color.TRANSPARENT);
            txtDate.setTextColor(Color.BLACK);
        }
        return row;
    }

    /**
     * Rebuilds day_string for the month the caller's calendar is on now: from the Sunday on or
     * before day 1 to the end of the month's last week (28, 35 or 42 cells).
     */
    public void refreshDays() {
        day_string.clear();
        GregorianCalendar first = (GregorianCalendar) month.clone();
        first.set(GregorianCalendar.DAY_OF_MONTH, 1);
        monthPrefix = df.format(first.getTime()).substring(0, 7);
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4) has three leading
        // cells. Counted here rather than with WEEK_OF_MONTH, which follows the locale's first
        // weekday.
        int leading = first.get(GregorianCalendar.DAY_OF_WEEK) - GregorianCalendar.SUNDAY;
        int cells = (leading + first.getActualMaximum(GregorianCalendar.DAY_OF_MONTH) + 6) / 7 * 7;
        first.add(GregorianCalendar.DATE, -leading);
        for (int n = 0; n < cells; n++) {
            day_string.add(df.format(first.getTime()));
            first.add(GregorianCalendar.DATE, 1);
        }
    }
}
