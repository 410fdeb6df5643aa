/*
 * Turns an incoming data message into a system notification. a(RemoteMessage) logs the sender and
 * payload, then reads title, message, image, b_t and b_link from the data map. It downloads the
 * image synchronously through downloadBitmap and hands everything to showNotification.
 * showNotification builds one of three notifications: a custom layout with a button, a big picture
 * style, or a plain one. Every branch posts with id 0, so each new notification replaces the one
 * before it.
 */
package com.sylerio.bhojpuri.videos3;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.x;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Overwritten on every message, and null when no image was sent or the download failed.
     */
    Bitmap bitmap;

    /**
     * Branch choice: text and image give the custom layout, no text with an image gives big
     * picture, and a null image gives the plain branch. For example, b_t="Open" with a failed
     * download still ends in the plain branch, ignoring the button.
     */
    private void showNotification(String title, String message, Bitmap image, String buttonText, String buttonLink) {
        if (!TextUtils.isEmpty(buttonText) && image != null) {
            // Custom layout with a button that opens the given link
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // buttonLink is used only in this branch, as the target of the view intent.
            intent.setData(Uri.parse(buttonLink));
            // Request code 0 and FLAG_ONE_SHOT are shared by all three branches; the PendingIntent
            // can be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            RemoteViews expandedRemoteView = new RemoteViews(getPackageName(), R.layout.notification_layout);
            // The set* calls below fill expandedRemoteView before notificationBuilder.a() builds
            // the notification.
            x.d notificationBuilder = new x.d(this).a(R.drawable.ic_launcher).a(title).b(message).a(true).a(defaultSoundUri).a(pendingIntent).a(expandedRemoteView);
            expandedRemoteView.setImageViewResource(R.id.img_icon, R.drawable.ic_launcher);
            expandedRemoteView.setImageViewBitmap(R.id.img_large, image);
            expandedRemoteView.setTextViewText(R.id.txt_title, title);
            expandedRemoteView.setTextViewText(R.id.txt_decs, message);
            expandedRemoteView.setTextViewText(R.id.btn_right, buttonText);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notificationBuilder.a());
        } else if (TextUtils.isEmpty(buttonText) && image != null) {
            // Big picture notification that opens the app
            Intent intent = new Intent(this, MainActivity.class);
            // If MainActivity is already in the task, activities above it are cleared rather than
            // a second copy stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Same as the plain branch plus an x.b built from the message and the downloaded
            // image.
            x.d notificationBuilder = new x.d(this).a(largeIcon).a(R.drawable.ic_launcher).a(title).b(message).a(new x.b().a(message).a(image)).a(true).a(defaultSoundUri).a(pendingIntent);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notificationBuilder.a());
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Reached whenever image is null; buttonText and buttonLink are then ignored.
            x.d notificationBuilder = new x.d(this).a(largeIcon).a(R.drawable.ic_launcher).a(title).b(message).a(true).a(defaultSoundUri).a(pendingIntent);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notificationBuilder.a());
        }
    }

    @Override
    public void a(RemoteMessage remoteMessage) {
        Log.d("FirebaseMessageService", "From: " + remoteMessage.a());
        // b() is the data map; its size only decides whether it is logged.
        if (remoteMessage.b().size() > 0) {
            Log.d("FirebaseMessageService", "Message data payload: " + remoteMessage.b());
        }
        if (remoteMessage.c() != null) {
            Log.d("FirebaseMessageService", "Message Notification Body: " + remoteMessage.c().a());
        }
        // Missing keys yield null. A null image URL makes downloadBitmap fail inside its try and
        // return null, which selects the plain notification.
        String title = remoteMessage.b().get("title");
        String message = remoteMessage.b().get("message");
        String imageUrl = remoteMessage.b().get("image");
        String btnText = remoteMessage.b().get("b_t");
        String btnLink = remoteMessage.b().get("b_link");
        // Blocks the thread that called a() until the download finishes or fails, so the
        // notification waits for it.
        this.bitmap = downloadBitmap(imageUrl);
        showNotification(title, message, this.bitmap, btnText, btnLink);
    }

    /**
     * Returns null on any exception, such as a bad URL or network error. It also returns null when
     * BitmapFactory cannot decode the stream.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap result = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            result = BitmapFactory.decodeStream(connection.getInputStream());
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
