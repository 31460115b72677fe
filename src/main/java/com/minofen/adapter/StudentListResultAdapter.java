/*
 * Lists exam results from StudentListResultObject entries, one row_result_list row each, showing
 * the exam name, the date and the id. Recycled rows get their views from a holder in the view tag.
 * Every call sets all three texts and fonts, so no value from an earlier entry survives reuse. The
 * constructor also stores a student id, a class id and a roll number beside the list.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentListResultObject;

import java.util.List;

public class StudentListResultAdapter extends BaseAdapter {

    List<StudentListResultObject> resultItemList;

    private Activity activity;
    String Strollno, StuudentId, StudentClassId;


    /**
     * The arguments come in the order student id, class id, roll number, so callers must pass the
     * student id before the class id.
     */
    public StudentListResultAdapter(Activity activity, List<StudentListResultObject> StudentCirculerList, String studentid, String ClassId, String rollno) {
        this.resultItemList = StudentCirculerList;
        this.activity = activity;
        this.StudentClassId = ClassId;
        this.StuudentId = studentid;
        this.Strollno = rollno;
    }

    @Override
    public int getCount() {
        // The row count is the list size; the list reference is held as passed.
        return resultItemList.size();
    }

    @Override
    public Object getItem(int location) {
        return resultItemList.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderItem viewHolderItem;
        View view = convertView;

        if (convertView == null) {

            viewHolderItem = new ViewHolderItem();
            // With a null parent the row is inflated unattached, with no parent to resolve its
            // layout params against.
            view = activity.getLayoutInflater().inflate(R.layout.row_result_list, null);

            viewHolderItem.txtexmName = (TextView) view.findViewById(R.id.txt_reslt_exmname);
            viewHolderItem.txtexmDate = (TextView) view.findViewById(R.id.txt_reslt_exmdate);
            viewHolderItem.txtexamId = (TextView) view.findViewById(R.id.txt_exam_id);

            view.setTag(viewHolderItem);

        } else {
            // Recycled rows bring back the holder set as their tag when they were first inflated.
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }

        StudentListResultObject mObject = resultItemList.get(position);

        viewHolderItem.txtexmName.setText(mObject.getExamName());
        viewHolderItem.txtexmDate.setText(mObject.getExamDate());
        viewHolderItem.txtexamId.setText(mObject.getExamId());

        // The fonts are set after the texts on every bind, which covers both new and recycled
        // rows.
        viewHolderItem.txtexmName.setTypeface(AppController.tazRegular);
        viewHolderItem.txtexmDate.setTypeface(AppController.tazRegular);
        viewHolderItem.txtexamId.setTypeface(AppController.tazRegular);

        return view;
    }

    static class ViewHolderItem {
        TextView txtexmName, txtexmDate, txtexamId;
    }
}
