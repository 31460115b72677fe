/*
 * Shows a school's leave requests for one status tab as a list, loaded by a POST that carries the
 * school id from the host activity's intent. onResume calls listLeaveRequest, whose response
 * replaces the contents of leaveArr and refreshes the adapter set up in onCreateView, so the list
 * and adapter must exist before the first load. Tapping a row opens the details screen for that
 * row. Long-pressing asks for confirmation and drops the row from the list when a network is
 * reported. A failed request goes to isInternetOn, which chooses between a try-again dialog and a
 * no-connection snackbar from the mobile and Wi-Fi states.
 */
package com.minofen.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.activity.PrincipleLeaveDeatilsActionActivity;
import com.minofen.adapter.PrincipleLeaveListAdapter;
import com.minofen.adapter.PrinciplePagerForLeave;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.PrincipleLeaveListObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PrincipleLeaveAppoved extends Fragment {

    private ListView lstLeave;
    private PrincipleLeaveListAdapter adapter;
    /**
     * Backing list shared by the adapter and the network callback; it is cleared and refilled in
     * place so the adapter keeps the same list object.
     */
    private List<PrincipleLeaveListObject> leaveArr = new ArrayList<PrincipleLeaveListObject>();
    TextView txtDataAlret;
    int LeaveId;
    CoordinatorLayout coordinatorLayout;
    /**
     * Row last tapped or long-pressed, kept in a field so the click handlers can reach it.
     */
    public PrincipleLeaveListObject object;
    Intent intent;

    /*Database Help*/
    public SqliteHelper dbHelper;
    public SQLiteDatabase db;
    ContentValues contentValues;
    Cursor cursor;
    MyDbSource myDbSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_principle_leave,
                container, false);
        FragmentActivity context = getActivity();
        myDbSource = new MyDbSource(context);
        contentValues = new ContentValues();

        coordinatorLayout = (CoordinatorLayout) v.findViewById(R.id.coordinatorLayout);

        txtDataAlret = (TextView) v.findViewById(R.id.txt_Leave_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        lstLeave = (ListView) v.findViewById(R.id.lst_leave);
        // A drawable with colour 0 is fully transparent, so the list shows no coloured band when
        // pulled past its end.
        lstLeave.setOverscrollFooter(new ColorDrawable(0));
        adapter = new PrincipleLeaveListAdapter(getActivity(), leaveArr);
        lstLeave.setAdapter(adapter);

        lstLeave.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's entry, which must be a
                // PrincipleLeaveListObject for this cast to work.
                object = (PrincipleLeaveListObject) lstLeave.getItemAtPosition(position);
                intent = new Intent(getActivity(), PrincipleLeaveDeatilsActionActivity.class);
                intent.putExtra("Leaveobjte", object);
                // The school id is passed on from this fragment's host activity, so the details
                // screen gets the same value used to load this list.
                intent.putExtra("loginSchoolid", getActivity().getIntent().getStringExtra("loginSchoolid"));
                getActivity().startActivity(intent);
            }
        });

        lstLeave.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                object = (PrincipleLeaveListObject) lstLeave.getItemAtPosition(position);
                LeaveId = object.getLeaveId();

                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);

                TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_alter_title);
                txtTitle.setTypeface(AppController.tazRegular);
                txtTitle.setText(getResources().getString(R.string.str_remove_list_row));

                TextView txtNagativ = (TextView) dialog.findViewById(R.id.txt_nagative);
                txtNagativ.setTypeface(AppController.tazRegular);
                txtNagativ.setText(getResources().getString(R.string.str_no));

                TextView txtPositiv = (TextView) dialog.findViewById(R.id.txt_positive);
                txtPositiv.setTypeface(AppController.tazRegular);
                txtPositiv.setText(getResources().getString(R.string.str_yes));

                txtNagativ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                txtPositiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // The row is removed only when isInternetOnis returns true; with no
                        // connection that method shows the snackbar and the list stays unchanged.
                        if (isInternetOnis())
                        {
                            leaveArr.remove(position);
                            // Because the list is refilled from the server by the next
                            // listLeaveRequest, a removed row stays gone only until that reload.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show();

                // Returning true consumes the long press, so the item click that opens the details
                // screen does not also fire.
                return true;
            }
        });

        return v;
    }

    /** Reloads when the page shows again, so a decision made on the details screen shows on return. */
    @Override
    public void onResume() {
        super.onResume();
        listLeaveRequest();
    }

    /**
     * The school's leave requests (no teacher named) whose status is this page's tab (a string
     * resource id given by PrinciplePagerForLeave).
     */
    private void listLeaveRequest() {
        // The fragment must be created with an int argument "status" holding a string resource id;
        // getString turns it into the label stored on each row.
        final String status = getString(getArguments().getInt("status"));
        JSONObject js = new JSONObject();
        try {
            js.put(AppConfigApi.strUserSchoolid, getActivity().getIntent().getStringExtra("loginSchoolid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetLeaveList, js, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Clearing first makes each reload replace the list instead of appending
                // duplicates of rows already shown.
                leaveArr.clear();
                // A response without a "response" array leaves the list empty, which makes the
                // empty-state text visible below.
                JSONArray jArray = response.optJSONArray("response");
                for (int i = 0; jArray != null && i < jArray.length(); i++) {
                    try {
                        JSONObject obj = jArray.getJSONObject(i);
                        // The server's is_approved value indexes PrinciplePagerForLeave.STATUS,
                        // and the row is kept only if that entry equals this tab's resource id.
                        // For example, is_approved 1 keeps the row only on the tab whose argument
                        // equals STATUS[1].
                        if (PrinciplePagerForLeave.STATUS[obj.getInt("is_approved")] == getArguments().getInt("status")) {
                            // A row missing any of these fields throws JSONException, which the
                            // empty catch swallows, so that row is skipped and the loop goes on.
                            leaveArr.add(new PrincipleLeaveListObject(obj.getInt("leave_id"), obj.getString("student_name"), obj.getString("leave_type"),
                                    obj.getString("leave_from_date"), obj.getString("leave_to_date"), obj.getString("leave_comments"),
                                    obj.getString("leave_date"), status, obj.getInt("student_roll_number")));
                        }
                    } catch (JSONException e) {
                    }
                }
                adapter.notifyDataSetChanged();
                txtDataAlret.setVisibility(leaveArr.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called only for its messages; its return value is not used here.
                isInternetOn();
            }
        });
        // The three pages load at once, so none cancels another's request.
        AppController.getInstance().addToRequestQueue(jsonObjectReq, 84);
    }


    /**
     * Used after a failed request: with mobile or Wi-Fi connected or connecting, the failure was
     * not a lost connection, so it shows the try-again dialog and returns true. With either one
     * disconnected, it shows the no-connection snackbar and returns false.
     */
    public final boolean isInternetOn() {
        if (getActivity() == null) {
            // A response can arrive after the fragment is detached, and without an activity no
            // system service or dialog is available, so nothing is shown.
            return false;
        }
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(getActivity().getBaseContext().CONNECTIVITY_SERVICE);
        // Check for network connections
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED || stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
            // if connected with internet
            if (!getActivity().isFinishing()) {
                UploadFaiedalterDailogMsg();
            }

            return true;
        } else if (stateOf(connec.getNetworkInfo(0))
                == NetworkInfo.State.DISCONNECTED || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            // not connected to the internet
            Snackbar();
            return false;
        }
        // Reached when neither network type is connected, connecting or disconnected, for example
        // when both report UNKNOWN; then no message is shown.
        return false;
    }

    /**
     * Makes the same check as isInternetOn, but shows no dialog when connected and returns true
     * when no activity is attached.
     */
    public final boolean isInternetOnis()
    {
        if (getActivity() == null)
            return true;

        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(getActivity().getBaseContext().CONNECTIVITY_SERVICE);
// Check for network connections
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED || stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
// if connected with internet
            return true;
        } else if (stateOf(connec.getNetworkInfo(0))
                == NetworkInfo.State.DISCONNECTED || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED)
        {
            // not connected to the internet
            Snackbar();
            return false;
        }
        return false;
    }

    private void UploadFaiedalterDailogMsg() {

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Network types 0 and 1 are mobile and Wi-Fi. A device without one of them gets null here,
     * mapped to UNKNOWN so the state comparisons above never dereference null.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    private void Snackbar() {
        // Attached to the coordinator layout found in onCreateView, so it needs that view to
        // exist.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // Looks up the snackbar's message view so its text colour can differ from the default.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }



}
