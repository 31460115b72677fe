/*
 * Feeds a list view with homework rows built from the TeacherListHomeworkObject list passed to the
 * constructor. getCount, getItem and getItemId read that list by position. getView inflates
 * row_homework_list only when no recycled row is offered, and caches the row's views in a
 * TeacherListHomeworkAdapter.ViewHolderItem kept as the view tag. On every call it then rebinds
 * the fonts, the texts and the attachment icon, so a reused row shows only the current entry. The
 * adapter keeps the caller's list itself, so the rows follow that list's size and order.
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
import com.minofen.objects.TeacherListHomeworkObject;

import java.util.List;

public class StudentListHomeworkAdapter extends BaseAdapter {


    /**
     * The list reference is stored as given, so a null list fails at the first getCount call.
     */
    List<TeacherListHomeworkObject> homeworklistItems;
    private LayoutInflater inflater;
    Activity activity;

    public StudentListHomeworkAdapter(Context context, List<TeacherListHomeworkObject> resultItem) {
        this.homeworklistItems = resultItem;
        // One inflater is created here and used for every new row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return homeworklistItems.size();
    }

    @Override
    public Object getItem(int location) {
        return homeworklistItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever entries are inserted or removed
        // ahead of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows reuse the holder of the teacher homework list
        final TeacherListHomeworkAdapter.ViewHolderItem viewHolderItem;
        View view = convertView;
        // A null convertView means there is no row to recycle, so only then are views inflated and
        // looked up; recycled rows bring their holder back through the tag.
        if (convertView == null) {

            viewHolderItem = new TeacherListHomeworkAdapter.ViewHolderItem();
            // Passing null as the parent inflates the row unattached, with no parent to resolve
            // the root's layout params against.
            view = inflater.inflate(R.layout.row_homework_list, null);

            viewHolderItem.txtSubject = (TextView) view.findViewById(R.id.txt_std_home_subject);
            viewHolderItem.txtDesc = (TextView) view.findViewById(R.id.txt_std_home_desc);
            viewHolderItem.txxTecherName = (TextView) view.findViewById(R.id.txt_std_home_teacher_name);
            viewHolderItem.txtDate = (TextView) view.findViewById(R.id.txt_homework_date);
            viewHolderItem.txtMounth = (TextView) view.findViewById(R.id.txt_homework_mounth);
            viewHolderItem.txtFiletype = (TextView) view.findViewById(R.id.txt_file_type);
            viewHolderItem.imgFile = (ImageView) view.findViewById(R.id.img_file_type);


            view.setTag(viewHolderItem);
        } else {

            // The tag set above is cast back to the teacher adapter's holder type, so any row
            // offered here must come from this same getView.
            viewHolderItem = (TeacherListHomeworkAdapter.ViewHolderItem) convertView.getTag();
        }
        viewHolderItem.txtSubject.setTypeface(AppController.tazRegular);
        viewHolderItem.txtDesc.setTypeface(AppController.tazRegular);
        viewHolderItem.txxTecherName.setTypeface(AppController.tazRegular);
        viewHolderItem.txtDate.setTypeface(AppController.tazRegular);
        viewHolderItem.txtMounth.setTypeface(AppController.tazRegular);

        TeacherListHomeworkObject mObject = homeworklistItems.get(position);

        viewHolderItem.txtSubject.setText(mObject.getSubject());
        viewHolderItem.txtDesc.setText(mObject.getDecription());
        // Two spaces follow "By", one from the literal and one from the added " "; for example a
        // teacher name "A" shows as "By  A".
        viewHolderItem.txxTecherName.setText("By " + " " + mObject.getTeachername());
        viewHolderItem.txtDate.setText(mObject.getHomeworkDate());
        viewHolderItem.txtMounth.setText(mObject.getHomeworkMounth());
        viewHolderItem.txtFiletype.setText(mObject.getFiletype());



        // The icon is picked from the text just set in txtFiletype, by exact, case-sensitive
        // match. "pdf", "image", "docx", "pptx" and "txt" all get ic_attchment, and any other
        // value, including an empty type, gets ic_text. Every branch sets a background, so a
        // recycled row never keeps the previous entry's icon.
        if (viewHolderItem.txtFiletype.getText().toString().equals("pdf")) {
            viewHolderItem.imgFile.setBackgroundResource(R.drawable.ic_attchment);
        } else if (viewHolderItem.txtFiletype.getText().toString().equals("image")) {
            viewHolderItem.imgFile.setBackgroundResource(R.drawable.ic_attchment);
        } else if (viewHolderItem.txtFiletype.getText().toString().equals("docx")) {
            viewHolderItem.imgFile.setBackgroundResource(R.drawable.ic_attchment);
        } else if (viewHolderItem.txtFiletype.getText().toString().equals("pptx")) {
            viewHolderItem.imgFile.setBackgroundResource(R.drawable.ic_attchment);
        } else if (viewHolderItem.txtFiletype.getText().toString().equals("txt")) {
            viewHolderItem.imgFile.setBackgroundResource(R.drawable.ic_attchment);
        } else {
            viewHolderItem.imgFile.setBackgroundResource(R.drawable.ic_text);
        }

        return view;
    }

    /**
     * These fields mirror the holder that getView casts to; the rows built above use
     * TeacherListHomeworkAdapter.ViewHolderItem.
     */
    static class ViewHolderItem {
        ImageView imgHome,imgFile;
        TextView txtSubject, txtDesc, txtDate, txtMounth, txxTecherName,txtFiletype;


    }
}
