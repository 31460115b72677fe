/*
 * Lists results added by the teacher, one row per TeacherListResultObject showing standard, class
 * and a file-type icon. Tapping a row opens TeacherViewResultActivity with that row's object in
 * the intent under "AddResultobj". Views are cached in a ViewHolderItem tag and reused across
 * bindings.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.activity.TeacherViewResultActivity;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherListResultObject;

import java.io.Serializable;
import java.util.List;

public class TeacherListResultAdapter extends BaseAdapter {

    List<TeacherListResultObject> arrTeresult;
    Activity activity;

    public TeacherListResultAdapter(Activity activit, List<TeacherListResultObject> arrTeresult1) {
        this.arrTeresult = arrTeresult1;
        activity = activit;
    }

    @Override
    public int getCount() {
        return arrTeresult.size();
    }

    @Override
    public Object getItem(int i) {
        return arrTeresult.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View rowView = view;

        ViewHolderItem viewHolder = null;
        if (rowView == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflating with the parent and attachToRoot false lets the row take layout params
            // from the list while the ListView itself adds the row.
            rowView = inflater.inflate(R.layout.row_teacheradded_result_list, viewGroup, false);
            viewHolder.txtStanderd = (TextView) rowView.findViewById(R.id.txt_satnderd_nmae);
            viewHolder.txtClass = (TextView) rowView.findViewById(R.id.txt_class_name);
            viewHolder.txtFiletype = (TextView) rowView.findViewById(R.id.txt_result_file_type);
            viewHolder.imgFile = (ImageView) rowView.findViewById(R.id.img_file_type);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }


        viewHolder.txtStanderd.setTypeface(AppController.tazRegular);
        viewHolder.txtClass.setTypeface(AppController.tazRegular);

        final TeacherListResultObject object = arrTeresult.get(i);


        viewHolder.txtStanderd.setText(object.getResultSatnderd());
        viewHolder.txtClass.setText(object.getResultClass());
        viewHolder.txtFiletype.setText(object.getFiletype());

        // The exact text decides the icon: "pdf" gives ic_pdf, "image" gives ic_save_images, and
        // any other value, including different capitalisation, gives ic_text.
        if (viewHolder.txtFiletype.getText().toString().equals("pdf")) {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_pdf);
        } else if (viewHolder.txtFiletype.getText().toString().equals("image")) {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_save_images);
        } else {
            viewHolder.imgFile.setBackgroundResource(R.drawable.ic_text);
        }

        // A new listener is set on every bind, so a recycled row opens the object now at its
        // position, captured by the final local.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, TeacherViewResultActivity.class);
                // The cast requires TeacherListResultObject to implement Serializable; otherwise
                // the tap throws ClassCastException.
                intent.putExtra("AddResultobj", (Serializable) object);

                // The activity is launched from the Activity passed to the constructor, so the
                // result screen opens on top of the list.
                activity.startActivity(intent);


            }
        });
        return rowView;
    }


    static class ViewHolderItem {
        TextView txtStanderd;
        TextView txtClass;
        TextView txtFiletype;
        ImageView imgFile;

    }


}
