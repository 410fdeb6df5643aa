package com.sylerio.bhojpuri.videos3;

import android.content.Context;

import com.google.android.gms.internal.cv;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ApplicationHelper {
    FirebaseAnalytics analytics;

    public ApplicationHelper(Context context) {
        analytics = new FirebaseAnalytics(new cv(context));
    }
}
