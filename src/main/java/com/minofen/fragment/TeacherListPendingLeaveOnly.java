/*
 * Shows a teacher's pending leave requests by fetching them from the server, caching them in the
 * local SQLite leave table and reading them back into a ListView. listLeaveRequest posts the
 * teacher and school ids, rewrites the table from the response and calls SavestuleaveList, which
 * refills the adapter's list with matching rows. A tap opens TeacherLeaveAnswerActivity for the
 * row. A long press asks for confirmation and, when a network is up, sends a delete through
 * LeaveListRowdelate and drops the row from the list at once. On request errors the cached rows
 * are shown, and the outcome is reported through a dialog or a snackbar.
 */
package com.minofen.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.activity.TeacherLeaveAnswerActivity;
import com.minofen.adapter.TeacherListLeaveAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.TeacherListLeaveObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherListPendingLeaveOnly extends Fragment {

	public SQLiteDatabase db;
	public SqliteHelper dbHelper;
	/**
	 * Reused for every row written to the leave table, and cleared after each insert or update so
	 * one row's values never carry into the next.
	 */
	ContentValues contentValues;
	Intent intent;
	/**
	 * Holds the cursor from the latest SavestuleaveList query, which closes it after each refill.
	 */
	Cursor cursor;
	MyDbSource myDbSource;

	CoordinatorLayout coordinatorLayout;

	String loginSchoolid;

	TextView txtDataAlret;

	/**
	 * The adapter is given this list object, and SavestuleaveList clears and refills it in place
	 * before notifyDataSetChanged is called.
	 */
	private List<TeacherListLeaveObject> adminLeave = new ArrayList<TeacherListLeaveObject>();
	private ListView lstadminLeave;
	private TeacherListLeaveAdapter adminLeaveAdapter;
	public TeacherListLeaveObject teacherListLeaveObject;
	/**
	 * Id of the row last long-pressed. LeaveListRowdelate sends it, and reads it again when the
	 * delete response arrives, so at that point it holds whichever row was pressed most recently.
	 */
	int LeaveId;

	/**
	 * Read from the launching intent and used both in the request body and to filter cached rows.
	 */
	String teacher_id;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_te_pending_leave, container, false);
		Activity activity = getActivity();

		myDbSource = new MyDbSource(activity);

		contentValues = new ContentValues();

		intent = getActivity().getIntent();
		// The hosting activity must be started with the extras teacher_id and loginSchoolid. If it
		// has no extras at all, getExtras returns null and this line throws.
		teacher_id = intent.getExtras().getString("teacher_id");
		loginSchoolid = intent.getExtras().getString("loginSchoolid");

		coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);

		txtDataAlret = (TextView) view.findViewById(R.id.txt_Leave_Alret);
		txtDataAlret.setTypeface(AppController.tazRegular);

		// Volley handles the response later on the main thread, so the list view and adapter set
		// up below are in place before the response handler uses them.
		listLeaveRequest();

		lstadminLeave = (ListView) view.findViewById(R.id.lst_leave_adminside);
		// A fully transparent footer drawable means nothing is painted below the last row when the
		// list is overscrolled.
		lstadminLeave.setOverscrollFooter((new ColorDrawable(0x00000000)));

		adminLeaveAdapter = new TeacherListLeaveAdapter(getActivity(), adminLeave);
		lstadminLeave.setAdapter(adminLeaveAdapter);
		
		lstadminLeave.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long steadyStateId) {

				teacherListLeaveObject = (TeacherListLeaveObject) lstadminLeave.getItemAtPosition(position);

				intent = new Intent(getActivity(), TeacherLeaveAnswerActivity.class);
				intent.putExtra("Leaveobjte", teacherListLeaveObject);
				// The school id is forwarded with the tapped leave object so the next screen can
				// send it with its own requests.
				intent.putExtra("loginSchoolid", loginSchoolid);
				getActivity().startActivity(intent);
			}
		});

		lstadminLeave.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, final View view, final int position, long steadyStateId) {

				teacherListLeaveObject = (TeacherListLeaveObject) lstadminLeave.getItemAtPosition(position);
				// Kept in a field because the delete request is built in LeaveListRowdelate,
				// outside this listener.
				LeaveId = teacherListLeaveObject.getLeaveId();

				final Dialog dialog = new Dialog(getActivity());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.alterdialogbox_comon_for_app);

				TextView txt_alter_title = (TextView) dialog.findViewById(R.id.txt_alter_title);
				txt_alter_title.setTypeface(AppController.tazRegular);
				txt_alter_title.setText(getActivity().getResources().getString(R.string.str_remove_list_row));

				TextView txt_nagative = (TextView) dialog.findViewById(R.id.txt_nagative);
				txt_nagative.setTypeface(AppController.tazRegular);
				txt_nagative.setText(getActivity().getResources().getString(R.string.str_no));

				TextView txt_positive = (TextView) dialog.findViewById(R.id.txt_positive);
				txt_positive.setTypeface(AppController.tazRegular);
				txt_positive.setText(getActivity().getResources().getString(R.string.str_yes));
				
				txt_nagative.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						dialog.dismiss();
					}
				});

				txt_positive.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();

						// The dialog closes first. The row is removed only when a network type is
						// connected or connecting; otherwise isInternetOnis shows the snackbar and
						// the list is left unchanged.
						if (isInternetOnis()) {

							LeaveListRowdelate();
							// The row leaves the list before the server answers. If the request
							// fails, the error handler reloads from the table, where the row was
							// never deleted, so the row reappears.
							adminLeave.remove(position);
							adminLeaveAdapter.notifyDataSetChanged();
						}
					}
				});

				dialog.show();

				// Returning true consumes the long press, so no item click fires for the same
				// gesture.
				return true;
			}
		});

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume follows onCreateView, so a fetch is queued again here. Because both calls use
		// the same tag, the earlier pending request is passed to cancelPendingRequests first.
		listLeaveRequest();
	}
	
	private void listLeaveRequest() {

		// Every response and error path below calls dismissProgress.
		Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));

		JSONObject js = new JSONObject();
		try {
			// A JSONException here is only printed, and the request is sent with whatever was put.
			js.put(AppConfigApi.strTeacherId, teacher_id);

			js.put(AppConfigApi.strUserSchoolid, loginSchoolid);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetLeaveList, js, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {

				Utils.dismissProgress();
				// Responses can arrive after the fragment is detached. With no activity, neither
				// resources nor views are touched.
				if (getActivity() == null) {
					return;
				}

				Utils.Log(",,,,," + response);

				JSONArray jArray = new JSONArray();

				try {
					// Either of these texts shows the empty-data alert. In that case "response"
					// holds a string, so getJSONArray below throws, and the outer catch skips
					// clearing the table and reloading.
					if (response.getString("response").equalsIgnoreCase("false") || response.getString("response").equalsIgnoreCase("data not available")) {
						txtDataAlret.setVisibility(View.VISIBLE);
					}
					if (response.has("response")) {
						jArray = response.getJSONArray("response");
					}

					// Each successful array response clears the table first, so rows absent from
					// the latest response are not kept.
					myDbSource.delete("leave");

					// On an empty array the table is already cleared, and the list is reloaded
					// from it.
					if (jArray.length() > 0) {
						for (int i = 0; i < jArray.length(); i++) {
							// entries with missing or malformed fields are skipped
							try {
								JSONObject obj = jArray.getJSONObject(i);

								// A local id, kept apart from the field the delete request reads.
								int LeaveId = obj.getInt("leave_id");
								String commant = obj.getString("leave_comments");

								obj.getInt("student_id");
								String student_name = obj.getString("student_name");
								String student_rollnumber = obj.getString("student_roll_number");
								String fromdate = obj.getString("leave_from_date");
								String todate = obj.getString("leave_to_date");
								String leavedate = obj.getString("leave_date");
								String isApprove = obj.getString("is_approved");
								String leave_type = obj.getString("leave_type");

								// The numeric status is stored as display text: "0" becomes the
								// pending text, "1" the approved text and "2" the rejected text.
								// Any other value is stored unchanged and never matches the
								// pending filter.
								if (isApprove.equals("0")) {
									isApprove = getActivity().getResources().getString(R.string.str_peanding_leave_tab);
								} else if (isApprove.equals("1")) {
									isApprove = getActivity().getResources().getString(R.string.str_leave_satus_approve);

								} else if (isApprove.equals("2")) {
									isApprove = getActivity().getResources().getString(R.string.str_reject_leave_tab);
								}

								Date date = null;
								SimpleDateFormat simpleDateFormat = null;
								// Rows with an empty leave_date are neither inserted nor updated.
								// A date in yyyy-MM-dd form is rewritten as dd-MM-yyyy for
								// created_date, and one that fails to parse skips the row through
								// continue.
								if (leavedate != null && !leavedate.isEmpty()) {
									simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
									try {
										date = simpleDateFormat.parse(leavedate);
									} catch (ParseException e) {

										e.printStackTrace();
										continue;
									}

									simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

									String finaldate = simpleDateFormat.format(date);

									contentValues.put("leave_id", LeaveId);
									contentValues.put("leave_comments", commant);
									contentValues.put("student_name", student_name);
									contentValues.put("student_roll_number", student_rollnumber);
									contentValues.put("leave_type", leave_type);

									contentValues.put("leave_from_date", fromdate);
									contentValues.put("leave_to_date", todate);
									contentValues.put("created_date", finaldate);
									contentValues.put("is_approved", isApprove);
									contentValues.put("leave_teaher_id", teacher_id);

									// Inserts the row when no row with this leave_id exists, and
									// otherwise updates that row in place.
									String selectQuery = "select * from leave WHERE  leave_id = '" + LeaveId + "'";
									Cursor cursor = myDbSource.getQueryResult(selectQuery);
									if (cursor.getCount() <= 0) {

										myDbSource.insert("leave", null, contentValues);
										contentValues.clear();
									} else {
										myDbSource.update("leave", contentValues,
												"leave_id = '" + LeaveId + "'");
										contentValues.clear();
									}
									cursor.close();
									// The visible list is reloaded after each row is written; the
									// adapter is notified once, after the loop ends.
									SavestuleaveList();
								}
							} catch (JSONException e) {
							}
						}
						adminLeaveAdapter.notifyDataSetChanged();
						Utils.dismissProgress();
					} else {
						// An empty array leaves the table cleared, so this reload empties the list
						// and shows the alert text.
						SavestuleaveList();
						adminLeaveAdapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				Utils.dismissProgress();
				if (getActivity() == null) {
					return;
				}
				// On failure the cached rows are shown. isInternetOn then shows the try-again
				// dialog if a network is up, or the no-internet snackbar if it is down.
				SavestuleaveList();
				adminLeaveAdapter.notifyDataSetChanged();

				isInternetOn();

			}
		}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Content-Type", "application/x-www-form-urlencoded");
				return headers;
			}
		};

		// Requests share the tag getTeacherLeavelistPending, and earlier ones under that tag go to
		// cancelPendingRequests before the new one is queued.
		AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherLeavelistPending);
		AppController.getInstance().addToRequestQueue(jsonObjectReq, RequestQueue.getTeacherLeavelistPending);

	}

	/**
	 * Asks the server to remove the leave whose id is in LeaveId. The local row is deleted only
	 * after a response that carries both status and msg.
	 */
	public void LeaveListRowdelate() {

		Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));

		JSONObject js = new JSONObject();
		try {
			js.put(AppConfigApi.strremoveLeaveId, LeaveId);
			// The remove type is taken from a string resource, so it comes from the app's
			// resources rather than a literal in this file.
			js.put(AppConfigApi.strRemoveType, getActivity().getResources().getString(R.string.str_remove_leave));
			js.put(AppConfigApi.strUserSchoolid, loginSchoolid);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strRemovelistItem, js, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Utils.dismissProgress();

				if (response != null && getActivity() != null) {
					try {

						// status and msg are read only to require them. If either key is missing,
						// the resulting JSONException skips the local delete and the reload.
						response.getString("status");
						response.getString("msg");

						// Uses the LeaveId field as it stands when the response arrives, not a
						// copy taken when the request was sent.
						String whereStmt = "leave_id= " + LeaveId;
						myDbSource.deleteWithWhere("leave", whereStmt);

						SavestuleaveList();
						adminLeaveAdapter.notifyDataSetChanged();

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Utils.dismissProgress();
				if (getActivity() == null) {
					return;
				}
				// On error the table still holds the row, so this reload brings back a row that
				// was removed optimistically.
				SavestuleaveList();
				adminLeaveAdapter.notifyDataSetChanged();

				isInternetOn();
			}
		}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Content-Type", "application/x-www-form-urlencoded");
				return headers;
			}
		};

		// A newer delete request under the removeListItem tag passes any earlier pending one to
		// cancelPendingRequests first.
		AppController.getInstance().cancelPendingRequests(RequestQueue.removeListItem);
		AppController.getInstance().addToRequestQueue(jsonObjectReq, RequestQueue.removeListItem);

	}

	/**
	 * Rebuilds adminLeave from cached rows for this teacher, ordered newest leave_id first, and
	 * toggles the empty-data alert to match the result.
	 */
	private void SavestuleaveList() {
		// This filter only matches rows whose stored status is the text of str_peanding_leave_tab
		// (see the status mapping).
		String selectQuery = "SELECT * FROM leave WHERE is_approved = "
				+ DatabaseUtils.sqlEscapeString(getActivity().getResources().getString(R.string.str_peanding_leave_tab))
				+ " AND leave_teaher_id = '" + teacher_id + "' ORDER BY leave_id DESC";
		cursor = myDbSource.getQueryResult(selectQuery);
		// Clearing first keeps repeated calls, one per synced row, from duplicating entries.
		adminLeave.clear();
		// moveToFirst returns false on an empty cursor, which leaves the list empty and the alert
		// visible.
		if (cursor.moveToFirst()) {
			do {
				TeacherListLeaveObject adminLeaveObject = new TeacherListLeaveObject();

				adminLeaveObject.setLeaveId(cursor.getInt(cursor.getColumnIndex("leave_id")));
				adminLeaveObject.setAdStuName(cursor.getString(cursor.getColumnIndex("student_name")));
				adminLeaveObject.setAdLDate(cursor.getString(cursor.getColumnIndex("created_date")));
				adminLeaveObject.setAdLStrtDate(cursor.getString(cursor.getColumnIndex("leave_from_date")));
				adminLeaveObject.setAdLEnddate(cursor.getString(cursor.getColumnIndex("leave_to_date")));
				adminLeaveObject.setAdLStatus(cursor.getString(cursor.getColumnIndex("is_approved")));
				adminLeaveObject.setAdLSubject(cursor.getString(cursor.getColumnIndex("leave_comments")));
				adminLeaveObject.setLeavTypeName(cursor.getString(cursor.getColumnIndex("leave_type")));
				adminLeaveObject.setAdStuRollno(cursor.getString(cursor.getColumnIndex("student_roll_number")));
				adminLeaveObject.setLeaveTeacherId(cursor.getInt(cursor.getColumnIndex("leave_teaher_id")));

				adminLeave.add(adminLeaveObject);

			} while (cursor.moveToNext());

		}
		cursor.close();

		int listTeacherSize = adminLeave.size();
		txtDataAlret.setVisibility(listTeacherSize > 0 ? View.GONE : View.VISIBLE);

	}

	/**
	 * Checks network types 0 and 1. With either connected or connecting, it shows the try-again
	 * dialog (unless the activity is finishing) and returns true.
	 */
	public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(getActivity().getBaseContext().CONNECTIVITY_SERVICE);

		// Each NetworkInfo goes through stateOf, so a missing network type counts as UNKNOWN
		// rather than throwing.
		if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED
				|| stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING
				|| stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING
				|| stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
			// The dialog is shown only while the activity is not finishing.
			if (!getActivity().isFinishing()) {
				UploadFaiedalterDailogMsg();
			}
			return true;
		} else if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED
				|| stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
			Snackbar();
			return false;
		}

		// Reached when neither type is connected, connecting or disconnected; for example, both
		// types absent give UNKNOWN twice, and the method returns false without showing any
		// message.
		return false;
	}

	/**
	 * Applies the same checks as isInternetOn but shows nothing when a network is up, and returns
	 * true when there is no activity.
	 */
	public final boolean isInternetOnis() {

		if (getActivity() == null) {
			return true;
		}
		ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(getActivity().getBaseContext().CONNECTIVITY_SERVICE);

		if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED
				|| stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING
				|| stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING
				|| stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {

			return true;
		} else if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED
				|| stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {

			Snackbar();
			return false;
		}

		return false;
	}

	/**
	 * The OK button only closes the dialog.
	 */
	private void UploadFaiedalterDailogMsg() {

		AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

		alertDialog.setMessage(getActivity().getResources().getString(R.string.str_sorry_try_again));
		alertDialog.setButton(getActivity().getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		alertDialog.show();
	}

	/**
	 * Maps a null NetworkInfo to UNKNOWN so callers can compare states without null checks.
	 */
	private static NetworkInfo.State stateOf(NetworkInfo info) {
		return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
	}

	/**
	 * Shows a long no-internet snackbar in coordinatorLayout with a retry action whose click
	 * handler is empty, after recoloring the action and message text.
	 */
	private void Snackbar() {
		Snackbar snackbar = Snackbar
				.make(coordinatorLayout, getActivity().getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
				.setAction(getActivity().getResources().getString(R.string.str_retry), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
					}
				});
		snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
		View sbView = snackbar.getView();
		TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
		textView.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
		snackbar.show();
	}

}
