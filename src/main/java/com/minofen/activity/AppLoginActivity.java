/*
 * Signs a student, teacher or principal in. It either posts the typed email and password to the
 * login endpoint or, when started from the splash screen, reopens the account recorded in
 * preferences from the local login table. A successful server login writes the preferences
 * "status" ("1" student, "2" teacher, "3" principal) and "email", starts that role's module list
 * or dashboard, then upserts one login row through insertProfile. On a later start, onCreate reads
 * those two preferences and calls getAllLoginTable followed by getDataUserSt, getDataUserTe or
 * getDateUserPrinciple. Each of these finds the rows whose role-specific email column equals the
 * stored email and relaunches the same screen from them. The many fields are shared scratch state:
 * checkLogin fills the role fields from the JSON reply, and the table readers fill the save_
 * fields from the cursor.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.connection.SessionManager;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.AppListUserObject;
import com.minofen.views.AESCrypt;

import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the guest button. The sign-in button and the Done key
 * of the password keyboard get their own listeners in onCreate, so the onClick at the bottom never
 * sees them.
 */
public class AppLoginActivity extends AppCompatActivity implements View.OnClickListener{
    LinearLayout linerMail,linerPwd;
    /**
     * Holds this activity so anonymous listeners and Volley callbacks can pass it as the Context
     * for dialogs, intents and SessionManager calls. It is assigned in onCreate right after the
     * layout is set, before any of those can run.
     */
    Activity act;
    public static final String TAG = AppLoginActivity.class.getSimpleName();
    TextView btnLoginj, btnGuestlogin;
    /**
     * checkLogin reads and trims the email and password fields. The button and Done handlers in
     * onCreate only check that the untrimmed text is non-empty before calling it.
     */
    EditText edtuseEmilid, edtusePassword, edtschoolActiveKey;
    /**
     * Hold the trimmed input of the latest attempt. password is what gets encrypted into the
     * user_pwd column, not the role-specific password returned by the server.
     */
    String email, password;
    /**
     * loginSchoolid comes from school_id of whichever role signed in. Userflag is "1", "2" or "3"
     * for student, teacher or principal, is reset to null at the start of every accepted reply,
     * and is stored in the userfalg column.
     */
    String loginSchoolid, Userflag;
    /**
     * Raw user_type from the reply, compared with the str_user_type_st, str_user_type_te and
     * str_user_type_princi resources to choose a branch. It is set back to null when the server
     * rejects the credentials.
     */
    String userType;

    /**
     * Shared Intent fields: the table readers build their relaunch intent in i, while
     * onBackPressed and the guest button use intent. checkLogin declares a local i in each branch,
     * which hides this field there.
     */
    Intent i, intent;
    /**
     * Filled from login rows by getAllLoginTable and the three role readers. Each row read
     * overwrites them, so after a loop they hold the values of the last row the cursor returned.
     */
    String save_email, save_satus, save_user_falg, save_Gcmid, save_loginSchoolid, save_user_type, save_pwd,
            save_te_pwd, save_st_pwd, save_te_email, save_st_email;
    /**
     * The "email" preference read in onCreate. It is assigned before the splash branch calls a
     * role reader, because each reader uses it as the value its email column must equal.
     */
    String SessionEmaill;

    /*TechersObject*/
    String teacherId, teacheName, teDOBConvert, teacherGender, teacherEmail, techerPwd, teachercreateDate, teacherisActive,
            teacherProfilepic, pushMsg, teacherSectionname, teacherClassname;
    /**
     * pushType, pushMsg and isnotifiaction are forwarded as they stand as the "type", "message"
     * and "isFromNotification" extras when a student or teacher is relaunched from the table.
     * pushType is an int field, so it reads 0 until something assigns it.
     */
    int pushType;
    String teacherClassid;
    String teacherSectionid;
    /**
     * Raw yyyy-MM-dd birthdate from the server. Only the converted teDOBConvert is passed on to
     * the teacher screen and stored in the table.
     */
    String teacherDob;
    String teacherAddress;
    String teacherPhoneno;
    /**
     * Module list from module_allowed. checkLogin drops its last character before passing it as
     * the "modules" extra and storing it.
     */
    String teacherAllowdModule;

    /*StudentsObject*/
    String studentId, studentAddress, studentDob, studentEmail, studentPwd, studentClassname, studentSectionname, studentSectionnamenum,
            studentRollno, studentCalssnamenum, stDOBConvert, strudentisActive, studentClassId, studentSectionId, studentName, studentGender, studentfatherName,
            studentmotherName, studentPhone, studentProfilepic, studebtAllowdModule, stuGcmid, studentcreateDate;
    /*princiPleObject*/
    String principleId, principleName, principlePhoneno, principleAddress, principleEmaild, principlePwd, principleCreatedate, principleSchoolName,
            principleActivekey, principleSchooolPhoneno, principleSchoolAddress, principleSchoolLogo, principleAllowedStudentTotal, principleAllowedModule;
    /*objcets for sqllite*/
    String encryptedPwd, save_satudent_classname, save_student_section_name, save_student_classname_numeric, save_student_sectionname_numeric;
    /**
     * Mirror the teacher columns of a login row. getDataUserTe turns them into the extras of the
     * teacher relaunch intent.
     */
    String save_teacher_id, save_teacher_name, save_te_gender, save_teacher_section_id, save_teacher_class_id, save_teacher_section_name, save_teacher_class_name;
    /**
     * save_st_modulelst and save_te_modulelst come from student_module_allowed and
     * teacher_module_allowed. insertProfile stores those already trimmed by checkLogin, so the
     * relaunch passes them on without trimming again.
     */
    String save_st_gender, save_teacherProfilepic, save_studentProfilepic, save_te_modulelst, save_st_modulelst;
    /*Princiframe*/
    String save_principleId, save_principleName, save_principlePhoneno, save_principleAddress, save_principleSchoolAddress, save_principleSchoolLogo, save_principleAllowedStudentTotal;
    /**
     * Principal values read back only by getDateUserPrinciple, which passes them to
     * PrincipleDashboradActivity under the same extra names that checkLogin uses.
     */
    String save_principleSchooolPhoneno;
    String save_principleEmaild, save_principlePwd, save_principleActivekey, save_principleSchoolName;
    String save_studentRollno, save_stuentSectionId, save_studentName;
    String save_student_class_id, save_student_id;
    /**
     * teGcmid and stuGcmid keep the gcm_id the server returned. The row's gcm_id column is written
     * instead from gcm_id, the device token taken at the start of checkLogin.
     */
    String teGcmid;
    /**
     * Server value that means no birthdate; it becomes "00-00-0000" instead of being parsed.
     * SimpleDateFormat is lenient by default, so without this check "0000-00-00" would parse and
     * roll over into a real-looking date.
     */
    String DateDefult = "0000-00-00";

    /**
     * Wrapper used for every read and write of the login table. It is created in onCreate before
     * the splash branch, whose readers query through it.
     */
    MyDbSource myDbSource;
    /**
     * Shared by getAllLoginTable and the three role readers. Each assigns it, walks it and closes
     * it before returning, so it must not be read after one of those calls.
     */
    Cursor cursor;
    /**
     * Read from the loginin column, which insertProfile writes from a Boolean. SQLite stores that
     * Boolean as 1 or 0, so getInt returns 1 for true.
     */
    int save_loginIn;
    /**
     * One buffer reused by every insertProfile call. It is cleared after each insert or update, so
     * values from one account are not carried into the next row.
     */
    ContentValues contentValues;
    /**
     * Stores the "status" and "email" preferences. checkLogin writes them after a successful
     * login, and onCreate reads them to pick and query the matching role reader.
     */
    SessionManager manager;
    /**
     * Refreshed from the "loggedin" flag of the myloginapp preferences on every onResume.
     */
    private boolean loggedIn = false;
    /**
     * Anchor view for the no-connection snackbar built in Snackbar().
     */
    CoordinatorLayout coordinatorLayout;
    /**
     * isComeFromSplash and isAddaccount come from the "isComeFrommSplash" and "isAddbtn" extras.
     * Both default to true when the extra is absent.
     */
    Boolean isComeFromSplash,isAddaccount,isnotifiaction;

    /**
     * Passed as the first argument to every AESCrypt.encrypt and AESCrypt.decrypt call in this
     * class, so user_pwd is written and read back with the same value.
     */
    String EncryPwd = "encryPwd";

    /**
     * Device push token captured at the start of each checkLogin. It is sent with the credentials
     * and stored in the row's gcm_id column.
     */
    String gcm_id = "";
    /**
     * Stays true in this class. It reaches the loginin column of every saved row through
     * setLoginIn.
     */
    Boolean loginin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);
        act = this;

        // Created before the splash branch below, since getAllLoginTable and the role readers
        // query through it.
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        // Absent extras default to true. A start with no extras therefore behaves like a start
        // from the splash screen and may relaunch the saved account right away.
        isComeFromSplash = getIntent().getBooleanExtra("isComeFrommSplash", true);
        isAddaccount = getIntent().getBooleanExtra("isAddbtn", true);
        manager = new SessionManager();

        if (isComeFromSplash) {

        }
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        edtuseEmilid = (EditText) findViewById(R.id.edt_login_uemaid);
        edtuseEmilid.setTypeface(AppController.tazRegular);
        edtusePassword = (EditText) findViewById(R.id.edt_login_upassword);
        edtusePassword.setTypeface(AppController.tazRegular);
        btnGuestlogin = (TextView) findViewById(R.id.btn_guest_login);
        btnGuestlogin.setTypeface(AppController.tazRegular);
        // The guest button routes to this activity's onClick. The sign-in button gets its own
        // anonymous listener further down.
        btnGuestlogin.setOnClickListener(this);
        btnLoginj = (TextView) findViewById(R.id.btn_login_signin);
        btnLoginj.setTypeface(AppController.tazRegular);

        // Holds "1", "2" or "3" as written by checkLogin for a student, teacher or principal. Any
        // other value leaves the user on this screen to sign in.
        String statusLoginIn= manager.getPreferences(act, "status");
        // Read here, before the branch, because each role reader builds its WHERE clause from
        // SessionEmaill.
        SessionEmaill= manager.getPreferences(act,"email");
        if(isComeFromSplash){
            // getAllLoginTable runs first and fills the shared save_ fields from every row. The
            // role reader then overwrites them from the matching rows and starts that role's
            // screen.
            if (statusLoginIn.equals("1")) {
                getAllLoginTable();
                getDataUserSt();
            } else if (statusLoginIn.equals("2")) {
                getAllLoginTable();
                getDataUserTe();
            } else if (statusLoginIn.equals("3")) {
                getAllLoginTable();
                getDateUserPrinciple();
            }

        }

        // Checks stop at the first empty field, so an empty email shows its error and the password
        // is not checked until the email is filled. Length is taken before trimming: a password of
        // only spaces passes here and is sent empty by checkLogin.
        btnLoginj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtuseEmilid.getText().toString().length() == 0) {
                    edtuseEmilid.setError(getResources().getString(R.string.str_plz_enter_emailid));
                    return;
                } else if (edtusePassword.getText().toString().length() == 0) {
                    edtusePassword.setError(getResources().getString(R.string.str_plz_enter_pwd));
                    return;
                } else {
                    checkLogin();
                }
            }
        });
        // Pressing Done on the password keyboard runs the same checks as the sign-in button,
        // without the early returns, since nothing follows them.
        edtusePassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (edtuseEmilid.getText().toString().length() == 0) {
                        edtuseEmilid.setError(getResources().getString(R.string.str_plz_enter_emailid));
                    } else if (edtusePassword.getText().toString().length() == 0) {
                        edtusePassword.setError(getResources().getString(R.string.str_plz_enter_pwd));
                    } else {
                        checkLogin();
                    }
                }

                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // of Done still runs after the checks.
                return false;
            }
        });
        edtuseEmilid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtusePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume, so a change made to this flag while another screen was in front is
        // seen when the user comes back.
        SharedPreferences pref = getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        loggedIn = pref.getBoolean("loggedin", false);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Posts the trimmed email, password and push token to LOGIN_URL. Volley delivers the reply on
     * the main thread. A "status" of "false" shows the invalid-credentials dialog. Any other
     * status must carry user_type and a "response" object with that role's profile. The role
     * branch saves the preferences, converts the birthdate, trims the module list and starts the
     * role's screen. Then the typed password is encrypted and all role fields, null for roles that
     * did not sign in, go to insertProfile.
     */
    private void checkLogin() {
        // FirebaseInstanceId.getToken returns null until a token has been generated.
        // JSONObject.put with a null value removes the name, so the token key is then left out of
        // the body.
        gcm_id= FirebaseInstanceId.getInstance().getToken();
        email = edtuseEmilid.getText().toString().trim();
        password = edtusePassword.getText().toString().trim();
        // The rejected-login path, each of the three role branches and the network-error path
        // dismiss this progress.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject js = new JSONObject();
        try {
            js.put(AppConfigApi.strLoginuserEmail, email);
            js.put(AppConfigApi.strLoginuserPwd, password);
            js.put(AppConfigApi.strLoginGcm, gcm_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest objReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.LOGIN_URL, js, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // status is compared as text, so only the string "false" counts as a
                    // rejection. getString turns a JSON boolean false into "false" as well.
                    String status = response.getString("status");
                    if (status.equals("false")) {
                        Utils.dismissProgress();
                        // Clearing userType means a rejected attempt leaves no role from an
                        // earlier attempt on this screen.
                        userType = null;
                        AlertDialog alert = new AlertDialog.Builder(act).create();
                        alert.setMessage(getResources().getString(R.string.str_invalid_credentials));
                        // The OK button needs no body: pressing an AlertDialog button dismisses
                        // the dialog.
                        alert.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        alert.show();
                    } else {
                        // Decides which branch below reads the "response" object. getString throws
                        // JSONException if user_type is missing, and the catch at the end then
                        // only prints the trace.
                        userType = response.getString("user_type");
                        // An account signed in earlier on this screen leaves nothing in the row saved for this one
                        studebtAllowdModule = studentName = studentRollno = studentfatherName = studentmotherName = studentGender
                                = studentAddress = studentPhone = studentEmail = studentProfilepic = studentPwd = studentClassId
                                = studentSectionId = studentSectionnamenum = studentSectionname = studentCalssnamenum
                                = studentClassname = studentId = stDOBConvert = null;
                        teacherId = teacheName = teacherGender = teacherAddress = teacherPhoneno = techerPwd = teacherEmail
                                = teacherProfilepic = teacherSectionid = teacherClassid = teacherSectionname = teacherClassname
                                = teacherAllowdModule = teachercreateDate = teDOBConvert = null;
                        principleId = principleName = principlePhoneno = principleAddress = principleEmaild = principlePwd
                                = principleCreatedate = principleActivekey = principleSchoolName = principleAllowedModule
                                = principleSchoolAddress = principleSchoolLogo = principleSchooolPhoneno
                                = principleAllowedStudentTotal = Userflag = null;
                        if (response != null) {
                            // Every key below is read with getString, so one missing key throws
                            // JSONException. That abandons the rest of the branch, including
                            // navigation and the database write.
                            JSONObject object = response.getJSONObject("response");
                            // Role names are matched against string resources, so the server's
                            // user_type must equal one of those resource texts exactly.
                            if (userType.equals(getResources().getString(R.string.str_user_type_st))) {
                                loginSchoolid = object.getString("school_id");
                                studebtAllowdModule = object.getString("module_allowed");
                                studentId = object.getString("student_id");
                                studentName = object.getString("student_name");
                                studentRollno = object.getString("student_roll_number");
                                studentfatherName = object.getString("student_father_name");
                                studentmotherName = object.getString("student_mother_name");
                                studentDob = object.getString("student_birthdate");
                                studentGender = object.getString("student_gender");
                                studentPhone = object.getString("student_phone");
                                studentAddress = object.getString("student_address");
                                studentEmail = object.getString("student_email");
                                studentPwd = object.getString("student_pwd");
                                studentProfilepic = object.getString("student_profile_pic");
                                stuGcmid = object.getString("gcm_id");
                                studentClassId = object.getString("student_class_id");
                                studentSectionId = object.getString("student_section_id");
                                strudentisActive = object.getString("isActive");
                                studentClassname = object.getString("class_name");
                                studentCalssnamenum = object.getString("class_numeric");
                                studentSectionname = object.getString("section_name");
                                studentSectionnamenum = object.getString("section_alies");
                                // The flag "1" and the preference status "1" must agree with
                                // onCreate, which maps "1" to getDataUserSt.
                                Userflag = "1";
                                manager.setPreferences(act, "status", "1");
                                // getDataUserSt later matches this saved student email against the
                                // student_email column on the next start from the splash screen.
                                manager.setPreferences(act, "email", studentEmail);
                                String ss= manager.getPreferences(act,"email");
                                String mm= manager.getPreferences(act,"status");

                                Utils.dismissProgress();
                                // Example: "2009-04-17" is reformatted to "17-04-2009". If parsing
                                // fails, the raw text is kept. The sentinel becomes "00-00-0000".
                                // An empty string matches neither branch and leaves stDOBConvert
                                // null from the reset above.
                                if (studentDob != null && !studentDob.isEmpty() && !studentDob.equals(DateDefult)) {
                                    SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
                                    Date dateA = null;
                                    try {
                                        dateA = dt.parse(studentDob);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    SimpleDateFormat declaredDate2 = new SimpleDateFormat("dd-MM-yyyy");
                                    stDOBConvert = dateA == null ? studentDob : declaredDate2.format(dateA);
                                } else if (studentDob.equals(DateDefult)) {
                                    stDOBConvert = "00-00-0000";
                                }
                                // Drops the last character, so "1,2,5," becomes "1,2,5". The value
                                // must be non-empty, since substring(0, -1) throws.
                                studebtAllowdModule = studebtAllowdModule.substring(0, studebtAllowdModule.length() - 1);
                                // This local i hides the field of the same name. The "satus" extra
                                // carries the reply's status text read above.
                                Intent i = new Intent(act, StudentsModuleListActivity.class);
                                i.putExtra("user_type", userType);
                                i.putExtra("modules", studebtAllowdModule);
                                i.putExtra("student_class_id", studentClassId);
                                i.putExtra("student_id", studentId);
                                i.putExtra("student_roll_number", studentRollno);
                                i.putExtra("student_name", studentName);
                                i.putExtra("student_gender", studentGender);
                                i.putExtra("student_birthdate", stDOBConvert);
                                i.putExtra("student_email", studentEmail);
                                i.putExtra("student_pwd", studentPwd);
                                i.putExtra("student_section_id", studentSectionId);
                                i.putExtra("student_profile_pic", studentProfilepic);
                                i.putExtra("student_class_name", studentClassname);
                                i.putExtra("student_section_name", studentSectionname);
                                i.putExtra("student_class_numeric", studentCalssnamenum);
                                i.putExtra("student_section_alies", studentSectionnamenum);
                                i.putExtra("loginSchoolid", loginSchoolid);
                                i.putExtra("satus", status);
                                startActivity(i);
                            } else if (userType.equals(getResources().getString(R.string.str_user_type_te))) {
                                // Teacher reply: same pattern as the student branch, with the
                                // teacher's keys, and the class and section taken from class_id,
                                // section_id, class_name and section_name.
                                loginSchoolid = object.getString("school_id");
                                teGcmid = object.getString("gcm_id");
                                teacherAllowdModule = object.getString("module_allowed");
                                teacherId = object.getString("teacher_id");
                                teacheName = object.getString("teacher_name");
                                teacherDob = object.getString("teacher_birthdate");
                                teacherGender = object.getString("teacher_gender");
                                teacherAddress = object.getString("teacher_address");
                                teacherPhoneno = object.getString("teacher_phone");
                                teacherEmail = object.getString("teacher_email");
                                techerPwd = object.getString("teacher_pwd");
                                teachercreateDate = object.getString("created_date");
                                teacherisActive = object.getString("isActive");
                                teacherProfilepic = object.getString("profile_pic");
                                teacherClassid = object.getString("class_id");
                                teacherSectionid = object.getString("section_id");
                                teacherSectionname = object.getString("section_name");
                                teacherClassname = object.getString("class_name");
                                // Status "2" sends a later start from the splash screen to
                                // getDataUserTe, which looks the row up by the teacher email saved
                                // on the next line.
                                Userflag = "2";
                                manager.setPreferences(act, "status", "2");
                                manager.setPreferences(act, "email", teacherEmail);
                                String ss= manager.getPreferences(act,"email");
                                String mm= manager.getPreferences(act,"status");
                                Utils.dismissProgress();
                                // Same birthdate handling as the student branch: yyyy-MM-dd
                                // becomes dd-MM-yyyy, the sentinel becomes "00-00-0000", and an
                                // empty value leaves teDOBConvert null.
                                if (teacherDob != null && !teacherDob.isEmpty() && !teacherDob.equals(DateDefult)) {
                                    SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
                                    Date dateA = null;
                                    try {
                                        dateA = dt.parse(teacherDob);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    SimpleDateFormat declaredDate2 = new SimpleDateFormat("dd-MM-yyyy");
                                    teDOBConvert = dateA == null ? teacherDob : declaredDate2.format(dateA);
                                } else if (teacherDob.equals(DateDefult)) {
                                    teDOBConvert = "00-00-0000";
                                }
                                // Same one-character trim as the student list, and the value must
                                // again be non-empty. The log line prints the trimmed result.
                                teacherAllowdModule = teacherAllowdModule.substring(0, teacherAllowdModule.length() - 1);
                                Utils.Log("mod.............." + teacherAllowdModule);
                                Intent i = new Intent(act, TeacherModuleListActivity.class);
                                i.putExtra("user_type", userType);
                                i.putExtra("teacher_id", teacherId);
                                i.putExtra("teacher_name", teacheName);
                                i.putExtra("teacher_gender", teacherGender);
                                i.putExtra("teacher_birthdate", teDOBConvert);
                                i.putExtra("teacher_email", teacherEmail);
                                i.putExtra("teacher_pwd", techerPwd);
                                i.putExtra("teacher_profile_pic", teacherProfilepic);
                                i.putExtra("teacher_class_id", teacherClassid);
                                i.putExtra("teacher_section_id", teacherSectionid);
                                i.putExtra("teacher_section_name", teacherSectionname);
                                i.putExtra("teacher_class_name", teacherClassname);
                                i.putExtra("loginSchoolid", loginSchoolid);
                                i.putExtra("satus", status);
                                i.putExtra("modules", teacherAllowdModule);
                                startActivity(i);
                            } else if (userType.equals(getResources().getString(R.string.str_user_type_princi))) {
                                // Principal reply: no birthdate conversion and no module trimming.
                                // module_allowed is passed on and stored exactly as received.
                                loginSchoolid = object.getString("school_id");
                                principleId = object.getString("principal_id");
                                principleName = object.getString("principal_name");
                                principleEmaild = object.getString("principal_username");
                                principlePwd = object.getString("principal_pwd");
                                principlePhoneno = object.getString("principal_contact_number");
                                principleAddress = object.getString("principal_address");
                                principleCreatedate = object.getString("created_date");
                                principleSchoolName = object.getString("school_name");
                                principleActivekey = object.getString("school_activat_key");
                                principleSchooolPhoneno = object.getString("school_contact_no");
                                principleSchoolAddress = object.getString("school_address");
                                principleSchoolLogo = object.getString("school_logo");
                                principleAllowedStudentTotal = object.getString("total_student_allowed");
                                principleAllowedModule = object.getString("module_allowed");
                                // Status "3" routes a later start to getDateUserPrinciple, which
                                // matches principal_username against the email saved on the next
                                // line.
                                Userflag = "3";
                                manager.setPreferences(act, "status", "3");
                                manager.setPreferences(act, "email", principleEmaild);
                                String ss= manager.getPreferences(act,"email");
                                String mm= manager.getPreferences(act,"status");
                                Utils.dismissProgress();
                                Intent i = new Intent(act, PrincipleDashboradActivity.class);
                                i.putExtra("user_type", userType);
                                i.putExtra("principleId", principleId);
                                i.putExtra("principleName", principleName);
                                i.putExtra("principleEmaild", principleEmaild);
                                i.putExtra("principlePwd", principlePwd);
                                i.putExtra("principlePhoneno", principlePhoneno);
                                i.putExtra("principleAddress", principleAddress);
                                i.putExtra("principleSchoolName", principleSchoolName);
                                i.putExtra("principleSchooolPhoneno", principleSchooolPhoneno);
                                i.putExtra("principleSchoolAddress", principleSchoolAddress);
                                i.putExtra("principleSchoolLogo", principleSchoolLogo);
                                i.putExtra("loginSchoolid", loginSchoolid);
                                i.putExtra("modules", principleAllowedModule);
                                i.putExtra("satus", status);
                                startActivity(i);
                            } else if (userType.equals(null)) {
                                Utils.dismissProgress();

                            }

                            // Encrypts the password the user typed, not the role password from the
                            // reply, for the user_pwd column. If encryption throws, the exception
                            // is dropped and encryptedPwd keeps its previous value.
                            try {
                                encryptedPwd = AESCrypt.encrypt(EncryPwd, password);
                            } catch (GeneralSecurityException e) {
                            }
                            // Collects all three roles' values. After the reset above, the values
                            // passed in for roles other than the one that signed in are null.
                            AppListUserObject userObject = new AppListUserObject();
                            userObject.setUserType(userType);
                            userObject.setUserSchoolid(loginSchoolid);
                            userObject.setEmail(email);
                            userObject.setPassword(encryptedPwd);
                            userObject.setLoginIn(loginin);
                            userObject.setGcm_id(gcm_id);
                            userObject.setStatus(status);
                            userObject.setUserflag(Userflag);
                            /*Student*/
                            userObject.setStudentAddress(studentAddress);
                            // Receives the module list already trimmed by the student branch.
                            userObject.setStudentModule(studebtAllowdModule);
                            userObject.setStudentClassId(studentClassId);
                            userObject.setStudentCreatedDate(studentcreateDate);
                            userObject.setStudentDOB(stDOBConvert);
                            userObject.setStudentEmail(studentEmail);
                            userObject.setStudentFatherName(studentfatherName);
                            userObject.setStudentGender(studentGender);
                            userObject.setStudentMotherName(studentmotherName);
                            userObject.setStudentPhone(studentPhone);
                            userObject.setStudentSectionId(studentSectionId);
                            userObject.setStudentClassnumeric(studentCalssnamenum);
                            userObject.setStudentClassname(studentClassname);
                            userObject.setStudnetSectionname(studentSectionname);
                            userObject.setStudentSectionnumeric(studentSectionnamenum);
                            userObject.setStudentPwd(studentPwd);
                            userObject.setStudentRollNumber(studentRollno);
                            userObject.setStudentId(studentId);
                            userObject.setStudentClassId(studentClassId);
                            userObject.setStudentCreatedDate(studentcreateDate);
                            userObject.setStudentName(studentName);
                            userObject.setStudentProfilepic(studentProfilepic);
                            /*teacher*/
                            userObject.setTeacherId(teacherId);
                            userObject.setTeacherModule(teacherAllowdModule);
                            userObject.setTeacheDOB(teDOBConvert);
                            userObject.setTeacherName(teacheName);
                            userObject.setTeacherAddress(teacherAddress);
                            userObject.setTeacherCreatedDate(teachercreateDate);
                            userObject.setTeacherEmail(teacherEmail);
                            userObject.setTeacherGender(teacherGender);
                            userObject.setTeacherPhone(teacherPhoneno);
                            userObject.setTeacherPwd(techerPwd);
                            userObject.setTeacherProfilepic(teacherProfilepic);
                            userObject.setTeacherSectionid(teacherSectionid);
                            userObject.setTeacherClassid(teacherClassid);
                            userObject.setTeSectionname(teacherSectionname);
                            userObject.setTeacherClassname(teacherClassname);
                            /*princile*/
                            userObject.setPrincipleId(principleId);
                            userObject.setPrincipleName(principleName);
                            userObject.setPrinciplePhoneno(principlePhoneno);
                            userObject.setPrincipleAddress(principleAddress);
                            userObject.setPrincipleEmaild(principleEmaild);
                            userObject.setPrinciplePwd(principlePwd);
                            userObject.setPrincipleCreatedate(principleCreatedate);
                            userObject.setPrincipleActivekey(principleActivekey);
                            userObject.setPrincipleSchoolAddress(principleSchoolAddress);
                            userObject.setPrincipleSchoolLogo(principleSchoolLogo);
                            userObject.setPrincipleAllowedStudentTotal(principleAllowedStudentTotal);
                            userObject.setPrincipleSchoolName(principleSchoolName);
                            userObject.setPrincipleSchooolPhoneno(principleSchooolPhoneno);
                            // Runs after startActivity in the same callback. The new screen is
                            // created only after this callback returns, so the row is written
                            // before it starts.
                            insertProfile(userObject);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure ends here, whether a timeout, a server error code or no
                // connection. The progress is closed first, then isInternetOn shows either the
                // try-again dialog or the no-connection snackbar depending on the network state.
                Utils.dismissProgress();
                boolean isinternetvisible = isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "");
                return headers;
            }
        };
        // Both calls use the RequestQueue.getLogin tag. The cancel comes before the add, so it
        // cannot reach the request being queued now.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getLogin);
        AppController.getInstance().addToRequestQueue(objReq, RequestQueue.getLogin);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // isAddaccount defaults to true, so without an "isAddbtn" extra Back leads to
        // AppAddAcountActivity with "CpmetoMenu" false. Only an explicit false sends the user to
        // the home screen.
        if(!isAddaccount) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        else {
            intent=new Intent(act, AppAddAcountActivity.class);
            intent.putExtra("CpmetoMenu",false);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    /**
     * Upserts the login row of the account that just signed in. It fills the shared contentValues
     * from the object, and checks for a row with the same teacher, student or principal id. It
     * updates that row if one exists and otherwise inserts a new one. Then it refreshes the save_
     * fields from the table.
     */
    public void insertProfile(AppListUserObject userObject) {
        // contentValues is the shared field; it is refilled here and cleared after the write.
        contentValues.put("login_id", userObject.getLoginId());
        contentValues.put("school_id", userObject.getUserSchoolid());
        contentValues.put("user_type", userObject.getUserType());
        contentValues.put("user_emailid", userObject.getEmail());
        contentValues.put("user_pwd", userObject.getPassword());
        contentValues.put("userfalg", userObject.getUserflag());
        contentValues.put("isActive", userObject.getStatus());
        /*Student*/
        contentValues.put("student_id", userObject.getStudentId());
        contentValues.put("student_module_allowed", userObject.getStudentModule());
        contentValues.put("student_email", userObject.getStudentEmail());
        contentValues.put("student_class_id", userObject.getStudentClassId());
        contentValues.put("student_address", userObject.getStudentAddress());
        contentValues.put("student_birthdate", userObject.getStudentDOB());
        contentValues.put("student_profile_pic", userObject.getStudentProfilepic());
        contentValues.put("student_father_name", userObject.getStudentFatherName());
        contentValues.put("student_phone", userObject.getStudentPhone());
        contentValues.put("student_name", userObject.getStudentName());
        contentValues.put("student_gender", userObject.getStudentGender());
        contentValues.put("student_mother_name", userObject.getStudentMotherName());
        contentValues.put("student_pwd", userObject.getStudentPwd());
        contentValues.put("student_roll_number", userObject.getStudentRollNumber());
        contentValues.put("student_section_id", userObject.getStudentSectionId());
        /*Teacher*/
        contentValues.put("teacher_module_allowed", userObject.getTeacherModule());
        contentValues.put("teacher_address", userObject.getTeacherAddress());
        contentValues.put("teacher_gender", userObject.getTeacherGender());
        contentValues.put("teacher_pwd", userObject.getTeacherPwd());
        contentValues.put("teacher_phone", userObject.getTeacherPhone());
        contentValues.put("teacher_name", userObject.getTeacherName());
        contentValues.put("created_date", userObject.getTeacherCreatedDate());
        contentValues.put("teacher_id", userObject.getTeacherId());
        contentValues.put("teacher_email", userObject.getTeacherEmail());
        contentValues.put("teacher_birthdate", userObject.getTeacheDOB());
        contentValues.put("teacher_profile_pic", userObject.getTeacherProfilepic());
        // SQLite stores this Boolean as 1 or 0, which the readers fetch with getInt.
        contentValues.put("loginin", userObject.getLoginIn());
        contentValues.put("gcm_id", userObject.getGcm_id());
        /*Teacher- profile-section*/
        contentValues.put("teacher_class_id",userObject.getTeacherClassid());
        contentValues.put("teacher_section_id",userObject.getTeacherSectionid());
        contentValues.put("teacher_section_name",userObject.getTeSectionname());
        contentValues.put("teacher_class_name",userObject.getTeacherClassname());
        // The student class and section names and aliases are written here with the teacher's
        // section values. The readers use them for the student relaunch extras.
        contentValues.put("student_class_name",userObject.getStudentClassname());
        contentValues.put("student_section_name",userObject.getStudnetSectionname());
        contentValues.put("student_class_numeric",userObject.getStudentClassnumeric());
        contentValues.put("student_section_alies",userObject.getStudentSectionnumeric());
        /*principle*/
        contentValues.put("principal_id", userObject.getPrincipleId());
        contentValues.put("principal_name", userObject.getPrincipleName());
        contentValues.put("principal_username", userObject.getPrincipleEmaild());
        contentValues.put("principal_pwd", userObject.getPrinciplePwd());
        contentValues.put("principal_contact_number", userObject.getPrinciplePhoneno());
        contentValues.put("principal_address", userObject.getPrincipleAddress());
        contentValues.put("school_name", userObject.getPrincipleSchoolName());
        contentValues.put("school_activat_key", userObject.getPrincipleActivekey());
        contentValues.put("school_contact_no", userObject.getPrincipleSchooolPhoneno());
        contentValues.put("school_address", userObject.getPrincipleSchoolAddress());
        contentValues.put("school_logo", userObject.getPrincipleSchoolLogo());
        contentValues.put("total_student_allowed", userObject.getPrincipleAllowedStudentTotal());
        // Taken from the field, not from the object. The reset in checkLogin leaves it null unless
        // the principal branch ran, so only principal rows get a module_allowed value.
        contentValues.put("module_allowed", principleAllowedModule);

        // Example for a student with id "42": WHERE teacher_id = 'null' OR student_id ='42' OR
        // principal_id ='null'. The other roles' columns were written as SQL NULL, and comparing
        // NULL with 'null' is never true, so in practice the signed-in role's id decides the
        // match.
        String where = "select * from login WHERE teacher_id = " + sqlLiteral(teacherId) + " OR student_id =" + sqlLiteral(studentId)
                + " OR principal_id =" + sqlLiteral(principleId);
        Cursor existing = myDbSource.getQueryResult(where);
        // Only the count is needed, so the cursor is closed before writing.
        boolean exists = existing.getCount() > 0;
        existing.close();
        if (exists) {
            // The placeholders run teacher, principal, student, and the arguments follow the same
            // order even though the query above lists student before principal. String.valueOf
            // turns a null id into "null", as sqlLiteral does.
            myDbSource.update("login", contentValues, "teacher_id =? OR principal_id =? OR student_id =?", String.valueOf(teacherId), String.valueOf(principleId), String.valueOf(studentId));
            contentValues.clear();
        } else {
            myDbSource.insert("login", null, contentValues);
            contentValues.clear();
        }
        // Refills the save_ fields from the table after the write.
        getAllLoginTable();
    }

    /**
     * Quotes a value for direct use in SQL. sqlEscapeString wraps it in single quotes and doubles
     * inner ones, so O'Neil becomes 'O''Neil'. String.valueOf makes null the text 'null' instead
     * of passing null to sqlEscapeString.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Chooses the message after a failed request. Types 0 and 1 are
     * ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. If either is connected or connecting, the
     * request failed with a network present, so the try-again dialog is shown and true is
     * returned. Otherwise, if either reports disconnected, the snackbar is shown and false is
     * returned.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
        // Check for network connections
        if (isNetworkState(connec, 0, NetworkInfo.State.CONNECTED) ||
                isNetworkState(connec, 0, NetworkInfo.State.CONNECTING) ||
                isNetworkState(connec, 1, NetworkInfo.State.CONNECTING) ||
                isNetworkState(connec, 1, NetworkInfo.State.CONNECTED)) {
            // Showing a dialog on an activity that is finishing can fail with a window token
            // error, so the dialog is skipped then and true is still returned.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (isNetworkState(connec, 0, NetworkInfo.State.DISCONNECTED) ||
                isNetworkState(connec, 1, NetworkInfo.State.DISCONNECTED)) {
            Snackbar();
            return false;
        }
        // Reached when neither type reports one of the tested states, for example when
        // getNetworkInfo returns null for both; nothing is shown.
        return false;
    }

    /**
     * getNetworkInfo returns null when the device has no network of that type, which is treated as
     * not being in the given state.
     */
    private boolean isNetworkState(ConnectivityManager connec, int type, NetworkInfo.State state) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info != null && info.getState() == state;
    }

    /**
     * Shown when a network is present but the login request still failed. The OK button only
     * dismisses it.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alert = new AlertDialog.Builder(act).create();
        alert.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alert.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        alert.show();
    }

    /**
     * The method shares its name with the Snackbar class. The call in isInternetOn resolves to
     * this method, while Snackbar.make below resolves to the class.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // snackbar_text is the support library's id for the message view, used here to recolor the
        // text.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Reads every login row into the save_ fields. Each pass overwrites the previous one, so they
     * end with the last row returned. It starts nothing and is called before each role reader and
     * after each insertProfile.
     */
    public void getAllLoginTable() {
        String sql = "SELECT * FROM login";
        cursor = myDbSource.getQueryResult(sql);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    save_email = cursor.getString(cursor.getColumnIndex("user_emailid"));
                    save_loginSchoolid = cursor.getString(cursor.getColumnIndex("school_id"));
                    save_user_type = cursor.getString(cursor.getColumnIndex("user_type"));
                    save_satus = cursor.getString(cursor.getColumnIndex("isActive"));
                    save_loginIn = cursor.getInt(cursor.getColumnIndex("loginin"));
                    save_Gcmid = cursor.getString(cursor.getColumnIndex("gcm_id"));
                    save_student_id = cursor.getString(cursor.getColumnIndex("student_id"));
                    save_st_modulelst = cursor.getString(cursor.getColumnIndex("student_module_allowed"));
                    save_student_class_id = cursor.getString(cursor.getColumnIndex("student_class_id"));
                    save_studentName = cursor.getString(cursor.getColumnIndex("student_name"));
                    save_st_gender = cursor.getString(cursor.getColumnIndex("student_gender"));
                    save_stuentSectionId = cursor.getString(cursor.getColumnIndex("student_section_id"));
                    save_studentRollno = cursor.getString(cursor.getColumnIndex("student_roll_number"));
                    save_satudent_classname = cursor.getString(cursor.getColumnIndex("student_class_name"));
                    save_student_section_name = cursor.getString(cursor.getColumnIndex("student_section_name"));
                    save_student_classname_numeric = cursor.getString(cursor.getColumnIndex("student_class_numeric"));
                    save_student_sectionname_numeric = cursor.getString(cursor.getColumnIndex("student_section_alies"));
                    /*Teacer*/
                    save_teacher_id = cursor.getString(cursor.getColumnIndex("teacher_id"));
                    save_teacher_name = cursor.getString(cursor.getColumnIndex("teacher_name"));
                    save_te_gender = cursor.getString(cursor.getColumnIndex("teacher_gender"));
                    save_teacher_section_id = cursor.getString(cursor.getColumnIndex("teacher_section_id"));
                    save_teacher_class_id = cursor.getString(cursor.getColumnIndex("teacher_class_id"));
                    save_teacher_section_name = cursor.getString(cursor.getColumnIndex("teacher_section_name"));
                    save_teacher_class_name = cursor.getString(cursor.getColumnIndex("teacher_class_name"));
                    save_te_modulelst = cursor.getString(cursor.getColumnIndex("teacher_module_allowed"));
                    try {
                        String password = cursor.getString(cursor.getColumnIndex("user_pwd"));
                        // user_pwd holds what insertProfile encrypted under EncryPwd. Decrypting
                        // with the same value gives back the typed password, and a failure leaves
                        // save_pwd as it was.
                        String messageAfterDecrypt = AESCrypt.decrypt(EncryPwd, password);
                        save_pwd = messageAfterDecrypt;
                    } catch (GeneralSecurityException e) {
                    }
                    save_te_email = cursor.getString(cursor.getColumnIndex("teacher_email"));
                    save_te_pwd = cursor.getString(cursor.getColumnIndex("teacher_pwd"));
                    save_st_email = cursor.getString(cursor.getColumnIndex("student_email"));
                    save_st_pwd = cursor.getString(cursor.getColumnIndex("student_pwd"));
                    save_user_falg = cursor.getString(cursor.getColumnIndex("userfalg"));
                } while (cursor.moveToNext());
            }
        }
        // Closed whether or not any row was read, so the shared cursor is never left open after
        // this method.
        if (cursor != null) {
            cursor.close();
        }
    }
    /*Call when principle is login again*/
    public void getDateUserPrinciple() {
        // Selects rows whose principal_username equals the session email and starts
        // PrincipleDashboradActivity for each one. With no matching row, nothing starts and the
        // login form stays on screen.
        String sql = "SELECT * FROM login WHERE principal_username=" + sqlLiteral(SessionEmaill);
        cursor = myDbSource.getQueryResult(sql);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    save_loginSchoolid = cursor.getString(cursor.getColumnIndex("school_id"));
                    save_email = cursor.getString(cursor.getColumnIndex("user_emailid"));
                    save_user_type = cursor.getString(cursor.getColumnIndex("user_type"));
                    save_satus = cursor.getString(cursor.getColumnIndex("isActive"));
                    save_loginIn = cursor.getInt(cursor.getColumnIndex("loginin"));
                    save_Gcmid = cursor.getString(cursor.getColumnIndex("gcm_id"));
                    save_student_id = cursor.getString(cursor.getColumnIndex("student_id"));
                    save_student_class_id = cursor.getString(cursor.getColumnIndex("student_class_id"));
                    save_studentName = cursor.getString(cursor.getColumnIndex("student_name"));
                    save_st_gender = cursor.getString(cursor.getColumnIndex("student_gender"));
                    save_stuentSectionId = cursor.getString(cursor.getColumnIndex("student_section_id"));
                    save_studentRollno = cursor.getString(cursor.getColumnIndex("student_roll_number"));
                    save_satudent_classname = cursor.getString(cursor.getColumnIndex("student_class_name"));
                    save_student_section_name = cursor.getString(cursor.getColumnIndex("student_section_name"));
                    save_student_classname_numeric = cursor.getString(cursor.getColumnIndex("student_class_numeric"));
                    save_student_sectionname_numeric = cursor.getString(cursor.getColumnIndex("student_section_alies"));
                    /*Teacer*/
                    save_teacher_id = cursor.getString(cursor.getColumnIndex("teacher_id"));
                    save_teacher_name = cursor.getString(cursor.getColumnIndex("teacher_name"));
                    save_te_gender = cursor.getString(cursor.getColumnIndex("teacher_gender"));
                    save_teacher_section_id = cursor.getString(cursor.getColumnIndex("teacher_section_id"));
                    save_teacher_class_id = cursor.getString(cursor.getColumnIndex("teacher_class_id"));
                    save_teacher_section_name = cursor.getString(cursor.getColumnIndex("teacher_section_name"));
                    save_teacher_class_name = cursor.getString(cursor.getColumnIndex("teacher_class_name"));
                    save_loginSchoolid = cursor.getString(cursor.getColumnIndex("school_id"));
                    save_te_modulelst = cursor.getString(cursor.getColumnIndex("teacher_module_allowed"));
                    save_st_modulelst = cursor.getString(cursor.getColumnIndex("student_module_allowed"));
                    save_teacherProfilepic = cursor.getString(cursor.getColumnIndex("teacher_profile_pic"));
                    save_studentProfilepic = cursor.getString(cursor.getColumnIndex("student_profile_pic"));
                    /*princiPle*/
                    save_principleId = cursor.getString(cursor.getColumnIndex("principal_id"));
                    save_principleName = cursor.getString(cursor.getColumnIndex("principal_name"));
                    save_principlePhoneno = cursor.getString(cursor.getColumnIndex("principal_contact_number"));
                    save_principleAddress = cursor.getString(cursor.getColumnIndex("principal_address"));
                    save_principleSchoolName = cursor.getString(cursor.getColumnIndex("school_name"));
                    save_principleSchoolAddress = cursor.getString(cursor.getColumnIndex("school_address"));
                    save_principleActivekey = cursor.getString(cursor.getColumnIndex("school_activat_key"));
                    save_principleSchooolPhoneno = cursor.getString(cursor.getColumnIndex("school_contact_no"));
                    save_principleSchoolLogo = cursor.getString(cursor.getColumnIndex("school_logo"));
                    save_principleAllowedStudentTotal = cursor.getString(cursor.getColumnIndex("total_student_allowed"));
                    try {
                        String password = cursor.getString(cursor.getColumnIndex("user_pwd"));
                        String messageAfterDecrypt = AESCrypt.decrypt(EncryPwd, password);
                        save_pwd = messageAfterDecrypt;

                    } catch (GeneralSecurityException e) {
                    }
                    save_te_email = cursor.getString(cursor.getColumnIndex("teacher_email"));
                    save_te_pwd = cursor.getString(cursor.getColumnIndex("teacher_pwd"));
                    save_st_email = cursor.getString(cursor.getColumnIndex("student_email"));
                    save_st_pwd = cursor.getString(cursor.getColumnIndex("student_pwd"));
                    save_user_falg = cursor.getString(cursor.getColumnIndex("userfalg"));
                    save_principleEmaild = cursor.getString(cursor.getColumnIndex("principal_username"));
                    save_principlePwd = cursor.getString(cursor.getColumnIndex("principal_pwd"));
                    // i is the shared field, rebuilt on every pass. When more than one row
                    // matches, one dashboard is started per row.
                    i = new Intent(act, PrincipleDashboradActivity.class);
                    i.putExtra("user_type", save_user_type);
                    i.putExtra("loginSchoolid", save_loginSchoolid);
                    i.putExtra("principleId", save_principleId);
                    i.putExtra("principleName", save_principleName);
                    i.putExtra("principlePhoneno", save_principlePhoneno);
                    i.putExtra("principleAddress", save_principleAddress);
                    i.putExtra("principleSchoolName", save_principleSchoolName);
                    i.putExtra("principleSchoolAddress", save_principleSchoolAddress);
                    i.putExtra("principleSchooolPhoneno", save_principleSchooolPhoneno);
                    i.putExtra("principleSchoolLogo", save_principleSchoolLogo);
                    i.putExtra("principleEmaild", save_principleEmaild);
                    i.putExtra("principlePwd", save_principlePwd);
                    // Read straight from the module_allowed column, which insertProfile fills only
                    // for principal rows.
                    i.putExtra("modules", cursor.getString(cursor.getColumnIndex("module_allowed")));
                    i.putExtra("satus", save_satus);
                    startActivity(i);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }
    /**
     * Selects rows whose student_email equals the session email and starts
     * StudentsModuleListActivity for each one, with the values of that row. With no match, nothing
     * starts and the user stays on this screen.
     */
    public void getDataUserSt() {
        String sql = "SELECT * FROM login WHERE student_email=" + sqlLiteral(SessionEmaill);
        cursor = myDbSource.getQueryResult(sql);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    save_email = cursor.getString(cursor.getColumnIndex("user_emailid"));
                    save_user_type = cursor.getString(cursor.getColumnIndex("user_type"));
                    save_satus = cursor.getString(cursor.getColumnIndex("isActive"));
                    save_loginIn = cursor.getInt(cursor.getColumnIndex("loginin"));
                    save_Gcmid = cursor.getString(cursor.getColumnIndex("gcm_id"));
                    save_student_id = cursor.getString(cursor.getColumnIndex("student_id"));
                    save_student_class_id = cursor.getString(cursor.getColumnIndex("student_class_id"));
                    save_studentName = cursor.getString(cursor.getColumnIndex("student_name"));
                    save_st_gender = cursor.getString(cursor.getColumnIndex("student_gender"));
                    save_stuentSectionId = cursor.getString(cursor.getColumnIndex("student_section_id"));
                    save_studentRollno = cursor.getString(cursor.getColumnIndex("student_roll_number"));
                    save_satudent_classname = cursor.getString(cursor.getColumnIndex("student_class_name"));
                    save_student_section_name = cursor.getString(cursor.getColumnIndex("student_section_name"));
                    save_student_classname_numeric = cursor.getString(cursor.getColumnIndex("student_class_numeric"));
                    save_student_sectionname_numeric = cursor.getString(cursor.getColumnIndex("student_section_alies"));
                    /*Teacer*/
                    save_teacher_id = cursor.getString(cursor.getColumnIndex("teacher_id"));
                    save_teacher_name = cursor.getString(cursor.getColumnIndex("teacher_name"));
                    save_te_gender = cursor.getString(cursor.getColumnIndex("teacher_gender"));
                    save_teacher_section_id = cursor.getString(cursor.getColumnIndex("teacher_section_id"));
                    save_teacher_class_id = cursor.getString(cursor.getColumnIndex("teacher_class_id"));
                    save_teacher_section_name = cursor.getString(cursor.getColumnIndex("teacher_section_name"));
                    save_teacher_class_name = cursor.getString(cursor.getColumnIndex("teacher_class_name"));

                    save_loginSchoolid = cursor.getString(cursor.getColumnIndex("school_id"));
                    save_teacherProfilepic = cursor.getString(cursor.getColumnIndex("teacher_profile_pic"));
                    save_studentProfilepic = cursor.getString(cursor.getColumnIndex("student_profile_pic"));
                    save_te_modulelst = cursor.getString(cursor.getColumnIndex("teacher_module_allowed"));
                    save_st_modulelst = cursor.getString(cursor.getColumnIndex("student_module_allowed"));
                    try {
                        String password = cursor.getString(cursor.getColumnIndex("user_pwd"));
                        String messageAfterDecrypt = AESCrypt.decrypt(EncryPwd, password);
                        save_pwd = messageAfterDecrypt;
                    } catch (GeneralSecurityException e) {
                    }
                    save_te_email = cursor.getString(cursor.getColumnIndex("teacher_email"));
                    save_te_pwd = cursor.getString(cursor.getColumnIndex("teacher_pwd"));
                    save_st_email = cursor.getString(cursor.getColumnIndex("student_email"));
                    save_st_pwd = cursor.getString(cursor.getColumnIndex("student_pwd"));
                    save_user_falg = cursor.getString(cursor.getColumnIndex("userfalg"));
                    // i is the shared field and is rebuilt on each pass. The module list needs no
                    // trim, since checkLogin trimmed it before it was stored.
                    i = new Intent(act, StudentsModuleListActivity.class);
                    i.putExtra("user_type", save_user_type);
                    i.putExtra("loginSchoolid", save_loginSchoolid);
                    i.putExtra("modules", save_st_modulelst);
                    i.putExtra("student_class_id", save_student_class_id);

                    i.putExtra("student_id", save_student_id);
                    i.putExtra("student_name", save_studentName);
                    i.putExtra("student_section_id", save_stuentSectionId);
                    i.putExtra("student_roll_number", save_studentRollno);
                    i.putExtra("student_profile_pic", save_studentProfilepic);
                    i.putExtra("student_gender", save_st_gender);
                    i.putExtra("student_class_name", save_satudent_classname);
                    i.putExtra("student_class_numeric", save_student_classname_numeric);
                    i.putExtra("student_section_name", save_student_section_name);
                    i.putExtra("student_section_alies", save_student_sectionname_numeric);
                    // Push extras are forwarded from the fields as they stand, and the log line
                    // below prints the same three values.
                    i.putExtra("message", pushMsg);
                    i.putExtra("type", pushType);

                    i.putExtra("isFromNotification", isnotifiaction);

                    i.putExtra("student_email", save_st_email);
                    // Passes the student password as stored in the student_pwd column, which is
                    // the server's value, not the decrypted save_pwd.
                    i.putExtra("student_pwd", save_st_pwd);
                    i.putExtra("satus", save_satus);
                    startActivity(i);
                    Utils.Log("isFromNotification.." + isnotifiaction + "type ..." + pushType + "msg,,," + pushMsg);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Selects rows whose teacher_email equals the session email and starts
     * TeacherModuleListActivity for each one. It works like getDataUserSt, with the teacher
     * columns and extras.
     */
    public void getDataUserTe() {
        String sql = "SELECT * FROM login WHERE teacher_email=" + sqlLiteral(SessionEmaill);
        cursor = myDbSource.getQueryResult(sql);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    save_loginSchoolid = cursor.getString(cursor.getColumnIndex("school_id"));
                    save_email = cursor.getString(cursor.getColumnIndex("user_emailid"));
                    save_user_type = cursor.getString(cursor.getColumnIndex("user_type"));
                    save_satus = cursor.getString(cursor.getColumnIndex("isActive"));
                    save_loginIn = cursor.getInt(cursor.getColumnIndex("loginin"));
                    save_Gcmid = cursor.getString(cursor.getColumnIndex("gcm_id"));
                    save_student_id = cursor.getString(cursor.getColumnIndex("student_id"));
                    save_student_class_id = cursor.getString(cursor.getColumnIndex("student_class_id"));
                    save_studentName = cursor.getString(cursor.getColumnIndex("student_name"));
                    save_st_gender = cursor.getString(cursor.getColumnIndex("student_gender"));
                    save_stuentSectionId = cursor.getString(cursor.getColumnIndex("student_section_id"));
                    save_studentRollno = cursor.getString(cursor.getColumnIndex("student_roll_number"));
                    save_satudent_classname = cursor.getString(cursor.getColumnIndex("student_class_name"));
                    save_student_section_name = cursor.getString(cursor.getColumnIndex("student_section_name"));
                    save_student_classname_numeric = cursor.getString(cursor.getColumnIndex("student_class_numeric"));
                    save_student_sectionname_numeric = cursor.getString(cursor.getColumnIndex("student_section_alies"));
                    /*student Profile*/
                    save_studentProfilepic = cursor.getString(cursor.getColumnIndex("student_profile_pic"));
                    /*Teacer*/
                    save_teacher_id = cursor.getString(cursor.getColumnIndex("teacher_id"));
                    save_teacher_name = cursor.getString(cursor.getColumnIndex("teacher_name"));
                    save_te_gender = cursor.getString(cursor.getColumnIndex("teacher_gender"));
                    save_teacher_section_id = cursor.getString(cursor.getColumnIndex("teacher_section_id"));
                    save_teacher_class_id = cursor.getString(cursor.getColumnIndex("teacher_class_id"));
                    save_teacher_section_name = cursor.getString(cursor.getColumnIndex("teacher_section_name"));
                    save_teacher_class_name = cursor.getString(cursor.getColumnIndex("teacher_class_name"));
                    save_teacherProfilepic = cursor.getString(cursor.getColumnIndex("teacher_profile_pic"));
                    save_te_modulelst = cursor.getString(cursor.getColumnIndex("teacher_module_allowed"));
                    save_st_modulelst = cursor.getString(cursor.getColumnIndex("student_module_allowed"));
                    try {
                        String password = cursor.getString(cursor.getColumnIndex("user_pwd"));
                        String messageAfterDecrypt = AESCrypt.decrypt(EncryPwd, password);
                        save_pwd = messageAfterDecrypt;
                    } catch (GeneralSecurityException e) {
                    }
                    save_te_email = cursor.getString(cursor.getColumnIndex("teacher_email"));
                    save_te_pwd = cursor.getString(cursor.getColumnIndex("teacher_pwd"));
                    save_st_email = cursor.getString(cursor.getColumnIndex("student_email"));
                    save_st_pwd = cursor.getString(cursor.getColumnIndex("student_pwd"));
                    save_user_falg = cursor.getString(cursor.getColumnIndex("userfalg"));
                    // Same shared-field pattern as the student reader. One teacher screen is
                    // started per matching row.
                    i = new Intent(act, TeacherModuleListActivity.class);
                    i.putExtra("user_type", save_user_type);
                    i.putExtra("loginSchoolid", save_loginSchoolid);
                    i.putExtra("modules", save_te_modulelst);
                    i.putExtra("teacher_id", save_teacher_id);
                    i.putExtra("teacher_name", save_teacher_name);
                    i.putExtra("teacher_gender", save_te_gender);
                    i.putExtra("teacher_class_id", save_teacher_class_id);
                    i.putExtra("teacher_section_id", save_teacher_section_id);
                    i.putExtra("teacher_section_name", save_teacher_section_name);
                    i.putExtra("teacher_class_name", save_teacher_class_name);
                    i.putExtra("teacher_profile_pic", save_teacherProfilepic);
                    i.putExtra("message", pushMsg);
                    i.putExtra("type", pushType);
                    i.putExtra("isFromNotification", isnotifiaction);
                    i.putExtra("teacher_email", save_te_email);
                    // Passes the teacher password from the teacher_pwd column, the server's value,
                    // not the decrypted save_pwd.
                    i.putExtra("teacher_pwd", save_te_pwd);
                    i.putExtra("satus", save_satus);
                    startActivity(i);
                    Utils.Log("isFromNotification.." + isnotifiaction + "type ..." + pushType + "msg,,," + pushMsg);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void onClick(View v) {
        // Compared by view identity. Only the guest button is registered with this listener, and
        // it opens AppGuestLoginActivity on top of this screen.
        if (v == btnGuestlogin) {
            intent = new Intent(act, AppGuestLoginActivity.class);
            startActivity(intent);
        }
    }
}
