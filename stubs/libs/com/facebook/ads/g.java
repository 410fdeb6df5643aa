// Stand-in for Facebook Audience Network's banner view. No ad network is reachable here: a load
// reports no fill, posted to the main looper so that a listener set right after the load gets it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class g extends View implements b {
    private a_2 listener;

    public g(Context context, String placementId, f size) {
        super(context);
    }

    /** Load. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.a(g.this, new c());
            }
        });
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }
}
