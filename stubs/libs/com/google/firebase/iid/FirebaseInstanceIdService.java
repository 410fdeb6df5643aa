// Stand-in for Firebase's instance id service (no Firebase here): the push service calls a() when
// this install's token is refreshed; tests and the start call it as it would.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    /** Token refreshed. */
    public void a() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
