/*
 * Lists payment methods, each with a name and icon, and marks at most one as chosen. The caller
 * sets the choice with setSelectedIndex, which stores the position and redraws the list; getView
 * then shows the check marker only on the row at that position and hides it on every other row,
 * recycled ones included.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentFeesPaymentMethodListObject;

import java.util.List;

public class StudentFeesPaymentMethodListAdapter extends BaseAdapter {
    Activity activity;
    List<StudentFeesPaymentMethodListObject> arrFeespayment;
    public StudentFeesPaymentMethodListAdapter(Activity activity, List<StudentFeesPaymentMethodListObject> arrFeespayment) {
        this.arrFeespayment = arrFeespayment;
        this.activity = activity;
        selectedIndex =-1;

    }
    // -1 means no payment method is selected
    private int selectedIndex;
    /**
     * An index outside the list, such as -1, leaves every row unmarked; a valid position marks
     * that row after the redraw.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return arrFeespayment.size();
    }

    @Override
    public Object getItem(int position) {
        return arrFeespayment.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    static class ViewHolderItem {
        TextView txtFeespayMethodname;
        ImageView imgFeesPay;
        TextView txtisChecked;
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolderItem viewHolder;
        if (view == null) {
            viewHolder = new ViewHolderItem();
            // inflate the layout
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.row_student_fees_payment_method_list, parent, false);
            viewHolder.txtFeespayMethodname =  view.findViewById(R.id.txt_fees_paymethod_name);
            viewHolder.imgFeesPay =  view.findViewById(R.id.img_fees_paymethod);
            viewHolder.txtisChecked=  view.findViewById(R.id.txt_ischecked);


            // store the holder with the view.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }
        // The marker is set both ways on each bind because a recycled row may still show it from
        // the position it held before.
        if (selectedIndex != -1 && position == selectedIndex) {
            viewHolder.txtisChecked.setVisibility(View.VISIBLE);

        } else {
            viewHolder.txtisChecked.setVisibility(View.GONE);


        }
        viewHolder.txtFeespayMethodname.setTypeface(AppController.tazRegular);

        final StudentFeesPaymentMethodListObject feesp = arrFeespayment.get(position);
        String stFeesNameMtd = feesp.getPaymentMethodname();
        viewHolder.txtFeespayMethodname.setText(stFeesNameMtd);

        // getPaymentMethodImage is used as a drawable resource id, so it must name an existing
        // drawable.
        viewHolder.imgFeesPay.setImageResource(feesp.getPaymentMethodImage());


        return view;
    }
}
