// Stand-in for the support library's NotificationManagerCompat (not served by any registry here).
package android.support.v4.app;

import android.app.NotificationManager;
import android.content.Context;

public class af {
    private final NotificationManager manager;

    private af(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The platform check needs API 24; the compat class also answers on older versions.
     */
    public static af a(Context context) {
        return new af(context);
    }

    /** Notifications enabled for the app. */
    public boolean a() {
        return manager.areNotificationsEnabled();
    }
}
