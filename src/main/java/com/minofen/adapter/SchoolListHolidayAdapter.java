/*
 * Fills a ListView with holiday rows: a name, the day or day range, a date, and a count with a
 * "day"/"days" label. getView inflates a row only when no recycled view is given, caching its five
 * TextViews in a ViewHolderItem kept as the view's tag. It then writes every field on each call,
 * so a reused row carries nothing over from its previous position. The start and end day decide
 * both the range shown and whether the count is forced to 1.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListOfHolidayObject;

import java.util.List;

public class SchoolListHolidayAdapter extends BaseAdapter{
    List<SchoolListOfHolidayObject> arrHoliday;
    private Activity activity;
    Intent intent;

    public SchoolListHolidayAdapter(Activity activity,List<SchoolListOfHolidayObject>arrHoliday) {
        this.activity =activity;
        this.arrHoliday=arrHoliday;
    }

    @Override
    public int getCount() {
        return arrHoliday.size();
    }

    @Override
    public Object getItem(int position) {
        return arrHoliday.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolderItem viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolderItem();
            convertView = activity.getLayoutInflater().inflate(R.layout.row_holiday_list, parent, false);
            viewHolder.txtholidayname = (TextView) convertView.findViewById(R.id.txt_holiday_name);
            viewHolder.txtholiday = (TextView) convertView.findViewById(R.id.txt_holiday_day);
            viewHolder.txtholidayDate = (TextView) convertView.findViewById(R.id.txt_holiday_date);
            viewHolder.txtholidayTotaldays = (TextView) convertView.findViewById(R.id.txt_holiday_totaldays);
            viewHolder.txtDay = (TextView) convertView.findViewById(R.id.txt_day);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        SchoolListOfHolidayObject holidayObject = arrHoliday.get(position);
        viewHolder.txtholidayname.setText(holidayObject.getHolidayName());
        viewHolder.txtholidayDate.setText(holidayObject.getHolidayDate());
        viewHolder.txtholidayTotaldays.setText(holidayObject.getHolidayTotaldays());
        viewHolder.txtholidayname.setTypeface(AppController.tazRegular);
        viewHolder.txtholiday.setTypeface(AppController.tazRegular);
        viewHolder.txtholidayDate.setTypeface(AppController.tazRegular);
        viewHolder.txtholidayTotaldays.setTypeface(AppController.tazRegular);
        viewHolder.txtDay.setTypeface(AppController.tazRegular);
        int holidayTotaldays= Integer.parseInt(holidayObject.getHolidayTotaldays());


        // Compares the text just set from the item, so a count of "1" or "0" reads "day" and any
        // other text, such as "3", reads "days".
        if (viewHolder.txtholidayTotaldays.getText().toString().equals("1"))
        {
            viewHolder.txtDay.setText("day");
        }
        else  if (viewHolder.txtholidayTotaldays.getText().toString().equals("0"))
        {
            viewHolder.txtDay.setText("day");
        }
        else {
            viewHolder.txtDay.setText("days");
        }

        // getHolidayEndDay must return non-null, since equals is called on it; an empty end day is
        // treated as a one-day holiday.
        if (!holidayObject.getHolidayEndDay().equals(""))
        {
            // Same start and end day shows a single day and overrides both the count and the label
            // to "1 day", whatever count the item carried.
            if (holidayObject.getHolidayStartDay().toString().equals(holidayObject.getHolidayEndDay().toString()))
            {
                viewHolder.txtholiday.setText(holidayObject.getHolidayStartDay());
                viewHolder.txtDay.setText("day");
                viewHolder.txtholidayTotaldays.setText("1");
            }
            else
            {
                // Different days show as "start To end", while the count and label keep the values
                // set above.
                viewHolder.txtholiday.setText(holidayObject.getHolidayStartDay()+" To "+holidayObject.getHolidayEndDay());
            }
        }
        else
        {

            // With no end day, the row shows one day regardless of the item's count.
            viewHolder.txtholiday.setText(holidayObject.getHolidayStartDay());
            viewHolder.txtDay.setText("day");
            viewHolder.txtholidayTotaldays.setText("1");
        }


        // A date of exactly this text hides the date field; the else branch makes it visible again
        // for recycled rows.
        if (holidayObject.getHolidayDate().equals("00-00-0000"))
        {
            viewHolder.txtholidayDate.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.txtholidayDate.setVisibility(View.VISIBLE);
        }

        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {


            }
        });


        return convertView;
    }

    static class ViewHolderItem {
        TextView txtholidayname;
        TextView txtholiday;
        TextView txtholidayDate;
        TextView txtholidayTotaldays;
        TextView txtDay;
    }
}
