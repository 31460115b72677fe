/*
 * Binds a list of StudentListReamrksObject remarks to row_student_merits_list rows, one row per
 * entry. getView reuses recycled rows through a holder stored in the view tag. It then fills the
 * teacher name, the content and the date. It builds the comment line as a black label from
 * R.string.str_msg followed by the comment in app_font_color, and it sets a type badge from the
 * remark type. Each visual property is set on every bind, so a recycled row carries nothing over
 * from its last entry.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentListReamrksObject;

import java.util.List;

public class StudentListReamrkAdapter extends BaseAdapter {

    /**
     * The caller's list is kept as given; the rows follow its size and order.
     */
    List<StudentListReamrksObject> arrreamrksList;

    MyDbSource myDbSource;
    private Activity activity;
    Intent i;

    public StudentListReamrkAdapter(Activity activity, List<StudentListReamrksObject> arrNoti) {
        this.activity = activity;
        this.arrreamrksList = arrNoti;
    }

    @Override
    public int getCount() {
        return arrreamrksList.size();
    }

    @Override
    public Object getItem(int location) {
        return arrreamrksList.get(location);
    }


    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolderItem viewHolderItem;
        View view = convertView;
        // A new MyDbSource is built from the activity on each getView call, replacing the one
        // stored before.
        myDbSource = new MyDbSource(activity);

        if (convertView == null) {

            viewHolderItem = new ViewHolderItem();
            // Inflating against the parent with attachToRoot false applies the row's XML layout
            // params without adding the row to the list itself.
            view = activity.getLayoutInflater().inflate(R.layout.row_student_merits_list, parent, false);

            viewHolderItem.txtmeritsContent = (TextView) view.findViewById(R.id.txt_merits_content);
            viewHolderItem.txtmeritsDate = (TextView) view.findViewById(R.id.txt_merits_date);
            viewHolderItem.txtmeritsteacheName = (TextView) view.findViewById(R.id.txt_teache_name);
            // imgRemarktype is a TextView here; it carries both the badge text and the badge
            // background set below.
            viewHolderItem.imgRemarktype = (TextView) view.findViewById(R.id.img_reamark_type);
            viewHolderItem.txtreamekComment = (TextView) view.findViewById(R.id.txt_reameks_comment);
            view.setTag(viewHolderItem);

        } else {
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }

        final StudentListReamrksObject mObject = arrreamrksList.get(position);

        viewHolderItem.txtmeritsteacheName.setTypeface(AppController.tazRegular);
        viewHolderItem.txtmeritsContent.setTypeface(AppController.tazRegular);
        viewHolderItem.txtmeritsDate.setTypeface(AppController.tazRegular);
        viewHolderItem.txtreamekComment.setTypeface(AppController.tazRegular);

        viewHolderItem.txtmeritsteacheName.setText(mObject.getTeacherName());
        // Each single space is doubled and then the ends are trimmed; for example "a b " becomes
        // "a  b  " and then "a  b". A null content fails at toString.
        viewHolderItem.txtmeritsContent.setText(mObject.getRemarksContent().toString().replace(" ", "  ").trim());
        viewHolderItem.txtmeritsDate.setText(mObject.getRemarksDate());

        // The label and the comment are separate spans, so each keeps its own colour: setText puts
        // in the black label and append adds the comment after it.
        String str = activity.getResources().getString(R.string.str_msg);
        Spannable spn = new SpannableString(str);
        spn.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolderItem.txtreamekComment.setText(spn);

        // The leading space separates the comment from the label, and the inner spaces are doubled
        // as in the content. For example "ok now" becomes " ok  now". No trim is applied, so
        // trailing spaces stay and are doubled.
        String str1 = " " + mObject.getReamekComment().toString().replace(" ", "  ");
        Spannable spn1 = new SpannableString(str1);
        spn1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.app_font_color)), 0, spn1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolderItem.txtreamekComment.append(spn1);


        String rType = mObject.getReamrksType();


        // The type must not be null. Matching is exact and case-sensitive, so data must use
        // "merits" and "improvment" as spelled here. Any other value gets no label on a white
        // background.
        if (rType.equals("merits")) {
             viewHolderItem.imgRemarktype.setText(" merits ");
            viewHolderItem.imgRemarktype.setTypeface(AppController.tazRegular);
            viewHolderItem.imgRemarktype.setBackgroundResource(R.drawable.app_rounded_appbg);
        } else if (rType.equals("improvment")) {
           viewHolderItem.imgRemarktype.setText("Improvements");
            viewHolderItem.imgRemarktype.setTypeface(AppController.tazRegular);
            viewHolderItem.imgRemarktype.setBackgroundResource(R.drawable.rounded_corner_appgreencolr);
        } else {
            // Clearing the text and setting a white background keeps a recycled row from showing
            // the previous entry's badge.
            viewHolderItem.imgRemarktype.setText("");
            viewHolderItem.imgRemarktype.setBackgroundColor(Color.WHITE);
        }


        // The check uses the raw comment, so a comment made only of spaces is still shown. Only an
        // exactly empty comment is hidden, and INVISIBLE keeps its height in the row. The VISIBLE
        // branch restores recycled rows that were hidden before.
        if (mObject.getReamekComment().equals("")) {
            viewHolderItem.txtreamekComment.setVisibility(View.INVISIBLE);
        } else {
            viewHolderItem.txtreamekComment.setVisibility(View.VISIBLE);
        }

        return view;
    }

    static class ViewHolderItem {


        TextView txtmeritsContent, txtmeritsDate, txtmeritsteacheName, imgRemarktype, txtreamekComment;

    }
}
