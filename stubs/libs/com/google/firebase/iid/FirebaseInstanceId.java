// Stand-in for Firebase's instance id (no Firebase here): this install's token, generated once.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId a() {
        return instance;
    }

    /** The token. */
    public String d() {
        // Never null here, whereas Firebase's getToken gives null until a token is ready.
        return token;
    }
}
