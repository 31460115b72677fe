/*
 * Builds the day grid for a month calendar and styles each cell. The constructor moves the given
 * calendar to day 1 and calls refreshDays. refreshDays uses getMaxP to find the previous month's
 * length, then fills the static day_string list with yyyy-MM-dd strings for whole weeks, starting
 * with the previous month's trailing days. getCount and getView read that list: getView hides
 * cells outside the month, judged by position against firstDay, and marks dates found in the
 * absent list with a red circle. Because day_string is static, every instance shares it, and the
 * latest constructor or refreshDays call decides what all of them show.
 */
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
import com.minofen.objects.SchoolListEventDateCalenderobject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class SchoolListDateCalenderAdapter extends BaseAdapter{

    private Activity activity;
    private ArrayList<String> items;
    private GregorianCalendar selectedDate;
   /**
    * Static, so it is shared by every instance; the constructor replaces it and refreshDays clears
    * and refills it.
    */
   public static List<String> day_string;
   public ArrayList<SchoolListEventDateCalenderobject> date_collection_arr;
    private Calendar month;
    String curentDateString;
    SimpleDateFormat df;
    /**
     * getView matches whole yyyy-MM-dd cell strings against these entries by exact equality, so an
     * entry in any other format never marks a day.
     */
    List<String>absentList =new ArrayList<String>();
    public GregorianCalendar pmonth; // calendar instance for previous month
    /**
     * calendar instance for previous month for getting complete view
     */
    public GregorianCalendar pmonthmaxset;
    int firstDay;
    int maxWeeknumber;
    int maxP;
    int calMaxP;
    int mnthlength;
    String itemvalue;

    public SchoolListDateCalenderAdapter(Activity activity, GregorianCalendar monthCalendar,
                                         ArrayList<SchoolListEventDateCalenderobject> date_collection_arr,List<String>absentlist){
            this.date_collection_arr=date_collection_arr;
            this.absentList=absentlist;
        day_string = new ArrayList<String>();
        Locale.setDefault(Locale.US);
        month = monthCalendar;
        // Cloned before the set below moves month to day 1, so curentDateString keeps the day the
        // caller passed in.
        selectedDate = (GregorianCalendar)monthCalendar.clone();
        this.activity = activity;
        // month refers to the caller's calendar object, so this also moves the caller's calendar
        // to the 1st; refreshDays relies on day 1 to read the weekday the month starts on.
        month.set(GregorianCalendar.DAY_OF_MONTH, 1);
        this.items = new ArrayList<String>();
        df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        curentDateString = df.format(selectedDate.getTime());
        refreshDays();
    }

    /**
     * Pads one-character entries in place, so "5" becomes "05", and keeps the caller's list
     * itself; a later refreshDays clears that same list.
     */
    public void setItems(ArrayList<String> items) {
        for (int i = 0; i != items.size(); i++) {
            if (items.get(i).length() == 1) {
                items.set(i, "0" + items.get(i));
            }
        }
        this.items = items;
    }

    public int getCount() {
        return day_string.size();
    }

    public Object getItem(int position) {
        return day_string.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    // create a new view for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = vi.inflate(R.layout.row_calender_item, null);

        }

        // Cells hold yyyy-MM-dd, so index 2 is the day; the next step strips its leading zeros,
        // turning "08" into "8".
        String[] separatedTime = day_string.get(position).split("-");
        // taking last part of date. ie; 2 from 2012-12-02
        TextView txtDate = (TextView)row.findViewById(R.id.date);
        txtDate.setClickable(false);
        txtDate.setFocusable(false);


        txtDate.setTypeface(AppController.tazRegular);
        String gregorianDate = separatedTime[2].replaceFirst("^0*", "");
        // checking whether the day is in current month or not.
        if ((Integer.parseInt(gregorianDate) > 1) && (position < firstDay)) {
            // setting offdays to white color.
            txtDate.setTextColor(Color.WHITE);
            // A day above 1 before position firstDay belongs to the previous month. For example,
            // with firstDay 4 and a 30-day previous month, positions 0 to 2 hold 28, 29 and 30 and
            // are hidden here, while position 3 holds 1 and falls through. INVISIBLE rather than
            // GONE keeps each cell's slot, so the grid columns stay aligned.
            row.setBackgroundColor(Color.TRANSPARENT);
            row.setBackgroundResource(R.drawable.circle_blue_background);
            txtDate.setBackgroundColor(Color.TRANSPARENT);
            row.setVisibility(View.INVISIBLE);
            txtDate.setVisibility(View.INVISIBLE);
            txtDate.setBackgroundResource(R.drawable.circle_blue_background);
            txtDate.setClickable(false);
            txtDate.setFocusable(false);
        } else if ((Integer.parseInt(gregorianDate) < 7) && (position > 28)) {
            // A day below 7 past position 28 can only be a next-month day in the last row. For
            // example, a 30-day month starting Wednesday fills 35 cells and puts 1 and 2 at
            // positions 33 and 34, which are hidden here. The position limit stops current-month
            // days 1 to 6, which never sit beyond position 11, from matching.
            txtDate.setTextColor(Color.WHITE);
            row.setBackgroundColor(Color.TRANSPARENT);
            row.setBackgroundResource(R.drawable.circle_blue_background);
            txtDate.setBackgroundColor(Color.TRANSPARENT);
            txtDate.setBackgroundResource(R.drawable.circle_blue_background);
            row.setBackgroundColor(Color.TRANSPARENT);
            row.setVisibility(View.INVISIBLE);
            txtDate.setVisibility(View.INVISIBLE);
            row.setBackgroundResource(R.drawable.circle_blue_background);

            txtDate.setClickable(false);
            txtDate.setFocusable(false);
        } else {
            // setting current month's days in black color.
            txtDate.setTextColor(Color.BLACK);
            txtDate.setBackgroundColor(Color.TRANSPARENT);
            // Visibility is restored explicitly because a recycled row may have been hidden for an
            // earlier position.
            row.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
        }



        txtDate.setText(gregorianDate);

        String date = day_string.get(position);

        if (date.length() == 1) {
            date = "0" + date;
        }
        String monthStr = "" + (month.get(GregorianCalendar.MONTH) + 1);
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }

        // mark absent days
        if (absentList.contains(day_string.get(position))) {
            // Compares the full date string, so the same day number in a neighbouring month does
            // not match; white text replaces the black set above.
            row.setBackgroundResource(R.drawable.circle_red_background);
            txtDate.setTextColor(Color.WHITE);
        } else {
            // Clears a red circle left on a recycled row.
            row.setBackgroundColor(Color.TRANSPARENT);
        }

        return row;
    }
    /**
     * Rebuilds the grid for the month held in month, which must be on day 1. Example: a 30-day
     * month starting Wednesday (firstDay 4), with weeks starting Sunday, spans 5 weeks, so 35
     * cells; after a 30-day month, calMaxP is 30 - 3 = 27, so the first cell is the 28th of the
     * previous month.
     */
    public void refreshDays()
    {
        // clear items
        items.clear();
        day_string.clear();
        Locale.setDefault(Locale.US);
        // Starts as a copy of day 1 of this month; getMaxP then moves it back one month.
        pmonth = (GregorianCalendar) month.clone();
        // month start day. ie; sun, mon, etc
        firstDay = month.get(GregorianCalendar.DAY_OF_WEEK);
        // finding number of weeks in current month.
        maxWeeknumber = month.getActualMaximum(GregorianCalendar.WEEK_OF_MONTH);
        // allocating maximum row number for the gridview.
        mnthlength = maxWeeknumber * 7;
        maxP = getMaxP(); // previous month maximum day 31,30....
        // When the month starts on Sunday (firstDay 1), calMaxP equals maxP, so the start set
        // below is one past the previous month's end. The lenient calendar rolls that over to the
        // 1st of this month, so no previous-month cells appear.
        calMaxP = maxP - (firstDay - 1);// calendar offday starting 24,25 ...
        /**
         * Calendar instance for getting a complete gridview including the three
         * month's (previous,current,next) dates.
         */
        pmonthmaxset = (GregorianCalendar) pmonth.clone();
        /**
         * setting the start date as previous month's required date.
         */
        pmonthmaxset.set(GregorianCalendar.DAY_OF_MONTH, calMaxP + 1);
        /**
         * filling calendar gridview.
         */
        for (int n = 0; n < mnthlength; n++) {
             // Each cell takes the formatted date before the calendar advances; add carries across
             // month and year ends.
             itemvalue = df.format(pmonthmaxset.getTime());
            pmonthmaxset.add(GregorianCalendar.DATE, 1);
             day_string.add(itemvalue);


        }
    }



    /**
     * @return number of days in the previous month.
     */
    private int getMaxP() {
        int maxP;


        // January needs its own branch and becomes December of the previous year. Other months
        // step the month field back by one on pmonth, which sits on day 1, so no day overflow
        // occurs.
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH))
        {
            pmonth.set((month.get(GregorianCalendar.YEAR) - 1),
                    month.getActualMaximum(GregorianCalendar.MONTH), 1);
        }
        else
        {
            pmonth.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) - 1);
        }

        // Length of the month now held in pmonth, e.g. 28 or 29 when the current month is March.
        maxP = pmonth.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
        return maxP;
    }

}
