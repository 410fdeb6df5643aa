package com.sylerio.bhojpuri.videos3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import adsserver.AdsServer;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/**
 * What the tests and the start share: the backend stand-in, and running the main looper as Android
 * would until the app has done what they wait for.
 */
class AppRunning {
    static AdsServer ads;

    static synchronized AdsServer backend() throws Exception {
        if (ads == null)
            ads = AdsServer.start();
        return ads;
    }

    /** Idles the main looper until done says so; fails after ten seconds. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call())
                return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(20);
        }
    }

    static boolean dialogGone() {
        return AppConfig.progressDialog == null || !AppConfig.progressDialog.isShowing();
    }

    /** Lays a screen out at 720 x 1280 pixels. */
    static void layOut(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
    }

    /** Starts, as Android would, the activity that from asked for last. */
    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(String.valueOf(intent), intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
