/*
 * Binds a list of resource entries to rows of the row_resource_list layout for a ListView. The
 * ListView reads the data through getCount and getItem and calls getView for each visible row.
 * getView inflates a row once, keeps its child views in a holder type taken from
 * TeacherListHomeworkAdapter, and reuses that holder when Android passes back a recycled row. On
 * each bind it sets fonts and text from the row's item and picks an icon from the file-type text.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherListResourceObject;

import java.util.List;

public class StudentLisResourceAdapter  extends BaseAdapter {
/**
 * The list is kept by reference, so changes the caller makes to it appear once the ListView is
 * told to refresh.
 */
List<TeacherListResourceObject> resourlistItems;
Activity activity;
private LayoutInflater inflater;


/**
 * Only the inflater comes from the context; the activity field is not set here.
 */
public StudentLisResourceAdapter(Context context, List<TeacherListResourceObject> resourlistItems) {
	this.resourlistItems = resourlistItems;
	inflater = LayoutInflater.from(context);
}
	
@Override
public int getCount() {
	return resourlistItems.size();
}

@Override
public Object getItem(int position) {
	return resourlistItems.get(position);
}

@Override
public long getItemId(int position) {
	return position;
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
	// The holder is TeacherListHomeworkAdapter.ViewHolderItem, so that type must keep fields with
	// these names and types for this code to compile.
	TeacherListHomeworkAdapter.ViewHolderItem viewHolder = null;
	if (convertView == null) {
		viewHolder = new TeacherListHomeworkAdapter.ViewHolderItem();
		// With a null parent, the row root's layout_ attributes are not applied; the ListView
		// supplies its own layout parameters.
		convertView = inflater.inflate(R.layout.row_resource_list, null);
		viewHolder.txtSubject = (TextView) convertView
				.findViewById(R.id.txt_std_res_subject);	
		viewHolder.txtDesc = (TextView) convertView
				.findViewById(R.id.txt_std_res_desc);	
		viewHolder.txxTecherName = (TextView) convertView
				.findViewById(R.id.txt_std_res_teacher_name);	
		viewHolder.txtDate = (TextView) convertView
				.findViewById(R.id.txt_res_date);	
		viewHolder.txtMounth = (TextView) convertView
				.findViewById(R.id.txt_res_mounth);
		viewHolder.txtFiletype = (TextView) convertView
				.findViewById(R.id.txt_file_type);
		viewHolder.imgFile = (ImageView) convertView
				.findViewById(R.id.img_file_type);
		convertView.setTag(viewHolder);
	} else {
		viewHolder = (TeacherListHomeworkAdapter.ViewHolderItem) convertView.getTag();
	}
	// Fonts are set on every bind, for new and recycled rows alike; txtFiletype is not restyled.
	viewHolder.txtSubject.setTypeface(AppController.tazRegular);
	viewHolder.txtDesc.setTypeface(AppController.tazRegular);
	viewHolder.txxTecherName.setTypeface(AppController.tazRegular);
	viewHolder.txtDate.setTypeface(AppController.tazRegular);
	viewHolder.txtMounth.setTypeface(AppController.tazRegular);
	TeacherListResourceObject rowItem = (TeacherListResourceObject) getItem(position);
	
	viewHolder.txtSubject.setText(rowItem.getResourSubject());
	// INVISIBLE hides the subject but keeps its space in the layout.
	viewHolder.txtSubject.setVisibility(View.INVISIBLE);
	viewHolder.txtDesc.setText(rowItem.getResourDecription());
	viewHolder.txxTecherName.setText("By  "+rowItem.getResourTeachername());
	viewHolder.txtDate.setText(rowItem.getResourDate());
	viewHolder.txtMounth.setText(rowItem.getResourMounth());
	viewHolder.txtFiletype.setText(rowItem.getResourFiletype());
	
	
	
	// The icon is chosen from the text just written into txtFiletype, and the match is
	// case-sensitive. "pdf", "image", "docx", "pptx", "txt" and "video" all get ic_attchment,
	// while any other value, such as "PDF" or "zip", falls through to ic_text. Every branch sets a
	// background, so a recycled row never keeps the previous row's icon.
	if (viewHolder.txtFiletype.getText().toString().equals("pdf")) {
		viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);
	}
	else if(viewHolder.txtFiletype.getText().toString().equals("image")) {
		viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);
	}

	else if(viewHolder.txtFiletype.getText().toString().equals("docx")) {
		viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);
	}
	
	else if(viewHolder.txtFiletype.getText().toString().equals("pptx")) {
		viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);
	}
	else if(viewHolder.txtFiletype.getText().toString().equals("txt")) {
		viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);
	}
	else if(viewHolder.txtFiletype.getText().toString().equals("video")) {
		viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);
	}
	
	else {viewHolder.imgFile.setBackgroundResource(R.drawable.ic_text);}
	
return convertView;
}

static class ViewHolderItem {
TextView txtSubject;
TextView txtDesc;
TextView txxTecherName;
TextView txtDate;
TextView txtMounth;
TextView txtFiletype;
ImageView imgHome;
ImageView imgFile;
}

}
