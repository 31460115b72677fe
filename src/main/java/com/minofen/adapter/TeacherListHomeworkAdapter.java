/*
 * Lists homework entries with subject, description, teacher, date, month and a file-type label,
 * and picks an icon background from that label. Rows are recycled through a ViewHolderItem in the
 * view tag, and each bind resets every text and the icon. The icon choice reads back the text just
 * set on txtFiletype rather than the item's value, so the label and the icon are decided from the
 * same string.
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

public class TeacherListHomeworkAdapter extends BaseAdapter {

    Activity activity;
    List<TeacherListHomeworkObject> homeworklistItems;
    private LayoutInflater inflater;

    public TeacherListHomeworkAdapter(Context context, List<TeacherListHomeworkObject> homeworklistItems) {

        this.homeworklistItems = homeworklistItems;

        // Only the inflater is derived from the context.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return homeworklistItems.size();

    }

    @Override
    public Object getItem(int position) {
        return homeworklistItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final TeacherListHomeworkAdapter.ViewHolderItem itemHolder;


        if (convertView == null) {
            itemHolder = new TeacherListHomeworkAdapter.ViewHolderItem();
            // Inflated with a null parent; the holder caches the looked-up views in the tag for
            // reuse.
            convertView = inflater.inflate(R.layout.row_homework_list, null);
            itemHolder.txtSubject = ((TextView) convertView.findViewById(R.id.txt_std_home_subject));
            itemHolder.txtDesc = ((TextView) convertView.findViewById(R.id.txt_std_home_desc));
            itemHolder.txxTecherName = ((TextView) convertView.findViewById(R.id.txt_std_home_teacher_name));
            itemHolder.txtDate = ((TextView) convertView.findViewById(R.id.txt_homework_date));
            itemHolder.txtMounth = ((TextView) convertView.findViewById(R.id.txt_homework_mounth));
            itemHolder.txtFiletype = ((TextView) convertView.findViewById(R.id.txt_file_type));
            itemHolder.imgFile = ((ImageView) convertView.findViewById(R.id.img_file_type));
            convertView.setTag(itemHolder);

        } else {

            itemHolder = (TeacherListHomeworkAdapter.ViewHolderItem) convertView.getTag();
        }

        // Typefaces are reapplied on every bind along with the texts below.
        itemHolder.txtSubject.setTypeface(AppController.tazRegular);
        itemHolder.txtDesc.setTypeface(AppController.tazRegular);
        itemHolder.txxTecherName.setTypeface(AppController.tazRegular);
        itemHolder.txtDate.setTypeface(AppController.tazRegular);
        itemHolder.txtMounth.setTypeface(AppController.tazRegular);
        TeacherListHomeworkObject teachHomework = homeworklistItems.get(position);
        itemHolder.txtSubject.setText(teachHomework.getSubject());
        itemHolder.txtDesc.setText(teachHomework.getDecription());
        // The empty string adds nothing, so the text is "By " with two spaces, followed by the
        // name.
        itemHolder.txxTecherName.setText("By  " +"" +teachHomework.getTeachername());
        itemHolder.txtDate.setText(teachHomework.getHomeworkDate());
        itemHolder.txtMounth.setText(teachHomework.getHomeworkMounth());
        // The file type is shown untrimmed, and the checks below compare against this displayed
        // text.
        itemHolder.txtFiletype.setText(teachHomework.getFiletype());








        // Only exact, case-sensitive matches for pdf, image, docx, pptx and txt get ic_attchment.
        // Anything else, such as "video", "PDF" or " pdf", gets ic_text. A background is set in
        // every branch, so a recycled row never keeps the previous item's icon.
        if(itemHolder.txtFiletype.getText().toString().equals("pdf"))
        {
            itemHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);

        }
        else if(itemHolder.txtFiletype.getText().toString().equals("image"))
        {
            itemHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);

        }
        else if(itemHolder.txtFiletype.getText().toString().equals("docx"))
        {
            itemHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);

        }
        else if(itemHolder.txtFiletype.getText().toString().equals("pptx"))
        {
            itemHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);

        }else if(itemHolder.txtFiletype.getText().toString().equals("txt"))
        {
            itemHolder.imgFile.setBackgroundResource(R.drawable.ic_attchment);

        }
        else
        {
            itemHolder.imgFile.setBackgroundResource(R.drawable.ic_text);

        }

        return convertView;
    }

    /**
     * Per-row view cache stored in the tag at inflation.
     */
    static class ViewHolderItem {
        ImageView imgHome,imgFile;
        TextView txtSubject, txtDesc, txtDate, txtMounth, txxTecherName,txtFiletype;


    }
}
