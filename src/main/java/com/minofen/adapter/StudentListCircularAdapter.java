/*
 * Lists circulars as rows of row_student_circular_list, using the activity's inflater. On first
 * use getView inflates a row and keeps its views in a ViewHolderItem. It then fills the title,
 * content and date from the row's item and applies the app font. The attachment icon is shown only
 * for a fixed set of file-type values.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentListCircularObject;

import java.util.List;

public class StudentListCircularAdapter extends BaseAdapter {
	private Activity activity;
	List<StudentListCircularObject> circularItems;
	/**
	 * Overwritten on every bind, so it holds the circular id of whichever row was bound last, not
	 * that of any particular row.
	 */
	int CitcularId;
	Intent i;
	MyDbSource myDbSource;

	public StudentListCircularAdapter(Activity activity, List<StudentListCircularObject> circularItems) {
		this.activity = activity;
		this.circularItems = circularItems;
	}

	@Override
	public int getCount() {
		return circularItems.size();
	}

	@Override
	public Object getItem(int position) {
		return circularItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new MyDbSource is built from the activity on every getView call and replaces the one
		// held in the field.
		myDbSource=new MyDbSource(activity);
		ViewHolderItem viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolderItem();
			// Passing parent with attachToRoot false applies the row root's layout parameters
			// without attaching the row; the ListView adds the row itself.
			convertView = activity.getLayoutInflater().inflate(R.layout.row_student_circular_list,
					parent, false);
			viewHolder.txtTitale = (TextView) convertView
					.findViewById(R.id.txt_cir_titale);	
			viewHolder.txtContent = (TextView) convertView
					.findViewById(R.id.txt_cir_content);	
			viewHolder.txtDate = (TextView) convertView
					.findViewById(R.id.txt_cir_date);	
			viewHolder.imgAttchment = (ImageView) convertView
					.findViewById(R.id.img_cir_attchment);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}

		StudentListCircularObject rowItem = (StudentListCircularObject) getItem(position);
		viewHolder.txtTitale.setText(rowItem.getTitle());
		viewHolder.txtContent.setText(rowItem.getContent());
		viewHolder.txtDate.setText(rowItem.getDate());
		CitcularId=rowItem.getCircularId();
		viewHolder.txtTitale.setTypeface(AppController.tazRegular);
		viewHolder.txtContent.setTypeface(AppController.tazRegular);
		viewHolder.txtDate.setTypeface(AppController.tazRegular);
		// toString is called on the file type, so a null value throws here. "pdf", "image",
		// "docx", "pptx", "txt" and "video" make the icon VISIBLE. Any other text, such as "" or
		// "zip", makes it INVISIBLE, which keeps its space in the row. Each branch sets the
		// visibility, so recycled rows are reset.
		if (rowItem.getCirFiletype().toString().equals("pdf")) {
			viewHolder.imgAttchment.setVisibility(View.VISIBLE);
		}
		else if(rowItem.getCirFiletype().toString().equals("image")) {
			viewHolder.imgAttchment.setVisibility(View.VISIBLE);
		}

		else if(rowItem.getCirFiletype().toString().equals("docx")) {
			viewHolder.imgAttchment.setVisibility(View.VISIBLE);
		}

		else if(rowItem.getCirFiletype().toString().equals("pptx")) {
			viewHolder.imgAttchment.setVisibility(View.VISIBLE);
		}
		else if(rowItem.getCirFiletype().toString().equals("txt")) {
			viewHolder.imgAttchment.setVisibility(View.VISIBLE);
		}
		else if(rowItem.getCirFiletype().toString().equals("video")) {
			viewHolder.imgAttchment.setVisibility(View.VISIBLE);
		}

		else {viewHolder.imgAttchment.setVisibility(View.INVISIBLE);}
		
		return convertView;
	}

	static class ViewHolderItem {
		TextView txtTitale;
		TextView txtContent;
		TextView txtDate;
		ImageView imgAttchment;
	}

}
