// Stand-in for Firebase's messaging service (no Firebase here): the push service calls a(message)
// for each message; tests and the start call it as it would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** Message received. */
    public void a(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
