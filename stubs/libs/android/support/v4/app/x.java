// Stand-in for the support library's NotificationCompat (not served by any registry here), over
// android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RemoteViews;

public class x {
    /** Builder. */
    public static class d {
        private final Notification.Builder builder;

        public d(Context context) {
            builder = new Notification.Builder(context);
        }

        /** Small icon. */
        public d a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Title. */
        public d a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public d b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Auto-cancel. */
        public d a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Sound. */
        public d a(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** Content intent. */
        public d a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Expanded view. */
        public d a(RemoteViews views) {
            // The platform builder is called directly here, so this needs Android 7.0 (API 24),
            // unlike NotificationCompat, which sets an expanded view on older versions too.
            builder.setCustomBigContentView(views);
            return this;
        }

        /** Large icon. */
        public d a(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** Style. */
        public d a(b style) {
            builder.setStyle(style.style);
            return this;
        }

        /** Build. */
        public Notification a() {
            return builder.build();
        }
    }

    /** Big picture style. */
    public static class b {
        final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

        /** Summary. */
        public b a(CharSequence summary) {
            style.setSummaryText(summary);
            return this;
        }

        /** Picture. */
        public b a(Bitmap picture) {
            style.bigPicture(picture);
            return this;
        }
    }
}
