/*
 * A Fragment where a student requests leave: it reads the school, student and class IDs from the
 * host activity's intent, prefills both date fields with today, and lets the user pick a leave
 * type from a dialog. The leave types are fetched with Volley, cached in the SQLite table
 * leavetypelist through MyDbSource, and copied into leavetypeList, which backs the dialog's
 * adapter. Pressing apply validates the fields and posts the request. On success it prepends a
 * pending item to StudentListLeaveRequest.reqLeaveItems, signals the app observer and switches to
 * the first tab. A network failure on either call goes through isInternetOn, which shows either a
 * retry dialog or a no-connection Snackbar.
 */
package com.minofen.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.SchoolListTypeOfLeaveAdapter;
import com.minofen.common.ObserverID;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.SchoolListOfLeaveTypeObject;
import com.minofen.objects.StudentListLeaveApplyObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentApplyLeave extends Fragment implements
		View.OnClickListener {
 
	private static final int ENTER_DATA_REQUEST_CODE = 1;
	TextView txtLeavetypeselection, btnApply, txtdateTo;
	/**
	 * Shared backing list for every adapter made by showDialogLeavetype; Saveleavetypelist clears
	 * and refills it in place, so the adapter only needs notifyDataSetChanged.
	 */
	List<SchoolListOfLeaveTypeObject> leavetypeList = new ArrayList<SchoolListOfLeaveTypeObject>();
	SchoolListTypeOfLeaveAdapter schoolLeavetypeListAdapter;
	EditText edtreqSubject, edtreqSdate, edtreqEdate;
	/**
	 * The reqLeave* values are captured in AddLeaverequest and read again in its response callback
	 * to build the new list item, so they hold the last submitted request.
	 */
	String reqLeaveType, reqLeaveSubject, reqLeaveStarDate, reqLeaveEndDate,
			StudentID, StudentClassId, loginSchoolid, leaveStustus, Leavetypename,
			leavecreateDate;
	/**
	 * LeavetypeId is set only by a tap in the leave-type dialog and is sent as the leave type
	 * parameter.
	 */
	int LeavetypeId, applyleavid;
	Intent intent;
	Drawable icForwrd;
	public SqliteHelper dbHelper;
	public SQLiteDatabase db;
	ImageButton imgSdate, imgEdate;
	/**
	 * Filled from the current clock each time a picker opens, so a picker always starts on today,
	 * not on the date already in the field.
	 */
	private int lYear, lMonth, lDay;
	public SchoolListOfLeaveTypeObject schoolListOfLeaveTypeObject;
	CoordinatorLayout coordinatorLayout;
	ScrollView scroReqLeav;
	Cursor cursor;
	LinearLayout linReqLone, relReqLone, relReqLtwo;
	MyDbSource myDbSource;
	/**
	 * One ContentValues is reused for every cached row and cleared after each insert or update, so
	 * values never carry over between rows.
	 */
	ContentValues contentValues;
	/**
	 * Today at midnight, from getDate; both pickers use it as their minimum selectable day.
	 */
	Date currentdate;
	/**
	 * Today in dd-MM-yyyy, computed once when the view is created; a successful apply resets both
	 * date fields to it.
	 */
	String formattedDate;
	/**
	 * Also parses the date fields during validation, so picked dates must match its dd-MM-yyyy
	 * pattern.
	 */
	SimpleDateFormat df;

	@SuppressWarnings({ "deprecation", "static-access" })
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.list_applyleavefragment,
				container, false);
		Activity context = getActivity();
		myDbSource=new MyDbSource(context);
		contentValues=new ContentValues();
		
		// getExtras() must be non-null here; an intent without extras throws before the view is
		// built.
		intent = context.getIntent();
		StudentClassId = intent.getExtras().getString("class_id");
		StudentID = intent.getExtras().getString("student_id");
		loginSchoolid = intent.getExtras().getString("loginSchoolid");

		icForwrd = context.getResources().getDrawable(
				R.drawable.ic_gray_forwoed_small);
		coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
		 
		imgSdate = (ImageButton) rootView.findViewById(R.id.img_leave_stardate);
		imgSdate.setOnClickListener(this);
		imgEdate = (ImageButton) rootView.findViewById(R.id.img_leave_enddate);
		imgEdate.setOnClickListener(this);
		scroReqLeav = (ScrollView) rootView.findViewById(R.id.scro_req_leav);
		 //.................select leave type......................//
		txtLeavetypeselection = (TextView) rootView
				.findViewById(R.id.txt_leavetype_selection);
		txtLeavetypeselection.setText(getActivity().getResources().getString(
				R.string.leave_spinner_hint));
		txtLeavetypeselection.setTextColor(getActivity().getResources()
				.getColor(R.color.app_font_color));
		txtLeavetypeselection.setOnClickListener(this);
		txtLeavetypeselection.setTypeface(AppController.tazRegular);
		 //.................select start date and end date......................//
		linReqLone = (LinearLayout) rootView.findViewById(R.id.lin_reql_one);
		relReqLone = (LinearLayout) rootView.findViewById(R.id.rel_reql_one);
		relReqLone.setOnClickListener(this);
		relReqLtwo = (LinearLayout) rootView.findViewById(R.id.rel_req_leave);
		relReqLtwo.setOnClickListener(this);
		
		txtdateTo = (TextView) rootView.findViewById(R.id.txtdateto);
		txtdateTo.setTypeface(AppController.tazRegular);
		//.................enter subject......................//
		edtreqSubject = (EditText) rootView.findViewById(R.id.edt_leave_subject);
		txtLeavetypeselection.setTextColor(getActivity().getResources()
				.getColor(R.color.app_font_color));
		edtreqSubject.setTypeface(AppController.tazRegular);
		//.................enter start date and end date......................//
		edtreqSdate = (EditText) rootView.findViewById(R.id.edt_leave_stardate);
		edtreqSdate.setTypeface(AppController.tazRegular);
		edtreqSdate.setOnClickListener(this);
		edtreqEdate = (EditText) rootView.findViewById(R.id.edt_leave_enddate);
		edtreqEdate.setTypeface(AppController.tazRegular);
		edtreqEdate.setOnClickListener(this);
		 //.................aplay button ......................//
		btnApply = (TextView) rootView.findViewById(R.id.btn_leave_apply);
		btnApply.setTypeface(AppController.tazRegular);
		btnApply.setOnClickListener(this);
		//....................get current date and set date...................//
		  Calendar c = Calendar.getInstance();
		  df = new SimpleDateFormat("dd-MM-yyyy");
		  formattedDate = df.format(c.getTime());
		  edtreqSdate.setText(formattedDate);
		  edtreqEdate.setText(formattedDate);
		  currentdate=getDate();
		  
		  //.................get current date......................//
		  SimpleDateFormat createDateFormat = new SimpleDateFormat("dd-MM-yyyy");
		  // Kept as the creation date of the list item added after a successful request.
		  leavecreateDate = createDateFormat.format(c.getTime());
		  
		  // ..........................clear errors on edit............................//
		  edtreqEdate.addTextChangedListener(new TextWatcher() {
		  		public void onTextChanged(CharSequence s, int start, int before,
		  				int count) {
		  
		  		}
		  
		  		public void beforeTextChanged(CharSequence s, int start, int count,
		  				int after) {
		  
		  		}
		  
		  		public void afterTextChanged(Editable s) {
		  			edtreqEdate.setError(null);
		  			edtreqEdate.setTextColor(getActivity().getResources()
		  					.getColor(R.color.app_font_color));
		  
		  		}
		  	});
		  edtreqSdate.addTextChangedListener(new TextWatcher() {
		  		public void onTextChanged(CharSequence s, int start, int before,
		  				int count) {
		  
		  		}
		  
		  		public void beforeTextChanged(CharSequence s, int start, int count,
		  				int after) {
		  
		  		}
		  
		  		public void afterTextChanged(Editable s) {
		  			edtreqSdate.setError(null);
		  
		  		}
		  	});
		  edtreqSubject.addTextChangedListener(new TextWatcher() {
		  		public void onTextChanged(CharSequence s, int start, int before,
		  				int count) {
		  
		  		}
		  
		  		public void beforeTextChanged(CharSequence s, int start, int count,
		  				int after) {
		  
		  		}
		  
		  		public void afterTextChanged(Editable s) {
		  			edtreqSubject.setError(null);
		  
		  		}
		  	});

		return rootView;
	}
	
	  @SuppressWarnings("static-access")
	  private void getleavetypeSpinner(){
		  
	  	// The progress indicator is dismissed in both the success and error listeners.
	  	Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
	  		JSONObject jsonObject = new JSONObject();
	  		try {
	  			jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
	  		} catch (JSONException e) {
	  			e.printStackTrace();
	  		}
	  		JsonObjectRequest jsonObjRequest = new JsonObjectRequest(
	  				Request.Method.POST, AppConfigApi.strGetLeaveType, jsonObject,
	  				new Response.Listener<JSONObject>() {
	  					@Override
	  					public void onResponse(JSONObject response) {
	  								Utils.dismissProgress();
	  								// The fragment may be detached by the time the reply arrives;
	  								// returning here avoids calling into a null activity. The
	  								// progress indicator has already been dismissed.
	  								if (getActivity() == null) {
	  									return;
	  								}
	  								// This must run before notifyDataSetChanged, because it
	  								// creates the schoolLeavetypeListAdapter that the call below
	  								// uses.
	  								showDialogLeavetype();
	  								JSONArray resp=new JSONArray();
	  								   try {
											 // A JSON array under "response" does not read as the
											 // string "false", so it is taken as the list. A
											 // literal false, or a missing key (caught below),
											 // leaves resp empty and keeps the old cached table.
											 if(!(response.getString("response").equalsIgnoreCase("false"))){
												    resp = response.getJSONArray("response");
												    
												    // Clearing the table first means leave types dropped
												    // by the server disappear from the cache.
												    myDbSource.delete("leavetypelist");
												 }
										} catch (JSONException e) {
											e.printStackTrace();
										}
	  								
	  								  // With an empty result nothing is cached and the adapter is
	  								  // not notified, so the dialog shows whatever leavetypeList
	  								  // already held (nothing on the first open).
	  								  if (resp.length() > 0) {
	  									  for (int i = 0; i < resp.length(); i++) {
	  											try {
	  												JSONObject jsonlist = resp.getJSONObject(i);
	  										
	  												int leavetypeId = jsonlist.getInt("leave_type_id");
	  												String leavetypeName = jsonlist.getString("leave_type");
	  												
		  											contentValues.put("leave_type_id", leavetypeId);
		  											contentValues.put("leave_type", leavetypeName);
		  												 
	  											// After the delete above, each ID is normally new
	  											// and is inserted. The update branch runs only for
	  											// an ID repeated within the same response, and then
	  											// the later row overwrites the earlier one.
	  											String selectQuery = "select * from leavetypelist WHERE  leave_type_id = '" 
	  													+ leavetypeId + "'";
	  											Cursor cursor = myDbSource.getQueryResult(selectQuery);
	  												if (cursor.getCount() <= 0) {
	  													myDbSource.insert("leavetypelist",null,contentValues);
	  													contentValues.clear();
	  							
	  													} else {
	  													myDbSource.update("leavetypelist",contentValues, "leave_type_id = '"+ leavetypeId + "'");
	  													contentValues.clear();
	  												}
	  											cursor.close();
	  											// Rebuilt after every row, so when the loop ends
	  											// leavetypeList mirrors the whole table.
	  											Saveleavetypelist();
	  											
	  											} catch (JSONException e) {
	  									 
	  											}
	  										}
	  									  
	  						 schoolLeavetypeListAdapter.notifyDataSetChanged();
	  								  }
	  					}
	  				}, new Response.ErrorListener() {
	  					@Override
	  					public void onErrorResponse(VolleyError error) {
	  						Utils.dismissProgress();
	  						if (getActivity() == null) {
	  							return;
	  						}
	  						// Error path as an offline fallback: after the connectivity message,
	  						// the dialog still opens, listing the types last cached in SQLite.
	  						isInternetOn();
	  					showDialogLeavetype();
	  					Saveleavetypelist();
	  					schoolLeavetypeListAdapter.notifyDataSetChanged();
	  					}
	  				}) {
	  			@Override
	  			public Map<String, String> getHeaders()
	  					throws AuthFailureError {
	  				Map<String, String> headers = new HashMap<String, String>();
	  				headers.put("Content-Type",
	  						"application/x-www-form-urlencoded");
	  				return headers;
	  			}
	  		};
	  	
	  		// Cancelling by tag first keeps only one leave-type request in flight; a repeat tap
	  		// drops the earlier one.
	  		AppController.getInstance().cancelPendingRequests(RequestQueue.getLeavetype);
	  		AppController.getInstance().addToRequestQueue(jsonObjRequest,RequestQueue.getLeavetype);
	  	}

		/**
		 * Each call builds a new dialog and a new adapter over the shared leavetypeList, and
		 * replaces the adapter field.
		 */
		private void showDialogLeavetype() {

			
			  final Dialog dialog = new Dialog(getActivity());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
				LayoutInflater layoutInflater = getActivity().getLayoutInflater();
				View popupView = layoutInflater.inflate(
						R.layout.alterdialog_leavetypelist, null);
				final ListView listLeavetype = (ListView) popupView
						.findViewById(R.id.lst_leavetypelist_data);
		
				schoolLeavetypeListAdapter = new SchoolListTypeOfLeaveAdapter(
						getActivity(), leavetypeList);
				listLeavetype.setAdapter(schoolLeavetypeListAdapter);
				listLeavetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
					@SuppressWarnings("deprecation")
					@Override
					public void onItemClick(AdapterView<?> arg0, View view,
							int position, long arg3) {
						// A tap stores the chosen ID and name and colors that row green. It closes
						// the dialog and shows the name in black with a forward arrow, which
						// replaces the hint text that validation checks for.
						schoolListOfLeaveTypeObject = (SchoolListOfLeaveTypeObject) listLeavetype
								.getItemAtPosition(position);
		
						TextView txtLeaveName = (TextView) view
								.findViewById(R.id.txt_leavetype_name);
		
						LeavetypeId = schoolListOfLeaveTypeObject
								.getLeavetypeId();
		
						Leavetypename = schoolListOfLeaveTypeObject
								.getLeaveType();
						txtLeaveName.setTextColor(getActivity().getResources()
								.getColor(R.color.app_green));
		
						dialog.dismiss();
						txtLeavetypeselection.setTextColor(getActivity()
								.getResources().getColor(R.color.black));
						txtLeavetypeselection.setText(Leavetypename);
						txtLeavetypeselection.setCompoundDrawablesWithIntrinsicBounds(
								null, null, icForwrd, null);
		
					}
				});
		
				TextView  txtDialogClose = (TextView) popupView
						.findViewById(R.id.txt_dialog_close);
				txtDialogClose.setTypeface(AppController.tazRegular);
				txtDialogClose.setOnClickListener(new View.OnClickListener() {
		
					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
		
					}
				});
		
				dialog.setContentView(popupView);
				dialog.show();
			
		}
		
		/**
		 * Copies the cached table into leavetypeList, highest leave_type_id first, replacing any
		 * previous contents; if the table is empty the list ends up empty.
		 */
		@SuppressWarnings("static-access")
		public void Saveleavetypelist() {
			// The cursor is held in a field but closed before the method returns.
			cursor = myDbSource.getQueryResult("SELECT * FROM "
					+ "leavetypelist" + " ORDER BY " + "leave_type_id"
					+ " DESC");
			leavetypeList.clear();
			if (cursor.moveToFirst()) {
		
				do {
		
					SchoolListOfLeaveTypeObject listLeavetypeObject = new SchoolListOfLeaveTypeObject();
		
					listLeavetypeObject.setLeavetypeId(cursor.getInt(cursor
							.getColumnIndex("leave_type_id")));
					listLeavetypeObject.setLeaveType(cursor.getString(cursor
							.getColumnIndex("leave_type")));
		
		
					// Adding leave type to list
					leavetypeList.add(listLeavetypeObject);
		
				} while (cursor.moveToNext());
			}
			cursor.close();
		}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The home/up item is consumed with no further action.
		if (id == android.R.id.home) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Formats now and parses it back with the same pattern, which drops the time of day. The
	 * result is today's midnight in the default time zone. If parsing failed, the unrounded
	 * current instant would be returned.
	 */
	public static Date getDate() {
	     Date currentDate = new Date();
	     try {
	         DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
	         String strCurrentDate = df.format(new Date());
	                 currentDate = df.parse(strCurrentDate);
	        } catch (ParseException e) {
	            e.printStackTrace();
	        }
	     return currentDate;
	    }
			

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) {
		// Each of the six date-related views hides the keyboard before opening a picker: the start
		// row, the start field and the start icon open the start picker, and the matching three
		// open the end picker.
		if (view == relReqLone) {
			InputMethodManager imm = (InputMethodManager) 
					getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			selectstartDate();
		}
		if (view == relReqLtwo) {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			selectendDate();
		}
		if (view == edtreqSdate) {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			selectstartDate();
		}
		if (view == edtreqEdate) {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			selectendDate();
		}
		if (view == imgSdate) {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			selectstartDate();
		}
		if (view == imgEdate) {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			selectendDate();
		}
		if (view == btnApply) {
			Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity()
					.getApplicationContext(), R.anim.fade_in);
			btnApply.startAnimation(fadeInAnimation);
			boolean error = false;

			// The leave type counts as unselected while the text still equals the hint string.
			if (txtLeavetypeselection.getText().toString()
					.equals(getString(R.string.leave_spinner_hint))) {
				error = true;
				txtLeavetypeselection.setTextColor(getActivity().getResources()
						.getColor(R.color.bg_apsent_leave));
			}

			if (edtreqSdate.getText().toString().length() == 0) {
				edtreqSdate.setHintTextColor(getActivity().getResources()
						.getColor(R.color.bg_apsent_leave));
				error = true;
			}
			
			if (edtreqEdate.getText().toString().length() == 0) {
				edtreqEdate.setHintTextColor(getActivity().getResources()
						.getColor(R.color.bg_apsent_leave));
				error = true;
			}

			// An end date before the start date is shown in red.
			try {
				if (df.parse(edtreqEdate.getText().toString()).before(
						df.parse(edtreqSdate.getText().toString()))) {
					edtreqEdate.setTextColor(getActivity().getResources()
							.getColor(R.color.bg_apsent_leave));
					error = true;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// A blank or whitespace-only subject stops at once, after the checks above have
			// already colored their fields; a blank one is cleared so the red hint shows.
			if ((edtreqSubject.getText().toString().length() == 0)
					|| (edtreqSubject.getText().toString().trim().length() == 0)) {
				edtreqSubject.setText("");
				edtreqSubject.setHintTextColor(getActivity().getResources()
						.getColor(R.color.bg_apsent_leave));
				return;
			}

			if (!error) {
				// The form is reset right after the request is queued, not after the reply, so a
				// failure dialog may appear after the fields are already cleared.
				AddLeaverequest();

				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				txtLeavetypeselection.setText(getResources().getString(
						R.string.leave_spinner_hint));
				txtLeavetypeselection.setTextColor(getActivity().getResources()
						.getColor(R.color.app_font_color));
				edtreqSubject.setTextColor(getActivity().getResources().getColor(
						R.color.app_font_color));
				edtreqSubject.setText("");
				edtreqSdate.setText(formattedDate);
				edtreqEdate.setText(formattedDate);
				TabLayout tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
				// Tab 0 is selected so the user sees the list that the new pending item is added
				// to on success.
				tabLayout.getTabAt(0).select();

			}
		}
		//......................select leavetype................//
		if (view == txtLeavetypeselection) {
			getleavetypeSpinner();
		}
	}

	 
	private void selectstartDate() {
		Calendar c = Calendar.getInstance();
		lYear = c.get(Calendar.YEAR);
		lMonth = c.get(Calendar.MONTH);
		lDay = c.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog dpd = new DatePickerDialog(this.getActivity(),
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// The picker gives a 0-based month, hence the +1; the branches then pad to
						// dd-MM-yyyy, later writes winning. Day 5 with month index 2: the first
						// branch writes 5-03-y, the second 05-3-y, and the third 05-03-y, which
						// stays. Day 12 with month index 10 matches only the last branch and gives
						// 12-11-y.
						monthOfYear = monthOfYear + 1;
						if (monthOfYear < 10) {
							edtreqSdate.setText(dayOfMonth + "-0" + monthOfYear
									+ "-" + year);

						}
						if (dayOfMonth < 10) {
							edtreqSdate.setText("0" + dayOfMonth + "-"
									+ monthOfYear + "-" + year);
						}
						if (monthOfYear < 10 && dayOfMonth < 10) {
							edtreqSdate.setText("0" + dayOfMonth + "-0"
									+ monthOfYear + "-" + year);
						}
						if (monthOfYear >9 && dayOfMonth >9) {
							edtreqSdate.setText(dayOfMonth + "-"
									+ monthOfYear + "-" + year);
						}
					}
				}, lYear, lMonth, lDay);
		DatePicker datePicker = dpd.getDatePicker();
		// Days before today cannot be picked.
		datePicker.setMinDate(currentdate.getTime());
		dpd.show();
	}

	private void selectendDate() {
		Calendar c = Calendar.getInstance();
		lYear = c.get(Calendar.YEAR);
		lMonth = c.get(Calendar.MONTH);
		lDay = c.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog dpd = new DatePickerDialog(this.getActivity(),
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// Same padding as the start picker, so df can parse the result during
						// validation.
						monthOfYear = monthOfYear + 1;
						if (monthOfYear < 10) {
							edtreqEdate.setText(dayOfMonth + "-0" + monthOfYear
									+ "-" + year);

						}
						if (dayOfMonth < 10) {
							edtreqEdate.setText("0" + dayOfMonth + "-"
									+ monthOfYear + "-" + year);
						}
						if (monthOfYear < 10 && dayOfMonth < 10) {
							edtreqEdate.setText("0" + dayOfMonth + "-0"
									+ monthOfYear + "-" + year);
						}
						if (monthOfYear >9 && dayOfMonth >9) {
							edtreqEdate.setText(dayOfMonth + "-"
									+ monthOfYear + "-" + year);
						}
					}
				}, lYear, lMonth, lDay);
		DatePicker datePicker = dpd.getDatePicker();
		datePicker.setMinDate(currentdate.getTime());
		dpd.show();

	}
	

	// ...........................Api request...................//
	private void AddLeaverequest() {
		// The subject is trimmed; the dates are sent exactly as displayed in dd-MM-yyyy.
		reqLeaveSubject = edtreqSubject.getText().toString().trim();
		reqLeaveStarDate = edtreqSdate.getText().toString();
		reqLeaveEndDate = edtreqEdate.getText().toString();
		String setleaveid = String.valueOf(LeavetypeId);
		// The displayed leave-type name is kept for the list item, while the numeric ID goes to
		// the server.
		reqLeaveType = txtLeavetypeselection.getText().toString();

		Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
			jsonObject.put(AppConfigApi.strStudentId, StudentID);
			jsonObject.put(AppConfigApi.strClssId, StudentClassId);
			jsonObject.put(AppConfigApi.getGetGetStrParamGetReqleavetype,setleaveid);
			jsonObject.put(AppConfigApi.getGetStrParamGetReqleaveStartDate,reqLeaveStarDate);
			jsonObject.put(AppConfigApi.getGetGetStrParamGetReqleaveEndDate,reqLeaveEndDate);
			jsonObject.put(AppConfigApi.getGetStrParamGetReqleaveSubject,reqLeaveSubject);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.straddLeaveRequest, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						
						Utils.dismissProgress();
						if (getActivity() == null) {
							return;
						}
						leaveStustus = getActivity().getResources().getString(R.string.str_peanding_leave_tab);
						// optString returns an empty string when status is absent, so only a
						// literal "true" counts as success. Anything else shows the retry dialog.
						if (reqLeaveType == null || !response.optString("status").equals("true")) {
							UploadFaiedalterDailogMsg();
						} else {
					 		Addmsg();
							Utils.dismissProgress();
					   StudentListLeaveApplyObject prebjects=new StudentListLeaveApplyObject(
					   StudentID, reqLeaveType, reqLeaveStarDate, reqLeaveEndDate,leaveStustus,reqLeaveSubject, leavecreateDate, StudentClassId, applyleavid);
					   // Inserted at index 0 so the newest request heads the list, marked with the
					   // pending-tab label as its status. The observer value below tells listeners
					   // to refresh.
					   StudentListLeaveRequest.reqLeaveItems.add(0,prebjects);
					   AppController.getInstance().getObserver().setValue(ObserverID.Leaverefeshadpter);

						} 
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Utils.dismissProgress();
						if (getActivity() == null) {
							return;
						}
						// Only the connectivity message is shown; the request is not retried.
						isInternetOn();

					}
				}) {
		};
		// Cancelling the addstudentApplyLeave tag first means a second apply drops any earlier
		// request still pending.
		AppController.getInstance().cancelPendingRequests(RequestQueue.addstudentApplyLeave);
		AppController.getInstance().addToRequestQueue(jsonObjRequest,RequestQueue.addstudentApplyLeave);
	}
	

	@SuppressWarnings("deprecation")
	private void UploadFaiedalterDailogMsg() {

		AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
				.create();
		alertDialog.setMessage(getActivity().getResources().getString(
				R.string.str_sorry_try_again));
		alertDialog.setButton(getActivity().getResources().getString(
				R.string.str_ok), new DialogInterface.OnClickListener() {
			// AlertDialog buttons dismiss the dialog themselves, so returning is enough.
			public void onClick(DialogInterface dialog, int which) {
				return;
			}
		});
		alertDialog.show();
	}
	
	/**
	 * Needs an attached activity; both callers return early when getActivity() is null. Network
	 * types 0 and 1 are checked. If either is connected or connecting, the failure is reported
	 * with the try-again dialog, skipped when the activity is finishing. If neither matches and
	 * one is disconnected, the no-internet Snackbar is shown. The callers here ignore the return
	 * value.
	 */
	public final boolean isInternetOn() {
	    FragmentActivity activity = getActivity();
	    ConnectivityManager connec = (ConnectivityManager) activity
								.getSystemService(Context.CONNECTIVITY_SERVICE);
	    
	    if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED
				|| stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING
				|| stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING
				|| stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
		    	if(!getActivity().isFinishing())
		    	UploadFaiedalterDailogMsg();
	        return true;
	    }
	    else 
	    if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED 
	    || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED  ) {
		    Snackbar();
	        return false;
	    }
	    // Reached when both states are UNKNOWN or in another state, such as suspended; nothing is
	    // shown.
	    return false;
	}

	/**
	 * Maps a missing NetworkInfo to UNKNOWN, which matches neither connected nor disconnected in
	 * isInternetOn.
	 */
	private static NetworkInfo.State stateOf(NetworkInfo info) {
		return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
	}
	
	@SuppressWarnings("deprecation")
	private void Snackbar() {
		Snackbar snackbar = Snackbar
				.make(coordinatorLayout,
						getActivity().getResources().getString(
								R.string.str_no_internet),
						Snackbar.LENGTH_LONG)
				.setAction(
						getResources().getString(R.string.str_retry),
						new View.OnClickListener() {
							// Tapping Retry only dismisses the bar; no request is sent again.
							@Override
							public void onClick(View view) {
							}
						});
		//..................set snackbar text color........................//
		snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
		View sbView = snackbar.getView();
		TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
		textView.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
		snackbar.show();
	
	}
	@SuppressWarnings("deprecation")
	private void Addmsg() {
		Snackbar snackbar = Snackbar
				.make(coordinatorLayout,
						getResources().getString(
								R.string.str_add_leave),
						Snackbar.LENGTH_LONG)
				.setAction(
						"",
						new View.OnClickListener() {
							@Override
							public void onClick(View view) {
							}
						});
		//..................set snackbar text color........................//
		snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
		View sbView = snackbar.getView();
		TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
		textView.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
		snackbar.show();
	
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // Only the superclass handles results here; ENTER_DATA_REQUEST_CODE is not compared,
	        // and the getActivity() result is discarded.
	        getActivity();
	}
}
