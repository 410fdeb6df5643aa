// Thin class under the decompiled name of loopj's RequestParams: is one.
package com.b.a.a;

import com.loopj.android.http.RequestParams;

public class p extends RequestParams {
    public void a(String key, String value) {
        put(key, value);
    }
}
