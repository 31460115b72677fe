/*
 * Lets a teacher compose a poll with a title and three options and send it to the server. onCreate
 * reads the school id, teacher id and teacher name from the launching intent, stamps today's date,
 * and wires up the fields: each option gets a clear icon that appears while it holds text and
 * empties the field when tapped. Tapping the add button runs postPoll, which highlights empty
 * fields and otherwise calls addPoll to POST the values as JSON through Volley. An accepted reply
 * opens the poll list with a new list entry and closes this screen. A rejected reply or a network
 * error shows a retry dialog or a no-internet snackbar instead.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.objects.TeacherPollListObject;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click and touch listener for the title row, the title field, the edit icon and
 * the add button; onClick and onTouch tell them apart by comparing view references.
 */
public class TeacherAddPollActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {


    private static final int ENTER_DATA_REQUEST_CODE = 1;
    Toolbar mToolbar;
    CoordinatorLayout coordinatorLayout;
    Activity act;
    EditText edtpollTitale, edtOptOne, edtOptTwo, edtOptThree, edtOptFour;
    ImageView btnTitaledite;
    TextView txtAddpoll, txtactionTitale;
    /**
     * The two ids and the name come from intent extras. PollcreateDate holds today's date as
     * dd-MM-yyyy; it is set once in onCreate and parsed back only after a successful add.
     */
    String teacher_id, teachernname, PollcreateDate, loginSchoolid;
    LinearLayout linTitleEdite;
    /**
     * for poll args
     */
    String pollOptOne, pollOptTwo, pollOptThree;
    int pollOptOneResult, pollOptTwoResult, pollOptThreeResult;
    String pollTitle;
    Intent intent;
    /**
     * Built only on a successful add and handed to the poll list as the "object" extra, so
     * TeacherPollListObject has to be a type Intent.putExtra accepts.
     */
    TeacherPollListObject obj;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_add_poll);
        act = TeacherAddPollActivity.this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        intent = getIntent();
        // getExtras() must be non-null here or these reads throw. teacher_id and loginSchoolid are
        // later compared with equals and passed to Integer.parseInt, so both extras must be
        // present and hold digits.
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        teacher_id = intent.getExtras().getString("teacher_id");
        teachernname = intent.getExtras().getString("teacher_name");
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        // The date is taken when the screen opens, not when the poll is sent, so a form left open
        // past midnight carries the earlier day.
        PollcreateDate = df.format(c.getTime());
        txtactionTitale = findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        linTitleEdite = findViewById(R.id.liner_titale);
        // The title row, the title field and the edit icon share one handling in onClick: enable
        // the title, focus it, show its cursor and force the soft keyboard open.
        linTitleEdite.setOnClickListener(this);
        txtAddpoll = findViewById(R.id.txtAddpoll);
        txtAddpoll.setOnClickListener(this);
        edtpollTitale = findViewById(R.id.edtpollTitale);
        edtpollTitale.setOnClickListener(this);
        edtpollTitale.setOnTouchListener(this);
        edtOptOne = findViewById(R.id.edtOptOne);
        edtOptTwo = findViewById(R.id.edtOptTwo);
        edtOptThree = findViewById(R.id.edtOptThree);
        btnTitaledite = findViewById(R.id.btn_titale_edite);
        btnTitaledite.setOnClickListener(this);
        btnTitaledite.setOnTouchListener(this);
        txtAddpoll.setTypeface(AppController.tazRegular);
        edtpollTitale.setTypeface(AppController.tazRegular);
        edtOptOne.setTypeface(AppController.tazRegular);
        edtOptTwo.setTypeface(AppController.tazRegular);
        edtOptThree.setTypeface(AppController.tazRegular);

        // Shows the ic_clear icon as the right compound drawable while the field has text and
        // removes it when the field is empty. beforeTextChanged applies the same rule to the text
        // as it was before the edit, and onTextChanged applies it to the new text, so the final
        // state follows the new text. The clear-on-tap listener below only acts while this icon is
        // set.
        edtOptOne.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0)
                    edtOptOne.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_clear), null);
                else
                    edtOptOne.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                if (s.length() > 0)
                    edtOptOne.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_clear), null);
                else
                    edtOptOne.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Of the four index constants, only DRAWABLE_RIGHT is read. It matches the right slot of
        // getCompoundDrawables(), whose array is ordered left, top, right, bottom.
        edtOptOne.setOnTouchListener(new View.OnTouchListener() {
            final int DRAWABLE_LEFT = 0;
            final int DRAWABLE_TOP = 1;
            final int DRAWABLE_RIGHT = 2;
            final int DRAWABLE_BOTTOM = 3;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (edtOptOne.getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                        // getX() is relative to the view, and getRight() minus getLeft() is the
                        // view's width, so the test hits the rightmost strip as wide as the icon.
                        // For example, with a width of 400 and an icon 48 wide, a release at x of
                        // 352 or more clears the text, while x of 351 leaves it.
                        if (event.getX() >= (edtOptOne.getRight() - edtOptOne.getLeft() - edtOptOne.getCompoundDrawables()[DRAWABLE_RIGHT]
                                .getBounds().width())) {
                            // clear icon tapped
                            edtOptOne.setText("");
                            // Drops any composing span the keyboard still holds, so a half-typed
                            // word does not come back after the clear.
                            edtOptOne.clearComposingText();
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still moves the
                // cursor and takes focus on taps outside the icon.
                return false;
            }
        });
        // Same clear-icon rule as option one, applied to option two.
        edtOptTwo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0)
                    edtOptTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_clear), null);
                else
                    edtOptTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                if (s.length() > 0)
                    edtOptTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_clear), null);
                else
                    edtOptTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same tap-to-clear test as option one, on option two's own bounds.
        edtOptTwo.setOnTouchListener(new View.OnTouchListener() {
            final int DRAWABLE_LEFT = 0;
            final int DRAWABLE_TOP = 1;
            final int DRAWABLE_RIGHT = 2;
            final int DRAWABLE_BOTTOM = 3;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (edtOptTwo.getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                        if (event.getX() >= (edtOptTwo.getRight() - edtOptTwo.getLeft() - edtOptTwo.getCompoundDrawables()[DRAWABLE_RIGHT]
                                .getBounds().width())) {
                            edtOptTwo.setText("");
                            edtOptTwo.clearComposingText();
                        }
                    }
                }
                return false;
            }
        });
        // Same clear-icon rule as option one, applied to option three.
        edtOptThree.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0)
                    edtOptThree.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_clear), null);
                else
                    edtOptThree.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                if (s.length() > 0)
                    edtOptThree.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_clear), null);
                else
                    edtOptThree.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same tap-to-clear test as option one, on option three's own bounds.
        edtOptThree.setOnTouchListener(new View.OnTouchListener() {
            final int DRAWABLE_LEFT = 0;
            final int DRAWABLE_TOP = 1;
            final int DRAWABLE_RIGHT = 2;
            final int DRAWABLE_BOTTOM = 3;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (edtOptThree.getCompoundDrawables()[DRAWABLE_RIGHT] != null) {
                        if (event.getX() >= (edtOptThree.getRight() - edtOptThree.getLeft() - edtOptThree.getCompoundDrawables()[DRAWABLE_RIGHT]
                                .getBounds().width())) {
                            // clear icon tapped
                            edtOptThree.setText("");
                            edtOptThree.clearComposingText();
                        }
                    }
                }
                return false;
            }
        });

        try {
            // Sets the title's cursor drawable by writing TextView's private mCursorDrawableRes
            // field through reflection. Any exception is swallowed, and the platform's default
            // cursor then stays in place.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(edtpollTitale, R.drawable.app_editetext_cursor);
        } catch (Exception ignored) {
        }

        final Drawable drawable = edtpollTitale.getBackground(); // get current EditText drawable
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP); // change the drawable color
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            edtpollTitale.setBackground(drawable); // set the new drawable to EditText
        } else {
            edtpollTitale.setBackgroundDrawable(drawable); // use setBackgroundDrawable because setBackground required API 16
        }

    }


    /**
     * Reads and trims the title and the three options into fields, shows the progress loader, and
     * POSTs them with the teacher and school ids as a JSON body. The caller is expected to have
     * validated the input; postPoll calls this only when no field was found empty. The loader
     * stays up until one of the two callbacks dismisses it.
     */
    private void addPoll() {
        pollOptOne = edtOptOne.getText().toString().trim();
        pollOptTwo = edtOptTwo.getText().toString().trim();
        pollOptThree = edtOptThree.getText().toString().trim();
        pollTitle = edtpollTitale.getText().toString().trim();
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject object = new JSONObject();
        try {
            object.put(AppConfigApi.strTeacherId, teacher_id);
            object.put(AppConfigApi.strPollTitle, pollTitle);
            object.put(AppConfigApi.strPollOptionOne, pollOptOne);
            object.put(AppConfigApi.strPollOptTwo, pollOptTwo);
            object.put(AppConfigApi.strPollOptThree, pollOptThree);
            object.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.Log("Add poll  ............................" + object);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strAddPoll, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.Log("poll addddd...." + response);
                        // A reply whose status is not "true", or both teacher_id and
                        // loginSchoolid being "0", shows the retry dialog; else the poll counts as
                        // added.
                        if (!response.optString("status").equals("true")
                                || (teacher_id.equals("0") && loginSchoolid.equals("0"))) {
                            Utils.dismissProgress();
                            UploadFaiedalterDailogMsg();
                        } else {
                            // Parses PollcreateDate back with the same pattern it was written
                            // with. It then pulls out the day of the month, padded to two digits
                            // by "dd", and the short month name in the default locale. Day 5 gives
                            // "05", and month 11 gives "Nov" under an English locale.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date date=null;
                            try {
                                date = sdf.parse(PollcreateDate);
                            } catch (ParseException e) {
                               e.printStackTrace();
                            }
                            Calendar calSelected = Calendar.getInstance();
                            calSelected.setTime(date);
                            SimpleDateFormat sdf1 = new SimpleDateFormat("MMM");
                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
                            String month = sdf1.format(calSelected.getTime());
                            String day = sdf2.format(calSelected.getTime());
                            Utils.Log("date...." + day);
                            // Shows the success snackbar just before the list screen is started.
                            Addmsg();

                            // The list entry repeats the sent title and ids and adds the teacher's
                            // name and the date parts; pollDate and pollDatenum both get the day
                            // string. Integer.parseInt throws on any id that is not all digits.
                            obj = new TeacherPollListObject();
                            obj.setPollTitle(pollTitle);
                            obj.setPollByTeachername(teachernname);
                            obj.setPollTeacherId(Integer.parseInt(teacher_id));
                            obj.setPollSchoolId(Integer.parseInt(loginSchoolid));
                            obj.setPollDate(day);
                            obj.setPollDatenum(day);
                            obj.setPollDateMounth(month);

                            // Passes the new entry and both ids to the poll list. This screen then
                            // finishes, so pressing back does not return to the filled form, and
                            // the loader is dismissed last.
                            Intent intent = new Intent(act, TeacherPollListActivity.class);
                            intent.putExtra("object", obj);
                            intent.putExtra("loginSchoolid", loginSchoolid);
                            intent.putExtra("teacher_id", teacher_id);
                            startActivity(intent);
                            finish();
                            Utils.dismissProgress();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley sends timeouts, HTTP error statuses and unparseable reply bodies
                        // here. The loader is dismissed first, then isInternetOn picks the message
                        // to show.
                        Utils.dismissProgress();
                        isInternetOn();
                    }
                }) {
        };
        // Cancels pending requests under the same tag this request is queued with, then queues
        // this one.
        AppController.getInstance().cancelPendingRequests(RequestQueue.addTeacherPoll);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.addTeacherPoll);
    }

    /**
     * Shows a dialog asking the user to try again
     */
    private void UploadFaiedalterDailogMsg() {
        // Built on act. The OK button's handler is empty, so pressing it only closes the dialog.
        // The dialog is shown both for a rejected reply and, from isInternetOn, for a failed
        // request while a network is up.
        AlertDialog alertDialog = new AlertDialog.Builder(
                act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        // Setting OK Button
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Showing Alert Message
        alertDialog.show();

    }


    /**
     * After a failed request: shows the retry dialog when a network is up,
     * or the no-internet snackbar when it is down
     */

    public final boolean isInternetOn() {

        // Returns true when either checked network type, 0 or 1, is connected or connecting, and
        // false otherwise. If neither type matches a tested state, for example when both infos are
        // null or in a state such as SUSPENDED, nothing is shown and false is returned.
        boolean isIneternetok = false;
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (hasState(connec.getNetworkInfo(0), NetworkInfo.State.CONNECTED)
                || hasState(connec.getNetworkInfo(0), NetworkInfo.State.CONNECTING)
                || hasState(connec.getNetworkInfo(1), NetworkInfo.State.CONNECTING)
                || hasState(connec.getNetworkInfo(1), NetworkInfo.State.CONNECTED)) {

            // Skips the dialog while the activity is finishing, since a dialog cannot be shown on
            // a window that is being torn down.
            if (act.isFinishing()) {
            } else {
                UploadFaiedalterDailogMsg();
            }

            isIneternetok = true;
        } else if (
                hasState(connec.getNetworkInfo(0), NetworkInfo.State.DISCONNECTED)
                        || hasState(connec.getNetworkInfo(1), NetworkInfo.State.DISCONNECTED)) {
            Snackbar();
            isIneternetok = false;
        }

        return isIneternetok;
    }

    /**
     * getNetworkInfo returns null for a network type the device does not have; the null check
     * turns that case into false instead of a NullPointerException.
     */
    private static boolean hasState(NetworkInfo info, NetworkInfo.State state) {
        return info != null && info.getState() == state;
    }

    /**
     * Shows the no-internet message in coordinatorLayout with a retry action. The action's handler
     * is empty, so tapping it only dismisses the bar, and the user must press add again to resend.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // Action text and message text get their colours from app resources. The message view is
        // found by the design library's snackbar_text id.
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }


    /**
     * when poll add success show add msg
     */

    private void Addmsg() {
        // Shows the success message in coordinatorLayout. The action label is an empty string and
        // its handler does nothing.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_add_poll_sucess), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * The title row, the title field and the edit icon take the same steps to open the title for
     * editing; the icon branch enables the field a second time at the end.
     */
    @Override
    public void onClick(View v) {
        if (v == linTitleEdite) {
            Utils.Log("Clcik.....................");
            edtpollTitale.setEnabled(true);
            edtpollTitale.requestFocus();
            edtpollTitale.setCursorVisible(true);
            edtpollTitale.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED opens the keyboard even though the tap came from a view other than the
            // field itself.
            imm.showSoftInput(edtpollTitale, InputMethodManager.SHOW_FORCED);
        } else if (v == edtpollTitale) {
            edtpollTitale.setEnabled(true);
            edtpollTitale.requestFocus();
            edtpollTitale.setCursorVisible(true);
            edtpollTitale.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edtpollTitale, InputMethodManager.SHOW_FORCED);
        } else if (v == btnTitaledite) {
            Utils.Log("Clcikv.....................");
            edtpollTitale.setEnabled(true);
            edtpollTitale.requestFocus();
            edtpollTitale.setCursorVisible(true);
            edtpollTitale.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edtpollTitale, InputMethodManager.SHOW_FORCED);
            edtpollTitale.setEnabled(true);
        } else if (v == txtAddpoll) {
            // Only the add button submits, and it always goes through postPoll's checks first.
            postPoll();
        }
    }


    /**
     * Highlights empty options and title; submits the poll when all are filled
     */
    public void postPoll() {
        // Each option is flagged only while its hint is the exact English text shown ("Option 1",
        // "Option 2", "Option 3") and its trimmed text is empty. All three checks run, so every
        // empty option is turned the alert colour in one pass. If only option two is empty and the
        // title is filled, isError becomes true and nothing is sent.
        boolean isError = false;
        if (edtOptOne.getHint().toString().equals("Option 1") && edtOptOne.getText().toString().trim().length() == 0) {
            edtOptOne.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
            Utils.Log(",,,,,,,,,,,,");
            isError = true;
        }
        if (edtOptTwo.getHint().toString().equals("Option 2") && edtOptTwo.getText().toString().trim().length() == 0) {
            edtOptTwo.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
            Utils.Log("............");
            isError = true;
        }

        if (edtOptThree.getHint().toString().equals("Option 3") && edtOptThree.getText().toString().trim().length() == 0) {
            edtOptThree.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
            Utils.Log("'''''''");
            isError = true;
        }
        // An empty title blocks submission through the else-if without setting isError. The length
        // check is on trimmed text, so a title or option of only spaces counts as empty.
        if (edtpollTitale.getHint().toString().trim().equals("Poll title") && edtpollTitale.getText().toString().trim().length() == 0) {
            edtpollTitale.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
            Utils.Log("=============" + edtpollTitale.getText().toString().trim());
        } else if (isError == false) {
            addPoll();
        }
    }

    /**
     * Enables the title field and shows its cursor on any touch of the three views. Returning
     * false lets the touch go on to the view's own handling, so the matching onClick branch still
     * runs on release.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == btnTitaledite) {
            edtpollTitale.setEnabled(true);
            edtpollTitale.setCursorVisible(true);
        } else if (v == linTitleEdite) {
            edtpollTitale.setEnabled(true);
            edtpollTitale.setCursorVisible(true);
        } else if (v == edtpollTitale) {
            edtpollTitale.setEnabled(true);
            edtpollTitale.setCursorVisible(true);
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes the screen without sending anything; any other menu item
        // goes to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else {
            //call super if not handled
            return super.onOptionsItemSelected(item);
        }
    }
}
