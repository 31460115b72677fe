/*
 * Builds chat rows for a message history, one row per StudentListChatObject, styled by who sent
 * the message. getView inflates chat_teacher_left afresh on every call and never uses convertView,
 * so no styling from an earlier row can carry over. Each row shows the trimmed message and a time
 * label. A student message is then right-aligned with the side_nav_bar background and white text;
 * a teacher message is left-aligned with the app_rounded_texbox_add background, the app font
 * colour and left padding on the time.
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
import com.minofen.connection.AppController;
import com.minofen.objects.StudentListChatObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class StudentforTecherHistoryChatAdapter extends BaseAdapter {
    List<StudentListChatObject> chatItems;
    private Activity activity;
    LinearLayout singleMessageContainer;
    Calendar calendar;
    private TextView txtUserchatTime, txtUserchatText;
    SimpleDateFormat df ;
    public StudentforTecherHistoryChatAdapter(Activity activity, List<StudentListChatObject> chatItems) {

        this.activity = activity;
        this.chatItems = chatItems;
    }
    @Override
    public int getCount() {
        return chatItems.size();
    }
    @Override
    public StudentListChatObject getItem(int position) {
        return chatItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudentListChatObject item = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        convertView = mInflater.inflate(R.layout.chat_teacher_left, parent,false);

        item.getUserStId();
        item.getMsgId();
        item.getUserTeId();

        singleMessageContainer = (LinearLayout) convertView.findViewById(R.id.singleMessageContainer);
        txtUserchatTime = (TextView) convertView.findViewById(R.id.txt_user_chat_time);
        txtUserchatTime.setTypeface(AppController.tazRegular);
        txtUserchatText = (TextView) convertView.findViewById(R.id.txt_user_chat_msg);
        txtUserchatText.setTypeface(AppController.tazRegular);

        txtUserchatText.setText(item.getMsg().toString().trim());

        calendar = Calendar.getInstance();
         // Today's date is formatted as day then short month in the default locale, and the
         // trimmed message date must equal that text exactly to count as today. A message from
         // today shows only its time; any other shows the time, a comma and its date.
         df = new SimpleDateFormat("d MMM");
        String formattedDate = df.format(calendar.getTime());

        if (item.getMsgDate().toString().trim().equals(formattedDate)){
            txtUserchatTime.setText(item.getMsgTime().toString().trim());
        }else {
            txtUserchatTime.setText(item.getMsgTime().toString().trim()+ ","+ item.getMsgDate().toString().trim());
        }



        // The sender type is compared with string resources; a type matching neither leaves the
        // layout's default background, gravity and colour in place.
        if(item.getMsgType().equals(activity.getResources().getString(R.string.str_user_type_st))) {
            txtUserchatText.setBackgroundResource(R.drawable.side_nav_bar);
            txtUserchatText.setTextColor(activity.getResources().getColor(R.color.white));
            singleMessageContainer.setGravity(Gravity.RIGHT);
            txtUserchatTime.setGravity(Gravity.RIGHT);

        }

        if (item.getMsgType().equals(activity.getResources().getString(R.string.str_user_type_te))) {

            txtUserchatText.setBackgroundResource(R.drawable.app_rounded_texbox_add);
            txtUserchatText.setTextColor(activity.getResources().getColor(R.color.app_font_color));
            singleMessageContainer.setGravity(Gravity.LEFT);
            txtUserchatTime.setGravity(Gravity.LEFT);
            // Only teacher messages pad the time label, by 10 pixels on the left.
            txtUserchatTime.setPadding(10, 0, 0, 0);

        }

        return convertView;
    }
}
