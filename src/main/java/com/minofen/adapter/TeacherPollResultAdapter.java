/*
 * Shows one row per poll option, with the option text, a progress bar, a vote count label and a
 * radio button. getView reuses a recycled row's holder when one is offered and rebinds every field
 * on each call. The raw vote count drives both the progress bar and the label. The label picks
 * "vote" or "votes" from the count. The radio button is forced unchecked and made non-clickable,
 * so the rows only display results.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.TeacherPollListResultObject;

import java.util.List;

public class TeacherPollResultAdapter extends BaseAdapter{
    private Activity activity;
    /**
     * Held by reference; the option at each position becomes the row at that position.
     */
    List<TeacherPollListResultObject>arrPollresult;
    MyDbSource myDbSource;
    Intent intent;
    public TeacherPollResultAdapter(Activity activity,List<TeacherPollListResultObject> arrPollresult) {
        this.activity = activity;
        this.arrPollresult=arrPollresult;
    }

    @Override
    public int getCount() {
        return arrPollresult.size();
    }

    @Override
    public Object getItem(int position) {
        return arrPollresult.get(position);
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        myDbSource=new MyDbSource(activity);

        View vi = convertView;
        final ViewHolderItem viewHolder;
        // A new row is inflated only when none is offered for reuse; its child views are cached in
        // a holder stored as the tag.
        if (convertView == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            vi = inflater.inflate(R.layout.row_teacher_poll_result_view, parent, false);
            viewHolder.txtpollOptionOne = (TextView) vi.findViewById(R.id.txt_poll_optionOne);
            viewHolder.txtpollOptionOneVote = (TextView)vi.findViewById(R.id.txt_vote_optionOne);
            viewHolder.progOptionOne = (ProgressBar)vi.findViewById(R.id.progr_optOne);
            viewHolder.rdbOptOne = (RadioButton)vi.findViewById(R.id.rdbOptOne);
            vi.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        viewHolder.txtpollOptionOne.setTypeface(AppController.tazRegular);
        viewHolder.txtpollOptionOneVote.setTypeface(AppController.tazRegular);

        TeacherPollListResultObject pollListResultObject=arrPollresult.get(position);

        viewHolder.txtpollOptionOne.setText(pollListResultObject.getPoolOpt());
        // The vote count itself is used as progress, not a share of all votes. For example, 4
        // votes set progress to 4, measured against whatever maximum the ProgressBar has.
        viewHolder.progOptionOne.setProgress(pollListResultObject.getPollOptTotalVott());
        int vott=pollListResultObject.getPollOptTotalVott();
        // Counts of 0 and 1 take the singular label, so 0 shows "0 vote" and 1 shows "1 vote",
        // while 2 shows "2 votes".
        if(vott==1 || vott ==0) {
            Utils.Log("To......"+vott);
            viewHolder.txtpollOptionOneVote.setText(pollListResultObject.getPollOptTotalVott() + " vote");
        }
        else {
            Utils.Log("vott......"+vott);
            viewHolder.txtpollOptionOneVote.setText(pollListResultObject.getPollOptTotalVott() + " votes");
        }
        // Rebinding always clears the check, so a recycled row never shows a check left from
        // another option. Making it non-clickable keeps the user from changing it.
        viewHolder.rdbOptOne.setChecked(false);
        viewHolder.rdbOptOne.setClickable(false);

        return vi;
    }
    /**
     * Caches the four child views of a result row so recycled rows skip findViewById.
     */
    static class ViewHolderItem {
        TextView txtpollOptionOne, txtpollOptionOneVote;
        ProgressBar progOptionOne;
        RadioButton rdbOptOne;
    }
}
