/*
 * Shows a student's leave applications as rows of row_applylevae_list in a ListView. getView
 * inflates a row once, stores its views in a ViewHolderItem tag and reuses that holder for
 * recycled rows. On each bind it restyles the text and fills the type, subject, dates and status
 * from the row's item. It then picks a status circle by comparing the status text with two string
 * resources.
 */
package com.minofen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentListLeaveApplyObject;

import java.util.List;

public class StudentListApplyLeaveAdapter extends BaseAdapter {
	/**
	 * Held by reference; getCount and getItem read it directly without a copy.
	 */
	List<StudentListLeaveApplyObject> reqLeaveItems;

	private LayoutInflater inflater;

	/**
	 * The context only supplies the inflater, and getView later also reaches the resources through
	 * that inflater for the status comparison.
	 */
	public StudentListApplyLeaveAdapter(Context context, List<StudentListLeaveApplyObject> reqLeaveItems) {
		this.reqLeaveItems = reqLeaveItems;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return reqLeaveItems.size();
	}

	@Override
	public Object getItem(int position) {
		return reqLeaveItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderItem viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolderItem();
			convertView = inflater.inflate(R.layout.row_applylevae_list, null);
			// Field names and getters do not line up one-to-one: txtLeaveId, bound to
			// txt_lev_type, shows the leave type, and txtLeaveType shows the leave subject.
			viewHolder.txtLeaveId = (TextView) convertView
					.findViewById(R.id.txt_lev_type);	
			viewHolder.txtLeaveType = (TextView) convertView
					.findViewById(R.id.txt_leave_subject);	
			viewHolder.txtLeavStartDate = (TextView) convertView
					.findViewById(R.id.txt_leave_satrtdate);	
			viewHolder.txtLeavAplyDate = (TextView) convertView
					.findViewById(R.id.txt_leave_applydate);
			viewHolder.txtStatus = (TextView) convertView
					.findViewById(R.id.txtstaus_value);
			viewHolder.txtEndDate = (TextView) convertView
					.findViewById(R.id.txt_apply_leave_enddate);
			// txtTo and txtSatatustext get only a font below; their text comes from the layout.
			viewHolder.txtTo = (TextView) convertView
					.findViewById(R.id.txt_to);
			
			viewHolder.txtSatatustext = (TextView) convertView
					.findViewById(R.id.txtststus);
			
			viewHolder.imgLeaveresponse = (ImageView) convertView
					.findViewById(R.id.imgleave_response);	
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		// Fonts are reapplied on every bind, whether the row is new or recycled.
		viewHolder.txtTo.setTypeface(AppController.tazRegular);
		viewHolder.txtLeaveId.setTypeface(AppController.tazRegular);
		viewHolder.txtLeaveType.setTypeface(AppController.tazRegular);
		viewHolder.txtSatatustext.setTypeface(AppController.tazRegular);
		viewHolder.txtLeavStartDate.setTypeface(AppController.tazRegular);
		viewHolder.txtEndDate.setTypeface(AppController.tazRegular);
		viewHolder.txtLeavAplyDate.setTypeface(AppController.tazRegular);
		viewHolder.txtStatus.setTypeface(AppController.tazRegular);
		
		StudentListLeaveApplyObject rowItem = (StudentListLeaveApplyObject) getItem(position);

		
		viewHolder.txtLeaveId.setText(rowItem.getLeaveType());
		viewHolder.txtLeaveType.setText(rowItem.getLeaveSubject());
		viewHolder.txtLeavStartDate.setText(rowItem.getStartDate());
		viewHolder.txtEndDate.setText(rowItem.getEndDate());
		viewHolder.txtLeavAplyDate.setText(rowItem.getLevaeapplyDate());
		viewHolder.txtStatus.setText(rowItem.getLeaveStatus());
		// The status text must equal the string resource exactly, so the match follows the
		// device's language. The approve string gives app_leave_approve_circle and the reject
		// string gives app_leave_reject_circle. Anything else, including empty or unexpected
		// status text, gives app_leave_padding_circle. Each path sets an image, so a recycled row
		// never shows a stale circle.
		if (viewHolder.txtStatus.getText().toString().equals(inflater.getContext().getResources().getString(R.string.str_leave_satus_approve))) {
			viewHolder.imgLeaveresponse.setImageResource(R.drawable.app_leave_approve_circle);
		}
		else if (viewHolder.txtStatus.getText().toString().equals(inflater.getContext().getResources().getString(R.string.str_reject_leave_tab))) {
			viewHolder.imgLeaveresponse.setImageResource(R.drawable.app_leave_reject_circle);
		}
		else {
			viewHolder.imgLeaveresponse.setImageResource(R.drawable.app_leave_padding_circle);
		}
		
		return convertView;
	}

	/**
	 * One holder per inflated row, stored as the row's tag, so findViewById runs only when a row
	 * is first created.
	 */
	static class ViewHolderItem {
		TextView txtLeaveId;
		TextView txtLeaveType;
		TextView txtLeavStartDate;
		TextView txtLeavAplyDate;
		TextView txtStatus;
		TextView txtEndDate;
		TextView txtTo;
		TextView txtSatatustext;
		ImageView imgLeaveresponse;
		
		
	}

}
