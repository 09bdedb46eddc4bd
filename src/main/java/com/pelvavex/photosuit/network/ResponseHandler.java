/*
 * Adapts loopj's asynchronous HTTP callbacks so a subclass only has to implement the success path.
 */
package com.pelvavex.photosuit.network;

import android.app.Activity;

import com.android.utils.Debug;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * A server answer handler: a successful answer goes to handleResponse, a failed one is logged.
 */
public abstract class ResponseHandler extends AsyncHttpResponseHandler {
    // Answers are delivered on the thread of the activity that made the request
    public ResponseHandler(Activity activity) {
        super();
    }

    public abstract void handleResponse(int statusCode, Header[] headers, byte[] response);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        handleResponse(statusCode, headers, response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
        // Failures are only logged, so a subclass that must react to an error has to override
        // onFailure.
        Debug.e("ResponseHandler", "request failed: " + statusCode + " " + error);
    }
}
