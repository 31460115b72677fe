/*
 * Shows chat messages in a ListView, inflating a new row on every call and ignoring convertView.
 * Each row gets the message text and time, and the date is added when the message is not from
 * today, judged by matching the "d MMM" form of the current date. The sender type, compared with
 * two string resources, sets bubble background, text colour and left or right alignment.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherListChatObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TeacherListChatAdapter extends BaseAdapter {

    private Activity activity;
    List<TeacherListChatObject> chatItems;

    /**
     * These view fields are overwritten on each getView call and hold only the row built last.
     */
    LinearLayout singleMessageContainer;
    private TextView txtUserchatText;
    private TextView txtUserchatTime;
    /**
     * Both are recreated on every call; their earlier values are never used.
     */
    Calendar calendar;
    SimpleDateFormat df;

    public TeacherListChatAdapter(Activity activity, List<TeacherListChatObject> chatItems) {
        this.activity = activity;
        this.chatItems = chatItems;

    }

    @Override
    public int getCount() {
        return chatItems.size();
    }

    @Override
    public TeacherListChatObject getItem(int position) {
        return chatItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeacherListChatObject obj = getItem(position);

        LayoutInflater mInflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // Always inflates a fresh row, so styles from an earlier message cannot carry over.
        convertView = mInflater.inflate(R.layout.chat_teacher_left, parent, false);

        singleMessageContainer = (LinearLayout) convertView.findViewById(R.id.singleMessageContainer);
        txtUserchatTime = (TextView) convertView.findViewById(R.id.txt_user_chat_time);
        txtUserchatTime.setTypeface(AppController.tazRegular);
        // getMsgTime() must be non-null or toString() throws; this text is replaced below in
        // either branch.
        txtUserchatTime.setText(obj.getMsgTime().toString().trim());
        txtUserchatText = (TextView) convertView.findViewById(R.id.txt_user_chat_msg);
        txtUserchatText.setTypeface(AppController.tazRegular);
        txtUserchatText.setText(obj.getMsg().toString().trim());


        calendar = Calendar.getInstance();
        // Formats with the default locale, so stored dates must use the same month names. Example:
        // if today gives "5 Mar", a message dated "5 Mar" shows "10:30", and one dated "4 Mar"
        // shows "10:30,4 Mar".
        df = new SimpleDateFormat("d MMM");
        String formattedDate = df.format(calendar.getTime());
        Utils.Log(formattedDate);
        if (obj.getMsgDate().toString().trim().equals(formattedDate)) {
            txtUserchatTime.setText(obj.getMsgTime().toString().trim());
        } else {
            txtUserchatTime.setText(obj.getMsgTime().toString().trim() + "," + obj.getMsgDate().toString().trim());
        }

        // A student message gets the rounded box, app font colour and left alignment, and only its
        // time gets a left padding of 10 px.
        if (obj.getMsgType().equals(activity.getResources().getString(R.string.str_user_type_st))) {
            txtUserchatText.setBackgroundResource(R.drawable.app_rounded_texbox_add);
            txtUserchatText.setTextColor(activity.getResources().getColor(R.color.app_font_color));
            singleMessageContainer.setGravity(Gravity.LEFT);
            txtUserchatTime.setGravity(Gravity.LEFT);
            txtUserchatTime.setPadding(10,0,0,0);
        }
        // A teacher message is aligned right in white on the nav-bar background; a type matching
        // neither string keeps the layout's default styling.
        if (obj.getMsgType().equals(activity.getResources().getString(R.string.str_user_type_te))) {
            txtUserchatText.setBackgroundResource(R.drawable.side_nav_bar);
            txtUserchatText.setTextColor(activity.getResources().getColor(R.color.white));
            singleMessageContainer.setGravity(Gravity.RIGHT);
            txtUserchatTime.setGravity(Gravity.RIGHT);
        }

        return convertView;
    }
}
