/*
 * Callback for request results. It has one success method for each payload shape (JSON object,
 * JSON array, plain string), an error method carrying the VolleyError, and a start notice.
 * requestType tells the receiver which request is answering.
 */
package com.obvivio.freemusicplayer.mp3player.model;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.VolleyError;

public interface IResult {

    void notifySuccess(String requestType, JSONObject response);

    void notifyArraySuccess(String requestType, JSONArray response);

    public void notifyStringSuccess(String requestType, String response);

    void notifyError(String requestType, VolleyError error);

    void notifyStarted();
}
