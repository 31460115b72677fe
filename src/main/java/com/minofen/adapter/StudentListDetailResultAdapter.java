/*
 * Shows exam results per subject as rows of row_result_view_list. The caller passes the result
 * items plus a parallel String array. getView takes the first column's text from that array at the
 * same position and the other columns from the row's item. Row views are cached in a
 * ViewHolderItem tag.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentListDetailsResultObject;

import java.util.List;

public class StudentListDetailResultAdapter  extends BaseAdapter {
	private Activity activity;
	List<StudentListDetailsResultObject> resultviewItems;
	String[] sku;

	/**
	 * sku needs at least as many entries as resultviewItems; getView indexes it by position, so a
	 * shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public StudentListDetailResultAdapter(Activity activity, List<StudentListDetailsResultObject> resultviewItems,String[] sku) {

		this.resultviewItems = resultviewItems;
		this.activity=activity;
		this.sku=sku;
	}

	@Override
	public int getCount() {
		return resultviewItems.size();
	}

	@Override
	public Object getItem(int position) {
		return resultviewItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolderItem viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolderItem();
			convertView = activity.getLayoutInflater().inflate(R.layout.row_result_view_list,
					parent, false);
			viewHolder.txtexmId = (TextView) convertView
					.findViewById(R.id.txt_rv_exmid);	
			// txtstuid is bound to txt_rv_subject and shows the exam subject text.
			viewHolder.txtstuid = (TextView) convertView
					.findViewById(R.id.txt_rv_subject);
			viewHolder.txttotalmark = (TextView) convertView
					.findViewById(R.id.txt_rv_totalmark);	
			viewHolder.txtexmobtainmark = (TextView) convertView
					.findViewById(R.id.txt_rv_obtainmark);
			// Fonts are set only when a row is inflated; a recycled view keeps them, so later
			// binds do not repeat this.
			viewHolder.txttotalmark.setTypeface(AppController.tazRegular);
			viewHolder.txtexmId.setTypeface(AppController.tazRegular);
			viewHolder.txtexmobtainmark.setTypeface(AppController.tazRegular);
			viewHolder.txtstuid.setTypeface(AppController.tazRegular);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		StudentListDetailsResultObject rowItem = (StudentListDetailsResultObject) getItem(position);

		viewHolder.txtexmId.setText(sku[position]);
		viewHolder.txtstuid.setText(rowItem.getExmSubject());
		// txtexmobtainmark receives getExmTotalMark and txttotalmark receives getExaObtainMarks;
		// each field is bound to the view id that matches its own name.
		viewHolder.txtexmobtainmark.setText(rowItem.getExmTotalMark());
		viewHolder.txttotalmark.setText(rowItem.getExaObtainMarks());
		

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		return convertView;
	}

	/**
	 * One holder per inflated row, found again through the row's tag on reuse.
	 */
	static class ViewHolderItem {
		TextView txtexmId;
		TextView txtstuid;
		TextView txttotalmark;
		TextView txtexmobtainmark;
	}

}
