// Stand-in for Google Play services' precondition checks (Play services can't be had here).
package com.google.android.gms.common.internal;

public class c {
    /** Null check. */
    public static <T> T a(T reference) {
        if (reference == null)
            throw new NullPointerException();
        return reference;
    }
}
