/*
 * Shows test entries from StudentListTestObject in row_student_test_list cards. getView recycles
 * rows through a tag-held holder and binds the subject, test name, teacher, date and month. It
 * hides the subject line when the subject is empty and hides the whole card based on
 * getIsGiveExam. The row view itself is still returned and counted by getCount; only the card
 * inside it goes GONE. Each visibility is set both ways, so a recycled row never keeps the
 * previous entry's state.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentListTestObject;

import java.util.List;

public class StudentListTestAdapter extends BaseAdapter {

    /**
     * The caller's list is stored as given and drives the count and the lookups by position.
     */
    List<StudentListTestObject> TestlistItems;
    private LayoutInflater inflater;
    Activity activity;

    public StudentListTestAdapter(Activity activity, List<StudentListTestObject> resultItem) {
        this.TestlistItems = resultItem;
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return TestlistItems.size();
    }

    @Override
    public Object getItem(int location) {
        return TestlistItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolderItem viewHolderItem;
        View view = convertView;
        if (convertView == null) {

            viewHolderItem = new ViewHolderItem();
            // Inflating with the parent and attachToRoot false keeps the row's XML layout params
            // without attaching it.
            view = activity.getLayoutInflater().inflate(R.layout.row_student_test_list, parent, false);

            // The card is cached along with the texts so its visibility can be switched per entry
            // below.
            viewHolderItem.layoutCard = (CardView) view.findViewById(R.id.card_view);
            viewHolderItem.txtSubject = (TextView) view.findViewById(R.id.txt_std_test_subject);
            viewHolderItem.txtDesc = (TextView) view.findViewById(R.id.txt_std_test_desc);
            viewHolderItem.txxTecherName = (TextView) view.findViewById(R.id.txt_std_test_teacher_name);
            viewHolderItem.txtDate = (TextView) view.findViewById(R.id.txt_test_date);
            viewHolderItem.txtMounth = (TextView) view.findViewById(R.id.txt_test_mounth);


            view.setTag(viewHolderItem);
        } else {

            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }
        viewHolderItem.txtSubject.setTypeface(AppController.tazRegular);
        viewHolderItem.txtDesc.setTypeface(AppController.tazRegular);
        viewHolderItem.txxTecherName.setTypeface(AppController.tazRegular);
        viewHolderItem.txtDate.setTypeface(AppController.tazRegular);
        viewHolderItem.txtMounth.setTypeface(AppController.tazRegular);

        StudentListTestObject mObject = TestlistItems.get(position);

        viewHolderItem.txtSubject.setText(mObject.getTestsubject());
        viewHolderItem.txtDesc.setText(mObject.getTestname());
        // Two spaces follow "By", one from the literal and one from the added " "; for example a
        // teacher name "A" shows as "By  A".
        viewHolderItem.txxTecherName.setText("By " + " " + mObject.getTestTeachername());
        viewHolderItem.txtDate.setText(mObject.getTestDate());
        viewHolderItem.txtMounth.setText(mObject.getTestMounth());


        // An empty subject is set to GONE so it takes no space, and the else branch brings it back
        // on recycled rows. A null subject fails at equals.
        if (mObject.getTestsubject().equals("")) {
            viewHolderItem.txtSubject.setVisibility(View.GONE);
        } else {
            viewHolderItem.txtSubject.setVisibility(View.VISIBLE);
        }


        // Tests the student has already taken are hidden
        int studentIsGiveTestStatus = mObject.getIsGiveExam();
        // Only the value 1 hides the card; 0 or any other value shows it.
        if (studentIsGiveTestStatus == 1) {
            viewHolderItem.layoutCard.setVisibility(View.GONE);
        } else {

            viewHolderItem.layoutCard.setVisibility(View.VISIBLE);

        }

        return view;
    }

    static class ViewHolderItem {
        TextView txtSubject, txtDesc, txtDate, txtMounth, txxTecherName;

        CardView layoutCard;

    }
}
