/*
 * Holds a cv delegate in a final field after passing it to
 * com.google.android.gms.common.internal.c.a in the constructor.
 */
package com.google.firebase.analytics;

import com.google.android.gms.internal.cv;

public final class FirebaseAnalytics {
    /**
     * Set once in the constructor and never reassigned.
     */
    private final cv a;

    public static class c {
    }

    public static class b {
    }

    public static class a_3 {
    }

    public FirebaseAnalytics(cv delegate) {
        com.google.android.gms.common.internal.c.a(delegate);
        this.a = delegate;
    }
}
