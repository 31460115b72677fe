/*
 * Lists classwork entries as rows of row_classwork_list. getView inflates a row once and keeps its
 * views in a ViewHolderItem tag. On every bind it sets fonts and fills the subject, description,
 * teacher line, month and date. An attachment icon is shown only when the item has an image path.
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
import com.minofen.objects.TeacherListClassworkObject;

import java.util.List;

public class StudentListClassworkAdapter extends BaseAdapter {
	List<TeacherListClassworkObject> clssworklistItems;

	private LayoutInflater inflater;

	/**
	 * The context only builds the inflater; the list is kept by reference, not copied.
	 */
	public StudentListClassworkAdapter(Context context, List<TeacherListClassworkObject> clssworklistItems) {
		this.clssworklistItems = clssworklistItems;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return clssworklistItems.size();
	}

	@Override
	public Object getItem(int position) {
		return clssworklistItems.get(position);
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
			convertView = inflater.inflate(R.layout.row_classwork_list, null);
			viewHolder.txtSubject = (TextView) convertView
					.findViewById(R.id.txt_class_subject);	
			viewHolder.txtDesc = (TextView) convertView
					.findViewById(R.id.txt_class_desc);	
			viewHolder.txtTeachername = (TextView) convertView
					.findViewById(R.id.txt_class_teachername);	
			viewHolder.txtDate = (TextView) convertView
					.findViewById(R.id.txt_classwork_date);	
			viewHolder.txtMounth = (TextView) convertView
					.findViewById(R.id.txt_classwork_mounth);
			viewHolder.imgClass = (ImageView) convertView
					.findViewById(R.id.img_Class_list);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		viewHolder.txtSubject.setTypeface(AppController.tazRegular);
		viewHolder.txtDesc.setTypeface(AppController.tazRegular);
		viewHolder.txtTeachername.setTypeface(AppController.tazRegular);
		viewHolder.txtDate.setTypeface(AppController.tazRegular);
		viewHolder.txtMounth.setTypeface(AppController.tazRegular);
		TeacherListClassworkObject rowItem = (TeacherListClassworkObject) getItem(position);
		
		viewHolder.txtSubject.setText(rowItem.getSubject());
		viewHolder.txtDesc.setText(rowItem.getDecription());
		// The prefix has two spaces, so a teacher name X shows as "By  X".
		viewHolder.txtTeachername.setText("By  "+rowItem.getTeachername());
		viewHolder.txtMounth.setText(rowItem.getClassworkmounth());
		viewHolder.txtDate.setText(rowItem.getClassworkDate());
		// The path is tested with equals called on it, so a null path throws; both the text "null"
		// and the empty string count as no attachment.
		String imgShpw=rowItem.getImagePath();
		// For "null" or "", the icon is set to ic_text and hidden with INVISIBLE, keeping its
		// space. Any other path, such as "files/a.jpg", sets ic_attchment and makes the icon
		// VISIBLE. Every branch sets both background and visibility, so a recycled row never keeps
		// the previous row's state.
		if (imgShpw.equals("null")) {
			viewHolder.imgClass.setBackgroundResource(R.drawable.ic_text);
			viewHolder.imgClass.setVisibility(View.INVISIBLE);
		}
		else if (imgShpw.equals("")) {
			viewHolder.imgClass.setBackgroundResource(R.drawable.ic_text);
			viewHolder.imgClass.setVisibility(View.INVISIBLE);
		}
		else {
			viewHolder.imgClass.setBackgroundResource(R.drawable.ic_attchment);
			viewHolder.imgClass.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

	static class ViewHolderItem {
		TextView txtSubject;
		TextView txtDesc;
		TextView txtTeachername;
		TextView txtDate;
		TextView txtMounth;
		ImageView imgClass;
	}

}
