/*
 * Application subclass that calls android.support.b.a_2.a while the base context is attached, then
 * builds an ApplicationHelper in onCreate.
 */
package com.sylerio.bhojpuri.videos3;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    ApplicationHelper analytics;
    String logTag = "MyApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, so it happens before onCreate and before the helper is
        // constructed.
        android.support.b.a_2.a(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A new helper is built from this Application on each process start and kept in the
        // analytics field.
        this.analytics = new ApplicationHelper(this);
    }
}
