/*
 * Backs a list of saved school accounts, where each row shows one account and lets the user sign
 * in as it or remove it. getView binds an AppListUserObject to a recycled row and attaches two
 * click handlers. The login area posts the row's email, password and GCM id to the login endpoint;
 * a successful reply opens the student, teacher or principal screen chosen by user_type, writes
 * session preferences and upserts the account into the local login table through insertProfile.
 * The logout link confirms, notifies the server, deletes the account's row, then switches to the
 * newest remaining account through switchLogin or wipes stored logins and returns to the login
 * screen. All replies are parsed into shared adapter fields, so those fields hold the last parsed
 * account rather than per-row data.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.activity.AppAddAcountActivity;
import com.minofen.activity.AppLoginActivity;
import com.minofen.activity.PrincipleDashboradActivity;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.activity.TeacherModuleListActivity;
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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each row's views are looked up once and cached through ViewHolderItem. The list field keeps the
 * very List reference passed to the constructor, so clearing it in the logout handler also empties
 * the list the caller holds.
 */
public class AppListAddAccountAdapter extends BaseAdapter {

    /**
     * Used for inflation, resources, dialogs, preferences and every startActivity call;
     * isInternetOn skips its try-again dialog once this activity is finishing.
     */
    private Activity activity;
    /**
     * encryptedPwd holds the AES result written to the login table and decryPwd the value read
     * back during logout. EncryPwd is the key string passed to AESCrypt in both directions, so
     * encryption and decryption must use the same value or stored passwords cannot be read back.
     */
    String encryptedPwd, decryPwd, EncryPwd = "encryPwd";

    /**
     * Recreated on every getView call, so the database helper used by the click handlers and
     * insertProfile is whichever one the most recent getView built.
     */
    MyDbSource myDbSource;
    /**
     * Shared by the logout handler and getTeacher; each use replaces it with a new query result
     * and closes it after reading.
     */
    Cursor cursor;
    /**
     * DateDefult is an all-zero date that the birth-date handling treats as a special case,
     * mapping it to 00-00-0000 without parsing. stDOBConvert and teDOBConvert hold the dd-MM-yyyy
     * form that is saved to the login table.
     */
    String studentDob, teacherDob, stDOBConvert, teDOBConvert, DateDefult = "0000-00-00";

    /**
     * Filled by insertProfile and cleared after each insert or update; getView also replaces it
     * with a fresh empty instance each time it binds a row.
     */
    ContentValues contentValues;
    /**
     * Reused for whichever role screen a login reply opens.
     */
    Intent i;
    /**
     * Student values parsed from the login reply's response object. They outlive the callback that
     * fills them and are read again by the save step and by insertProfile.
     */
    String loginSchoolid, studebtAllowdModule, studentName, studentRollno, studentfatherName, studentmotherName,
            studentGender, studentAddress, studentPhone, studentEmail,
            studentProfilepic, studentPwd, studentClassId, studentSectionId,
            studentSectionnamenum, studentSectionname, studentCalssnamenum, studentClassname,
            strudentisActive, studentId, studentcreateDate;

    /**
     * Teacher values parsed from a teacher login reply, used for the screen's extras and for the
     * saved record.
     */
    String teacherId, teacheName, teacherGender, teacherAddress, teacherPhoneno,
            techerPwd, teacherEmail, teacherProfilepic, teacherSectionid,
            teacherClassid, teacherSectionname, teacherClassname, teacherAllowdModule,
            teachercreateDate, teacherisActive;

    /**
     * Principal values parsed from a principal login reply. insertProfile reads
     * principleAllowedModule directly for the module_allowed column, whatever role the saved
     * account has.
     */
    String principleId, principleName, principlePhoneno, principleAddress, principleEmaild,
            principlePwd, principleCreatedate, principleActivekey, principleSchoolName, principleAllowedModule,
            principleSchoolAddress, principleSchoolLogo, principleSchooolPhoneno, principleAllowedStudentTotal;
    /**
     * Set to 3 only in the principal branches; for student and teacher logins from a row it stays
     * null after the reset, and that value is what the userfalg column receives.
     */
    String Userflag;
    /**
     * Email of the account treated as current; the row whose email equals it exactly is drawn in
     * app_green.
     */
    String userEmailId;
    List<AppListUserObject> Profilearr;
    /**
     * sharedPreferences and editor are used only when the last account is removed, to clear the
     * myloginapp preferences file.
     */
    SharedPreferences sharedPreferences;
    /**
     * Writes the session's status and email on each successful login; status is 1 for student, 2
     * for teacher and 3 for principal.
     */
    SessionManager manager;
    SharedPreferences.Editor editor;

    /**
     * Row view cache stored on the row with setTag. Besides the visible email, password and logout
     * link, it keeps TextViews for login id, GCM id, teacher, student and principal ids and user
     * type; the click handlers read email, password and GCM id back from these views rather than
     * from the list item.
     */
    static class ViewHolderItem {
        TextView txtEmailid, txtLoginid, txtGcmID, txtTecherID,
                txtStudentId, txtUsertype, txtPwd, txtLogout, txtPrincipleId;
        TextView textviewid;
        LinearLayout linerLogin;

    }

    /**
     * Only stores references and creates the session helper; the database helper and ContentValues
     * are created later, in getView.
     */
    public AppListAddAccountAdapter(Activity activity, List<AppListUserObject> Profilearr, String userEmailId) {
        this.activity = activity;
        this.Profilearr = Profilearr;
        this.userEmailId = userEmailId;
        manager = new SessionManager();

    }

    /**
     * One row per list entry; the count drops to zero right after the logout handler clears the
     * list.
     */
    @Override
    public int getCount() {
        return Profilearr.size();
    }

    @Override
    public Object getItem(int location) {
        return Profilearr.get(location);
    }


    /**
     * The position doubles as the id, so ids shift when entries are removed or the list is
     * cleared.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one row and attaches fresh listeners on every call. Each listener captures this call's
     * holder and list item, and setOnClickListener replaces the listeners a recycled view carried
     * from an earlier position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new database helper and ContentValues are made for every row bound, replacing the
        // fields that the handlers and insertProfile use.
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();

        final ViewHolderItem viewHolder;
        // Inflation and view lookups run only for a new row; a recycled row gets its holder back
        // from the tag set below.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.row_add_account_list, parent, false);
            viewHolder = new ViewHolderItem();

            // These TextViews hold the item's ids, GCM id and user type as text so the click
            // handlers can read them from the row itself.
            viewHolder.textviewid = (TextView) convertView.findViewById(R.id.txt_user_id);
            viewHolder.txtEmailid = (TextView) convertView.findViewById(R.id.txt_user_emailid);
            viewHolder.txtPwd = (TextView) convertView.findViewById(R.id.txt_user_pwd);
            viewHolder.txtTecherID = (TextView) convertView.findViewById(R.id.txt_techer_ID);
            viewHolder.txtStudentId = (TextView) convertView.findViewById(R.id.txt_studentId);
            viewHolder.txtLoginid = (TextView) convertView.findViewById(R.id.txt_login_id);
            viewHolder.txtGcmID = (TextView) convertView.findViewById(R.id.txt_gacm_id);
            viewHolder.txtUsertype = (TextView) convertView.findViewById(R.id.txt_user_type);
            viewHolder.txtLogout = (TextView) convertView.findViewById(R.id.txt_logout);
            viewHolder.linerLogin = (LinearLayout) convertView.findViewById(R.id.liner_login);
            viewHolder.txtPrincipleId = (TextView) convertView.findViewById(R.id.txt_principleId);

            // Tagging the row with its holder lets the else branch reuse these lookups when the
            // list recycles the view.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        // Profilearr.get throws for a position outside the list, so the list must not shrink
        // between getCount and this call.
        final AppListUserObject appListUserObject = Profilearr.get(position);
        // A null item leaves the views showing whatever a recycled row held before, and the
        // listeners below then act on those texts.
        if (appListUserObject != null) {
            viewHolder.txtEmailid.setText(appListUserObject.getEmail());
            viewHolder.txtEmailid.setTypeface(AppController.tazRegular);
            // The password text comes from the list item unchanged; the login tap below sends
            // exactly this text.
            viewHolder.txtPwd.setText(appListUserObject.getPassword());
            viewHolder.txtPwd.setTypeface(AppController.tazRegular);
            viewHolder.txtLogout.setTypeface(AppController.tazRegular);

            // Ids, GCM id and user type are set as text so the logout handler can read them back
            // from the row.
            viewHolder.txtLoginid.setText(appListUserObject.getLoginId());
            viewHolder.txtStudentId.setText(appListUserObject.getStudentId());
            viewHolder.txtTecherID.setText(appListUserObject.getTeacherId());
            viewHolder.txtGcmID.setText(appListUserObject.getGcm_id());
            viewHolder.txtUsertype.setText(appListUserObject.getUserType());
            viewHolder.txtPrincipleId.setText(appListUserObject.getPrincipleId());
            // Exact, case-sensitive match; an email that differs from userEmailId only in letter
            // case gets the normal font color.
            if (appListUserObject.getEmail().equals(userEmailId)) {
                viewHolder.txtEmailid.setTextColor(activity.getResources().getColor(R.color.app_green));
            } else {
                viewHolder.txtEmailid.setTextColor(activity.getResources().getColor(R.color.app_font_color));
            }
        }
        // Signs in as this row's account. Email, password and GCM id are read from the row's
        // TextViews, so the password goes out as the list item holds it and is encrypted only when
        // it is stored after a successful reply.
        viewHolder.linerLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = viewHolder.txtEmailid.getText().toString();
                String pwd = viewHolder.txtPwd.getText().toString();
                String gcmId = viewHolder.txtGcmID.getText().toString();

                // The keys come from AppConfigApi; JsonObjectRequest turns the map into the JSON
                // request body.
                HashMap<String, String> params = new HashMap<>();
                params.put(AppConfigApi.strLoginuserEmail, email);
                params.put(AppConfigApi.strLoginuserPwd, pwd);
                params.put(AppConfigApi.strLoginGcm, gcmId);
                // Volley sends the POST and delivers the parsed JSONObject to onResponse, or any
                // network or HTTP failure to onErrorResponse.
                final JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.POST,
                        AppConfigApi.LOGIN_URL, new JSONObject(params),
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Handles a login reply: top-level status and user_type, with the
                                // account data under the response object. getString throws
                                // JSONException for any missing key and the catch below only
                                // prints it, so a reply lacking, for example, student_pwd stops
                                // the branch midway: no screen opens and nothing is saved, though
                                // fields assigned before that key keep their new values.
                                JSONObject errorObject;
                                try {
                                    // status and user_type are read first, so a reply missing
                                    // either throws here before any field or preference changes.
                                    String requestType = response.getString("status");
                                    String userType = response.getString("user_type");
                                    // An account signed in earlier from this list leaves nothing in the row saved for this one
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
                                        // The account data sits under the response key; every role
                                        // branch reads from this object.
                                        errorObject = response.getJSONObject("response");
                                        // The role is chosen by comparing user_type with string
                                        // resources. The student and teacher tests are separate if
                                        // statements, while the principal test follows the teacher
                                        // one as an else-if.
                                        if (userType.equals(activity.getResources().getString(R.string.str_user_type_st))) {
                                            // school_id is read the same way in every role branch
                                            // and saved as the record's school id.
                                            loginSchoolid = errorObject.getString("school_id");
                                            studebtAllowdModule = errorObject.getString("module_allowed");
                                            studentId = errorObject.getString("student_id");
                                            studentName = errorObject.getString("student_name");
                                            studentRollno = errorObject.getString("student_roll_number");
                                            studentfatherName = errorObject.getString("student_father_name");
                                            studentmotherName = errorObject.getString("student_mother_name");
                                            studentDob = errorObject.getString("student_birthdate");
                                            studentGender = errorObject.getString("student_gender");
                                            studentProfilepic = errorObject.getString("student_profile_pic");
                                            studentAddress = errorObject.getString("student_address");
                                            studentPhone = errorObject.getString("student_phone");
                                            studentEmail = errorObject.getString("student_email");
                                            studentPwd = errorObject.getString("student_pwd");
                                            studentClassId = errorObject.getString("student_class_id");
                                            studentSectionId = errorObject.getString("student_section_id");
                                            strudentisActive = errorObject.getString("isActive");
                                            studentClassname = errorObject.getString("class_name");
                                            studentCalssnamenum = errorObject.getString("class_numeric");
                                            studentSectionname = errorObject.getString("section_name");
                                            studentSectionnamenum = errorObject.getString("section_alies");

                                            // Session preferences record the role as status 1 and
                                            // the email the reply returned for that role.
                                            manager.setPreferences(activity, "status", "1");
                                            manager.setPreferences(activity, "email", studentEmail);
                                            String email = manager.getPreferences(activity, "email");
                                            String status = manager.getPreferences(activity, "status");
                                            // Of the three role branches, only this student branch
                                            // dismisses the progress indicator.
                                            Utils.dismissProgress();
                                            // Converts the yyyy-MM-dd birth date to dd-MM-yyyy for
                                            // storage, for example 2004-07-15 becomes 15-07-2004.
                                            // If parsing fails the raw string is kept. The
                                            // all-zero date becomes 00-00-0000, and an empty value
                                            // leaves stDOBConvert null from the reset above.
                                            if (studentDob != null && !studentDob.isEmpty() && !studentDob.equals(DateDefult)) {
                                                Utils.Log("no..................");

                                                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                                                Date dt1 = null;
                                                try {
                                                    dt1 = format1.parse(studentDob);
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                                SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
                                                stDOBConvert = dt1 != null ? format2.format(dt1) : studentDob;
                                            } else if (studentDob.equals(DateDefult)) {
                                                stDOBConvert = "00-00-0000";
                                            }
                                            // Drops the last character of the module list, for
                                            // example 1,4,7, becomes 1,4,7. The value must have at
                                            // least one character: an empty one throws
                                            // StringIndexOutOfBoundsException, which the
                                            // JSONException handler does not catch.
                                            studebtAllowdModule = studebtAllowdModule.substring(0, studebtAllowdModule.length() - 1);
                                            // The module screen receives the birth date as the
                                            // reply sent it; only the stored copy uses the
                                            // converted form. The reply's status goes under the
                                            // extra key satus.
                                            i = new Intent(activity, StudentsModuleListActivity.class);
                                            i.putExtra("user_type", userType);
                                            i.putExtra("loginSchoolid", loginSchoolid);
                                            i.putExtra("modules", studebtAllowdModule);
                                            i.putExtra("student_class_id", studentClassId);
                                            i.putExtra("student_id", studentId);
                                            i.putExtra("student_roll_number", studentRollno);
                                            i.putExtra("student_section_id", studentSectionId);
                                            i.putExtra("student_name", studentName);
                                            i.putExtra("student_gender", studentGender);
                                            i.putExtra("student_birthdate", studentDob);
                                            i.putExtra("student_email", studentEmail);
                                            i.putExtra("student_pwd", studentPwd);
                                            i.putExtra("student_profile_pic", studentProfilepic);
                                            i.putExtra("student_class_name", studentClassname);
                                            i.putExtra("student_section_name", studentSectionname);
                                            i.putExtra("student_class_numeric", studentCalssnamenum);
                                            i.putExtra("student_section_alies", studentSectionnamenum);
                                            i.putExtra("satus", requestType);
                                            // The role screen is started before the password is
                                            // encrypted and the record saved further down.
                                            activity.startActivity(i);
                                            Toast.makeText(activity, activity.getResources().getString(R.string.str_login_student), Toast.LENGTH_LONG).show();
                                        }
                                        // Same flow as the student branch with teacher keys; the
                                        // picture comes from profile_pic and created_date is kept
                                        // for the table's created_date column.
                                        if (userType.equals(activity.getResources().getString(R.string.str_user_type_te))) {
                                            loginSchoolid = errorObject.getString("school_id");
                                            teacherAllowdModule = errorObject.getString("module_allowed");
                                            teacherId = errorObject.getString("teacher_id");
                                            teacheName = errorObject.getString("teacher_name");
                                            teacherDob = errorObject.getString("teacher_birthdate");
                                            teacherGender = errorObject.getString("teacher_gender");
                                            teacherAddress = errorObject.getString("teacher_address");
                                            teacherPhoneno = errorObject.getString("teacher_phone");
                                            teacherEmail = errorObject.getString("teacher_email");
                                            techerPwd = errorObject.getString("teacher_pwd");
                                            teacherProfilepic = errorObject.getString("profile_pic");
                                            teachercreateDate = errorObject.getString("created_date");
                                            teacherClassid = errorObject.getString("class_id");
                                            teacherSectionid = errorObject.getString("section_id");
                                            teacherisActive = errorObject.getString("isActive");
                                            teacherSectionname = errorObject.getString("section_name");
                                            teacherClassname = errorObject.getString("class_name");

                                            manager.setPreferences(activity, "status", "2");
                                            manager.setPreferences(activity, "email", teacherEmail);
                                            String email = manager.getPreferences(activity, "email");
                                            String status = manager.getPreferences(activity, "status");
                                            // Same conversion as for students, for example
                                            // 1980-01-02 becomes 02-01-1980; a parse failure keeps
                                            // the raw text and the all-zero date becomes
                                            // 00-00-0000.
                                            if (teacherDob != null && !teacherDob.isEmpty() && !teacherDob.equals(DateDefult)) {
                                                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                                                Date dt1 = null;
                                                try {
                                                    dt1 = format1.parse(teacherDob);
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                                SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
                                                teDOBConvert = dt1 != null ? format2.format(dt1) : teacherDob;
                                            } else if (teacherDob.equals(DateDefult)) {
                                                teDOBConvert = "00-00-0000";
                                            }
                                            // Same trimming rule as the student list: the last
                                            // character is dropped and an empty value throws.
                                            teacherAllowdModule = teacherAllowdModule.substring(0, teacherAllowdModule.length() - 1);
                                            i = new Intent(activity, TeacherModuleListActivity.class);
                                            i.putExtra("user_type", userType);
                                            i.putExtra("loginSchoolid", loginSchoolid);
                                            i.putExtra("modules", teacherAllowdModule);
                                            i.putExtra("teacher_id", teacherId);
                                            i.putExtra("teacher_name", teacheName);
                                            i.putExtra("teacher_gender", teacherGender);
                                            i.putExtra("teacher_birthdate", teacherDob);
                                            i.putExtra("teacher_email", teacherEmail);
                                            i.putExtra("teacher_pwd", techerPwd);
                                            i.putExtra("teacher_class_id", teacherClassid);
                                            i.putExtra("teacher_section_id", teacherSectionid);
                                            i.putExtra("teacher_section_name", teacherSectionname);
                                            i.putExtra("teacher_class_name", teacherClassname);
                                            i.putExtra("teacher_profile_pic", teacherProfilepic);
                                            i.putExtra("satus", requestType);
                                            activity.startActivity(i);
                                            Toast.makeText(activity, activity.getResources().getString(R.string.str_login_teacher), Toast.LENGTH_LONG).show();
                                        } else if (userType.equals(activity.getResources().getString(R.string.str_user_type_princi))) {
                                            loginSchoolid = errorObject.getString("school_id");
                                            principleId = errorObject.getString("principal_id");
                                            principleName = errorObject.getString("principal_name");
                                            principleEmaild = errorObject.getString("principal_username");
                                            principlePwd = errorObject.getString("principal_pwd");
                                            principlePhoneno = errorObject.getString("principal_contact_number");
                                            principleAddress = errorObject.getString("principal_address");
                                            principleCreatedate = errorObject.getString("created_date");
                                            principleSchoolName = errorObject.getString("school_name");
                                            principleActivekey = errorObject.getString("school_activat_key");
                                            principleSchooolPhoneno = errorObject.getString("school_contact_no");
                                            principleSchoolAddress = errorObject.getString("school_address");
                                            principleSchoolLogo = errorObject.getString("school_logo");
                                            principleAllowedStudentTotal = errorObject.getString("total_student_allowed");
                                            principleAllowedModule = errorObject.getString("module_allowed");
                                            // The only place this handler sets Userflag, which
                                            // reaches the userfalg column through the saved
                                            // record.
                                            Userflag = "3";
                                            manager.setPreferences(activity, "status", "3");
                                            manager.setPreferences(activity, "email", principleEmaild);
                                            String email = manager.getPreferences(activity, "email");
                                            String status = manager.getPreferences(activity, "status");
                                            // The dashboard receives the principal's details and
                                            // the school's name, phone, address and logo.
                                            i = new Intent(activity, PrincipleDashboradActivity.class);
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
                                            i.putExtra("satus", requestType);
                                            activity.startActivity(i);
                                        } else if (userType.equals(null)) {
                                            Utils.dismissProgress();
                                        }
                                        // The password text shown in the row is encrypted with the
                                        // EncryPwd key before saving. On GeneralSecurityException
                                        // the field keeps whatever an earlier call left in it, or
                                        // null if none did.
                                        try {
                                            encryptedPwd = AESCrypt.encrypt(EncryPwd, viewHolder.txtPwd.getText().toString());
                                        } catch (GeneralSecurityException e) {
                                        }
                                        // Builds the record to save from the adapter fields, not
                                        // from the list item; only email, encrypted password, GCM
                                        // id, user type and status come from this tap itself.
                                        AppListUserObject appListUserObject = new AppListUserObject();
                                        appListUserObject.setUserType(userType);
                                        appListUserObject.setUserSchoolid(loginSchoolid);
                                        appListUserObject.setEmail(viewHolder.txtEmailid.getText().toString());
                                        appListUserObject.setPassword(encryptedPwd);
                                        // Marks the account as signed in; insertProfile writes
                                        // this to the loginin column.
                                        appListUserObject.setLoginIn(true);
                                        appListUserObject.setGcm_id(gcmId);
                                        // The reply's top-level status is stored as the record
                                        // status, which insertProfile writes to the isActive
                                        // column.
                                        appListUserObject.setStatus(requestType);
                                        appListUserObject.setUserflag(Userflag);
                                        // The stored student module list is the trimmed one,
                                        // without its last character.
                                        appListUserObject.setStudentModule(studebtAllowdModule);
                                        appListUserObject.setStudentAddress(studentAddress);
                                        appListUserObject.setStudentClassId(studentClassId);
                                        appListUserObject.setStudentCreatedDate(studentcreateDate);
                                        // The converted dd-MM-yyyy birth date is stored, not the
                                        // raw one sent to the module screen.
                                        appListUserObject.setStudentDOB(stDOBConvert);
                                        appListUserObject.setStudentEmail(studentEmail);
                                        appListUserObject.setStudentFatherName(studentfatherName);
                                        appListUserObject.setStudentGender(studentGender);
                                        appListUserObject.setStudentMotherName(studentmotherName);
                                        appListUserObject.setStudentPhone(studentPhone);
                                        appListUserObject.setStudentSectionId(studentSectionId);

                                        appListUserObject.setStudentClassnumeric(studentCalssnamenum);
                                        appListUserObject.setStudentClassname(studentClassname);
                                        appListUserObject.setStudnetSectionname(studentSectionname);
                                        appListUserObject.setStudentSectionnumeric(studentSectionnamenum);

                                        appListUserObject.setStudentPwd(studentPwd);
                                        appListUserObject.setStudentRollNumber(studentRollno);
                                        appListUserObject.setStudentId(studentId);
                                        appListUserObject.setStudentClassId(studentClassId);
                                        appListUserObject.setStudentCreatedDate(studentcreateDate);
                                        appListUserObject.setStudentName(studentName);
                                        appListUserObject.setStudentProfilepic(studentProfilepic);

                                        // Teacher fields follow; for a student or principal login
                                        // they are all null after the reset.
                                        appListUserObject.setTeacherId(teacherId);
                                        appListUserObject.setTeacheDOB(teDOBConvert);
                                        appListUserObject.setTeacherName(teacheName);
                                        appListUserObject.setTeacherAddress(teacherAddress);
                                        appListUserObject.setTeacherCreatedDate(teachercreateDate);
                                        appListUserObject.setTeacherEmail(teacherEmail);
                                        appListUserObject.setTeacherGender(teacherGender);
                                        appListUserObject.setTeacherPhone(teacherPhoneno);
                                        appListUserObject.setTeacherPwd(techerPwd);
                                        appListUserObject.setTeacherProfilepic(teacherProfilepic);
                                        appListUserObject.setTeacherSectionid(teacherSectionid);
                                        appListUserObject.setTeacherClassid(teacherClassid);
                                        appListUserObject.setTeSectionname(teacherSectionname);
                                        appListUserObject.setTeacherClassname(teacherClassname);
                                        appListUserObject.setTeacherModule(teacherAllowdModule);

                                        // Principal fields follow; for a student or teacher login
                                        // they are null after the reset.
                                        appListUserObject.setPrincipleId(principleId);
                                        appListUserObject.setPrincipleName(principleName);
                                        appListUserObject.setPrinciplePhoneno(principlePhoneno);
                                        appListUserObject.setPrincipleAddress(principleAddress);
                                        appListUserObject.setPrincipleEmaild(principleEmaild);
                                        appListUserObject.setPrinciplePwd(principlePwd);
                                        appListUserObject.setPrincipleCreatedate(principleCreatedate);
                                        appListUserObject.setPrincipleActivekey(principleActivekey);
                                        appListUserObject.setPrincipleSchoolAddress(principleSchoolAddress);
                                        appListUserObject.setPrincipleSchoolLogo(principleSchoolLogo);
                                        appListUserObject.setPrincipleAllowedStudentTotal(principleAllowedStudentTotal);
                                        appListUserObject.setPrincipleSchoolName(principleSchoolName);
                                        appListUserObject.setPrincipleSchooolPhoneno(principleSchooolPhoneno);

                                        // Upserts the account into the login table, then re-reads
                                        // the table through getTeacher.
                                        insertProfile(appListUserObject);
                                    } else {
                                        UploadFaiedalterDailogMsg();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        isInternetOn();

                    }
                }) {
                    // Volley asks for these headers when it sends the request; the map returned
                    // holds this single entry.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/x-www-form-urlencoded");
                        return headers;
                    }
                };
                // Asks AppController to cancel pending requests tagged getLogin, then queues this
                // one with that tag.
                AppController.getInstance().cancelPendingRequests(RequestQueue.getLogin);
                AppController.getInstance().addToRequestQueue(jsonObjReq1, RequestQueue.getLogin);
            }
        });

        // Removing an account goes through a confirmation dialog built from the shared alert
        // layout; only the positive choice changes anything.
        viewHolder.txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A title-less Dialog hosts the layout, and its two text views act as the no and
                // yes buttons.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
                TextView txtTitle, txtNagative, txtPositive;
                txtTitle = (TextView) dialog.findViewById(R.id.txt_alter_title);
                txtTitle.setTypeface(AppController.tazRegular);
                txtTitle.setText(activity.getResources().getString(R.string.str_remove_account));
                txtNagative = (TextView) dialog.findViewById(R.id.txt_nagative);
                txtNagative.setTypeface(AppController.tazRegular);
                txtNagative.setText(activity.getResources().getString(R.string.str_no));
                txtPositive = (TextView) dialog.findViewById(R.id.txt_positive);
                txtPositive.setTypeface(AppController.tazRegular);
                txtPositive.setText(activity.getResources().getString(R.string.str_yes));
                // The negative choice only closes the dialog.
                txtNagative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                txtPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes first. Without a network nothing else happens:
                        // isInternetOnis shows the connection dialog when a network reports
                        // disconnected and returns false.
                        dialog.dismiss();
                        String userType, loginId, techerId, studentId, gcmID, email, userType2, principleId;
                        loginId = viewHolder.txtLoginid.getText().toString();
                        techerId = viewHolder.txtTecherID.getText().toString();
                        studentId = viewHolder.txtStudentId.getText().toString();
                        gcmID = viewHolder.txtGcmID.getText().toString();
                        email = viewHolder.txtEmailid.getText().toString();
                        userType2 = viewHolder.txtUsertype.getText().toString();
                        principleId = viewHolder.txtPrincipleId.getText().toString();
                        if (isInternetOnis()) {
                            // The server logout uses the list item's user type and GCM id, while
                            // the local delete uses the email shown in the row.
                            String strGcmID = appListUserObject.getGcm_id();
                            userType = appListUserObject.getUserType();
                            logoutUser(userType, strGcmID);
                            // sqlEscapeString wraps the email in quotes and doubles any single
                            // quote inside it, for example o'hara becomes 'o''hara', so the value
                            // stays one SQL literal.
                            String clasueDelete = "user_emailid= " + DatabaseUtils.sqlEscapeString(email);
                            myDbSource.deleteWithWhere("login", clasueDelete);

                            // The add-account screen is started with CpmetoMenu false before
                            // deciding which account, if any, to sign into next.
                            Intent i = new Intent(activity, AppAddAcountActivity.class);
                            i.putExtra("CpmetoMenu", false);
                            activity.startActivity(i);

                            // With this account's row already deleted, the newest remaining row by
                            // login_id is picked, and LIMIT 1 means the loop runs at most once.
                            // For example, with rows 3, 5 and 8 and row 8 removed, row 5 is
                            // picked.
                            cursor = myDbSource.getQueryResult("SELECT * FROM login ORDER BY login_id DESC  LIMIT 1");
                            // The list is emptied and redrawn at once; nothing here refills it.
                            Profilearr.clear();
                            notifyDataSetChanged();
                            AppListUserObject object = null;
                            if (cursor.moveToFirst()) {
                                do {
                                    object = new AppListUserObject();
                                    // Only email, login id, decrypted password, user type and the
                                    // three ids are read; switchLogin needs just email and
                                    // password.
                                    object.setEmail(cursor.getString(cursor.getColumnIndex("user_emailid")));
                                    object.setLoginId(cursor.getString(cursor.getColumnIndex("login_id")));
                                    // Stored passwords are AES-encrypted with EncryPwd; a
                                    // decryption failure leaves a null password on the object,
                                    // which switchLogin then sends.
                                    try {
                                        decryPwd = AESCrypt.decrypt(EncryPwd, cursor.getString(cursor.getColumnIndex("user_pwd")));
                                    } catch (GeneralSecurityException e) {
                                        decryPwd = null;
                                    }
                                    object.setPassword(decryPwd);
                                    object.setUserType(cursor.getString(cursor.getColumnIndex("user_type")));
                                    object.setTeacherId(cursor.getString(cursor.getColumnIndex("teacher_id")));
                                    object.setStudentId(cursor.getString(cursor.getColumnIndex("student_id")));
                                    object.setPrincipleId(cursor.getString(cursor.getColumnIndex("principal_id")));
                                }
                                while (cursor.moveToNext());
                            }
                            cursor.close();
                            // object is non-null only when a row remained, and then the adapter
                            // signs in as that account. Otherwise every login row is deleted, the
                            // preferences are cleared and the login screen opens.
                            if (object != null) {
                                switchLogin(object.getEmail(), object.getPassword());
                            } else {
                                myDbSource.delete("login");
                                sharedPreferences = activity.getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
                                editor = sharedPreferences.edit();
                                editor.clear();
                                // commit writes synchronously, so the cleared preferences are
                                // saved before the login screen starts.
                                editor.commit();
                                Intent mLogin = new Intent(activity, AppLoginActivity.class);
                                // CLEAR_TOP together with finish removes this screen so the login
                                // screen is what remains.
                                mLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                mLogin.putExtra("isComeFrommSplash", false);
                                mLogin.putExtra("isAddbtn", false);
                                activity.startActivity(mLogin);
                                activity.finish();
                            }
                        }
                    }
                });
                dialog.show();


            }
        });
        return convertView;
    }

    /**
     * Signs in with an email and password, with no GCM id, as used after an account is removed.
     * Unlike the row tap, it does not reset the adapter fields, convert birth dates or save
     * anything to the login table; it only writes session preferences and opens the role's screen.
     */
    public void switchLogin(String email, String pwd) {
        HashMap<String, String> params = new HashMap<>();
        params.put(AppConfigApi.strLoginuserEmail, email);
        params.put(AppConfigApi.strLoginuserPwd, pwd);
        final JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.LOGIN_URL, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONObject errorObject;
                        try {

                            // A reply missing status or user_type throws here, before any field or
                            // preference changes, and the catch below shows the try-again dialog.
                            String requestType = response.getString("status");
                            String userType = response.getString("user_type");
                            if (response != null) {
                                errorObject = response.getJSONObject("response");
                                // Values from an earlier login stay in the fields of the other
                                // roles, since this path does not reset them first.
                                if (userType.equals(activity.getResources().getString(R.string.str_user_type_st))) {
                                    loginSchoolid = errorObject.getString("school_id");
                                    studebtAllowdModule = errorObject.getString("module_allowed");
                                    studentId = errorObject.getString("student_id");
                                    studentName = errorObject.getString("student_name");
                                    studentRollno = errorObject.getString("student_roll_number");
                                    studentfatherName = errorObject.getString("student_father_name");
                                    studentmotherName = errorObject.getString("student_mother_name");
                                    studentDob = errorObject.getString("student_birthdate");
                                    studentGender = errorObject.getString("student_gender");
                                    studentAddress = errorObject.getString("student_address");
                                    studentPhone = errorObject.getString("student_phone");
                                    studentEmail = errorObject.getString("student_email");
                                    studentProfilepic = errorObject.getString("student_profile_pic");
                                    studentPwd = errorObject.getString("student_pwd");
                                    studentClassId = errorObject.getString("student_class_id");
                                    studentSectionId = errorObject.getString("student_section_id");
                                    strudentisActive = errorObject.getString("isActive");
                                    studentClassname = errorObject.getString("class_name");
                                    studentCalssnamenum = errorObject.getString("class_numeric");
                                    studentSectionname = errorObject.getString("section_name");
                                    studentSectionnamenum = errorObject.getString("section_alies");
                                    manager.setPreferences(activity, "status", "1");
                                    manager.setPreferences(activity, "email", studentEmail);
                                    String email = manager.getPreferences(activity, "email");
                                    String status = manager.getPreferences(activity, "status");
                                    // Same trimming as the row tap: the last character of the
                                    // module list is dropped, and an empty value throws
                                    // StringIndexOutOfBoundsException.
                                    studebtAllowdModule = studebtAllowdModule.substring(0, studebtAllowdModule.length() - 1);
                                    i = new Intent(activity, StudentsModuleListActivity.class);
                                    i.putExtra("loginSchoolid", loginSchoolid);
                                    i.putExtra("modules", studebtAllowdModule);
                                    i.putExtra("user_type", userType);
                                    i.putExtra("student_class_id", studentClassId);
                                    i.putExtra("student_id", studentId);
                                    i.putExtra("student_roll_number", studentRollno);
                                    i.putExtra("student_section_id", studentSectionId);
                                    i.putExtra("student_name", studentName);
                                    i.putExtra("student_gender", studentGender);
                                    i.putExtra("student_birthdate", studentDob);
                                    i.putExtra("student_email", studentEmail);
                                    i.putExtra("student_pwd", studentPwd);
                                    i.putExtra("student_profile_pic", studentProfilepic);
                                    i.putExtra("student_class_name", studentClassname);
                                    i.putExtra("student_section_name", studentSectionname);
                                    i.putExtra("student_class_numeric", studentCalssnamenum);
                                    i.putExtra("student_section_alies", studentSectionnamenum);
                                    i.putExtra("satus", requestType);
                                    activity.startActivity(i);
                                    Toast.makeText(activity, activity.getResources().getString(R.string.str_login_student), Toast.LENGTH_LONG).show();
                                }
                                // Teacher branch with the same keys as the row tap; the birth date
                                // is passed on unconverted.
                                if (userType.equals(activity.getResources().getString(R.string.str_user_type_te))) {
                                    loginSchoolid = errorObject.getString("school_id");
                                    teacherAllowdModule = errorObject.getString("module_allowed");
                                    teacherId = errorObject.getString("teacher_id");
                                    teacheName = errorObject.getString("teacher_name");
                                    teacherDob = errorObject.getString("teacher_birthdate");
                                    teacherGender = errorObject.getString("teacher_gender");
                                    teacherAddress = errorObject.getString("teacher_address");
                                    teacherPhoneno = errorObject.getString("teacher_phone");
                                    teacherEmail = errorObject.getString("teacher_email");
                                    teacherProfilepic = errorObject.getString("profile_pic");
                                    techerPwd = errorObject.getString("teacher_pwd");
                                    teachercreateDate = errorObject.getString("created_date");
                                    teacherClassid = errorObject.getString("class_id");
                                    teacherSectionid = errorObject.getString("section_id");
                                    teacherisActive = errorObject.getString("isActive");
                                    teacherSectionname = errorObject.getString("section_name");
                                    teacherClassname = errorObject.getString("class_name");

                                    manager.setPreferences(activity, "status", "2");
                                    manager.setPreferences(activity, "email", teacherEmail);
                                    String email = manager.getPreferences(activity, "email");
                                    String status = manager.getPreferences(activity, "status");
                                    // The teacher module list loses its last character as well.
                                    teacherAllowdModule = teacherAllowdModule.substring(0, teacherAllowdModule.length() - 1);
                                    i = new Intent(activity, TeacherModuleListActivity.class);
                                    i.putExtra("loginSchoolid", loginSchoolid);
                                    i.putExtra("modules", teacherAllowdModule);
                                    i.putExtra("user_type", userType);
                                    i.putExtra("teacher_id", teacherId);
                                    i.putExtra("teacher_name", teacheName);
                                    i.putExtra("teacher_gender", teacherGender);
                                    i.putExtra("teacher_birthdate", teacherDob);
                                    i.putExtra("teacher_pwd", techerPwd);
                                    i.putExtra("teacher_email", teacherEmail);
                                    i.putExtra("teacher_class_id", teacherClassid);
                                    i.putExtra("teacher_section_id", teacherSectionid);
                                    i.putExtra("teacher_section_name", teacherSectionname);
                                    i.putExtra("teacher_class_name", teacherClassname);
                                    i.putExtra("teacher_profile_pic", teacherProfilepic);
                                    i.putExtra("satus", requestType);
                                    activity.startActivity(i);
                                    Toast.makeText(activity, activity.getResources().getString(R.string.str_login_teacher), Toast.LENGTH_LONG).show();
                                } else if (userType.equals(activity.getResources().getString(R.string.str_user_type_princi))) {
                                    loginSchoolid = errorObject.getString("school_id");
                                    principleId = errorObject.getString("principal_id");
                                    principleName = errorObject.getString("principal_name");
                                    principleEmaild = errorObject.getString("principal_username");
                                    principlePwd = errorObject.getString("principal_pwd");
                                    principlePhoneno = errorObject.getString("principal_contact_number");
                                    principleAddress = errorObject.getString("principal_address");
                                    principleCreatedate = errorObject.getString("created_date");
                                    principleSchoolName = errorObject.getString("school_name");
                                    principleActivekey = errorObject.getString("school_activat_key");
                                    principleSchooolPhoneno = errorObject.getString("school_contact_no");
                                    principleSchoolAddress = errorObject.getString("school_address");
                                    principleSchoolLogo = errorObject.getString("school_logo");
                                    principleAllowedStudentTotal = errorObject.getString("total_student_allowed");
                                    principleAllowedModule = errorObject.getString("module_allowed");
                                    Userflag = "3";
                                    manager.setPreferences(activity, "status", "3");
                                    manager.setPreferences(activity, "email", principleEmaild);
                                    String email = manager.getPreferences(activity, "email");
                                    String status = manager.getPreferences(activity, "status");
                                    status = manager.getPreferences(activity, "status");
                                    i = new Intent(activity, PrincipleDashboradActivity.class);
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
                                    i.putExtra("satus", requestType);
                                    activity.startActivity(i);
                                }
                            } else {
                                UploadFaiedalterDailogMsg();
                            }

                        } catch (JSONException e) {
                            // Here a missing key or other JSON error also shows the try-again
                            // dialog, unlike the row tap's handler, which only prints it.
                            UploadFaiedalterDailogMsg();
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Same error handling as the row tap: the dialog shown depends on whether a
                // network is up.
                isInternetOn();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Uses its own switchLogin tag, so cancelling pending switch requests leaves a row-tap
        // login request queued under getLogin alone.
        AppController.getInstance().cancelPendingRequests(RequestQueue.switchLogin);
        AppController.getInstance().addToRequestQueue(jsonObjReq1, RequestQueue.switchLogin);
    }

    /**
     * Tells the server that the account with this user type and GCM id has signed out. The reply's
     * response string is shown as a toast; a reply without that key is only printed. The call is
     * asynchronous, so the caller's local delete and account switch proceed without waiting for
     * it.
     */
    public void logoutUser(String user_type, final String gcmID) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(AppConfigApi.getLogoutUserType, user_type);
        params.put(AppConfigApi.getLogoutGcmId, gcmID);
        final JsonObjectRequest jsonObjReq1 = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.LOGOUT_URL, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A null reply is ignored without any message.
                        if (response != null) {
                            try {
                                String success = response.getString("response");
                                Toast.makeText(activity, "" + success, Toast.LENGTH_SHORT).show();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A logout error reuses the login error handling, so a network that is up brings
                // the try-again dialog.
                isInternetOn();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Asks AppController to cancel pending requests tagged getLogout, then queues this one
        // with that tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getLogout);
        AppController.getInstance().addToRequestQueue(jsonObjReq1, RequestQueue.getLogout);

    }

    /**
     * Shows the generic try-again message with one OK button whose listener does nothing, so
     * tapping it just closes the dialog.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setMessage(activity.getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Called after a request error to pick the message. If network type 0 or 1 reports CONNECTED
     * or CONNECTING, the try-again dialog is shown unless the activity is finishing, and true is
     * returned. Otherwise, if either type reports DISCONNECTED, the check-connection dialog is
     * shown and false is returned. Any other mix returns false with no dialog.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(activity.getBaseContext().CONNECTIVITY_SERVICE);
        if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTED ||
                stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
            // A finishing activity gets no dialog, though the result is still true.
            if (activity.isFinishing()) {

                return true;
            }
            // Reached when a network is up, so the failure is reported with the try-again message
            // rather than the connection one.
            UploadFaiedalterDailogMsg();
            return true;

        } else if (
                stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.DISCONNECTED ||
                        stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.DISCONNECTED) {
            // Example: type 0 missing and type 1 DISCONNECTED gives UNKNOWN and DISCONNECTED,
            // which lands here.
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setMessage(activity.getResources().getString(R.string.str_please_check_connection));
            alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
            return false;
        }
        // Reached when neither type is connected, connecting or disconnected, for example type 0
        // DISCONNECTING and type 1 missing.
        return false;
    }

    /**
     * Maps a missing NetworkInfo, which getNetworkInfo returns for a network type the device
     * lacks, to UNKNOWN so the state comparisons never dereference null.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Same network test as isInternetOn, used as a gate before logout. A connected or connecting
     * network returns true with no dialog; only the disconnected case shows the check-connection
     * dialog.
     */
    public final boolean isInternetOnis() {
        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(activity.getBaseContext().CONNECTIVITY_SERVICE);
        if (stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTED ||
                stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {

            return true;

        } else if (
                stateOf(connec.getNetworkInfo(0)) == android.net.NetworkInfo.State.DISCONNECTED ||
                        stateOf(connec.getNetworkInfo(1)) == android.net.NetworkInfo.State.DISCONNECTED) {
            // Unlike isInternetOn, this dialog is shown even while the activity is finishing.
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setMessage(activity.getResources().getString(R.string.str_please_check_connection));
            alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
            return false;
        }
        return false;
    }

    /**
     * Copies the record into the shared ContentValues and then inserts or updates the login table.
     * The match uses the adapter's teacherId, studentId and principleId fields rather than the
     * record's, so it depends on the login reply having just filled them.
     */
    public void insertProfile(AppListUserObject appListUserObject) {
        contentValues.put("login_id", appListUserObject.getLoginId());
        contentValues.put("school_id", appListUserObject.getUserSchoolid());
        contentValues.put("user_type", appListUserObject.getUserType());
        contentValues.put("user_emailid", appListUserObject.getEmail());
        contentValues.put("user_pwd", appListUserObject.getPassword());
        contentValues.put("userfalg", appListUserObject.getUserflag());
        contentValues.put("isActive", appListUserObject.getStatus());
        contentValues.put("student_id", appListUserObject.getStudentId());
        contentValues.put("student_module_allowed", appListUserObject.getStudentModule());
        contentValues.put("student_email", appListUserObject.getStudentEmail());
        contentValues.put("student_class_id", appListUserObject.getStudentClassId());
        contentValues.put("student_address", appListUserObject.getStudentAddress());
        contentValues.put("student_birthdate", appListUserObject.getStudentDOB());
        contentValues.put("student_profile_pic", appListUserObject.getStudentProfilepic());
        contentValues.put("student_father_name", appListUserObject.getStudentFatherName());
        contentValues.put("student_phone", appListUserObject.getStudentPhone());
        contentValues.put("student_name", appListUserObject.getStudentName());
        contentValues.put("student_gender", appListUserObject.getStudentGender());
        contentValues.put("student_mother_name", appListUserObject.getStudentMotherName());
        contentValues.put("student_pwd", appListUserObject.getStudentPwd());
        contentValues.put("student_roll_number", appListUserObject.getStudentRollNumber());
        contentValues.put("student_section_id", appListUserObject.getStudentSectionId());
        contentValues.put("teacher_module_allowed", appListUserObject.getTeacherModule());
        contentValues.put("teacher_address", appListUserObject.getTeacherAddress());
        contentValues.put("teacher_gender", appListUserObject.getTeacherGender());
        contentValues.put("teacher_pwd", appListUserObject.getTeacherPwd());
        contentValues.put("teacher_phone", appListUserObject.getTeacherPhone());
        contentValues.put("teacher_name", appListUserObject.getTeacherName());
        // created_date is filled from the teacher's creation date.
        contentValues.put("created_date", appListUserObject.getTeacherCreatedDate());
        contentValues.put("teacher_id", appListUserObject.getTeacherId());
        contentValues.put("teacher_email", appListUserObject.getTeacherEmail());
        contentValues.put("teacher_birthdate", appListUserObject.getTeacheDOB());
        contentValues.put("teacher_profile_pic", appListUserObject.getTeacherProfilepic());
        // loginin is read back with getInt in getTeacher.
        contentValues.put("loginin", appListUserObject.getLoginIn());
        contentValues.put("gcm_id", appListUserObject.getGcm_id());
        contentValues.put("teacher_class_id", appListUserObject.getTeacherClassid());
        contentValues.put("teacher_section_id", appListUserObject.getTeacherSectionid());
        contentValues.put("teacher_section_name", appListUserObject.getTeSectionname());
        contentValues.put("teacher_class_name", appListUserObject.getTeacherClassname());

        contentValues.put("student_class_name", appListUserObject.getStudentClassname());
        contentValues.put("student_section_name", appListUserObject.getStudnetSectionname());
        contentValues.put("student_class_numeric", appListUserObject.getStudentClassnumeric());
        contentValues.put("student_section_alies", appListUserObject.getStudentSectionnumeric());

        contentValues.put("principal_id", appListUserObject.getPrincipleId());
        contentValues.put("principal_name", appListUserObject.getPrincipleName());
        contentValues.put("principal_username", appListUserObject.getPrincipleEmaild());
        contentValues.put("principal_pwd", appListUserObject.getPrinciplePwd());
        contentValues.put("principal_contact_number", appListUserObject.getPrinciplePhoneno());
        contentValues.put("principal_address", appListUserObject.getPrincipleAddress());
        contentValues.put("school_name", appListUserObject.getPrincipleSchoolName());
        contentValues.put("school_activat_key", appListUserObject.getPrincipleActivekey());
        contentValues.put("school_contact_no", appListUserObject.getPrincipleSchooolPhoneno());
        contentValues.put("school_address", appListUserObject.getPrincipleSchoolAddress());
        contentValues.put("school_logo", appListUserObject.getPrincipleSchoolLogo());
        contentValues.put("total_student_allowed", appListUserObject.getPrincipleAllowedStudentTotal());
        // module_allowed comes from the principal field, so for student and teacher logins from a
        // row it is null after the reset; their module lists go to the student_ and
        // teacher_module_allowed columns.
        contentValues.put("module_allowed", principleAllowedModule);

        // Quotes in the ids are doubled so they stay inside the SQL string literals
        Cursor existing = myDbSource.getQueryResult("select * from login WHERE teacher_id = '" + String.valueOf(teacherId).replace("'", "''")
                + "' OR student_id = '" + String.valueOf(studentId).replace("'", "''")
                + "' OR principal_id = '" + String.valueOf(principleId).replace("'", "''") + "'");
        // The match count is taken and the cursor closed before any write happens.
        int existingCount = existing.getCount();
        existing.close();
        // String.valueOf turns a null id into the text null: a student login with id 57 checks
        // teacher_id = 'null' OR student_id = '57' OR principal_id = 'null', and a column stored
        // as NULL never equals that text. With no match a new row is inserted; otherwise update
        // binds the same ids, so every row matching any of the three is overwritten.
        if (existingCount <= 0) {
            myDbSource.insert("login", null, contentValues);
            // Clearing after each write means the next call starts from an empty set of values.
            contentValues.clear();

        } else {
            myDbSource.update("login", contentValues, "teacher_id =? OR principal_id =? OR student_id =?", String.valueOf(teacherId), String.valueOf(principleId), String.valueOf(studentId));
            contentValues.clear();

        }
        // Re-reads the table right after the write.
        getTeacher();
    }

    /**
     * Queries every row of the login table and reads each listed column of each row without
     * storing the values in any field; the cursor is then closed, including when the table is
     * empty.
     */
    public void getTeacher() {
        cursor = myDbSource.getQueryResult("SELECT * FROM login");

        // An empty table skips the loop and goes straight to closing the cursor.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    cursor.getString(cursor.getColumnIndex("user_emailid"));
                    cursor.getString(cursor.getColumnIndex("user_type"));
                    cursor.getString(cursor.getColumnIndex("isActive"));
                    cursor.getInt(cursor.getColumnIndex("loginin"));
                    cursor.getString(cursor.getColumnIndex("gcm_id"));
                    cursor.getString(cursor.getColumnIndex("student_id"));
                    cursor.getString(cursor.getColumnIndex("student_module_allowed"));
                    cursor.getString(cursor.getColumnIndex("student_class_id"));
                    cursor.getString(cursor.getColumnIndex("student_name"));
                    cursor.getString(cursor.getColumnIndex("student_gender"));
                    cursor.getString(cursor.getColumnIndex("student_section_id"));
                    cursor.getString(cursor.getColumnIndex("student_roll_number"));
                    cursor.getString(cursor.getColumnIndex("student_class_name"));
                    cursor.getString(cursor.getColumnIndex("student_section_name"));
                    cursor.getString(cursor.getColumnIndex("student_profile_pic"));
                    cursor.getString(cursor.getColumnIndex("student_class_numeric"));
                    cursor.getString(cursor.getColumnIndex("student_section_alies"));

                    cursor.getString(cursor.getColumnIndex("teacher_id"));
                    cursor.getString(cursor.getColumnIndex("teacher_module_allowed"));
                    cursor.getString(cursor.getColumnIndex("teacher_name"));
                    cursor.getString(cursor.getColumnIndex("teacher_gender"));
                    cursor.getString(cursor.getColumnIndex("teacher_section_id"));
                    cursor.getString(cursor.getColumnIndex("teacher_class_id"));
                    cursor.getString(cursor.getColumnIndex("teacher_section_name"));
                    cursor.getString(cursor.getColumnIndex("teacher_class_name"));
                    cursor.getString(cursor.getColumnIndex("user_pwd"));
                    cursor.getString(cursor.getColumnIndex("teacher_email"));
                    cursor.getString(cursor.getColumnIndex("teacher_pwd"));
                    cursor.getString(cursor.getColumnIndex("student_email"));
                    cursor.getString(cursor.getColumnIndex("student_pwd"));
                    cursor.getString(cursor.getColumnIndex("userfalg"));
                    cursor.getString(cursor.getColumnIndex("school_id"));
                    cursor.getString(cursor.getColumnIndex("teacher_profile_pic"));
                    cursor.getString(cursor.getColumnIndex("principal_id"));
                    cursor.getString(cursor.getColumnIndex("principal_name"));
                    cursor.getString(cursor.getColumnIndex("principal_contact_number"));
                    cursor.getString(cursor.getColumnIndex("principal_address"));
                    cursor.getString(cursor.getColumnIndex("school_name"));
                    cursor.getString(cursor.getColumnIndex("school_address"));
                    cursor.getString(cursor.getColumnIndex("school_activat_key"));
                    cursor.getString(cursor.getColumnIndex("school_contact_no"));
                    cursor.getString(cursor.getColumnIndex("school_logo"));
                    cursor.getString(cursor.getColumnIndex("total_student_allowed"));
                    cursor.getString(cursor.getColumnIndex("principal_username"));
                    cursor.getString(cursor.getColumnIndex("principal_pwd"));
                }
                while (cursor.moveToNext());
            }
        }
        // Closes the cursor this method opened, whether or not any rows were read.
        if (cursor != null) {
            cursor.close();
        }
    }
}
