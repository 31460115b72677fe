/*
 * Binds a list of instruction entries to ListView rows, one inflated row layout per entry. getView
 * inflates a row only when no recycled view is passed in, and caches that row's TextViews in a
 * ViewHolderItem stored as its tag. On every call it refills the sender name, the date and a
 * two-colour message. The adapter keeps the caller's list reference rather than a copy, so that
 * list and this adapter's counts change together.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.TeacherSelfInstructionListObject;

import java.util.List;

public class TeacherSelfInstructionListAdapter extends BaseAdapter {

    private Activity activity;
    List<TeacherSelfInstructionListObject> InstructionList ;
    Intent intent;
    MyDbSource myDbSource;

    public TeacherSelfInstructionListAdapter(Activity context, List<TeacherSelfInstructionListObject> list1) {
        this.activity = context;
        InstructionList = list1;
    }

    @Override
    public int getCount() {
        return InstructionList.size();
    }

    @Override
    public Object getItem(int i) {
        return InstructionList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so an id follows the row's place in the list rather than
        // the entry itself.
        return i;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        myDbSource = new MyDbSource(activity);
        ViewHolderItem mHolder;
        if (convertView == null) {
            mHolder = new ViewHolderItem();
            LayoutInflater vi = activity.getLayoutInflater();
            convertView = vi.inflate(R.layout.row_instruction_list_teacher_self, parent, false);

            mHolder.txtByName = (TextView) convertView.findViewById(R.id.txt_by_name);
            mHolder.txtinstructionMsg = (TextView) convertView.findViewById(R.id.txt_instruction_msg);
            mHolder.txtinstructionDate = (TextView) convertView.findViewById(R.id.txt_Instruction_date);
            convertView.setTag(mHolder);
        } else {
            // A recycled row already carries its holder from the inflate branch, so none of the
            // view lookups are repeated.
            mHolder = (ViewHolderItem) convertView.getTag();
        }

        TeacherSelfInstructionListObject item_arr = InstructionList.get(position);

        mHolder.txtByName.setTypeface(AppController.tazRegular);
        mHolder.txtinstructionMsg.setTypeface(AppController.tazRegular);
        mHolder.txtinstructionDate.setTypeface(AppController.tazRegular);

        mHolder.txtByName.setText(item_arr.getInstructionByName());
        mHolder.txtinstructionDate.setText(item_arr.getInstructionCreatedate());


        // The message is built in two parts: the label string in black, then a space and the
        // entry's message in the app font colour. setText must come first because it replaces the
        // TextView content, and append then adds the second span without clearing the first;
        // swapping the two calls would drop the label.
        Spannable mSpannable = new SpannableString(activity.getResources().getString(R.string.str_msg));
        ForegroundColorSpan mSpannableSpan = new ForegroundColorSpan(Color.BLACK);
        mSpannable.setSpan(mSpannableSpan, 0, mSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHolder.txtinstructionMsg.setText(mSpannable);

        Spannable mSpannable2 = new SpannableString(" " + item_arr.getInstructionMsg());
        ForegroundColorSpan mSpannableSpan2 = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_font_color));
        mSpannable2.setSpan(mSpannableSpan2, 0, mSpannable2.length(), 100);
        mHolder.txtinstructionMsg.append(mSpannable2);

        return convertView;
    }


    /**
     * Holds the row's views, found once at inflation, so later binds skip findViewById.
     */
    static class ViewHolderItem {
        public LinearLayout linerMainclick;
        public TextView txtinstructionTeacherId, txtByName, txtinstructionMsg, txtinstructionDate;
    }
}
