/*
 * Shows each option of one poll as a list row and lets a student cast one vote from it. getView
 * binds an option's text, vote total and either a radio button (no vote yet) or a filled or empty
 * icon (vote already cast), and a radio click posts the choice with Volley through addPoll. The
 * fields selected, selectedProgress and SelectedOptionId carry the current pick from the click
 * handler to the request, and voteClick, cleared only by a successful reply, turns every later
 * radio click into an already-voted message.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentPollListResultObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentPollResultAdapter extends BaseAdapter {
    private Activity activity;
    List<StudentPollListResultObject> arrPollresult;
    int Pollid;
    String Studentid;

    /**
     * The radio button and progress bar currently marked as picked, shared by all rows so that a
     * new pick can unmark the old one; both are null until the first pick and are always set
     * together.
     */
    private RadioButton selected = null;
    private ProgressBar selectedProgress = null;
    /**
     * Option id of the latest pick; it is assigned before addPoll runs, which reads it into the
     * request body.
     */
    int SelectedOptionId;
    /**
     * Stays true until the server accepts a vote; a failed request leaves it true so the student
     * can pick again.
     */
    boolean voteClick = true;
    MyDbSource myDbSource;
    Intent intent;

    public StudentPollResultAdapter(Activity activity, List<StudentPollListResultObject> alist, String Studentid, int Pollid) {
        this.activity = activity;
        this.arrPollresult = alist;
        this.Pollid = Pollid;
        this.Studentid = Studentid;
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolderItem viewHolder = null;
        // A new row is inflated and its views are looked up once, with the holder stored as the
        // view's tag; a recycled row gets its holder back from that tag.
        if (view == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.row_student_poll_result_view, parent, false);
            viewHolder.txtpollOptionOne = (TextView) view.findViewById(R.id.txt_poll_optionOne);
            viewHolder.txtpollOptionOneVote = (TextView) view.findViewById(R.id.txt_vote_optionOne);
            viewHolder.progOptionOne = (ProgressBar) view.findViewById(R.id.progr_optOne);
            viewHolder.rdbOptOne = (RadioButton) view.findViewById(R.id.rdbOptOne);
            viewHolder.linPoll = (LinearLayout) view.findViewById(R.id.liner_poll);
            viewHolder.imgOpt = (ImageView) view.findViewById(R.id.imgOpt);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }
        viewHolder.txtpollOptionOne.setTypeface(AppController.tazRegular);
        viewHolder.txtpollOptionOneVote.setTypeface(AppController.tazRegular);

        final ViewHolderItem viewHolder1 = viewHolder;
        final StudentPollListResultObject objStudentPollListResultObject = arrPollresult.get(position);

        viewHolder.txtpollOptionOne.setText(objStudentPollListResultObject.getPoolOpt());
        // The vote total is also used as the progress value, so 12 votes gives progress 12, unless
        // the no-vote branch below resets it to 0.
        viewHolder.txtpollOptionOneVote.setText(objStudentPollListResultObject.getPollOptTotalVott() + " votes");

        //progress bar
        viewHolder.progOptionOne.setProgress(objStudentPollListResultObject.getPollOptTotalVott());
        objStudentPollListResultObject.getPollId();
        // The option id is made a string because the voted id is held as text; for option 7, a
        // voted id of "7" shows the filled icon and "3" shows the empty one.
        String optionID = String.valueOf(objStudentPollListResultObject.getPollOptId());
        String vottedID = objStudentPollListResultObject.getPollVottedId();

        // The literal text "null" marks a student who has not voted, and only then is the radio
        // button offered, unchecked and with an empty bar.
        if (objStudentPollListResultObject.getPollVottedId().equals("null")) {
            viewHolder.rdbOptOne.setVisibility(View.VISIBLE);
            viewHolder.rdbOptOne.setChecked(false);
            viewHolder.progOptionOne.setProgress(0);

        } else if (vottedID.equals(optionID)) {
            viewHolder.rdbOptOne.setVisibility(View.GONE);
            viewHolder.imgOpt.setVisibility(View.VISIBLE);
            viewHolder.imgOpt.setImageResource(R.drawable.ic_favorite);
        } else {
            viewHolder.rdbOptOne.setVisibility(View.GONE);
            viewHolder.imgOpt.setVisibility(View.VISIBLE);
            viewHolder.imgOpt.setImageResource(R.drawable.ic_un_favorite);
        }

        // The icon only shows after a vote, so tapping it just repeats that the vote was cast; the
        // empty OK listener leaves closing to the dialog itself.
        viewHolder.imgOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setMessage(activity.getResources().getString(R.string.str_you_alredy_voted));
                alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.show();
            }
        });

        viewHolder.rdbOptOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After an accepted vote, the click undoes the check the radio button just
                // received and resets its bar before the message.
                if (voteClick == false) {
                    viewHolder1.rdbOptOne.setChecked(false);
                    viewHolder1.progOptionOne.setProgress(0);
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    alertDialog.setMessage(activity.getResources().getString(R.string.str_you_alredy_voted));
                    alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alertDialog.show();

                } else {
                    // Unmarks the earlier pick, which may sit in another row, so only one option
                    // looks chosen at a time.
                    if (selected != null) {
                        selected.setChecked(false);
                        selectedProgress.setProgress(0);
                    }
                    viewHolder1.rdbOptOne.setChecked(true);
                    viewHolder1.progOptionOne.setProgress(1);

                    // The pick is saved before addPoll sends it; a click while a request is
                    // pending starts a new request with the new pick.
                    SelectedOptionId = objStudentPollListResultObject.getPollOptId();
                    selected = viewHolder1.rdbOptOne;
                    selectedProgress = viewHolder1.progOptionOne;

                    addPoll();

                }
            }
        });


        return view;
    }

    //Add Poll
    private void addPoll() {
        // Shows a loader that both callbacks dismiss, then posts the student id, poll id and
        // picked option id as a JSON body.
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));
        JSONObject obj = new JSONObject();
        try {
            obj.put(AppConfigApi.strStudentId, Studentid);
            obj.put(AppConfigApi.strPollId, Pollid);
            obj.put(AppConfigApi.strSelectedOptionForPoll, SelectedOptionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.Log("Add poll  ............................" + obj);

        JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strStAddPollResult, obj,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.Log("poll adddddPerr...." + response);
                        Utils.dismissProgress();

                        buildDialog(R.style.DialogAnimation_UpDown, "Thank you !Your vote was successfully submitted");
                        // Set only on success, so from here on every radio click in this adapter
                        // shows the already-voted dialog instead of sending.
                        voteClick = false;
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                Utils.Log("VolleyError...." + error);

                // The pick stays marked, and because voteClick is still true a new click retries.
                UploadFaiedalterDailogMsg();

            }
        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.addStudentPollResult);
        // The request is queued under the addStudentPollResult tag, the same tag passed to the
        // cancel call just before it.
        AppController.getInstance().addToRequestQueue(jsonObjectReq, RequestQueue.addStudentPollResult);
    }

    /**
     * Shows the try-again message after a failed vote; OK only closes the dialog.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setMessage(activity.getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(activity.getResources().getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        alertDialog.show();
    }

    //build dialog
    private void buildDialog(int animationSource, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        builder.setNegativeButton(activity.getResources().getString(R.string.str_ok), null);
        AlertDialog dialog = builder.create();
        // The animation style goes into the window attributes after create and before show, so it
        // applies when the dialog appears.
        dialog.getWindow().getAttributes().windowAnimations = animationSource;
        dialog.show();
    }


    /**
     * Caches one row's views so a recycled row is rebound without new lookups.
     */
    static class ViewHolderItem {
        TextView txtpollOptionOne, txtpollOptionOneVote;
        RadioButton rdbOptOne;
        ProgressBar progOptionOne;
        LinearLayout linPoll;
        ImageView imgOpt;

    }
}
