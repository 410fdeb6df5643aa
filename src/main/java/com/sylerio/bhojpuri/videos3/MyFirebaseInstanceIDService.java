package com.sylerio.bhojpuri.videos3;

import a.a.a.a.e_2;

import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.af;
import android.util.Log;

import com.b.a.a.h;
import com.b.a.a.p;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import org.json.JSONObject;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private void sendTokenToServer(String token, String deviceID, String status) {
        com.b.a.a.a_2 client = new com.b.a.a.a_2();
        p params = new p();
        params.a("tag", "update");
        params.a("token", token);
        params.a("deviceID", deviceID);
        params.a("package", getPackageName());
        params.a("account", "demoapps");
        params.a("status", status);
        Log.e("MyFirebaseIIDService", "URL:http://ads-server.example/android_app/ads/user.php?" + params);
        client.a(this, "http://ads-server.example/android_app/ads/user.php", params, new h() {
            @Override
            public void e() {
                super.e();
            }

            @Override
            public void d() {
                super.d();
            }

            @Override
            public void a(int statusCode, e_2[] headers, String responseString, Throwable throwable) {
                super.a(statusCode, headers, responseString, throwable);
                Log.e("MyFirebaseIIDService", "" + throwable);
            }

            @Override
            public void a(int statusCode, e_2[] headers, JSONObject response) {
                super.a(statusCode, headers, response);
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
        final String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), "android_id");
        Log.e("AndroidBash", "android_id : " + androidId);
        final boolean isSubscribedToNotifications = af.a(getApplicationContext()).a();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isSubscribedToNotifications) {
                    MyFirebaseInstanceIDService.this.sendTokenToServer(token, androidId, "1");
                } else {
                    MyFirebaseInstanceIDService.this.sendTokenToServer(token, androidId, "0");
                }
            }
        });
    }
}
