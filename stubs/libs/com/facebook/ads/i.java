// Stand-in for Facebook Audience Network's interstitial ad. No ad network is reachable here: a load
// reports no fill, posted to the main looper so that a listener set right after the load gets it;
// nothing is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i implements b {
    private a_2 listener;

    public i(Context context, String placementId) {
    }

    /** Load. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.a(i.this, new c());
            }
        });
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Show. */
    public void b() {
    }
}
