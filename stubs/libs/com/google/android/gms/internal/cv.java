// Stand-in for Google Play services' analytics delegate (Play services can't be had here).
package com.google.android.gms.internal;

import android.content.Context;

public class cv {
    public cv(Context context) {
    }
}
