/*
 * Lists leave requests for a principal, one row per PrincipleLeaveListObject showing the teacher's
 * name, id, apply date and a status icon. The constructor keeps a LayoutInflater built from the
 * given context. getView uses that inflater both to create rows and, through its context, to read
 * the status strings it compares against. Fonts are set once when a row is created and stay when
 * the row is recycled, while text and the status image are rewritten on every bind.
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
import com.minofen.connection.AppController;
import com.minofen.objects.PrincipleLeaveListObject;

import java.util.List;

public class PrincipleLeaveListAdapter extends BaseAdapter {

    Context context;

    List<PrincipleLeaveListObject> leaveArr;

    private LayoutInflater inflater;

    public PrincipleLeaveListAdapter(Context context, List<PrincipleLeaveListObject> leaveArr) {
        this.leaveArr = leaveArr;
        // The context is reached later only through inflater.getContext(), for the status string
        // lookups in getView.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return leaveArr.size();
    }

    @Override
    public Object getItem(int i) {
        return leaveArr.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolderItem viewHolderItem = null;
        if (convertView == null) {
            viewHolderItem = new ViewHolderItem();
            // The row is inflated without a parent, so layout params declared on its root element
            // are not applied.
            convertView = inflater.inflate(R.layout.row_principle_leave_list, null);
            viewHolderItem.txtLTeName = (TextView) convertView.findViewById(R.id.txt_te_name);
            viewHolderItem.txtLAplyDate = (TextView) convertView.findViewById(R.id.txt_leave_applydate);
            viewHolderItem.txtLTeId = (TextView) convertView.findViewById(R.id.txt_te_id);
            viewHolderItem.txtTeidtitale = (TextView) convertView.findViewById(R.id.txt_te_id_title);
            viewHolderItem.imgLStatus = (ImageView) convertView.findViewById(R.id.imgleave_response);
            // Typefaces are set only on a freshly inflated row; a recycled row already carries
            // them.
            viewHolderItem.txtLTeName.setTypeface(AppController.tazRegular);
            viewHolderItem.txtLAplyDate.setTypeface(AppController.tazRegular);
            viewHolderItem.txtLTeId.setTypeface(AppController.tazRegular);
            viewHolderItem.txtTeidtitale.setTypeface(AppController.tazRegular);
            convertView.setTag(viewHolderItem);
        } else {
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }
        PrincipleLeaveListObject leaveobj = leaveArr.get(position);
        viewHolderItem.txtLTeName.setText(leaveobj.getLuserName());
        // The id is turned into a String first because TextView.setText(int) would treat the
        // number as a string resource id and look it up instead of printing it.
        String tid = String.valueOf(leaveobj.getLuserId());
        viewHolderItem.txtLTeId.setText(tid);
        viewHolderItem.txtLAplyDate.setText(leaveobj.getLcreateDate());
        // Status is matched by exact string equality with resource strings. The approve string
        // picks the approve icon, the reject-tab string picks the reject icon, and any other
        // value, including one cased differently, falls to the third icon. getLStatus must not
        // return null, since equals is called on it.
        if (leaveobj.getLStatus().equals(inflater.getContext().getResources().getString(R.string.str_leave_satus_approve))) {
            viewHolderItem.imgLStatus.setImageResource(R.drawable.app_leave_approve_circle);
        } else if (leaveobj.getLStatus().equals(inflater.getContext().getResources().getString(R.string.str_reject_leave_tab))) {
            viewHolderItem.imgLStatus.setImageResource(R.drawable.app_leave_reject_circle);
        } else {
            viewHolderItem.imgLStatus.setImageResource(R.drawable.app_leave_padding_circle);
        }
        return convertView;
    }

    static class ViewHolderItem {
        TextView txtLTeName;
        TextView txtLAplyDate;
        TextView txtLTeId;
        /**
         * This view only receives a typeface in this adapter; its text is never set here.
         */
        TextView txtTeidtitale;
        ImageView imgLStatus;
    }
}
