/*
 * Lists shared resources with their description, teacher name, date, month and a file-type icon.
 * getView uses TeacherListHomeworkAdapter.ViewHolderItem as its holder, so the fields it fills
 * must exist on that class. Those fields are txtSubject, txtDesc, txxTecherName, txtDate,
 * txtMounth, txtFiletype and imgFile. Each bind fills the row from TeacherListResourceObject,
 * hides the subject, and puts "By  " before the teacher name. The icon is chosen from the
 * file-type text.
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

public class TeacherListResourceAdapter extends BaseAdapter {

    Activity activity;
    List<TeacherListResourceObject> resourlistItems;
    private LayoutInflater inflater;


    public TeacherListResourceAdapter(Context context, List<TeacherListResourceObject> resourlistItems) {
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

    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // The row's tag must be of this holder type; the cast when reusing a view throws
        // ClassCastException for a view tagged with anything else.
        TeacherListHomeworkAdapter.ViewHolderItem viewHolder = null;
        if (rowView == null) {
            viewHolder = new TeacherListHomeworkAdapter.ViewHolderItem();
            rowView = inflater.inflate(R.layout.row_resource_list, null);
            viewHolder.txtSubject = (TextView) rowView.findViewById(R.id.txt_std_res_subject);
            viewHolder.txtDesc = (TextView) rowView.findViewById(R.id.txt_std_res_desc);
            viewHolder.txxTecherName = (TextView) rowView.findViewById(R.id.txt_std_res_teacher_name);
            viewHolder.txtDate = (TextView) rowView.findViewById(R.id.txt_res_date);
            viewHolder.txtMounth = (TextView) rowView.findViewById(R.id.txt_res_mounth);
            viewHolder.txtFiletype = (TextView) rowView.findViewById(R.id.txt_file_type);
            viewHolder.imgFile = (ImageView) rowView.findViewById(R.id.img_file_type);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (TeacherListHomeworkAdapter.ViewHolderItem) convertView.getTag();
        }


        // Typefaces are re-applied on every bind, not only on inflation; txtFiletype keeps its
        // default font.
        viewHolder.txtSubject.setTypeface(AppController.tazRegular);
        viewHolder.txtDesc.setTypeface(AppController.tazRegular);
        viewHolder.txxTecherName.setTypeface(AppController.tazRegular);
        viewHolder.txtDate.setTypeface(AppController.tazRegular);
        viewHolder.txtMounth.setTypeface(AppController.tazRegular);
        TeacherListResourceObject itemsObject = resourlistItems.get(position);
        viewHolder.txtSubject.setText(itemsObject.getResourSubject());
        // The subject text is still set, but INVISIBLE hides it while keeping its space in the
        // layout, unlike GONE.
        viewHolder.txtSubject.setVisibility(View.INVISIBLE);
        viewHolder.txtDesc.setText(itemsObject.getResourDecription());
        // Two spaces follow "By", so a teacher name shows as "By  " then the name.
        viewHolder.txxTecherName.setText("By  " + itemsObject.getResourTeachername());
        viewHolder.txtDate.setText(itemsObject.getResourDate());
        viewHolder.txtMounth.setText(itemsObject.getResourMounth());
        viewHolder.txtFiletype.setText(itemsObject.getResourFiletype());



        // The check reads back the text just written to txtFiletype and matches exact,
        // case-sensitive values. "pdf", "image", "docx", "pptx", "txt" and "video" all get
        // ic_attchment; anything else, such as "PDF" or an empty type, gets ic_text.
        if (viewHolder.txtFiletype.getText().toString().equals("pdf")) {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);
        } else if (viewHolder.txtFiletype.getText().toString().equals("image")) {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);
        } else if (viewHolder.txtFiletype.getText().toString().equals("docx")) {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);
        } else if (viewHolder.txtFiletype.getText().toString().equals("pptx")) {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);
        } else if (viewHolder.txtFiletype.getText().toString().equals("txt")) {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);
        } else if (viewHolder.txtFiletype.getText().toString().equals("video")) {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);
        } else {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_text);
        }


        return rowView;
    }

    static class ViewHolderItem {
        TextView txtSubject;
        TextView txtDesc;
        ImageView imgHome;
        TextView txxTecherName;
        TextView txtDate;
        TextView txtMounth;
        TextView txtFiletype;
        ImageView imgFile;


    }

}
