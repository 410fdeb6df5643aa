// Stand-in for Firebase's push message (no Firebase here).
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    public static class Notification {
        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        /** Body. */
        public String a() {
            return body;
        }
    }

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * The real RemoteMessage is built from a Bundle, not from these three parts.
     */
    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    /** Sender. */
    public String a() {
        return from;
    }

    /** Data payload. */
    public Map<String, String> b() {
        return data;
    }

    /** Notification part, or null. */
    public Notification c() {
        return notification;
    }
}
