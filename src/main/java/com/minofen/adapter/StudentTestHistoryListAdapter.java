/*
 * Shows one row per test-history entry, with counts, time, subject, test name and a coloured
 * percentage line, and turns a tap on a row's answer-sheet label into a network fetch of that
 * exam's questions. getView binds each row and creates new instances of the shared database helper
 * and content-values fields. getTestViewAnsSheet posts the exam, student and school ids, deletes
 * and refills the local details table one question at a time, rebuilds the in-memory list through
 * SetHistoryTestOverall, and then opens the exam-wise activity. The fetch and
 * SetHistoryTestOverall use the helper assigned in getView, so a row must have been bound first.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.activity.StudentTestHistoryExamwiseActivity;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentTestHistoryDetailsObject;
import com.minofen.objects.StudentTestHistoryListObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentTestHistoryListAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Reused for every question row written by the fetch; it is cleared after each insert or
	 * update so one row's values do not carry into the next.
	 */
	ContentValues contentValues;
	Intent intent;
	List<StudentTestHistoryListObject> testDetailsItems;
	/**
	 * Assigned in getView and read later by the network callbacks and SetHistoryTestOverall, so
	 * the instance from the last bound row is the one they use.
	 */
	MyDbSource myDbSource;
	/**
	 * Sent as the student and school ids in the body of each answer-sheet request.
	 */
	String testSchoolId, testStudentId;
	/**
	 * Holds a query result only for the length of SetHistoryTestOverall, which closes it at the
	 * end.
	 */
	Cursor cursor;
	/**
	 * Rebuilt from the database by SetHistoryTestOverall; it is cleared first, so it only ever
	 * holds one exam's rows.
	 */
	private List<StudentTestHistoryDetailsObject> arrTestHistory = new ArrayList<StudentTestHistoryDetailsObject>();


	public StudentTestHistoryListAdapter(Activity activity, List<StudentTestHistoryListObject> testDetailsItems, String testSchoolId, String testStudentId) {
		this.activity = activity;
		this.testDetailsItems = testDetailsItems;
		this.testSchoolId = testSchoolId;
		this.testStudentId = testStudentId;
	}

	@Override
	public int getCount() {

		// The adapter keeps the caller's list, not a copy, so the row count follows that list's
		// current size.
		return testDetailsItems.size();
	}

	@Override
	public Object getItem(int location) {
		return testDetailsItems.get(location);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change whenever the list order changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolderItem viewHolder;
		// New instances are made on every bind and overwrite the shared fields, so pending
		// callbacks see whichever instances were created last.
		myDbSource = new MyDbSource(activity);
		contentValues = new ContentValues();

		// A layout is inflated only when there is no recycled view; the holder is stored in the
		// tag so the eight findViewById lookups run once per view.
		if (convertView == null) {
			viewHolder = new ViewHolderItem();
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.row_student_online_test_history_list, parent, false);

			viewHolder.txtTestSatus = (TextView) convertView.findViewById(R.id.txt_test_status);
			viewHolder.txttestTotalNotattend = (TextView) convertView.findViewById(R.id.txt_total_not_attend);
			viewHolder.txttestTotalattend = (TextView) convertView.findViewById(R.id.txt_total_attend);
			viewHolder.txttestTotaltime = (TextView) convertView.findViewById(R.id.txt_total_time);
			viewHolder.txttestTotalQues = (TextView) convertView.findViewById(R.id.txt_total_ques);
			viewHolder.txtSubjectname = (TextView) convertView.findViewById(R.id.txt_test_sub_name);
			viewHolder.txtTestname = (TextView) convertView.findViewById(R.id.txt_test_name);
			viewHolder.txtViewAnsSheet = (TextView) convertView.findViewById(R.id.txt_test_view_anssheet);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}
		final StudentTestHistoryListObject Object = testDetailsItems.get(position);

		viewHolder.txttestTotalNotattend.setText(String.valueOf(Object.getTotalWronganswer()));
		viewHolder.txttestTotalattend.setText(String.valueOf(Object.getTotalCorrectAnswer()));
		viewHolder.txttestTotalQues.setText(String.valueOf(Object.getTotalWords()));
		viewHolder.txttestTotaltime.setText(String.valueOf(Object.getTesttotaltimeSpent()));
		viewHolder.txtSubjectname.setText(Object.getTestSubjectname());
		viewHolder.txtTestname.setText(Object.getTestname());
		
		Object.getTestStatus();
		viewHolder.txtTestSatus.setTypeface(AppController.tazRegular);
		viewHolder.txttestTotalNotattend.setTypeface(AppController.tazRegular);
		viewHolder.txttestTotalattend.setTypeface(AppController.tazRegular);
		viewHolder.txttestTotaltime.setTypeface(AppController.tazRegular);
		viewHolder.txttestTotalQues.setTypeface(AppController.tazRegular);
		viewHolder.txtSubjectname.setTypeface(AppController.tazRegular);
		viewHolder.txtTestname.setTypeface(AppController.tazRegular);
		viewHolder.txtViewAnsSheet.setTypeface(AppController.tazRegular);
		
		// The status line is built in two spans: the prefix string in the app font colour, then
		// the percentage in bold green. For example, a percentage of 75 appends " 75 %" after the
		// prefix.
		Spannable status= new SpannableString(activity.getResources().getString(R.string.str_you_got));
		status.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.app_font_color)), 0, status.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// setText comes before append so text left from a recycled view is replaced rather than
		// extended.
		viewHolder.txtTestSatus.setText(status);

		Spannable spn= new SpannableString( " "+ String.valueOf(Object.getPercentage()) + " %");
		spn.setSpan(new StyleSpan(Typeface.BOLD), 0, spn.length(), 0);
		spn.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.app_green)), 0, spn.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		viewHolder.txtTestSatus.append(spn);




		viewHolder.txtTestSatus.setEnabled(false);

		viewHolder.txtTestSatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}

		});


		// A new listener is set on every bind, so a recycled view fetches the exam id of the row
		// it now shows, not the one it showed earlier.
		viewHolder.txtViewAnsSheet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int examId = Object.getTestExamId();
				getTestViewAnsSheet(examId);
			}

		});

		return convertView;
	}

	/**
	 * Sends the exam, student and school ids, shows progress while waiting, and on success stores
	 * each returned question with its four options before opening the exam-wise screen for the
	 * exam.
	 */
	private void getTestViewAnsSheet(final int examId) {
		JSONObject objParam = new JSONObject();
		try {

			objParam.put(AppConfigApi.strExamid, examId);
			objParam.put(AppConfigApi.strStudentId, testStudentId);
			objParam.put(AppConfigApi.strUserSchoolid, testSchoolId);

		} catch (JSONException e) {
			// If a put fails, the request is still sent with whatever fields were already added.
			e.printStackTrace();
		}

		Utils.showProgress(activity, "Loading.......");
		Utils.Log(" objParam;;;;;;;0" + objParam);

		final JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetTestExamViewSheet, objParam,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {

						Utils.Log("getTestViewAnsSheet" + response);

						JSONArray arrData = new JSONArray();
						try {
							// If the key is absent, getString throws before dismissProgress runs.
							// A string "false" makes the later getJSONArray throw, so the outer
							// catch ends the callback with progress dismissed and no navigation.
							if (response.getString("response").equalsIgnoreCase("false")) {
								Utils.Log("No data availble");
							}
							Utils.dismissProgress();
							if (response.has("response")) {
								arrData = response.getJSONArray("response");
							}
							// Runs before the loop, so the table is emptied even when the response
							// array turns out to be empty.
							myDbSource.delete("student_test_history_details");
							// With an empty array, nothing is stored and no screen is opened.
							if (arrData.length() > 0) {

								for (int i = 0; i < arrData.length(); i++) {
									// a malformed entry is skipped, the rest are still stored
									try {
										JSONObject obj = arrData.getJSONObject(i);
										int testQuestionId = obj.getInt("question_id");
										String testQuesion = obj.getString("question");
										int testAnswer = obj.getInt("right_ans");
										Utils.Log("Arryopt::::" + obj);
										String uAnswer = obj.getString("given_ans");
										Utils.Log("uAnswer...........??????" + uAnswer);
										int testUserAnswer;
										// A JSON null answer comes back from getString as the text
										// "null", so an unanswered question is stored as 0.
										if (uAnswer.equals("null")) {
											testUserAnswer = 0;
											Utils.Log("testTotalQuestion::::"+"..............00000");
										}else {
											testUserAnswer = Integer.parseInt(uAnswer);
										}


										Utils.Log("testTotalQuestion::::" + testUserAnswer);

										int testTotalQuestion = obj.getInt("total_que");
										String testOps = obj.getString("option");
										Utils.Log("Arryopt::::" + testOps);
										Utils.Log("testTotalQuestion::::" + testTotalQuestion);
										Utils.Log("Anser::::" + testAnswer);

										// Options are keyed "1" to "4", and each holds its text
										// and an option_id. If any key is missing, a JSONException
										// is thrown and this entry is skipped.
										JSONObject Optops = obj.getJSONObject("option");


										String obj12 = Optops.getString("1");
										Utils.Log("obj::::" + obj12);
										JSONObject OptOne = Optops.getJSONObject("1");
										String testOptOne = OptOne.getString("option");
										Integer testOptOneId = OptOne.getInt("option_id");
										Utils.Log("testOptOne::::" + testOptOne);
										Utils.Log("OptOne::::" + OptOne);

										JSONObject OptTwo = Optops.getJSONObject("2");
										String testOptTwo = OptTwo.getString("option");
										Integer testOptTwoId = OptTwo.getInt("option_id");
										Utils.Log("testOptTwo::::" + testOptTwo);
										Utils.Log("OpTwo::::" + OptOne);

										JSONObject OpThree = Optops.getJSONObject("3");
										String testOptThree = OpThree.getString("option");
										Integer testOptThreeId = OpThree.getInt("option_id");
										Utils.Log("testOptThree::::" + testOptThree);
										Utils.Log("OpThree::::" + OpThree);

										JSONObject OpFour = Optops.getJSONObject("4");
										String testOptFour = OpFour.getString("option");
										Integer testOptFourId = OpFour.getInt("option_id");
										Utils.Log("OpFour::::" + OpFour);
										Utils.Log("testOptFour::::" + testOptFour);

										contentValues.put("test_history_question_id", testQuestionId);
										contentValues.put("test_history_question", testQuesion);
										contentValues.put("test_history_opt_one", testOptOne);
										contentValues.put("test_history_opt_two", testOptTwo);
										contentValues.put("test_history_opt_three", testOptThree);
										contentValues.put("test_history_opt_four", testOptFour);

										contentValues.put("test_history_opt_one_num", testOptOneId);
										contentValues.put("test_history_opt_two_num", testOptTwoId);
										contentValues.put("test_history_opt_three_num", testOptThreeId);
										contentValues.put("test_history_opt_for_num", testOptFourId);

										contentValues.put("test_history_answer", testAnswer);
										contentValues.put("test_history_total_question", testTotalQuestion);
										contentValues.put("test_history_user_anwser", testUserAnswer);
										contentValues.put("test_history_id", examId);
										Utils.Log("testQuestionId,,v0" + testQuestionId);


										// This is an upsert keyed only on question id. If a
										// question id appears twice in one response, the later
										// entry overwrites the earlier one.
										Cursor checkCursorUp = myDbSource.getQueryResult("select * from student_test_history_details WHERE  test_history_question_id = '" + testQuestionId + "'");
										if (checkCursorUp.getCount() <= 0) {
											myDbSource.insert("student_test_history_details", null, contentValues);
											contentValues.clear();

										} else {
											myDbSource.update("student_test_history_details", contentValues,
													"test_history_question_id = '" + testQuestionId + "'"
											);
											contentValues.clear();

										}
										checkCursorUp.close();
										Utils.Log("sv,,v0" + examId);

										// The list is rebuilt after every stored question, so
										// after the loop it reflects all entries that were stored.
										SetHistoryTestOverall(examId);

										Utils.dismissProgress();
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

								// Navigation happens after the loop even if some entries were
								// skipped, and only the exam id is passed on.
								intent = new Intent(activity, StudentTestHistoryExamwiseActivity.class);
								intent.putExtra("examId", examId);
								activity.startActivity(intent);


							}
						} catch (JSONException e) {
							e.printStackTrace();
						}


					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				// On a network error, the table has not been deleted, so the list is rebuilt from
				// the rows already stored for this exam; no screen is opened.
				SetHistoryTestOverall(examId);
				Utils.dismissProgress();

			}
		}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Content-Type", "application/x-www-form-urlencoded");
				return headers;
			}

		};

		AppController.getInstance().cancelPendingRequests(RequestQueue.getTestExamViewSheet);
		AppController.getInstance().addToRequestQueue(jsonObjRequest, RequestQueue.getTestExamViewSheet);
	}

	/**
	 * Reads every stored row whose test_history_id matches examId and maps each column into a
	 * details object in arrTestHistory. It depends on myDbSource having been set by getView.
	 */
	public void SetHistoryTestOverall(int examId) {
		String query = "SELECT * FROM student_test_history_details WHERE test_history_id = '" + examId + "'";
		cursor = myDbSource.getQueryResult(query);
		arrTestHistory.clear();
		// When no rows match, moveToFirst returns false and the list stays empty.
		if (cursor.moveToFirst()) {
			do {

				StudentTestHistoryDetailsObject obj = new StudentTestHistoryDetailsObject();

				obj.setExamId(cursor.getInt(cursor.getColumnIndex("test_history_id")));
				obj.setTestId(cursor.getInt(cursor.getColumnIndex("test_history_question_id")));
				obj.setTestQuesion(cursor.getString(cursor.getColumnIndex("test_history_question")));
				obj.setTestOptOne(cursor.getString(cursor.getColumnIndex("test_history_opt_one")));
				obj.setTestOptTwo(cursor.getString(cursor.getColumnIndex("test_history_opt_two")));
				obj.setTestOptThree(cursor.getString(cursor.getColumnIndex("test_history_opt_three")));
				obj.setTestOptFour(cursor.getString(cursor.getColumnIndex("test_history_opt_four")));

				obj.setTestOptOneId(cursor.getInt(cursor.getColumnIndex("test_history_opt_one_num")));
				obj.setTestOptTwoId(cursor.getInt(cursor.getColumnIndex("test_history_opt_two_num")));
				obj.setTestOptThreeId(cursor.getInt(cursor.getColumnIndex("test_history_opt_three_num")));
				obj.setTestOptFourId(cursor.getInt(cursor.getColumnIndex("test_history_opt_for_num")));
				obj.setTestAnswer(cursor.getInt(cursor.getColumnIndex("test_history_answer")));
				obj.setTotalQuestion(cursor.getInt(cursor.getColumnIndex("test_history_total_question")));
				obj.setUserAnswer(cursor.getInt(cursor.getColumnIndex("test_history_user_anwser")));

				arrTestHistory.add(obj);



			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	/**
	 * Caches a row's eight TextViews so rebinding a recycled row skips view lookups.
	 */
	static class ViewHolderItem {
		TextView txtTestSatus, txttestTotalNotattend, txttestTotalattend,
				txttestTotaltime,
				txttestTotalQues,
				txtSubjectname,
				txtViewAnsSheet, txtTestname;
	}


}
