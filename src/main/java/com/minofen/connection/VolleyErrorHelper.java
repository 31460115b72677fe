package com.minofen.connection;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minofen.R;

import java.util.Map;

public class VolleyErrorHelper {

    /**
     * Determines the type of error and returns a user friendly
     * error message.
     *
     * @param context
     *          used to access android resources (strings)
     * @return - error message
     */

    public static String getMessage(Object error, Context context)
    {
        // Checks run in this order, and the first match wins. Any other object, including a
        // non-Volley one, gets generic_error.
        if (error instanceof TimeoutError)
        {
            return context.getResources().getString(R.string.generic_server_down);
        }
        else if (isServerProblem(error))
        {
            return handleServerError(error, context);
        }
        else if (isNetworkProblem(error))
        {
            return context.getResources().getString(R.string.no_internet);
        }
        return context.getResources().getString(R.string.generic_error);
    }

    /**
     * Determines whether the error is related to network
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    /**
     * Determines whether the error is related to server
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    /**
     * Handles the server error, tries to determine whether to show a stock message or to
     * show a message retrieved from the server.
     */
    private static String handleServerError(Object err, Context context) {

        // This cast holds, because isServerProblem is true only for ServerError and
        // AuthFailureError, which are both VolleyErrors.
        VolleyError error = (VolleyError)err;

        NetworkResponse response = error.networkResponse;

        // When there is no network response, this returns generic_error.
        if (response != null) {
            switch (response.statusCode) {
                // For 404, 422 and 401 only, the body is read as a JSON string map. Its "error"
                // value is shown if present.
                case 404:
                case 422:
                case 401:
                    try {
                        // server might return error like this { "error": "Some error occured" }
                        // Use "Gson" to parse the result
                        Map<String, String> result = new Gson().fromJson(new String(response.data),
                                new TypeToken<Map<String, String>>() {
                                }.getType());

                        if (result != null && result.containsKey("error")) {
                            return result.get("error");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // getMessage can return null here.
                    return error.getMessage();

                // Every other status code shows generic_server_down.
                default:
                    return context.getResources().getString(R.string.generic_server_down);
            }
        }
        return context.getResources().getString(R.string.generic_error);
    }
}
