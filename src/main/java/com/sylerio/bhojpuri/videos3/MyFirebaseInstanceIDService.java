/*
 * Reports the instance token to a remote server. The overridden a() reads the token, the device's
 * ANDROID_ID and a boolean from af.a(context).a(). It then posts a Runnable to the main looper
 * that calls sendTokenToServer with status "1" or "0". sendTokenToServer puts the values into
 * request parameters and issues an asynchronous GET. Its response handler only logs and changes no
 * state.
 */
package com.sylerio.bhojpuri.videos3;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.af;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    /**
     * Returns at once, and the outcome arrives later on the handler callbacks. Nothing here
     * retries after a failure, so a failed report is lost until a() runs again.
     */
    private void sendTokenToServer(String token, String deviceID, String status) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("tag", "update");
        params.put("token", token);
        params.put("deviceID", deviceID);
        params.put("package", getPackageName());
        params.put("account", "demoapps");
        params.put("status", status);
        Log.e("MyFirebaseIIDService", "URL:http://ads-server.example/android_app/ads/user.php?" + params);
        // The RequestParams are encoded as the query string of this GET.
        client.get(this, "http://ads-server.example/android_app/ads/user.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("MyFirebaseIIDService", "" + throwable);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Any exception from re-parsing the response, such as a missing "status" key, is
                // caught here and only logged.
                try {
                    Log.e("MyFirebaseIIDService", "onSuccess--====>" + response);
                    new JSONObject("" + response).getString("status").equals("200");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("MyFirebaseIIDService", "Exception error : " + e.getMessage());
                }
            }
        });
    }

    @Override
    public void a() {
        final String token = FirebaseInstanceId.a().d();
        Log.e("MyFirebaseIIDService", "Refreshed token: " + token);
        // ANDROID_ID is read from secure settings and sent as deviceID, unchanged even if it is
        // null.
        final String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("AndroidBash", "android_id : " + androidId);
        final boolean isSubscribedToNotifications = af.a(getApplicationContext()).a();
        // The request is started from the main looper. Loopj's AsyncHttpClient delivers handler
        // callbacks on the calling thread's looper. The three values are final locals so the
        // Runnable can capture them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Token and ID are sent in both cases; only status differs, "1" when the af check
                // returned true and "0" otherwise.
                if (isSubscribedToNotifications) {
                    MyFirebaseInstanceIDService.this.sendTokenToServer(token, androidId, "1");
                } else {
                    MyFirebaseInstanceIDService.this.sendTokenToServer(token, androidId, "0");
                }
            }
        });
    }
}
