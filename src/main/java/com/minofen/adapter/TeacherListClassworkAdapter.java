/*
 * Shows classwork entries (subject, description, teacher, date and month) in a ListView and
 * toggles an attachment icon by the entry's file type. Rows are recycled through a ViewHolderItem
 * kept in the view's tag, so each bind rewrites every text, typeface and the icon's visibility.
 * Items are read by position from the list passed in, which is held by reference.
 */
package com.minofen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherListClassworkObject;

import java.util.List;

public class TeacherListClassworkAdapter extends BaseAdapter {
    List<TeacherListClassworkObject> clssworklistItems;
    private LayoutInflater inflater;

    public TeacherListClassworkAdapter(Context context, List<TeacherListClassworkObject> clssworklistItems) {

        this.clssworklistItems = clssworklistItems;

        // Only the inflater is kept from the context; no other context state is stored.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return clssworklistItems.size();

    }

    @Override
    public Object getItem(int position) {
        return clssworklistItems.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The row id is the list position, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TeacherListClassworkAdapter.ViewHolderItem itemHolder;
        if (convertView == null) {
            itemHolder = new TeacherListClassworkAdapter.ViewHolderItem();
            // The row is inflated with a null parent, so the root's layout parameters are not
            // resolved against the ListView.
            convertView = inflater.inflate(R.layout.row_classwork_list, null);
            itemHolder.txtSubject = ((TextView) convertView.findViewById(R.id.txt_class_subject));
            itemHolder.txtDesc = ((TextView) convertView.findViewById(R.id.txt_class_desc));
            itemHolder.txtTeachername = ((TextView) convertView.findViewById(R.id.txt_class_teachername));
            itemHolder.txtDate = ((TextView) convertView.findViewById(R.id.txt_classwork_date));
            itemHolder.txtMounth = ((TextView) convertView.findViewById(R.id.txt_classwork_mounth));
            itemHolder.imgClass = ((ImageView) convertView.findViewById(R.id.img_Class_list));
            // The holder is stored in the tag so recycled rows reuse the views found here.
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (TeacherListClassworkAdapter.ViewHolderItem) convertView.getTag();
        }


        // Typefaces and texts are both applied on every bind, because a recycled row may come from
        // any earlier item.
        itemHolder.txtSubject.setTypeface(AppController.tazRegular);
        itemHolder.txtDesc.setTypeface(AppController.tazRegular);
        itemHolder.txtTeachername.setTypeface(AppController.tazRegular);
        itemHolder.txtDate.setTypeface(AppController.tazRegular);
        itemHolder.txtMounth.setTypeface(AppController.tazRegular);
        TeacherListClassworkObject teachClasswork = clssworklistItems.get(position);
        itemHolder.txtSubject.setText(teachClasswork.getSubject());
        itemHolder.txtDesc.setText(teachClasswork.getDecription());
        // The teacher name follows "By " with two spaces. A null name prints as "By  null" through
        // string concatenation.
        itemHolder.txtTeachername.setText("By  " + teachClasswork.getTeachername());
        itemHolder.txtMounth.setText(teachClasswork.getClassworkmounth());
        itemHolder.txtDate.setText(teachClasswork.getClassworkDate());






        // Same rule as the circular list: pdf, image, docx, pptx, txt and video show imgClass, and
        // an empty trimmed value hides it. Any other value (such as the server's "img") shows it
        // too.
        String fileType = teachClasswork.getFiletype() == null ? null : teachClasswork.getFiletype().toString().trim();
        Utils.Log("FileType*****************"+fileType);
        // Example: a stored type of " docx " trims to "docx" and shows imgClass. "  " trims to ""
        // and hides it, and null goes to the outer else and hides it.
        if (fileType != null) {
            Utils.Log("not nullcccccc");
            if(fileType.toString().equals("pdf"))
            {
                itemHolder.imgClass.setVisibility(View.VISIBLE);

            }
            else if(fileType.toString().equals("image"))
            {
                itemHolder.imgClass.setVisibility(View.VISIBLE);

            }
            else if(fileType.toString().equals("docx"))
            {
                itemHolder.imgClass.setVisibility(View.VISIBLE);

            }
            else if(fileType.toString().equals("pptx"))
            {
                itemHolder.imgClass.setVisibility(View.VISIBLE);
            }
            else if(fileType.toString().equals("txt"))
            {
                itemHolder.imgClass.setVisibility(View.VISIBLE);
            }
            else if(fileType.toString().equals("video"))
            {
                itemHolder.imgClass.setVisibility(View.VISIBLE);
            }
            else if(fileType.toString().equals(" "))
            {
                itemHolder.imgClass.setVisibility(View.INVISIBLE);
            }
            else if (fileType.length() == 0)
            {
                itemHolder.imgClass.setVisibility(View.INVISIBLE);

                Utils.Log("nnnn");
            }
            else
            {
                itemHolder.imgClass.setVisibility(View.VISIBLE);
            }

        } else {
            // INVISIBLE keeps the icon's space, so rows with and without attachments line up.
            itemHolder.imgClass.setVisibility(View.INVISIBLE);
            Utils.Log(" null");
        }


        return convertView;
    }
    /**
     * View cache for one row, filled at inflation and read back from the tag.
     */
    static class ViewHolderItem {
        TextView txtSubject, txtDesc, txtDate, txtMounth, txtTeachername;
        ImageView imgClass;

    }
}
