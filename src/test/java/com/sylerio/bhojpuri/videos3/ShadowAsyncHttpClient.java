package com.sylerio.bhojpuri.videos3;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.conn.scheme.SchemeRegistry;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * loopj ignores the JVM's proxy settings, which point the app's fixed host at the backend
 * stand-in, so each client that the app makes is handed them here (robolectric.properties names
 * this shadow).
 */
@Implements(AsyncHttpClient.class)
public class ShadowAsyncHttpClient {
    @RealObject
    AsyncHttpClient client;

    @Implementation
    protected void __constructor__(SchemeRegistry schemeRegistry) {
        Shadow.invokeConstructor(AsyncHttpClient.class, client, from(SchemeRegistry.class, schemeRegistry));
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        if (proxyHost != null && proxyPort != null)
            client.setProxy(proxyHost, Integer.parseInt(proxyPort));
    }
}
