/*
 * Renders remark rows for students. Each row shows content, date, student name, roll number, an
 * optional comment and a type badge. getView inflates row_admin_merits_list only when no recycled
 * view is given, and caches its views in a ViewHolderItem tag. On each bind, the labelled fields
 * are built from two spans: a black label set with setText, then the value appended in gray or
 * app_font_color. The comment line is hidden when the comment is exactly empty, and the badge text
 * and background depend on the remark type string.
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
import com.minofen.objects.TeacherListRemarksObject;

import java.util.List;

public class TeacherListReamrksAdapter extends BaseAdapter {
    private Activity activity;
    List<TeacherListRemarksObject> ReamrksList;
    MyDbSource myDbSource;
    Intent intent;


    public TeacherListReamrksAdapter(Activity a, List<TeacherListRemarksObject> ReamrksList) {
        this.activity = a;
        this.ReamrksList = ReamrksList;

    }

    public int getCount() {
        return ReamrksList.size();
    }

    public Object getItem(int position) {
        return ReamrksList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        myDbSource = new MyDbSource(activity);

        ViewHolderItem viewHolder = null;
        if (rowView == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.row_admin_merits_list, parent, false);
            viewHolder.txtmeritsContent = (TextView) rowView.findViewById(R.id.txt_merits_content);
            viewHolder.txtmeritsDate = (TextView) rowView.findViewById(R.id.txt_merits_date);
            viewHolder.txtmeritsRollno = (TextView) rowView.findViewById(R.id.txt_stu_id);
            viewHolder.txtStudentName = (TextView) rowView.findViewById(R.id.txt_stu_name);
            viewHolder.imgRemarktype = (TextView) rowView.findViewById(R.id.img_reamark_type);
            viewHolder.linerMainclick = (LinearLayout) rowView.findViewById(R.id.liner_main_click);
            viewHolder.txtCommnets = (TextView) rowView.findViewById(R.id.txt_merits_commnets);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // Every field below is rewritten on each bind, because a recycled row still holds the
        // text, spans and visibility of the remark it showed before.
        final TeacherListRemarksObject remarksObject = ReamrksList.get(position);
        viewHolder.txtmeritsContent.setTypeface(AppController.tazRegular);
        viewHolder.txtmeritsDate.setTypeface(AppController.tazRegular);
        viewHolder.txtmeritsRollno.setTypeface(AppController.tazRegular);
        viewHolder.txtStudentName.setTypeface(AppController.tazRegular);
        viewHolder.txtCommnets.setTypeface(AppController.tazRegular);


        // Leading and trailing whitespace is trimmed from the content before it is shown.
        viewHolder.txtmeritsContent.setText(remarksObject.getMeritsContent().toString().trim());

        viewHolder.txtmeritsDate.setText(remarksObject.getMeritsDate());

        // setText clears whatever a recycled row held, then append adds the value after the label,
        // so one TextView shows two colours: "Student Name : " in black followed by the name in
        // gray.
        Spannable wordtoSpan = new SpannableString("Student Name : ");
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.txtStudentName.setText(wordtoSpan);
        // use another SPannable in case you want to use a different style in the same TextView
        Spannable wordtoSpan1 = new SpannableString(remarksObject.getStudentName());
        wordtoSpan1.setSpan(new ForegroundColorSpan(Color.GRAY), 0, wordtoSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.txtStudentName.append(wordtoSpan1);

        viewHolder.txtmeritsRollno.setText("Roll No : " + Integer.toString(remarksObject.getMeritsRollno()));

        Spannable wordtoSpan3 = new SpannableString("Roll No : ");
        wordtoSpan3.setSpan(new ForegroundColorSpan(Color.BLACK), 0, wordtoSpan3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.txtmeritsRollno.setText(wordtoSpan3);
        // use another SPannable in case you want to use a different style in the same TextView
        Spannable wordtoSpan4 = new SpannableString(Integer.toString(remarksObject.getMeritsRollno()));
        wordtoSpan4.setSpan(new ForegroundColorSpan(Color.GRAY), 0, wordtoSpan4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.txtmeritsRollno.append(wordtoSpan4);

        // The comment label comes from the str_msg string resource, so it follows the app's
        // localisation.
        Spannable wordtoSpan6 = new SpannableString(activity.getResources().getString(R.string.str_msg));
        wordtoSpan6.setSpan(new ForegroundColorSpan(Color.BLACK), 0, wordtoSpan6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.txtCommnets.setText(wordtoSpan6);
        // use another SPannable in case you want to use a different style in the same TextView
         wordtoSpan6 = new SpannableString(" "+remarksObject.getComment());
        wordtoSpan6.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.app_font_color) ), 0, wordtoSpan6.length(),100);
        viewHolder.txtCommnets.append(wordtoSpan6);
        String remarkstype = remarksObject.getRemarksType();


        // Only an exactly empty comment hides the line; a comment of one space stays visible. The
        // else branch is needed so a row recycled from a hidden comment becomes visible again.
        if(remarksObject.getComment().equals("")){
            viewHolder.txtCommnets.setVisibility(View.GONE);
        }else
        {
            viewHolder.txtCommnets.setVisibility(View.VISIBLE);
        }
        // The badge is picked by an exact, case-sensitive match on "merits" or "improvment" as
        // spelled here. Any other value gets no label on a white background.
        if (remarkstype.equals("merits")) {
            viewHolder.imgRemarktype.setText(" merits ");
            viewHolder.imgRemarktype.setTypeface(AppController.tazRegular);
            viewHolder.imgRemarktype.setBackgroundResource(R.drawable.app_rounded_appbg);
        } else if (remarkstype.equals("improvment")) {
            viewHolder.imgRemarktype.setText("Improvements");
            viewHolder.imgRemarktype.setTypeface(AppController.tazRegular);
            viewHolder.imgRemarktype.setBackgroundResource(R.drawable.rounded_corner_appgreencolr);
        } else {
            // The reset is needed because a recycled row would otherwise keep the badge text and
            // background of its previous remark.
            viewHolder.imgRemarktype.setText("");
            viewHolder.imgRemarktype.setBackgroundColor(Color.WHITE);
        }

        return rowView;
    }

    static class ViewHolderItem {
        public TextView txtmeritsContent;
        public TextView txtmeritsDate;
        public TextView txtmeritsRollno;
        public TextView txtStudentName;
        public TextView txtCommnets;
        public TextView imgRemarktype;
        public LinearLayout linerMainclick;

    }

}
