package com.sylerio.bhojpuri.videos3;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * App-wide settings and the one loading dialog that the screens share.
 */
public class AppConfig {
    static String apiUrl = "http://ads-server.example/android_app/api.php";
    static String playerKey = "YOUR_YOUTUBE_PLAYER_KEY";
    static ProgressDialog progressDialog;

    static void showProgress(Context context) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading…");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    static void onActivityResumed(Context context) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
