/*
 * Binds circular rows (title, content, date and an attachment icon) from the caller's list into a
 * ListView, and lets a caller ask the server to remove one. getView recycles row views through
 * ViewHolderItem, so each bind must reset the texts, typefaces and icon visibility. Ciraculrdelate
 * reads the id of the row at a position and posts it through Volley under the removeListItem tag.
 * On a network error it calls isInternetOn to show a connection dialog. The list is held by
 * reference, so changes made to it by the caller show after notifyDataSetChanged.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.minofen.objects.TeacherListCircularObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherListCircularAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * The caller's list, kept by reference. getCount, getItem, getView and Ciraculrdelate all
     * index into it, so positions must stay below its size.
     */
    List<TeacherListCircularObject> circularItems;
    /**
     * Set by Ciraculrdelate(position) to the id of the row at that position, and sent as its id.
     */
    int CitcularId;
    Intent intent;
    MyDbSource myDbSource;

    /**
     * The activity is used for the row inflater, for the alert dialog and for the system service
     * lookup.
     */
    public TeacherListCircularAdapter(Activity activity,List<TeacherListCircularObject> circularItems) {
        this.activity = activity;
        this.circularItems = circularItems;
    }

    @Override
    public int getCount() {
        return circularItems.size();
    }

    @Override
    public Object getItem(int position) {
        return circularItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, not the circular id, so ids shift when items are
        // removed or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final  TeacherListCircularAdapter.ViewHolderItem  itemHolder;
        myDbSource = new MyDbSource(activity);


        // A new row is inflated against parent with attachToRoot false, so the ListView adds it.
        // Its views are cached in the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            itemHolder = new  TeacherListCircularAdapter.ViewHolderItem();
            convertView = activity.getLayoutInflater().inflate(R.layout.row_circular_list_old, parent, false);
            itemHolder.txtTitale=(TextView)convertView.findViewById(R.id.txt_cir_titale);
            itemHolder.txtContent=(TextView)convertView.findViewById(R.id.txt_cir_content);
            itemHolder.txtDate=(TextView)convertView.findViewById(R.id.txt_cir_date);
            itemHolder.imgAttchment=(ImageView)convertView.findViewById(R.id.img_cir_attchment);



            convertView.setTag(itemHolder);

        } else {

            itemHolder = (TeacherListCircularAdapter.ViewHolderItem) convertView.getTag();
        }
        // This runs after the holder is resolved in both branches, so a recycled row is fully
        // rebound from the item at this position.
        TeacherListCircularObject items = circularItems.get(position);

        itemHolder.txtTitale.setText(items.getTitle());
        itemHolder.txtContent.setText(items.getContent());
        itemHolder.txtDate.setText(items.getDate());
        // The shared typeface from AppController is reapplied on every bind, whether the row is
        // new or recycled.
        itemHolder.txtTitale.setTypeface(AppController.tazRegular);
        itemHolder.txtContent.setTypeface(AppController.tazRegular);
        itemHolder.txtDate.setTypeface(AppController.tazRegular);

        // Attachment icon rule: pdf, image, docx, pptx, txt and video show it, and an empty value
        // after trimming hides it. Any other value (such as the server's "img") shows it too.
        String fileType = items.getCirFiletype() == null ? null : items.getCirFiletype().toString().trim();
        // Trim example: " pdf " becomes "pdf" and shows the icon, and "   " becomes "" and hides
        // it. A null type takes the outer else and hides it as well.
        if (fileType != null) {
            if(fileType.toString().equals("pdf"))
            {
                itemHolder.imgAttchment.setVisibility(View.VISIBLE);
            }
            else if(fileType.toString().equals("image"))
            {
                itemHolder.imgAttchment.setVisibility(View.VISIBLE);

            }
            else if(fileType.toString().equals("docx"))
            {
                itemHolder.imgAttchment.setVisibility(View.VISIBLE);
            }
            else if(fileType.toString().equals("pptx"))
            {
                itemHolder.imgAttchment.setVisibility(View.VISIBLE);
            }
            else if(fileType.toString().equals("txt"))
            {
                itemHolder.imgAttchment.setVisibility(View.VISIBLE);
            }
            else if(fileType.toString().equals("video"))
            {
                itemHolder.imgAttchment.setVisibility(View.VISIBLE);
            }
            else if(fileType.toString().equals(" "))
            {
                itemHolder.imgAttchment.setVisibility(View.INVISIBLE);
            }
            else if (fileType.length() == 0)
            {
                itemHolder.imgAttchment.setVisibility(View.INVISIBLE);
            }
            else
            {
                itemHolder.imgAttchment.setVisibility(View.VISIBLE);
            }

        } else {

            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without
            // attachments keep the same layout.
            itemHolder.imgAttchment.setVisibility(View.INVISIBLE);

        }
        return convertView;
    }
    /**
     * Per-row cache of the views found once at inflation and stored in the row's tag.
     */
    static class  ViewHolderItem {

        TextView txtTitale,txtContent,txtDate;

        ImageView imgAttchment;
    }
    /**
     * Posts a remove request for the circular at the given list position, with type "circular".
     * The progress indicator shown first is dismissed on both the success path and the error path.
     */
    public void Ciraculrdelate(int position) {
        // The id is read before anything else, so an out-of-range position throws here, before the
        // progress indicator appears or a request is built.
        CitcularId = circularItems.get(position).getCircularId();


        Utils.showProgress(activity, "Loading...");

        JSONObject jsonObject = new JSONObject();

        try {
            // Body example: for a row whose id is 42, the object carries 42 under
            // strremoveCircularId and "circular" under strRemoveType.
            jsonObject.put(AppConfigApi.strremoveCircularId, CitcularId);
            jsonObject.put(AppConfigApi.strRemoveType, "circular");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.Log("CirId ====================" +
                "=====" + CitcularId);

        JsonObjectRequest movieReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strRemovelistItem, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The indicator is dismissed before the body is read.
                        Utils.dismissProgress();

                        Utils.Log("RemoveObj" + response);
                        JSONArray jAr = new JSONArray();
                        try {
                            // A body without a "response" key leaves jAr as the empty array
                            // created above, not null.
                            if (response.has("response")) {
                                jAr = response.getJSONArray("response");
                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }


                    }


                }, new Response.ErrorListener() {


            @Override

            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // The boolean result is ignored here; the call is made for the dialog it may show.
                isInternetOn();

            }
        }) {

            @Override

            public Map<String, String> getHeaders() throws AuthFailureError {

                // This map is returned as the whole header map for this request, in place of the
                // base class's default.
                Map<String, String> params = new HashMap<String, String>();

                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;

            }

        };

        // Pending requests under the same tag are cancelled first, so an earlier remove still in
        // flight is dropped. Only the newest one stays queued.
        AppController.getInstance().cancelPendingRequests(RequestQueue.removeListItem);
        AppController.getInstance().addToRequestQueue(movieReq, RequestQueue.removeListItem);

    }

    /**
     * Returns true when mobile or Wi-Fi is connected or connecting. When neither is up and at
     * least one reports DISCONNECTED, it shows an alert and returns false. In any other case it
     * returns false with no alert.
     */
    public final boolean isInternetOn() {

        Context context = activity.getBaseContext();


        ConnectivityManager conMgr = (ConnectivityManager) this.activity.getSystemService(context.CONNECTIVITY_SERVICE);

        // Indexes 0 and 1 are ConnectivityManager's mobile and Wi-Fi type constants. Either one
        // connected or connecting counts as online.
        if (stateOf(conMgr.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED || stateOf(conMgr.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING || stateOf(conMgr.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING || stateOf(conMgr.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {


            return true;

        } else if (stateOf(conMgr.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED || stateOf(conMgr.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {

            // The OK button's listener is empty; the dialog closes when it is tapped.
            AlertDialog alertDialog = new AlertDialog.Builder(
                    this.activity).create();

            alertDialog.setMessage("Please check your Internet connection");
            alertDialog.setButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int which) {
                        }
                    });

            alertDialog.show();

            return false;
        }

        // Reached when neither state is connected, connecting or disconnected, for example when
        // both are UNKNOWN because no NetworkInfo exists.
        return false;

    }

    /**
     * Maps a missing NetworkInfo to UNKNOWN so the comparisons above never call getState on null.
     * UNKNOWN matches none of the states checked there.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }
}
