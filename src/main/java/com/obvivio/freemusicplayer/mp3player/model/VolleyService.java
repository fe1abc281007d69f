/*
 * Wraps one Volley RequestQueue, created in the constructor from the given context, for JSON
 * object and array requests. Each call reports notifyStarted first and then queues the request.
 * Volley later delivers either the response to notifySuccess or notifyArraySuccess, or the error
 * to notifyError, each with the same requestType.
 */
package com.obvivio.freemusicplayer.mp3player.model;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

/**
 * Runs JSON requests on one request queue and reports them to the callback, tagged with the
 * request method.
 */
public class VolleyService {
    public IResult resultCallback;
    public RequestQueue queue;

    public VolleyService(IResult resultCallback, Context context) {
        this.resultCallback = resultCallback;
        this.queue = Volley.newRequestQueue(context);
    }

    public void getDataVolley(final String requestType, String url) {
        resultCallback.notifyStarted();
        // The body is null, so no JSON is sent, even when the method is POST.
        queue.add(new JsonObjectRequest(method(requestType), url, null,
                response -> resultCallback.notifySuccess(requestType, response),
                error -> resultCallback.notifyError(requestType, error)));
    }

    public void getArrayDataVolley(final String requestType, String url) {
        resultCallback.notifyStarted();
        queue.add(new JsonArrayRequest(method(requestType), url, null,
                response -> resultCallback.notifyArraySuccess(requestType, response),
                error -> resultCallback.notifyError(requestType, error)));
    }

    private static int method(String requestType) {
        // Only the exact string "POST" selects POST. Any other requestType, including null, gives
        // GET.
        return "POST".equals(requestType) ? Request.Method.POST : Request.Method.GET;
    }
}
