/*
 * Binds calendar events to cards in a RecyclerView: title, description, location, start date,
 * start day number and month, and end date. onBindViewHolder writes each field into the views
 * cached by MyViewHolder, then sets visibility from the text just set. It hides an end date that
 * equals the start date or one fixed value, and hides an empty description or location. The
 * adapter keeps the list passed to its constructor, so refreshAtten empties the caller's list as
 * well.
 */
package com.minofen.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListEventCalenderObject;

import java.util.List;

public class SchoolListOfEventCalenderAdpater extends RecyclerView.Adapter<SchoolListOfEventCalenderAdpater.MyViewHolder> {
    private List<SchoolListEventCalenderObject> attencaluetData;

    Context mContext;

    public SchoolListOfEventCalenderAdpater(Context applicationContext, List<SchoolListEventCalenderObject> attendata) {
        this.attencaluetData = attendata;
        this.mContext = applicationContext;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_clender_event_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        SchoolListEventCalenderObject eventsCalendar = attencaluetData.get(position);

        holder.txtTitele.setText(eventsCalendar.getEvTitale());
        holder.txtDesc.setText(eventsCalendar.getEvDesc());


        holder.txtStartDateNum.setText(eventsCalendar.getEventStartDateNum());
        holder.txtSatrtMounth.setText(eventsCalendar.getEventStartDateMounth());
        holder.txtAddress.setText(eventsCalendar.getEvLocation());
        holder.txtSatrtDate.setText(eventsCalendar.getEvStartdate());
        holder.txtEndDate.setText(eventsCalendar.getEvEnddate());

        holder.txtDesc.setTypeface(AppController.tazRegular);
        holder.txtTitele.setTypeface(AppController.tazRegular);
        holder.txtAddress.setTypeface(AppController.tazRegular);
        holder.txtSatrtDate.setTypeface(AppController.tazRegular);
        holder.txtEndDate.setTypeface(AppController.tazRegular);
        holder.txtSatrtMounth.setTypeface(AppController.tazRegular);
        holder.txtStartDateNum.setTypeface(AppController.tazRegular);

        // The start date is set visible and the card colour reset on every bind, so nothing from a
        // recycled card carries over.
        holder.txtSatrtDate.setVisibility(View.VISIBLE);

        holder.EventcardView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.appbg));

        // The checks read the TextViews after setText, and TextView shows null as empty text, so a
        // null description or location is hidden like an empty one. An end date of exactly this
        // text is hidden, as is one equal to the start date, e.g. a one-day event with both set to
        // the same string.
        if (holder.txtEndDate.getText().toString().equals("30-11-0002")) {


            holder.txtEndDate.setVisibility(View.GONE);

        } else if (holder.txtSatrtDate.getText().toString().equals(holder.txtEndDate.getText().toString())) {

            holder.txtEndDate.setVisibility(View.GONE);

        } else {
            // Each visibility is set in both directions because a recycled holder may still carry
            // GONE from an earlier event.
            holder.txtEndDate.setVisibility(View.VISIBLE);
        }


        if (holder.txtDesc.getText().toString().equals("")) {
            holder.txtDesc.setVisibility(View.GONE);
        } else {
            holder.txtDesc.setVisibility(View.VISIBLE);
        }


        if (holder.txtAddress.getText().toString().equals("")) {
            holder.txtAddress.setVisibility(View.GONE);
        } else {
            holder.txtAddress.setVisibility(View.VISIBLE);

        }


    }

    public void refreshAtten() {
        // Clears the very list object given to the constructor, which the caller also holds.
        attencaluetData.clear();
    }


    @Override
    public int getItemCount() {
        return attencaluetData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitele, txtDesc, txtAddress, txtSatrtDate, txtEndDate, txtStartDateNum, txtSatrtMounth;
        CardView EventcardView;


        public MyViewHolder(View view) {
            super(view);

            txtTitele = (TextView) view.findViewById(R.id.txt_ev_title);
            txtDesc = (TextView) view.findViewById(R.id.txt_ev_desc);
            txtAddress = (TextView) view.findViewById(R.id.txt_ev_address);
            txtSatrtDate = (TextView) view.findViewById(R.id.txt_ev_satrtdate);
            txtEndDate = (TextView) view.findViewById(R.id.txt_ev_enddate);
            txtStartDateNum = (TextView) view.findViewById(R.id.txt_event_start_date_num);
            txtSatrtMounth = (TextView) view.findViewById(R.id.txt_event_start_mounth);
            EventcardView = (CardView) view.findViewById(R.id.card_eventview);

        }
    }
}
