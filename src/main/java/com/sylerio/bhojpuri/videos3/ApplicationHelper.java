package com.sylerio.bhojpuri.videos3;

import android.content.Context;

import com.google.android.gms.internal.cv;

public class ApplicationHelper {
    com.google.firebase.a.a_2 analytics;

    public ApplicationHelper(Context context) {
        analytics = new com.google.firebase.a.a_2(new cv(context));
    }
}
