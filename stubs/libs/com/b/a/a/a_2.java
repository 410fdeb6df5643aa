// Thin class under the decompiled name of loopj's AsyncHttpClient: hands on to it.
package com.b.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

public class a_2 {
    private final AsyncHttpClient client = new AsyncHttpClient();

    public a_2() {
        // loopj ignores the JVM's proxy settings, so they are handed on here
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        if (proxyHost != null && proxyPort != null)
            client.setProxy(proxyHost, Integer.parseInt(proxyPort));
    }

    /** GET of url with params. */
    public void a(Context context, String url, p params, h handler) {
        client.get(context, url, params, handler);
    }
}
