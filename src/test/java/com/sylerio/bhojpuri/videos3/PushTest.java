package com.sylerio.bhojpuri.videos3;

import static com.sylerio.bhojpuri.videos3.AppRunning.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import adsserver.AdsServer;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    Context app = RuntimeEnvironment.getApplication();
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void tokenRefreshRegistersInstallWithNotificationStatus() throws Exception {
        final AdsServer ads = AppRunning.backend();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        for (final String status : new String[] {"1", "0"}) {
            shadowOf(notifications).setNotificationsEnabled(status.equals("1"));
            service.a();
            waitFor(() -> ads.registrations.containsKey("device-1")
                    && status.equals(ads.registrations.get("device-1").get("status")));
            Map<String, String> registration = ads.registrations.get("device-1");
            assertEquals(FirebaseInstanceId.a().d(), registration.get("token"));
            assertEquals("com.sylerio.bhojpuri.videos3", registration.get("package"));
            assertEquals("demoapps", registration.get("account"));
        }
    }

    /** The one notification that a push message with that image and button text posts. */
    Notification push(String image, String buttonText) throws Exception {
        AppRunning.backend();
        Map<String, String> data = new HashMap<>();
        data.put("title", "New song");
        data.put("message", "Listen now");
        data.put("image", image);
        if (buttonText != null)
            data.put("b_t", buttonText);
        data.put("b_link", "http://ads-server.example/offer");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .a(new RemoteMessage("sender", data, null));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New song", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Listen now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return notification;
    }

    static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void buttonTextAndImagePostCustomLayoutOpeningTheLink() throws Exception {
        Notification notification = push("http://ads-server.example/thumb1.png", "Open");
        assertEquals(R.layout.notification_layout, notification.bigContentView.getLayoutId());
        assertEquals(Intent.ACTION_VIEW, opens(notification).getAction());
        assertEquals("http://ads-server.example/offer", opens(notification).getDataString());
    }

    @Test
    public void imageWithoutButtonTextPostsBigPictureOpeningTheApp() throws Exception {
        for (String buttonText : new String[] {"", null}) {
            Notification notification = push("http://ads-server.example/thumb2.png", buttonText);
            assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
            assertEquals(MainActivity.class.getName(), opens(notification).getComponent().getClassName());
        }
    }

    @Test
    public void imageThatFailsToDownloadPostsPlainOneOpeningTheApp() throws Exception {
        Notification notification = push("http://ads-server.example/missing.png", "Open");
        assertNull(notification.bigContentView);
        assertNull(notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(MainActivity.class.getName(), opens(notification).getComponent().getClassName());
    }
}
