// Thin class under the decompiled name of loopj's JsonHttpResponseHandler: feeds its callbacks to
// the decompiled names that the app overrides.
package com.b.a.a;

import a.a.a.a.e_2;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class h extends JsonHttpResponseHandler {
    /** Request started. */
    public void d() {
    }

    /** Request finished. */
    public void e() {
    }

    /** JSON object answered. */
    public void a(int statusCode, e_2[] headers, JSONObject response) {
    }

    /** Failed with a text answer. */
    public void a(int statusCode, e_2[] headers, String responseString, Throwable throwable) {
    }

    private static e_2[] headers(Header[] headers) {
        if (headers == null)
            return null;
        e_2[] result = new e_2[headers.length];
        for (int i = 0; i < headers.length; i++)
            result[i] = new e_2(headers[i]);
        return result;
    }

    @Override
    public void onStart() {
        d();
    }

    @Override
    public void onFinish() {
        e();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        a(statusCode, headers(headers), response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        a(statusCode, headers(headers), responseString, throwable);
    }
}
