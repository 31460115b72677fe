/*
 * Shows attendance totals as rows of row_attendence_item: working days, present days, absent days
 * and an average. It keeps no view holder, so each getView looks up all eight text views again,
 * sets text on four and sets fonts on all of them. The constructor empties the given list, so rows
 * appear only after the caller adds items to that same list and refreshes the ListView.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentAttendenceDateObject;

import java.util.List;

public class StudentListHistoryAttendenceAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	Intent i;
	List<StudentAttendenceDateObject> attencaluetData;

	public StudentListHistoryAttendenceAdapter(Activity activity, List<StudentAttendenceDateObject> attencaluetData) {
		this.activity = activity;
		this.attencaluetData = attencaluetData;
		// The list is the caller's own object, so this clears it for the caller too; any items
		// passed in are gone before the first bind.
		refreshAtten();
	}

	@Override
	public int getCount() {
		return attencaluetData.size();
	}

	@Override
	public Object getItem(int location) {
		return attencaluetData.get(location);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflater is fetched from the activity's system service on the first bind and reused
		// after that.
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null)
			convertView = inflater.inflate(R.layout.row_attendence_item, null);
		TextView txtTotalWorkday=(TextView)convertView.findViewById(R.id.txt_aten_totalworkday);
		TextView txtTotalPresentday=(TextView)convertView.findViewById(R.id.txt_aten_totalpresentday);
		TextView txtTotalAbsentday=(TextView)convertView.findViewById(R.id.txt_aten_totalabsentday);
		TextView txtAvergday=(TextView)convertView.findViewById(R.id.txt_aten_avergday);
		// txtTotalWork, txtTotalPresent, txtTotalAbsent and txtAverg get only the font; their text
		// comes from the layout.
		TextView txtTotalWork=(TextView)convertView.findViewById(R.id.txt_aten_totalwork);
		TextView txtTotalPresent=(TextView)convertView.findViewById(R.id.txt_aten_totalpresent);
		TextView txtTotalAbsent=(TextView)convertView.findViewById(R.id.txt_aten_totalabsent);
		TextView txtAverg=(TextView)convertView.findViewById(R.id.txt_aten_averg);
		StudentAttendenceDateObject data = attencaluetData.get(position);
		txtTotalWorkday.setText(data.getTotalWorkingday());
		txtTotalWorkday.setTypeface(AppController.tazRegular);
		txtTotalPresentday.setText(data.getTotalPresentday());
		txtTotalPresentday.setTypeface(AppController.tazRegular);
		txtTotalAbsentday.setText(data.getTotalAbsentday());
		txtTotalAbsentday.setTypeface(AppController.tazRegular);
		txtAvergday.setText(data.getTotalAvreagePersentag());
		txtAvergday.setTypeface(AppController.tazRegular);
		txtTotalWork.setTypeface(AppController.tazRegular);
		txtTotalPresent.setTypeface(AppController.tazRegular);
		txtTotalAbsent.setTypeface(AppController.tazRegular);
		txtAverg.setTypeface(AppController.tazRegular);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		return convertView;
	}
	/**
	 * Empties the list in place without calling notifyDataSetChanged, so the caller must notify a
	 * ListView that is already showing it.
	 */
	public void refreshAtten() {
		attencaluetData.clear();
	}
	@Override
	public long getItemId(int id) {
		return id;
	}
}
