/*
 * Lists instructions a principal has sent to teachers, one row per
 * PrincipleInstructionForTeacherListObject with teacher name, teacher id, message and date. Rows
 * follow the holder pattern, inflating row_principle_instruction_list only when no recycled view
 * is given. Each of the three labelled fields is built in two steps: setText writes a black label,
 * then append adds the value in a second colour. That way label and value can differ in colour
 * within one TextView.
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
import com.minofen.objects.PrincipleInstructionForTeacherListObject;

import java.util.List;

public class PrinciplepublicInstructionForTeacherListAdapter extends BaseAdapter {

    List<PrincipleInstructionForTeacherListObject> InstructionList;

    private Activity activity;

    Intent i;

    MyDbSource myDbSource;

    public PrinciplepublicInstructionForTeacherListAdapter(Activity activity, List<PrincipleInstructionForTeacherListObject> InstructionList) {

        this.activity = activity;
        this.InstructionList = InstructionList;

    }

    @Override
    public int getCount() {
        return InstructionList.size();
    }

    @Override
    public Object getItem(int position) {
        return InstructionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        myDbSource = new MyDbSource(activity);
        ViewHolderItem viewHolderItem = null;
        View rowView = convertView;
        // Only a new row gets a holder tag, and the else branch depends on that tag being a
        // ViewHolderItem.
        if (convertView == null) {
            viewHolderItem = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.row_principle_instruction_list, parent, false);

            viewHolderItem.txtTeacherName = (TextView) rowView.findViewById(R.id.txt_te_name);
            viewHolderItem.txtinstructionTeacherId = (TextView) rowView.findViewById(R.id.txt_te_id);
            viewHolderItem.txtinstructionMsg = (TextView) rowView.findViewById(R.id.txt_instruction_msg);
            viewHolderItem.txtinstructionDate = (TextView) rowView.findViewById(R.id.txt_Instruction_date);

            rowView.setTag(viewHolderItem);
        } else {
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }
        PrincipleInstructionForTeacherListObject principleInstructionForTeacherListObject = InstructionList.get(position);

        // Typefaces are reapplied on every bind, including recycled rows.
        viewHolderItem.txtTeacherName.setTypeface(AppController.tazRegular);
        viewHolderItem.txtinstructionTeacherId.setTypeface(AppController.tazRegular);
        viewHolderItem.txtinstructionMsg.setTypeface(AppController.tazRegular);
        viewHolderItem.txtinstructionDate.setTypeface(AppController.tazRegular);

        viewHolderItem.txtinstructionDate.setText(principleInstructionForTeacherListObject.getInstructionCreatedate());

        // The span covers the whole label, from index 0 to its length, so the label is drawn
        // black. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        Spannable instructionTeacherNamett = new SpannableString("Teacher Name : ");
        instructionTeacherNamett.setSpan(new ForegroundColorSpan(Color.BLACK), 0, instructionTeacherNamett.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolderItem.txtTeacherName.setText(instructionTeacherNamett);
        Spannable instructionTeacherName = new SpannableString(principleInstructionForTeacherListObject.getInstructionTeacherName());
        instructionTeacherName.setSpan(new ForegroundColorSpan(Color.GRAY), 0, instructionTeacherName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append must follow setText: setText clears the view, then append adds the gray name
        // after the label, giving a black label and a gray teacher name on one line.
        viewHolderItem.txtTeacherName.append(instructionTeacherName);

        viewHolderItem.txtinstructionTeacherId.setText("Teacher Id : " + Integer.toString(principleInstructionForTeacherListObject.getInstructionTeacherId()));
        Spannable instructionTeacherID = new SpannableString("Teacher Id : ");
        instructionTeacherID.setSpan(new ForegroundColorSpan(Color.BLACK), 0, instructionTeacherID.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This setText replaces what the previous line wrote, so the final text is the black label
        // plus the gray id appended below it. For an id of 42 the row reads Teacher Id : 42, with
        // only 42 in gray.
        viewHolderItem.txtinstructionTeacherId.setText(instructionTeacherID);
        Spannable instructionTeacherIDtt = new SpannableString(Integer.toString(principleInstructionForTeacherListObject.getInstructionTeacherId()));
        instructionTeacherIDtt.setSpan(new ForegroundColorSpan(Color.GRAY), 0, instructionTeacherIDtt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolderItem.txtinstructionTeacherId.append(instructionTeacherIDtt);

        // The message label comes from the str_msg resource, so its wording follows the app's
        // resources, unlike the hard-coded teacher labels above.
        Spannable instructionMsg = new SpannableString(activity.getResources().getString(R.string.str_msg));
        instructionMsg.setSpan(new ForegroundColorSpan(Color.BLACK), 0, instructionMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolderItem.txtinstructionMsg.setText(instructionMsg);
        // A leading space keeps the message from running into the label, and the value takes the
        // app_font_color resource colour instead of gray.
        Spannable instructionMsgtt = new SpannableString(" " + principleInstructionForTeacherListObject.getInstructionMsg());
        instructionMsgtt.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.app_font_color)), 0, instructionMsgtt.length(), 100);
        viewHolderItem.txtinstructionMsg.append(instructionMsgtt);

        return rowView;
    }

    static class ViewHolderItem {
        TextView txtTeacherName, txtinstructionMsg, txtinstructionDate, txtinstructionTeacherId;
        LinearLayout linerMainclick;
    }

}
