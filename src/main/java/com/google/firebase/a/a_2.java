package com.google.firebase.a;

import com.google.android.gms.internal.cv;

public final class a_2 {
    private final cv a;

    public static class c {
    }

    public static class b {
    }

    public static class a_3 {
    }

    public a_2(cv delegate) {
        com.google.android.gms.common.internal.c.a(delegate);
        this.a = delegate;
    }
}
